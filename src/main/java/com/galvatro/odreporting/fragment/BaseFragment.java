/*
 * Same three-step setup for plain fragments: after onViewCreated, initUI looks up views,
 * initListener wires them and setData fills them, in that order.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

abstract public class BaseFragment extends Fragment {

    public abstract void initUI(View view);

    public abstract void initListener();

    public abstract void setData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        initListener();
        setData();
    }

}
