/*
 * Shows a two-column grid of entries, each with a section_name and section_icon, fetched once from
 * the api/get_section_list endpoint, with a back button on R.id.tx1. onCreate builds the adapter
 * with fbbklb rows and swaps in a GridLayoutManager. It then requests up to 50 entries inside a
 * Thread handed to gj.xc, passes the reply through aes.Decrypt, adds one row per entry, and calls
 * uAdp.sx() in a Runnable given to gj.jmxc.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class fbbkxz extends iActivity {
	
	private void onBackClick(View view) {
		gj.gb();//返回到上个页面
	}
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.fbbkxz);
		
		bindViewEvents(); 
		
		v7lb listview = st.v7lb(R.id.v7lb1);

		final v7lb.UserAdapter uAdp = listview.v7lbspq(fbbklb.class,R.layout.fbbklb);

		// A span count of 2 gives two columns, and setLayoutManager replaces any layout manager
		// already on listview.st.
		GridLayoutManager glm = new GridLayoutManager(this,2);

		glm.setAutoMeasureEnabled(true);//关键

		listview.st.setLayoutManager(glm);
		
		gj.xc(new Thread(){
				@Override
				public void run() {
					String deviceToken = xt.sbxx().id();//获取设备Token

					// No page parameter is sent, and nothing asks for more entries, so this one
					// request is the whole list.
					final String[] param = 
						{
							"appid="+qjbl.appid,//微页应用ID（必须）
							"usertoken="+qjbl.usertoken,//微页应用TOKEN（必须）
							"limit=50"
						};

					final String msg = wl.hq(qjbl.mka+"api/get_section_list",param,"utf-8",deviceToken,true);

					String jsonStr = null;

					try{
						jsonStr = aes.Decrypt(msg,qjbl.aejm);
					}catch(Exception e){
						gj.sc(e);
					}
					if(!zf.dy(jsonStr, null)){				
						final zf.json json = zf.json(jsonStr); 

						final JSONArray datalist = json.dxlb(json.hq(json.json,"data"),"list");
						int  ditemcount =json.cd(datalist);

						for(int i=0;i<ditemcount;i++){
							final JSONObject item = json.dx(datalist,i);
							final String id = String.valueOf(json.hq(item,"id"));//栏目ID

							final Object section_name = json.hq(item,"section_name");//栏目名称
							final  Object section_icon = json.hq(item,"section_icon");//栏目图标

							// -1 is not a view id: it carries id with the row, the key fensi reads
							// back through lbcfsj(-1). wb1 gets the name and tx1 the icon.
							final int[] date_id_item = {R.id.wb1,R.id.tx1,-1};
							final Object[] date_value_item = {section_name,section_icon,id};

							uAdp.j(date_id_item,date_value_item);

						}

						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									uAdp.sx();
								}		
						});
					}else{
						// On failure no rows have been added, so the grid stays empty and only
						// gj.ts is called.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.ts("连接失败，联系管理员");
								}		
						});					
					}
				}
		});
	
	}
	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View p1) {
			onBackClick(p1);
		}


	};
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		((ImageView)(findViewById(app,linearLayout,R.id.tx1))).setOnClickListener(clickListener);
		__layoutIsLoaded(app,linearLayout);
	}
	public final fbbkxz lei = this;
	public final fbbkxz 类 = this;
}
