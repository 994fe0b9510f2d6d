/*
 * Shows one of two user lists, chosen by the name1 value read with sj.hqtz, with a back button on
 * R.id.tx1. Each branch sets the title on R.id.wb1 and builds a fensilb adapter. That adapter's
 * getView labels R.id.wb3 from the row's status and makes a tap pass the row's id to gj.tz with
 * ckyhxx. The branch then requests page 1 with limit=20 from api/get_fan_list or
 * api/get_follow_list inside a Thread handed to gj.xc. The reply is decrypted, each entry becomes
 * a row holding nickname, signature, usertx, id and status, and listView.sx() runs in a Runnable
 * given to gj.jmxc.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class fensi extends iActivity {
	private void onBackClick(View view) {
		gj.gb();//返回到上个页面
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.fensi);
		bindViewEvents(); 
		xt.pm().ztl(true);//沉浸式状态栏
		xt.pm().ztl("#00000000",1);
		
		String listType = sj.hqtz("name1");
		
		// When zf.dy(listType, "1") holds, the fan list is shown; any other value shows the follow
		// list.
		if(zf.dy(listType, "1")){
			st.wb(R.id.wb1).zf("我的粉丝");
			
			// getView reads back the id and status that listView.j stores below under keys -1 and
			// -2.
			v7lb.UserAdapter  listView = st.v7lb(R.id.v7lb1).v7lbspq(fensilb.class,R.layout.fensilb,new v7lb.OnUserAdapterView(){
					@Override
					public void getView(v7lb.UserAdapter adapter, int position, View view) {
						sj.lb  lbcf= sj.lb(view);
						
						// userid is final so the click listener below can capture it, and each
						// row's listener keeps its own id.
						final Object  userid=lbcf.lbcfsj(-1);
						
						Object  sv = lbcf.lbcfsj(-2);
						
						String status = String.valueOf(sv);
						
						// Status "0" sets wb3 to 互相关注 and "1" to 回关; any other status leaves wb3
						// untouched.
						if(zf.dy(status, "0")){
							st.wb(view,R.id.wb3).zf("互相关注");
						}else if(zf.dy(status, "1")){
							st.wb(view,R.id.wb3).zf("回关");
						}
						
						// In this branch the tap target is R.id.xdbj1; the follow branch attaches
						// the same logic to R.id.kp1.
						st.xdbj(view,R.id.xdbj1).sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1) {
									//点击用户
									
									
									String[] key = {"name1","name2","name3"};
									
									
									// Only userid varies per row; the name2 and name3 slots always
									// carry fixed strings.
									Object[]  value = {userid,"name2","mame3"};
									
									gj.tz("ckyhxx",key,value);
								    
								}

					});
						
					}
					
				});		
			
			gj.xc(new Thread(){
					@Override
					public void run() {
						String deviceToken = xt.sbxx().id();//获取设备Token

						// Only this one page is ever requested and there is no load-more, so the
						// list never goes past the first limit=20 page.
						final String[] param = 
							{
								"appid="+qjbl.appid,//微页应用ID（必须）
								"usertoken="+qjbl.usertoken,//微页应用TOKEN（必须）
								"limit=20",
								"page=1"
							};

						final String msg = wl.hq(qjbl.mka+"api/get_fan_list",param,"utf-8",deviceToken,true);

						String jsonStr = null;

						try{
							jsonStr = aes.Decrypt(msg,qjbl.aejm);
						}catch(Exception e){
							gj.sc(e);
						}
						gj.sc("粉丝数据"+jsonStr);
						if(!zf.dy(jsonStr, null)){				
							final zf.json json = zf.json(jsonStr); 
							
							final JSONArray userList = json.dxlb(json.hq(json.json,"data"),"list");
							int userCount =json.cd(userList);
							
							// The last two keys, -1 and -2, carry id and status for getView. wb1
							// gets nickname, wb2 signature and tx1 usertx.
							final int[] wj = {R.id.wb1,R.id.wb2,R.id.tx1,-1,-2};
							
							// Counting down with --userCount adds entries from last to first. For
							// 3 entries the indices are 2, 1, 0, so rows come in reverse of the
							// reply order.
							while(userCount>0){
							   final JSONObject item = json.dx(userList,--userCount);
							   final Object id = json.hq(item,"id");
							   final Object name = json.hq(item,"nickname");
							   final Object tx = json.hq(item,"usertx");
							   final Object signature = json.hq(item,"signature");
							   final String status = String.valueOf(json.hq(item,"status"));
							   
							   final Object[] value = {name,signature,tx,id,status};
							   
								listView.j(wj,value);
							   
							   
							}
							
							
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									listView.sx();
								}
							});
							
							
						}else{
							// On failure nothing is added and only gj.sc receives 没有消息; gj.ts is
							// not called, unlike in fbbkxz.
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.sc("没有消息");
								}
							});
						}
					}
					
				
			});
			
		}else{
			// Mirrors the fan branch except for the title, the R.id.kp1 tap target and the
			// api/get_follow_list endpoint, so any change to row binding must be made in both
			// branches.
			st.wb(R.id.wb1).zf("我的关注");
			v7lb.UserAdapter  listView = st.v7lb(R.id.v7lb1).v7lbspq(fensilb.class,R.layout.fensilb,new v7lb.OnUserAdapterView(){
					@Override
					public void getView(v7lb.UserAdapter adapter, int position, View view) {
						sj.lb  lbcf= sj.lb(view);
						
						final Object  userid=lbcf.lbcfsj(-1);
						
						Object  sv = lbcf.lbcfsj(-2);
						
						String status = String.valueOf(sv);
						
						if(zf.dy(status, "0")){
							st.wb(view,R.id.wb3).zf("互相关注");
						}else if(zf.dy(status, "1")){
							st.wb(view,R.id.wb3).zf("回关");
						}
						
						st.kp(view,R.id.kp1).sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1) {
									//点击用户
									
									
									String[] key = {"name1","name2","name3"};
									
									
									Object[]  value = {userid,"name2","mame3"};
									
									gj.tz("ckyhxx",key,value);
									
								}
								
						});
						
					}
					
				});		
			
			gj.xc(new Thread(){
					@Override
					public void run() {
						String deviceToken = xt.sbxx().id();//获取设备Token

						final String[] param = 
							{
								"appid="+qjbl.appid,//微页应用ID（必须）
								"usertoken="+qjbl.usertoken,//微页应用TOKEN（必须）
								"limit=20",
								"page=1"
							};

						final String msg = wl.hq(qjbl.mka+"api/get_follow_list",param,"utf-8",deviceToken,true);

						String jsonStr = null;

						try{
							jsonStr = aes.Decrypt(msg,qjbl.aejm);
						}catch(Exception e){
							gj.sc(e);
						}
						// Uses the same 粉丝数据 prefix as the fan branch, so both replies reach gj.sc
						// under one label.
						gj.sc("粉丝数据"+jsonStr);
						if(!zf.dy(jsonStr, null)){				
							final zf.json json = zf.json(jsonStr); 
							
							final JSONArray userList = json.dxlb(json.hq(json.json,"data"),"list");
							int userCount =json.cd(userList);
							
							final int[] wj = {R.id.wb1,R.id.wb2,R.id.tx1,-1,-2};
							
							while(userCount>0){
							   final JSONObject item = json.dx(userList,--userCount);
							   final Object id = json.hq(item,"id");
							   final Object name = json.hq(item,"nickname");
							   final Object tx = json.hq(item,"usertx");
							   final Object signature = json.hq(item,"signature");
							   final String status = String.valueOf(json.hq(item,"status"));
							   
							   final Object[] value = {name,signature,tx,id,status};
							   
								listView.j(wj,value);
							   
							   
							}
							
							
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									listView.sx();
								}
							});
							
							
						}else{
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.sc("没有消息");
								}
							});
						}
					}
					
				
			});
		}
		
	}
	/**
	 * Set on R.id.tx1; every click goes to onBackClick.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1) {
			onBackClick(p1);
		}
		
		
	};
	/**
	 * Must run after setContentView, since the lookup of R.id.tx1 needs the inflated fensi layout.
	 */
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		((ImageView)(findViewById(app,linearLayout,R.id.tx1))).setOnClickListener(clickListener);
		__layoutIsLoaded(app,linearLayout);
	}
	/**
	 * Set at construction, so lei is not null when onCreate calls bindViewEvents.
	 */
	public final fensi lei = this;
	public final fensi 类 = this;
}
