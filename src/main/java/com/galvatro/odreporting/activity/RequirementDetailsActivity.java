/*
 * Shows the activity_requirement_details layout; its initUI, initListener and setData hooks have
 * empty bodies, so the screen only displays that layout.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;

import com.galvatro.odreporting.R;

public class RequirementDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement_details);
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
