/*
 * Sends the stored params string as the JSON body of a POST to the URL given to execute(), on a
 * background thread, and hands the outcome to an OnPostResponseListener on the UI thread.
 * doInBackground runs hitRequest with the first argument only, and onPostExecute passes its string
 * to the listener. The result is the response body for status 200 or 201, the text "401" for
 * unauthorized, and an empty string for any other status, timeout or error, so listeners tell
 * these cases apart by value.
 */
package com.galvatro.odreporting.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NetworkPostConnection extends AsyncTask<String, Void, String> {

    private OnPostResponseListener onPostResponseListener; //Interface used for communication with call originator

    private String params;

    private Context context;

    private static final String TAG = "NetworkPostConnection";


    //Constructor
    public NetworkPostConnection(Context context, String params) {

        //Store listener and context received from parent activity in local members
        this.onPostResponseListener = (OnPostResponseListener) context;

        this.params=params;
        this.context = context;
    }

    /**
     * Lets a listener other than the context receive the result; the other constructor casts the
     * context and fails with ClassCastException if it does not implement OnPostResponseListener.
     */
    public NetworkPostConnection(Context context, OnPostResponseListener listener, String params) {

        //Store listener and context received from parent activity in local members
        this.context = context;
        this.onPostResponseListener = listener;
        this.params=params;
    }

    //Called before asynctask runs
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //Called for asynctask inside the procedure
    @Override
    protected String doInBackground(String... strings) {

        //Make a call to the server and return the JSON format result from server
        return hitRequest(strings[0]);

    }

    //Function called when asynctask completes the procedure
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // A null listener or an exception thrown by the callback is caught and printed here,
            // so it does not propagate out of the UI-thread callback.
            this.onPostResponseListener.onRemoteCalComplete(s); //Call the listener and provide result
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String hitRequest(String url) {

        HttpURLConnection urlConnection = null;
        try {
            Log.d(TAG, "URL= "+url);
            Log.d(TAG, "REQUEST PARAMS= "+params);
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setAllowUserInteraction(false);

            //Set timeout to 60 seconds
            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);

            // Writing the body and then reading getResponseCode is what sends the request and
            // waits for the reply, up to the 60 second limits above.
            urlConnection.connect();

            OutputStreamWriter out = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            // A null params throws NullPointerException, which the generic catch absorbs, so the
            // call returns an empty string.
            out.write(params.toString());
            out.flush();
            out.close();

            int status = urlConnection.getResponseCode();
            android.util.Log.i(TAG, "status:" + status);


            // 201 Created is treated exactly like 200, so both return the body.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader((urlConnection.getInputStream()), "utf-8"));
                StringBuilder sb = new StringBuilder();
                String respnseStr;

                // readLine drops line breaks, so a body of "a\nb" is returned as "ab".
                while ((respnseStr = br.readLine()) != null) {
                    sb.append(respnseStr);
                }

                br.close();

                Log.d(TAG, "RESPONSE => " + sb.toString());
                return sb.toString();
            }
            else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Unauthorized yields the literal "401" with no body, which a listener cannot tell
                // apart from a body that is itself "401".
                return "401";
            }

        }  catch (SocketTimeoutException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the connection is released each
            // time.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ex) {
                    Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        Log.d(TAG, "RESPONSE => ");
        // Reached for statuses other than 200, 201 and 401, and after any caught exception.
        return "";

    }

    //Interface to pass JSON to the parent activity

    public interface OnPostResponseListener {
        void onRemoteCalComplete(String jsonResult);
    }

}
