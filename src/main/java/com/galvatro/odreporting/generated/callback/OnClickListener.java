/*
 * Turns a View click into a call on a shared listener. The integer source id fixed at construction
 * is passed along with the clicked view, so one listener can serve many bound views.
 */
package com.galvatro.odreporting.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final com.galvatro.odreporting.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.galvatro.odreporting.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
