package com.galvatro.odreporting.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Same POST as NetworkPostConnection, but it discards the response body and reports only the
 * outcome: "200", "401" or "".
 */
public class NetworkPostStatusCode extends AsyncTask<String, Void, String> {
    GetJSONListener listener; //Interface used for communication with call originator
    private String obj;
    private Context context;
    /**
     * This takes NetworkPostConnection's name, so these logs appear under that class's tag.
     */
    private static final String TAG = NetworkPostConnection.class.getSimpleName();

    /**
     * The context must implement this class's own GetJSONListener, not NetworkGetConnection's, or
     * the cast throws ClassCastException.
     */
    public NetworkPostStatusCode(Context context, String obj) {

        //Store listener and context received from parent activity in local members
        this.listener = (GetJSONListener) context;
        this.obj=obj;

        this.context = context;
    }

    public NetworkPostStatusCode(Context context, GetJSONListener listener, String obj){
        this.listener = listener;
        this.context = context;
        this.obj=obj;
    }

    //Called before asynctask runs
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //Called for asynctask inside the procedure
    @Override
    protected String doInBackground(String... strings) {

        //Make a call to the server and return the resulting status code
        return getJSON(strings[0]);

    }

    //Function called when asynctask completes the procedure
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            listener.onRemoteCalComplete(s); //Call the listener and provide result
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Post to the server and return "200", "401" or an empty string

    public String getJSON(String url) {

        HttpURLConnection urlConnection = null;
        try {
            Log.d(TAG, "GALVATRO_FTL_VERSION_URL= "+url);
            Log.d(TAG, "REQUEST= "+obj);
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setAllowUserInteraction(false);

            //Set timeout to 20 seconds
            urlConnection.setConnectTimeout(20000);
            // 20000 ms per phase, a third of the 60 s used by the other network tasks.
            urlConnection.setReadTimeout(20000);


            urlConnection.connect();

            OutputStreamWriter out = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            out.write(obj.toString());
            out.flush();
            out.close();

            int status = urlConnection.getResponseCode();
            android.util.Log.i(NetworkPostStatusCode.this.toString(), "status: "+status);


            // A 201 is also reported as "200", so callers cannot tell created from ok.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
                return "200";
            }
            else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return "401";
            }

        }  catch (SocketTimeoutException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ex) {
                    Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        Log.d(TAG, "RESPONSE => ");
        return "";

    }

    //Interface to pass the result to the parent activity

    public interface GetJSONListener {
        void onRemoteCalComplete(String jsonresult);
    }


}
