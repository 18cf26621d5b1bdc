/*
 * Shows the add-customer layout and nothing more: the three BaseActivity hooks are empty, so no
 * views are bound, no listeners are set and no data is loaded.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;

import com.galvatro.odreporting.R;

public class AddCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void setData() {

    }
}
