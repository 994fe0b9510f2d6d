/*
 * Runs a report screen for the target id that sj.hqtz("name1") returns. onCreate starts a worker
 * thread that posts appid and type 1 to api/get_labels, decrypts the reply with qjbl.aejm and
 * fills a two-column grid of labels. Tapping a label stores it in jbbq and writes it into wb5.
 * Submit sends the target, the chosen label and the text from bjk1 to api/reporting on another
 * worker thread and shows the returned msg, while back and cancel both call gj.gb().
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class jubao extends iActivity {
	

	/**
	 * Set once in onCreate and sent as target_id when reporting.
	 */
	public Object tzid = null ;
	public String jbbj = "1" ;
	/**
	 * Chosen label, null until a grid item is tapped. Each tap overwrites it, so only the last
	 * tapped label is sent as tag.
	 */
	public Object jbbq = null ;

	public final jubao lei = this ;
	public final jubao 类 = this ;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			setContentView(R.layout.jubao);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",1);
    	
    	
    	tzid = sj.hqtz("name1");
    	final v7lb labelList = st.v7lb(R.id.bkv7lb1);
		// Rows use jblb.class and R.layout.jblb, and getView runs for each row view the grid
		// binds.
		final v7lb.UserAdapter bklb = labelList.v7lbspq(jblb.class, R.layout.jblb, new v7lb.OnUserAdapterView() {
			
			@Override
			public void getView(v7lb.UserAdapter adapter, int viewType, final View bjview) {
				final sj.lb itemData = sj.lb(bjview);
				// Key -1 matches the second id in each row added by the loop below, whose value is
				// the label string a1, so id1 is the label text.
				final Object id1 = itemData.lbcfsj(-1);
				View itemView = itemData.lbxmst();
				final kp djkp = st.kp(itemView, R.id.kp1);
				djkp.sj.dj(new View.OnClickListener() {
					
					@Override
					public void onClick(View SenderView) {
						jbbq = id1 ;
						djkp.bwxgys("#ff687068");
						st.wb(R.id.wb5).zf("举报类型：" + id1);
						gj.sc(id1);
					}
				});
			}
		});
		
		
		
		
		// Two columns per row.
		GridLayoutManager _LayoutManager = new GridLayoutManager(jubao.this, 2);
		_LayoutManager.setAutoMeasureEnabled(true);
		labelList.st.setLayoutManager(_LayoutManager);
		
		
		
		gj.xc(new Thread() {
			@Override
			public void run() {
	    		// The id from xt.sbxx() is passed as the fourth argument of wl.hq, here and in the
	    		// report request.
	    		String key1 = xt.sbxx().id();
				
				String[] parameter1 = {
						"appid=" + qjbl.appid,
						"type=" + 1
					};
				String zz1 = wl.hq(qjbl.mka + "api/get_labels", parameter1, "utf-8", key1, true);
				
				String fhz1 = null;
				// If Decrypt throws, fhz1 stays null and the zf.dy(fhz1, null) check below takes
				// the failure branch.
				try {
					fhz1 = aes.Decrypt(zz1, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				
				if (zf.dy(fhz1, null)) {
					// 解析失败
					gj.jmxc(new Runnable() {

							@Override
							public void run() {
								gj.ts("连接失败，联系管理员");
							}
						});
					
				} else {
					// 解析json数据
					zf.json jx1 = zf.json(fhz1);
					final String shuzhu1 = String.valueOf(jx1.hq(jx1.json, "data"));
					
					String qq1 = zf.qc(shuzhu1, "[", "]");
					String hh1 = zf.th(qq1, "\"", "");
					String[] qqq1 = zf.fg(hh1, ",");
					
					gj.sc(hh1);
					
					// Each label becomes one row, stored under both R.id.wb1 and -1. The -1 copy
					// is what getView reads back as id1.
					for (final String a1 : qqq1) {
						int[] ints1 = {R.id.wb1, -1};
						String[] strs1 = {a1, a1};
						bklb.j(ints1, strs1 );
					}
					
					// Refresh is requested once, after every row has been added.
					gj.jmxc(new Runnable() {

							@Override
							public void run() {
								// 列表刷新
								bklb.sx();
							}
						});
					
				}
			}
		});
		
		
	
	}
	
	

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _this, View _view) {
		ImageView backIcon = (ImageView)findViewById(_this,_view,R.id.tx1);
		backIcon.setOnClickListener(backClickListener);
		TextView cancelText = (TextView)findViewById(_this,_view,R.id.wb3);
		cancelText.setOnClickListener(cancelClickListener);
		TextView submitText = (TextView)findViewById(_this,_view,R.id.wb4);
		submitText.setOnClickListener(submitClickListener);
		 __layoutIsLoaded (_this,_view);
		
		
	}
	private void onBackClick(View _sender) {
		gj.gb();
	}
	
	private void onCancelClick(View _sender) {
		gj.gb();
	}
	
	private void onSubmitClick(View _sender) {
				// The typed text is read on the click thread before the worker starts, and
				// captured as a final local.
				final String jbnr = st.bjk(R.id.bjk1).zf();
				gj.xc(new Thread() {
						@Override
						public void run() {
							String key1 = xt.sbxx().id();
							// tzid and jbbq are joined by string concatenation, so an unset value
							// is sent as the text "null".
							String[] parameter = {
									"appid=" + qjbl.appid,
									"usertoken=" + qjbl.usertoken,
									"type=" + 1,
									"target_id=" + tzid,   // id
									"tag=" + jbbq,     // 举报缘由   wb5
									"content=" + jbnr
								};
							String zz = wl.hq(qjbl.mka + "api/reporting", parameter, "utf-8", key1, true);
							String fhz = null;
							try {
								// As with the label request, a throwing Decrypt leaves fhz null
								// and the check below takes the failure branch.
								fhz = aes.Decrypt(zz, qjbl.aejm);
							} catch (Exception e) {
								gj.sc(e);
							}
							
							if (zf.dy(fhz, null)) {
								gj.jmxc(new Runnable() {

										@Override
										public void run() {
											gj.ts("连接失败，联系管理员");
										}
									});
							} else {
								zf.json jx = zf.json(fhz);
								final Object sj1 = jx.hq(jx.json, "msg");
								gj.sc(sj1);
								gj.sc(jbbq);
								gj.jmxc(new Runnable() {

										@Override
										public void run() {
											gj.ts(sj1);
										}
									});
								// 举报成功后返回上一页
								if (zf.dy(sj1, "举报成功")) {
									// Only an exact msg of "举报成功" reaches this call; any other
									// reply skips it.
									gj.gb();
								}
								
							}
						}
					});
			}
	/**
	 * As on the other screens, these field initialisers run at construction, before onCreate binds
	 * them.
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onSubmitClick(v);
		}
	};
	
	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onCancelClick(v);
		}
	};
	
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onBackClick(v);
		}
	};
	
	
}
