package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alvivia.bofangqi;

import i.app.iActivity;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.xdbj;

/**
 * The in-app browser: loads the address given as name1 (banner and shortcut links, a scanned
 * link, a post's attachment, an app file that is not an apk) in the WebView of the ysllq layout,
 * with bofangqi's full-screen video handling as ysllq has it.
 */
public class llqjz extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysllq);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", Integer.valueOf(1));

		llq llqc = st.llq(Integer.valueOf(R.id.llq1));
		xdbj xdbq = st.xdbj(Integer.valueOf(R.id.xdbj1));
		llqc.zrwz(sj.hqtz("name1"));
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
		llq llqc = st.llq(Integer.valueOf(R.id.llq1));
		llqc.csh();
		this.__layoutIsLoaded(activity, view);
	}

	public final llqjz lei = this;
	public final llqjz 类 = this;
}
