/*
 * Sends one HTTP request with HttpURLConnection, normally off the main thread through
 * AsyncTask.execute(url). The constructor's type code picks the method and headers, and
 * stringParams is the body. callRequestToHttp reads the reply and reports success or failure to
 * the listener on the background thread. It also returns the text it reported, so the result is
 * available both ways. Type codes with no matching branch are sent as a POST without extra
 * headers.
 */
package com.galvatro.odreporting.network;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.galvatro.odreporting.interfaces.OnHttpRequestListener;
import com.galvatro.odreporting.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpPostRequest extends AsyncTask<String, Void, String> {

    private OnHttpRequestListener onHttpRequestListener;
    /**
     * Written to the body exactly as given; null or empty means no body is sent.
     */
    private String stringParams;
    /**
     * Compared by value against the RequestType codes.
     */
    private int type;
    private static final String TAG = "HttpPostRequest";

    public HttpPostRequest(int type, String stringParams, OnHttpRequestListener onHttpRequestListener) {
        this.type = type;
        this.stringParams = stringParams;
        this.onHttpRequestListener = onHttpRequestListener;
    }

    /**
     * This constructor leaves the listener and body null, so no body is sent and the outcome is
     * only the string returned from doInBackground, for example through AsyncTask.get().
     */
    public HttpPostRequest(int type) {
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first argument is used as the URL.
        String URL = params[0];
        return callRequestToHttp(URL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    private String callRequestToHttp(String URL) {
        String response = "";
        HttpURLConnection connection = null;

        try {
            URL mUrl = new URL(URL);
            Log.i(TAG, "callRequestToHttp: " + URL);

            connection = (HttpURLConnection) mUrl.openConnection();

            connection.setDoOutput(true);//this will tell our app that we will send data throw that link
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            // TYPE_ERP and TYPE_ERP_WITH_AUTH match no branch below, so they go out as POST with
            // none of these headers set.
            if (type == RequestType.TYPE_URL_ENCODED) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.addRequestProperty("Accept", "application/json");
            } else if (type == RequestType.TYPE_FLEET_DELETE_WITH_AUTH) {
                // DELETE replaces the POST set above, and unlike the other types no Content-Type
                // is set.
                connection.setRequestMethod("DELETE");
                connection.addRequestProperty("Accept", "application/json");
                String authDetails = "<username>" + ":" + "<password>";
                String basicAuth = "Basic " + StringUtils.getBase64(authDetails).trim();
                connection.setRequestProperty("Authorization", basicAuth);
            } else if (type == RequestType.TYPE_FLEET || type == RequestType.TYPE_FLEET_WITH_AUTH) {
                connection.setRequestProperty("Content-Type", "application/json");
                if (type == RequestType.TYPE_FLEET_WITH_AUTH) {
                    String authDetails = "<username>" + ":" + "<password>";
                    String basicAuth = "Basic " + StringUtils.getBase64(authDetails).trim();
                    connection.setRequestProperty("Authorization", basicAuth);
                }
            }

            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            // Three seconds each, against sixty in the other request classes, so a slow server
            // ends in the SocketTimeoutException branch.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);

            // The connection is opened before the body is written; getOutputStream then writes
            // over that same connection.
            connection.connect();
            if (!TextUtils.isEmpty(stringParams)) {
                Log.i(TAG, "callRequestToHttp: params=" + stringParams);
                OutputStream writter = connection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(writter);
                outputStreamWriter.write(stringParams);
                outputStreamWriter.flush();
                outputStreamWriter.close();
            }

            //this checks the response
            int responseCode = connection.getResponseCode();
            Log.i(this.toString(), "status: " + responseCode);
            // A 302 reply is read like a 200 but reported through onFailure. For example, a 302
            // with body "Moved" calls onFailure("Moved") and also returns "Moved".
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                response = readInputFromConnection(new BufferedInputStream(connection.getInputStream()));
                if (onHttpRequestListener != null && responseCode == HttpURLConnection.HTTP_OK)
                    onHttpRequestListener.onSuccess(response);
                else if (onHttpRequestListener != null)
                    onHttpRequestListener.onFailure(response);
            } else {
                // When the server sends no error body, getErrorStream returns null, and reading
                // through the BufferedInputStream raises an IOException in
                // readInputFromConnection. The reported text then becomes the fixed "Couldn't read
                // response!" message.
                response = readInputFromConnection(new BufferedInputStream(connection.getErrorStream()));
                if (onHttpRequestListener != null)
                    onHttpRequestListener.onFailure(response);
            }

        } catch (SocketTimeoutException ste) {
            ste.printStackTrace();
            response = "Connection timed out! Please retry.";
            if (onHttpRequestListener != null)
                onHttpRequestListener.onFailure(response);
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null, in which case null is both returned and passed to onFailure.
            response = e.getMessage();
            if (onHttpRequestListener != null)
                onHttpRequestListener.onFailure(response);
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                } else {
                    // connection is null only when new URL or openConnection threw. In that case
                    // only a warning is logged; the earlier failure stays the reported one.
                    Log.w(TAG, "Connection was not initialised before calling HttpURLConnection.disconnect()");
                }
            } catch (Exception e) {
                // An error while disconnecting calls onFailure a second time, even after
                // onSuccess, and replaces the returned text.
                e.printStackTrace();
                response = e.getMessage();
                if (onHttpRequestListener != null)
                    onHttpRequestListener.onFailure(response);
            }
        }
        return response;
    }


    /**
     * Lines are joined without separators, so a reply of "a\nb" becomes "ab". On an IOException,
     * the text read so far is kept and the fixed message is appended to it.
     */
    private String readInputFromConnection(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(isr);
            String buffer = "";
            while ((buffer = reader.readLine()) != null) {
                sb.append(buffer);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            sb.append("Couldn't read response!");
        }
        return sb.toString();
    }

    /**
     * These are plain int codes; callRequestToHttp only tests 176, 179, 180 and 181.
     */
    public interface RequestType {
        public static final int TYPE_URL_ENCODED = 176;
        public static final int TYPE_ERP = 177;
        public static final int TYPE_ERP_WITH_AUTH = 178;
        public static final int TYPE_FLEET = 179;
        public static final int TYPE_FLEET_WITH_AUTH = 180;
        public static final int TYPE_FLEET_DELETE_WITH_AUTH = 181;
    }
}
