/*
 * Loads the profile of the user named by qjbl.usertoken into an edit screen and sends changes
 * back. onCreate hands a Thread to gj.xc. That thread calls the get_user_other_information API and
 * decrypts the reply with qjbl.aejm. It then fills the avatar, nickname, signature, sex, QQ and
 * email views. The email and sex fields carry state between handlers: email keeps the address
 * loaded from the server so the email watcher can tell a new one, and sex keeps the "0"/"1" code
 * that save sends. A new email is confirmed by asking for a code and typing it, which calls
 * modify_user_email; the other fields go through modify_user_information.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.zf;

public class zlgx extends iActivity{
	/**
	 * Address as loaded from the server, or "" when the reply had none; the email watcher compares
	 * the box against it to decide whether to show the code section.
	 */
	public String email = null;//邮箱
	public String qq = null;//QQ
	/**
	 * Code sent by save: "0" when the box shows 男, "1" otherwise; the load worker sets it and the
	 * sex click toggles it.
	 */
	public String sex = "0";//性别
	/**
	 * Value of the "name1" extra, passed back unchanged as "name2" when the avatar picker is
	 * opened.
	 */
	public Object txhlj = null;//头像路径
	/**
	 * Value of the "name2" extra, passed back as "name2" when the background picker is opened.
	 */
	public Object bjhlj = null;//背景路径
	/**
	 * Reference to the activity for code inside anonymous classes, where this means the inner
	 * object; Glide.with(lei) relies on it.
	 */
	public final zlgx lei = this;
	public final zlgx 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlgx);
		// Runs after setContentView so the view lookups in the listener setup search the inflated
		// layout.
		_$_viewAutomaticSettingEvent();
		//沉浸式状态栏
		xt.pm().ztl("#00000000", 1);
		//获取传入的图片路径
		txhlj = sj.hqtz("name1");
		bjhlj = sj.hqtz("name2");
		//显示加载对话框
		WaitDialog.show("加载中...");
		//xc-获取用户其他信息数据
		gj.xc(new Thread() {
			@Override
			public void run() {
				String sb_id = xt.sbxx().id();//获取设备ID
				// The query strings carry the app id, user token and device id; the device id is
				// also passed to wl.hq on its own, and the text it returns goes to aes.Decrypt.
				String urllj = wl.hq(qjbl.mka+"api/get_user_other_information", new String[] 
					{"appid=" + qjbl.appid, "usertoken=" + qjbl.usertoken, "device=" + sb_id}, "utf-8", sb_id, true);
				//解key
				String json = null;
				try {
					// If Decrypt throws, json keeps its null start value, and the zf.dy(json,
					// null) test below takes the network-error branch.
					json = aes.Decrypt(urllj, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				if(zf.dy(json, null)){
					gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
							//错误提示
							gj.ts("请检查网络是否正常");
							WaitDialog.dismiss();
						}});
				}else{
					//json解析
					zf.json dxjson = zf.json(json);
					// Every profile value is read from the reply's "data" object and kept as an
					// Object, then shown as it is.
					Object data = dxjson.hq(dxjson.json, "data");
					Object usertx = dxjson.hq(data, "usertx");
					Object nickname = dxjson.hq(data, "nickname");
					Object signature = dxjson.hq(data, "signature");
					Object sex = dxjson.hq(data, "sexName");
					// If hq yields null, String.valueOf turns it into the text "null", which the
					// checks below replace with "". For example, a user with no QQ on file gets an
					// empty box rather than "null".
					qq = String.valueOf(dxjson.hq(data, "qq"));
					email = String.valueOf(dxjson.hq(data, "email"));
					if(zf.dy(qq,"null")){
						qq = "";
					}
					if(zf.dy(email,"null")){
						email = "";
					}
					// The local sex (the server's sexName) shadows the field, hence zlgx.this.sex.
					// 男 maps to "0", and any other value, including a missing one, maps to "1".
					if(zf.dy(sex,"男")){
						zlgx.this.sex = String.valueOf(0);
					}else{
						zlgx.this.sex = String.valueOf(1);
					}
					// nickname, signature, sex and the others are locals captured by this
					// Runnable, so they must stay effectively final.
					gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
							//修改UI内容
							ImageView st1 = st.tx(R.id.tx2).st;
							// yjzimg shows while the avatar loads and jzsb if loading fails.
							Glide.with(lei)
								.load(usertx)
								.placeholder(R.mipmap.yjzimg)
								.error(R.mipmap.jzsb)
								.into(st1);
							st.bjk(R.id.bjk1)
								.zf(nickname);
							st.bjk(R.id.bjk5)
								.zf(signature);
							st.bjk(R.id.bjk2)
								.zf(sex);
							st.bjk(R.id.bjk3)
								.zf(qq);
							st.bjk(R.id.bjk4)
								.zf(email);
						}});
					//关闭对话框
					WaitDialog.dismiss();
				}
			}
		});
	}

	//视图自动化配置事件
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	//视图自动化配置事件
	@Override
	public void _$_viewAutomaticSettingEvent(Activity ac, View vi){
		((ImageView)findViewById(ac, vi, R.id.tx1)).setOnClickListener($_on_setOnClickListener_back);
		((TextView)findViewById(ac, vi, R.id.wb3)).setOnClickListener($_on_setOnClickListener_avatar);
		((TextView)findViewById(ac, vi, R.id.wb4)).setOnClickListener($_on_setOnClickListener_background);
		((EditText)findViewById(ac, vi, R.id.bjk2)).setOnClickListener($_on_setOnClickListener_sex);
		((EditText)findViewById(ac, vi, R.id.bjk4)).addTextChangedListener($_on_addTextChangedListener_emailInput);
		((EditText)findViewById(ac, vi, R.id.bjk6)).addTextChangedListener($_on_addTextChangedListener_codeInput);
		((TextView)findViewById(ac, vi, R.id.wb10)).setOnClickListener($_on_setOnClickListener_getCode);
		((TextView)findViewById(ac, vi, R.id.wb9)).setOnClickListener($_on_setOnClickListener_save);
		// Called last, so __layoutIsLoaded runs once every listener is attached.
		__layoutIsLoaded(ac, vi);
	}
	/**
	 * Each listener field only forwards to its matching $_ handler.
	 */
	private View.OnClickListener $_on_setOnClickListener_save = new View.OnClickListener() { public void onClick(View v) { $_onClick_save(v); } };
	private View.OnClickListener $_on_setOnClickListener_getCode = new View.OnClickListener() { public void onClick(View v) { $_onClick_getCode(v); } };
	/**
	 * For the code box only onTextChanged does work; the other two callbacks forward to empty
	 * handlers.
	 */
	private TextWatcher $_on_addTextChangedListener_codeInput = new TextWatcher() { 
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { $_beforeTextChanged_codeInput(s, start, count, after); }
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { $_onTextChanged_codeInput(s, start, before, count); }
		@Override
		public void afterTextChanged(Editable s) { $_afterTextChanged_codeInput(s); }
	};
	/**
	 * For the email box only afterTextChanged does work; the other two callbacks forward to empty
	 * handlers.
	 */
	private TextWatcher $_on_addTextChangedListener_emailInput = new TextWatcher() { 
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { $_beforeTextChanged_emailInput(s, start, count, after); }
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { $_onTextChanged_emailInput(s, start, before, count); }
		@Override
		public void afterTextChanged(Editable s) { $_afterTextChanged_emailInput(s); }
	};
	private View.OnClickListener $_on_setOnClickListener_sex = new View.OnClickListener() { public void onClick(View v) { $_onClick_sex(v); } };
	private View.OnClickListener $_on_setOnClickListener_background = new View.OnClickListener() { public void onClick(View v) { $_onClick_background(v); } };
	private View.OnClickListener $_on_setOnClickListener_avatar = new View.OnClickListener() { public void onClick(View v) { $_onClick_avatar(v); } };
	private View.OnClickListener $_on_setOnClickListener_back = new View.OnClickListener() { public void onClick(View v) { $_onClick_back(v); } };

	//自定义事件-保存资料
	private void $_onClick_save(View _$_v){
		//获取编辑框内容
		String nc = st.bjk(R.id.bjk1).zf();
		// The boxes are read before the worker starts, and the worker captures these values. The
		// email box is not sent here, because email changes go through the code check.
		String qq = st.bjk(R.id.bjk3).zf();
		String qm = st.bjk(R.id.bjk5).zf();
		//显示加载对话框
		WaitDialog.show("修改中...");
		//xc-修改用户信息数据
		gj.xc(new Thread() {
			@Override
			public void run() {
				String sb_id = xt.sbxx().id();//获取设备ID
				// sex here is the field, so the request sends the 0/1 code set by the load or the
				// sex click, not the text in the box.
				String urllj = wl.hq(qjbl.mka+"api/modify_user_information", new String[] 
					{"appid=" + qjbl.appid, "usertoken=" + qjbl.usertoken, "nickname=" + nc, "signature=" + qm, "qq=" + qq, "sex=" + sex, "device=" + sb_id}, "utf-8", sb_id, true);
				//解key
				String json = null;
				try {
					json = aes.Decrypt(urllj, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				if(zf.dy(json, null)){
					gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
							//错误提示
							gj.ts("修改失败，请检查网络是否正常");
							WaitDialog.dismiss();
						}});
				}else{
					//json解析
					zf.json dxjson = zf.json(json);
					// A msg containing 成功 picks the SUCCESS tip and any other msg picks the ERROR
					// tip; either way the text shown is the server's msg.
					Object msg = dxjson.hq(dxjson.json, "msg");
					//提示结果
					if(zf.cz(msg, "成功")){
						TipDialog.show(""+msg, WaitDialog.TYPE.SUCCESS);
					}else{
						TipDialog.show(""+msg, WaitDialog.TYPE.ERROR);
					}
				}
			}
		});
	}

	//自定义事件-获取邮箱验证码
	private void $_onClick_getCode(View _$_v){
		//显示加载对话框
		WaitDialog.show("获取中...");
		//xc-获取邮箱验证码
		gj.xc(new Thread() {
			@Override
			public void run() {
				// The email box is read when the worker runs, so the address sent is whatever the
				// box holds at that moment.
				String en = st.bjk(R.id.bjk4).zf();
				String sb_id = xt.sbxx().id();//获取设备ID
				String urllj = wl.hq(qjbl.mka+"api/get_email_verification_code", new String[] 
					{"appid=" + qjbl.appid, "email=" + en, "type=3"}, "utf-8", sb_id, true);
				//解key
				String json = null;
				try {
					json = aes.Decrypt(urllj, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				gj.sc(json);
				if(zf.dy(json, null)){
					gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
							//错误提示
							gj.ts("连接失败，联系管理员");
							WaitDialog.dismiss();
						}});
				}else{
					//json解析
					zf.json dxjson = zf.json(json);
					Object msg = dxjson.hq(dxjson.json, "msg");
					//提示结果
					if(zf.cz(msg, "成功")){
						// On success the button text becomes 重新获取, so the same button asks for
						// another code.
						gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
								st.wb(R.id.wb10).zf("重新获取");
							}});
						TipDialog.show("获取成功", WaitDialog.TYPE.SUCCESS);
					}else{
						TipDialog.show(""+msg, WaitDialog.TYPE.ERROR);
					}
				}
			}
		});
	}

	//自定义事件-验证码框文本是否变动
	private void $_afterTextChanged_codeInput (Editable editable) {
	}

	//自定义事件-验证码框文本是否变动
	private void $_beforeTextChanged_codeInput (CharSequence charSequence, int start, int count, int after) {
	}

	//自定义事件-验证码框文本是否变动
	private void $_onTextChanged_codeInput (CharSequence charSequence, int start, int before, int count) {
		// The code and the email are read together at the time of the edit, so the address checked
		// is the one in the box when the fifth character arrived.
		String yzm = st.bjk(R.id.bjk6).zf();
		String en = st.bjk(R.id.bjk4).zf();
		// Fires whenever an edit leaves a whole five-character code in the box, e.g. typing a fifth
		// digit after "1234" or pasting a code; every such edit sends a new request.
		if(yzm.length() == 5){
			//xc-修改用户邮箱数据
			gj.xc(new Thread() {
				@Override
				public void run() {
					String sb_id = xt.sbxx().id();//获取设备ID
					String urllj = wl.hq(qjbl.mka+"api/modify_user_email", new String[] 
						{"appid=" + qjbl.appid, "usertoken=" + qjbl.usertoken, "code=" + yzm, "email=" + en, "device=" + sb_id}, "utf-8", sb_id, true);
					//解key
					String json = null;
					try {
						json = aes.Decrypt(urllj, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					// No WaitDialog was shown for this request, so this failure path only shows
					// the notice.
					if(zf.dy(json, null)){
						gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
								//错误提示
								gj.ts("修改失败，请检查网络是否正常");
							}});
					}else{
						//json解析
						zf.json dxjson = zf.json(json);
						Object msg = dxjson.hq(dxjson.json, "msg");
						// The server's msg is shown after 邮箱. When it contains 成功 the xdbj2
						// section is hidden, so the code entry goes away once the new address is
						// accepted.
						gj.jmxc(new Runnable() { public void run() {//在界面UI线程中
								//提示结果
								gj.ts("邮箱"+msg);
								//关闭邮箱提示
								if(zf.cz(msg, "成功")){
									//消失
									st.xdbj(R.id.xdbj2).kjd("gone");
								}
							}});
					}
				}
			});
		}
	}

	//自定义事件-邮箱框文本是否变动
	private void $_beforeTextChanged_emailInput (CharSequence charSequence, int start, int count, int after) {
	}

	//自定义事件-邮箱框文本是否变动
	private void $_onTextChanged_emailInput (CharSequence charSequence, int start, int before, int count) {
	}

	//自定义事件-邮箱框文本是否变动
	private void $_afterTextChanged_emailInput (Editable editable) {
		//是否显示或关闭（TextView）
		String email = st.bjk(R.id.bjk4).zf();
		if(zf.cz(email, "@") && !zf.dy(email, this.email)){//包含（父级，子级）
			//显示
			st.xdbj(R.id.xdbj2).kjd("visible");
		}else{
			//关闭
			st.xdbj(R.id.xdbj2).kjd("gone");
		}
	}

	//自定义事件-性别
	private void $_onClick_sex(View _$_v){
		bjk bjk = st.bjk(R.id.bjk2);
		String sex = bjk.zf();
		// Toggles between the two labels. Any text other than 男, such as an empty box, becomes 男
		// with code "0".
		if(zf.dy(sex, "男")){
			bjk.zf("女");
			this.sex = "1";
		}else{
			bjk.zf("男");
			this.sex = "0";
		}
	}

	//自定义事件-选择背景
	private void $_onClick_background(View _$_v){
		//跳转到选择图像界面
		String[] key = {"name1","name2","name3"};
		// name1 carries the 更换背景 text and name2 the path received at start; the avatar handler
		// below differs only in name1 and path.
		Object[] value = {"更换背景",bjhlj,"value3"};
		gj.tz("ckimag",key,value);
	}

	//自定义事件-选择头像
	private void $_onClick_avatar(View _$_v){
		//跳转到选择图像界面
		String[] key = {"name1","name2","name3"};
		Object[] value = {"更换头像",txhlj,"value3"};
		gj.tz("ckimag",key,value);
	}

	//自定义事件-返回
	private void $_onClick_back(View _$_v){
		//后退
		gj.gb();
	}
}
