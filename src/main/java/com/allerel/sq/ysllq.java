/*
 * Opens a page in the llq1 web view whose address comes from the name1 and name2 extras read
 * through sj.hqtz. The view hook prepares llq1 and sets this class's client handlers. onCreate
 * then builds the URL from qjbl.ysurl, passes it to llqc.zrwz, and tries to give llqc.st the
 * WebChromeClient of a bofangqi built from lei and both views.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alvivia.bofangqi;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.xdbj;

public class ysllq extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ysllq);
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#00000000", 1);

		String videoid = sj.hqtz("name1");
		String type = sj.hqtz("name2");

		String url = qjbl.ysurl;

		llq llqc = st.llq(R.id.llq1);
		xdbj xdbq = st.xdbj(R.id.xdbj1);

		// When the zf.dy test for "1" holds and name1 is "42", url becomes qjbl.ysurl +
		// "index.php/vod/play/id/42/sid/1/nid/1.html". The "2" test gives the detail path, and if
		// neither test holds, url stays qjbl.ysurl.
		if(zf.dy(type, "1")){
			url = qjbl.ysurl + "index.php/vod/play/id/" + videoid + "/sid/1/nid/1.html";
			gj.sc(url);
		}
		else if(zf.dy(type, "2")){
			url = qjbl.ysurl + "index.php/vod/detail/id/" + videoid + ".html";
			gj.sc(url);
		}

		llqc.zrwz(url);
		llqc.csh();
		try{
			// lei already refers to this, because field initializers finish before onCreate. Any
			// Throwable from the bofangqi setup, Errors included, goes to gj.sc and onCreate
			// carries on.
			bofangqi bf = new bofangqi(lei, llqc.st, xdbq.st);
			if(!zf.dy(bf, null))
				llqc.st.setWebChromeClient(bf.getWebChromeClient());
		}
		catch(Throwable e){
			gj.sc(e);
		}
		xt.sbxm(false);
	}

	private onWebViewClient webViewClient = new onWebViewClient(){
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			return handleShouldOverrideUrlLoading(view, url);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon){
			handlePageStarted(view, url, favicon);
		}

	};

	private void handlePageStarted(WebView view, String url, Bitmap favicon){
		gj.sc("1234");
	}

	/**
	 * Always returns false, so this handler never claims a URL for itself.
	 */
	private boolean handleShouldOverrideUrlLoading(WebView view, String url){
		return false;
	}

	private onWebChromeClient webChromeClient = new onWebChromeClient(){
		public void onProgressChanged(WebView view, int newProgress){
			handleProgressChanged(view, newProgress);
		}

	};

	private void handleProgressChanged(WebView view, int newProgress){

	}


	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		// llqc.csh() runs here inside a try that discards any Exception, and again in onCreate
		// after the URL is set.
		try{
			llq llqc =st.llq(R.id.llq1);
			llqc.csh();
		}catch(Exception e){}
		WebView llq1 = (WebView)this.findViewById(activity, view, R.id.llq1);
		llq1.setWebChromeClient(this.webChromeClient);
		llq1.setWebViewClient(this.webViewClient);

		this.__layoutIsLoaded(activity, view);
	}

	public final ysllq lei = this;
	public final ysllq 类 = this;
}
