/*
 * Shows a paged list of post records requested from the api/get_likes_records path, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. onCreate builds the list adapter
 * and its row binder first, then registers listeners so that a refresh runs dzjllb (page reset to
 * 1) and a load-more runs gddzjllb (next page). Both fetch methods share the apage counter and the
 * adapter vlbbq. Each sends usertoken, appid, limit 20 and the page, decrypts the reply, reads
 * data.list and hands every item to vlbbq.j as two index-matched arrays. The row binder in getView
 * reads the non-view values back by their negative keys to load images, colour the nickname and
 * route a tap.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class wdtz extends iActivity
{
	/**
	 * List control bound to R.id.v7lb1 in onCreate; it is used only there, to create vlbbq.
	 */
	public v7lb vlb = null;
	/**
	 * Adapter shared by the row binder and both fetch methods; onCreate assigns it before wiring
	 * the refresh layout, because the refresh and load-more listeners call into it.
	 */
	public v7lb.UserAdapter vlbbq = null;
	/**
	 * Refresh layout from R.id.sxv1. The fetch methods end the refresh or load-more on it on the
	 * success, empty-list and failure paths.
	 */
	public SmartRefreshLayout sxsl = null;
	/**
	 * Page counter starting at 1, written from the background Thread bodies. dzjllb sets it to 1,
	 * and gddzjllb increments it before the request and steps it back on failure. Example: after a
	 * refresh on page 1, two load-mores request pages 2 and 3; if page 3 fails, apage returns to
	 * 2, so the next load-more asks for 3 again.
	 */
	public int apage = 1;

// 声明布局初始化
    @Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
	
// 载入布局
        setContentView(R.layout.wdtz);
        // Runs after setContentView because it looks up R.id.tx1 in the loaded layout to attach
        // the click handler.
        _$_viewAutomaticSettingEvent();

// 透明状态栏
        xt.pm().ztl(true);
        xt.pm().ztl("#00000000", 1);

        // v7lb控件
        vlb = st.v7lb(R.id.v7lb1);
		// Builds the adapter from the zylb class and the R.layout.zylb row layout. The getView
		// callback receives a row view v and reads the values stored with that row through
		// sj.lb(v).
		vlbbq = vlb.v7lbspq(zylb.class, R.layout.zylb, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter ua, int position, View v)
				{
					// Keys -1 and -2 hold userid and postid, matching their positions in restyleID
					// and restyleAssign in the fetch methods; the click listener below captures
					// both.
					sj.lb lbsj = sj.lb(v);
					Object userid = lbsj.lbcfsj(-1);
					Object lbid = lbsj.lbcfsj(-2);
					View lbxmst = lbsj.lbxmst();	
					
					// Key -4 is video_url and keys -5 to -7 are image_url1 to image_url3 from the
					// fetch methods. Each image value goes through zf.th with a backslash argument
					// before it is loaded.
					Object video_url = lbsj.lbcfsj(-4);
					Object js_img3 = lbsj.lbcfsj(-5);
					String lb_img_1 = zf.th(js_img3, "\\", "");
					Object js_img4 = lbsj.lbcfsj(-6);
					String lb_img_2 = zf.th(js_img4, "\\", "");
					Object js_img5 = lbsj.lbcfsj(-7);
					String lb_img_3 = zf.th(js_img5, "\\", "");	
					// zylbtx3 to zylbtx5 receive the three post images, and zylbtx1 receives the
					// avatar.
					ImageView dt1 = st.tx(lbxmst, R.id.zylbtx3).st;
					ImageView dt2 = st.tx(lbxmst, R.id.zylbtx4).st;
					ImageView dt3 = st.tx(lbxmst, R.id.zylbtx5).st;
					ImageView dstx1 = st.tx(lbxmst, R.id.zylbtx1).st;

					// Key -9 carries usertx, the avatar loaded into the zylbtx1 view.
					Object usertx = lbsj.lbcfsj(-9);	
					// Key -10 is the item's vip field, turned to text with String.valueOf. zylbwb1
					// is the view paired with nickname, so this chooses the nickname colour:
					// #ffe86f47 when the text tests equal to true, #ff000000 otherwise.
					String vip = String.valueOf(lbsj.lbcfsj(-10));
					if(zf.dy(vip, "true"))
					{
						st.wb(lbxmst, R.id.zylbwb1).zfys("#ffe86f47");
					
					}
					else
					{
						st.wb(lbxmst, R.id.zylbwb1).zfys("#ff000000");
					}

					// Glide.with(lei) uses the activity field because inside this anonymous
					// callback a bare this would be the callback object. The avatar and video
					// cover use jzsb as their error image, while the post images use tmkb.
					Glide.with(lei).load(usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(dstx1);
					Glide.with(lei).load(lb_img_1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(dt1);
					Glide.with(lei).load(lb_img_2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(dt2);
					Glide.with(lei).load(lb_img_3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(dt3);

					// Chooses which of two containers is visible: xxbj7 for the post images, or
					// xxbj16 for the video cover, which comes from key -8 (video_img).
					if(zf.dy(video_url, ""))
					{
						// 无视频，则显示帖子图片
						st.xxbj(lbxmst, R.id.xxbj16).kjd("gone");
						st.xxbj(lbxmst, R.id.xxbj7).kjd("visible");
					}
					else
					{
						// 有视频，则显示视频封面
						Object video_img = lbsj.lbcfsj(-8);
						ImageView videotx1 = st.tx(lbxmst, R.id.videotx1).st;
						Glide.with(lei).load(video_img).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(videotx1);	

						st.xxbj(lbxmst, R.id.xxbj7).kjd("gone");
						st.xxbj(lbxmst, R.id.xxbj16).kjd("visible");

					}
					// Apart from the video choice, xxbj7's height follows the first image: 20dp
					// when lb_img_1 tests equal to null, 125dp otherwise.
					if(zf.dy(lb_img_1, null))
					{
						// 无图
						st.xxbj(lbxmst, R.id.xxbj7).g("20dp");
					}
					else
					{
						// 有图
						st.xxbj(lbxmst, R.id.xxbj7).g("125dp");
					}

					// Tapping the row card lbkp1 calls gj.tz with the target tzxqjm, passing this
					// row's userid and postid under name1 and name2. name3 carries the fixed text
					// value3.
					st.kp(lbxmst, R.id.lbkp1).sj.dj(new View.OnClickListener() {

							@Override
							public void onClick(View p1)
							{
								String[] csm = {"name1", "name2","name3"};	
								Object[] zd = {userid, lbid, "value3"};
								gj.tz("tzxqjm", csm, zd);
							}
						});
					
				}

			});	
// 刷新控件
		sxsl = (SmartRefreshLayout) st.st(R.id.sxv1);

// 设置底部样式
		ClassicsFooter cassicsfooter = new ClassicsFooter(this);
		// The footer's spinner style and both primary colours are set before the footer is
		// attached to sxsl.
		cassicsfooter.setSpinnerStyle(SpinnerStyle.Scale);
		cassicsfooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		sxsl.setRefreshFooter(cassicsfooter);

// 设置头部样式
		sxsl.setRefreshHeader(new ClassicsHeader(this));
		
// 自动加载与首次刷新
		sxsl.setEnableAutoLoadMore(true);//开启自动加载功能
		// autoRefresh starts a refresh through the layout, which reports it to the
		// OnRefreshListener registered below; that listener is what calls dzjllb.
		sxsl.autoRefresh();//进入时自动刷新

// 再次开启自动加载
		sxsl.setEnableAutoLoadMore(true);

		// A pull-down refresh reloads from page 1. A pull-up, or reaching the end with auto
		// load-more enabled, loads the next page through gddzjllb.
		sxsl.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout rl)
				{	
					dzjllb();
				}			
			});

		sxsl.setOnLoadMoreListener(new OnLoadMoreListener(){

				@Override
				public void onLoadMore(RefreshLayout rl)
				{
					gddzjllb();
				}
			});
    }
	/**
	 * Reloads the list from page 1 inside a Thread given to gj.xc. It resets apage, passes
	 * vlbbq.sc to gj.jmxc ahead of the request, then gives vlbbq.j one entry per item of
	 * data.list, and ends with vlbbq.sx and finishRefresh through gj.jmxc. When content is null it
	 * passes a connection-failure message to gj.ts and ends the refresh.
	 */
	public void dzjllb()
	{
		gj.xc(new Thread(){		

				@Override
				public void run()
				{		

// 重置页码
			apage = 1;
					
					// vlbbq.sc is handed to gj.jmxc before any entry of this page reaches vlbbq.j.
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								vlbbq.sc();
							}
						});
			
					String id = xt.sbxx().id();

			// Parameters are key=value strings. limit is fixed at 20, and page is read after the
			// reset above, so a refresh asks for page 1.
			String[] csk = {
				"usertoken=" + qjbl.usertoken,
				"appid=" +  qjbl.appid,
				"limit=" + "20",
				"page=" + apage};
			
			// The path is qjbl.mka followed by api/get_likes_records, sent with the device id from
			// xt.sbxx(). The reply text yuan is then decrypted with qjbl.aejm.
			String yuan = wl.hq(qjbl.mka + "api/get_likes_records", csk, "utf-8",id, true);
			
						// content starts as null and stays null if aes.Decrypt throws; the
						// exception goes to gj.sc, so a failed decryption reaches the
						// zf.dy(content, null) test instead of ending the thread.
						String content = null;
						try
						{
				content = aes.Decrypt(yuan, qjbl.aejm);
						}
						catch (Exception e)
						{
							gj.sc(e);
				}
					// 开始：判断json数据是否获取正常
					if (!zf.dy(content, null))
					{
					  //json数组开始解析
					  zf.json js = zf.json(content);
					  // The reply's data object holds the item array under list. Its length sji
					  // drives the loop, so a length of zero adds no entries and ends the refresh
					  // right away.
					  Object rzs2 = js.hq(js.json,"data");
					  JSONArray rzs = js.dxlb(rzs2,"list");	
							// 判断json数据组内没有数据
							int sji = js.cd(rzs);
							if (sji == 0)
							{
								// 无数据，停止刷新/加载
								sxsl.finishRefresh();
							}
							// 遍历列表
							for (int i = 0; i < sji; i++)
							{

                                    //json数组开始解析

                                  JSONObject rzs3 = js.dx(rzs, i);

                                    // 内容
                                    String postid = String.valueOf(js.hq(rzs3,"postid"));
                                    // postid, userid, section_id, img_url and the view, thumbs and
                                    // comment counters are made into text with String.valueOf; the
                                    // other fields keep the values js.hq returns.
                                    Object title = js.hq(rzs3,"title");
                                    Object content2 = js.hq(rzs3,"content");
                                    String userid = String.valueOf(js.hq(rzs3,"userid"));
                                    String section_id = String.valueOf(js.hq(rzs3,"section_id"));
                                    Object featured = js.hq(rzs3,"featured");
                                    Object video_url = js.hq(rzs3,"video_url");
                                    Object video_img = js.hq(rzs3,"video_img");
                                    String imgurl = String.valueOf(js.hq(rzs3,"img_url"));
                                    Object nickname = js.hq(rzs3,"nickname");
                                    Object usertx = js.hq(rzs3,"usertx");
                                    Object section_name = js.hq(rzs3,"section_name");
                                    Object section_icon = js.hq(rzs3,"section_icon");			
                                    JSONArray badge = js.dxlb(rzs3,"badge");
                                    Object vip = js.hq(rzs3,"vip");		
                                    Object update_time_ago = js.hq(rzs3,"update_time_ago");
                                    String view = String.valueOf(js.hq(rzs3,"view"));
                                    String thumbs = String.valueOf(js.hq(rzs3,"thumbs"));			
                                    String comment = String.valueOf(js.hq(rzs3,"comment"));
                                    Object top = js.hq(rzs3,"sticky");
                                    Object hot = js.hq(rzs3,"popular");
                                    Object bj = js.hq(rzs3,"hierarchy");
                                    // bjtb is the tag image. sticky wins over popular, popular
                                    // wins over featured, and if none tests equal to 1 it stays
                                    // null. Example: sticky 0, popular 1, featured 1 picks the
                                    // second path.
                                    String bjtb = null;

                                    // 勋章
                                    Object xz1 = null;
                                    // The five badge icon slots stay null unless the badge block
                                    // below fills them.
                                    Object xz2 = null;
                                    Object xz3 = null;
                                    Object xz4 = null;
                                    Object xz5 = null;

                                    // 九宫图
                                    String image_url1 = null;
                                    String image_url2 = null;
                                    String image_url3 = null;

                                    // 标签图
                                    if (zf.dy(top, 1))
                                    {
                                        bjtb = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                    }
                                    else if (zf.dy(hot, 1))
                                    {
                                        bjtb = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                    }
                                    else if (zf.dy(featured, 1))
                                    {
                                        bjtb = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                    }

                                    // 九宫图判断
                                    if (!zf.dy(imgurl, "[]"))
                                    {
                                        // 取出[里的值
                                        String m = zf.qc(imgurl, "[\"", "\"]");

                                        // 以“,"拆分
                                        String[]  k = zf.fg(m, "\",\"");
                                        // 获取数组值数
                                        int shu = k.length;
                                        // At most three images are kept, in list order. With a
                                        // count of one or two, the remaining slots stay null and
                                        // their rows show the fallback image.
                                        // 判断是几张图
                                        switch (shu)
                                        {
                                            case 1:
                                                // 1张图
                                                image_url1 = k[0];
                                                break;
                                            case 2:
                                                // 2张图
                                                image_url1 = k[0];
                                                image_url2 = k[1];
                                                break;
                                            // A length of 0 also lands in default, where the shu
                                            // >= 3 guard leaves all three slots null. Five entries
                                            // keep k[0] to k[2].
                                            default:
                                                // 3张或更多图
                                                if (shu >= 3)
                                                {
                                                    image_url1 = k[0];
                                                    image_url2 = k[1];
                                                    image_url3 = k[2];
                                                }
                                                break;
                                        }

                                    }

                                    // 授勋判断
                                    if (!zf.dy(badge, "[]"))
                                    {

                                        // 获取badge个数
                                        int bis = js.cd(badge);
                                        // bis is the badge count. Counts 1 to 4 fill that many
                                        // slots in order, five or more keep the first five icons,
                                        // and zero falls to default, where the bis >= 5 guard
                                        // leaves every slot null. Indexes go to js.dx as the
                                        // strings "0" to "4".
                                        switch (bis)
                                        {
                                            case 1:
                                                // 1个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                break;
                                            case 2:
                                                // 2个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                break;
                                            case 3:
                                                // 3个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                break;
                                            case 4:
                                                // 4个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                xz4 = js.hq(js.dx(badge, "3"), "icon");
                                                break;
                                            default:
                                                // 5个或更多勋章
                                                if (bis >= 5)
                                                {
                                                    xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                    xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                    xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                    xz4 = js.hq(js.dx(badge, "3"), "icon");
                                                    xz5 = js.hq(js.dx(badge, "4"), "icon");
                                                }
                                                break;
                                        }

                                    }

                                    // v7lb适配器赋值
                                    int[] restyleID = new int[]{
                                        -9, R.id.zylbwb1, R.id.zylbwb2, R.id.zylbwb3, R.id.zylbwb7, R.id.bktx1, R.id.bkwb1, R.id.dzwb4, R.id.plwb5, R.id.llwb6, -5, -6, -7, -2, -1, -3, R.id.xzpic1, R.id.xzpic2, R.id.xzpic3, R.id.xzpic4, R.id.xzpic5, -8, -4, R.id.tjzdtx1, R.id.lvwb1, -10};
                                    // restyleID and restyleAssign pair up by index, with 26
                                    // entries each. Positive entries are R.id view ids; negative
                                    // ones are the keys getView reads back. For example, index 13
                                    // pairs -2 with postid and index 14 pairs -1 with userid. A
                                    // new field has to be inserted into both arrays at the same
                                    // index.
                                    Object[] restyleAssign = new Object[]{
                                        usertx, nickname, update_time_ago, content2, title, section_icon, section_name, thumbs, comment, view, image_url1, image_url2, image_url3, postid, userid, section_id, xz1, xz2, xz3, xz4, xz5, video_img, video_url, bjtb, bj, vip};

                                    // 赋值
                                    vlbbq.j(restyleID, restyleAssign);
                                    // 结束：v7lb适配器赋值end																							

							}

// 回到主线程更新列表
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{			
								// Queued after the loop, so vlbbq.sx runs once per page after
								// every entry of that page has been passed to vlbbq.j.
								vlbbq.sx();

// 停止刷新
								sxsl.finishRefresh();							

							}
						});						

		}
					else
					{
						// 网络回答错误
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									// Null-content path: the message goes to gj.ts and the refresh
									// is ended, so the header does not stay in its refreshing
									// state. apage stays at 1.
									gj.ts("连接失败，联系管理员");
									sxsl.finishRefresh();
								}
							});

					}
			}
				});
	}
	/**
	 * Loads the next page. apage is incremented first, and the request and parsing match dzjllb.
	 * Unlike dzjllb, no vlbbq.sc call comes before the new entries reach vlbbq.j. Every ending
	 * path calls finishLoadMore instead of finishRefresh.
	 */
	public void gddzjllb()
	{
		gj.xc(new Thread(){		

				@Override
				public void run()
				{

// 页码加一
			apage++;

			String id = xt.sbxx().id();

			// page now carries the incremented value, for example 2 on the first load-more after a
			// refresh.
			String[] csk = {
				"usertoken=" + qjbl.usertoken,
				"appid=" +  qjbl.appid,
				"limit=" + "20",
				"page=" + apage};

			String yuan = wl.hq(qjbl.mka + "api/get_likes_records", csk, "utf-8",id, true);
					
						String content = null;
						try
						{
				// As in dzjllb, a throw leaves content null and sends the exception to gj.sc.
				content = aes.Decrypt(yuan, qjbl.aejm);
						}
						catch (Exception e)
						{
							gj.sc(e);
				}
					// 开始：判断json数据是否获取正常
					if (!zf.dy(content, null))
					{
					  //json数组开始解析
					  zf.json js = zf.json(content);
					  Object rzs2 = js.hq(js.json,"data");
					  JSONArray rzs = js.dxlb(rzs2,"list");	
							// 判断json数据组内没有数据
							int sji = js.cd(rzs);
							// An empty list ends the load-more here while apage keeps its
							// incremented value. Example: an empty page 4 leaves apage at 4, so
							// the next load-more asks for page 5.
							if (sji == 0)
							{
								// 无数据，停止刷新/加载
								sxsl.finishLoadMore();
							}
							// 遍历列表
							for (int i = 0; i < sji; i++)
							{

                                    //json数组开始解析

                                  JSONObject rzs3 = js.dx(rzs, i);

                                    // 内容
                                    String postid = String.valueOf(js.hq(rzs3,"postid"));
                                    // The field reads, tag image, image slots and badge slots
                                    // repeat dzjllb step for step. Both copies must stay alike,
                                    // because getView binds rows from both paths through the same
                                    // keys.
                                    Object title = js.hq(rzs3,"title");
                                    Object content2 = js.hq(rzs3,"content");
                                    String userid = String.valueOf(js.hq(rzs3,"userid"));
                                    String section_id = String.valueOf(js.hq(rzs3,"section_id"));
                                    Object featured = js.hq(rzs3,"featured");
                                    Object video_url = js.hq(rzs3,"video_url");
                                    Object video_img = js.hq(rzs3,"video_img");
                                    String imgurl = String.valueOf(js.hq(rzs3,"img_url"));
                                    Object nickname = js.hq(rzs3,"nickname");
                                    Object usertx = js.hq(rzs3,"usertx");
                                    Object section_name = js.hq(rzs3,"section_name");
                                    Object section_icon = js.hq(rzs3,"section_icon");			
                                    JSONArray badge = js.dxlb(rzs3,"badge");
                                    Object vip = js.hq(rzs3,"vip");	
                                    Object update_time_ago = js.hq(rzs3,"update_time_ago");
                                    String view = String.valueOf(js.hq(rzs3,"view"));
                                    String thumbs = String.valueOf(js.hq(rzs3,"thumbs"));			
                                    String comment = String.valueOf(js.hq(rzs3,"comment"));
                                    Object top = js.hq(rzs3,"sticky");
                                    Object hot = js.hq(rzs3,"popular");
                                    Object bj = js.hq(rzs3,"hierarchy");
                                    String bjtb = null;

                                    // 勋章
                                    Object xz1 = null;
                                    Object xz2 = null;
                                    Object xz3 = null;
                                    Object xz4 = null;
                                    Object xz5 = null;

                                    // 九宫图
                                    String image_url1 = null;
                                    String image_url2 = null;
                                    String image_url3 = null;

                                    // 标签图
                                    if (zf.dy(top, 1))
                                    {
                                        bjtb = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                    }
                                    else if (zf.dy(hot, 1))
                                    {
                                        bjtb = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                    }
                                    else if (zf.dy(featured, 1))
                                    {
                                        bjtb = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                    }

                                    // 九宫图判断
                                    if (!zf.dy(imgurl, "[]"))
                                    {
                                        // 取出[里的值
                                        String m = zf.qc(imgurl, "[\"", "\"]");

                                        // 以“,"拆分
                                        String[]  k = zf.fg(m, "\",\"");
                                        // 获取数组值数
                                        int shu = k.length;
                                        // 判断是几张图
                                        switch (shu)
                                        {
                                            case 1:
                                                // 1张图
                                                image_url1 = k[0];
                                                break;
                                            case 2:
                                                // 2张图
                                                image_url1 = k[0];
                                                image_url2 = k[1];
                                                break;
                                            default:
                                                // 3张或更多图
                                                if (shu >= 3)
                                                {
                                                    image_url1 = k[0];
                                                    image_url2 = k[1];
                                                    image_url3 = k[2];
                                                }
                                                break;
                                        }

                                    }

                                    // 授勋判断
                                    if (!zf.dy(badge, "[]"))
                                    {

                                        // 获取badge个数
                                        int bis = js.cd(badge);
                                        switch (bis)
                                        {
                                            case 1:
                                                // 1个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                break;
                                            case 2:
                                                // 2个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                break;
                                            case 3:
                                                // 3个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                break;
                                            case 4:
                                                // 4个勋章
                                                xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                xz4 = js.hq(js.dx(badge, "3"), "icon");
                                                break;
                                            default:
                                                // 5个或更多勋章
                                                if (bis >= 5)
                                                {
                                                    xz1 = js.hq(js.dx(badge, "0"), "icon");
                                                    xz2 = js.hq(js.dx(badge, "1"), "icon");
                                                    xz3 = js.hq(js.dx(badge, "2"), "icon");
                                                    xz4 = js.hq(js.dx(badge, "3"), "icon");
                                                    xz5 = js.hq(js.dx(badge, "4"), "icon");
                                                }
                                                break;
                                        }

                                    }

                                    // v7lb适配器赋值
                                    int[] restyleID = new int[]{
                                        -9, R.id.zylbwb1, R.id.zylbwb2, R.id.zylbwb3, R.id.zylbwb7, R.id.bktx1, R.id.bkwb1, R.id.dzwb4, R.id.plwb5, R.id.llwb6, -5, -6, -7, -2, -1, -3, R.id.xzpic1, R.id.xzpic2, R.id.xzpic3, R.id.xzpic4, R.id.xzpic5, -8, -4, R.id.tjzdtx1, R.id.lvwb1, -10};
                                    // Same 26-entry id/value pairing as in dzjllb, which getView
                                    // depends on for keys -1, -2 and -4 to -10.
                                    Object[] restyleAssign = new Object[]{
                                        usertx, nickname, update_time_ago, content2, title, section_icon, section_name, thumbs, comment, view, image_url1, image_url2, image_url3, postid, userid, section_id, xz1, xz2, xz3, xz4, xz5, video_img, video_url, bjtb, bj, vip};

                                    // 赋值
                                    vlbbq.j(restyleID, restyleAssign);	
							
							}
							// Placed after the loop, so vlbbq.sx and finishLoadMore run once per
							// page.
							gj.jmxc(new Runnable(){

									@Override
									public void run()
									{			
										vlbbq.sx();

// 停止加载
										sxsl.finishLoadMore();							

									}
								});						
					}
					else
					{
// json获取失败
						apage--;
						// The apage-- just above undoes this call's increment, so the next
						// load-more requests the same page again. Example: a failed page 3 leaves
						// apage at 2, and the retry asks for 3.
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
										gj.ts("连接失败，联系管理员");

// 停止加载
									sxsl.finishLoadMore();

								}

							});
					}
			}
				});
	}

    // 声明点击事件
    private void onViewClick (View v)
	{

        // Handler for the tx1 click wired in _$_viewAutomaticSettingEvent. It calls gj.gb and
        // nothing else.
        gj.gb();
		
    }

// 声明控件事件
    private View.OnClickListener onClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v)
		{
            // Every view given this shared listener goes to onViewClick; the only one wired in
            // this class is tx1.
            onViewClick(v);
		}
    };

// 声明控件自动绑定
    public final wdtz lei = this;
    /**
     * 类 and lei both hold this activity. lei is what the anonymous callbacks above pass to
     * Glide.with, where a bare this would be the callback object.
     */
    public final wdtz 类 = this;
    private void _$_viewAutomaticSettingEvent()
	{
        // The no-argument form used by onCreate passes the activity itself and a null view.
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Attaches onClickListener to R.id.tx1, then calls __layoutIsLoaded with the same activity and
     * view, so this override requires the layout to be set first.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
        ((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(onClickListener);

// 使控件生效
        __layoutIsLoaded(activity, view);

    }

}
