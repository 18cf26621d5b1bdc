/*
 * BaseActivity subclass whose three hook overrides are empty, adding no behaviour.
 */
package com.galvatro.odreporting.activity;

public class PODActivity extends BaseActivity {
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
