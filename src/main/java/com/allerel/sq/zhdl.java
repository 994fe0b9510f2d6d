/*
 * Login screen with two routes that both end by storing the user's id and token. A button press
 * sends the typed username and password to "api/login" on a worker thread. The third-party button
 * starts an external activity with request code 10086, and onActivityResult forwards its openid
 * and access_token to "api/qq_login". Both replies go through aes.Decrypt with qjbl.aejm and are
 * read as JSON with "msg" and "data" fields. On success, "userid|usertoken" goes through
 * aes.Encrypt and is written to "%.user/userlogo.txt".
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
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
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public  class zhdl extends iActivity{
	
	public int mmkg = 0;
	/**
	 * Set in onCreate from R.id.bjk2, the password field that onWbClick1 also reads.
	 */
	public bjk bjk2 = null;
	/**
	 * Each listener only forwards to a private handler; _$_viewAutomaticSettingEvent attaches them
	 * to views by id.
	 */
	private View.OnClickListener 事件1 = new View.OnClickListener(){public void onClick(View v){onTxClick(v);}};
	private View.OnClickListener 事件2 = new View.OnClickListener(){public void onClick(View v){onTxs(v);}};
	private View.OnClickListener 事件4 = new View.OnClickListener(){public void onClick(View v){onWbClick1(v);}};
	private View.OnClickListener 事件5 = new View.OnClickListener(){public void onClick(View v){onWbClick(v);}};
	private View.OnClickListener 事件6 = new View.OnClickListener(){public void onClick(View v){onZjxClick(v);}};
	private View.OnClickListener 事件7 = new View.OnClickListener(){public void onClick(View v){onKpClick(v);}};
	/**
	 * Starts false, so the first toggle in onTxs masks the password and sets this to true.
	 */
	public boolean status;
	/**
	 * lei and 类 both hold this same instance.
	 */
	public final zhdl lei = this;
	public final zhdl 类 = this;
	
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
		setContentView(R.layout.zhdl);
		// Must follow setContentView, because the listener binding looks views up in the inflated
		// layout.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
		bjk2 = st.bjk(R.id.bjk2);
	}
	
	@Override
	public void onActivityResult(int which, int result, Intent data) {
		super.onActivityResult(which, result, data);
		
		// Taken when zf.dy(data, null) holds; the else branch then reads data's extras.
		if (zf.dy(data,null)) {

			gj.ts("取消登录");

			return;
		} else {
			// The "key_response" extra is handed to zf.json, and its json field is the JSONObject
			// from which hq reads openid and access_token.
			String msg = data.getExtras().getString("key_response");
			Object openid= null,access_token=null;

			zf.json json=zf.json(msg);
			JSONObject json_obj=json.json;

			//获取 openid
			openid= json.hq(json_obj,"openid");

			gj.sc(openid);

			access_token= json.hq(json_obj,"access_token");

			// openid and access_token are reassigned above, so they are not effectively final;
			// these final copies let the anonymous Thread capture them.
			final Object finalOpenid = openid;
			final Object finalAccess_token = access_token;
			WaitDialog.show("请稍等...");
			gj.xc(new Thread(){public void run(){
				String uuid=xt.sbxx().id();
				// uuid is sent both as the "device" field and as a separate argument to wl.hq;
				// "state=1" is a fixed value.
				String [] params={"openid="+ finalOpenid,"access_token="+ finalAccess_token,"appid="+qjbl.appid,"device="+uuid,"qq_appid=YOUR_QQ_APP_ID","state=1"};
				String res=wl.hq(qjbl.mka+"api/qq_login",params,"utf-8",uuid,true);
				String decrRes = null;
				try {
					// If Decrypt throws, decrRes stays null and the "登录失败" branch below runs.
					decrRes = aes.Decrypt(res,qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				if(zf.dy(decrRes,null)){
					TipDialog.show("登录失败", WaitDialog.TYPE.WARNING);
				}else{
					zf.json json=zf.json(decrRes);
					JSONObject json_obj=json.json;
					Object msg=json.hq(json_obj,"msg");
					Object data=json.hq(json_obj,"data");
					// userid and usertoken are assigned before msg is checked, so a failed reply
					// also overwrites them.
					qjbl.userid= json.hq(data,"id")+"";
					qjbl.usertoken= json.hq(data,"usertoken")+"";
					if(zf.cz(msg,"登录成功")){
						// For example, userid "12" and usertoken "abc" give "12|abc" before
						// encryption.
						String jhm=qjbl.userid+"|"+ qjbl.usertoken;
						String encryptedLogin = null;
						try {
							encryptedLogin= aes.Encrypt(jhm, qjbl.aejm);
						} catch (Exception e) {
							gj.sc(e);
						}
						// If Encrypt threw, encryptedLogin is still null when it is passed here.
						wj.xrwb("%.user/userlogo.txt",encryptedLogin,"utf-8");
						TipDialog.show("登录成功", WaitDialog.TYPE.SUCCESS);
						gj.zt(1000);
						gj.gb();
					}else{
						TipDialog.show(msg+"",WaitDialog.TYPE.ERROR);
					}
				}
			}});
		}
	}
	//endregion
	
	private void onTxClick(View v){
        gj.gb();
	}
	
	/**
	 * Flips status and the masking together. Starting from status false, the field becomes masked,
	 * status becomes true, and the icon becomes close.png.
	 */
	private void onTxs(View v){
		EditText id2 = (EditText) findViewById(R.id.bjk2) ;
		if(status){
			id2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			status=false;
		}else{
			id2.setTransformationMethod(PasswordTransformationMethod.getInstance());
			status=true;
		}
		// Changing the transformation method resets the cursor, so it is moved back to the end;
		// for "abc" the selection is 3.
		id2.setSelection(id2.getText().toString().length());//带动光标移动
		tx id4=st.tx(R.id.tx4);
		// The icon is chosen from status after the flip: open.png when the text is visible,
		// close.png when it is masked.
		if(!status){
			id4.tx("@tubiao/open.png");
		}else{
			id4.tx("@tubiao/close.png");
		}
	}
	
	private void onWbClick(View v){

		gj.tz(zhzc.class);
	}
	
	private void onZjxClick(View v){
		gj.tz(zhwj.class);
	}
	
	/**
	 * Builds the login request for an external activity. The reply comes back through
	 * onActivityResult, which reads the "key_response" extra.
	 */
	private void onKpClick(View v){

		Bundle bundle=new Bundle();
		Bundle bundle1 = new Bundle();
		// Device model, the SDK level as a string, and the release version are sent inside
		// key_params.
		String status_machine = android.os.Build.MODEL; // 手机型号
		String status_version = android.os.Build.VERSION.SDK; // Android SDK版本
		String status_os = android.os.Build.VERSION.RELEASE; // Android系统版本号
		//设置权限
		bundle1.putString("scope", "all");
		//设置自己申请的客户端key
		bundle1.putString("client_id", "YOUR_QQ_APP_ID");

		bundle1.putString("status_os", status_os); // android版本号
		bundle1.putString("format", "json");
		bundle1.putString("need_pay", "1");
		bundle1.putString("pf", "openmobile_android");
		bundle1.putString("status_machine", status_machine);
		bundle1.putString("status_version", status_version);// android版本
		bundle1.putString("sdkv", "3.3.0.lite");
		bundle1.putString("sdkp", "a");
		bundle1.putString("oauth_app_name", "热心社区");
		// The parameters are nested under "key_params", while the action, app id and request code
		// "11101" sit at the top level.
		bundle.putBundle("key_params", bundle1);
		bundle.putString("key_action", "action_login");
		bundle.putString("appeid", "YOUR_QQ_APP_ID");
		bundle.putString("key_request_code", "11101");

		Intent boxIntent = new Intent();
		// An explicit component; if that activity is not on the device, startActivityForResult
		// throws ActivityNotFoundException, which is not caught here.
		ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
		boxIntent.setComponent(componentName);
		boxIntent.putExtras(bundle);
		startActivityForResult(boxIntent, 10086);
	}
	
	/**
	 * Reads both fields inside the worker thread, then follows the same decrypt, parse and store
	 * sequence as onActivityResult.
	 */
	private void onWbClick1(View v){
		//登录
		WaitDialog.show("登录中…");
		gj.xc(new Thread(){public void run(){
			String username=st.bjk(R.id.bjk1).zf();
			String password=st.bjk(R.id.bjk2).zf();
			String uuid=xt.sbxx().id();
			String [] params={"username="+username,"password="+password,"appid="+qjbl.appid,"device="+uuid};
			String res=wl.hq(qjbl.mka+"api/login",params,"utf-8",uuid,true);
			String decrRes = null;
			try {
				decrRes = aes.Decrypt(res,qjbl.aejm);
			} catch (Exception e) {
				gj.sc(e);
			}
			gj.sc(uuid);
			// A null decrRes, whether from Decrypt throwing or from the reply, shows the message
			// and closes the wait dialog through gj.jmxc.
			if(zf.dy(decrRes,null)){
				gj.jmxc(new Runnable(){
					public void run(){
						gj.ts("连接失败，联系管理员");
						WaitDialog.dismiss();
					}
				});
			}else{
				zf.json json=zf.json(decrRes);
				JSONObject json_obj=json.json;
				Object msg=json.hq(json_obj,"msg");
				Object data=json.hq(json_obj,"data");
				qjbl.userid= json.hq(data,"id")+"";
				qjbl.usertoken= json.hq(data,"usertoken")+"";
				// Unlike onActivityResult, this success test uses zf.dy rather than zf.cz against
				// "登录成功".
				if(zf.dy(msg,"登录成功")){
					//登录状态记住
					TipDialog.show("登录成功", WaitDialog.TYPE.SUCCESS);
					String jhm=qjbl.userid+"|"+ qjbl.usertoken;
					String encryptedLogin = null;
					try {
						encryptedLogin= aes.Encrypt(jhm, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					wj.xrwb("%.user/userlogo.txt",encryptedLogin,"utf-8");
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
		// Passes a null view, so each id lookup goes through this activity.
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * setting viewAutomatic
	 *
	 * @param view view 需要扫描的布局
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(事件1);//设置返回
		((ImageView) findViewById(activity, view, R.id.tx4)).setOnClickListener(事件2);//设置可见性
		((TextView) findViewById(activity, view, R.id.wb4)).setOnClickListener(事件5);//设置注册按钮
		((TextView) findViewById(activity, view, R.id.wb3)).setOnClickListener(事件4);//设置登录按钮
		((ImageView) findViewById(activity, view, R.id.tx5)).setOnClickListener(事件7);//设置qq登录
		((TextView) findViewById(activity, view, R.id.wb5)).setOnClickListener(事件6);//设置忘记密码
        // Called only after every listener is attached.
        __layoutIsLoaded(activity, view);
	}
	//endregion
}
