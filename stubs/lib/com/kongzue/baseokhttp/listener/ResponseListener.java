// Stand-in for BaseOkHttp's response callback (com.kongzue.baseokhttp), written from the app's call sites.
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
    /** Called on the main thread: the reply body with a null error, or a null body with the error. */
    void onResponse(String response, Exception error);
}
