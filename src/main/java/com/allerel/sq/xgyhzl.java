/*
 * Loads and edits the profile of the user named by qjbl.usertoken through the qjbl.mka server.
 * onCreate fetches nickname, signature, sex, qq and email, decrypts the reply with aes.Decrypt and
 * key qjbl.aejm, and fills the form; the view hook binds the back, save, sex and send-code taps.
 * Requests run in Thread bodies handed to gj.xc, and each gj.ts or widget zf(value) call inside
 * them is wrapped in a Runnable for gj.jmxc. The sex field is shared by the load, the toggle and
 * save.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class xgyhzl extends iActivity{

	/**
	 * Holds "0" or "1" as text; in onCreate any sexName other than 男, including a missing one,
	 * gives "1". It stays null until the load or a toggle assigns it.
	 */
	public String sex = null;
	public String qq = null;
	public String email = null;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xgyhzl);
		_$_viewAutomaticSettingEvent();


		xt.pm().ztl("#00000000", 1);
		st.xdbj(R.id.xdbj1).wbjsb(qjbl.ztl);

		gj.xc(new Thread(){
			public void run(){
				String device = xt.sbxx().id();
				String[] parmas = {"appid=" + qjbl.appid, "usertoken=" + qjbl.usertoken, "device=" + device};
				String result = wl.hq(qjbl.mka + "api/get_user_other_information", parmas, "utf-8", device, true);
				String results = null;
				try{
					// If decryption throws, the exception goes to gj.sc and results keeps its null
					// for the check that follows.
					results = aes.Decrypt(result, qjbl.aejm);
				}
				catch(Exception e){
                    gj.sc(e);
				}
				if(zf.dy(results, null)){
					gj.jmxc(new Runnable(){
						public void run(){
							gj.ts("请检查网络是否正常");
						}});
				}
				else{
					zf.json json = zf.json(results);
					// Declared final so the Runnable below can capture them, as Java requires for
					// locals used in an anonymous class.
					final Object data = json.hq(json.json, "data");
					final Object nickname = json.hq(data, "nickname");
					final Object signature = json.hq(data, "signature");
					final Object sexName = json.hq(data, "sexName");
					// String.valueOf turns a null from json.hq into the text "null", which is why
					// qq and email are then compared with "null".
					qq = String.valueOf(json.hq(data, "qq"));
					email = String.valueOf(json.hq(data, "email"));
					if(zf.dy(qq, "null"))
						qq = "";
					if(zf.dy(email, "null"))
						email = "";

					// 0 为男，1 为女
					if(zf.dy(sexName, "男"))
						sex = String.valueOf(0);
					else
						sex = String.valueOf(1);

					gj.jmxc(new Runnable(){
						public void run(){
							st.bjk(R.id.bjk1).zf(nickname);
							st.bjk(R.id.bjk2).zf(signature);
							st.wb(R.id.wb15).zf(sexName);
							st.bjk(R.id.bjk4).zf(qq);
							st.bjk(R.id.bjk5).zf(email);
						}
						
					});
				}
			}});


	}

	private void onBackClick(View v){
		gj.gb();
	}


	/**
	 * Posts nickname, signature, qq and the sex field to modify_user_information, reading the text
	 * boxes inside the thread body. Outside the failure branch, the reply's msg is passed to
	 * gj.ts.
	 */
	private void onSaveClick(View v){
		gj.xc(new Thread(){
				public void run(){
					String nickname = st.bjk(R.id.bjk1).zf();
					String signature = st.bjk(R.id.bjk2).zf();
					String qq = st.bjk(R.id.bjk4).zf();
					String email = st.bjk(R.id.bjk5).zf();
					String device = xt.sbxx().id();
					String[] parmas = {"appid=" + qjbl.appid, "usertoken=" + qjbl.usertoken, "nickname=" + nickname, "signature=" + signature, "qq=" + qq,  "sex=" + sex, "device=" + device};
					String result = wl.hq(qjbl.mka + "api/modify_user_information", parmas, "utf-8", device, true);
					String results = null;
					try{
						results = aes.Decrypt(result, qjbl.aejm);
					}
					catch(Exception e){
						gj.sc(e);
					}
					if(zf.dy(results, null)){
						gj.jmxc(new Runnable(){

								public void run(){
									gj.ts("修改失败，请检查网络是否正常");
								}
							});
					}
					else{
						zf.json json = zf.json(results);
						final Object msg = json.hq(json.json, "msg");
						gj.jmxc(new Runnable(){

								public void run(){
									gj.ts(msg);
								}
							});
					}
				}
			});
	}

	/**
	 * Flips label wb15 and keeps sex in step, with no request: a label reading 男 becomes 女 with
	 * sex "1", and any other text becomes 男 with "0". The value reaches the server only on save.
	 */
	private void onSexClick(View v){
		final wb tb = st.wb(R.id.wb15);
		if(zf.dy(tb.zf(), "男")){
			tb.zf("女");
			sex = String.valueOf(1);
		}
		else{
			tb.zf("男");
			sex = String.valueOf(0);
		}
	}

	/**
	 * Requests get_email_verification_code with type=3 for the address in bjk5. After the 发送成功
	 * reply, the same thread counts down on wb13, which is also the view whose tap runs this
	 * handler.
	 */
	private void onSendCodeClick(View v){
		gj.xc(new Thread(){
				public void run(){
					String email = st.bjk(R.id.bjk5).zf();
					String device = xt.sbxx().id();
					// An address that fails the zf.cz check for "@" gets "@qq.com" appended before
					// it is sent.
					if(!zf.cz(email,"@"))
						email += "@qq.com";
					String parmas[] = new String[]{"appid=" + qjbl.appid, "email=" + email, "type=3"};

					String result = wl.hq(qjbl.mka + "api/get_email_verification_code", parmas, "utf-8", device, true);
					String results = null;
					try{
						results = aes.Decrypt(result, qjbl.aejm);
					}
					catch(Exception e){
						gj.sc(e);
					}
					gj.sc(results);
					if(zf.dy(results, null)){
						gj.jmxc(new Runnable(){

								public void run(){
									gj.ts("连接失败，联系管理员");
								}
							});
					}
					else{
						zf.json json = zf.json(results);
						final Object msg = json.hq(json.json, "msg");
						gj.jmxc(new Runnable(){

								public void run(){
									gj.ts(msg);
								}
							});
						final wb wb = st.wb(R.id.wb13);
						if(zf.dy(msg, "发送成功")){
							// 发送成功后每秒刷新一次倒计时
							qjbl.djs = 60;
							// qjbl.djs lives on qjbl, not on this activity, and each Runnable
							// reads it when it runs rather than when it is posted.
							while(qjbl.djs > 0){
								// djs is lowered before each label update, so the count from 60
								// shows 59s down to 0s.
								qjbl.djs--;
								gj.jmxc(new Runnable(){

										public void run(){
											wb.zf("重新获取（" + qjbl.djs + "s)");
										}
									});
								gj.zt(1000);
							}
						}
					}
				}
			});
	}

	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onBackClick(v);
		}
	};

	private View.OnClickListener saveClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onSaveClick(v);
		}
	};

	private View.OnClickListener sexClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onSexClick(v);
		}
	};

	private View.OnClickListener sendCodeClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onSendCodeClick(v);
		}
	};


	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * Binds back to tx1, save to wb17, the sex toggle to xdbj3 and send-code to wb13. Each cast
	 * throws ClassCastException if the layout gives that id another view type. __layoutIsLoaded
	 * runs only after all four listeners are set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		((ImageView)this.findViewById(activity, view, R.id.tx1)).setOnClickListener(this.backClickListener);
		((TextView)this.findViewById(activity, view, R.id.wb17)).setOnClickListener(this.saveClickListener);
		((RelativeLayout)this.findViewById(activity, view, R.id.xdbj3)).setOnClickListener(this.sexClickListener);

		((TextView)this.findViewById(activity, view, R.id.wb13)).setOnClickListener(this.sendCodeClickListener);

		this.__layoutIsLoaded(activity, view);
	}

	public final xgyhzl lei = this;
	public final xgyhzl 类 = this;
}
