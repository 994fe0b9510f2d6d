/*
 * Couples a WebView with a separate container so that HTML5 video can play full screen.
 * getWebChromeClient first applies a fixed set of WebSettings, then returns an inner
 * WebChromeClient that the caller installs on the WebView. When the page asks for a custom view,
 * that client hides the WebView, moves the video view into the container and switches the activity
 * to landscape full screen; when the page leaves it, the steps run in reverse. The stored callback
 * is the state shared between the two events.
 */
package com.alvivia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class bofangqi {
	
	private WebView webView;
	private RelativeLayout videoContainer;
	/**
	 * Set when full screen starts; used to tell the page that its custom view was hidden.
	 */
	private WebChromeClient.CustomViewCallback mCallBack;
	private Activity activity;
	public bofangqi(Activity activity,WebView webView,RelativeLayout videoContainer) {
		this.webView=webView;
		this.videoContainer=videoContainer;
		this.activity=activity;
	}
	//全屏
	private void setFullScreen(){
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		activity.getWindow().getDecorView().setSystemUiVisibility(-1);
	}
	//恢复竖屏模式
	private void quitFullScreen(){
		// Clears FLAG_FULLSCREEN by editing the window attributes directly, undoing the setFlags
		// call made on entry.
		final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
		attrs.flags &=(~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.getWindow().setAttributes(attrs);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}
	public WebChromeClient getWebChromeClient() {
		WebSettings websetting=webView.getSettings();
		
		// Mixed-content mode exists only from Lollipop on, so older versions skip it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					//兼容混合模式（Https里面的Http图片和音视频照常加载，Http脚本不加载）
			websetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

	     //设置WebView是否允许访问文件
		websetting.setAllowFileAccess(true); 
		//设置WebView是否支持JavaScript
		websetting.setJavaScriptEnabled(true);

		
		//设置是否开启数据库存储
		websetting.setDatabaseEnabled(true);
		String databasePath = activity.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath();
		//设置数据库存储路径
		websetting.setDatabasePath(databasePath);

		//开启 DOM storage
		websetting.setDomStorageEnabled(true);
		
		// 开启地理定位  
		websetting.setGeolocationEnabled(true);  

		//启用轻触交互
		websetting.setLightTouchEnabled(true);
		//缓存模式：LOAD_DEFAULT，根据cache-control决定是否从网络上取数据
		websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		//加载插件
		websetting.setPluginState(WebSettings.PluginState.ON);
		//设置是否支持变焦
		websetting.setSupportZoom(true);
		// 设置内置的缩放控件。若为false，则该WebView不可缩放
		
		websetting.setBuiltInZoomControls(true); 
		websetting.setUseWideViewPort(true);            //这个很关键
		websetting.setLoadWithOverviewMode(true);   // 这个很关键
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					//若资源没有被存储在本应用程序就会引发安全问题，因此一般设置setAllowFileAccessFromFileURLs和setAllowUniversalAccessFromFileURLs为false。
			websetting.setAllowUniversalAccessFromFileURLs(false);
			websetting.setAllowFileAccessFromFileURLs(false);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		//移除系统注入的JavaScript接口
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		//WebViewClient的设置和处理
		WebViewClient webviewclient=webView.getWebViewClient();
		webView.setWebViewClient(webviewclient);
		
		// The settings above are applied on every call; the returned client has no effect until
		// the caller passes it to setWebChromeClient.
		return new mywebclient();
		
	}
	public class mywebclient extends WebChromeClient{
		//进入全屏播放
		@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// The WebView is hidden and the container shown before the video view is attached,
				// so the video takes the screen.
				webView.setVisibility(View.GONE);
				videoContainer.setVisibility(View.VISIBLE);
				setFullScreen();
				videoContainer.addView(view);
				mCallBack=callback;
				super.onShowCustomView(view, callback);
			}
			//退出全屏播放,回调 时调用
			@Override
			public void onHideCustomView() {
				// Guards the case where a hide arrives before any show has stored a callback.
				if (mCallBack != null) {
					mCallBack.onCustomViewHidden();
				}
				quitFullScreen();
				webView.setVisibility(View.VISIBLE);
				// Removing all views drops the video view added on entry, leaving the container
				// empty for the next show.
				videoContainer.removeAllViews();
				videoContainer.setVisibility(View.GONE);
				super.onHideCustomView();
			}
		}



}
