/*
 * Activity that loads the tcgmkm layout and prepares its llq1 WebView: st.llq(...).csh() runs
 * first, then a client is attached whose URL hook returns false for every address and whose
 * page-finished hook calls gj.sc.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;

public class tcgmkm extends iActivity {

	public final tcgmkm lei = this;
	public final tcgmkm 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcgmkm);
        _$_viewAutomaticSettingEvent();
    }
	
	private boolean handleShouldOverrideUrlLoading(WebView _webView, String _url) {
		return false;
	}
	
	private void handlePageFinished(WebView _webView, String _url) {
		gj.sc("加载完成");
	}
	
	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so this client
	 * already exists when the binding step attaches it.
	 */
	private onWebViewClient webViewClient = new onWebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView _webView, String _url) {
			return handleShouldOverrideUrlLoading(_webView, _url);
		}
		@Override
		public void onPageFinished(WebView _webView, String _url) {
			handlePageFinished(_webView, _url);
		}
	};

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// An exception from csh() is ignored, so the client is still attached and __layoutIsLoaded
		// still runs.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		((WebView) findViewById(activity, view, R.id.llq1)).setWebViewClient(webViewClient);
		__layoutIsLoaded(activity, view);
	}
}
