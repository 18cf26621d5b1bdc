/*
 * Runs a blocking HTTP GET with a Basic Authorization header, either off the main thread through
 * AsyncTask.execute(url) or by a direct call to callRequestToHttp. The result reaches the caller
 * twice: as the returned string and through the listener. The listener is invoked on whichever
 * thread ran the request, not in onPostExecute. The Authorization value is built on first use and
 * then kept in basicAuth for the life of the instance.
 */
package com.galvatro.odreporting.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.galvatro.odreporting.interfaces.OnHttpRequestListener;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpGetRequest extends AsyncTask<String, Void, String> {



    /**
     * Both limits are in milliseconds, so 60000 allows one minute to connect and one minute
     * between reads.
     */
    public static final int TIMEOUT_READ = 60000;
    public static final int TIMEOUT_CONNECT = 60000;
    private OnHttpRequestListener onHttpRequestListener;
    /**
     * Empty until the first request builds it; callRequestToHttp reuses it afterwards.
     */
    private String basicAuth;
    private static final String TAG = "HttpGetRequest";

    /**
     * The context argument is not stored or used.
     */
    public HttpGetRequest(Context context,OnHttpRequestListener onHttpRequestListener) {
        this.onHttpRequestListener = onHttpRequestListener;
        basicAuth = "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first argument is used; calling execute() with no URL throws
        // ArrayIndexOutOfBoundsException here.
        String URL = params[0];
        return callRequestToHttp(URL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    /**
     * Returns the body and calls onSuccess only on status 200. Any other status calls onFailure
     * with the reason phrase and returns "". An IOException or IllegalArgumentException, such as a
     * malformed URL rejected by HttpGet, calls onFailure with its message and also returns "".
     */
    public String callRequestToHttp(String URL) {
        HttpClient client = null;
        try {
            Log.d(TAG, "callRequestToHttp: url = " + URL);
            // Resets null to "" so the isEmpty check below cannot throw.
            if (basicAuth == null) {
                basicAuth = "";
            }

            if (basicAuth.isEmpty()) {
                String auth = "<username>" + ":" + "<password>";
                // getBase64's Base64.DEFAULT ends the output with a newline. trim removes it so the
                // header value holds no line break.
                basicAuth = "Basic " + getBase64(auth).trim();
            }
            HttpGet request = new HttpGet(URL);
            request.addHeader("Content-Type", "application/json");
            request.addHeader("Accept", "application/json");
            request.addHeader("Authorization", basicAuth);

            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_CONNECT);
            HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_READ);
            client = new DefaultHttpClient(httpParameters);
            HttpResponse httpResponse = client.execute(request);
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            Log.i(this.toString(), "status: " + responseCode);
            // Only an exact 200 counts as success, so 201 or 204 replies fall through to
            // onFailure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The whole entity is read into one string in memory.
                String response = EntityUtils.toString(httpResponse.getEntity());
                if (onHttpRequestListener != null) onHttpRequestListener.onSuccess(response);
                return response;
            }
            if (onHttpRequestListener != null)
                onHttpRequestListener.onFailure(httpResponse.getStatusLine().getReasonPhrase());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            if (onHttpRequestListener != null)
                onHttpRequestListener.onFailure(e.getMessage());
        } finally {
            // Each call creates its own client, and shutting down its connection manager here
            // releases that request's connections whichever path was taken.
            if (client != null) client.getConnectionManager().shutdown();
        }

        return "";
    }

    /**
     * Encodes the string as Base64
     */
    public static String getBase64(String input) {
        try {
            input = Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }
}
