/*
 * Sends a POST, PUT or DELETE with a JSON or form body off the main thread through
 * AsyncTask.execute(url), then reports the outcome to the listener on the main thread in
 * onPostExecute. callRequestToHttp does not call the listener itself. Instead it records failures
 * in failed and failureMessage, and onPostExecute reads those flags afterwards. The constructor
 * chosen decides which of the put, delete and urlEncoded flags are set. An AsyncTask can only run
 * once, so each instance serves a single request.
 */
package com.galvatro.odreporting.network;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.galvatro.odreporting.interfaces.OnHttpRequestListener;
import com.galvatro.odreporting.utils.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * This class is used for sending http post request
 */
public class HttpPostRequest2 extends AsyncTask<String, Void, String> {

    private static final String TAG = "HttpPostRequest2";
    private OnHttpRequestListener onHttpRequestListener;
    private String params;
    private String basicAuth;
    /**
     * When true, the body is sent as form data and no Authorization header is added, unless delete
     * is also set.
     */
    private boolean urlEncoded = false;
    /**
     * Sent as an "id" header, and only when put is true.
     */
    private String id;
    private boolean put = false;
    private boolean delete = false;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs these one after
     * the other, so the values set in the background are the ones seen there.
     */
    private boolean failed = false;
    private String failureMessage;

    public static final int TIMEOUT_READ = 60000;
    public static final int TIMEOUT_CONNECT = 60000;

    /**
     * A JSON POST with Basic authorization, with params as the body.
     */
    public HttpPostRequest2(String params, OnHttpRequestListener onHttpRequestListener) {
        put = false;
        this.onHttpRequestListener = onHttpRequestListener;
        this.params = params;
        basicAuth = "";
    }

    /**
     * No body is given to this constructor, so params stays null and nothing is written. If delete
     * is false, the request is a plain JSON POST with no body.
     */
    public HttpPostRequest2(boolean delete, OnHttpRequestListener onHttpRequestListener) {
        this.delete = delete;
        this.onHttpRequestListener = onHttpRequestListener;
        this.params = params;
        basicAuth = "";
    }


    /**
     * With urlEncoded false, this behaves like the two-argument JSON constructor.
     */
    public HttpPostRequest2(boolean urlEncoded, String params, OnHttpRequestListener onHttpRequestListener) {
        this.urlEncoded = urlEncoded;
        this.onHttpRequestListener = onHttpRequestListener;
        this.params = params;
        basicAuth = "";
    }

    /**
     * If put is false, the request is still a POST and id is stored but never sent.
     */
    public HttpPostRequest2(boolean put, String id, String params, OnHttpRequestListener onHttpRequestListener) {
        this.id = id;
        this.put = put;
        this.onHttpRequestListener = onHttpRequestListener;
        this.params = params;
        basicAuth = "";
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

    /**
     * onFailure is called here if the request failed; otherwise onSuccess is called, possibly with "".
     * An exception thrown by the listener is swallowed.
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            if (failed) {
                onHttpRequestListener.onFailure(failureMessage);
            } else {
                onHttpRequestListener.onSuccess(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String callRequestToHttp(String URL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);//this will tell our app that we will send data throw that link

            if (put) {
                connection.setRequestMethod("PUT");
                connection.addRequestProperty("id", id);
            } else {
                connection.setRequestMethod("POST");
            }

            if (urlEncoded) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.addRequestProperty("Accept", "application/json");
            } else {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.addRequestProperty("Accept", "application/json");
                // The header value is built once per instance and kept in basicAuth, so the delete
                // branch below reuses it.
                if (TextUtils.isEmpty(basicAuth)) {
                    String auth = "<username>" + ":" + "<password>";
                    basicAuth = "Basic " + StringUtils.getBase64(auth).trim();
                }
                connection.addRequestProperty("Authorization", basicAuth);
            }


            // setRequestProperty replaces any Accept and Authorization values added above.
            if (delete) {
                connection.setRequestMethod("DELETE");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                if (TextUtils.isEmpty(basicAuth)) {
                    String auth = "<username>" + ":" + "<password>";
                    basicAuth = "Basic " + StringUtils.getBase64(auth).trim();
                }
                connection.setRequestProperty("Authorization", basicAuth);
            }


            Log.i(TAG, "callRequestToHttp: url = " + URL);
            Log.i(TAG, "callRequestToHttp: params = " + params);
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.setConnectTimeout(TIMEOUT_CONNECT);
            connection.setReadTimeout(TIMEOUT_READ);

            connection.connect();

            // The body is written only when params is non-empty.
            if (!TextUtils.isEmpty(params)) {
                OutputStream writter = connection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(writter);
                outputStreamWriter.write(params);
                outputStreamWriter.flush();
                outputStreamWriter.close();
            }

            int responseCode = connection.getResponseCode();

            Log.i(this.toString(), "status: " + responseCode);

            // Only 200 and 201 return the body. A 401 returns "401" and, like any status of 400 or
            // above, is reported through onFailure. Any other status returns "".
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {


                // The reply is decoded as UTF-8, and its lines are joined without separators.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));

                StringBuilder sb = new StringBuilder();
                String buffer = "";
                while ((buffer = reader.readLine()) != null) {
                    sb.append(buffer);
                }
                reader.close();
                return sb.toString();
            }
            // The listener must be non-null, because onPostExecute calls it without a null check.
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                // For example, a 404 or a 500 both set the same fixed message and then return "".
                failed = true;
                failureMessage = "Some unknown error occurred.";
            }
            // A 401 has already set failed above, so onPostExecute calls onFailure and the
            // returned "401" is visible only through the task's result, for example
            // AsyncTask.get().
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return "401";
            }

        } catch (Exception ste) {
            ste.printStackTrace();
            // Any exception, including a timeout after the sixty-second limits, marks the request
            // failed; getLocalizedMessage can be null and is passed on as is.
            failed = true;
            failureMessage = ste.getLocalizedMessage();
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Statuses such as 204 or 3xx reach this point with failed still false, so the listener
        // receives onSuccess("").
        return "";
    }


}
