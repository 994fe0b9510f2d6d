/*
 * Password recovery screen in two steps, each run on a worker thread. The wb4 button sends the
 * username with type=2 to "api/get_email_verification_code". The wb3 button then sends the
 * username, the code from bjk3 and the new password from bjk4 with type=1 to
 * "api/retrieve_password". Each reply goes through aes.Decrypt with qjbl.aejm, and its "msg" is
 * tested with zf.cz against "成功". The status field drives the show/hide toggle for bjk4, as on the
 * login screen.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

public  class zhwj extends iActivity{
	
	/**
	 * Starts false, so the first tap on tx6 masks bjk4.
	 */
	public boolean status;
	/**
	 * Forwarders only; _$_viewAutomaticSettingEvent attaches them to tx1, wb4, tx6, wb2 and wb3.
	 */
	private View.OnClickListener 事件1 = new View.OnClickListener(){public void onClick(View v){onBackClick(v);}};
	private View.OnClickListener 事件11 = new View.OnClickListener(){public void onClick(View v){onTx6Click(v);}};
	private View.OnClickListener 事件12 = new View.OnClickListener(){public void onClick(View v){onWb2Click(v);}};
	private View.OnClickListener 事件13 = new View.OnClickListener(){public void onClick(View v){onWb4Click(v);}};
	private View.OnClickListener 事件5 = new View.OnClickListener(){public void onClick(View v){onKp4Click(v);}};
	public final zhwj lei = this;
	public final zhwj 类 = this;
	

	//region 以下为模拟Activity.java语法添加的方法。
	/**
	 * Called when the activity is first created. This is where you should do
	 * all of your normal static set up: create views, bind data to lists, and
	 * so on. This method is passed a Bundle object containing the activity's
	 * previous state, if that state was captured. Always followed by onStart().
	 *
	 * @param savedInstanceState 保存了应用程序先前状态的Bundle对象
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhwj);
		// Must run after setContentView so that the ids resolve in the inflated layout.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
	}
	//endregion
	
	private void onBackClick(View v){
        gj.gb();
	}
	
	private void onWb4Click(View v){
		WaitDialog.show("获取中...");
		gj.xc(new Thread(){public void run(){
			String username=st.bjk(R.id.bjk1).zf();

			String uuid=xt.sbxx().id();
			// No device field is sent here, but uuid is still passed to wl.hq.
			String [] params={"appid="+qjbl.appid,"username="+username,"type=2"};
			String res=wl.hq(qjbl.mka+"api/get_email_verification_code",params,"utf-8",uuid,true);
			String decrRes = null;
			try {
				decrRes = aes.Decrypt(res,qjbl.aejm);
			} catch (Exception e) {
				gj.sc(e);
			}
			gj.sc(decrRes);
			// A null decrRes, including when Decrypt throws, shows the message and closes the wait
			// dialog.
			if(zf.dy(decrRes,null)){
				gj.jmxc(new Runnable(){
					public void run(){
						gj.ts("连接失败，联系管理员");
						WaitDialog.dismiss();
					}
				});
			}else {
				zf.json json = zf.json(decrRes);
				// msg is never reassigned, so it is effectively final and the Runnable below can
				// capture it.
				Object msg = json.hq(json.json, "msg");
				gj.jmxc(new Runnable() {
					public void run() {
						gj.ts(msg);
						if (zf.cz(msg, "成功")) {
							// After a successful request the button is relabelled "重新获取" and stays
							// bound to this handler, so it can be tapped again.
							st.wb(R.id.wb4).zf("重新获取");
							TipDialog.show("获取成功",WaitDialog.TYPE.SUCCESS);
						} else {
							TipDialog.show(msg + "",WaitDialog.TYPE.ERROR);
						}
					}
				});
			}
		}});

	}

	/**
	 * Same toggle as the login screen, applied to bjk4 and its tx6 icon.
	 */
	private void onTx6Click(View v){
		EditText id4= (EditText) findViewById(R.id.bjk4) ;
		if(status){
			id4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			status=false;
		}else{
			id4.setTransformationMethod(PasswordTransformationMethod.getInstance());
			status=true;
		}
		id4.setSelection(id4.getText().toString().length());//带动光标移动
		tx id6=st.tx(R.id.tx6);
		if(!status){
			id6.tx("@tubiao/open.png");
		}else{
			id6.tx("@tubiao/close.png");
		}

	}
	
	private void onWb2Click(View v){
        gj.gb();
	}
	
	private void onKp4Click(View v){
		WaitDialog.show("请稍等...");
		gj.xc(new Thread(){public void run(){
			String username=st.bjk(R.id.bjk1).zf();
			// The code typed in bjk3 is sent as the "captcha" field.
			String code=st.bjk(R.id.bjk3).zf();
			String password=st.bjk(R.id.bjk4).zf();
			String uuid=xt.sbxx().id();
			String [] params={"username="+username,"password="+password, "appid="+qjbl.appid,"captcha="+code,"type=1"};
			String res=wl.hq(qjbl.mka+"api/retrieve_password",params,"utf-8",uuid,true);
			String decrRes = null;
			try {
				decrRes = aes.Decrypt(res,qjbl.aejm);
			} catch (Exception e) {
				gj.sc(e);
			}
			gj.sc(decrRes);
			if(zf.dy(decrRes,null)){
				gj.jmxc(new Runnable(){
					public void run(){
						gj.ts("连接失败，联系管理员");
						WaitDialog.dismiss();
					}
				});
			}else{
				zf.json json=zf.json(decrRes);
				Object msg=json.hq(json.json,"msg");
				// On success the tip is shown and gj.zt receives 1200 before gj.gb.
				if(zf.cz(msg,"成功")){
					TipDialog.show("找回成功",WaitDialog.TYPE.SUCCESS);
					gj.zt(1200);
					gj.gb();
				}else{
					TipDialog.show(msg+"",WaitDialog.TYPE.ERROR);
				}
			}
		}});
	}
	
	//region 以下为模拟Activity.java界面扫描
	/**
	 * setting viewAutomatic
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * setting viewAutomatic
	 *
	 * @param view view 需要扫描的布局
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(事件1);
		((TextView) findViewById(activity, view, R.id.wb4)).setOnClickListener(事件13);
		((ImageView) findViewById(activity, view, R.id.tx6)).setOnClickListener(事件11);
		((TextView) findViewById(activity, view, R.id.wb2)).setOnClickListener(事件12);
		((TextView) findViewById(activity, view, R.id.wb3)).setOnClickListener(事件5);
        // Runs only after all five listeners are bound.
        __layoutIsLoaded(activity, view);
	}
	//endregion
}
