// Stands in for the app-builder runtime (not the app's own code): web view wrapper.
package i.runlibrary.app.v;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.runlibrary.app.gj;

public class llq extends ViewWrapper<WebView> {

	public llq(WebView view) {
		super(view);
	}

	/** Turns on JavaScript and DOM storage; gives the view a plain client only when the screen set none. */
	public void csh() {
		WebSettings settings = st.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		WebViewClient client = st.getWebViewClient();
		if (client == null || client.getClass() == WebViewClient.class) {
			st.setWebViewClient(new WebViewClient());
		}
	}

	/** Loads the URL. */
	public void zrwz(final Object url) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.loadUrl(String.valueOf(url));
			}
		});
	}
}
