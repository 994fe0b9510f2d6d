package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzj.gallery.library.views.BannerViewPager;
import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class home extends iActivity{
	
	public final home 类 =this;//定义本窗口类
    /**
     * 类 and lei both refer to this instance. The anonymous listeners and Runnables below use lei
     * as the Glide and Intent context, because a bare this inside them would name the inner
     * object.
     */
    public final home lei =this;
	
	
	/**
	 * Set in onCreate to the wrapper of R.id.homehdct1, and read later by onMainPageSelected and
	 * the tab click handlers. As a static field it belongs to the class, so each new home instance
	 * overwrites it during onCreate.
	 */
	public static hdct hdct= null;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The content view is set first because _$_viewAutomaticSettingEvent looks up
		// R.id.homehdct1 and the tab layouts xxbj2 to xxbj6 from this layout.
		setContentView(R.layout.home);		
		
		// _$_viewAutomaticSettingEvent ends by calling __layoutIsLoaded, so the update-record
		// request starts before any of the lists below is built.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",1);
		
		// This wraps the same R.id.homehdct1 ViewPager that received mainPageChangeListener just
		// before, so page selections on it reach onMainPageSelected.
		hdct=st.hdct(R.id.homehdct1);
		
		hdct.wbjsb(qjbl.ztl);
		
		
		// The Class array and the layout array are paired by position, and the results are read
		// back by position as home1 to home4. All three orders must stay in step if a page is
		// added or moved.
		View[]jm=hdct.jm(new Class[]{
			syjm.class,fl.class,xx.class,wo.class
			},new int[]{
			R.layout.syjm,R.layout.fl,R.layout.xx,R.layout.wo
		});
		
		// Judging from their use below, home1 holds the feed sub-pager, banner and search card;
		// home2 the section grid and recommendation strip; home3 the message list; and home4 the
		// profile, sign-in and scanner controls.
		home1=jm[0];
		home2=jm[1];
		home3=jm[2];
		home4=jm[3];
		
		// This local hdct shadows the static field of the same name for the rest of onCreate. From
		// here on, hdct means the feed sub-pager, not the main pager.
		hdct hdct=st.hdct(home1,R.id.syjmhdct1);
		// Feed sub-pages by index: 0 hot posts (get_recommended_posts), 1 newest (get_posts_list
		// with sort=create_time), 2 followed users' posts (get_my_following_posts), 3 apps
		// (get_apps_list). jmv is read by these indices into zya, zyb, zyc and zyd below.
		View[]jmv=hdct.jm(new Class[]{syjma.class,syjmb.class,syjmc.class,syyon.class},new int[]{
								  R.layout.syjma,R.layout.syjmb,R.layout.syjmc,R.layout.syyon
							  });
		MagicIndicator ydb=(MagicIndicator)st.st(home1,R.id.syhdv1);
		// The four titles (hot, newest, following, apps) are passed in the same order as the
		// sub-pages built above, together with the inner pager's hdct.st.
		db.xg7(ydb,hdct.st,new String[]{"热门","最新","关注","应用"},this);
		
		// The search card hands souso.class to gj.tz. overridePendingTransition(0,0) follows so
		// that no transition animation plays.
		st.kp(home1,R.id.sokp1).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					gj.tz(souso.class);
					overridePendingTransition(0,0);
				}});
		
		// zyd (sub-page 3) and zya (sub-page 0) are taken here. zyb and zyc are taken further
		// down, next to the lists they hold.
		zyd=jmv[3];
		zya=jmv[0];
		zylb1=st.v7lb(zya,R.id.zyav7lb1);
		// The getView callbacks of the three post lists read the slots written by the loaders.
		// -1 holds the author's userid and -2 the postid, as in every other post list, so
		// tzxqjm receives the author id as name1 and the post id as name2.
		azylb1=zylb1.v7lbspq(zylb.class, R.layout.zylb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					// The negative-key slots read with lbcfsj are the ones the loaders fill
					// through their szd and szds arrays.
					sj.lb lb=sj.lb(p3);
					Object userid=lb.lbcfsj(-1);
					Object lbid=lb.lbcfsj(-2);
					View lbv=lb.lbxmst();
					Object lou=lb.lbcfsj(-4);
					// The three image links come from slots -5, -6 and -7 (lv1 to lv3 in the
					// loaders). Each passes through zf.th with "\\" and "" before it is loaded.
					final String tm1=zf.th(lb.lbcfsj(-5),"\\","");
					final String tm2=zf.th(lb.lbcfsj(-6),"\\","");
					final String tm3=zf.th(lb.lbcfsj(-7),"\\","");
					ImageView zf1=st.tx(lbv,R.id.zylbtx3).st;
					ImageView zf2=st.tx(lbv,R.id.zylbtx4).st;
					ImageView zf3=st.tx(lbv,R.id.zylbtx5).st;
					final ImageView zt1=st.tx(lbv,R.id.zylbtx1).st;
					Object tz1=lb.lbcfsj(-9);
					// String.valueOf turns the vip value into text, so a JSON boolean true and the
					// string "true" both give "true". VIP rows get nickname colour #ffe86f47 and
					// the rest get black. Both branches set a colour because row views are reused
					// and would otherwise keep the previous row's colour.
					String sfvip=String.valueOf(lb.lbcfsj(-10));
					if(zf.dy(sfvip,"true")){
						st.wb(lbv,R.id.zylbwb1).zfys("#ffe86f47");
						}else{
						st.wb(lbv,R.id.zylbwb1).zfys("#ff000000");
					}
					// Glide shows yjzimg while loading. A failed or null avatar ends on jzsb, and
					// a failed or null image link ends on tmkb, so for a post with one image the
					// second and third thumbnails show tmkb.
					Glide.with(lei).load(tz1).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt1);
					Glide.with(lei).load(tm1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf1);//普通使用Glide加载图片
					Glide.with(lei).load(tm2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf2);//普通使用Glide加载图片
					Glide.with(lei).load(tm3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf3);//普通使用Glide加载图片
					// Slot -4 carries video_url. The zf.dy(lou,"") branch is the image layout
					// (xxbj7 visible, xxbj16 gone). The other branch loads the video cover from
					// slot -8 into videotx1 and swaps the two. Each branch sets both visibilities
					// because a reused row may still show the other layout.
					if(zf.dy(lou,"")){
						st.xxbj(lbv,R.id.xxbj16).kjd("gone");
						st.xxbj(lbv,R.id.xxbj7).kjd("visible");
					}
					else{
						
						Object zt2=lb.lbcfsj(-8);
						final ImageView zt3=st.tx(lbv,R.id.videotx1).st;
						Glide.with(lei).load(zt2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt3);
						st.xxbj(lbv,R.id.xxbj7).kjd("gone");
						st.xxbj(lbv,R.id.xxbj16).kjd("visible");
					}
					// xxbj7 gets 20dp when zf.dy(tm1,null) holds and 125dp otherwise, with tm1
					// taken from the first image slot. As with visibility, the height is set on
					// every bind so a reused row never keeps an earlier height.
					if(zf.dy(tm1,null))
					{
						st.xxbj(lbv,R.id.xxbj7).g("20dp");
					}
					else
					{
						st.xxbj(lbv,R.id.xxbj7).g("125dp");
					}
					// name3 is the fixed text "value3" here and in the other two post lists.
					st.kp(lbv,R.id.lbkp1).sj.dj(new View.OnClickListener(){
						
							@Override
							public void onClick(View p1)
							{
								gj.tz("tzxqjm",new String[]{"name1",
												  "name2",
												  "name3",
											  },new Object[]
											  {
												  userid,
												  lbid,
												  "value3"
											  });
							}
						});
				}
			});
		// Each of the five refresh layouts gets its own ClassicsFooter, with Scale spinner style
		// and black primary colours, plus a ClassicsHeader. A footer instance is created per
		// layout rather than shared.
		zy1sl=(SmartRefreshLayout)st.st(zya,R.id.syv1);
		ClassicsFooter footer1=new ClassicsFooter(this);
		footer1.setSpinnerStyle(SpinnerStyle.Scale);
		footer1.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		zy1sl.setRefreshFooter(footer1);
		zy1sl.setRefreshHeader(new ClassicsHeader(this));
		zy1sl.setEnableAutoLoadMore(true);
		// Among the feed lists only this one gets autoRefresh. The newest, following and app lists
		// load when the user pulls them, since their loaders are reached only from their own
		// listeners.
		zy1sl.autoRefresh();
		zy1sl.setEnableAutoLoadMore(true);
		zy1sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					listi=1;
					// zyhqlb1 sets apage1 back to 1 itself, so a pull always starts again from the
					// first page.
					zyhqlb1();
				}
			});
		zy1sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout p1)
				{
					// zyhdjzlb1 has no azylb1.sc call, unlike zyhqlb1, and adds its rows to the
					// ones already in the adapter.
					zyhdjzlb1();
				}
			});

		// The message list lives in home3. Its rows come from sxsxsj (a notification row plus
		// conversations) and sxgdsj (further conversation pages).
		xvlb=st.v7lb(home3,R.id.xsv7lb1);
		lbbp=xvlb.v7lbspq(xxlb.class, R.layout.xxlb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					// Slots -1, -2 and -3 hold userid, nickname and avatar for conversation rows.
					// The notification row stores "0", its notification type and the text
					// "R.mipmap.news_icon_notice" there instead.
					final Object userid=lb.lbcfsj(-1);
					final Object nickname=lb.lbcfsj(-2);
					final Object usertx=lb.lbcfsj(-3);
					Object wb3=lb.lbcfsj(R.id.wb3);
					// The wb3 slot holds the unread count for conversations and "0" for the
					// notification row. kp3 is marked "gone" for "0" and "visible" for anything
					// else.
					if(zf.dy(wb3,"0"))
					{
						st.kp(p3,R.id.kp3).kjd("gone");
					}
					else
					{
						st.kp(p3,R.id.kp3).kjd("visible");			
					}
					ImageView tx1=st.tx(p3,R.id.tx1).st;
					// For the notification row the avatar value is the literal text
					// "R.mipmap.news_icon_notice", and the error drawable given here is that same
					// news_icon_notice icon.
					Glide.with(lei).load(usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.news_icon_notice).into(tx1);//普通使用Glide加载图片
					st.kp(p3,R.id.kp1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{
								// A userid of "0" marks the notification row, which opens tzxxxq
								// with its type in the nickname position. Every other row opens
								// chat with the sender's id, nickname and avatar.
								if(zf.dy(userid,"0"))
								{
									gj.tz("tzxxxq",new String[]{"name1",
													  "name2",
													  "name3"
												  },new Object[]{
													  userid,nickname,"name"
												  });
								}
								else
								{
									gj.tz("chat",new String[]{"name1","name2","name3"},new Object[]{userid,nickname,usertx});
								}
							}
						});
				}
			});
		
		// Sub-page 1 (newest) uses the same zylb row layout and the same binding as the hot list.
		// Only the list, the adapter and the refresh layout differ.
		zyb=jmv[1];
		zylb2=st.v7lb(zyb,R.id.zybv7lb2);
		azylb2=zylb2.v7lbspq(zylb.class, R.layout.zylb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					Object userid=lb.lbcfsj(-1);
					Object lbid=lb.lbcfsj(-2);
					View lbv=lb.lbxmst();
					Object lou=lb.lbcfsj(-4);
					final String tm1=zf.th(lb.lbcfsj(-5),"\\","");
					final String tm2=zf.th(lb.lbcfsj(-6),"\\","");
					final String tm3=zf.th(lb.lbcfsj(-7),"\\","");
					ImageView zf1=st.tx(lbv,R.id.zylbtx3).st;
					ImageView zf2=st.tx(lbv,R.id.zylbtx4).st;
					ImageView zf3=st.tx(lbv,R.id.zylbtx5).st;
					ImageView zt1=st.tx(lbv,R.id.zylbtx1).st;
					Object tz1=lb.lbcfsj(-9);
					String sfvip=String.valueOf(lb.lbcfsj(-10));
					if(zf.dy(sfvip,"true")){
						st.wb(lbv,R.id.zylbwb1).zfys("#ffe86f47");
					}else{
						st.wb(lbv,R.id.zylbwb1).zfys("#ff000000");
					}
					Glide.with(lei).load(tz1).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt1);
					Glide.with(lei).load(tm1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf1);//普通使用Glide加载图片
					Glide.with(lei).load(tm2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf2);//普通使用Glide加载图片
					Glide.with(lei).load(tm3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf3);//普通使用Glide加载图片
					if(zf.dy(lou,""))
					{
						st.xxbj(lbv,R.id.xxbj16).kjd("gone");
						st.xxbj(lbv,R.id.xxbj7).kjd("visible");
					}
					else
					{

						Object zt2=lb.lbcfsj(-8);
						ImageView zt3=st.tx(lbv,R.id.videotx1).st;
						Glide.with(lei).load(zt2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt3);
						st.xxbj(lbv,R.id.xxbj7).kjd("gone");
						st.xxbj(lbv,R.id.xxbj16).kjd("visible");
					}
					if(zf.dy(tm1,null))
					{
						st.xxbj(lbv,R.id.xxbj7).g("20dp");
					}
					else
					{
						st.xxbj(lbv,R.id.xxbj7).g("125dp");
					}
					st.kp(lbv,R.id.lbkp1).sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
								gj.tz("tzxqjm",new String[]{"name1",
												  "name2",
												  "name3",
											  },new Object[]
											  {
												  userid,
												  lbid,
												  "value3"
											  });
							}
						});
				}
			});
		// A pull on the newest list runs zyhqlb2 and load-more runs zysljz2. Both use apage2.
		zy2sl=(SmartRefreshLayout)st.st(zyb,R.id.syv2);
		ClassicsFooter footer2=new ClassicsFooter(this);
		footer2.setSpinnerStyle(SpinnerStyle.Scale);
		footer2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		zy2sl.setRefreshFooter(footer2);
		zy2sl.setRefreshHeader(new ClassicsHeader(this));
		zy2sl.setEnableAutoLoadMore(true);
		zy2sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					listi=1;
					zyhqlb2();
				}
			});
		zy2sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout p1)
				{
					zysljz2();
				}
			});
			
		// Sub-page 2 (following) repeats the same binding. Its empty state is handled in zyhqlb3
		// through xxbj1 inside zyc.
		zyc=jmv[2];
		zylb3=st.v7lb(zyc,R.id.zycv7lb3);
		azylb3=zylb3.v7lbspq(zylb.class, R.layout.zylb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					Object userid=lb.lbcfsj(-1);
					Object lbid=lb.lbcfsj(-2);
					View lbv=lb.lbxmst();
					Object lou=lb.lbcfsj(-4);
					final String tm1=zf.th(lb.lbcfsj(-5),"\\","");
					final String tm2=zf.th(lb.lbcfsj(-6),"\\","");
					final String tm3=zf.th(lb.lbcfsj(-7),"\\","");
					ImageView zf1=st.tx(lbv,R.id.zylbtx3).st;
					ImageView zf2=st.tx(lbv,R.id.zylbtx4).st;
					ImageView zf3=st.tx(lbv,R.id.zylbtx5).st;
					final ImageView zt1=st.tx(lbv,R.id.zylbtx1).st;
					Object tz1=lb.lbcfsj(-9);
					String sfvip=String.valueOf(lb.lbcfsj(-10));
					if(zf.dy(sfvip,"true")){
						st.wb(lbv,R.id.zylbwb1).zfys("#ffe86f47");
						}else{
						st.wb(lbv,R.id.zylbwb1).zfys("#ff000000");
					}
					Glide.with(lei).load(tz1).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt1);
					Glide.with(lei).load(tm1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf1);//普通使用Glide加载图片
					Glide.with(lei).load(tm2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf2);//普通使用Glide加载图片
					Glide.with(lei).load(tm3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(zf3);//普通使用Glide加载图片
					if(zf.dy(lou,""))
					{
						st.xxbj(lbv,R.id.xxbj16).kjd("gone");
						st.xxbj(lbv,R.id.xxbj7).kjd("visible");
					}
					else
					{
						Object zt2=lb.lbcfsj(-8);
						final ImageView zt3=st.tx(lbv,R.id.videotx1).st;
						Glide.with(lei).load(zt2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(zt3);
						st.xxbj(lbv,R.id.xxbj7).kjd("gone");
						st.xxbj(lbv,R.id.xxbj16).kjd("visible");
					}
					if(zf.dy(tm1,null))
					{
						st.xxbj(lbv,R.id.xxbj7).g("20dp");
					}
					else
					{
						st.xxbj(lbv,R.id.xxbj7).g("125dp");
					}
					st.kp(lbv,R.id.lbkp1).sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
								gj.tz("tzxqjm",new String[]{"name1",
												  "name2",
												  "name3",
											  },new Object[]
											  {
												  userid,
												  lbid,
												  "value3"
											  });
							}
						});
				}
			});
		// A pull runs zyhqlb3 and load-more runs zysljz3. Both use apage3.
		zy3sl=(SmartRefreshLayout)st.st(zyc,R.id.syv3);
		ClassicsFooter footer3=new ClassicsFooter(this);
		footer3.setSpinnerStyle(SpinnerStyle.Scale);
		footer3.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		zy3sl.setRefreshFooter(footer3);
		zy3sl.setRefreshHeader(new ClassicsHeader(this));
		zy3sl.setEnableAutoLoadMore(true);
		zy3sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					listi=1;
					zyhqlb3();
				}
			});
		zy3sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout p1)
				{
					zysljz3();
				}
			});

		// App rows use the yyonlb layout. The loaders put the icon at -1, the app id at -2 and the
		// version id at -3, with 9999 at -3 for third-party entries.
		zylb4=st.v7lb(zyd,R.id.yyonv7lb1);
		azylb4=zylb4.v7lbspq(yyonlb.class, R.layout.yyonlb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					Object yytx=lb.lbcfsj(-1);
					Object yyid=lb.lbcfsj(-2);
					Object yybbid=lb.lbcfsj(-3);
					View lbv=lb.lbxmst();
					ImageView tx1=st.tx(lbv,R.id.tx1).st;
					Glide.with(lei).load(yytx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tx1);
					// The click passes the app id, the version id and the fixed text "imid" to
					// yyonxq.
					st.kp(lbv,R.id.kp1).sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
								gj.tz("yyonxq",new String[]{"name1",
												  "name2",
												  "name3"
											  },new Object[]{
												  yyid,yybbid,"imid"
											  });
							}
						});
				}
			});
		// A pull sets apage4 to 1 before calling yyonsx, which sets it to 1 again inside its
		// thread. Load-more runs yyongd.
		zy4sl=(SmartRefreshLayout)st.st(zyd,R.id.yyonv1);
		ClassicsFooter footer4=new ClassicsFooter(this);
		footer4.setSpinnerStyle(SpinnerStyle.Scale);
		footer4.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		zy4sl.setRefreshFooter(footer4);
		zy4sl.setRefreshHeader(new ClassicsHeader(this));
		zy4sl.setEnableAutoLoadMore(true);
		zy4sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					apage4=1;
					yyonsx();

				}
			});
		zy4sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout p1)
				{
					yyongd();
				}
			});

        // These three calls build lists that have no refresh layout: the section grid and
        // recommendation strip on home2, and the category strip on the apps sub-page. They are
        // filled once, here.
        flbkhq();
		bkdbtj();
		yyonbkl();
		// The message page's refresh layout. A pull resets sxpage and runs sxsxsj; load-more runs
		// sxgdsj.
		xxsl=(SmartRefreshLayout)st.st(home3,R.id.xsv1);
		ClassicsFooter footer5=new ClassicsFooter(this);
		footer5.setSpinnerStyle(SpinnerStyle.Scale);
		footer5.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		xxsl.setRefreshFooter(footer5);
		xxsl.setRefreshHeader(new ClassicsHeader(this));
		xxsl.setEnableAutoLoadMore(true);		
		xxsl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout p1)
				{
					sxpage=1;
					sxsxsj();
				}
			});
		xxsl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout p1)
				{
					sxgdsj();
				}
			});
		
		// One BottomSheetDialog is created per activity and reused. Each sign-in tap gives it a
		// freshly inflated qiandao layout.
		lstc=new BottomSheetDialog(this);
		
		st.xxbj(home4,R.id.xxbj11).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					// An empty usertoken is how this class recognises a logged-out user. onStart
					// and the expired-login path set it to "".
					if(zf.dy(qjbl.usertoken,""))
					{
						gj.ts("你还没有登录");
						
					}
					else
					{
						// WaitDialog.dismiss is called in the success Runnable, after the sheet is
						// shown.
						WaitDialog.show("签到中...");
						// lsv is a field so that the Runnable built after both requests can fill
						// the layout of this tap. A second tap replaces it.
						lsv=getLayoutInflater().inflate(R.layout.qiandao,null);
						lstc.setContentView(lsv);
						lstc.setCancelable(true);
						lstc.setCanceledOnTouchOutside(true);
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									// cx from xt.sbxx().id() is passed as the fourth argument of
									// every encrypted wl.hq request in this class.
									String cx=xt.sbxx().id();
                                
									// Parameters go in as "key=value" strings. "utf-8" and true
									// follow in the same positions in all such requests.
									String userinformation=wl.hq(qjbl.mka+"api/user_sign_in",
										new String[]{"appid="+qjbl.appid,
										"usertoken="+qjbl.usertoken
										},"utf-8",cx,true);
									String usermessage=null;

                                    // If Decrypt throws, usermessage stays null, and that null
                                    // selects the failure branch below.
                                    try{
										usermessage=aes.Decrypt(userinformation,qjbl.aejm);
								    }catch(Exception e){
										gj.sc(e);
								    }

									if(zf.dy(usermessage,null))
									{
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													gj.ts("签到失败");
												}
											});
									}
									else
									{
										// Once the sign-in reply decrypts, get_user_information is
										// requested so the sheet can show the current totals.
										zf.json myjs=zf.json(usermessage);
										Object myjsrs=myjs.hq(myjs.json,"msg");
										
										userinformation=wl.hq(qjbl.mka+"api/get_user_information",
											new String[]{"appid="+qjbl.appid,
											"userid="+qjbl.userid,
											"usertoken="+qjbl.usertoken
											},"utf-8",cx,true);

										try{
											usermessage=aes.Decrypt(userinformation,qjbl.aejm);
										}catch(Exception e){
											gj.sc(e);
											// usermessage still holds the sign-in reply at this
											// point, so it is set back to null here. Without this,
											// a throwing Decrypt would leave that reply in place
											// and the else branch would parse it as user
											// information.
											usermessage=null;
										}
										if(zf.dy(usermessage,null))
										{
											gj.jmxc(new Runnable(){
													@Override
													public void run()
													{
														gj.ts("签到失败");
													}
												});
										}
										else
										{
											myjs = zf.json(usermessage);
											// exp, integral and series_days are read from the data
											// object and shown in wb5, wb8 and wb3 of the sheet,
											// next to the global avatar and nickname.
											Object qiandaofh=myjs.hq(myjs.json,"data");
											Object qdjy= myjs.hq(qiandaofh, "exp");
											Object qdjf= myjs.hq(qiandaofh, "integral");
											Object qdts= myjs.hq(qiandaofh, "series_days");
											gj.jmxc(new Runnable(){
													@Override
													public void run()
													{
														// The profile's wb12 label is set to "已签到" (signed
														// in), the same text onStart writes when sign_today
														// is true.
														st.wb(home4,R.id.wb12).zf("已签到");														
														st.tx(lsv,R.id.tx2).tx(qjbl.usertx);
														st.wb(lsv,R.id.wb1).zf(qjbl.nickname);
														st.wb(lsv,R.id.wb3).zf(qdts);
														st.wb(lsv,R.id.wb5).zf(qdjy);
														st.wb(lsv,R.id.wb8).zf(qdjf);
														lstc.show();
														// The Material sheet container design_bottom_sheet
														// gets a transparent background after show(), so
														// only the qiandao layout's own background remains.
														lstc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
														WaitDialog.dismiss();
														// tx14 closes the sheet. The listener is attached to
														// the layout inflated for this tap.
														st.tx(lsv,R.id.tx14).sj.dj(new View.OnClickListener(){
																@Override
																public void onClick(View p1)
																{
																	lstc.dismiss();
																}
															});
													}
												});
										}
									}
								}
							});
					}
				}
				
			});
			
			// xxbj23 opens UaoanDownActivity and registers a callback through the static
			// Uaoan_DownAdapter.setOnClickListener, not on an instance. The callback hands the
			// clicked path lxpash to wj.dk.
			st.xxbj(home4,R.id.xxbj23).sj.dj(new View.OnClickListener(){
					
					@Override
					public void onClick(View p1)
					{
						
						startActivity(new Intent(lei,UaoanDownActivity.class));
						Uaoan_DownAdapter.setOnClickListener(new Uaoan_DownAdapter.OnClickListener(){
								
								@Override
								public void onClick(String lxpash)
								{
									wj.dk(lxpash);
								}
							});
					}
				});

		st.tx(home4,R.id.tx2).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// The permission state is read before qqqx requests it. On a first tap without
					// CAMERA permission, sfsq is false and the scanner does not open; a tap after
					// the grant opens it.
					xt.qxgl qxgl=xt.qxgl();
					boolean sfsq=qxgl.qx("android.permission.CAMERA");
					qxgl.qqqx("android.permission.CAMERA");
					if(sfsq)
					{
						// REQUEST_CODE_SCAN is not assigned in this class and keeps its default 0.
						// onActivityResult does not look at the request code.
						startActivityForResult(new Intent(lei,CaptureActivity.class),REQUEST_CODE_SCAN);
					}
				}
			});
				
		
		// bnrlb gets one entry per "&&"-separated part of qjbl.bkbanner, with nothing skipped, so
		// a banner position equals the index lbbanner uses when it splits the same text again. The
		// text "null", not a null reference, marks an unset banner.
		List<String>bnrlb=new ArrayList<>();
		//判断滚动图片文件是否为空，不为空就增加到列表里
		if(!zf.dy(qjbl.bkbanner,"null"))
		{//分割每张轮播图片
			for(String mgdz : zf.fg(qjbl.bkbanner,"&&"))
			{
				// Line breaks in each part are given to zf.th with "" before reading. The labels
				// "图片：" and "标题" passed to zf.qc belong to the same label set lbbanner reads
				// ("类型：", "ID：", "图片").
				String dz=zf.th(mgdz,"\n","");
				String dz1=zf.qc(dz,"图片：","标题");
				bnrlb.add(dz1);
			}

			// The banner is configured only inside this branch. With a "null" setting, sylbt1 gets
			// no images and no click listener.
			BannerViewPager banner=(BannerViewPager) home1.findViewById(R.id.sylbt1);
			banner.initBanner(bnrlb,true)
				.addPageMargin(2,12)
			    .addPointMargin(3)
			    .addStartTimer(3)
				.addPointBottom(7)
			    .addRoundCorners(12)
			.finishConfig()
				.addBannerListener(new BannerViewPager.OnClickBannerListener(){
					@Override
					public void onBannerClick(int position)
					{
						// The clicked position is stored in positionlbt, which lbbanner reads
						// right after.
						positionlbt=position;
						lbbanner();
				}});
		}
		
		// syggwb shows qjbl.syggnr, and the view is asked to take focus.
		st.wb(home1,R.id.syggwb).zf(qjbl.syggnr);
		st.wb(home1,R.id.syggwb).st.requestFocus();

    }
	
	
	/**
	 * positionlbt must be below the number of "&&" parts in qjbl.bkbanner. Banner clicks keep it
	 * in range because bnrlb has exactly that many entries.
	 */
	public int positionlbt;
	public void lbbanner(){
		// The banner text is split again on every click rather than cached. If qjbl.bkbanner
		// changes after onCreate, a position may point at a different entry or past the end.
		String bkbn=zf.fg(qjbl.bkbanner,"&&")[positionlbt];
		String bnins1=zf.th(bkbn,"\n","");
		String lx=zf.qc(bnins1,"类型：","ID");
		String lxid=zf.qc(bnins1,"ID：","图片");
		// Type 帖子 (post) opens tzxqjm with the text "null" as author id and the entry's ID as post
		// id. 用户 (user) opens ckyhxx after the login check. 链接 (link) opens llqjz with the ID as
		// name1. Any other type does nothing.
		if(zf.dy(lx,"帖子"))
		{
			gj.tz("tzxqjm",new String[]{
								  "name1",
								  "name2",
								  "name3",
							  },new Object[]{
								  "null",
								  lxid,
								  "value3"
							  });
		}
		else if(zf.dy(lx,"用户"))
		{
			if(zf.dy(qjbl.usertoken,""))
			{
				gj.ts("请先登录");
			}
			else
			{
				// A user id equal to qjbl.userid passes "imid" as name3, and any other id passes
				// "value3". qjbl.userid is refreshed from get_user_information in onStart.
				if(zf.dy(lxid,qjbl.userid))
				{
					gj.tz("ckyhxx",new String[]{
										  "name1",
										  "name2",
										  "name3",
									  },new Object[]{
										  lxid,
										  "1234",
										  "imid"
									  });
				}
				else
				{
					gj.tz("ckyhxx",new String[]{
										  "name1",
										  "name2",
										  "name3",
									  },new Object[]{
										  lxid,
										  "1234",
										  "value3"
									  });
				}
			}
		}
		else if(zf.dy(lx,"链接"))
		{
			gj.tz("llqjz",new String[]{
								  "name1",
								  "name2",
								  "name3",
							  },new Object[]{
								  lxid,
								  "value2",
								  "value3"
							  });
		}
	}
	
	/**
	 * ewmjg holds the last scan result and is set back to null after a handled result.
	 */
	public int REQUEST_CODE_SCAN;
	public String ewmjg=null;
	/**
	 * lsv points at the qiandao layout inflated by the latest sign-in tap.
	 */
	public View lsv;
	private void onMainPageScrollStateChanged(int p1) {
	}

	private void onMainPageScrolled(int p1, float p2, int p3) {
	}
	public BottomSheetDialog lstc = null;
	/**
	 * The four main pages, set from hdct.jm in onCreate in the order home1 to home4.
	 */
	public View home1=null;
	public View home2=null;
	public View home3=null;
	public View home4=null;
	
	
	/**
	 * The four feed sub-pages, set from jmv in onCreate.
	 */
	public View zya=null;
	public View zyb=null;
	public View zyc=null;
	public View zyd=null;
	
	/**
	 * Each v7lb is paired with the adapter returned by its v7lbspq call. The loaders add rows
	 * through the adapter, not through the list.
	 */
	public v7lb zylb1=null;
	public v7lb.UserAdapter azylb1=null;
	public v7lb zylb2=null;
	public v7lb.UserAdapter azylb2=null;
	public v7lb zylb3=null;
	public v7lb.UserAdapter azylb3=null;
	public v7lb zylb4=null;
	public v7lb.UserAdapter azylb4=null;
	public v7lb xvlb=null;
	public v7lb.UserAdapter lbbp=null;
	
	public SmartRefreshLayout zy1sl=null;
	/**
	 * zy2sl to xxsl are static while zy1sl is an instance field. The static ones are overwritten
	 * by each new home instance in onCreate.
	 */
	public static SmartRefreshLayout zy2sl=null;
	public static SmartRefreshLayout zy3sl=null;
	public static SmartRefreshLayout zy4sl=null;
	public static SmartRefreshLayout xxsl=null;
	
	
	
	public int listi=1;
	public boolean listd=false;
	/**
	 * The hot list's page. zyhqlb1 sets it to 1, and zyhdjzlb1 adds one before requesting and
	 * subtracts one when the reply does not decrypt.
	 */
	public int apage1=1;
	/**
	 * Reloads the hot list from page 1 with limit 20. The Thread built here is handed to gj.xc,
	 * while sc, sx and finishRefresh are handed to gj.jmxc inside Runnables.
	 */
	public void zyhqlb1(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage1=1;
					// azylb1.sc is handed to gj.jmxc before the request, ahead of the rows that
					// azylb1.j adds further down.
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								azylb1.sc();
							}
						});
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_recommended_posts",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage1
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					// jsgn is null when Decrypt threw or returned null. That case shows the
					// connection-failure toast and ends the refresh.
					if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						// Posts are read from data.list of the decrypted reply, and s is its
						// length from myjs.cd.
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						if(s==0)
						{
							// With an empty list, finishRefresh is called here directly and again
							// in the Runnable after the loop.
							zy1sl.finishRefresh();
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							// Only one marker image is chosen, by priority: sticky over popular
							// over featured. A post with none leaves sfjh null. The value goes
							// into the tjzdtx1 slot.
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							// tp.length decides how many of lv1 to lv3 are set: 1 sets lv1, 2 sets
							// lv1 and lv2, and 3 or more sets all three and ignores the rest. For
							// example, four links fill lv1 to lv3 from the first three, and a
							// zero-length tp leaves all three null.
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							// The ladder takes the icon of the first min(count, 5) badges. With 3
							// badges, xz1 to xz3 are set and xz4 and xz5 stay null; with 7, only
							// the first five are used. The indexes reach myjs.dx as the strings
							// "0" to "4".
							if(!zf.dy(badge,"[]"))
							{

								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

								}
								else if(bagl >= 5)
								{

									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");

								}

							}
							// szd and szds are parallel arrays: the key at each index receives the
							// value at the same index, so both arrays must keep their 26 entries
							// in step. Positive keys are view ids in the zylb layout. Negative
							// keys are data slots that getView reads back: -1 userid, -2 postid,
							// -3 section_id, -4 video_url, -5/-6/-7 the image links, -8 video_img,
							// -9 usertx, -10 vip.
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};


							// azylb1.j is called once per post inside the loop. The Runnable after
							// the loop then calls sx.
							azylb1.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb1.sx();
									zy1sl.finishRefresh();
								}
							});
					}
					else
					{
						// The failure branch leaves apage1 at 1 and shows "连接失败，联系管理员" (connection
						// failed, contact the administrator).
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy1sl.finishRefresh();
								}
							});
					}
			}
		});
	}
	
	/**
	 * Appends the next hot page. apage1 is raised first, so after a refresh the first load-more
	 * asks for page 2.
	 */
	public void zyhdjzlb1(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// A reply that decrypts but holds no posts keeps the raised value. For
					// example, an empty page 3 leaves apage1 at 3, and the next load-more asks for
					// page 4.
					apage1++;
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_recommended_posts",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage1
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						if(s==0)
						{
							zy1sl.finishLoadMore();
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");//剪切图片连接
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							if(!zf.dy(badge,"[]"))
							{
								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");//截取勋章
									xz1=myjs.hq(bag1,"icon");
									
								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");
									
								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");
									
									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");
									
								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");
									
									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");
									
									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");
									
								}
								else if(bagl >= 5)
								{
									
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");
									
									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");
									
									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");
									
									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");
									
								}
							}
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};
							azylb1.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb1.sx();
									zy1sl.finishLoadMore();
								}
							});
					}
					else
					{
						// Undoes the increment when the reply does not decrypt, so the next
						// load-more asks for the same page again. For example, apage1 goes from 2
						// to 3 for the request, back to 2 here, and to 3 again on the next try.
						apage1--;
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy1sl.finishLoadMore();
								}
							});
					}
				}
			});
	}
	
	
	
	/**
	 * The newest list's page, handled by zyhqlb2 and zysljz2 the same way apage1 is handled.
	 */
	public int apage2=1;
	/**
	 * Mirrors zyhqlb1 for get_posts_list with sort=create_time, using the azylb2 and zy2sl pair.
	 */
	public void zyhqlb2(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage2=1;
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								azylb2.sc();
							}
						});
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_posts_list",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage2,
						"sort="+"create_time"
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					if(!zf.dy(jsgn,null))
					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						if(s==0)
						{
							zy2sl.finishRefresh();
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							if(!zf.dy(badge,"[]"))
							{

								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

								}
								else if(bagl >= 5)
								{

									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");

								}

							}
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};


							azylb2.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb2.sx();
									zy2sl.finishRefresh();
								}
							});
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy2sl.finishRefresh();
								}
							});
					}
			}
		});
	}
	
	/**
	 * The load-more counterpart of zyhqlb2. It raises apage2 before the request and lowers it
	 * again when the reply does not decrypt.
	 */
	public void zysljz2(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage2++;
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_posts_list",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage2,
						"sort="+"create_time"
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						if(s==0)
						{
							zy2sl.finishLoadMore();
						}
						// Like zyhdjzlb1, this load-more keeps the server's order.
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							if(!zf.dy(badge,"[]"))
							{

								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

								}
								else if(bagl >= 5)
								{

									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");

								}

							}
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};


							azylb2.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb2.sx();
									zy2sl.finishLoadMore();
								}
							});
					}
					else
					{
						apage2--;
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy2sl.finishLoadMore();
								}
							});
					}
				}
			});
	}
	
	
	/**
	 * Pages get_my_following_posts for zyhqlb3 and zysljz3.
	 */
	public int apage3=1;
	/**
	 * Mirrors zyhqlb1 for followed users' posts, and also sets the xxbj1 placeholder inside zyc.
	 */
	public void zyhqlb3(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage3=1;
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								azylb3.sc();
							}
						});
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_my_following_posts",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage3
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						// An empty first page marks xxbj1 "visible" and a non-empty one marks it
						// "gone". Load-more in zysljz3 does not touch xxbj1.
						if(s==0)
						{
							zy3sl.finishRefresh();
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										st.xxbj(zyc,R.id.xxbj1).kjd("visible");
									}
								});
						}
						else
						{
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										st.xxbj(zyc,R.id.xxbj1).kjd("gone");
									}
								});
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							if(!zf.dy(badge,"[]"))
							{

								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

								}
								else if(bagl >= 5)
								{

									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");

								}

							}
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};


							azylb3.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb3.sx();
									zy3sl.finishRefresh();
								}
							});
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy3sl.finishRefresh();
								}
							});
					}
			}
		});
	}
	
	/**
	 * Appends the next page of followed users' posts, with the same rollback of apage3 when the
	 * reply does not decrypt.
	 */
	public void zysljz3(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage3++;
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_my_following_posts",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage3
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						if(s==0)
						{
							zy3sl.finishLoadMore();
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							String postid=String.valueOf(myjs.hq(ljk,"postid"));
							Object title=myjs.hq(ljk,"title");//标题
							Object content=myjs.hq(ljk,"content");//内容
							String userid=String.valueOf(myjs.hq(ljk,"userid"));
							Object create_time=myjs.hq(ljk,"create_time");
							String section_id=String.valueOf(myjs.hq(ljk,"section_id"));
							Object featured=myjs.hq(ljk,"featured");
							Object video_url=myjs.hq(ljk,"video_url");//视频路径
							Object video_img=myjs.hq(ljk,"video_img");//视频封面
							String img_urls=String.valueOf(myjs.hq(ljk,"img_url"));//图片链接
							Object paid_reading=myjs.hq(ljk,"paid_reading");
							Object nickname=myjs.hq(ljk,"nickname");//昵称
							Object usertx=myjs.hq(ljk,"usertx");//头像
							Object section_name=myjs.hq(ljk,"section_name");
							Object section_icon=myjs.hq(ljk,"section_icon");
							JSONArray badge=myjs.dxlb(ljk,"badge");//勋章
							Object vip=myjs.hq(ljk,"vip");
							Object update_time_ago=myjs.hq(ljk,"update_time_ago");
							String view=String.valueOf(myjs.hq(ljk,"view"));//浏览数量
							String thumbs=String.valueOf(myjs.hq(ljk,"thumbs"));//点赞量
							String comment=String.valueOf(myjs.hq(ljk,"comment"));//回复帖子
							Object sticky=myjs.hq(ljk,"sticky");//是否置顶
							Object popular=myjs.hq(ljk,"popular");//推荐
							Object hierarchy=myjs.hq(ljk,"hierarchy");//等级
							String sfjh=null;
							if(zf.dy(sticky,1))
							{
								sfjh="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							}
							else if(zf.dy(popular,1))
							{
								sfjh="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							}
							else if(zf.dy(featured,1))
							{
								sfjh="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							String lv1=null;
							String lv2=null;
							String lv3=null;
							
							
							if(!zf.dy(img_urls,"[]"))
							{
								String tnts=zf.qc(img_urls,"[\"","\"]");
								String tp[]=zf.fg(tnts,"\",\"");
								if(tp.length == 1)
								{
									lv1=tp[0];
								}
								else if(tp.length == 2)
								{
									lv1=tp[0];
									lv2=tp[1];
								}
								else if(tp.length >= 3)
								{
									lv1=tp[0];
									lv2=tp[1];
									lv3=tp[2];
								}
							}
							
							Object xz1=null;
							Object xz2=null;
							Object xz3=null;
							Object xz4=null;
							Object xz5=null;
							if(!zf.dy(badge,"[]"))
							{

								int bagl=myjs.cd(badge);
								if(bagl == 1)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

								}
								else if(bagl == 2)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");
									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

								}
								else if(bagl == 3)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

								}
								else if(bagl == 4)
								{
									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

								}
								else if(bagl >= 5)
								{

									Object bag1=myjs.dx(badge,"0");
									xz1=myjs.hq(bag1,"icon");

									Object bag2=myjs.dx(badge,"1");
									xz2=myjs.hq(bag2,"icon");

									Object bag3=myjs.dx(badge,"2");
									xz3=myjs.hq(bag3,"icon");

									Object bag4=myjs.dx(badge,"3");
									xz4=myjs.hq(bag4,"icon");

									Object bag5=myjs.dx(badge,"4");
									xz5=myjs.hq(bag5,"icon");

								}

							}
							int[]szd={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
							Object[] szds={usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,lv1,lv2,lv3,postid,userid,section_id,xz1,xz2,xz3,xz4,xz5,video_img,video_url,sfjh,hierarchy,vip};


							azylb3.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									azylb3.sx();
									zy3sl.finishLoadMore();
								}
							});
					}
					else
					{
						apage3--;
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy3sl.finishLoadMore();
								}
							});
					}
				}
			});
	}
	
	/**
	 * The message list's page. The refresh listener and onStart set it to 1; sxgdsj raises it
	 * before each request and lowers it on failure.
	 */
	public int sxpage=1;
	public int tzpage=1;
	
	/**
	 * Rebuilds the message list: one row from get_message_notifications first, then page 1 of
	 * get_message_list with limit 20. Both requests are sent before either reply is decrypted.
	 */
	public void sxsxsj(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					lbbp.sc();
					String cx=xt.sbxx().id();
					String userinformation=wl.hq(qjbl.mka+"api/get_message_list",
						new String[]{"appid="+qjbl.appid,
						"usertoken="+qjbl.usertoken,
						"limit="+20,
						"page="+1
						},"utf-8",cx,true);
					String userin=wl.hq(qjbl.mka+"api/get_message_notifications",
						new String[]{"appid="+qjbl.appid,
						"usertoken="+qjbl.usertoken,
						"limit="+20,
						"page="+1
						},"utf-8",cx,true);
					String userinn=null;

                    try{
						userinn=aes.Decrypt(userin,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }
				    
					// The notification row is skipped when zf.cz finds "用户token不能为空" (user token
					// cannot be empty) in the reply, or when zf.dy(userinn,null) holds. The
					// conversation part below runs either way.
					if(zf.cz(userinn,"用户token不能为空") || zf.dy(userinn,null))
					{
						gj.sc("没有消息");
					}
					else
					{
						zf.json myjsx =zf.json(userinn);
						Object data=myjsx.hq(myjsx.json,"data");
						JSONArray rslb=myjsx.dxlb(data,"list");
						// Only element 0 of data.list is used, so at most one notification row is
						// added, and it is added before the conversation rows.
						JSONObject ljk=myjsx.dx(rslb,0);
						Object wb1=myjsx.hq(ljk,"title");
						Object wb2 = myjsx.hq(ljk,"content");
						Object wb3 = myjsx.hq(ljk,"type");
						
						// The notification row puts "0" at wb3 and at -1. wb3 "0" marks its kp3
						// "gone", and -1 "0" makes its click open tzxxxq instead of chat. -2
						// carries the notification type.
						int[]szd={R.id.wb1,R.id.wb2,R.id.wb3,-1,-2,-3};
						Object[] szds={wb1,wb2,"0","0",wb3,"R.mipmap.news_icon_notice"};
						
						lbbp.j(szd,szds);
					}
					String usermessage=null;

                    try{
						usermessage=aes.Decrypt(userinformation,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(usermessage,null))

					{
						zf.json mj=zf.json(usermessage);
						Object ubx=mj.json;
						// Conversations are read from the top-level "data" array, not from
						// data.list as in the post and app replies.
						JSONArray rslb=mj.dxlb(ubx,"data");
						int ubi=mj.cd(rslb);
						if(ubi==0)
						{
							xxsl.finishRefresh();
						}
						for(int i2=0;ubi>i2;i2++)
						{
							JSONObject ljk=mj.dx(rslb,i2);
							Object userid=mj.hq(ljk,"userid");//用户ID
							Object nickname=mj.hq(ljk,"nickname");//发信用户
							Object usertx=mj.hq(ljk,"usertx");
							String msg_time=String.valueOf(mj.hq(ljk,"msg_time"));
							String content=String.valueOf(mj.hq(ljk,"content"));//内容
							String unread_quantity=String.valueOf(mj.hq(ljk,"unread_quantity"));//消息数量
							// Each row posts its own visibility for the kp2 badge on the message
							// tab. The posts run in order, so the unread count of the last row
							// decides the final state.
							if(Double.parseDouble(unread_quantity)>0)
							{
								gj.jmxc(new Runnable (){
									@Override
									public void run()
									{
										st.kp(home3,R.id.kp2).kjd(View.VISIBLE);										
									}});
							}
							else
							{
								gj.jmxc(new Runnable (){
										@Override
										public void run()
										{
											
											st.kp(home3,R.id.kp2).kjd(View.GONE);
										}});
							}
							// Previews longer than 16 characters are shortened to their first 16
							// characters with zf.qc(content,0,16) and get "..." appended.
							if(zf.cd(content)>16)
							{
								content = zf.qc(content,0,16) + "...";
							}
							String time_nr=zf.qc(msg_time,5,10);
							time_nr=zf.th(time_nr,"-","/");
							int[]szd={R.id.wb1,R.id.wb2,R.id.wb3,-1,-2,-3};
							// Row values: wb1 nickname, wb2 preview plus time, wb3 unread count,
							// then userid, nickname and avatar at -1 to -3 for the click handler
							// in getView.
							Object[] szds={nickname,content + " · " + time_nr,unread_quantity,userid,nickname,usertx};
							lbbp.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									lbbp.sx();
									xxsl.finishRefresh();
								}
							});
					}
					else
					{
						// When the conversation reply does not decrypt, the refresh ends without a
						// toast. The notification row, if any, has already been added by then.
						xxsl.finishRefresh();
					}
				}
			});
	}
	
	/**
	 * Appends the next conversation page. sxsxsj always asks for page 1 whatever sxpage is, so
	 * with sxpage at 1 the first load-more asks for page 2. This method adds no notification row
	 * and does not touch the kp2 badge.
	 */
	public void sxgdsj(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					sxpage++;
					String cx=xt.sbxx().id();
					String userin=wl.hq(qjbl.mka+"api/get_message_list",
						new String[]{"appid="+qjbl.appid,
						"usertoken="+qjbl.usertoken,
						"limit="+20,
						"page="+sxpage
						},"utf-8",cx,true);
					String usermessage=null;

                    try{
						usermessage=aes.Decrypt(userin,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(usermessage,null))

					{
						zf.json mj=zf.json(usermessage);
						Object ubx=mj.json;
						JSONArray rslb=mj.dxlb(ubx,"data");
						int ubi=mj.cd(rslb);
						if(ubi==0)
						{
							xxsl.finishLoadMore();
						}
						for(int i2=0;ubi>i2;i2++)
						{
							JSONObject ljk=mj.dx(rslb,i2);
							Object userid=mj.hq(ljk,"userid");//用户ID
							Object nickname=mj.hq(ljk,"nickname");//发信用户
							Object usertx=mj.hq(ljk,"usertx");
							String msg_time=String.valueOf(mj.hq(ljk,"msg_time"));
							String content=String.valueOf(mj.hq(ljk,"content"));//内容
							String unread_quantity=String.valueOf(mj.hq(ljk,"unread_quantity"));//消息数量
							if(zf.cd(content)>16)
							{
								content = zf.qc(content,0,16) + "...";
							}
							String time_nr=zf.qc(msg_time,5,10);
							time_nr=zf.th(time_nr,"-","/");
							int[]szd={R.id.wb1,R.id.wb2,R.id.wb3,-1,-2,-3};
							Object[] szds={nickname,content + " · " + time_nr,unread_quantity,userid,nickname,usertx};
							lbbp.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									lbbp.sx();
									xxsl.finishLoadMore();
								}
							});
					}
					else
					{
						// Rolls the page back so the next load-more asks for it again.
						sxpage--;
						xxsl.finishLoadMore();
					}
				}
			});
	}
	
	
	/**
	 * Fills the section grid on home2 once, from one get_section_list request with limit 50 and no
	 * page parameter. There is no load-more for this list.
	 */
	public void flbkhq()
	{
		v7lb bk=st.v7lb(home2,R.id.bkv7lb1);
		v7lb.UserAdapter bklb=bk.v7lbspq(bkfllb.class,R.layout.bkfllb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb l=sj.lb(p3);
					// Slot -1 holds the section id, passed to bkfljmdg together with "1234" and
					// "value3".
					final Object id=l.lbcfsj(-1);
					View lbv=l.lbxmst();
					st.kp(lbv,R.id.kp1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{
								gj.tz("bkfljmdg",new String[]{"name1",
												  "name2",
												  "name3"
											  },new Object[]{
												  id,"1234","value3"
											  });
							}
						});
				}
			});
		// Two columns. The GridLayoutManager is set on bk.st, the RecyclerView held by the v7lb.
		GridLayoutManager gspq=new GridLayoutManager(this,2);
		gspq.setAutoMeasureEnabled(true);
		bk.st.setLayoutManager(gspq);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/get_section_list",
						new String[]{"appid="+qjbl.appid,
						"usertoken="+qjbl.usertoken,
						"limit="+50,
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int i=myjs.cd(rslb);
						int ss=0;
						while(i>ss)
						{
							JSONObject jb=myjs.dx(rslb,ss);
							String id=String.valueOf(myjs.hq(jb,"id"));
							// ss is raised right after jb is read, so the reads that follow still
							// use this element.
							ss++;
							Object section_name=myjs.hq(jb,"section_name");
							Object section_icon=myjs.hq(jb,"section_icon");
							Object postnum=myjs.hq(jb,"postnum");
							Object viewnum=myjs.hq(jb,"viewnum");
							// The counts get the labels 帖子数量 (post count) and 帖子热度 (post views)
							// before going into wb2 and wb3.
							String 帖子数量="帖子数量："+postnum;
							String 帖子热度="帖子热度："+viewnum;
							int[]szd={R.id.wb1,R.id.wb2,R.id.wb3,R.id.tx1,-1};
							Object[] szds={section_name,帖子数量,帖子热度,section_icon,id};

							bklb.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									bklb.sx();
								}
							});
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
								}
							});
					}
			}
		});

	}
	
	/**
	 * Builds the horizontal recommendation strip on home2 from the text in qjbl.bktjlb, with no
	 * network request. Each "&&" part becomes one row.
	 */
	public void bkdbtj()
	{
		v7lb kjdbv7lb=st.v7lb(home2,R.id.bkdbv7lb1);
		v7lb.UserAdapter bktjlb9=kjdbv7lb.v7lbspq(bkdblb.class,R.layout.bkdblb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					View lbv=lb.lbxmst();
					final Object dklx=lb.lbcfsj(-1);
					final Object dkid=lb.lbcfsj(-2);
					// Slots: -1 type, -2 target id, -3 icon, matching szd in the thread below.
					Object dktx=lb.lbcfsj(-3);
					ImageView tx=st.tx(lbv,R.id.bkdbtx1).st;
					// No placeholder or error drawable is set here, unlike the post rows.
					Glide.with((Activity)lei).load(dktx).into(tx);
					st.kp(lbv,R.id.kp1).sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
								// The same type dispatch as lbbanner, except that posts pass "abc"
								// as name1 and links pass xt.sj(4)+".png" as name2.
								if(zf.dy(dklx,"帖子"))
								{
									gj.tz("tzxqjm",new String[]{"name1",
													  "name2",
													  "name3",
												  },new Object[]
												  {
													  "abc",
													  dkid,
													  "value3"
												  });
								}
								else if(zf.dy(dklx,"链接"))
								{
									gj.tz("llqjz",new String[]{"name1",
													  "name2",
													  "name3"
												  },new Object[]{
													  dkid,xt.sj(4) +".png","value3"
												  });
								}
								else if(zf.dy(dklx,"用户"))
								{
									if(zf.dy(qjbl.usertoken,""))
									{
										gj.ts("请先登录");
									}
									else
									{
										if(zf.dy(dkid,qjbl.userid))
										{
											gj.tz("ckyhxx",new String[]{"name1",
															  "name2",
															  "name3",
														  },new Object[]{
															  dkid,
															  "1234",
															  "imid"
														  });
										}
										else
										{
											gj.tz("ckyhxx",new String[]{"name1",
															  "name2",
															  "name3",
														  },new Object[]{
															  dkid,
															  "1234",
															  "value3"
														  });
										}
									}
								}
							}
						});
				}
			});
		// Span count 1 with HORIZONTAL orientation lays the items out in one row that scrolls
		// sideways. The app category strip uses the same setup.
		GridLayoutManager gqq=new GridLayoutManager(this,1);
		gqq.setAutoMeasureEnabled(true);
		gqq.setOrientation(GridLayoutManager.HORIZONTAL);
		kjdbv7lb.st.setLayoutManager(gqq);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// The text "null" marks an unset strip. In that case no rows are added and sx
					// is not called.
					if(!zf.dy(qjbl.bktjlb,"null"))
					{
						for(String bn : zf.fg(qjbl.bktjlb,"&&"))
						{
							String dz = zf.th(bn,"\n","");
							// Each part is read with the labels 类型 (type), 跳转ID (target id), 图标
							// (icon) and 标题 (title), after its line breaks are given to zf.th with
							// "".
							String bklx=zf.qc(dz,"类型：","跳转ID");
							String bktz=zf.qc(dz,"跳转ID：","图标");
							String bktx=zf.qc(dz,"图标：","标题");
							String bkbt=zf.qc(dz,"标题：",null);
							// An icon value of 默认 (default) is replaced with the bundled
							// @tubiao/usertx.jpg.
							if(zf.dy(bktx,"默认"))
							{
								bktx="@tubiao/usertx.jpg";
							}
							int[]szd={-3,R.id.bkdbwb1,-1,-2};
							String[]szds={bktx,bkbt,bklx,bktz};
							bktjlb9.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									bktjlb9.sx();
								}
							});
					}
				}
			});
	}
	
	/**
	 * Reloads the apps sub-page from page 1 of get_apps_list. When that page has fewer than 20
	 * apps, the first 20 entries of the third-party list under qjbl.yysd are appended.
	 */
	public void yyonsx(){
		
		azylb4.sc();
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					
					apage4=1;
					String cx=xt.sbxx().id();
					String userinformation=wl.hq(qjbl.mka+"api/get_apps_list",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+1
						},"utf-8",cx,true);
					String apphq=null;

                    try{
						apphq=aes.Decrypt(userinformation,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(apphq,null))

					{
						zf.json myjs=zf.json(apphq);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int i2=myjs.cd(rslb);
						for(int ss=0; ss<i2; ss++)
						{
							JSONObject djb=myjs.dx(rslb,ss);
							Object apptj=myjs.hq(djb,"id");
							Object yyt=myjs.hq(djb,"appname");
							Object yyts=myjs.hq(djb,"app_icon");
							Object yydx=myjs.hq(djb,"app_size");
							Object yyxz=myjs.hq(djb,"download_count");
							Object yybb=myjs.hq(djb,"apps_version_id");
							Object yybb1=myjs.hq(djb,"version");
							Object yy1=myjs.hq(djb,"app_introduce");
							Object yy2=myjs.hq(djb,"app_explain");
							Object sf=myjs.hq(djb,"is_pay");
							String bbxx=" 版本:" + yybb1 +" 大小:" + yydx + "MB " + yyxz+"下载";
							String mzzs=zf.qc(yy2,0,"#");
							String mzx="免费下载";
							// is_pay sets the price label: 0 gives 免费下载 (free), 1 gives 付费下载
							// (paid), 2 gives 积分下载 (points), and any other value gives an empty
							// label.
							if(zf.dy(sf,0))
							{
								mzx="免费下载";
							}
							else if(zf.dy(sf,1))
							{
								mzx="付费下载";
							}
							else if(zf.dy(sf,2))
							{
								mzx="积分下载";
							}
							else
							{
								mzx="";
							}
							int[]szd={-1,R.id.wb1,R.id.wb2,R.id.wb4,-2,-3,R.id.wb3,R.id.wb5};
							Object[] szds={yyts,yyt,bbxx,yy1,apptj,yybb,mzzs,mzx};
							azylb4.j(szd,szds);
						}
						int dsfsl= 0;
						// A count below 20 is taken as the end of the own list. ypage is set to 0
						// so that yyongd continues the third-party list from start=20.
						if(i2<20)
						{
							ypage=0;
							// The third-party request uses the two-argument wl.hq with only
							// "utf-8". Its reply is read as-is, without Decrypt, and the entries
							// sit in "app_list" at the top level.
							String cxx = wl.hq(qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=1&online=0&start=0&count=20", "utf-8");
							if(!zf.dy(cxx,null))
							{
								zf.json myjsx= zf.json(cxx);
								rslb=myjsx.dxlb(myjsx.json,"app_list");//应用列表
								dsfsl=myjsx.cd(rslb);
								for(int sklb=0;dsfsl>sklb;sklb++)
								{
									JSONObject jsj=myjsx.dx(rslb,sklb);
									Object slllb=myjsx.hq(jsj,"appid");
									Object szllb=myjsx.hq(jsj,"apptitle");
									Object szllb2=myjsx.hq(jsj,"applogo");
									Object gjz=myjsx.hq(jsj,"apptags");//关键字
									Object dx=myjsx.hq(jsj,"appsize");//大小
									Object mz=myjsx.hq(jsj,"appversion");
									Object nr=myjsx.hq(jsj,"appdesc");//内容
									Object lx=myjsx.hq(jsj,"categoryname");//类型
									Object qk=myjsx.hq(jsj,"appcrackdesc");//情况
									String bb="版本:" + mz + " 大小:" + dx+"MB";
									// The tag becomes 官方 (official) only when zf.cz finds no "MOD"
									// in apptags and zf.dy(qk,"") holds for appcrackdesc;
									// otherwise it stays "MOD".
									String dny="MOD";
									if(!zf.cz(gjz,"MOD") && zf.dy(qk,""))
									{
										dny="官方";
									}
									int[]szd={-1,R.id.wb1,R.id.wb2,R.id.wb4,-2,-3,R.id.wb3,R.id.wb5};
									// Third-party rows store 9999 as the version id at -3, their
									// appid at -2, and always the label 免费下载.
									Object[] szds={szllb2,szllb,bb,nr,slllb,9999,dny,"免费下载"};
									// Entries whose categoryname contains 秒玩 per zf.cz fall into
									// the empty branch and are not added.
									if(zf.cz(lx,"秒玩"))
									{

									}
									else
									{
										azylb4.j(szd,szds);								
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
								public void run()
								{
									azylb4.sx();
								}
							});
						zy4sl.finishRefresh();
					}
					else
					{
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy4sl.finishRefresh();
								}

							});
					}
				}

			});

	}
	/**
	 * Pages get_apps_list. yyonsx sets it to 1, and yyongd raises it before each request and
	 * lowers it when the reply does not decrypt.
	 */
	public int apage4=1;
	/**
	 * The third-party start offset. yyongd adds 20 before each third-party request, so from the
	 * initial -20 the first request uses start=0. After yyonsx has set it to 0, load-more requests
	 * ask for start=20, 40, 60 in turn.
	 */
	public int ypage=-20;
	/**
	 * Appends the next own page and, whenever that page has fewer than 20 apps, the next 20
	 * third-party entries. Once the own list runs out, each load-more still asks for the next own
	 * page and then moves ypage on by 20.
	 */
	public void yyongd(){
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					apage4++;
					String cx=xt.sbxx().id();
					String userinformation=wl.hq(qjbl.mka+"api/get_apps_list",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+apage4
						},"utf-8",cx,true);
					String apphq=null;

                    try{
						apphq=aes.Decrypt(userinformation,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(apphq,null))

					{
						zf.json myjs= zf.json(apphq);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int i2=myjs.cd(rslb);
						for(int ss=0; ss<i2; ss++)
						{
							JSONObject djb=myjs.dx(rslb,ss);
							Object apptj=myjs.hq(djb,"id");
							Object yyt=myjs.hq(djb,"appname");
							Object yyts=myjs.hq(djb,"app_icon");
							Object yydx=myjs.hq(djb,"app_size");
							Object yyxz=myjs.hq(djb,"download_count");
							Object yybb=myjs.hq(djb,"apps_version_id");
							Object yybb1=myjs.hq(djb,"version");
							Object yy1=myjs.hq(djb,"app_introduce");
							Object yy2=myjs.hq(djb,"app_explain");
							Object sf=myjs.hq(djb,"is_pay");
							String bbxx=" 版本:" + yybb1 +" 大小:" + yydx + "MB " + yyxz+"下载";
							String mzzs=zf.qc(yy2,0,"#");
							// mzx starts empty, so an is_pay value other than 0, 1 or 2 leaves the
							// price label blank, as in yyonsx.
							String mzx="";
							gj.sc(sf);
							if(zf.dy(sf,0))
							{
								mzx="免费下载";
							}
							else if(zf.dy(sf,1))
							{
								mzx="付费下载";
							}
							else if(zf.dy(sf,2))
							{
								mzx="积分下载";
							}

							int[]szd={-1,R.id.wb1,R.id.wb2,R.id.wb4,-2,-3,R.id.wb3,R.id.wb5};
							Object[] szds={yyts,yyt,bbxx,yy1,apptj,yybb,mzzs,mzx};
							azylb4.j(szd,szds);
						}
						int dsfsl= 0;
						if(i2<20)
						{
							ypage += 20 ;
							String cxx = wl.hq(qjbl.yysd+"game/filter/ANDROID/4.1.5?order_type=1&online=0&start=" + ypage + "&count=20", "utf-8");
							if(!zf.dy(cxx,null))
							{
								zf.json myjsx= zf.json(cxx);
								rslb=myjsx.dxlb(myjsx.json,"app_list");//应用列表
								dsfsl=myjsx.cd(rslb);
								for(int sklb=0;dsfsl>sklb;sklb++)
								{
									JSONObject jsj=myjsx.dx(rslb,sklb);
									Object slllb=myjsx.hq(jsj,"appid");
									Object szllb=myjsx.hq(jsj,"apptitle");
									Object szllb2=myjsx.hq(jsj,"applogo");
									Object gjz=myjsx.hq(jsj,"apptags");//关键字
									Object dx=myjsx.hq(jsj,"appsize");//大小
									Object mz=myjsx.hq(jsj,"appversion");
									Object nr=myjsx.hq(jsj,"appdesc");//内容
									Object lx=myjsx.hq(jsj,"categoryname");//类型
									Object qk=myjsx.hq(jsj,"appcrackdesc");//情况
									// Unlike yyonsx, the size text here has no "MB" after the
									// size.
									String bb="版本:" + mz + " 大小:" + dx;
									String dny="MOD";
									if(!zf.cz(gjz,"MOD") && zf.dy(qk,""))
									{
										dny="官方";

									}
									int[]szd={-1,R.id.wb1,R.id.wb2,R.id.wb4,-2,-3,R.id.wb3,R.id.wb5};
									Object[] szds={szllb2,szllb,bb,nr,slllb,9999,dny,"免费下载"};
									if(zf.cz(lx,"秒玩"))
									{

									}
									else
									{
										azylb4.j(szd,szds);								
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
								public void run()
								{
									azylb4.sx();
								}
							});
						zy4sl.finishLoadMore();
					}
					else
					{
						apage4--;
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
									zy4sl.finishLoadMore();
								}

							});
					}
				}

			});

	}
	
	/**
	 * Fills the horizontal app-category strip on the apps sub-page once, from page 1 of
	 * app_category_list with limit 20.
	 */
	public void yyonbkl()
	{
		v7lb yybkv7lb=st.v7lb(zyd,R.id.yyonv7lbyy);
		v7lb.UserAdapter apptjlb9=yybkv7lb.v7lbspq(yyonbklb.class,R.layout.yyonbklb,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3)
				{
					sj.lb lb=sj.lb(p3);
					View lbv=lb.lbxmst();
					// Slots: -1 category id, -2 icon, -3 name. The click passes the id and name to
					// yyonflbk.
					final Object dkid=lb.lbcfsj(-1);
					Object dktx=lb.lbcfsj(-2);
					final Object yymc=lb.lbcfsj(-3);
					ImageView tx=st.tx(lbv,R.id.tx1).st;
					Glide.with((Activity)lei).load(dktx).into(tx);
					st.kp(lbv,R.id.kp1).sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
							
								gj.tz("yyonflbk",new String[]{"name1",
												  "name2",
												  "name3"
											  },new Object[]{
												  dkid,yymc,"value3"
											  });

							}
						});
				}
			});
		GridLayoutManager gqq=new GridLayoutManager(this,1);
		gqq.setAutoMeasureEnabled(true);
		gqq.setOrientation(GridLayoutManager.HORIZONTAL);
		yybkv7lb.st.setLayoutManager(gqq);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					String cx=xt.sbxx().id();
					String usermessage=wl.hq(qjbl.mka+"api/app_category_list",
						new String[]{"usertoken="+qjbl.usertoken,
						"appid="+qjbl.appid,
						"limit="+20,
						"page="+1
						},"utf-8",cx,true);
					String jsgn=null;

                    try{
						jsgn=aes.Decrypt(usermessage,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

				if(!zf.dy(jsgn,null))

					{
						zf.json myjs =zf.json(jsgn);
						Object data=myjs.hq(myjs.json,"data");
						JSONArray rslb=myjs.dxlb(data,"list");
						int s=myjs.cd(rslb);
						// An empty category list shows "未添加应用分类" (no app categories added) and
						// leaves the strip empty.
						if(s == 0)
						{
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										gj.ts("未添加应用分类");
									}
								});
						}
						for(int i2=0;s>i2;i2++)
						{
							JSONObject ljk=myjs.dx(rslb,i2);
							Object tjid=myjs.hq(ljk,"id");
							Object name=myjs.hq(ljk,"name");
							Object icon=myjs.hq(ljk,"icon");
							int[]szd={-1,-2,R.id.wb1,-3};
							Object[] szds={tjid,icon,name,name};
							apptjlb9.j(szd,szds);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									apptjlb9.sx();
								}
							});
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
								}
							});
					}
				}
			});
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// Request and result codes are not checked. When data is null, ewmjg keeps its previous
		// value; it is set to null only at the end of the two handled branches.
		if(data != null)
		{
			ewmjg = data.getStringExtra("codedContent");//得到扫描二维码的结果
		}
		// A result for which zf.ckt(ewmjg,"http") holds is opened in llqjz.
		if(zf.ckt(ewmjg,"http"))
		{
			
			gj.tz("llqjz",new String[]{"name1",
							  "name2",
							  "name3"
						  },new Object[]{
							  ewmjg,"value2","value3"
						  });
			ewmjg=null;
		}
		else if(zf.ckt(ewmjg,"myappckyh:"))
		{
			if(zf.dy(qjbl.usertoken,""))
			{
				gj.ts("请先登录！");
			}
			else
			{

				// The prefix "myappckyh:" has 10 characters, the count given to zf.qc here. The
				// result is passed to ckyhxx as the user id.
				ewmjg=zf.qc(ewmjg,10);
				
				gj.tz("ckyhxx",new String[]{"name1",
								  "name2",
								  "name3",
							  },new Object[]{
								  ewmjg,
								  "1234",
								  "value3"
							  });

				ewmjg=null;								
			}

		}
		
 
	}
	
	/**
	 * onStart runs each time this screen becomes visible, not only after onCreate, so the profile
	 * page and the message list are refreshed on every return.
	 */
	@Override
	public void onStart(){

		super.onStart();
		// Logged out: the global user fields are reset, the profile page shows placeholder texts
		// and the default avatar and background, and the home avatar sytxuser gets null.
		if(zf.dy(qjbl.usertoken,""))
		{
			qjbl.userid="";
			qjbl.usertx="@tubiao/usertx.jpg";
			qjbl.nickname="";
			st.wb(home4,R.id.wb1).zf("登录账号");
			st.wb(home4,R.id.wb2).zf("点击此处登录");

			st.tx(home4,R.id.tx3).tx(qjbl.usertx);
			st.tx(home4,R.id.tx4).tx("@tubiao/userbj1111.png");
			
			st.tx(home1,R.id.sytxuser).tx(null);
			st.wb(home4,R.id.wb3).zf("0");
			st.wb(home4,R.id.wb5).zf("0");

			st.wb(home4,R.id.wb7).zf("0");
			st.wb(home4,R.id.wb9).zf("0");
			
			st.wb(home4,R.id.wb11).zf("这个人还没有简介.....");
			st.wb(home4,R.id.wb21).zf("2023-01-01 08:00:00");
			st.wb(home4,R.id.wb20).zf("LV.1");
		}
		else
		{
			// Logged in: get_user_information is requested with appid, userid and usertoken, and
			// the reply leads to one of the three branches below.
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						String[]ljqx=new String[]{"appid="+qjbl.appid,
							"userid="+qjbl.userid,
							"usertoken="+qjbl.usertoken
						};
						String cx=xt.sbxx().id();
						String userinformation=wl.hq(qjbl.mka+"api/get_user_information",
							ljqx,"utf-8",cx,true);
						String user=null;

                    try{
						user=aes.Decrypt(userinformation,qjbl.aejm);
				    }catch(Exception e){
						gj.sc(e);
				    }

					// An unreadable user-info reply is treated as an expired login. The saved file
					// %.user/userlogo.txt is deleted and userid and usertoken are cleared, so the
					// next onStart takes the logged-out branch. No reply at all keeps the login.
					if(zf.dy(userinformation,null))
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
								}
							});
					}
					else if(zf.dy(user,null))
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("登录过期，重新登录");
								}
							});
							wj.sc("%.user/userlogo.txt");
						 qjbl.userid="";
						 qjbl.usertoken="";
					}
					else
					{
						// A decrypted reply replaces qjbl.userid, usertx and nickname. The sign-in
						// sheet, lbbanner and bkdbtj read these later.
						zf.json myjs =zf.json(user);
						Object usermsg=myjs.hq(myjs.json,"data");
						Object username=myjs.hq(usermsg,"username");
						 qjbl.userid=String.valueOf(myjs.hq(usermsg,"id"));
						 qjbl.usertx=myjs.hq(usermsg,"usertx");
						 qjbl.nickname=myjs.hq(usermsg,"nickname");
						Object viptime=myjs.hq(usermsg,"viptime");
						Object signature=myjs.hq(usermsg,"signature");
						Object userbg=myjs.hq(usermsg,"userbg");
						Object hierarchy=myjs.hq(usermsg,"hierarchy");
						Object vip=myjs.hq(usermsg,"vip");								
						Object sign_today=myjs.hq(usermsg,"sign_today");
						Object follower_count=myjs.hq(usermsg,"followerscount");
						Object fans_count=myjs.hq(usermsg,"fanscount");
						Object post_count=myjs.hq(usermsg,"postcount");
						Object like_count=myjs.hq(usermsg,"likecount");
						Object series_days=myjs.hq(usermsg,"series_days");
						
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									// The reply fills home4: like, post, follower and fan counts
									// into wb3, wb5, wb7 and wb9; signature into wb11; viptime
									// into wb21; hierarchy into wb20; and the avatar and
									// background links into usertxlj and userbjlj.
									ImageView sytx=st.tx(home1,R.id.sytxuser).st;
									Glide.with(lei).load(qjbl.usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(sytx);
									st.wb(home4,R.id.wb1).zf(qjbl.nickname);
									st.wb(home4,R.id.wb2).zf("账号：" + username);

									ImageView tx=st.tx(home4,R.id.tx3).st;
									ImageView tx1=st.tx(home4,R.id.tx4).st;
									Glide.with(lei).load(qjbl.usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tx);//普通使用Glide加载图片
									Glide.with(lei).load(userbg).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tx1);
					
							
									st.wb(home4,R.id.wb3).zf(like_count);

									st.wb(home4,R.id.wb5).zf(post_count);							

									st.wb(home4,R.id.wb7).zf(follower_count);

									st.wb(home4,R.id.wb9).zf(fans_count);

									st.wb(home4,R.id.wb11).zf(signature);

									st.wb(home4,R.id.wb21).zf(viptime);


									st.wb(home4,R.id.wb20).zf(hierarchy);

									st.wb(home4,R.id.usertxlj).zf(qjbl.usertx);

									st.wb(home4,R.id.userbjlj).zf(userbg);
								}
							});
									
							// vip is compared with the boolean true, giving 尊贵VIP (premium VIP) or
							// 开通VIP (get VIP). sign_today sets wb12 to 已签到 (signed in) or 签到 (sign
							// in) the same way.
							if(zf.dy(vip,true))
							{
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											st.wb(home4,R.id.wb19).zf("尊贵VIP");
										}
									});
							}
							else
							{
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											st.wb(home4,R.id.wb19).zf("开通VIP");
										}
									});
							}
							if(zf.dy(sign_today,true))
							{
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											st.wb(home4,R.id.wb12).zf("已签到");
										}
									});
							}
							else
							{
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											st.wb(home4,R.id.wb12).zf("签到");
										}
									});
							}
						}
					}});
		}
		
		
		// The message tab reloads page 1 on every onStart, logged in or not.
		sxpage=1;
		sxsxsj();
		
		
		
	}

	/**
	 * Called from _$_viewAutomaticSettingEvent during onCreate. It requests the newest update
	 * record (limit 1, page 1) and shows the gxtc dialog when setup.sfxbb reports update_version
	 * as newer than qjbl.dqbbh.
	 */
	@Override
	public void __layoutIsLoaded(Activity p1, View p2)
	{
		// gxtc is inflated once, before the thread is built, and the dialog in the Runnable is
		// built around this view.
		final View v = View.inflate(lei,R.layout.gxtc,null);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					
					String cx=xt.sbxx().id();
					String userin=wl.hq(qjbl.mka+"api/get_app_update_records",
						new String[]{"appid="+qjbl.appid,
						"limit="+1,
						"page="+1
						},"utf-8",cx,true);
					String usermessage=null;

                    try{
						usermessage=aes.Decrypt(userin,qjbl.aejm);
				    }catch(Exception e){}
					if(zf.dy(usermessage,null))
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									gj.ts("连接失败，联系管理员");
								}
							});
					}
					else
					{
						zf.json mj=zf.json(usermessage);
						Object data=mj.hq(mj.json,"data");
						JSONArray rslb=mj.dxlb(data,"list");
						// Only element 0 of data.list is read.
						JSONObject ljk=mj.dx(rslb,0);
						final Object update_version=mj.hq(ljk,"update_version");
						final Object gxurl=mj.hq(ljk,"update_url");
						final Object gxnr=mj.hq(ljk,"update_content");
						final String gxtime=String.valueOf(mj.hq(ljk,"create_time"));
						// Versions are compared as setup's update check compares them, so with dqbbh
						// 1.9 an update_version 1.10 or 1.9.1 is newer and shows the dialog. Equal
						// versions show nothing.
						if(setup.sfxbb(qjbl.dqbbh,String.valueOf(update_version)))
						{
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										final AlertDialog dig = st.tc(null, v);
					
										// A ColorDrawable built without a colour has colour 0,
										// which is fully transparent, so no window background
										// shows around the layout.
										ColorDrawable dw = new ColorDrawable();
										dig.getWindow().setBackgroundDrawable(dw);
										// Touches outside do not close the dialog, but
										// setCancelable(true) lets the back key close it. wb3
										// dismisses it, and wb4 hands update_url to wl.fw.
										dig.setCanceledOnTouchOutside(false);
										dig.setCancelable(true);
					
										st.wb(v,R.id.wb2).zf(gxnr);
										st.wb(v,R.id.wb5).zf(gxtime);
										st.wb(v,R.id.wb3).sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View p1)
												{
													dig.dismiss();
												}
						
											});
										st.wb(v,R.id.wb4).sj.dj(new View.OnClickListener(){

												@Override
												public void onClick(View p1)
												{
													wl.fw(gxurl);
												}
						
											});
									}
								});
						}
					}
				}
			});
	}
	
	//屏蔽返回键功能
    @Override
    public boolean onKeyUp(int p1, KeyEvent p2)
    {
        // Every key returns false and super.onKeyUp is not called. For the back key, gj.xszm runs
        // instead.
        if (p1 == KeyEvent.KEYCODE_BACK)
        {
            gj.xszm();
        }
        return false;
    }

/**
 * Highlights the selected bottom tab: the selected page's icon uses the name without "1", and the
 * others use the "1" variant. Page 0 maps to hometx1, 1 to hometx2, 2 to hometx4 and 3 to hometx5;
 * hometx3 is not changed here.
 */
private void onMainPageSelected(int p1)
{
    
	final int hometx1=R.id.hometx1;
	final int hometx2=R.id.hometx2;
	final int hometx4=R.id.hometx4;
	final int hometx5=R.id.hometx5;
    
	// hdct here is the static main-pager field. Pages 0 to 2 pass qjbl.ztl to wbjsb, as onCreate
	// does, while page 3 (profile) passes "0dp". An index outside 0 to 3 changes nothing.
	if (p1 == 0)
	{
		hdct.wbjsb(qjbl.ztl);

		st.tx(hometx1).tx("@sytbicon/s.png");

        st.tx(hometx2).tx("@sytbicon/f1.png");

        st.tx(hometx4).tx("@sytbicon/x1.png");

        st.tx(hometx5).tx("@sytbicon/w1.png");

	}
	else if (p1 == 1)
	{

		
		hdct.wbjsb(qjbl.ztl);

		st.tx(hometx1).tx("@sytbicon/s1.png");

        st.tx(hometx2).tx("@sytbicon/f.png");

        st.tx(hometx4).tx("@sytbicon/x1.png");

        st.tx(hometx5).tx("@sytbicon/w1.png");
	}
	else if (p1 == 2)
	{
		hdct.wbjsb(qjbl.ztl);


		st.tx(hometx1).tx("@sytbicon/s1.png");

        st.tx(hometx2).tx("@sytbicon/f1.png");

        st.tx(hometx4).tx("@sytbicon/x.png");

        st.tx(hometx5).tx("@sytbicon/w1.png");
	}
    else if (p1 == 3)
	{

        hdct.wbjsb("0dp");

		st.tx(hometx1).tx("@sytbicon/s1.png");

		st.tx(hometx2).tx("@sytbicon/f1.png");

		st.tx(hometx4).tx("@sytbicon/x1.png");

        st.tx(hometx5).tx("@sytbicon/w.png");

		}
	}

/**
 * The tab handlers select main pages 0, 1, 2 and 3 through hdct.zsjm. The publish button between
 * them does not change the page.
 */
private void onHomeTabClick(View v)
{
	hdct.zsjm(0);
}

private void onSectionTabClick(View v)
{
	hdct.zsjm(1);
}

/**
 * Publishing needs a non-empty usertoken. Otherwise the toast "登录账号后可发布内容" (log in to publish)
 * appears and fbtzjm is not opened.
 */
private void onPublishClick(View v)
{
	if(zf.dy(qjbl.usertoken,""))
	{
		gj.ts("登录账号后可发布内容");
	}
	else
	{
		gj.tz(fbtzjm.class);
		
	}
}

private void onMessageTabClick(View v)
{
	hdct.zsjm(2);
}

private void onProfileTabClick(View v)
{
	hdct.zsjm(3);
}


/**
 * The no-argument overload passes this and null, so the views are looked up on the activity
 * itself.
 */
private void _$_viewAutomaticSettingEvent()
{
    _$_viewAutomaticSettingEvent(this,null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity p1, View p2)
{
    // The page-change and tab listeners are fields initialised when the instance is constructed,
    // so they already exist when onCreate reaches this method.
    ViewPager mainPager=(ViewPager)findViewById(p1,p2,R.id.homehdct1);
    mainPager.setOnPageChangeListener(mainPageChangeListener);

    LinearLayout homeTab=(LinearLayout)findViewById(p1,p2,R.id.xxbj2);
    homeTab.setOnClickListener(homeTabClickListener);

    LinearLayout sectionTab=(LinearLayout)findViewById(p1,p2,R.id.xxbj3);
    sectionTab.setOnClickListener(sectionTabClickListener);

    LinearLayout publishButton=(LinearLayout)findViewById(p1,p2,R.id.xxbj4);
    publishButton.setOnClickListener(publishClickListener);

    LinearLayout messageTab=(LinearLayout)findViewById(p1,p2,R.id.xxbj5);
    messageTab.setOnClickListener(messageTabClickListener);

    LinearLayout profileTab=(LinearLayout)findViewById(p1,p2,R.id.xxbj6);
    profileTab.setOnClickListener(profileTabClickListener);

    // __layoutIsLoaded is called last, after every listener here has been set.
    __layoutIsLoaded(p1, p2);
}

/**
 * All three pager callbacks are forwarded. The scroll and scroll-state handlers are empty, so only
 * page selection does any work.
 */
private ViewPager.OnPageChangeListener mainPageChangeListener=new ViewPager.OnPageChangeListener(){
   @Override
   public void onPageScrolled (int p1, float p2, int p3){
    onMainPageScrolled(p1, p2, p3);
   }
  @Override
  public void onPageSelected (int p1){
    onMainPageSelected(p1);
   }
  @Override
  public void onPageScrollStateChanged (int p1){
    onMainPageScrollStateChanged(p1);
   }
};

private View.OnClickListener profileTabClickListener=new View.OnClickListener(){
  @Override
  public void onClick(View p1)
  {
    onProfileTabClick(p1);
   }
};

private View.OnClickListener messageTabClickListener=new View.OnClickListener(){
  @Override
  public void onClick(View p1)
  {
    onMessageTabClick(p1);
   }
};

private View.OnClickListener publishClickListener=new View.OnClickListener(){
  @Override
  public void onClick(View p1)
  {
    onPublishClick(p1);
   }
};

private View.OnClickListener sectionTabClickListener=new View.OnClickListener(){
  @Override
  public void onClick(View p1)
  {
    onSectionTabClick(p1);
   }
};

private View.OnClickListener homeTabClickListener=new View.OnClickListener(){
  @Override
  public void onClick(View p1)
  {
    onHomeTabClick(p1);
   }
};

}
