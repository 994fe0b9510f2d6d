/*
 * Settings screen: on creation it loads the setup layout, attaches its click handlers and shows
 * the CacheDataManager cache size in wb8. Each listener field only forwards to a private handler,
 * so behaviour changes belong in the handlers. The update check and tcdl pass a Thread to gj.xc
 * and post any UI work back through gj.jmxc Runnables, so neither thread touches views directly.
 * Account, logout and update all read global qjbl fields, and tcdl is the one path here that
 * writes them.
 */
package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class setup extends iActivity {

	/**
	 * The binding method attaches these fields as follows: back to tx1, account to xdbj2, update
	 * to xdbj3, xdbj8 and the kp7 card to kthy, cache to xdbj7, and logout to xdbj6.
	 */
	private View.OnClickListener logoutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onLogoutClick(v);
		}
	};

	private View.OnClickListener clearCacheClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onClearCacheClick(v);
		}
	};

	private View.OnClickListener kp7ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onKp7Click(v);
		}
	};

	private View.OnClickListener xdbj8ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onXdbj8Click(v);
		}
	};

	private View.OnClickListener updateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onUpdateClick(v);
		}
	};

	private View.OnClickListener accountClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onAccountClick(v);
		}
	};

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};

	/**
	 * lei and 类 both hold this, so anonymous inner classes such as the update thread can name the
	 * activity, as View.inflate(lei, ...) does.
	 */
	public final setup lei = this;
	public final setup 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup);
        // Binding must follow setContentView because it looks up tx1, xdbj2 and the other ids in
        // this layout; a lookup that yields null passes the cast but makes setOnClickListener
        // throw.
        _$_viewAutomaticSettingEvent();
    	xt.pm().ztl(true);
    	xt.pm().ztl("#ffffff", 1);
		try{
            // Any failure while measuring or showing the size is swallowed, so the screen still
            // opens and wb8 keeps its layout text.
            String totalCache = CacheDataManager.getTotalCacheSize(this);
    	    st.wb(R.id.wb8).zf(totalCache);
        }catch (Throwable t){};
	}
	
	//退出登录
	public void tcdl(){
		// 开启线程
		gj.xc(new Thread(){
			public void run(){
				// This check runs on the worker thread; when it holds, only the not-logged-in
				// message is posted and no file or field is touched.
				if(zf.dy(qjbl.usertoken ,"")){
					// 主线程内显示信息
				    gj.jmxc(new Runnable(){
					    public void run(){
							gj.ts("你还没有登录");
						}
					});
				}else{	
					// Logout clears the saved file, userid and token together. Both become empty,
					// the logged-out values every screen's checks compare against.
					wj.sc("%.user/userlogo.txt");		 
					qjbl.userid="";
					qjbl.usertoken="";
				// 主线程内显示信息
				gj.jmxc(new Runnable(){
					public void run(){
				    gj.ts("成功退出登录");
					}
				});
			   }
		   }
        });
	}
	
	// 返回
	private void onBackClick(View _v) {
		gj.gb();
	}
	
	// 未登录时跳转登录，否则打开资料页
	private void onAccountClick(View _v) {
		// Uses the same token test as tcdl: the first branch opens the zhdl page, otherwise zlgx
		// opens with qjbl.usertx under the key name1.
		if(zf.dy(qjbl.usertoken,"")){
			 gj.tz(zhdl.class);
		}else{
			 gj.tz("zlgx",new String[]{"name1"},new Object[]{qjbl.usertx});
		}
	}
	
	/**
	 * Whether gxbb is a newer version than dqbbh. Versions compare part by part as whole numbers, so
	 * "1.10" ranks above "1.9"; a missing part counts as 0. A non-numeric part throws
	 * NumberFormatException on the caller's thread. home's start-up update check uses it too.
	 */
	public static boolean sfxbb(String dqbbh, String gxbb){
		String[] dqbf=dqbbh.split("\\."),gxbf=gxbb.split("\\.");
		int bj=0;
		// The loop stops at the first part that differs, so later parts are never parsed. Example:
		// dqbbh "1.2.x" and gxbb "1.3" compare 2 with 3 at i=1, so bj=-1 and the result is true,
		// while "x" never reaches parseInt. "2.0" against "2" compares 0 with a padded 0 and
		// returns false.
		for(int i=0;bj==0&&i<Math.max(dqbf.length,gxbf.length);i++)
			bj=Integer.compare(i<dqbf.length?Integer.parseInt(dqbf[i]):0,i<gxbf.length?Integer.parseInt(gxbf[i]):0);
		return bj<0;
	}

	private void onUpdateClick(final View _v) {
		// Inflated on the main thread before the worker starts and captured as final so the
		// Runnable posted later can fill and show it; this happens on every click, even when no
		// update is found.
		final View dialogView = View.inflate(lei, R.layout.gxtc, null);
		gj.xc(new Thread() {
            public void run(){
				String deviceId = xt.sbxx().id();
			    String data = wl.hq(qjbl.mka+"api/get_app_update_records", new String[]{
					//传递参数
 				    "appid="+qjbl.appid,"limit=1","page=1"		
 			    }, "utf-8", deviceId, true);
 			    String jsons=null;
			    try{
                    // A decryption exception is swallowed and leaves jsons null, which leads to
                    // the connection-failure branch.
                    jsons=aes.Decrypt(data,qjbl.aejm);
                }catch(Exception e){}
				if(zf.dy(jsons, null)){
					gj.jmxc(new Runnable(){
						public void run(){
							gj.ts("连接失败，联系管理员");
						}
					});
			    }else{
					zf.json jxs=zf.json(jsons);
					JSONObject kms=jxs.dx(jxs.dxlb(jxs.hq(jxs.json,"data"),"list"),0);
					final Object gxbb=jxs.hq(kms,"update_version");
					final Object gxurl=jxs.hq(kms,"update_url");
					final Object gxnr=jxs.hq(kms,"update_content");
					// If hq returns null, String.valueOf yields the text "null"; for gxbb that
					// text then reaches Integer.parseInt in sfxbb and throws on this worker
					// thread.
					final String gxtime=String.valueOf(jxs.hq(kms,"create_time"));
					if(sfxbb(qjbl.dqbbh,String.valueOf(gxbb))){
					    gj.jmxc(new Runnable(){
						    public void run(){
								final AlertDialog tc=st.tc(null,dialogView);
								// A ColorDrawable built without a colour is transparent, so only
								// the gxtc layout's own background shows.
								ColorDrawable colorDrawable = new ColorDrawable(); 
								tc.getWindow().setBackgroundDrawable(colorDrawable);
								// Touching outside doesn't close the dialog, but the back key can;
								// wb3 also dismisses it, while wb4 passes gxurl to wl.fw and
								// leaves it open.
								tc.setCanceledOnTouchOutside(false);
								tc.setCancelable(true);
								st.wb(dialogView, R.id.wb2).zf(gxnr);
								st.wb(dialogView, R.id.wb5).zf(gxtime);
								st.wb(dialogView, R.id.wb3).sj.dj(new View.OnClickListener(){
									public void onClick(View v){
								        tc.dismiss();
									}
								});
								st.wb(dialogView, R.id.wb4).sj.dj(new View.OnClickListener(){
									public void onClick(View v){
								        wl.fw(gxurl);
									}
								});
							}
						});
				    }else{
						gj.jmxc(new Runnable(){
							public void run(){
								gj.ts("已经是最新版本啦！");
							}
						});
				    }
				}
            }
        });
	}
	
	/**
	 * xdbj8 and the kp7 card both open kthy, so changing that destination means editing both
	 * handlers.
	 */
	private void onXdbj8Click(View _v) {
		gj.tz(kthy.class);
	}
	
	private void onKp7Click(View _v) {
		gj.tz(kthy.class);
	}
	
	private void onClearCacheClick(View _v) {
		// The success message follows clearAllCache directly, so an exception there skips both the
		// message and the size refresh; the refresh reuses onCreate's swallow-all guard.
		CacheDataManager.clearAllCache(this);
		gj.ts("清理成功",0);
		try{
            String totalCache = CacheDataManager.getTotalCacheSize(this);
    	    st.wb(R.id.wb8).zf(totalCache);
        }catch (Throwable t){};
	}
	
	private void onLogoutClick(final View _v) {
		MessageDialog dialog=new MessageDialog("退出登录","哦！你真的要退出登录吗？","确定","取消").setOkButton(new OnDialogButtonClickListener<MessageDialog>(){
            
                @Override
                public boolean onClick(final MessageDialog baseDialog, final View v)
                {
                    gj.sc("0");
                    return false;
                }
            }).setOkButton(new OnDialogButtonClickListener<MessageDialog>(){
			    @Override
			    public boolean onClick(final MessageDialog baseDialog, final View v){
				    gj.sc("1");
				    return false;
			    }}).setOkButton(new OnDialogButtonClickListener<MessageDialog>(){
		            @Override
				    public boolean onClick(final MessageDialog baseDialog, final View v){
						  gj.sc("2");
						  tcdl();
						  return false;
					}
             });
        dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
        dialog.show();
        
    }

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	// 绑定布局内各控件的点击事件
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj2)).setOnClickListener(accountClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj3)).setOnClickListener(updateClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj8)).setOnClickListener(xdbj8ClickListener);
		((CardView) findViewById(activity, view, R.id.kp7)).setOnClickListener(kp7ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj7)).setOnClickListener(clearCacheClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj6)).setOnClickListener(logoutClickListener);
		__layoutIsLoaded(activity, view);
	}
	
}
