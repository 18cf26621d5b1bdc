/*
 * Adapts the data binding library's after-text-changed callback to one shared listener method.
 * Each instance stores the integer source id it was built with and sends it with the Editable, so
 * one listener can tell which bound view fired.
 */
package com.galvatro.odreporting.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final com.galvatro.odreporting.generated.callback.AfterTextChanged.Listener mListener;
    final int mSourceId;
    public AfterTextChanged(com.galvatro.odreporting.generated.callback.AfterTextChanged.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
        // Passes the Editable on as received, along with the stored id.
        mListener._internalCallbackAfterTextChanged(mSourceId, arg0);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
