// Stand-in for BaseOkHttp's download callback (com.kongzue.baseokhttp), written from the app's call sites.
package com.kongzue.baseokhttp.listener;

import java.io.File;

public interface OnDownloadListener {
    /** Called on the main thread once the whole body is in the file. */
    void onDownloadSuccess(File file);

    /** Called on the main thread each time the whole percentage changes (only when the length is known). */
    void onDownloading(int progress);

    /** Called on the main thread when the request or the write fails. */
    void onDownloadFailed(Exception e);
}
