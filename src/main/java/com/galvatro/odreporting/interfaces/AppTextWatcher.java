package com.galvatro.odreporting.interfaces;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty adapter: subclass it and override only the text callbacks you need.
 */
public abstract class AppTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
