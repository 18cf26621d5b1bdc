/*
 * Base for dialog fragments: once the view exists, it calls initUI, then initListener, then
 * setData, so listeners and data can rely on the views already being looked up.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

abstract public class   BaseDialogFragment extends DialogFragment {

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
