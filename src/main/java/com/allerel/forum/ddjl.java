/*
 * Displays a paged list of transaction records from the api/get_user_billing endpoint inside a
 * SmartRefreshLayout, with a back button on R.id.tx1. onCreate builds the adapter ktzlb, registers
 * the refresh and load-more listeners and calls autoRefresh; data is loaded only from those
 * listeners. A refresh sets the shared page field to 1, calls ktzlb.sc() and then jzsc; a
 * load-more calls jzgd, which raises page first. Both methods send the same request inside a
 * Thread handed to gj.xc, pass the reply through aes.Decrypt, add one row per list entry, and end
 * the matching refresh or load-more state.
 */
package com.allerel.forum;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ddjl extends iActivity {
	/**
	 * Shared by both loaders: the refresh listener sets it to 1, jzgd raises it, and each Thread
	 * body reads it when it builds the page= parameter.
	 */
	public int page = 1;
	
	private void onBackClick(View view) {
		gj.gb();//返回到上个页面
	}
	

	/**
	 * List found by R.id.v7lb1; ktzlb is the adapter returned by its v7lbspq call, and every row
	 * is added through ktzlb.
	 */
	public v7lb tzlb = null;
	public v7lb.UserAdapter ktzlb = null;
	
	/**
	 * Found by R.id.v1; jzsc ends its refresh state and jzgd its load-more state once a response
	 * has been handled.
	 */
	public SmartRefreshLayout zy1sl = null;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.ddjl);
		
		bindViewEvents(); 
		xt.pm().ztl(true);//沉浸式状态栏
		xt.pm().ztl("#00000000",1);
		
		
		tzlb = st.v7lb(R.id.v7lb1);
		// Rows use ddjllb.class with R.layout.ddjllb; the getView callback is empty, so no per-row
		// code runs here.
		ktzlb = tzlb.v7lbspq(ddjllb.class,R.layout.ddjllb,new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter adapter, int position, View view) {
					
				}
				
		});
		
		
		// The cast throws ClassCastException if the view under R.id.v1 is not a
		// SmartRefreshLayout.
		zy1sl = (SmartRefreshLayout)st.st(R.id.v1);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setSpinnerStyle (SpinnerStyle.Scale);
        footer.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
				
		zy1sl.setRefreshFooter(footer);
		zy1sl.setRefreshHeader(new ClassicsHeader(this));
		
		// With auto load-more on, reaching the end of the list fires the OnLoadMoreListener below
		// without a pull-up gesture.
		zy1sl.setEnableAutoLoadMore(true);
		
		
		//刷新加载
		zy1sl.autoRefresh();
		zy1sl.setEnableAutoLoadMore(true);
		zy1sl.setOnRefreshListener(new OnRefreshListener(){
		     @Override
			 public void onRefresh(RefreshLayout refreshLayout) {
				 /**
				  * 刷新
				  */
                 page = 1;
                 // page is reset before jzsc builds its request, so a refresh always asks for
                 // page=1.
                 ktzlb.sc();
			     jzsc();
			 }
	    });
	 
	
        //加载更多

		zy1sl.setOnLoadMoreListener(new OnLoadMoreListener(){
			 @Override
			 public void onLoadMore(RefreshLayout refreshLayout) {
					 /**
					  * 加载
					  */
				    jzgd();
			 }
		});

		
	
	}
	/**
	 * Loads the page held in page: sends appid, usertoken, limit=20 and page to qjbl.mka +
	 * "api/get_user_billing", decrypts with key qjbl.aejm, and appends one row per entry under
	 * data.list.
	 */
	public void jzsc(){
		gj.xc(new Thread(){
				@Override
				public void run() {
					String deviceToken = xt.sbxx().id();//获取设备Token    

					final String[] param = 
						{
							"appid="+qjbl.appid,//微页应用ID（必须）
							"usertoken="+qjbl.usertoken,//微页应用TOKEN（必须）
							"limit=20",
							"page="+page
						};

					// page is read here when the request is built, not when jzsc was called.
					final String msg = wl.hq(qjbl.mka+"api/get_user_billing",param,"utf-8",deviceToken,true);

					String jsonStr = null;

					// If decryption throws, the exception goes to gj.sc and jsonStr stays null
					// before the zf.dy check.
					try{
						jsonStr = aes.Decrypt(msg,qjbl.aejm);
					}catch(Exception e){
						gj.sc(e);
					}
					if(!zf.dy(jsonStr, null)){				
						final zf.json json = zf.json(jsonStr); 		

						gj.sc(jsonStr);

						final JSONArray list = json.dxlb(json.hq(json.json,"data"),"list");
						int count =json.cd(list);

						// With an empty list no rows are added; finishRefresh is called here and
						// again after ktzlb.sx() below.
						if(count==0){
							//取消加载
							zy1sl.finishRefresh();	
						}

						for(int i = 0;count > i;i++){
							final JSONObject item = json.dx(list,i);
							final  Object transaction_type=json.hq(item,"transaction_type");//交易类型

							final  Object transaction_date=json.hq(item,"transaction_date");//交易日期 
							final  Object transaction_amount=json.hq(item,"transaction_amount");//交易金额

							final  Object remark=json.hq(item,"remark");//备注

							// Only a type for which zf.dy(type, 0) holds gets 金币; every other
							// value gets 积分.
							final  Object type = json.hq(item,"type");//0：金币，1：积分
							String smbx = "积分";
							Boolean result = zf.dy(type,0);	                            

							if(result){
								 smbx = "金币";
							}else{
								smbx = "积分";
							}                             

							// The arrays are passed in matching order: wb1 gets remark, wb2 the
							// date, wb3 the amount and wb4 the 金币/积分 label.
							final int[] id = {R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
							final Object[] value = {remark,transaction_date,transaction_amount,smbx};
							
							ktzlb.j(id,value);

						}

						// Runs only after the loop has added every row, so ktzlb.sx() and
						// finishRefresh come after all ktzlb.j calls.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									ktzlb.sx();
									zy1sl.finishRefresh();

								}
						});


					}else{
						// On failure the hint goes to gj.ts and the refresh ends; page is left as
						// it was, unlike the failure path in jzgd.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.ts("请检查网络是否正常");
		                            zy1sl.finishRefresh();
								}
								
						});
					}
				}
				

		});

	}
						 //request server data
	
					 

		public void jzgd(){
		   // Incremented before the request: after a refresh the first load-more asks for page=2
		   // with limit=20, the next for page=3. A failed response steps it back; an empty one
		   // does not.
		   page++;

				// Same request and row building as jzsc, except that it ends the load-more state
				// and lowers page again on failure.
				gj.xc(new Thread(){
						@Override
						public void run() {
							String deviceToken = xt.sbxx().id();//获取设备Token    

							final String[] param = 
								{
									"appid="+qjbl.appid,//微页应用ID（必须）
									"usertoken="+qjbl.usertoken,//微页应用TOKEN（必须）
									"limit=20",
									"page="+page
								};

							final String msg = wl.hq(qjbl.mka+"api/get_user_billing",param,"utf-8",deviceToken,true);

							String jsonStr = null;

							try{
								jsonStr = aes.Decrypt(msg,qjbl.aejm);
							}catch(Exception e){
								gj.sc(e);
							}
							if(!zf.dy(jsonStr, null)){				
								final zf.json json = zf.json(jsonStr); 		

								gj.sc(jsonStr);

								final JSONArray list = json.dxlb(json.hq(json.json,"data"),"list");
								int count =json.cd(list);
								
								// If page=3 comes back empty, page stays 3, so the next load-more
								// asks for page=4.
								if(count==0){
									//取消加载
									zy1sl.finishLoadMore();	
								}
								
								for(int i = 0;count > i;i++){
									final JSONObject item = json.dx(list,i);
									final  Object transaction_type=json.hq(item,"transaction_type");//交易类型

									final  Object transaction_date=json.hq(item,"transaction_date");//交易日期 
									final  Object transaction_amount=json.hq(item,"transaction_amount");//交易金额

									final  Object remark=json.hq(item,"remark");//备注

									final  Object type = json.hq(item,"type");//0：金币，1：积分
									String smbx = "积分";
									Boolean result = zf.dy(type,0);	                            

									if(result){
										 smbx = "金币";
									}else{
										smbx = "积分";
									}                             

									final int[] id = {R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
									final Object[] value = {remark,transaction_date,transaction_amount,smbx};

									ktzlb.j(id,value);

								}

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											ktzlb.sx();
											zy1sl.finishLoadMore();

										}
								});


							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											gj.ts("请检查网络是否正常");
											// If page=3 fails, page drops to 2, and the next jzgd
											// raises it back to 3, so the same page is asked for
											// again.
											page--;
											zy1sl.finishLoadMore();
										}

								});
							}
						}


				});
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
	 * Called from onCreate after setContentView, because the R.id.tx1 lookup needs the inflated
	 * layout.
	 */
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	/**
	 * The cast means R.id.tx1 must be an ImageView; __layoutIsLoaded runs after the listener is
	 * set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		((ImageView)(findViewById(app,linearLayout,R.id.tx1))).setOnClickListener(clickListener);
		__layoutIsLoaded(app,linearLayout);
	}
	/**
	 * Field initializers run at construction, so lei is already set when onCreate calls
	 * bindViewEvents.
	 */
	public final ddjl lei = this;
	public final ddjl 类 = this;
}
