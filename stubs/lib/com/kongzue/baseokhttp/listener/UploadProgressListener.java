// Stand-in for BaseOkHttp's upload progress callback (com.kongzue.baseokhttp), written from the app's call sites.
package com.kongzue.baseokhttp.listener;

public interface UploadProgressListener {
    /** Called on the main thread; percentage runs from 0 to 1 over the request body. */
    void onUpload(float percentage, long current, long total, boolean done);
}
