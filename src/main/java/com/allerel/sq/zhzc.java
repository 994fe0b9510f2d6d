/*
 * Drives a sign-up screen: the method at 213 attaches five click listeners, and each one forwards
 * to a private handler. The send-code and register handlers read the form fields and do their
 * network work inside the Thread given to gj.xc. Each reply goes through aes.Decrypt with
 * qjbl.aejm, and the "msg" value of the parsed JSON picks the tip dialog. A decryption exception
 * turns the reply into null, which leads to the "connection failed" branch. The password toggle
 * flips the status field and swaps both the field's transformation and the eye icon.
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
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class zhzc extends iActivity {
	/**
	 * Each listener field only forwards to its private handler, and none is active until the
	 * method at 213 attaches it.
	 */
	private View.OnClickListener onImageBackClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onImageBackClick(v);
		}
	};
	private View.OnClickListener onTextBackClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onTextBackClick(v);
		}
	};
	private View.OnClickListener onPasswordVisibilityClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onPasswordVisibilityClick(v);
		}
	};
	private View.OnClickListener onSendCodeClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onSendCodeClick(v);
		}
	};
	private View.OnClickListener onRegisterClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onRegisterClick(v);
		}
	};


	public final zhzc lei=this;
	public final zhzc 类=this;
	/**
	 * Starts false, and each tap on tx6 flips it; true means bjk4 was last given
	 * PasswordTransformationMethod.
	 */
	public boolean status;


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.zhzc);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
	}

	private void onImageBackClick(View v) {
		gj.gb();
	}
	
	private void onSendCodeClick(final View v) {
		WaitDialog.show("获取中...");
		gj.xc(new Thread() {
			@Override
			public void run() {
				String email = st.bjk(R.id.bjk2).zf();
				
				String device = xt.sbxx().id();
				
				if(!zf.cz(email,"@")){
					email=email+"@qq.com";
				}
				String[] param={
					"appid="+qjbl.appid,
					"email="+email,
					"type=1"
				};
				String htm=wl.hq(qjbl.mka+"api/get_email_verification_code",param,"utf-8",device,true);
				try {
					// A decryption exception is passed to gj.sc and htm is set to null, so the
					// check below treats it like a failed request.
					htm = aes.Decrypt(htm, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
					htm = null;
				}
				gj.sc(htm);
				if(zf.dy(htm,null)){
					gj.jmxc(new Runnable() {
							
						@Override
						public void run() {
							gj.ts("连接失败，联系管理员");
							WaitDialog.dismiss();
						}
					});
				}else{
					zf.json json=zf.json(htm);
					Object msg= json.hq(json.json, "msg");
					// yzmwb is final so the Runnables in the loop can capture it; wb4 is also the
					// view the send-code listener is attached to, so the countdown shows on the
					// view that was tapped.
					final wb yzmwb = st.wb(R.id.wb4);
					if(zf.dy(msg,"发送成功")){
						TipDialog.show("获取成功",WaitDialog.TYPE.SUCCESS);
						// Counts the shared qjbl.djs down from 60 on each request. The
						// label shows the value of qjbl.djs when the posted Runnable runs, not
						// when it was posted.
						qjbl.djs = 60;
						// Runs sixty passes, each decrementing, queuing a label update and calling
						// gj.zt(1000); the loop leaves qjbl.djs at 0, and the first text set reads
						// at most 59.
						while (qjbl.djs > 0) {
							qjbl.djs--;
							gj.jmxc(new Runnable() {
									
								@Override
								public void run() {
									yzmwb.zf("重新获取（" + qjbl.djs + "s)");
								}
							});
							gj.zt(1000);
						}
					}else{
						TipDialog.show(msg+"",WaitDialog.TYPE.ERROR);
					}
				}
				
			}
		});
	}

	private void onPasswordVisibilityClick(View v) {
		EditText bjk4=(EditText) findViewById(R.id.bjk4);
		// From the default false, the first tap applies PasswordTransformationMethod and sets
		// status to true; the next tap applies HideReturnsTransformationMethod and sets it back to
		// false.
		if (status) { // 显示密码
				bjk4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				status=false;
		} else { // 隐藏密码
				bjk4.setTransformationMethod(PasswordTransformationMethod.getInstance());
				status=true;
		}
		// Moves the cursor after the last character once the transformation has changed.
		bjk4.setSelection(bjk4.getText().toString().length());
		// The icon follows the new status: open.png after HideReturnsTransformationMethod is
		// applied, close.png after PasswordTransformationMethod.
		if(!status){
			st.tx(R.id.tx6).tx("@tubiao/open.png");
		}else{
			st.tx(R.id.tx6).tx("@tubiao/close.png");
		}
		
	}

	private void onTextBackClick(View v) {
		gj.gb();
		
	}

	private void onRegisterClick(final View v) {
		WaitDialog.show("注册中...");
		gj.xc(new Thread() {
			@Override
			public void run() {
				String username = st.bjk(R.id.bjk1).zf();
				String email = st.bjk(R.id.bjk2).zf();
				String emailCode = st.bjk(R.id.bjk3).zf();
				String password = st.bjk(R.id.bjk4).zf();
				
				String device = xt.sbxx().id();
				
				if(!zf.cz(email,"@")){
					email=email+"@qq.com";
				}
				// Unlike the code request, which sends type=1, this one puts the device id in the
				// parameters as well as passing it to wl.hq.
				String[] param={
					"username="+username,
					"password="+password,
					"appid="+qjbl.appid,
					"email="+email,
					"captcha="+emailCode,
					"device="+device
				};
				String htm=wl.hq(qjbl.mka+"api/register", param, "utf-8", device, true);
				try {
					htm = aes.Decrypt(htm, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
					htm = null;
				}
				gj.sc(htm);
				if(zf.dy(htm,null)){
					gj.jmxc(new Runnable() {
							
						@Override
						public void run() {
							gj.ts("连接失败，联系管理员");
							WaitDialog.dismiss();
						}
					});
				}else{
					zf.json json=zf.json(htm);
					Object msg= json.hq(json.json, "msg");
					// Success is judged by zf.cz with "成功", whereas the send-code handler uses
					// zf.dy with "发送成功"; either way msg is shown as the dialog text.
					if(zf.cz(msg,"成功")){
						TipDialog.show(msg+"",WaitDialog.TYPE.SUCCESS);
						// gj.zt(1200) runs between the tip and gj.gb(); gj.gb() is reached only on
						// success, and on failure the handler ends after the error tip.
						gj.zt(1200);
						gj.gb();
					}else{
						TipDialog.show(msg+"",WaitDialog.TYPE.ERROR);
					}
				}
			}
		});
	}
	
	/**
	 * Passes this and a null parent view, so every lookup in the method at 213 goes through this
	 * activity.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity ownerActivity, View parentView) {
		((ImageView)findViewById(ownerActivity,parentView,R.id.tx1)).setOnClickListener(onImageBackClickListener);
		((TextView)findViewById(ownerActivity,parentView,R.id.wb4)).setOnClickListener(onSendCodeClickListener);
		((ImageView)findViewById(ownerActivity,parentView,R.id.tx6)).setOnClickListener(onPasswordVisibilityClickListener);
		((TextView)findViewById(ownerActivity,parentView,R.id.wb2)).setOnClickListener(onTextBackClickListener);
		((TextView)findViewById(ownerActivity,parentView,R.id.wb3)).setOnClickListener(onRegisterClickListener);
		// Called only after all five listeners are attached.
		__layoutIsLoaded(ownerActivity,parentView);
	}

}
