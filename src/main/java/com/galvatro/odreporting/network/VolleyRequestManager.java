package com.galvatro.odreporting.network;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.utils.DialogUtils;

import org.json.JSONObject;

/**
 * One Volley queue for the whole app. Each request reports to its listener on the main thread:
 * onSuccess with the parsed body for a 2xx reply, onError with Volley's error otherwise (a
 * non-2xx status, no connection, a timeout or a body that is not JSON). With showProgress a
 * progress dialog covers the request on the given context until either callback.
 */
public class VolleyRequestManager {

    private static VolleyRequestManager instance;
    private final RequestQueue requestQueue;

    private VolleyRequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void executeGetRequest(Context context, String url, final OnResponseListener listener, boolean showProgress) {
        executeJsonRequest(context, Request.Method.GET, url, null, listener, showProgress);
    }

    public void executePostJsonRequest(Context context, String url, JSONObject jsonObject, final OnResponseListener listener, boolean showProgress) {
        executeJsonRequest(context, Request.Method.POST, url, jsonObject, listener, showProgress);
    }

    public void executeGetRequestString(Context context, String url, final OnResponseListenerString listener, boolean showProgress) {
        final ProgressDialog progressDialog = showProgress(context, showProgress);
        requestQueue.add(new StringRequest(Request.Method.GET, url,
                response -> {
                    DialogUtils.hideProgressDialog(progressDialog);
                    listener.onSuccess(response);
                },
                error -> {
                    DialogUtils.hideProgressDialog(progressDialog);
                    listener.onError(error);
                }));
    }

    private void executeJsonRequest(Context context, int method, String url, JSONObject jsonObject,
                                    final OnResponseListener listener, boolean showProgress) {
        final ProgressDialog progressDialog = showProgress(context, showProgress);
        requestQueue.add(new JsonObjectRequest(method, url, jsonObject,
                response -> {
                    DialogUtils.hideProgressDialog(progressDialog);
                    listener.onSuccess(response);
                },
                error -> {
                    DialogUtils.hideProgressDialog(progressDialog);
                    listener.onError(error);
                }));
    }

    private ProgressDialog showProgress(Context context, boolean showProgress) {
        if (!showProgress) {
            return null;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progress_dialog));
        progressDialog.setCancelable(false);
        DialogUtils.showProgressDialog(progressDialog);
        return progressDialog;
    }

    public interface OnResponseListener {
        void onSuccess(JSONObject response);

        void onError(VolleyError error);
    }

    public interface OnResponseListenerString {
        void onSuccess(String response);

        void onError(VolleyError error);
    }
}
