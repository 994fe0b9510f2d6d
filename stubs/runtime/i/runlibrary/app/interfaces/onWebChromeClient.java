// Stands in for the app-builder runtime (not the app's own code): WebChromeClient base the screens subclass.
package i.runlibrary.app.interfaces;

import android.webkit.WebChromeClient;

public class onWebChromeClient extends WebChromeClient {
}
