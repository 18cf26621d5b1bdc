package com.galvatro.odreporting.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Runs one GET request off the main thread and hands the result to the listener on the UI thread.
 * The result is the response body on status 200, otherwise an empty string.
 */
public class NetworkGetConnection extends AsyncTask<String, Void, String> {
    GetJSONListener listener; //Interface used for communication with call originator
    final Context context;
    private static final String TAG = "NetworkGetConnection";

    private String email, password; //String to store user credentials

    /**
     * The context must implement GetJSONListener, or the cast throws ClassCastException when the
     * task is constructed.
     */
    public NetworkGetConnection(Context context) {

        //Store listener and context received from parent activity in local members
        this.listener = (GetJSONListener) context;
        this.context = context;


    }

    //Constructor with an explicit listener
    public NetworkGetConnection(Context context, GetJSONListener listener) {


        //Store listener and context received from parent activity in local members
        this.listener = listener;
        this.context = context;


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
        return getJSON(strings[0]);

    }

    //Function called when asynctask completes the procedure
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A throwing listener only prints a stack trace here, so its failure never propagates out
        // of onPostExecute.
        try {
            listener.onRemoteCallComplete(s); //Call the listener and provide result
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Service the server and get JSON
    private String getJSON(String url) {

        HttpResponse response_api = null;
        HttpClient httpClient = null;
        Log.d("REQUEST=>", url + "");
        try {
            HttpGet httpGet = new HttpGet(url);             //Set method to GET


            //Add headers to request
            httpGet.addHeader("Content-Type", "application/json");
                httpGet.addHeader("Accept", "application/json");

            //Passing timeout
            BasicHttpParams httpParameters = new BasicHttpParams();

            // Set the timeout in milliseconds until a connection is established.
            // The default value is zero, that means the timeout is not used.
            int timeoutConnection = 60000;
            // Both limits are 60000 ms, so a stalled server holds the task for up to 60 s per
            // phase.
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

            // Set the default socket timeout (SO_TIMEOUT)
            int timeoutSocket = 60000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            httpClient = new DefaultHttpClient(httpParameters);

            response_api = httpClient.execute(httpGet);

            int status = response_api.getStatusLine().getStatusCode();
            android.util.Log.i(NetworkGetConnection.this.toString(), "status: "+status);
            // Only 200 returns the body. A 201, a 401 or any other status falls through to the
            // same empty string as a thrown exception.
            if(status==200) {



                String out = EntityUtils.toString(response_api.getEntity());

                Log.d("GET RESPONSE=>", out + "");

                return out;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        Log.d(TAG, "RESPONSE => ");
        return "";

    }

    //Interface to pass JSON to the parent activity

    public interface GetJSONListener {
        void onRemoteCallComplete(String jsonresult);
    }

    /**
     * Base64.DEFAULT wraps the output with line breaks. If encoding throws, the unencoded message
     * is returned instead.
     */
    private static String getBase64(String message) {

        try {
            String base64 = Base64.encodeToString(message.getBytes(), Base64.DEFAULT);
            return base64;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return message;

    }

}
