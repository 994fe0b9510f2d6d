/*
 * Shows one forum section: a header with its name, icon, announcement and post count, a row of
 * shortcut cards, a sideways list of group entries, and a pager with one all-posts page plus one
 * page per sub-section, each holding a refreshable post list. onCreate asks
 * api/get_section_information for the section named by the "name1" value and builds all of these
 * from the decrypted reply. Each list loader posts a get_posts_list request with bkid, zbkid and
 * its own page counter and feeds every post to an adapter as paired id and value arrays. The pager
 * listener moves acklb1, zbkid and apage1 to the selected page.
 */
package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Three post-list loaders share this activity's fields: list 1 (ckhqlb1, sljzgd1) asks for sort
 * "featured,popular,create_time,update_time", list 2 for create_time descending and list 3 for
 * create_time ascending. Work that calls the server is put in Thread objects handed to gj.xc, and
 * work on views is put in Runnables handed to gj.jmxc, so fields such as apage1 and acklb1 are
 * written from both kinds of block.
 */
public class bkfljm extends iActivity {
	
	//帖子加载适配器
	public v7lb.UserAdapter acklb1 = null;
	/**
	 * Adapters for lists 2 and 3; ckhqlb2, sljzgd2, ckhqlb3 and sljzgd3 read these fields when
	 * they run, so each must point at a built adapter before its loader is called.
	 */
	public v7lb.UserAdapter acklb2 = null;
	public SmartRefreshLayout ck2sl = null;
	public v7lb.UserAdapter acklb3 = null;
	public SmartRefreshLayout ck3sl = null;
	
	/**
	 * Section id read from the "name1" value inside the onCreate thread; every get_posts_list
	 * request sends it as sectionid, and the refresh and load-more listeners that start those
	 * requests are only attached in a Runnable queued after this assignment.
	 */
	public String bkid = null;
	/**
	 * Sub-section id sent as sub_sectionid. It starts empty, so the first list-1 load of the first
	 * page goes out with "sub_sectionid=" and no value; onPageSelected later replaces it with the
	 * selected page's wb2 text.
	 */
	public String zbkid = "";
	/**
	 * The sub_section array from the section reply; the Runnable that builds pager pages reads it
	 * later, one page per element after the first page.
	 */
	public JSONArray sub_section;
	
	public int listi = 1;
	public boolean listd = false;
	
	/**
	 * Page numbers last sent by each list. A refresh sets its counter back to 1 and a load-more
	 * adds one before asking, so after a refresh the first load-more asks for page 2, the next for
	 * page 3.
	 */
	public int apage1 = 1;
	public int apage2 = 1;
	public int apage3 = 1;
	/**
	 * List 1's page counter of each pager page, by sub-section id, kept while another page is
	 * shown: onPageSelected puts apage1 back here and takes the selected page's out.
	 */
	public java.util.HashMap<String,Integer> apages = new java.util.HashMap<>();
	
	public int scjz = 1;
	
	public ViewPager viewPager;
	
	/**
	 * Both names are this activity, used as the context for Glide, the layout manager and the
	 * refresh header and footer from inside anonymous classes, where plain this would be the inner
	 * object.
	 */
	public final bkfljm lei = this;
	public final bkfljm 类 = this;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkfljm);
		// Runs right after setContentView, so the views it looks up by R.id are already in the
		// inflated layout; it attaches the pager listener that reads viewPager, which is assigned
		// a few lines below and before any page change can be delivered.
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl(true);
		xt.pm().ztl("#00000000", 1);
		
		// viewPager holds the pager view of hdct1 and pagerItemAdapter is where the section
		// Runnable adds one page per sub-section; both are kept so later code can reach the
		// current page's view.
		hdct hdct1 = st.hdct(R.id.hdct1);
		viewPager = hdct1.st;
       	hdct.ym pagerItemAdapter = hdct1.ym();
       	hdct1.hcjmsl(100);
       	
       	// The shortcut row adapter; each card's values are stored under view ids and under the
       	// negative keys -1, -2 and -3, which getView reads back as kind, target id and background
       	// colour, matching the nn array built from the section description.
       	v7lb.UserAdapter shortcutAdapter = st.v7lb(R.id.v7lb1).v7lbspq(tjlb.class,R.layout.tjlb,new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter adapter, int position, View view)
				{
					
					final sj.lb lb = sj.lb(view);
					
					// These three keys mirror positions 3 to 5 of the nn array in the banner loop:
					// -1 gets the "类型" field, -2 the "跳转ID" field and -3 the "标识背景颜色" field.
					final Object kind = lb.lbcfsj(-1);//内容类型
					final Object itemId = lb.lbcfsj(-2);//目标Id
					Object bgcolor = lb.lbcfsj(-3);//背景颜色
					
					xxbj shortcutRow = st.xxbj(view,R.id.tjlb_v);
					
					shortcutRow.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View clickedView)
							{
								// The kind value picks one of three targets by label: a post opens
								// "tzxqjm" with the target id as the second value, a link opens
								// "llqjz" with it as the first value, and a user opens "ckyhxx"
								// with it first; any other kind, or no kind, makes the click do
								// nothing.
								if(zf.dy(kind,"帖子")){
								//帖子
								String[] k = new String[]{"name1","name2","name3"};
								Object[] v = new Object[]{"abc",itemId,"value3"};
								gj.tz("tzxqjm",k,v);
								} else if(zf.dy(kind,"链接")){
								//链接
								String[] k = new String[]{"name1","name2","name3"};
								Object[] v = new Object[]{itemId,"value2","value3"};
								gj.tz("llqjz",k,v);
								} else if(zf.dy(kind,"用户")){
								// The user branch first tests qjbl.usertoken against an empty
								// string; with no token the message is shown and no screen is
								// opened.
								if(zf.dy(qjbl.usertoken,"")){
								gj.ts("不登录看个卵");
								}else{
								String[] k = new String[]{"name1","name2","name3"};
								Object[] v = new Object[]{itemId,"1234","value3"};
								gj.tz("ckyhxx",k,v);
								}
								}
							}

						});
						
					kp kp1 = st.kp(view,R.id.kp1);
					// The card background is only set when the stored colour passes the zf.cz test
					// with "#", so a field such as "#FF3366" is passed on and a field without "#"
					// leaves the layout's own colour.
					if(zf.cz(bgcolor,"#")){
					kp1.kpbjys(bgcolor);
					}
				}
				
			});

       	// Group entries list; each row is given a string id under -1, a nickname for wb1 and an
       	// avatar for tx1 in the forum_section loop below.
       	v7lb userListView = st.v7lb(R.id.glv7lb2);
       	v7lb.UserAdapter groupListViewAdapter = userListView.v7lbspq(bkgllb.class,R.layout.bkgllb);
       	
		// A GridLayoutManager with one span laid out horizontally puts every group entry in a
		// single row that scrolls sideways.
		GridLayoutManager l =  new GridLayoutManager(lei, 1);
       	l.setAutoMeasureEnabled(true);
       	l.setOrientation(LinearLayoutManager.HORIZONTAL);
		userListView.st.setLayoutManager(l);
			
		gj.xc(new Thread(){
			public void run(){
				
				// Read inside the thread and before the request, so the section id is set before
				// any list loader can use it.
				bkid = sj.hqtz("name1");
				
				String device=xt.sbxx().id();
				String url="api/get_section_information";
				String[] parameters={
					"appid="+qjbl.appid,
					"sectionid="+bkid
				};
				// The request goes to qjbl.mka joined with the path, with "key=value" strings for
				// appid and sectionid, "utf-8", the device id and true; the reply text is then
				// passed to aes.Decrypt with the key qjbl.aejm.
				String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
				String newcode=null;
				try{
					// If decryption throws, the exception is handed to gj.sc and newcode keeps its
					// null start value, which sends control to the else branch that shows the
					// failure message.
					newcode=aes.Decrypt(sourcecode,qjbl.aejm);
				}catch (Exception e){
					gj.sc(e);
				}				
				if(!zf.dy(newcode,null)){
					zf.json json=zf.json(newcode);
					
					// Every section field is read from the "data" object of the reply;
					// forum_section and sub_section are arrays that drive the group list and the
					// pager pages.
					Object json2=json.hq(json.json,"data");
					Object section_name=json.hq(json2,"section_name");
					Object section_icon=json.hq(json2,"section_icon");
					Object section_description=json.hq(json2,"section_description");
					Object section_announcement=json.hq(json2,"section_announcement");
					Object forum_section=json.hq(json2,"forum_section");
					Object postnum=json.hq(json2,"postnum");
					
					// Kept in a field because the page-building Runnable below reads it after this
					// thread has moved on.
					sub_section=json.dxlb(json2,"sub_section");

					// Final copies so the header Runnable can capture the values.
					final Object section_name1=section_name;
					final Object section_icon1=section_icon;
					final Object section_announcement1=section_announcement;
					final Object postnum1=postnum;


					// section_description holds several shortcut blocks joined by "&&"; each block
					// has its line breaks removed and is then cut into fields by their labels, so
					// a description with three blocks adds three cards.
					String[] banners=zf.fg(section_description,"&&");
					for(String banner : banners){

						String banner2=zf.th(banner,"\n","");

						// Each zf.qc call gets a field's label and the label of the field after it
						// in the block, so the labels must appear in this order; the colour field
						// is last and gets null as its end.
						String type=zf.qc(banner2,"类型：","跳转ID");
						String id=zf.qc(banner2,"跳转ID：","图标");
						String img=zf.qc(banner2,"图标：","标识");
						String tag=zf.qc(banner2,"标识：","标题");
						String title=zf.qc(banner2,"标题：","标识背景");
						String tagbgcolor=zf.qc(banner2,"标识背景颜色：",null);
						// An image field of "默认" is replaced by the bundled path
						// "@tubiao/icon_on_post_up_s.png" before the card is added.
						if(zf.dy(img,"默认")){
							//设置默认图
							img="@tubiao/icon_on_post_up_s.png";
						}

						// The id array and value array are matched by position: tx1 takes the
						// image, wb1 the tag, wb2 the title, and -1, -2, -3 the kind, target id
						// and tag colour that getView and its click handler read back.
						int[] nn={R.id.tx1,R.id.wb1,R.id.wb2,-1,-2,-3};
						Object[] ii={img,tag,title,type,id,tagbgcolor};

						shortcutAdapter.j(nn,ii);

					}



					// The shortcut rows are all added in the loop first and the sx call is queued
					// once afterwards.
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								shortcutAdapter.sx();
							}

						});



					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								// The section name goes to both wb2 and wb9; wb9 is the title that
								// the app bar listener shows only while the bar is collapsed past
								// its threshold.
								st.wb(R.id.wb2).zf(section_name1);
								st.wb(R.id.wb9).zf(section_name1);
								st.wb(R.id.wb13).zf(section_announcement1);
								st.wb(R.id.wb11).zf("帖子数量:" + postnum1);

								st.tx(R.id.tx4).tx(section_icon1);
								st.tx(R.id.tx14).tx(section_icon1);
							}

						});


					// One group entry per forum_section element: its id is turned into a string
					// and stored under -1, its nickname and usertx go to wb1 and tx1.
					int length1=json.cd(forum_section);
					for(int i=0;i<length1;i++){
						final JSONObject dx=json.dx(forum_section,i);
						Object cfss=json.hq(dx,"id");
						Object cfss2=String.valueOf(cfss);
						Object cfss3=json.hq(dx,"nickname");
						Object cfss4=json.hq(dx,"usertx");
						final int[] v={-1,R.id.wb1,R.id.tx1};
						final Object[] ob={cfss2,cfss3,cfss4};
						groupListViewAdapter.j(v,ob);
					}
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								groupListViewAdapter.sx();
							}

						});


					// Pages are added inside a Runnable because the pager, indicator and each
					// page's views are used here; the order of adds fixes page positions, the
					// all-posts page being position 0.
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								//“全部帖子”页，再为每个子板块各加一页
								int length2=json.cd(sub_section);
								// One label per page: with two sub-sections length2 is 2, the
								// array has 3 slots, slot 0 is "全部帖子" and slots 1 and 2 take the
								// sub-section names in array order.
								String[] sectionNames=new String[length2+1];
								sectionNames[0]="全部帖子";
								final int[] ll1={-1};
								final String[] ll2={"abc"};
								// The all-posts page gets only -1 and "abc", not a wb2 value, so
								// its wb2 keeps the layout's text and onPageSelected copies that
								// text into zbkid when this page is picked.
								pagerItemAdapter.j(-1,"标题",ckxx1.class,R.layout.ckxx1,ll1,ll2);
								for(int i=0;i<length2;i++){
									JSONObject dx=json.dx(sub_section,i);
									Object cfss=json.hq(dx,"id");
									String sectionid=String.valueOf(cfss);
									Object cfss2=json.hq(dx,"section_name");
									String sectionname=String.valueOf(cfss2);
									final int[] ll=new int[]{R.id.wb2};
									final String[] v2={sectionid};
									// Each sub-section page carries its id in wb2; onPageSelected
									// copies this text into zbkid so list 1 requests on that page
									// name the sub-section.
									pagerItemAdapter.j(-1,"标题",ckxx1.class,R.layout.ckxx1,ll,v2);
									sectionNames[i + 1] = sectionname;
								}

								MagicIndicator m1=(MagicIndicator) st.st(R.id.v1);
								// sectionNames is passed with the pager, so label i belongs to
								// pager page i.
								db.xg7(m1,viewPager,sectionNames,lei);
								
								// The child at the index of the current item is taken as the page
								// on screen; its list, refresh layout and wb1 flag are wired up
								// here, and later pages are wired up by onPageSelected.
								View view1=viewPager.getChildAt(viewPager.getCurrentItem());
								scjz=0;
								v7lb v7lb1=st.v7lb(view1,R.id.ckv7lb1);
								// The first list-1 adapter; its getView reads the negative keys
								// that the loaders store with each post.
								acklb1=v7lb1.v7lbspq(zylb.class,R.layout.zylb,new v7lb.OnUserAdapterView(){

										@Override
										public void getView(v7lb.UserAdapter adapter, int position, View self)
										{

											sj.lb lb = sj.lb(self);
											
											Object userid = lb.lbcfsj(-1);//用户ID
											Object lbid = lb.lbcfsj(-2);//帖子ID
                                            View lbxm2 = lb.lbxmst();
                                        
											// Key -4 holds video_url, -5 to -7 the first three
											// picture links, -8 video_img and -9 the poster
											// avatar, as placed by the v and ob arrays in the
											// loaders.
											Object zylbwb5 = lb.lbcfsj(-4);//视频链接
											Object zylbpic1 = lb.lbcfsj(-5);//图片
											// The Java literal "\\" is one backslash character; it
											// is passed with "" to zf.th for each picture link
											// before the link goes to Glide.
											String zylbpic2 = zf.th(zylbpic1, "\\", "");
											Object zylbpic3 = lb.lbcfsj(-6);//图片
											String zylbpic4 = zf.th(zylbpic3, "\\", "");
                                            Object zylbpic5 = lb.lbcfsj(-7);//图片
											String zylbpic6 = zf.th(zylbpic5, "\\", "");
											
											ImageView imageView1 = st.tx(lbxm2, R.id.zylbtx3).st;
											ImageView imageView2 = st.tx(lbxm2, R.id.zylbtx4).st;
                                            ImageView imageView3 = st.tx(lbxm2, R.id.zylbtx5).st;
											ImageView imageView5 = st.tx(lbxm2, R.id.zylbtx1).st;
                                            
											Object zylbwb9 = lb.lbcfsj(-9);
											// Every image load shows R.mipmap.yjzimg while loading
											// and R.mipmap.jzsb if it fails; the onPageSelected
											// copy of this view code loads without these.
											Glide.with(lei).load(zylbwb9).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView5);
											
											 
											Glide.with(lei).load(zylbpic2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView1);
											Glide.with(lei).load(zylbpic4).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView2);
											Glide.with(lei).load(zylbpic6).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView3);
											
											// A post whose video_url value tests equal to "" shows
											// the picture block xxbj7 and hides the video block
											// xxbj16; any other value shows the video cover from
											// key -8 and hides the picture block.
											if(zf.dy(zylbwb5,"")){
											//无视频
											st.xxbj(lbxm2,R.id.xxbj16).kjd("gone");
											st.xxbj(lbxm2,R.id.xxbj7).kjd("visible");
											}else{
											//视频
											Object zylbwb6 = lb.lbcfsj(-8);
											ImageView imageView6 = st.tx(lbxm2, R.id.videotx1).st;
											Glide.with(lei).load(zylbwb6).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(imageView6);
												
											st.xxbj(lbxm2,R.id.xxbj7).kjd("gone");
											st.xxbj(lbxm2,R.id.xxbj16).kjd("visible");
											}
											
											// The picture block's height follows the first picture
											// value: "20dp" when it tests equal to null and
											// "125dp" otherwise.
											if(zf.dy(zylbpic2,null)){
											//少于1张图
											st.xxbj(lbxm2, R.id.xxbj7).g("20dp");
											}
											else{
											//至少1张图
											st.xxbj(lbxm2, R.id.xxbj7).g("125dp");
											}
											
											
											//帖子打开
											st.kp(lbxm2,R.id.lbkp1).sj.dj(new View.OnClickListener(){

													@Override
													public void onClick(View clickedView)
													{
													//详情
													String[] k = new String[]{"name1","name2","name3"};
													// The post screen is opened with the poster id from
													// -1 and the post id from -2 as its first two
													// values.
													Object[] v = new Object[]{userid,lbid,"value3"};
													gj.tz("tzxqjm",k,v);
													
													}
												});
												
										}			
										});
										
								// wb1 on each page serves as a loaded flag: onPageSelected runs
								// its setup only while it reads "0", and the refresh handler
								// writes "1" into it.
								TextView wb1 = st.wb(view1,R.id.wb1).st;
								final SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) st.st(view1,R.id.ckv1);
								ClassicsFooter mClassicsFooter = new ClassicsFooter(lei);		
								mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 缩放
								mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
								refreshLayout1.setRefreshFooter(mClassicsFooter);
								refreshLayout1.setRefreshHeader(new ClassicsHeader(lei));
								// Load-more is allowed to start by itself when the list reaches
								// its end, and autoRefresh starts a refresh, which calls ckhqlb1
								// through the handler below.
								refreshLayout1.setEnableAutoLoadMore(true);							
								refreshLayout1.autoRefresh();
								final TextView wb1a=wb1;		
								// A pull to refresh reloads page 1 of list 1 through ckhqlb1, ends
								// the refresh indicator and marks this page as loaded in wb1.
								refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
										@Override
										public void onRefresh(RefreshLayout refreshlayout) {						
											ckhqlb1();
											refreshLayout1.finishRefresh();
											wb1a.setText("1");
										}						
										});
								
								// Load-more asks for the next page through sljzgd1 and ends the
								// footer indicator when that call returns.
								refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
										@Override
										public void onLoadMore(RefreshLayout refreshlayout) {					
											sljzgd1();
											refreshLayout1.finishLoadMore();
										}								
										});
								
							}
						});									
				} else {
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
	 * Reloads list 1 from page 1 for the current bkid and zbkid: the Runnable with the adapter's
	 * sc call is queued before the request, and the rows from the reply are then added one by one
	 * and followed by an sx call.
	 */
	public void ckhqlb1() {
		// The list of the page shown now: onPageSelected points acklb1 at another page's list
		// while this request may still be under way.
		final v7lb.UserAdapter list1 = acklb1;
		gj.xc(new Thread() {
				@Override
				public void run() {
					// The counter is reset inside the thread, so a sljzgd1 started afterwards
					// counts on from 1.
					apage1 = 1;
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								list1.sc();
							}

						});
						String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						// Each parameter is a ready "key=value" string; limit=20 and page=apage1
						// set the page size and which page, and the sort value is sent as one
						// comma-joined string.
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"limit=20",
							"page="+apage1,
							"sort=featured,popular,create_time,update_time"
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							// A decryption failure leaves newcode null, which routes to the else
							// branch and its message; no rows are added then.
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						// Rows are added in server order, as the loaders for lists 2 and 3 add theirs.
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							// Numbers such as postid, userid, section_id, view, thumbs and comment
							// are turned into strings with String.valueOf, so a missing value
							// becomes the four-letter string "null".
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							// img_url is held as text, so an empty list reads "[]" and is skipped,
							// and any other value is cut between its outer brackets and quotes and
							// split on the quote-comma-quote separator.
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							// The piece count picks how many picture slots are filled: one piece
							// sets pic1, two set pic1 and pic2, three or more set all three; with
							// five pieces a[3] and a[4] are dropped. Unfilled slots stay null.
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							// Up to five badge icons are taken from the "badge" array unless it
							// reads "[]": a count of 1 to 4 fills that many of lbxm4 to lbxm8 in
							// order, and any other count, such as 7, falls to default and reads
							// indexes 0 to 4. Slots past the count stay null.
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							// The 23 ids and 23 values are matched by position: -9 takes usertx,
							// the zylbwb and bk ids take nickname, time, content, title and
							// section icon and name, -5 to -7 the pictures, -2 the post id, -1 the
							// user id, -3 the section id, xzpic1 to xzpic5 the badges, -8
							// video_img and -4 video_url. Adding a field means adding to both
							// arrays at the same index.
							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							// Rows go to the adapter captured at the start, not to the field
							// acklb1.
							list1.j(v,ob);
							
						}

						// The sx call is queued once after the whole page has been added.
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									list1.sx();
								}

							});

					}else {
						// A failed request leaves the list as it is after the earlier sc call and
						// shows the failure message.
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
		 * Appends the next page of list 1 without clearing. It uses the same request and the same
		 * loop as ckhqlb1.
		 */
		public void sljzgd1() {
			// As in ckhqlb1, the rows go to the list of the page shown when the load-more starts.
			final v7lb.UserAdapter list1 = acklb1;
			gj.xc(new Thread() {
				@Override
				public void run() {
					// The counter is incremented before the request. The failure branch takes it
					// back, so the next load-more asks for the same page again.
					apage1++;
					
					String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						// The parameters match ckhqlb1's, but page carries the counter already
						// advanced; after a refresh, the first load-more asks with page=2.
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"limit=20",
							"page="+apage1,
							"sort=featured,popular,create_time,update_time"
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						// Like ckhqlb1, each page is appended in server order.
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							list1.j(v,ob);
							
						}

						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
										list1.sx();
								}

							});

					}else{
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{	
								apage1--;
								gj.ts("连接失败，联系管理员");
							}


						});
					}
				}
			});
	}
	
	/**
	 * Reloads list 2 from page 1 with sort=create_time and sortOrder=desc; it uses acklb2 as the
	 * field stands when each step runs, not a copy taken at the start.
	 */
	public void ckhqlb2() {
			gj.xc(new Thread() {
				@Override
				public void run() {
					// Reset inside the thread, before the request, so the reply is asked for page
					// 1.
					apage2 = 1;
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								acklb2.sc();
							}

						});
						String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						// Same request as list 1 except for the sort values: create_time with
						// sortOrder=desc.
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"sort=create_time",
							"sortOrder=desc",
							"limit=20",
							"page="+apage2
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						// This loop goes forward, as list 1's does, so rows keep server order.
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							// Row values are built exactly as in ckhqlb1, so the shared getView
							// keys, -1 for user and -2 for post, hold the same fields here.
							acklb2.j(v,ob);
							
						}

						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									acklb2.sx();
								}

							});

					}else {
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
		 * Appends the next page of list 2 with the same sort as ckhqlb2, reading apage2 and acklb2
		 * from the fields.
		 */
		public void sljzgd2() {
			gj.xc(new Thread() {
				@Override
				public void run() {
					// Advances before the request is built, so the request carries the new value;
					// after ckhqlb2 set it to 1, the first call here asks for page 2.
					apage2++;
					
					String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"sort=create_time",
							"sortOrder=desc",
							"limit=20",
							"page="+apage2
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							acklb2.j(v,ob);
							
						}

						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
										acklb2.sx();
								}

							});

					}else{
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
	 * Reloads list 3 from page 1 with sort=create_time and sortOrder=asc, using acklb3 as the
	 * field stands when each step runs.
	 */
	public void ckhqlb3() {
			gj.xc(new Thread() {
				@Override
				public void run() {
					
					apage3 = 1;
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								acklb3.sc();
							}

						});
						String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						// Same request as list 2 except sortOrder=asc.
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"sort=create_time",
							"sortOrder=asc",
							"limit=20",
							"page="+apage3
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							acklb3.j(v,ob);
							
						}

						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									acklb3.sx();
								}

							});

					}else{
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
	 * Appends the next page of list 3, advancing apage3 before the request in the same way as
	 * sljzgd2 advances apage2.
	 */
	public void sljzgd3() {
			gj.xc(new Thread() {
				@Override
				public void run() {
					apage3++;			
					String device=xt.sbxx().id();
						//帖子列表，
						String url="api/get_posts_list";
						String[] parameters={
							"usertoken="+qjbl.usertoken,
							"sectionid="+bkid,
							"sub_sectionid="+zbkid,
							"appid="+qjbl.appid,
							"limit=20",
							"sort=create_time",
							"sortOrder=asc",
							"page="+apage3
						};
						String sourcecode=wl.hq(qjbl.mka+url,parameters,"utf-8",device,true);				
						String newcode=null;
						try{
							newcode=aes.Decrypt(sourcecode,qjbl.aejm);
						}catch (Exception e){
							gj.sc(e);
						}				
						if(!zf.dy(newcode,null)){
							zf.json json=zf.json(newcode);
						Object json2=json.hq(json.json,"data");
						Object json3=json.dxlb(json2,"list");
						int length=json.cd(json3);
						for(int i=0;i<length;i++){
							final JSONObject dx=json.dx(json3,i);
							Object cfss=json.hq(dx,"postid");
							Object cfss2=String.valueOf(cfss);
							Object cfss3=json.hq(dx,"title");
							Object cfss4=json.hq(dx,"content");
							Object cfss5=json.hq(dx,"userid");
							Object cfss6=String.valueOf(cfss5);
							Object cfss9=json.hq(dx,"section_id");
							Object cfss10=String.valueOf(cfss9);
							Object cfss13=json.hq(dx,"video_url");
							Object cfss14=json.hq(dx,"video_img");
							Object cfss15=json.hq(dx,"img_url");
							Object imgUrl = String.valueOf(cfss15);
							Object cfss19=json.hq(dx,"nickname");
							Object cfss20=json.hq(dx,"usertx");
							Object cfss23=json.hq(dx,"section_name");
							Object cfss24=json.hq(dx,"section_icon");
							Object cfss26=json.dxlb(dx,"badge");
							Object cfss29=json.hq(dx,"update_time_ago");
							Object cfss30=json.hq(dx,"view");
							Object cfss31=String.valueOf(cfss30);
							Object cfss32=json.hq(dx,"thumbs");
							Object cfss33=String.valueOf(cfss32);
							Object cfss34=json.hq(dx,"comment");
							Object cfss35=String.valueOf(cfss34);
							Object pic1=null;
							Object pic2=null;
							Object pic3=null;
							if(!zf.dy(imgUrl,"[]")){
								String cfss36=zf.qc(imgUrl,"[\"","\"]");
								String[] a=zf.fg(cfss36,"\",\"");
								int length2=a.length;
								switch(length2){
									case 0:

										break;
									case 1:
										pic1=a[0];

										break;
									case 2:
										pic1=a[0];
										pic2=a[1];

										break;
									default:
										pic1=a[0];
										pic2=a[1];
										pic3=a[2];
										break;
								}
							}

							Object lbxm4=null;
							Object lbxm5=null;
							Object lbxm6=null;
							Object lbxm7=null;
							Object lbxm8=null;
							if(!zf.dy(cfss26,"[]")){
								int length3 = json.cd(cfss26);
								switch(length3){
									case 0:


										break;
									case 1:
										final JSONObject xm1=json.dx(cfss26,"0");
										Object lbxm4a=json.hq(xm1,"icon");
										lbxm4=lbxm4a;


										break;
									case 2:
										final JSONObject xm1a=json.dx(cfss26,"0");
										Object lbxm4b=json.hq(xm1a,"icon");
										lbxm4=lbxm4b;
										final JSONObject xm2a=json.dx(cfss26,"1");
										Object lbxm5b=json.hq(xm2a,"icon");
										lbxm5=lbxm5b;

										break;
									case 3:
										final JSONObject xm1b=json.dx(cfss26,"0");
										Object lbxm4c=json.hq(xm1b,"icon");
										lbxm4=lbxm4c;
										final JSONObject xm2b=json.dx(cfss26,"1");
										Object lbxm5c=json.hq(xm2b,"icon");
										lbxm5=lbxm5c;
										final JSONObject xm3b=json.dx(cfss26,"2");
										Object lbxm6c=json.hq(xm3b,"icon");
										lbxm6=lbxm6c;

										break;
									case 4:
										final JSONObject xm1c=json.dx(cfss26,"0");
										Object lbxm4d=json.hq(xm1c,"icon");
										lbxm4=lbxm4d;
										final JSONObject xm2c=json.dx(cfss26,"1");
										Object lbxm5d=json.hq(xm2c,"icon");
										lbxm5=lbxm5d;
										final JSONObject xm3c=json.dx(cfss26,"2");
										Object lbxm6d=json.hq(xm3c,"icon");
										lbxm6=lbxm6d;
										final JSONObject xm4c=json.dx(cfss26,"3");
										Object lbxm7c=json.hq(xm4c,"icon");
										lbxm7=lbxm7c;

										break;
									default:
										final JSONObject xm1d=json.dx(cfss26,"0");
										Object lbxm4e=json.hq(xm1d,"icon");
										lbxm4=lbxm4e;
										final JSONObject xm2d=json.dx(cfss26,"1");
										Object lbxm5e=json.hq(xm2d,"icon");
										lbxm5=lbxm5e;
										final JSONObject xm3d=json.dx(cfss26,"2");
										Object lbxm6e=json.hq(xm3d,"icon");
										lbxm6=lbxm6e;
										final JSONObject xm4d=json.dx(cfss26,"3");
										Object lbxm7d=json.hq(xm4d,"icon");
										lbxm7=lbxm7d;
										final JSONObject xm5d=json.dx(cfss26,"4");
										Object lbxm8d=json.hq(xm5d,"icon");
										lbxm8=lbxm8d;
										break;
								}
							}

							final int[] v={
								-9,
								R.id.zylbwb1,
								R.id.zylbwb2,
								R.id.zylbwb3,
								R.id.zylbwb7,
								R.id.bktx1,
								R.id.bkwb1,
								R.id.dzwb4,
								R.id.plwb5,
								R.id.llwb6,
								-5,
								-6,
								-7,
								-2,
								-1,
								-3,
								R.id.xzpic1,
								R.id.xzpic2,
								R.id.xzpic3,
								R.id.xzpic4,
								R.id.xzpic5,
								-8,
								-4,
							};
							final Object[] ob={
								cfss20,
								cfss19,
								cfss29,
								cfss4,
								cfss3,
								cfss24,
								cfss23,
								cfss33,
								cfss35,
								cfss31,
								pic1,
								pic2,
								pic3,
								cfss2,
								cfss6,
								cfss10,
								lbxm4,
								lbxm5,
								lbxm6,
										lbxm7,
										lbxm8,
										cfss14,
										cfss13,
								};
							acklb3.j(v,ob);
							
						}

						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
										acklb3.sx();
								}

							});

					}else {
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
	 * Called last by _$_viewAutomaticSettingEvent; it has an empty body here.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		
	}
	
	/**
	 * Passes this activity and a null view to the two-argument form.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	
	/**
	 * Attaches the listeners that do not depend on server data: the tx12 click, the app bar offset
	 * listener and the pager page listener.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx12)).setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View clickedView)
				{
					gj.gb();
				}

			});

		final LinearLayout xdbj7=(LinearLayout) findViewById(activity, view, R.id.xxbj7);
		final LinearLayout xdbj9=(LinearLayout) findViewById(activity, view, R.id.xxbj9);
		final Toolbar toolbar1=(Toolbar) findViewById(activity, view, R.id.gjlbj1);
		AppBarLayout yylbj1=(AppBarLayout) findViewById(activity, view, R.id.yylbj1);
		yylbj1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){

				@Override
				public void onOffsetChanged(AppBarLayout layout, int verticalOffset)
				{
						// verticalOffset is 0 with the bar fully open and grows more negative as
						// it collapses; at -700 the header block xdbj1 is hidden and kp4 and the
						// wb9 title are shown, while at -500 or exactly -666 the else branch
						// restores the header.
						if(verticalOffset < -666){
							st.xdbj(R.id.xdbj1).kjd("invisible");
							st.kp(R.id.kp4).kjd("visible");
							st.wb(R.id.wb9).kjd("visible");
					}else{
						st.xdbj(R.id.xdbj1).kjd("visible");
						st.kp(R.id.kp4).kjd("invisible");
						st.wb(R.id.wb9).kjd("invisible");
					}
				}

			});
			
		// The listener is attached to the pager view with id hdct1, the same pager whose view
		// onCreate keeps in the viewPager field.
		ViewPager hdct1=(ViewPager) findViewById(activity, view, R.id.hdct1);
		hdct1.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{
				}

				@Override
				public void onPageSelected(int position)
				{
						// Runs for every selection, including returns to a page already set up;
						// the shown page is taken as the child at the current item's index, as in
						// onCreate.
						View view1 = viewPager.getChildAt(viewPager.getCurrentItem());
						
						// zbkid takes this page's wb2 text, so the next request from list 1 is
						// limited to the selected sub-section. The page left keeps its page
						// counter, and this page takes its own back (1 before its first load).
						apages.put(zbkid, apage1);
						zbkid = st.wb(view1,R.id.wb2).zf();
						apage1 = apages.getOrDefault(zbkid, 1);
						
						// acklb1 first takes the adapter already on this page's list, so a page
						// that was set up before keeps its rows and list-1 loaders write to it.
						v7lb v7 = st.v7lb(view1, R.id.ckv7lb1);
						acklb1 = (v7lb.UserAdapter)v7.st.getAdapter();
						wb wb10 = st.wb(view1,R.id.wb1);
						TextView wb1 = wb10.st;
        				final SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) st.st(view1, R.id.ckv1);
						final TextView wb1a = wb1;
						//页面尚未加载过时才初始化列表
						if (zf.dy(wb10.zf(), "0")) {
							acklb1 = v7.v7lbspq(zylb.class, R.layout.zylb, new v7lb.OnUserAdapterView() {

									@Override
									public void getView(final v7lb.UserAdapter adapter, int position, View self) {
										

										final sj.lb lb = sj.lb(self);															
										Object userid = lb.lbcfsj(-1);//用户ID
										Object lbid = lb.lbcfsj(-2);//帖子ID
										View lbxm2 = lb.lbxmst();                                      
										Object zylbwb5 = lb.lbcfsj(-4);//视频链接
										Object zylbpic1 = lb.lbcfsj(-5);//图片
										String zylbpic2 = zf.th(zylbpic1, "\\", "");
										Object zylbpic3 = lb.lbcfsj(-6);//图片
										String zylbpic4 = zf.th(zylbpic3, "\\", "");
										Object zylbpic5 = lb.lbcfsj(-7);//图片
										String zylbpic6 = zf.th(zylbpic5, "\\", "");											
										ImageView imageView1 = st.tx(lbxm2, R.id.zylbtx3).st;
										ImageView imageView2 = st.tx(lbxm2, R.id.zylbtx4).st;
										ImageView imageView3 = st.tx(lbxm2, R.id.zylbtx5).st;
										ImageView imageView5 = st.tx(lbxm2, R.id.zylbtx1).st;                                      
										Object zylbwb9 = lb.lbcfsj(-9);
										// Same row binding as the onCreate getView, with the same
										// keys and visibility rules, but the images are loaded
										// without placeholder or error images.
										Glide.with((Activity) lei).load(zylbwb9).into(imageView5);									 
										Glide.with((Activity) lei).load(zylbpic2).into(imageView1);
										Glide.with((Activity) lei).load(zylbpic4).into(imageView2);
										Glide.with((Activity) lei).load(zylbpic6).into(imageView3);										
										if(zf.dy(zylbwb5,"")){
											//无视频
											st.xxbj(lbxm2,R.id.xxbj16).kjd("gone");
											st.xxbj(lbxm2,R.id.xxbj7).kjd("visible");
										}else{
										//视频
										Object zylbwb6 = lb.lbcfsj(-8);
										ImageView imageView6 = st.tx(lbxm2, R.id.videotx1).st;
										Glide.with((Activity) lei).load(zylbwb6).into(imageView6);
												
										st.xxbj(lbxm2,R.id.xxbj7).kjd("gone");
										st.xxbj(lbxm2,R.id.xxbj16).kjd("visible");
										}
										
										if(zf.dy(zylbpic2,null)){
											//少于1张图
											st.xxbj(lbxm2, R.id.xxbj7).g("20dp");
										}
										else{
										//至少1张图
											st.xxbj(lbxm2, R.id.xxbj7).g("125dp");
										}
										
										//详情
										st.kp(lbxm2,R.id.lbkp1).sj.dj(new View.OnClickListener(){

												@Override
												public void onClick(View clickedView) {										
													String[] k = new String[]{"name1","name2","name3"};
													Object[] v = new Object[]{userid,lbid,"value3"};
													gj.tz("tzxqjm",k,v);												
												}
											});
									}			
									});
									
									ClassicsFooter mClassicsFooter = new ClassicsFooter(lei);		
									mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 缩放
									mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
									refreshLayout1.setRefreshFooter(mClassicsFooter);
									refreshLayout1.setRefreshHeader(new ClassicsHeader(lei));
									refreshLayout1.setEnableAutoLoadMore(true);							
									refreshLayout1.autoRefresh();
									// The same handlers as on the first page: refresh reloads with
									// ckhqlb1 and writes "1" into this page's wb1, load-more calls
									// sljzgd1.
									refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
											@Override
											public void onRefresh(RefreshLayout refreshlayout) {						
												ckhqlb1();
												refreshLayout1.finishRefresh();
												wb1a.setText("1");
											}						
											});
									
									refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
											@Override
											public void onLoadMore(RefreshLayout refreshlayout) {					
												// Load-more uses apage1, which onPageSelected
												// swaps for this page's own counter.
												sljzgd1();
												refreshLayout1.finishLoadMore();
											}								
											});
								}
							}

						@Override
						public void onPageScrollStateChanged(int state)
						{
					
						}

					});
	
		// Called after all listeners are attached.
		__layoutIsLoaded(activity, view);
	}

}
