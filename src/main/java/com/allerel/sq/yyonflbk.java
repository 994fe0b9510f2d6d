/*
 * Shows the apps of one category in two swipeable tabs, newest published and recently updated.
 * Each tab is a refreshable list built from the app's own server and topped up from an outside
 * ranking feed. onCreate reads the category id and label it was given, picks the two feed URLs
 * from the label, loads the sub-category grid of the filter panel and builds both tab lists. The
 * first tab refreshes at once and the second on its first selection. All four loaders read the
 * sub-category in zbkid, and each tab keeps its own page counter and feed offset, so picking a
 * sub-category re-runs the visible tab's refresh.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class yyonflbk extends iActivity {

	/**
	 * Set to 1 the first time the second tab is selected, so onPageSelectedHandler starts that
	 * tab's auto refresh only once.
	 */
	public int sx1 = 0;
	/**
	 * Parent category id, parsed in onCreate from sj.hqtz("name1") and sent as pid and
	 * category_id; the default 1 is overwritten before any request is built.
	 */
	public int yyflid = 1;
	public Object nrwb = null;
	/**
	 * This is the own-server page of the first tab; it is 1 after a refresh and grows by one per
	 * load-more that the server answers.
	 */
	public int apage4 = 1;
	/**
	 * Own-server page of the second tab, kept like apage4: reset to 1 on refresh, raised before
	 * each load-more request and lowered again when that request's response fails the check.
	 */
	public int apage2 = 1;
	/**
	 * Start offset into the first tab's feed yylx1. It is set to 0 on a refresh fallback and
	 * raised by 20 before a load-more fallback, so from -20 a load-more with no earlier fallback
	 * asks start=0; a failed fetch subtracts the 20 again so the same window is retried.
	 */
	public int ypage = -20;
	/**
	 * Same offset as ypage, but for the second tab's feed yylx2.
	 */
	public int ypage1 = -20;
	public String fbpx = "create_time";
	/**
	 * Selected sub-category id, sent as sub_category_id by every list loader. Java string
	 * concatenation turns both the initial null and the 全部 cell's string "null" into
	 * sub_category_id=null, so choosing 全部 sends the same parameter as the starting state.
	 */
	public Object zbkid = null;
	/**
	 * Adapter and refresh layout of the first tab, assigned in onCreate and then used from the
	 * loader threads and the sub-category click.
	 */
	public v7lb.UserAdapter azylb4 = null;
	public SmartRefreshLayout zy4sl = null;
	/**
	 * Adapter and refresh layout of the second tab, assigned in onCreate like the first tab's
	 * pair.
	 */
	public v7lb.UserAdapter azylb2 = null;
	public SmartRefreshLayout zy2sl = null;
	/**
	 * Feed URLs for the first and second tab, ranking lists by default; onCreate replaces both
	 * when the label is 单机, 应用 or 网游. The loaders append &start and &count, so each URL must
	 * already carry a query string.
	 */
	public String yylx1 = qjbl.yysd+"game/ranking/list/ANDROID/4.1.5?cat_id=0&type=3";
	public String yylx2 = qjbl.yysd+"game/ranking/list/ANDROID/4.1.5?cat_id=0&type=5";
	/**
	 * Obtained in onCreate; ztl is called on it with #FFFAFAFA while the filter panel is hidden
	 * and with #83d3d3d3 while it is shown.
	 */
	public xt.pm pm;
	private View.OnClickListener panelClickListener;

	private ViewPager.OnPageChangeListener pageChangeListener;

	private View.OnClickListener filterClickListener;

	private View.OnClickListener backClickListener;
	/**
	 * Both names refer to this activity; lei serves as the Glide context inside the adapter
	 * callbacks, where a bare this would be the anonymous class.
	 */
	public final yyonflbk lei = this;
	public final yyonflbk 类 = this;
	
	/**
	 * Builds the four listeners before onCreate so bindViewEvents can attach them; each only
	 * forwards to a private handler, so behaviour changes belong in those handlers.
	 */
	public yyonflbk(){

	panelClickListener=(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				onPanelClick(view);
			};
		});

	pageChangeListener=(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int state){
				onPageScrollStateChangedHandler(state);
			};
			@Override
			public void onPageSelected(int position){
				onPageSelectedHandler(position);
			};
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
				onPageScrolledHandler(position ,positionOffset, positionOffsetPixels);
			}
		});

	filterClickListener=(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				onFilterClick(view);
			};
		});

	backClickListener=(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				onBackClick(view);
			};
		});
	}

	/**
	 * setContentView must run before bindViewEvents, because the handlers are attached to views
	 * inside R.layout.yyonflbk.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yyonflbk);
		bindViewEvents();
		pm = xt.pm();
		// Starts with the value that is also used whenever the filter panel is closed.
		pm.ztl("#FFFAFAFA",1);

		hdct hdct1 = st.hdct(R.id.hdct1);
		// Builds the two tab pages from yyonajm and yyonbjm with their layouts; view_pager[0] and
		// view_pager[1] are used below as the first and second tab's roots, in that order.
		View[] view_pager = hdct1.jm(
		new Class[]{
			yyonajm.class,  //hdct1[0]
			yyonbjm.class,  //hdct1[1]
		},
		new int[]{
			R.layout.yyonajm,
			R.layout.yyonbjm,
		});
		// The two labels follow the same order as the page classes above.
		db.xg7((MagicIndicator)st.st(R.id.v1),hdct1.st,new String[]{"最新发布","最近更新"},this);
		st.xxbj(R.id.xxbj1).wbjsb(qjbl.ztl);
		// A non-numeric name1 value makes parseInt throw NumberFormatException out of onCreate.
		yyflid = Integer.parseInt(sj.hqtz("name1"));
		String name2 = sj.hqtz("name2");
		st.wb(R.id.wb1).zf(sj.hqtz("name2"));
		// Only these three labels switch the feeds; any other label keeps the ranking URLs from
		// the field initializers.
		if (zf.dy(name2, "单机"))
		{
			yylx1 = qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=2&online=0";
			yylx2 = qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=1&online=0";
		}
		else if (zf.dy(name2, "应用"))
		{
			yylx1 = qjbl.yysd+"game/tool/ranking/list/ANDROID/4.2.3?type=0";
			yylx2 = qjbl.yysd+"game/tool/list/ANDROID/4.1.5?cat_id=0&type_id=1&order_type=1";
		}
		else if (zf.dy(name2, "网游"))
		{
			yylx1 = qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=1&online=1";
			yylx2 = qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=2&online=1";
		}
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		// Each sub-category cell stores its id at key -1. A tap copies that id into zbkid,
		// refreshes the tab that hdct1.zsjm() names (0 means the first, anything else the second),
		// then closes the filter panel.
		v7lb.UserAdapter userAdapter = v7lb1.v7lbspq(yyzfllb.class,R.layout.yyzfllb, new v7lb.OnUserAdapterView(){
			public void getView(final v7lb.UserAdapter userAdapter,int position,View view){
				sj.lb lb = sj.lb(view);
				final Object subCategoryId = lb.lbcfsj(-1);
				View lbxmst = lb.lbxmst();
				st.kp(lbxmst,R.id.kp1).sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						{
							zbkid = subCategoryId;
						}
						if (hdct1.zsjm() == 0)
						{
							zy4sl.autoRefresh();
						}
						else
						{
							zy2sl.autoRefresh();
						}
						// Closing plays the animation for 200 ms, and the thread calls gj.zt with
						// the same 200 before the Runnable hides xxbj3 and restores the
						// closed-panel ztl value.
						final xxbj v3 = st.xxbj(R.id.xxbj3);
						gj.Animationx mAnimation = gj.dh().jbss(1,1,1,0);
						mAnimation.cxsc(200);
						st.kp(R.id.yckp2).dh(mAnimation);
						gj.xc(new Thread(){
							public void run(){
								gj.zt(200);
								gj.jmxc(new Runnable(){
									public void run(){
										v3.kjd("gone");
										pm.ztl("#FFFAFAFA",1);
									}
								});
							}
						});
					}
				});
			}
		});
		// Four sub-category cells per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		gridLayoutManager.setAutoMeasureEnabled(true);
		v7lb1.st.setLayoutManager(gridLayoutManager);
		// Requests up to 100 children of yyflid from api/app_category_children_list, page 1 only.
		gj.xc(new Thread(){
			public void run(){
				String deviceId=xt.sbxx().id();
				String[] params={"appid="+qjbl.appid,"usertoken="+qjbl.usertoken,"device="+deviceId,"pid="+yyonflbk.this.yyflid,"limit=100","page=1"};
				String webContent=wl.hq(qjbl.mka + "api/app_category_children_list",params,"utf-8",deviceId,true);
				String decrypt_response=null;
				// Any decryption exception goes to gj.sc and leaves decrypt_response null, which
				// sends control to the failure message at the end.
				try{decrypt_response = aes.Decrypt(webContent,qjbl.aejm);}catch(Exception e){gj.sc(e);}
				if (!zf.dy(decrypt_response, null))
				{
					zf.json json1 = zf.json(decrypt_response);
					// The children are read from data.list of the decrypted JSON.
					Object data = json1.hq(json1.json, "data");
					JSONArray dxlb = json1.dxlb(data, "list");
					int cd = json1.cd(dxlb);
					// A 全部 cell whose id is the string "null" is added ahead of the server's
					// children, so on success it is always cell 0.
					userAdapter.j(new int[]{-1,R.id.wb1},new String[]{"null","全部"});
					int k=0;
					while(k<cd)
					{
						JSONObject jsonObject = json1.dx(dxlb,k);
						k++;
						Object id = json1.hq(jsonObject, "id");
						Object name = json1.hq(jsonObject, "name");
						userAdapter.j(new int[]{-1,R.id.wb1},new Object[]{id,name});
					}
					gj.jmxc( new Runnable(){
						@Override
						public void run(){
							userAdapter.sx();
						}
					});
					// Returning here skips the failure message below.
					return;
				}
				gj.jmxc(new Runnable(){
					@Override
					public void run(){
						gj.ts("连接失败，联系管理员");
					}
				});
			}
		});
		View view1 = view_pager[0];
		// Rows hold the icon at key -1, the app id at -2 and the version id at -3, matching the
		// key arrays the loaders pass to azylb4.j. A tap opens yyonxq with the app id as name1,
		// the version id as name2 and the fixed "imid" as name3.
		azylb4 = st.v7lb(view1,R.id.v7lb1).v7lbspq(yyonlb.class,R.layout.yyonlb, new v7lb.OnUserAdapterView(){
			public void getView(final v7lb.UserAdapter userAdapter,int position,View view){
				sj.lb lb = sj.lb(view);
				Object icon = lb.lbcfsj(-1);
				final Object appId = lb.lbcfsj(-2);
				final Object versionId = lb.lbcfsj(-3);
				View lbxmst = lb.lbxmst();
				ImageView imageView1 = st.tx(lbxmst,R.id.tx1).st;
				Glide.with(lei).load(icon).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView1);
				st.kp(lbxmst,R.id.kp1).sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						gj.tz("yyonxq",new String[]{"name1","name2","name3"},new Object[]{appId,versionId,"imid"});
					}
				});
			}
		});
		// Footer and header are attached and autoRefresh is requested for the first tab only; the
		// second tab waits for onPageSelectedHandler.
		zy4sl = (SmartRefreshLayout)st.st(view1,R.id.v1);
			ClassicsFooter footer1 = new ClassicsFooter(this);
			footer1.setSpinnerStyle(SpinnerStyle.Scale);
			footer1.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
			zy4sl.setRefreshFooter(footer1);
			zy4sl.setRefreshHeader(new ClassicsHeader(this));
			/*启动加载更多功能*/
			zy4sl.setEnableAutoLoadMore(true);
			zy4sl.autoRefresh();
		zy4sl.setEnableAutoLoadMore(true);
		zy4sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh){
					// The page is reset before yyonsx so that the next load-more asks for page 2.
					apage4 = 1;
					yyonsx();
				}
			});
		zy4sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout loadmore){
					/* 用于最新发布加载更多 */
					yyongd();
				}
			});
		View view2 = view_pager[1];
		// Same row binding as the first tab, so both tabs open yyonxq the same way.
		azylb2 = st.v7lb(view2,R.id.v7lb1).v7lbspq(yyonlb.class,R.layout.yyonlb, new v7lb.OnUserAdapterView(){
			public void getView(final v7lb.UserAdapter userAdapter,int position,View view){
				sj.lb lb = sj.lb(view);
				Object icon = lb.lbcfsj(-1);
				final Object appId = lb.lbcfsj(-2);
				final Object versionId = lb.lbcfsj(-3);
				View lbxmst = lb.lbxmst();
				ImageView imageView1 = st.tx(lbxmst,R.id.tx1).st;
				Glide.with(lei).load(icon).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView1);
				st.kp(lbxmst,R.id.kp1).sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						gj.tz("yyonxq",new String[]{"name1","name2","name3"},new Object[]{appId,versionId,"imid"});
					}
				});
			}
		});
		// Set up like zy4sl but without autoRefresh; its first load comes from
		// onPageSelectedHandler.
		zy2sl = (SmartRefreshLayout)st.st(view2,R.id.v1);
			ClassicsFooter footer2 = new ClassicsFooter(this);
			footer2.setSpinnerStyle(SpinnerStyle.Scale);
			footer2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
			zy2sl.setRefreshFooter(footer2);
			zy2sl.setRefreshHeader(new ClassicsHeader(this));
			/*启动加载更多功能*/
			zy2sl.setEnableAutoLoadMore(true);
		zy2sl.setEnableAutoLoadMore(true);
		zy2sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh){
					apage2 = 1;
					yyonsx1();
				}
			});
		zy2sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout loadmore){
					/* 用于最近更新加载更多 */
					yyongd1();
				}
			});
		
	}
	/**
	 * Reloads the first tab: page 1 of api/get_apps_list sorted by create_time, limit 20, and when
	 * fewer than 20 rows come back, the first 20 entries of yylx1 are appended after them.
	 * azylb4.sc() runs on the calling thread before the request is built. The rows reach
	 * azylb4.sx() through a Runnable passed to gj.jmxc, and finishRefresh is called on both the
	 * success and the failure path.
	 */
	public void yyonsx(){
		azylb4.sc();
		gj.xc(new Thread(){
			public void run(){
				apage4=1;
				String deviceId=xt.sbxx().id();
				String[] params={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page=1","category_id="+yyflid,"sort=create_time","sub_category_id="+zbkid};
				String webContent=wl.hq(qjbl.mka + "api/get_apps_list",params,"utf-8",deviceId,true);
				String decrypt_response=null;
				try{decrypt_response = aes.Decrypt(webContent,qjbl.aejm);}catch(Exception e){gj.sc(e);}
				if (!zf.dy(decrypt_response, null))
				{
					zf.json json1 = zf.json(decrypt_response);
					Object data = json1.hq(json1.json, "data");
					final JSONArray dxlb = json1.dxlb(data, "list");
					final int cd = json1.cd(dxlb);
					if (cd == 0){
						zy4sl.finishRefresh();
					}
					int k=0;
					while(k<cd)
					{
						JSONObject jsonObject = json1.dx(dxlb,k);
						// Own-server rows come from data.list; each is read by key and added in
						// server order.
						Object id = json1.hq(jsonObject, "id");
						Object appname = json1.hq(jsonObject, "appname");
						Object app_icon = json1.hq(jsonObject, "app_icon");
						Object app_size = json1.hq(jsonObject, "app_size");
						Object download_count = json1.hq(jsonObject, "download_count");
						Object apps_version_id = json1.hq(jsonObject, "apps_version_id");
						Object version = json1.hq(jsonObject, "version");
						Object app_introduce = json1.hq(jsonObject, "app_introduce");
						Object app_explain = json1.hq(jsonObject, "app_explain");
						Object is_pay = json1.hq(jsonObject, "is_pay");
						// Detail text joins version, size in MB and download count; the tag is the
						// result of zf.qc on app_explain with 0 and "#".
						String details = " 版本:" + version + " 大小:" + app_size + "MB " + download_count + "下载";
						String tag = zf.qc(app_explain,0, "#");
						gj.sc(is_pay);
						// is_pay 0, 1 and 2 pick 免费下载, 付费下载 and 积分下载; any other value gives an
						// empty label.
						String payLabel = zf.dy(is_pay,0) ? "免费下载" : zf.dy(is_pay,1) ? "付费下载" : zf.dy(is_pay,2) ? "积分下载" : "";
						// Keys -1, -2 and -3 carry the icon, app id and version id that the row
						// callback reads back; the R.id keys fill the row's text views.
						azylb4.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{app_icon,appname,details,app_introduce,id,apps_version_id,tag,payLabel});
						k++;
					}
					/* 本站数据不足一页时用第三方列表补充 */
					if (cd < 20)
					{
						// A short own-server page, including an empty one, triggers the fallback;
						// ypage restarts at 0 so the next load-more fallback asks start=20.
						ypage = 0;
						String webContent0 = wl.hq(yylx1 + "&start=0&count=20","utf-8");
						if (!zf.dy(webContent0, null))
						{
							zf.json json0 = zf.json(webContent0);
							// The feed response is parsed without decryption, and its entries come
							// from app_list at the top level.
							final JSONArray dxlb0 = json0.dxlb(json0.json, "app_list");
							final int cd0 = json0.cd(dxlb0);
							int p=0;
								while (cd0>p)
								{
									JSONObject jsonObject = json0.dx(dxlb0,p);
									p++;
									Object appid = json0.hq(jsonObject, "appid");
									Object apptitle = json0.hq(jsonObject, "apptitle");
									Object applogo = json0.hq(jsonObject, "applogo");
									Object apptags = json0.hq(jsonObject, "apptags");
									Object appsize = json0.hq(jsonObject, "appsize");
									Object appversion = json0.hq(jsonObject, "appversion");
									Object appdesc = json0.hq(jsonObject, "appdesc");
									Object categoryname = json0.hq(jsonObject, "categoryname");
									Object appcrackdesc = json0.hq(jsonObject, "appcrackdesc");
									String details = "版本:" + appversion + " 大小:" + appsize + "MB";
									// The tag is MOD when zf.cz matches apptags against MOD or
									// appcrackdesc fails the zf.dy check against the empty string;
									// otherwise it is 官方.
									String tag = zf.cz(apptags,"MOD") || !zf.dy(appcrackdesc, "") ? "MOD" : "官方";
									// Entries whose categoryname matches 秒玩 are skipped, so a
									// fallback page can add fewer rows than it returned.
									if (zf.cz(categoryname,"秒玩"))
									{
										continue;
									}
									else
									{
										// Feed rows get 9999 as version id and always the 免费下载
										// label; on tap the 9999 reaches yyonxq as name2.
										azylb4.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{applogo,apptitle,details,appdesc,appid,9999,tag,"免费下载"});
									}
								}
						}
						else
						{
							// A failed fallback is only reported through gj.sc; the own-server
							// rows are still shown.
							gj.sc("第三方应用获取失败");
						}
					}
					gj.jmxc(new Runnable(){
							public void run(){
								azylb4.sx();
							}
						});
					zy4sl.finishRefresh();
					return;
				}
				gj.jmxc(new Runnable(){
					@Override
					public void run(){
						gj.ts("连接失败，联系管理员");
						zy4sl.finishRefresh();
					}
				});
			}
		});
	}
	/* 用于最新发布加载更多 */
	public void yyongd(){
        // Appends the next own-server page to the first tab. apage4 is raised before the request
        // and lowered again if the response fails the check: from page 2 it rises to 3, a failure
        // brings it back to 2, and the next load-more asks page 3 again.
        gj.xc(new Thread() {
                public void run() {
                    apage4 += 1;
					String deviceId=xt.sbxx().id();
					String[] params={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page="+apage4,"category_id="+yyflid,"sort=create_time","sub_category_id="+zbkid};
					String webContent=wl.hq(qjbl.mka + "api/get_apps_list",params,"utf-8",deviceId,true);
					String decrypt_response=null;
					try{decrypt_response = aes.Decrypt(webContent,qjbl.aejm);}catch(Exception e){gj.sc(e);}
					if (!zf.dy(decrypt_response, null))
					{
						zf.json json1 = zf.json(decrypt_response);
						Object data = json1.hq(json1.json, "data");
						final JSONArray dxlb = json1.dxlb(data, "list");
						final int cd = json1.cd(dxlb);
						// An empty page ends the load-more indicator early; the fallback below
						// still runs.
						if (cd == 0){zy4sl.finishLoadMore();}
						int k=0;
						while (cd>k)
						{
							JSONObject jsonObject = json1.dx(dxlb,k);
							Object id = json1.hq(jsonObject, "id");
							Object appname = json1.hq(jsonObject, "appname");
							Object app_icon = json1.hq(jsonObject, "app_icon");
							Object app_size = json1.hq(jsonObject, "app_size");
							Object download_count = json1.hq(jsonObject, "download_count");
							Object apps_version_id = json1.hq(jsonObject, "apps_version_id");
							Object version = json1.hq(jsonObject, "version");
							Object app_introduce = json1.hq(jsonObject, "app_introduce");
							Object app_explain = json1.hq(jsonObject, "app_explain");
							Object is_pay = json1.hq(jsonObject, "is_pay");
							String details = " 版本:" + version + " 大小:" + app_size + "MB " + download_count + "下载";
							String tag = zf.qc(app_explain,0, "#");
							gj.sc(is_pay);
							String payLabel = zf.dy(is_pay,0) ? "免费下载" : zf.dy(is_pay,1) ? "付费下载" : zf.dy(is_pay,2) ? "积分下载" : "";
							azylb4.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{app_icon,appname,details,app_introduce,id,apps_version_id,tag,payLabel});
							k++;
						}
						/* 本站数据不足一页时用第三方列表补充 */
						if (cd < 20){
							// The offset moves only on pages with fewer than 20 own rows: after a
							// refresh fallback at start=0, the first such load-more asks start=20
							// and the next one start=40.
							ypage += 20;
							String webContent0 = wl.hq(yylx1 + "&start=" + ypage + "&count=20","utf-8");
							if (!zf.dy(webContent0, null))
							{
								zf.json json0 = zf.json(webContent0);
								final JSONArray dxlb1 = json0.dxlb(json0.json, "app_list");
								final int cd1 = json0.cd(dxlb1);
								int p=0;
								while (cd1>p)
								{
									JSONObject jsonObject = json0.dx(dxlb1,p);
									p++;
									Object appid = json0.hq(jsonObject, "appid");
									Object apptitle = json0.hq(jsonObject, "apptitle");
									Object applogo = json0.hq(jsonObject, "applogo");
									Object apptags = json0.hq(jsonObject, "apptags");
									Object appsize = json0.hq(jsonObject, "appsize");
									Object appversion = json0.hq(jsonObject, "appversion");
									Object appdesc = json0.hq(jsonObject, "appdesc");
									Object categoryname = json0.hq(jsonObject, "categoryname");
									Object appcrackdesc = json0.hq(jsonObject, "appcrackdesc");
									String details = "版本:" + appversion + " 大小:" + appsize;
									String tag = zf.cz(apptags,"MOD") || !zf.dy(appcrackdesc, "") ? "MOD" : "官方";
									if (!zf.cz(categoryname,"秒玩")){azylb4.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{applogo,apptitle,details,appdesc,appid,9999,tag,"免费下载"});}
								}
							}else{
								// Undoing the step keeps the offset on the failed window, so the
								// next attempt asks for it again.
								ypage -= 20;
								gj.sc("第三方应用获取失败");
							}}
						gj.jmxc(new Runnable() {
								public void run() {
									azylb4.sx();
								}
							});
						zy4sl.finishLoadMore();
						return;
					}
					// Reached only when the response failed the check, so the page raised at the
					// start is given back.
					apage4 -= 1;
					gj.jmxc(new Runnable(){
						@Override
						public void run(){
							gj.ts("连接失败，联系管理员");
							zy4sl.finishLoadMore();
						}
					});
				}
			});
	}
	/**
	 * Reloads the second tab as yyonsx does for the first, but sorted by update_time. It fills
	 * azylb2, takes its fallback from yylx2 at offset ypage1 and ends zy2sl's refresh.
	 */
	public void yyonsx1(){
		azylb2.sc();
		gj.xc(new Thread(){
			public void run(){
				apage2=1;
				String deviceId=xt.sbxx().id();
				String[] params={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page=1","category_id="+yyflid,"sort=update_time","sub_category_id="+zbkid};
				String webContent=wl.hq(qjbl.mka + "api/get_apps_list",params,"utf-8",deviceId,true);
				String decrypt_response=null;
				try{decrypt_response = aes.Decrypt(webContent,qjbl.aejm);}catch(Exception e){gj.sc(e);}
				if (!zf.dy(decrypt_response, null))
				{
					zf.json json1 = zf.json(decrypt_response);
					Object data = json1.hq(json1.json, "data");
					final JSONArray dxlb = json1.dxlb(data, "list");
					final int cd = json1.cd(dxlb);
					if (cd == 0){
						zy2sl.finishRefresh();
					}
					int k=0;
					while(k<cd)
					{
						JSONObject jsonObject = json1.dx(dxlb,k);
						Object id = json1.hq(jsonObject, "id");
						Object appname = json1.hq(jsonObject, "appname");
						Object app_icon = json1.hq(jsonObject, "app_icon");
						Object app_size = json1.hq(jsonObject, "app_size");
						Object download_count = json1.hq(jsonObject, "download_count");
						Object apps_version_id = json1.hq(jsonObject, "apps_version_id");
						Object version = json1.hq(jsonObject, "version");
						Object app_introduce = json1.hq(jsonObject, "app_introduce");
						Object app_explain = json1.hq(jsonObject, "app_explain");
						Object is_pay = json1.hq(jsonObject, "is_pay");
						String details = " 版本:" + version + " 大小:" + app_size + "MB " + download_count + "下载";
						String tag = zf.qc(app_explain,0, "#");
						gj.sc(is_pay);
						String payLabel = zf.dy(is_pay,0) ? "免费下载" : zf.dy(is_pay,1) ? "付费下载" : zf.dy(is_pay,2) ? "积分下载" : "";
						azylb2.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{app_icon,appname,details,app_introduce,id,apps_version_id,tag,payLabel});
						k++;
					}
					/* 本站数据不足一页时用第三方列表补充 */
					if (cd < 20)
					{
						// Restarting at 0 makes the second tab's next load-more fallback ask yylx2
						// for start=20.
						ypage1 = 0;
						String webContent0 = wl.hq(yylx2 + "&start=0&count=20","utf-8");
						if (!zf.dy(webContent0, null))
						{
							zf.json json0 = zf.json(webContent0);
							final JSONArray dxlb0 = json0.dxlb(json0.json, "app_list");
							final int cd0 = json0.cd(dxlb0);
							int p=0;
							while (cd0>p)
							{
								JSONObject jsonObject = json0.dx(dxlb0,p);
								p++;
								Object appid = json0.hq(jsonObject, "appid");
								Object apptitle = json0.hq(jsonObject, "apptitle");
								Object applogo = json0.hq(jsonObject, "applogo");
								Object apptags = json0.hq(jsonObject, "apptags");
								Object appsize = json0.hq(jsonObject, "appsize");
								Object appversion = json0.hq(jsonObject, "appversion");
								Object appdesc = json0.hq(jsonObject, "appdesc");
								Object categoryname = json0.hq(jsonObject, "categoryname");
								Object appcrackdesc = json0.hq(jsonObject, "appcrackdesc");
								String details = "版本:" + appversion + " 大小:" + appsize + "MB";
								String tag = zf.cz(apptags,"MOD") || !zf.dy(appcrackdesc, "") ? "MOD" : "官方";
								if (zf.cz(categoryname,"秒玩"))
								{
									continue;
								}
								else
								{
									azylb2.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{applogo,apptitle,details,appdesc,appid,9999,tag,"免费下载"});
								}
							}
						}
						else
						{
							gj.sc("第三方应用获取失败");
						}
					}
					gj.jmxc(new Runnable(){
						@Override
						public void run(){
							azylb2.sx();
						}
					});
					zy2sl.finishRefresh();
					return;
				}
				gj.jmxc(new Runnable(){
						@Override
						public void run(){
							gj.ts("连接失败，联系管理员");
							zy2sl.finishRefresh();
						}
					});
			}
		});
	}
	/* 用于最近更新加载更多 */
	public void yyongd1(){
        // Load-more for the second tab, mirroring yyongd with apage2, ypage1, yylx2, the
        // update_time sort and zy2sl.
        gj.xc(new Thread() {
                public void run() {
                    apage2 += 1;
					String deviceId=xt.sbxx().id();
					String[] params={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page="+apage2,"category_id="+yyflid,"sort=update_time","sub_category_id="+zbkid};
					String webContent=wl.hq(qjbl.mka + "api/get_apps_list",params,"utf-8",deviceId,true);
					String decrypt_response=null;
					try{decrypt_response = aes.Decrypt(webContent,qjbl.aejm);}catch(Exception e){gj.sc(e);}
					if (!zf.dy(decrypt_response, null))
					{
						zf.json json1 = zf.json(decrypt_response);
						Object data = json1.hq(json1.json, "data");
						final JSONArray dxlb = json1.dxlb(data, "list");
						final int cd = json1.cd(dxlb);
						if (cd == 0){zy2sl.finishLoadMore();}
						int k=0;
						while (cd>k)
						{
							JSONObject jsonObject = json1.dx(dxlb,k);
							Object id = json1.hq(jsonObject, "id");
							Object appname = json1.hq(jsonObject, "appname");
							Object app_icon = json1.hq(jsonObject, "app_icon");
							Object app_size = json1.hq(jsonObject, "app_size");
							Object download_count = json1.hq(jsonObject, "download_count");
							Object apps_version_id = json1.hq(jsonObject, "apps_version_id");
							Object version = json1.hq(jsonObject, "version");
							Object app_introduce = json1.hq(jsonObject, "app_introduce");
							Object app_explain = json1.hq(jsonObject, "app_explain");
							Object is_pay = json1.hq(jsonObject, "is_pay");
							String details = " 版本:" + version + " 大小:" + app_size + "MB " + download_count + "下载";
							String tag = zf.qc(app_explain,0, "#");
							gj.sc(is_pay);
							String payLabel = zf.dy(is_pay,0) ? "免费下载" : zf.dy(is_pay,1) ? "付费下载" : zf.dy(is_pay,2) ? "积分下载" : "";
							azylb2.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{app_icon,appname,details,app_introduce,id,apps_version_id,tag,payLabel});
							k++;
						}
						/* 本站数据不足一页时用第三方列表补充 */
						if (cd < 20){
							// Example: after a refresh fallback at 0 this asks start=20; if that
							// fetch fails, ypage1 returns to 0 and the next try asks 20 again.
							ypage1 += 20;
							String webContent0 = wl.hq(yylx2 + "&start=" + ypage1 + "&count=20","utf-8");
							if (!zf.dy(webContent0, null))
							{
								zf.json json0 = zf.json(webContent0);
								final JSONArray dxlb1 = json0.dxlb(json0.json, "app_list");
								final int cd1 = json0.cd(dxlb1);
								int p=0;
								while (cd1>p)
								{
									JSONObject jsonObject = json0.dx(dxlb1,p);
									p++;
									Object appid = json0.hq(jsonObject, "appid");
									Object apptitle = json0.hq(jsonObject, "apptitle");
									Object applogo = json0.hq(jsonObject, "applogo");
									Object apptags = json0.hq(jsonObject, "apptags");
									Object appsize = json0.hq(jsonObject, "appsize");
									Object appversion = json0.hq(jsonObject, "appversion");
									Object appdesc = json0.hq(jsonObject, "appdesc");
									Object categoryname = json0.hq(jsonObject, "categoryname");
									Object appcrackdesc = json0.hq(jsonObject, "appcrackdesc");
									String details = "版本:" + appversion + " 大小:" + appsize;
									String tag = zf.cz(apptags,"MOD") || !zf.dy(appcrackdesc, "") ? "MOD" : "官方";
									if (!zf.cz(categoryname,"秒玩")){azylb2.j(new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb4, -2,-3,R.id.wb3,R.id.wb5},new Object[]{applogo,apptitle,details,appdesc,appid,9999,tag,"免费下载"});}
								}
							}else{
								ypage1 -= 20;
								gj.sc("第三方应用获取失败");
							}}
						gj.jmxc(new Runnable() {
								public void run() {
									azylb2.sx();
								}
							});
						zy2sl.finishLoadMore();
						return;
					}
					// Gives back the page raised at the start when the response failed the check.
					apage2 -= 1;
					gj.jmxc(new Runnable(){
						@Override
						public void run(){
							gj.ts("连接失败，联系管理员");
							zy2sl.finishLoadMore();
						}
					});
				}
			});
	}
/**
 * Bound to the tx1 image by _$_viewAutomaticSettingEvent.
 */
private void onBackClick(View view){
	{
		gj.gb();
	}
}

/**
 * Toggles the filter panel xxbj3 from the xxbj2 button. Hiding is immediate and unanimated;
 * showing sets the #83d3d3d3 ztl value and plays, for 200 ms, the animation whose last two jbss
 * arguments are swapped relative to the closing one.
 */
private void onFilterClick(View view){
	xxbj v1 = st.xxbj(R.id.xxbj3);
	if (v1.kjd() == View.VISIBLE) {
		v1.kjd("gone");
		pm.ztl("#FFFAFAFA", 1);
	} else {
		v1.kjd("visible");
		pm.ztl("#83d3d3d3", 1);
		gj.Animationx mAnimation = gj.dh().jbss(1,1,0,1);
		mAnimation.cxsc(200);
		st.kp(R.id.yckp2).dh(mAnimation);
	}
}

/**
 * The second tab is loaded lazily: the first time position 1 is selected, sx1 becomes 1 and
 * zy2sl.autoRefresh() starts its load. Later selections keep what is loaded, and selecting
 * position 0 never triggers a load here.
 */
private void onPageSelectedHandler(int position){
	if ((position == 1) && (sx1 == 0)) {
		sx1 = 1;
		zy2sl.autoRefresh();
	}
}

/**
 * A tap on the panel closes it with the same animation and 200 ms delay as a category pick. If the
 * panel is not visible, it is shown instead.
 */
private void onPanelClick(View view){
	// v2 is final because the Runnable created inside the thread reads it after this method has
	// returned.
	final xxbj v2 = st.xxbj(R.id.xxbj3);
	if (v2.kjd() == View.VISIBLE) {
		gj.Animationx mAnimation = gj.dh().jbss(1,1,1,0);
		mAnimation.cxsc(200);
		st.kp(R.id.yckp2).dh(mAnimation);
		gj.xc(new Thread() {
			public void run() {
				gj.zt(200);
				gj.jmxc(new Runnable(){
					public void run() {
						v2.kjd("gone");
						pm.ztl("#FFFAFAFA",1);
					}
				});
			}
		});
	} else {
		v2.kjd("visible");
		pm.ztl("#83d3d3d3",1);
	}
}


	/**
	 * Called from onCreate right after setContentView; it hands all binding to the override below,
	 * with this activity and no root view.
	 */
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Wires tx1 to onBackClick, xxbj2 to the filter toggle, the hdct1 pager to the page handlers
	 * and the xxbj3 panel itself to onPanelClick, then calls __layoutIsLoaded.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final android.view.View _view) {
		((ImageView)findViewById(activity, _view, R.id.tx1)).setOnClickListener(backClickListener);
		((LinearLayout)findViewById(activity, _view, R.id.xxbj2)).setOnClickListener(filterClickListener);
		((ViewPager)findViewById(activity, _view, R.id.hdct1))
		.setOnPageChangeListener(pageChangeListener);
		((LinearLayout)findViewById(activity, _view, R.id.xxbj3)).setOnClickListener(panelClickListener);
		__layoutIsLoaded(activity, _view);
	}

	/**
	 * Empty; only onPageSelectedHandler reacts to the pager.
	 */
	private void onPageScrollStateChangedHandler(int state){
	}

	
	private void onPageScrolledHandler(int position,float positionOffset,int positionOffsetPixels){
	}
}
