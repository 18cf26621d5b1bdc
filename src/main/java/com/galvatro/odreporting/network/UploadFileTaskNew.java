/*
 * Sends a multipart/form-data POST on a background thread and hands the server's response text to
 * a listener. The form fields come from the params table, and the file becomes an extra part only
 * when its path exists on disk. onPreExecute takes a partial wake lock and shows a blocking
 * progress dialog. doInBackground calls uploadFile, whose chunked file writes publish percentages
 * that onProgressUpdate shows as a 0–100 bar. onPostExecute or onCancelled then releases the wake
 * lock, dismisses the dialog unless the "message_type" param equals "1", and passes the response
 * or null to the listener.
 */
package com.galvatro.odreporting.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Also serves as a dialog click and cancel listener, so either callback cancels the task with
 * interruption.
 */
public class UploadFileTaskNew extends AsyncTask<Void, Integer, String> implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final String TAG = UploadFileTaskNew.class.getSimpleName();
    /**
     * Bytes read from the file per write, so progress is published once per chunk of this size.
     */
    public static final int BUFFER_SIZE = 10240;
    /**
     * The body literals in uploadFile spell this boundary out as "--*****", so changing only this
     * constant would make the Content-Type header disagree with the body.
     */
    private static final String boundary = "*****";
    private static final String lineEnd = "\r\n";
    private static final String twoHyphens = "--";
    /**
     * Chooses the file part's Content-Type: "image" gives image/jpeg, "audio" gives audio/mp3, and
     * anything else gives video/mp4. It must be non-null whenever the file exists, since equals is
     * called on it.
     */
    private String fileType;
    private String filePartTagName = "";
    private FileUploadListenerNew mListener;
    private Context mContext;
    private String mUrl;
    private String mFilePath;
    /**
     * Each entry becomes a text part whose value is written through string concatenation.
     * DataOutputStream.writeBytes keeps only the low eight bits of each char.
     */
    private Hashtable<String, Object> mMultipartParams;
    private Hashtable<String, String> mMultipartParamsNew;
    private ProgressDialog mDialog;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Returns the text after the last platform separator, so "/sdcard/a/b.jpg" gives "b.jpg". A
     * path without a separator comes back unchanged, and null stays null.
     */
    public static String getFileNameFromPath(String name) {
        if (name != null) {
            int dRpos = name.lastIndexOf(File.separatorChar);
            if (dRpos != -1) {
                name = name.substring(dRpos + 1);
            }
        }
        return name;
    }

    public UploadFileTaskNew() {
    }

    /**
     * filePath must be non-null, because the log call below invokes toString on it.
     */
    public UploadFileTaskNew(Context context, String url, String filePath,
                             Hashtable<String, Object> multipartParams, String filePartTagName, String fileType, FileUploadListenerNew listener) {
        this.mContext = context;
        this.mUrl = url;
        this.mFilePath = filePath;
        this.mMultipartParams = multipartParams;
        this.filePartTagName = filePartTagName;
        this.fileType = fileType;
        this.mListener = listener;
        Log.i(TAG, "UploadFileTask: url=" + this.mUrl);
        if (this.mMultipartParams != null) {
            Log.i(TAG, "UploadFileTask: params=" + this.mMultipartParams.toString());
        }
        Log.d("FilePathhh", this.mFilePath.toString());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The partial wake lock keeps the CPU running while the screen is off during a long
        // upload. It is released in onPostExecute or onCancelled, whichever ends the task.
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        this.mWakeLock.acquire();
        this.mDialog = new ProgressDialog(mContext);
        this.mDialog.setMessage("Please wait...");
        this.mDialog.setIndeterminate(true);
        // Back presses and outside taps cannot dismiss the dialog while the upload runs.
        this.mDialog.setCancelable(false);
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.show();
        Log.i(this.TAG,
                "onPreExecute: \nUrl = " + this.mUrl + (this.mMultipartParams != null ? "\n:Params = " + this.mMultipartParams.toString() : ""));
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The first published value switches the spinner to a determinate bar out of 100.
        this.mDialog.setIndeterminate(false);
        this.mDialog.setMax(100);
        this.mDialog.setProgress(progress[0]);
    }

    @Override
    protected final String doInBackground(Void... params) {
        return uploadFile(this.mFilePath);
    }

    @Override
    protected final void onPostExecute(String result) {
        this.mWakeLock.release();
        if (this.mMultipartParams != null) {
            // The dialog is left showing when message_type equals "1". The value is an Object
            // compared against the String "1", so an Integer 1 would not match and the dialog
            // would close.
            if (this.mMultipartParams.get("message_type") == null || !this.mMultipartParams.get("message_type").equals("1")) {
                this.mDialog.dismiss();
            }
        } else {
            this.mDialog.dismiss();
        }
        dispatchResponse(result);
    }

    private void dispatchResponse(String result) {
        if (this.mListener != null) {
            this.mListener.onComplete(result);
        }
    }

    @Override
    protected void onCancelled(String result) {
        this.mWakeLock.release();
        if (this.mMultipartParams == null || this.mMultipartParams.get("message_type") == null
                || !this.mMultipartParams.get("message_type").equals("1")) {
            this.mDialog.dismiss();
        }
        Toast.makeText(this.mContext, "File upload cancelled.", Toast.LENGTH_LONG).show();
        // The listener receives null here, the same value a failed upload produces.
        dispatchResponse(null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cancel(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancel(true);
    }


    /**
     * Returns the response body as one string, or null when the task is cancelled or any exception
     * occurs. That includes the IOException HttpURLConnection throws from getInputStream on an
     * error status.
     */
    public String uploadFile(String filePath) {
        Log.d("filePathSize", String.valueOf(filePath));
        DataOutputStream dos = null;
        InputStream is = null;
        FileInputStream fis = null;
        HttpURLConnection conn = null;
        int bytesRead;
        byte[] buffer;

        try {
            File file = new File(filePath);
            // If the path does not exist, the else branch posts the fields alone.
            if(file.exists()) {

                // Checking cancellation before opening the file and connection avoids starting
                // network work for a task already cancelled.
                if (isCancelled()) return null;
                String fileName = getFileNameFromPath(filePath);
                Log.d(TAG, "uploading file " + fileName);
                long fileLen = file.length();
                fis = new FileInputStream(file);
                conn = (HttpURLConnection) new URL(this.mUrl).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                // Chunked streaming sends the body as it is written instead of buffering it all,
                // so the file's length need not be declared up front.
                conn.setChunkedStreamingMode(1024);
                dos = new DataOutputStream(conn.getOutputStream());
                // Hashtable enumeration does not follow insertion order, so the field parts may
                // reach the server in any order.
                if (this.mMultipartParams != null) {
                    Enumeration<String> keys = this.mMultipartParams.keys();
                    while (keys.hasMoreElements()) {
                        String key = keys.nextElement();
                        Object value = this.mMultipartParams.get(key);
                        dos.writeBytes("--*****\r\n");
                        dos.writeBytes("Content-Disposition: form-data; name=\""+key+"\"\r\n\r\n");
                        dos.writeBytes(value + "\r\n");
                    }
                }

                // The file part comes after all text fields: boundary, disposition with field and
                // file name, Content-Type, then a blank line before the raw bytes.
                dos.writeBytes("--*****\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + this.filePartTagName + "\";filename=\"" + fileName + "\"" + "\r\n");
                if (fileType.equals("image")) {
                    dos.writeBytes("Content-Type:image/jpeg\r\n");
                } else if (fileType.equals("audio")) {
                    dos.writeBytes("Content-Type:audio/mp3\r\n");
                } else {
                    dos.writeBytes("Content-Type:video/mp4\r\n");
                }
                dos.writeBytes("\r\n");
                buffer = new byte[BUFFER_SIZE];

                int SHOW_PROGRESS = 100;
                int totalSent = 0;
                long progress = 0L;

                // With a 25600-byte file, reads of 10240, 10240 and 5120 bytes publish 40, 80 and
                // 100. The long cast keeps totalSent * 100 from overflowing int.
                while ((bytesRead = fis.read(buffer)) != -1) {
                    if (isCancelled()) return null;
                    dos.write(buffer, 0, bytesRead);
                    totalSent += bytesRead;
                    Log.d(TAG, fileName + " : SentBytes= " + totalSent + " of " + fileLen);

                    // An empty file would divide by zero, so no progress is published for it.
                    if (fileLen > 0) {
                        progress = ((long) totalSent * SHOW_PROGRESS) / fileLen;
                        publishProgress((int) progress);
                    }
                }
                // The CRLF ends the file bytes, and the trailing "--" on the boundary marks the
                // end of the multipart body.
                dos.writeBytes(lineEnd);
                dos.writeBytes("--*****" + "--\r\n");
                dos.flush();

                // Reading the status waits for the server's reply. The code is only logged, never
                // checked.
                int resCode = conn.getResponseCode();
                Log.d(TAG, "HTTP resCode= " + resCode);

                is = new DataInputStream(conn.getInputStream());
                Log.i(TAG, "inStream" + is);
                if (isCancelled()) return null;
                String response = getResponseString(is);

                try {
                    is.close();
                    is = null;
                } catch (Exception e) {
                }
                Log.d(TAG, "uploadFile Response: " + response + " for file= " + filePath);
                if (isCancelled()) return null;
                // getResponseString never returns null, so a successful read returns here and the
                // finally block closes the streams and connection.
                if (response != null) {
                    return response;
                } else if (isCancelled()) return null;

                if (fis != null) {
                    fis.close();
                    fis = null;
                }

                if (dos != null) {
                    dos.close();
                    dos = null;
                }

                if (is != null) {
                    is.close();
                    is = null;
                }

                if (conn != null) {
                    conn.disconnect();
                    conn = null;
                }

            }else {
                // No file on disk: only the form fields are sent
                URL url = new URL(this.mUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                conn.setChunkedStreamingMode(1024);
                dos = new DataOutputStream(conn.getOutputStream());
                if (this.mMultipartParams != null) {
                    Enumeration<String> keys = this.mMultipartParams.keys();
                    while (keys.hasMoreElements()) {
                        String key = keys.nextElement();
                        Object value = this.mMultipartParams.get(key);
                        dos.writeBytes("--*****\r\n");
                        dos.writeBytes("Content-Disposition: form-data; name=\""+key+"\"\r\n\r\n");
                        dos.writeBytes(value + "\r\n");
                    }
                }

                // Without a file part, the closing boundary follows the last field directly.
                dos.writeBytes("--*****" + "--\r\n");
                dos.flush();

                int resCode = conn.getResponseCode();
                Log.d(TAG, "HTTP resCode= " + resCode);

                is = new DataInputStream(conn.getInputStream());
                if (isCancelled()) return null;
                String response = getResponseString(is);

                try {
                    is.close();
                    is = null;
                } catch (Exception e) {
                }
                Log.d(TAG, "uploadFile Response: " + response + " for file= " + filePath);
                if (isCancelled()) return null;
                if (response != null) {
                    return response;
                } else if (isCancelled()) return null;

                if (dos != null) {
                    dos.close();
                    dos = null;
                }

                if (conn != null) {
                    conn.disconnect();
                    conn = null;
                }

            }
            return null;
        } catch (Exception e1) {
            // Every failure, from a bad URL to a network error, collapses into a null result and
            // is distinguishable from cancellation only in the log.
            Log.e(TAG, "uploadFile ERROR " + e1);
            e1.printStackTrace();
            return null;
        } finally {
            // Whatever is still open gets closed here, each in its own try, so one failing close
            // does not skip the rest.
            if (fis != null)
                try {
                    fis.close();
                    fis = null;
                } catch (Exception e) {
                }
            if (dos != null)
                try {
                    dos.close();
                    dos = null;
                } catch (Exception e) {
                }
            if (is != null)
                try {
                    is.close();
                    is = null;
                } catch (Exception e) {
                }
            if (conn != null)
                try {
                    conn.disconnect();
                    conn = null;
                } catch (Exception e) {
                }
        }
    }

    /**
     * Reads the stream as UTF-8 and joins lines without separators, so a body of "a\nb" becomes
     * "ab". An empty body yields "" rather than null.
     */
    private String getResponseString(InputStream inStream) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        while (true) {
            String line = br.readLine();
            if (line == null) break;
            builder.append(line);
        }
        return builder.toString();
    }

    /**
     * onComplete receives the server's response text, or null after cancellation or failure.
     */
    public static interface FileUploadListenerNew {

        void onComplete(String str);
    }
}
