// Stands in for the app-builder runtime (not the app's own code): WebViewClient base the screens subclass.
package i.runlibrary.app.interfaces;

import android.webkit.WebViewClient;

public class onWebViewClient extends WebViewClient {
}
