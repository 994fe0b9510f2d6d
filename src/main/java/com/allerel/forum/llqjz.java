/*
 * Opens a WebView screen at the name1 address and sends any download the page starts to Aria and
 * to the download list. It also installs bofangqi's WebChromeClient. The layout setup in
 * _$_viewAutomaticSettingEvent runs right after setContentView, before llq1 is loaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.DownloadListener;

import com.alvivia.bofangqi;
import com.arialyy.aria.core.Aria;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.xdbj;

/**
 * The in-app browser: loads the address given as name1 (banner and shortcut links, a scanned
 * link, a post's attachment, an app file that is not an apk) in the WebView of the ysllq layout,
 * with bofangqi's full-screen video handling as ysllq has it. A file the page answers with is
 * downloaded with Aria to name3 where the caller gives a path, else to the Download folder under
 * the URL's own name, and the download list opens, as yyonxq does after its own download.
 */
public class llqjz extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysllq);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);

		llq llqc = st.llq(R.id.llq1);
		xdbj xdbq = st.xdbj(R.id.xdbj1);
		llqc.zrwz(sj.hqtz("name1"));
		llqc.st.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				String path = String.valueOf(sj.hqtz("name3"));
				// String.valueOf turns a missing name3 into "null", which fails this test like any
				// relative path. A URL ending /attach/guide.zip is then saved as
				// Download/guide.zip.
				if (!path.startsWith("/"))
					path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Uri.parse(url).getLastPathSegment();
				Aria.download(lei).load(url).setFilePath(path, true).create();
				startActivity(new Intent(lei, UaoanDownActivity.class));
				// The listener is set after the list screen starts, which works because the
				// adapter reads it at tap time. Setting it replaces any earlier listener.
				Uaoan_DownAdapter.setOnClickListener(new Uaoan_DownAdapter.OnClickListener() {
					@Override
					public void onClick(String file) {
						wj.dk(file);
					}
				});
			}
		});
		// If building the player fails, the error goes to gj.sc. The page, whose load began above,
		// stays without that chrome client.
		try {
			bofangqi bf = new bofangqi(lei, llqc.st, xdbq.st);
			llqc.st.setWebChromeClient(bf.getWebChromeClient());
		} catch (Throwable e) {
			gj.sc(e);
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		llq llqc = st.llq(R.id.llq1);
		llqc.csh();
		this.__layoutIsLoaded(activity, view);
	}

	/**
	 * lei and 类 both refer to this activity, so the anonymous classes above can pass it as a
	 * Context.
	 */
	public final llqjz lei = this;
	public final llqjz 类 = this;
}
