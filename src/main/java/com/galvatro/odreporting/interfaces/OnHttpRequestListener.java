/*
 * Request outcome callbacks passing strings; GetListener has one response-only method.
 */
package com.galvatro.odreporting.interfaces;

public interface OnHttpRequestListener {
    void onSuccess(String response);

    void onFailure(String exception);

    interface GetListener{
        void onResponse(String response);
    }
}
