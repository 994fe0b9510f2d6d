/*
 * Loads and shows a user's profile header and three lists of that user's posts, with follow, chat
 * and image-view actions. onCreate first attaches the view listeners and reads the target userid
 * under key name1. It then builds three pages, each with a list adapter and refresh layout, starts
 * one profile request that fills the header, and requests page 1 of the first tab. Each tab has a
 * reload method that resets its page counter to 1 and a load-more method that asks for the next
 * page. All six send the same request shape to api/get_posts_list and differ only in sort
 * parameters, and each post becomes a pair of 26-slot arrays whose negative keys the row callback
 * in onCreate reads back. Request bodies sit in Thread objects handed to gj.xc, and most view
 * changes are wrapped in Runnables handed to gj.jmxc.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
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
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Per-tab state lives in fields. acklb1, ck1sl and apage1 belong to the first tab, which sends no
 * sort parameters; the 2s belong to create_time descending and the 3s to create_time ascending.
 * The field userid names the profile being viewed and goes into every request this class sends.
 */
public class ckyhxx extends iActivity 
{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// _$_viewAutomaticSettingEvent looks views up by id, so it must follow setContentView. It
		// attaches every click and app-bar listener that the handlers at the end of the class rely
		// on.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ckyhxx);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl(true);
		xt.pm().ztl("#00000000",1);
		// The dialog opened here is closed by WaitDialog.dismiss at the end of the profile thread
		// body, which runs after both its success and failure branches. Its back-press callback
		// returns false.
		WaitDialog.show("加载中…").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>(){

				@Override
				public boolean onBackPressed(WaitDialog p1) {
					return false;
				}
			});
		// Every posts request sends this field as userid, and the follow requests send it as
		// followedid. The click handlers further down pass their own values to gj.tz under the
		// same key names, name1 to name3.
		userid = sj.hqtz("name1");
		hdct hdct1 = st.hdct(R.id.hdct1); 
		// hdct1.jm receives the three page classes and the three layouts in matching order and
		// returns one View per page. list_view[0], [1] and [2] are the pages searched below for
		// the first, second and third list and refresh layout.
		View[] list_view = hdct1.jm(new Class[]{
				ckxx1.class, 
				ckxx2.class, 
				ckxx3.class},
				new int[]{
				R.layout.ckxx1, 
				R.layout.ckxx2, 
				R.layout.ckxx3}
			);
		// The titles are given in page order and line up with the request parameters: 热帖 goes with
		// tab one and no sort, 最新 with create_time descending, and 最早 with create_time ascending.
		db.xg6(
			(MagicIndicator)st.st(R.id.v1), 
			hdct1.st, 
			new String[]{"热帖", "最新", "最早"}, 
			this);
		// The callback binds one row of the first list. Apart from the avatar and vip keys noted
		// below, it reads back the negative keys the loaders store: -1 is the post's userid, -2
		// the postid, -4 video_url, -5 to -7 up to three images, and -8 video_img. No positive
		// R.id key from the same arrays is read back here.
		acklb1 = st.v7lb(list_view[0], R.id.ckv7lb1).v7lbspq(
		zylb.class, R.layout.zylb,
		new v7lb.OnUserAdapterView() {
				@Override
				public void getView(final v7lb.UserAdapter p1, final int p2,final View p3) {
					sj.lb _bh = sj.lb(p3);
					// These locals shadow the activity field userid. Inside a row, userid is key
					// -1, which the loaders fill from each post's own userid field, not from the
					// profile being viewed.
					final Object userid,lbid;
					userid = _bh.lbcfsj(-1);
					lbid = _bh.lbcfsj(-2);
					// ckr is the row's view, and every lookup below passes it first. This matters
					// because R.id.xxbj7 also names the follow box in the activity layout, which
					// the profile thread looks up without a row.
					final View ckr = _bh.lbxmst();
					final Object video_url = _bh.lbcfsj(-4);
					Object a1 = _bh.lbcfsj(-5);
					// u1, u2 and u3 come from the three image keys through zf.th, with a backslash
					// and an empty string as its other arguments. Glide loads these strings, not
					// the raw key values.
					String u1 = zf.th(a1,"\\","");
					Object a2 = _bh.lbcfsj(-6);
					String u2 = zf.th(a2,"\\","");
					Object a3 = _bh.lbcfsj(-7);
					String u3 = zf.th(a3,"\\","");
					ImageView s1 = st.tx(ckr, R.id.zylbtx3).st;
					ImageView s2 = st.tx(ckr, R.id.zylbtx4).st;
					ImageView s3 = st.tx(ckr, R.id.zylbtx5).st;
					ImageView avatarView = st.tx(ckr, R.id.zylbtx1).st;
					// Key -9 is the author's avatar (usertx). Key -10 is the post's vip value.
					final Object avatar = _bh.lbcfsj(-9);
					Object vip = _bh.lbcfsj(-10);
					// vip goes through String.valueOf before the test, so a null becomes the text
					// null and takes the second branch. zylbwb1 is the view paired with the
					// nickname, because ids[1] and vls[1] share a slot.
					if (zf.dy(String.valueOf(vip), "true")) 
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ffe86f47");
					}
					else
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ff000000");
					}
					// All four images start from the yjzimg placeholder. The avatar falls back to
					// jzsb on error, while the three post images fall back to tmkb.
					Glide.with(lei).load(avatar).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(avatarView); 
					Glide.with(lei).load(u1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s1);
					Glide.with(lei).load(u2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s2);
					Glide.with(lei).load(u3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s3);
					// An empty video_url shows the image block xxbj7 and hides the video block
					// xxbj16. Any other value loads the still under key -8 into videotx1 and swaps
					// the two blocks. Both branches set both visibilities, so neither outcome
					// depends on what an earlier bind left on the row view.
					if (zf.dy(video_url,""))
					{
						st.xxbj(ckr, R.id.xxbj16).kjd("gone");
						st.xxbj(ckr, R.id.xxbj7).kjd("visible");
					}
					else
					{
						// video_img is read only in this branch, so a row whose video_url is empty
						// never loads key -8.
						final Object video = _bh.lbcfsj(-8);
						ImageView videoView = st.tx(ckr,R.id.videotx1).st;
						Glide.with((Activity) lei)
							.load(video)
							.into(videoView);
						st.xxbj(ckr,R.id.xxbj7).kjd("gone");
						st.xxbj(ckr,R.id.xxbj16).kjd("visible");
					}
					// u1 is the first image, key -5. When it matches null, xxbj7 is given 20dp,
					// otherwise 125dp, so a post without a first image keeps that block short.
					if (zf.dy(u1,null)) 
					{
						st.xxbj(ckr,R.id.xxbj7).g("20dp");
					}
					else{
						st.xxbj(ckr,R.id.xxbj7).g("125dp");
					}
					// Tapping the row card opens tzxqjm through gj.tz with three values: the row's
					// author id under name1, its postid under name2, and the literal value3 under
					// name3. These values are the finals captured when the row was bound.
					st.kp(ckr, R.id.lbkp1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								final String[] text = new String[3];
								text[0] = "name1";
								text[1] = "name2";
								text[2] = "name3";
								final Object[] value = new Object[3]; 
								value[0] = userid;
								value[1] = lbid;
								value[2] = "value3";
								gj.tz("tzxqjm",text,value);
							}});
				}
			});
		// ck1sl is the first page's refresh layout. Pull-to-refresh reloads page 1 through
		// ckhqlb1, and load-more calls sljzgd1, which asks for apage1 + 1.
		ck1sl = (SmartRefreshLayout)st.st(list_view[0],R.id.ckv1);
		// Each tab builds its own footer and header. The footer uses the Scale spinner style, and
		// both primary colors are opaque black, #FF000000.
		ClassicsFooter footer = new ClassicsFooter(lei);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		ck1sl.setRefreshFooter(footer);
		ck1sl.setRefreshHeader(new ClassicsHeader(lei));
		ck1sl.setEnableAutoLoadMore(true);
		ck1sl.setEnableAutoLoadMore(true);
		// A refresh restarts at page 1 through ckhqlb1; apage1 is reset inside that method, not
		// here.
		ck1sl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					listi = 1;ckhqlb1();
				}
			});
		ck1sl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout p1) {
					sljzgd1();
				}
			});
		// The second list binds rows the same way as the first, key for key. The only difference
		// is that its video still also gets the yjzimg placeholder and the jzsb error image.
		acklb2 = st.v7lb(list_view[1], R.id.ckv7lb2).v7lbspq(
		zylb.class, R.layout.zylb,
		new v7lb.OnUserAdapterView() {
				@Override
				public void getView(final v7lb.UserAdapter p1, final int p2,final View p3) {
					sj.lb _bh = sj.lb(p3);
					final Object userid,lbid;
					userid = _bh.lbcfsj(-1);
					lbid = _bh.lbcfsj(-2);
					final View ckr = _bh.lbxmst();
					final Object video_url = _bh.lbcfsj(-4);
					Object a1 = _bh.lbcfsj(-5);
					String u1 = zf.th(a1,"\\","");
					Object a2 = _bh.lbcfsj(-6);
					String u2 = zf.th(a2,"\\","");
					Object a3 = _bh.lbcfsj(-7);
					String u3 = zf.th(a3,"\\","");
					ImageView s1 = st.tx(ckr, R.id.zylbtx3).st;
					ImageView s2 = st.tx(ckr, R.id.zylbtx4).st;
					ImageView s3 = st.tx(ckr, R.id.zylbtx5).st;
					ImageView avatarView = st.tx(ckr, R.id.zylbtx1).st;
					final Object avatar = _bh.lbcfsj(-9);
					Object vip = _bh.lbcfsj(-10);
					if (zf.dy(String.valueOf(vip), "true")) 
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ffe86f47");
					}
					else
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ff000000");
					}
					Glide.with(lei).load(avatar).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(avatarView); 
					Glide.with(lei).load(u1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s1);
					Glide.with(lei).load(u2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s2);
					Glide.with(lei).load(u3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s3);
					if (zf.dy(video_url,""))
					{
						st.xxbj(ckr, R.id.xxbj16).kjd("gone");
						st.xxbj(ckr, R.id.xxbj7).kjd("visible");
					}
					else
					{
						final Object video = _bh.lbcfsj(-8);
						ImageView videoView = st.tx(ckr,R.id.videotx1).st;
						Glide.with(lei).load(video).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb)
							.into(videoView);
						st.xxbj(ckr,R.id.xxbj7).kjd("gone");
						st.xxbj(ckr,R.id.xxbj16).kjd("visible");
					}
					if (zf.dy(u1,null)) 
					{
						st.xxbj(ckr,R.id.xxbj7).g("20dp");
					}
					else{
						st.xxbj(ckr,R.id.xxbj7).g("125dp");
					}
					st.kp(ckr, R.id.lbkp1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								final String[] text = new String[3];
								text[0] = "name1";
								text[1] = "name2";
								text[2] = "name3";
								final Object[] value = new Object[3]; 
								value[0] = userid;
								value[1] = lbid;
								value[2] = "value3";
								gj.tz("tzxqjm",text,value);
							}});
				}
			});
		// ck2sl pairs with acklb2 and drives ckhqlb2 and sljzgd2, the same way ck1sl drives tab
		// one.
		ck2sl = (SmartRefreshLayout)st.st(list_view[1],R.id.ckv2);
		ClassicsFooter footer2 = new ClassicsFooter(lei);
		footer2.setSpinnerStyle(SpinnerStyle.Scale);
		footer2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		ck2sl.setRefreshFooter(footer2);
		ck2sl.setRefreshHeader(new ClassicsHeader(lei));
		ck2sl.setEnableAutoLoadMore(true);
		// Tabs two and three request autoRefresh on their layout, while tab one gets its first
		// page from the direct ckhqlb1 call at the end of onCreate. The refresh listener here is
		// attached after the autoRefresh request.
		ck2sl.autoRefresh();
		ck2sl.setEnableAutoLoadMore(true);
		ck2sl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					listi = 1;ckhqlb2();
				}
			});
		ck2sl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout p1) {
					sljzgd2();
				}
			});
		// The third list uses the same binding as the second list, including the placeholder and
		// error image on the video still.
		acklb3 = st.v7lb(list_view[2], R.id.ckv7lb3).v7lbspq(
		zylb.class, R.layout.zylb,
		new v7lb.OnUserAdapterView() {
				@Override
				public void getView(final v7lb.UserAdapter p1, final int p2,final View p3) {
					sj.lb _bh = sj.lb(p3);
					final Object userid,lbid;
					userid = _bh.lbcfsj(-1);
					lbid = _bh.lbcfsj(-2);
					final View ckr = _bh.lbxmst();
					final Object video_url = _bh.lbcfsj(-4);
					Object a1 = _bh.lbcfsj(-5);
					String u1 = zf.th(a1,"\\","");
					Object a2 = _bh.lbcfsj(-6);
					String u2 = zf.th(a2,"\\","");
					Object a3 = _bh.lbcfsj(-7);
					String u3 = zf.th(a3,"\\","");
					ImageView s1 = st.tx(ckr, R.id.zylbtx3).st;
					ImageView s2 = st.tx(ckr, R.id.zylbtx4).st;
					ImageView s3 = st.tx(ckr, R.id.zylbtx5).st;
					ImageView avatarView = st.tx(ckr, R.id.zylbtx1).st;
					final Object avatar = _bh.lbcfsj(-9);
					Object vip = _bh.lbcfsj(-10);
					if (zf.dy(String.valueOf(vip), "true")) 
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ffe86f47");
					}
					else
					{
						st.wb(ckr, R.id.zylbwb1).zfys("#ff000000");
					}
					Glide.with(lei).load(avatar).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(avatarView); 
					Glide.with(lei).load(u1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s1);
					Glide.with(lei).load(u2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s2);
					Glide.with(lei).load(u3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(s3);
					if (zf.dy(video_url,""))
					{
						st.xxbj(ckr, R.id.xxbj16).kjd("gone");
						st.xxbj(ckr, R.id.xxbj7).kjd("visible");
					}
					else
					{
						final Object video = _bh.lbcfsj(-8);
						ImageView videoView = st.tx(ckr,R.id.videotx1).st;
						Glide.with(lei).load(video).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb)
							.into(videoView);
						st.xxbj(ckr,R.id.xxbj7).kjd("gone");
						st.xxbj(ckr,R.id.xxbj16).kjd("visible");
					}
					if (zf.dy(u1,null)) 
					{
						st.xxbj(ckr,R.id.xxbj7).g("20dp");
					}
					else{
						st.xxbj(ckr,R.id.xxbj7).g("125dp");
					}
					st.kp(ckr, R.id.lbkp1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								final String[] text = new String[3];
								text[0] = "name1";
								text[1] = "name2";
								text[2] = "name3";
								final Object[] value = new Object[3]; 
								value[0] = userid;
								value[1] = lbid;
								value[2] = "value3";
								gj.tz("tzxqjm",text,value);
							}});
				}
			});
		ck3sl = (SmartRefreshLayout)st.st(list_view[2],R.id.ckv3);
		ClassicsFooter footer3 = new ClassicsFooter(lei);
		footer3.setSpinnerStyle(SpinnerStyle.Scale);
		footer3.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		ck3sl.setRefreshFooter(footer3);
		ck3sl.setRefreshHeader(new ClassicsHeader(lei));
		ck3sl.setEnableAutoLoadMore(true);
		ck3sl.autoRefresh();
		ck3sl.setEnableAutoLoadMore(true);
		ck3sl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					listi = 1;ckhqlb3();
				}
			});
		ck3sl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout p1) {
					sljzgd3();
				}
			});
		// The profile load sends one request to api/get_user_information with appid, userid and
		// usertoken. Its data object then fills header fields and views. As in every request in
		// this class, sg from xt.sbxx().id() is handed to wl.hq along with the parameter strings.
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String sg = xt.sbxx().id();
					final String url = qjbl.mka + "api/get_user_information";
					final String[] parms = {
						"appid=" + appid,
						"userid=" + userid,
						"usertoken=" + usertoken
					};
					String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					// If aes.Decrypt throws, the exception goes to gj.sc and data stays null, so a
					// bad or missing response takes the same branch as a null result.
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					// On failure only the message is queued, 连接失败，联系管理员 handed to gj.ts. The
					// header keeps its layout values, and the usertx and nickname fields stay
					// null.
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						// usertx and nickname are stored in fields because the chat handlers read
						// them later. The remaining values are finals captured by the Runnables
						// below.
						usertx = jx.hq(datas,"usertx");
						nickname = jx.hq(datas,"nickname");
						Object money = jx.hq(datas,"money");
						Object integral = jx.hq(datas,"integral");
						String sex = String.valueOf(jx.hq(datas,"sex"));
						final Object signature = jx.hq(datas,"signature");
						final Object reasons = jx.hq(datas,"reasons");
						final Object reasons_ban = jx.hq(datas,"reasons_ban");
						final Object userbg = jx.hq(datas,"userbg");
						final Object ipaddress = jx.hq(datas,"ipaddress");
						final Object hierarchy = jx.hq(datas,"hierarchy");
						final Object badge = jx.hq(datas,"badge");
						final Object vip = jx.hq(datas,"vip");
						final Object followerscount = jx.hq(datas,"followerscount");
						final Object last_activity_time = jx.hq(datas,"last_activity_time");
						final Object fanscount = jx.hq(datas,"fanscount");
						final Object postcount = jx.hq(datas,"postcount");
						final Object likecount = jx.hq(datas,"likecount");
						final Object follow_status = jx.hq(datas,"follow_status");
						// The five badge fields are cleared before parsing, so no icon from an
						// earlier load survives. The chain below copies the icon of entries 0 to
						// min(count, 5) - 1. For example, four badges set xzpic1 to xzpic4 and
						// leave xzpic5 null, while seven badges fill all five and drop the last
						// two.
						xzpic1 = null;
						xzpic2 = null;
						xzpic3 = null;
						xzpic4 = null;
						xzpic5 = null;
						// A badge equal to [] skips parsing. A count of 0 from any other value
						// also matches no branch and leaves all five fields null.
						if (!zf.dy(badge,"[]")) {
							final int lblen = jx.cd(badge);
							if (lblen == 1) {
								final JSONObject b1 = jx.dx(badge,"0");
								xzpic1 = jx.hq(b1,"icon");
							} else {
								if (lblen == 2) {
									final JSONObject b1 = jx.dx(badge,"0");
									xzpic1 = jx.hq(b1,"icon");
									final JSONObject b2 = jx.dx(badge,"1");
									xzpic2 = jx.hq(b2,"icon");
								} else {
									if (lblen == 3) {
										final JSONObject b1 = jx.dx(badge,"0");
										xzpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										xzpic2 = jx.hq(b2,"icon");
										final JSONObject b3 = jx.dx(badge,"2");
										xzpic3 = jx.hq(b3,"icon");
									} else {
										if (lblen == 4) {
											final JSONObject b1 = jx.dx(badge,"0");
											xzpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											xzpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											xzpic3 = jx.hq(b3,"icon");
											final JSONObject b4 = jx.dx(badge,"3");
											xzpic4 = jx.hq(b4,"icon");
										} else {
											if (lblen >= 5) {
												final JSONObject b1 = jx.dx(badge,"0");
												xzpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												xzpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												xzpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												xzpic4 = jx.hq(b4,"icon");
												final JSONObject b5 = jx.dx(badge,"4");
												xzpic5 = jx.hq(b5,"icon");
											}
										}
									}
								}
							}
						}
						// sex is tested as text. "0" gives the man icon and 男, and every other
						// value gives the woman icon and 女, including the text null that
						// String.valueOf produces when jx.hq gives null.
						if (zf.dy(sex,"0")) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.tx(R.id.tx21).tx("@tubiao/man.png");
										st.wb(R.id.wb16).zf("男");
									}});
						} else {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.tx(R.id.tx21).tx("@tubiao/woman.png");
										st.wb(R.id.wb16).zf("女");
									}});
						}
						// A reasons value of 正常 hides xxbj21, and any other value shows it. The
						// same value is also written into wb26 by the header block below.
						if (zf.dy(reasons,"正常")) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {st.xxbj(R.id.xxbj21).kjd("gone");}});
						} else {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {st.xxbj(R.id.xxbj21).kjd("visible");}});
						}
						// This Runnable captures the finals above. The xzpic fields, however, are
						// read when it runs, not when it is queued, so they show whatever the
						// latest badge parse left in them.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// wb9 and wb11 both receive the nickname. wb9 is the one that
									// onAppBarOffsetChanged shows or hides as the header
									// collapses.
									st.wb(R.id.wb12).zf(userid);
									st.wb(R.id.wb9).zf(nickname);
									st.wb(R.id.wb11).zf(nickname);
									st.tx(R.id.tx14).tx(usertx);
									ImageView st1 = st.tx(R.id.tx4).st;
									ImageView st2 = st.tx(R.id.tx1).st;
									// tx4 and tx1 receive the avatar and the background through
									// Glide with no placeholder. tx14 receives the same avatar
									// through st.tx instead.
									Glide.with((Activity) lei).load(usertx).into(st1);
									Glide.with((Activity) lei).load(userbg).into(st2);
									// Each counter shows as the value's text followed by a label.
									// For example, a likecount of 12 shows 12点赞, and a null from
									// jx.hq shows null点赞.
									st.wb(R.id.wb4).zf(String.valueOf(likecount) + "点赞");
									st.wb(R.id.wb5).zf(String.valueOf(postcount) + "帖子");
									st.wb(R.id.wb6).zf(String.valueOf(followerscount) + "关注");
									st.wb(R.id.wb7).zf(String.valueOf(fanscount) + "粉丝");
									st.wb(R.id.wb3).zf(signature);
									// usertxlj and userbjlj hold the two image paths as text.
									// onAvatarClick and onBackgroundClick read the paths back from
									// these views rather than from fields.
									st.wb(R.id.usertxlj).zf(usertx);
									st.wb(R.id.userbjlj).zf(userbg);
									// Badge fields that stayed null are passed to st.tx as they
									// are. The fifth slot goes to tx5, which breaks the tx22 to
									// tx25 run.
									st.tx(R.id.tx22).tx(xzpic1);
									st.tx(R.id.tx23).tx(xzpic2);
									st.tx(R.id.tx24).tx(xzpic3);
									st.tx(R.id.tx25).tx(xzpic4);
									st.tx(R.id.tx5).tx(xzpic5);
									st.wb(R.id.wb20).zf(ipaddress);
									st.wb(R.id.wb22).zf(hierarchy);
									st.wb(R.id.wb24).zf(last_activity_time);
									st.wb(R.id.wb26).zf(reasons);
									st.wb(R.id.wb28).zf(reasons_ban);
									// Here vip is tested against Boolean true, while the post rows
									// test the text of their own vip against the string true.
									if (zf.dy(vip,true)) {
										st.wb(R.id.wb18).zf("尊贵VIP会员");
									} else {
										st.wb(R.id.wb18).zf("普通会员");
									}
									// follow_status 0 shows 互相关注 with hxgz, 1 shows 我的粉丝 with gz,
									// and 2 shows 已关注 with ygz. Any other value leaves wb8, wb29
									// and tx13 as the layout set them.
									if (zf.dy(follow_status,0)) {
										st.wb(R.id.wb8).zf("互相关注");
										st.wb(R.id.wb29).zf("互相关注");
										st.tx(R.id.tx13).tx("@tubiao/hxgz.png");
									} else if (zf.dy(follow_status,1)) {
										st.wb(R.id.wb8).zf("我的粉丝");
										st.wb(R.id.wb29).zf("我的粉丝");
										st.tx(R.id.tx13).tx("@tubiao/gz.png");
									} else if (zf.dy(follow_status,2)) {
										st.wb(R.id.wb8).zf("已关注");
										st.wb(R.id.wb29).zf("已关注");
										st.tx(R.id.tx13).tx("@tubiao/ygz.png");
									}
								}});
						// name3 is read again here. When it equals imid, the follow box xxbj7 and
						// the cards kp6 and kp7 are hidden; otherwise they are shown. This choice
						// waits for a successful profile response, so after a failed load these
						// views keep their layout visibility.
						if (zf.dy(sj.hqtz("name3"),"imid")) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.xxbj(R.id.xxbj7).kjd("gone");
										st.kp(R.id.kp6).kjd("gone");
										st.kp(R.id.kp7).kjd("gone");
									}});
						} else {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.xxbj(R.id.xxbj7).kjd("visible");
										st.kp(R.id.kp6).kjd("visible");
										st.kp(R.id.kp7).kjd("visible");
									}});
						}
					}
					// This line sits after both branches, so the dialog opened in onCreate is
					// dismissed whether the profile request succeeded or not.
					WaitDialog.dismiss();
				}
			});
		// The first tab's first page is requested last, after acklb1 and ck1sl were assigned
		// above. Calling it before those assignments would give the loader null fields.
		ckhqlb1();
	}

	/**
	 * Reloads tab one from page 1. It resets apage1, queues acklb1.sc() before the request, and
	 * asks for 20 posts with no sort parameters. Each post is added through acklb1.j, then
	 * acklb1.sx() and finishRefresh are queued. A failed request shows the message and ends the
	 * refresh, and apage1 stays at 1.
	 */
	public void ckhqlb1() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage1 = 1;
					gj.jmxc(new Runnable(){
							@Override
							public void run() {acklb1.sc();}});
					final String sg = xt.sbxx().id();
					// parms is built before the loop, so userid here is the field. Inside the
					// loop, a local of the same name holds each post's own userid.
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "limit=20", "page=" + apage1};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck1sl.finishRefresh();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						// An empty list calls finishRefresh directly here, and again from the
						// queued block after the loop, which still runs when no rows were added.
						if (lblen == 0) {
							ck1sl.finishRefresh();
						}
						for (int i=0;i<lblen;i++) {
							// The loop variable sj hides the class sj for the rest of the
							// iteration, so sj.hqtz and sj.lb cannot be reached by that name
							// inside the loop.
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							// img_url is kept as text through String.valueOf and is cut up below.
							// The other fields stay as the Objects that jx.hq returned.
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							// Only one corner icon is kept, chosen by precedence: sticky over
							// popular over featured. For example, sticky 1 with featured 1 gives
							// the sticky icon, and all three unset leaves pic null. The icon
							// reaches tjzdtx1 through slot 23.
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							// One piece fills imgpic1 only, two pieces fill imgpic1 and imgpic2,
							// and three or more fill all three. Anything after aSpl[2] is dropped,
							// so a post with five images shows its first three.
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							// The post's badge icons go into starpic1 to starpic5 by the same
							// first-five rule as the profile badges. They fill slots 16 to 20,
							// which pair with xzpic1 to xzpic5 in the row layout.
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							// ids and vls are parallel arrays: slot i of ids pairs with vls[i].
							// Adding a field therefore means using the same index in both and
							// raising both lengths from 26. Positive entries are row view ids, and
							// negative entries are the keys the row callback in onCreate reads
							// with lbcfsj.
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							// For example, vls[13] holds the postid and pairs with ids[13] = -2.
							// The row callback reads that key as lbid and sends it under name2
							// when the card is tapped.
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							// vls[11] takes imgpic2 and vls[12] takes imgpic3. By the assignments
							// above, these hold aSpl[1] and aSpl[2], so keys -6 and -7 get the
							// second and third image in list order.
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb1.j(ids, vls);
						}
						// acklb1.sx() and finishRefresh are queued together only after every post
						// on the page has been handed to acklb1.j.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb1.sx();
									ck1sl.finishRefresh();
								}});
					}
				}
			});
	}

	/**
	 * Load-more for tab one, with the same parameters as ckhqlb1 and without queuing acklb1.sc(),
	 * so rows are added after the existing ones. For example, with apage1 at 2 it asks for page 3.
	 * A null reply puts apage1 back to 2, so the next attempt asks for page 3 again.
	 */
	public void sljzgd1() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage1 = apage1 + 1;
					final String sg = xt.sbxx().id();
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "limit=20", "page=" + apage1};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					if (zf.dy(data,null)) {
						apage1 = apage1 - 1;
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck1sl.finishLoadMore();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						// An empty page ends the load-more here and again through the queued block
						// after the loop. apage1 stays raised in this case, so the next load-more
						// asks for the page after it.
						if (lblen == 0) {
							ck1sl.finishLoadMore();
						}
						for (int i=0;i<lblen;i++) {
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb1.j(ids, vls);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb1.sx();
									ck1sl.finishLoadMore();
								}});
					}
				}
			});
	}

	/**
	 * Reloads tab two with the same steps as ckhqlb1, using apage2, acklb2 and ck2sl, and adds
	 * sort=create_time and sortOrder=desc to the request.
	 */
	public void ckhqlb2() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage2 = 1;
					gj.jmxc(new Runnable(){
							@Override
							public void run() {acklb2.sc();}});
					final String sg = xt.sbxx().id();
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "sort=create_time", "sortOrder=desc", "limit=20", "page=" + apage2};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck2sl.finishRefresh();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						if (lblen == 0) {
							ck2sl.finishRefresh();
						}
						for (int i=0;i<lblen;i++) {
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb2.j(ids, vls);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb2.sx();
									ck2sl.finishRefresh();
								}});
					}
				}
			});
	}

	/**
	 * Load-more for tab two. Its sort pair must match ckhqlb2's, or later pages would be cut from
	 * a different order than page 1.
	 */
	public void sljzgd2() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage2 = apage2 + 1;
					final String sg = xt.sbxx().id();
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "sort=create_time", "sortOrder=desc", "limit=20", "page=" + apage2};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					// On a null reply, apage2 is lowered again before the message is queued, so a
					// retry asks for the same page.
					if (zf.dy(data,null)) {
						apage2 = apage2 - 1;
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck2sl.finishLoadMore();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						if (lblen == 0) {
							ck2sl.finishLoadMore();
						}
						for (int i=0;i<lblen;i++) {
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb2.j(ids, vls);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb2.sx();
									ck2sl.finishLoadMore();
								}});
					}
				}
			});
	}

	/**
	 * Reloads tab three with the same steps as ckhqlb2, using apage3, acklb3 and ck3sl.
	 */
	public void ckhqlb3() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage3 = 1;
					gj.jmxc(new Runnable(){
							@Override
							public void run() {acklb3.sc();}});
					final String sg = xt.sbxx().id();
					// sortOrder=asc is the only parameter that differs from ckhqlb2's request.
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "sort=create_time", "sortOrder=asc", "limit=20", "page=" + apage3};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck3sl.finishRefresh();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						if (lblen == 0) {
							ck3sl.finishRefresh();
						}
						for (int i=0;i<lblen;i++) {
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb3.j(ids, vls);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb3.sx();
									ck3sl.finishRefresh();
								}});
					}
				}
			});
	}

	/**
	 * Load-more for tab three. Its parameter strings put limit before sort, but the set sent is
	 * the same as ckhqlb3's.
	 */
	public void sljzgd3() {
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String url = qjbl.mka + "api/get_posts_list";
					apage3 = apage3 + 1;
					final String sg = xt.sbxx().id();
					final String[] parms = {"usertoken=" + usertoken, "userid=" + userid, "appid=" + appid, "limit=20", "sort=create_time", "sortOrder=asc", "page=" + apage3};
					final String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					if (zf.dy(data,null)) {
						apage3 = apage3 - 1;
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("连接失败，联系管理员");ck3sl.finishLoadMore();}});
					} else {
						final zf.json jx = zf.json(data);
						final Object datas = jx.hq(jx.json,"data");
						final JSONArray lb = jx.dxlb(datas,"list");
						final int lblen = jx.cd(lb);
						if (lblen == 0) {
							ck3sl.finishLoadMore();
						}
						for (int i=0;i<lblen;i++) {
							final JSONObject sj = jx.dx(lb,i);
							final String postid = String.valueOf(jx.hq(sj,"postid"));
							final Object title = jx.hq(sj,"title");
							final Object content = jx.hq(sj,"content");
							final String userid = String.valueOf(jx.hq(sj,"userid"));
							final Object create_time = jx.hq(sj,"create_time");
							final String section_id = String.valueOf(jx.hq(sj,"section_id"));
							final Object featured = jx.hq(sj,"featured");
							final Object video_url = jx.hq(sj,"video_url");
							final Object video_img = jx.hq(sj,"video_img");
							final String img_url = String.valueOf(jx.hq(sj,"img_url"));
							final Object paid_reading = jx.hq(sj,"paid_reading");
							final Object nickname = jx.hq(sj,"nickname");
							final Object usertx = jx.hq(sj,"usertx");
							final Object sex = jx.hq(sj,"sex");
							final Object section_name = jx.hq(sj,"section_name");
							final Object section_icon = jx.hq(sj,"section_icon");
							final JSONArray badge = jx.dxlb(sj,"badge");
							final Object vip = jx.hq(sj,"vip");
							final Object update_time_ago = jx.hq(sj,"update_time_ago");
							final String view = String.valueOf(jx.hq(sj,"view"));
							final String thumbs = String.valueOf(jx.hq(sj,"thumbs"));
							final String comment = String.valueOf(jx.hq(sj,"comment"));
							final Object sticky = jx.hq(sj,"sticky");
							final Object popular = jx.hq(sj,"popular");
							final Object hierarchy = jx.hq(sj,"hierarchy");
							String pic = null;
							if (zf.dy(sticky,1)) {
								pic = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
							} else if (zf.dy(popular,1)) {
								pic = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
							} else if (zf.dy(featured,1)) {
								pic = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
							}
							Object imgpic1 = null;
							Object imgpic2 = null;
							Object imgpic3 = null;
							if (!zf.dy(img_url,"[]")) {
								final String a = zf.qc(img_url,"[\"","\"]");
								String[] aSpl = zf.fg(a,"\",\"");
								int alen = aSpl.length;
								if (alen == 1) {
									imgpic1 = aSpl[0];
								} else {
									if (alen == 2) {
										imgpic1 = aSpl[0];
										imgpic2 = aSpl[1];
									} else {
										if (alen >= 3) {
											imgpic1 = aSpl[0];
											imgpic2 = aSpl[1];
											imgpic3 = aSpl[2];
										}
									}
								}
							}
							Object starpic1 = null;
							Object starpic2 = null;
							Object starpic3 = null;
							Object starpic4 = null;
							Object starpic5 = null;
							if (!zf.dy(badge,"[]")) {
								final int badgeLen = jx.cd(badge);
								if (badgeLen == 1) {
									final JSONObject b1 = jx.dx(badge,"0");
									starpic1 = jx.hq(b1,"icon");
								} else {
									if (badgeLen == 2) {
										final JSONObject b1 = jx.dx(badge,"0");
										starpic1 = jx.hq(b1,"icon");
										final JSONObject b2 = jx.dx(badge,"1");
										starpic2 = jx.hq(b2,"icon");
									} else {
										if (badgeLen == 3) {
											final JSONObject b1 = jx.dx(badge,"0");
											starpic1 = jx.hq(b1,"icon");
											final JSONObject b2 = jx.dx(badge,"1");
											starpic2 = jx.hq(b2,"icon");
											final JSONObject b3 = jx.dx(badge,"2");
											starpic3 = jx.hq(b3,"icon");
										} else {
											if (badgeLen == 4) {
												final JSONObject b1 = jx.dx(badge,"0");
												starpic1 = jx.hq(b1,"icon");
												final JSONObject b2 = jx.dx(badge,"1");
												starpic2 = jx.hq(b2,"icon");
												final JSONObject b3 = jx.dx(badge,"2");
												starpic3 = jx.hq(b3,"icon");
												final JSONObject b4 = jx.dx(badge,"3");
												starpic4 = jx.hq(b4,"icon");
											} else {
												if (badgeLen >= 5) {
													final JSONObject b1 = jx.dx(badge,"0");
													starpic1 = jx.hq(b1,"icon");
													final JSONObject b2 = jx.dx(badge,"1");
													starpic2 = jx.hq(b2,"icon");
													final JSONObject b3 = jx.dx(badge,"2");
													starpic3 = jx.hq(b3,"icon");
													final JSONObject b4 = jx.dx(badge,"3");
													starpic4 = jx.hq(b4,"icon");
													final JSONObject b5 = jx.dx(badge,"4");
													starpic5 = jx.hq(b5,"icon");
												}
											}
										}
									}
								}
							}
							final int[] ids = new int[26];
							ids[0] = -9;
							ids[1] = R.id.zylbwb1;
							ids[2] = R.id.zylbwb2;
							ids[3] = R.id.zylbwb3;
							ids[4] = R.id.zylbwb7;
							ids[5] = R.id.bktx1;
							ids[6] = R.id.bkwb1;
							ids[7] = R.id.dzwb4;
							ids[8] = R.id.plwb5;
							ids[9] = R.id.llwb6;
							ids[10] = -5;
							ids[11] = -6;
							ids[12] = -7;
							ids[13] = -2;
							ids[14] = -1;
							ids[15] = -3;
							ids[16] = R.id.xzpic1;
							ids[17] = R.id.xzpic2;
							ids[18] = R.id.xzpic3;
							ids[19] = R.id.xzpic4;
							ids[20] = R.id.xzpic5;
							ids[21] = -8;
							ids[22] = -4;
							ids[23] = R.id.tjzdtx1;
							ids[24] = R.id.lvwb1;
							ids[25] = -10;
							final Object[] vls = new Object[26];
							vls[0] = usertx;
							vls[1] = nickname;
							vls[2] = update_time_ago;
							vls[3] = content;
							vls[4] = title;
							vls[5] = section_icon;
							vls[6] = section_name;
							vls[7] = thumbs;
							vls[8] = comment;
							vls[9] = view;
							vls[10] = imgpic1;
							vls[11] = imgpic2;
							vls[12] = imgpic3;
							vls[13] = postid;
							vls[14] = userid;
							vls[15] = section_id;
							vls[16] = starpic1;
							vls[17] = starpic2;
							vls[18] = starpic3;
							vls[19] = starpic4;
							vls[20] = starpic5;
							vls[21] = video_img;
							vls[22] = video_url;
							vls[23] = pic;
							vls[24] = hierarchy;
							vls[25] = vip;
							acklb3.j(ids, vls);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									acklb3.sx();
									ck3sl.finishLoadMore();
								}});
					}
				}
			});
	}


	/**
	 * The adapters and refresh layouts are assigned once in onCreate and used by the loaders. Each
	 * loader touches only its own tab's pair.
	 */
	public v7lb.UserAdapter acklb1 = null;
	public SmartRefreshLayout ck1sl = null;
	public v7lb.UserAdapter acklb2 = null;
	public SmartRefreshLayout ck2sl = null;
	public v7lb.UserAdapter acklb3 = null;
	public SmartRefreshLayout ck3sl = null;
	/**
	 * The profile being viewed, read from key name1 in onCreate. It is null before that read.
	 */
	public String userid = null;
	public int listi = 1;
	public boolean listd = false;
	/**
	 * Each counter holds the last page loaded for its tab and starts at 1. A load-more raises it
	 * before its request and lowers it again when the request fails.
	 */
	public int apage1 = 1;
	public int apage2 = 1;
	public int apage3 = 1;
	/**
	 * Filled by the profile thread and read by the chat handlers. They stay null until that
	 * response arrives, and also when it fails.
	 */
	public Object usertx = null;
	public Object nickname = null;
	/**
	 * The viewed user's badge icons, reset to null and refilled on each profile load, then shown
	 * in tx22 to tx25 and tx5.
	 */
	public Object xzpic1 = null;
	public Object xzpic2 = null;
	public Object xzpic3 = null;
	public Object xzpic4 = null;
	public Object xzpic5 = null;
	/**
	 * Each listener field forwards to the private handler it names. They are attached to their
	 * views in _$_viewAutomaticSettingEvent.
	 */
	private AppBarLayout.OnOffsetChangedListener appBarOffsetListener=new AppBarLayout.OnOffsetChangedListener() { @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) { onAppBarOffsetChanged(appBarLayout, verticalOffset);}};
	private View.OnClickListener followBoxClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onFollowBoxClick(v);}};
	private View.OnClickListener backClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onBackClick(v);}};
	private View.OnClickListener avatarClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onAvatarClick(v);}};
	private View.OnClickListener messageIconClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onMessageIconClick(v);}};
	private View.OnClickListener messageTextClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onMessageTextClick(v);}};
	private View.OnClickListener followTextClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onFollowTextClick(v);}};
	private View.OnClickListener backgroundClickListener=new View.OnClickListener() { @Override public void onClick(View v) {  onBackgroundClick(v);}};
	/**
	 * lei is this activity under another name. It serves as the Glide context and is captured by
	 * the inner classes.
	 */
	public final ckyhxx lei = this;
	public final ckyhxx 类 = this;
	/**
	 * Opens ckimag with 0 under name1 and the background path under name2. The path is the text
	 * the profile thread wrote into userbjlj, so before that response it is whatever the layout
	 * holds.
	 */
	private void onBackgroundClick(View view)
	{
		String usertx = st.wb(R.id.userbjlj).zf();
		final String[] text = new String[3];
		text[0] = "name1";
		text[1] = "name2";
		text[2] = "name3";
		final String[] value = new String[3]; 
		value[0] = "0";
		value[1] = usertx;
		value[2] = "value3";
		gj.tz("ckimag",text,value);
	}

	/**
	 * Sends a follow request for the viewed userid and sets wb8, tx13 and wb29 from the reply's
	 * msg. A msg of 关注成功 shows 已关注 with ygz. Any other msg, such as an error text, shows 关注 and
	 * +关注 with gz. A null or undecryptable reply changes no view and hands 换个姿势试试 to gj.ts.
	 */
	private void onFollowTextClick(View view)
	{
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String followedid = userid;
					final String sg = xt.sbxx().id();
					final String url = qjbl.mka + "api/follow_users";
					final String[] parms = {
						"usertoken=" + usertoken,
						"appid=" + appid,
						"followedid=" + followedid
					};
					String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					gj.sc(data);
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("换个姿势试试");}});
					} else {
						final zf.json jx = zf.json(data);
						Object msg = jx.hq(jx.json,"msg");
						if (zf.dy(msg,"关注成功")) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.wb(R.id.wb8).zf("已关注");
										st.tx(R.id.tx13).tx("@tubiao/ygz.png");
										st.wb(R.id.wb29).zf("已关注");
									}});
						} else {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.wb(R.id.wb8).zf("关注");
										st.tx(R.id.tx13).tx("@tubiao/gz.png");
										st.wb(R.id.wb29).zf("+关注");
									}});
						}
					}
				}
			});
	}

	/**
	 * Opens chat with the viewed user's id, nickname and avatar under name1 to name3. nickname and
	 * usertx come from the profile response, so they are null if it has not arrived.
	 */
	private void onMessageTextClick(View view)
	{
		final String[] text = new String[3];
		text[0] = "name1";
		text[1] = "name2";
		text[2] = "name3";
		final Object[] value = new Object[3]; 
		value[0] = userid;
		value[1] = nickname;
		value[2] = usertx;
		gj.tz("chat",text,value);
	}

	/**
	 * Same navigation as onMessageTextClick, but attached to the icon tx15 instead of the text
	 * wb30.
	 */
	private void onMessageIconClick(View view)
	{
		final String[] text = new String[3];
		text[0] = "name1";
		text[1] = "name2";
		text[2] = "name3";
		final Object[] value = new Object[3]; 
		value[0] = userid;
		value[1] = nickname;
		value[2] = usertx;
		gj.tz("chat",text,value);
	}

	/**
	 * Same as onBackgroundClick, but uses the avatar path held in usertxlj.
	 */
	private void onAvatarClick(View view)
	{
		String usertx = st.wb(R.id.usertxlj).zf();
		final String[] text = new String[3];
		text[0] = "name1";
		text[1] = "name2";
		text[2] = "name3";
		final String[] value = new String[3]; 
		value[0] = "0";
		value[1] = usertx;
		value[2] = "value3";
		gj.tz("ckimag",text,value);
	}

	/**
	 * Attached to tx12.
	 */
	private void onBackClick(View view)
	{
		gj.gb();
	}

	/**
	 * Same request and msg test as onFollowTextClick, but it updates only wb8 and tx13 and leaves
	 * wb29 unchanged.
	 */
	private void onFollowBoxClick(View view)
	{
		gj.xc(new Thread() {
				public void run() {
					final String usertoken = qjbl.usertoken;
					final String appid = qjbl.appid;
					final String followedid = userid;
					final String sg = xt.sbxx().id();
					final String url = qjbl.mka + "api/follow_users";
					final String[] parms = {
						"usertoken=" + usertoken,
						"appid=" + appid,
						"followedid=" + followedid
					};
					String da = wl.hq(url,parms,"utf-8", sg,true);
					String data = null;
					try {data = aes.Decrypt(da,qjbl.aejm);} catch(Exception e) {gj.sc(e);}
					gj.sc(data);
					if (zf.dy(data,null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {gj.ts("换个姿势试试");}});
					} else {
						final zf.json jx = zf.json(data);
						Object msg = jx.hq(jx.json,"msg");
						if (zf.dy(msg,"关注成功")) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.wb(R.id.wb8).zf("已关注");
										st.tx(R.id.tx13).tx("@tubiao/ygz.png");
									}});
						} else {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										st.wb(R.id.wb8).zf("关注");
										st.tx(R.id.tx13).tx("@tubiao/gz.png");
									}});
						}
					}
				}
			});
	}

	/**
	 * verticalOffset is 0 with the app bar fully expanded and grows more negative as it collapses.
	 * Below -666, for example -700, xdbj1 is hidden and kp4 and wb9 are shown. At -666 or above,
	 * for example -300 or exactly -666, the reverse applies.
	 */
	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
	{
		if(verticalOffset<-666)
		{
			st.xdbj(R.id.xdbj1).kjd("invisible");
			st.kp(R.id.kp4).kjd("visible");
			st.wb(R.id.wb9).kjd("visible");
		}
		else
		{
			st.xdbj(R.id.xdbj1).kjd("visible");
			st.kp(R.id.kp4).kjd("invisible");
			st.wb(R.id.wb9).kjd("invisible");
		}
	}

	/**
	 * The no-argument form passes this activity and a null view to the overriding form below.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * Looks each view up by id and attaches the listener fields, then calls __layoutIsLoaded,
	 * which is empty in this class. If a view of another type sits under one of these ids, the
	 * cast throws ClassCastException here, before onCreate continues.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// tx1 is also where the profile thread loads the background image, so tapping the
		// background opens it through onBackgroundClick.
		ImageView tx1 = ((ImageView)findViewById(activity, view, R.id.tx1));
		tx1.setOnClickListener(backgroundClickListener);
		TextView wb29 = ((TextView)findViewById(activity, view, R.id.wb29));
		wb29.setOnClickListener(followTextClickListener);
		TextView wb30 = ((TextView)findViewById(activity, view, R.id.wb30));
		wb30.setOnClickListener(messageTextClickListener);
		ImageView tx5 = ((ImageView)findViewById(activity, view, R.id.tx5));
		ImageView tx15 = ((ImageView)findViewById(activity, view, R.id.tx15));
		tx15.setOnClickListener(messageIconClickListener);
		CardView kp5 = ((CardView)findViewById(activity, view, R.id.kp5));
		// tx4 is also where the profile thread loads the avatar, so tapping it opens the avatar
		// through onAvatarClick.
		ImageView tx4 = ((ImageView)findViewById(activity, view, R.id.tx4));
		tx4.setOnClickListener(avatarClickListener);
		RelativeLayout xdbj1 = ((RelativeLayout)findViewById(activity, view, R.id.xdbj1));
		ImageView tx12 = ((ImageView)findViewById(activity, view, R.id.tx12));
		tx12.setOnClickListener(backClickListener);
		LinearLayout xxbj7 = ((LinearLayout)findViewById(activity, view, R.id.xxbj7));
		// This xxbj7 is the activity's follow box, the same view the profile thread hides when
		// name3 is imid. The row layouts' own xxbj7 is a different view.
		xxbj7.setOnClickListener(followBoxClickListener);
		LinearLayout xxbj9 = ((LinearLayout)findViewById(activity, view, R.id.xxbj9));
		AppBarLayout yylbj1 = ((AppBarLayout)findViewById(activity, view, R.id.yylbj1));
		yylbj1.addOnOffsetChangedListener(appBarOffsetListener);
		RelativeLayout xdbj10 = ((RelativeLayout)findViewById(activity, view, R.id.xdbj10));
		__layoutIsLoaded(activity, view);
	}
	/**
	 * Empty hook, called last by _$_viewAutomaticSettingEvent.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		
	}

}
