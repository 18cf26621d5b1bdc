package com.galvatro.odreporting.network;

import android.content.Context;

import java.util.Hashtable;

/**
 * The upload with String form fields: the same multipart POST as UploadFileTaskNew (the fields,
 * then the file at filePath as part filePartTagName, or the fields alone when there is no such
 * file), with the same dialog and wake lock. The listener gets the response body, or null on any
 * error or cancellation.
 */
public class UploadFileTask extends UploadFileTaskNew {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public UploadFileTask(Context context, String url, String filePath, Hashtable<String, String> multipartParams,
                          String filePartTagName, String fileType, FileUploadListener listener) {
        super(context, url, filePath, (Hashtable) multipartParams, filePartTagName, fileType, listener);
    }

    public interface FileUploadListener extends FileUploadListenerNew {
    }
}
