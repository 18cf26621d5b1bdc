/*
 * Shows the pick-up order layout and nothing more: initUI, initListener and setData are empty, so
 * no views, listeners or data are set.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;

import com.galvatro.odreporting.R;

public class PickUpOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_order);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setData() {

    }
}
