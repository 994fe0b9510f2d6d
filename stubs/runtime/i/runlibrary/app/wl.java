// Stands in for the app-builder runtime (not the app's own code): HTTP requests and opening links.
package i.runlibrary.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import i.app.iActivity;

public class wl {
	private static final int TIMEOUT_MS = 10000;
	private final iActivity owner;

	public wl(iActivity owner) {
		this.owner = owner;
	}

	/**
	 * Sends params ("name=value", split at the first '=') form-encoded in charset, as a POST body (post) or
	 * a query; key (the device id) goes as the User-Agent. Returns the body text, or null on any failure.
	 */
	public String hq(String url, String[] params, String charset, String key, boolean post) {
		try {
			StringBuilder form = new StringBuilder();
			for (String param : params == null ? new String[0] : params) {
				String p = String.valueOf(param);
				int eq = p.indexOf('=');
				String name = eq < 0 ? p : p.substring(0, eq);
				String value = eq < 0 ? "" : p.substring(eq + 1);
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(name, charset)).append('=').append(URLEncoder.encode(value, charset));
			}
			String target = post || form.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + form;
			HttpURLConnection c = open(target, key);
			if (post) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
				try (OutputStream out = c.getOutputStream()) {
					out.write(form.toString().getBytes(charset));
				}
			}
			return read(c, charset);
		} catch (Exception e) {
			return null;
		}
	}

	/** GET; the body text, or null on any failure. */
	public String hq(String url, String charset) {
		try {
			return read(open(url, null), charset);
		} catch (Exception e) {
			return null;
		}
	}

	/** Opens the URL in an outside browser. */
	public void fw(Object url) {
		try {
			owner.__iHost().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))));
		} catch (ActivityNotFoundException e) {
			owner.gj.sc(e);
		}
	}

	private static HttpURLConnection open(String url, String userAgent) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(TIMEOUT_MS);
		c.setReadTimeout(TIMEOUT_MS);
		if (userAgent != null) {
			c.setRequestProperty("User-Agent", userAgent);
		}
		return c;
	}

	private static String read(HttpURLConnection c, String charset) throws Exception {
		try {
			int code = c.getResponseCode();
			if (code < 200 || code > 299) {
				return null;
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					body.write(buffer, 0, n);
				}
				return body.toString(charset);
			}
		} finally {
			c.disconnect();
		}
	}
}
