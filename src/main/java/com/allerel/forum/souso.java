/*
 * Runs a search screen with three swipeable tabs for posts, films and apps, each a list in a
 * SmartRefreshLayout. The text box keeps keyword current, and the keyboard's done or next action,
 * or a click on tx1, calls jmxz, which runs the search for the tab that pageChangeListener stored
 * in jmxh. Each tab pairs a first-page search, run by that action or by pull-to-refresh, with a
 * load-more loader, and both share one page counter. Post and app replies pass through aes.Decrypt
 * before JSON parsing; film replies do not. Rows go to the adapters as parallel key and value
 * arrays that getView reads back.
 */
package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.WaitDialog;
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
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import xg.db;

/**
 * All search state lives in public fields because the anonymous listeners and Thread bodies below
 * read and change it. keyword and jmxh decide what jmxz runs, and page, page2, apage4 and ypage
 * record how far each list has loaded.
 */
public class souso extends iActivity{
  /**
   * lei and 类 both hold this activity. Code inside the anonymous classes below uses them to reach
   * activity members such as lei.page or lei.sj, since plain this there would mean the inner
   * object.
   */
  public final souso lei = this;
  public final souso 类 = this;
  
  /**
   * Stays null until textWatcher first fires. A search started before any typing therefore sends
   * the text null after keyword=, wd= and appname=, because Java string concatenation prints null
   * that way, and queryParam also turns it into "null". After the box is cleared it holds an empty
   * string, not null.
   */
  public String keyword = null;
  //当前页签：1帖子 2影视 3应用
  public int jmxh = 1;
  /**
   * tzlb is the posts list inside soa; the adapter that v7lbspq returns for it is kept in ktzlb,
   * which soutz and sougd fill.
   */
  public v7lb tzlb = null;
  /**
   * soa, sob and zyd are the pages that hdct1.jm returns, in the order posts, films, apps. Every
   * later lookup of a tab's list, refresh layout or xxbj view goes through the matching one.
   */
  public View soa = null;
  public View sob = null;
  public View zyd = null;
  /**
   * zy4sl belongs to the apps tab, zy2sl to films and zy1sl to posts. The search methods call
   * finishRefresh or finishLoadMore on them so that the header or footer leaves its loading state.
   */
  public SmartRefreshLayout zy4sl  = null;
  public SmartRefreshLayout zy2sl  = null;
  public SmartRefreshLayout zy1sl = null;
  /**
   * Adapters for the three tabs: ktzlb binds rows of R.layout.zylb, yslb binds R.layout.so2lb and
   * azylb4 binds R.layout.yyonlb.
   */
  public v7lb.UserAdapter ktzlb = null;
  public v7lb.UserAdapter yslb = null;
  public v7lb.UserAdapter azylb4 = null;
  /**
   * Number of the posts page last requested. soutz and pull-to-refresh set it to 1, and sougd adds
   * 1 before each request.
   */
  public int page = 1;
  /**
   * Film page counter. yssjlb sets it to 1 without sending it, and ysgdsj adds 1, sends it as pg
   * and subtracts 1 again when the reply takes the failure branch, so a retry asks for the same
   * page.
   */
  public int page2 = 1;
  /**
   * Own-site app page counter. yyonsx sets it to 1 but sends page=1 literally, while yyongd adds 1
   * before sending it and subtracts 1 when the request or decryption fails.
   */
  public int apage4 = 1;
  //第三方应用搜索的起始偏移
  public int ypage = -20;
  public int soq = 1;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.souso);
    // Runs right after setContentView because it looks up bjk1, tx1 and hdct1 in that layout and
    // attaches textWatcher, clickListener and pageChangeListener to them.
    _$_viewAutomaticSettingEvent();
    xt.pm().ztl(true);
    xt.pm().ztl("#00000000",1);
    
    st.kp(R.id.kp1).wbjsb(qjbl.ztl+20);
    
    bjk bjk1 = st.bjk(R.id.bjk1);
    // Puts focus on the search field at once, so typing can start without a tap.
    bjk1.st.requestFocus();
    
    hdct hdct1 = st.hdct(R.id.hdct1);
    // The class array and the layout array pair by index, and the returned pages keep that order:
    // 0 posts, 1 films, 2 apps. The titles below and pageChangeListener's position-to-jmxh mapping
    // rely on the same order.
    View[] pages = hdct1.jm(new Class<?>[]{so1.class, so2.class, so3.class},
    new int[]{R.layout.so1, R.layout.so2, R.layout.so3});
    
    MagicIndicator v2 = (MagicIndicator)st.st(R.id.v2);
    String[] titles = new String[]{"帖子", "影视", "应用"}; 
    db.xg7(v2, hdct1.st, titles, this);
    
    soa = pages[0];
    tzlb = st.v7lb(soa, R.id.sov7lb1);
    // Binds one post row from the values that soutz and sougd stored with it: -1 user id, -2 post
    // id, -4 video url, -5 to -7 the first three images, -8 video cover, -9 avatar and -10 vip
    // flag. These keys must stay in step with the coms arrays in those methods.
    ktzlb = tzlb.v7lbspq(zylb.class, R.layout.zylb,
    new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter, int position, View v) {
				sj.lb sj = lei.sj.lb(v);
				
				// Both ids are final so that the click listener created below can capture them;
				// lbid is the post id stored under -2.
				final Object userid = sj.lbcfsj(-1);
				final Object lbid = sj.lbcfsj(-2);
				final View lbView = sj.lbxmst();
				ImageView tix3 = lei.st.tx(lbView, R.id.zylbtx3).st;
        ImageView tix4 = lei.st.tx(lbView, R.id.zylbtx4).st;
        ImageView tix5  = lei.st.tx(lbView, R.id.zylbtx5).st;
        ImageView bktx1 = lei.st.tx(lbView, R.id.zylbtx1).st;
        // pic1 to pic3 come from keys -5 to -7, which hold bup1 to bup3, the first three image
        // pieces split out of img_url. A post with one image stores null under -6 and -7.
        Object videoUrl = sj.lbcfsj(-4);
        Object headimg2 = sj.lbcfsj(-5);
        String  pic1 = zf.th(headimg2,"\\","");
        Object headimg3 = sj.lbcfsj(-6);
        String  pic2 = zf.th(headimg3,"\\","");
        Object headimg4 = sj.lbcfsj(-7);
        String  pic3 = zf.th(headimg4,"\\","");
        Object usertx = sj.lbcfsj(-9);
        // The value under -10 is the vip field written by soutz and sougd. It picks
        // the color of zylbwb1, which those loops fill with the nickname.
        String vip = String.valueOf(sj.lbcfsj(-10));
        if(zf.dy(vip,"true")){
          st.wb(lbView, R.id.zylbwb1).zfys("#ffe86f47");
        }else{
          st.wb(lbView, R.id.zylbwb1).zfys("#ff000000");
        }
        Glide.with(lei).load(usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(bktx1);
        Glide.with(lei).load(pic1).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tix3);
        Glide.with(lei).load(pic2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tix4);
        Glide.with(lei).load(pic3).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tix5);
        // The branch on videoUrl shows one of xxbj7 and xxbj16 and hides the other. Only the
        // second branch reads the cover stored under -8 and loads it into videotx1.
        if(zf.dy(videoUrl,"")){
          st.xxbj(lbView, R.id.xxbj16).kjd("gone");
          st.xxbj(lbView, R.id.xxbj7).kjd("visible");
        }else{
          Object mp4img = sj.lbcfsj(-8);
          ImageView videotx1 = lei.st.tx(lbView, R.id.videotx1).st;
          Glide.with(lei).load(mp4img).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(videotx1);
          st.xxbj(lbView, R.id.xxbj7).kjd("gone");
          st.xxbj(lbView, R.id.xxbj16).kjd("visible");
        }
        // xxbj7 receives 20dp or 125dp through g depending on pic1. This step runs after the video
        // branch above, whichever branch that took.
        if(zf.dy(pic1,null)){
          st.xxbj(lbView, R.id.xxbj7).g("20dp");
        }else{
          st.xxbj(lbView, R.id.xxbj7).g("125dp");
        }
        
        
        //打开帖子详情
        st.kp(lbView, R.id.lbkp1).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							// name1 to name3 pair by position with his_ob. The user id goes under
							// name1, the post id under name2 and the fixed text value3 under
							// name3, and all three are passed to gj.tz together with tzxqjm.
							String[] his_key=new String[]{"name1", "name2","name3"};  
              Object[] his_ob=new Object[]{userid,lbid,"value3"};			
              gj.tz("tzxqjm", his_key, his_ob);
						}
				});
			}
    });
    
    // Refresh setup: a Scale-style footer with black primary colors, a ClassicsHeader, and auto
    // load-more, so that reaching the end of the list triggers load-more without pulling up.
    zy1sl = (SmartRefreshLayout)st.st(soa, R.id.sov1);
    ClassicsFooter footer1 = new ClassicsFooter(lei);
    footer1.setSpinnerStyle(SpinnerStyle.Scale);
    footer1.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
    zy1sl.setRefreshFooter(footer1);
    zy1sl.setRefreshHeader(new ClassicsHeader(lei));
    zy1sl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
    zy1sl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				// page is reset here and again by soutz inside its Thread body, so a refresh
				// always asks for page 1.
				lei.page=1;
        lei.soutz();
			}
    });
    // Load-more leaves page unchanged here, because sougd raises it itself.
    zy1sl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				lei.sougd();
			}
    });
    
    sob = pages[1];
    // Film rows keep the vod id under -1 and the vod_pic url under -2, as set by the coms arrays
    // in yssjlb and ysgdsj.
    yslb = st.v7lb(sob, R.id.sov7lb2).v7lbspq(so2lb.class, R.layout.so2lb,
    new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter, int position, View v) {
				sj.lb sj = lei.sj.lb(v);				
				final Object userid = sj.lbcfsj(-1);
				// lbid holds what the film searches stored under -2, the vod_pic url, so it is
				// loaded into the poster image.
				Object lbid = sj.lbcfsj(-2);
				final View view = sj.lbxmst();
				ImageView posterImage = lei.st.tx(view, R.id.tx1).st;
        Glide.with(lei).load(lbid).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(posterImage);
        // The kp6 and kp9 targets both call gj.tz with ysllq and put the vod id under name1. They
        // differ only in name2: "1" here and "2" below.
        st.kp(view, R.id.kp6).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							
							String[] his_key=new String[]{"name1", "name2","name3"};  
                    Object[] his_ob=new Object[]{userid,"1","value3"};			
                    gj.tz("ysllq", his_key, his_ob);
						}
					});
					st.kp(view, R.id.kp9).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							
							String[] his_key=new String[]{"name1", "name2","name3"};  
								Object[] his_ob=new Object[]{userid,"2","value3"};			
								gj.tz("ysllq", his_key, his_ob);
						}
					});
			}
    });
    // Same footer, header and auto load-more setup as the posts tab. Refresh resets page2 and runs
    // yssjlb; load-more runs ysgdsj.
    zy2sl = (SmartRefreshLayout)st.st(sob, R.id.sov2);
    ClassicsFooter footer2 = new ClassicsFooter(lei);
    footer2.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 Scale 样式
    footer2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));//设置主题颜色
    zy2sl.setRefreshFooter(footer2);
    zy2sl.setRefreshHeader(new ClassicsHeader(lei));
    zy2sl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
    zy2sl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				lei.page2=1;
        lei.yssjlb();
			}
    });
    zy2sl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				lei.ysgdsj();
			}
    });
    
    zyd = pages[2];
    // App rows come from two sources and share the same keys. Own-site apps are added by yyonsx
    // and yyongd, and third-party apps are added in their fill-up step, which stores 9999 under
    // -3.
    azylb4 = st.v7lb(zyd, R.id.sov7lb3).v7lbspq(yyonlb.class, R.layout.yyonlb,
    new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter, int position, View v) {
				sj.lb sj = lei.sj.lb(v);
				Object appIcon = sj.lbcfsj(-1);//图标
				final Object appId = sj.lbcfsj(-2);//应用id
				final Object appVersionId = sj.lbcfsj(-3);//版本id

				final View view = sj.lbxmst();
				ImageView iconImage  = lei.st.tx(view, R.id.tx1).st;
        Glide.with(lei).load(appIcon).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(iconImage);
        st.kp(view, R.id.kp1).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {

              //应用列表--点击事件
							String[] his_key1=new String[]{"name1", "name2","name3"};  
									// The app id goes under name1 and the value under -3 under
									// name2; for third-party rows that value is 9999.
									Object[] his_ob1=new Object[]{appId,appVersionId,"imid"};			
									gj.tz("yyonxq", his_key1, his_ob1);
						}
        });
			}
    });
    // Refresh resets apage4 and runs yyonsx; load-more runs yyongd, which may also advance ypage.
    zy4sl = (SmartRefreshLayout)st.st(zyd, R.id.sov3);
    ClassicsFooter footer3 = new ClassicsFooter(lei);
    footer3.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 Scale 样式
    footer3.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));//设置主题颜色
    zy4sl.setRefreshFooter(footer3);
    zy4sl.setRefreshHeader(new ClassicsHeader(lei));
    zy4sl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
    zy4sl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout layout) {
        lei.apage4=1;
        lei.yyonsx();
      }
    });
    zy4sl.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout layout) {
        lei.yyongd();
      }
    });
    
    
    // Done and next both start a search and return true to mark the action handled; any other
    // action returns false so the default handling still applies. The wait dialog shown here is
    // dismissed by whichever first-page search jmxz chooses, on both its success and failure
    // paths.
    bjk1.st.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
				if(action == EditorInfo.IME_ACTION_DONE||action == EditorInfo.IME_ACTION_NEXT){
          WaitDialog.show("搜索中...");
          jmxz();//搜索
          return true;
        }
        return false;
			}
    });
    
  }
  
  /**
   * Only 1, 2 and 3 select a search. pageChangeListener assigns nothing else, and the field starts
   * at 1.
   */
  public void jmxz(){
    if(jmxh==1){
      soutz();//搜索帖子
    }else if(jmxh==2){
      yssjlb();//搜索视频
    }else if(jmxh==3){
      yyonsx();//搜索应用
    }
  }
  
  /**
   * First page of post search. The request carries usertoken, appid, keyword, limit=20, page and
   * sort=create_time to qjbl.mka + api/get_posts_list. The reply is decrypted with qjbl.aejm and
   * parsed for data.list, and each post becomes one row through ktzlb.j before the list, refresh
   * header and wait dialog are finished.
   */
  public void soutz(){
    gj.xc(new Thread(){
      @Override
      public void run(){
        // Also set here, not only by the refresh listener, so a search from the keyboard or tx1
        // starts at page 1 and the next sougd asks for page 2.
        lei.page=1;
        gj.jmxc(new Runnable(){
            @Override
            public void run(){
              ktzlb.sc();
            }
          });
        
        String ua = xt.sbxx().id();
        String[] par = {
          "usertoken="+qjbl.usertoken,
          "appid="+qjbl.appid,
          "keyword="+keyword,
          "limit=20",
          "page="+page,
          "sort=create_time"
        };
        String url1 = qjbl.mka+"api/get_posts_list";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        // Any exception from decryption is passed to gj.sc and rs becomes null, so a reply that
        // cannot be decrypted takes the same failure branch as a failed request.
        try {
          rs = aes.Decrypt(rs,qjbl.aejm);
        } catch (Exception e) {
          gj.sc(e);
          rs = null;
        }
        gj.sc(rs);
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          // The posts are at data.list in the decrypted JSON. regxsize is the count used both for
          // the empty-view check and for the loop.
          JSONArray regxlist = regxjson.dxlb(regxjson.hq(regxjson.json, "data"), "list");
          int regxsize = regxjson.cd(regxlist);
          // An empty reply shows xxbj2 and a non-empty one hides it. Both paths dismiss the wait
          // dialog at this point, and the end of the success path dismisses it again.
          if(regxsize == 0){
            zy1sl.finishRefresh();
            gj.jmxc(new Runnable(){
                @Override
                public void run(){
                  st.xxbj(soa,R.id.xxbj2).kjd("visible");
                }
              });
            WaitDialog.dismiss();
          }else{
            gj.jmxc(new Runnable(){
                @Override
                public void run(){
                  st.xxbj(soa,R.id.xxbj2).kjd("gone");
                }
              });
            WaitDialog.dismiss();
          }
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            String postid = String.valueOf(regxjson.hq(jsonObjectdata,"postid"));//帖子id
            Object title = regxjson.hq(jsonObjectdata,"title");//标题
            Object content = regxjson.hq(jsonObjectdata,"content");//内容
            String userid = String.valueOf(regxjson.hq(jsonObjectdata,"userid"));//用户id
            String sectionid = String.valueOf(regxjson.hq(jsonObjectdata,"section_id"));//父类版块id
            Object featured = regxjson.hq(jsonObjectdata,"featured");//是否标记
            Object videoUrl = regxjson.hq(jsonObjectdata,"video_url");//视频
            Object videoimg = regxjson.hq(jsonObjectdata,"video_img");//视频封面
            String imgUrl = String.valueOf(regxjson.hq(jsonObjectdata,"img_url"));//图片列表
            Object nickname = regxjson.hq(jsonObjectdata,"nickname");//昵称
            Object usertx = regxjson.hq(jsonObjectdata,"usertx");//头像
            Object sectionname = regxjson.hq(jsonObjectdata,"section_name");//版块名称
            Object sectionicon = regxjson.hq(jsonObjectdata,"section_icon");//版块图标
            JSONArray badgearray = regxjson.dxlb(jsonObjectdata, "badge");
            Object vip = regxjson.hq(jsonObjectdata,"vip");//vip
            Object postagotime = regxjson.hq(jsonObjectdata,"update_time_ago");//最后更新时间
            String postview =  String.valueOf(regxjson.hq(jsonObjectdata,"view"));//查看
            String thumbs =  String.valueOf(regxjson.hq(jsonObjectdata,"thumbs"));//点赞
            String comment =  String.valueOf(regxjson.hq(jsonObjectdata,"comment"));//评论
            Object sticky = regxjson.hq(jsonObjectdata,"sticky");//置顶
            Object popular = regxjson.hq(jsonObjectdata,"popular");//热门
            Object hierarchy = regxjson.hq(jsonObjectdata,"hierarchy");
            // Each post keeps only one marker image. sticky is tested first, then popular, then
            // featured, so a post that is both sticky and popular gets the sticky image, and a
            // post matching none of the three gets null.
            String stringgq = null;
            if(zf.dy(sticky,1)){
              stringgq= "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
            }else if(zf.dy(popular,1)){
              stringgq= "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
            }else if(zf.dy(featured,1)){
              stringgq= "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
            }else{
              stringgq= null;
            }
            String  bup1 = null;
            String  bup2 = null;
            String bup3 = null;
            // When the check against [] fails, the img_url text goes through zf.qc and zf.fg with
            // the bracket-quote and quote-comma-quote delimiters, and only the first three
            // resulting pieces are kept.
            if(!zf.dy(imgUrl,"[]")){
              String s = zf.qc(imgUrl,"[\"","\"]");
              String[] allpicdata =zf.fg(s,"\",\"");
              int chage = allpicdata.length;
              // Example: four pieces fill bup1 to bup3 from indexes 0 to 2 and the fourth is
              // dropped; one piece fills bup1 and leaves the other two null.
              if(chage == 1){
                bup1  = allpicdata[0];
                bup2  = null;
                bup3  = null;
              }
              else if(chage == 2){
                bup1  = allpicdata[0];
                bup2  = allpicdata[1];
                bup3  = null;
              }
              else if(chage >= 3){
                bup1  = allpicdata[0];
                bup2  = allpicdata[1];
                bup3  = allpicdata[2];
              }else{
                bup1 = null;
                bup2  = null;
                bup3  = null;
              }
            }else{
              bup1 = null;
              bup2  = null;
              bup3  = null;
            }
            
            // Up to five badge icons are kept, read by the indexes "0" to "4"; a sixth or later
            // badge is ignored.
            Object badgepic1 = null;
            Object badgepic2 = null;
            Object badgepic3 = null;
            Object badgepic4 = null;
            Object badgepic5 = null;
            
            if(!zf.dy(badgearray,"[]")){
              int  badger = regxjson.cd(badgearray);
              if(badger == 1){
                // The branches differ only in how many indexes they read. With three badges,
                // indexes 0 to 2 fill badgepic1 to badgepic3, and badgepic4 and badgepic5 stay
                // null.
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = null;
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 2){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 3){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 4){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                JSONObject badgejson3 = regxjson.dx(badgearray, "3");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = regxjson.hq(badgejson3,"icon");
                badgepic5 = null;
              }
              else if(badger >= 5){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                JSONObject badgejson3 = regxjson.dx(badgearray, "3");
                JSONObject badgejson4 = regxjson.dx(badgearray, "4");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = regxjson.hq(badgejson3,"icon");
                badgepic5 = regxjson.hq(badgejson4,"icon");
              }else{
                badgepic1 = null;
                badgepic2 = null;
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
            }else{
              badgepic1 = null;
              badgepic2 = null;
              badgepic3 = null;
              badgepic4 = null;
              badgepic5 = null;
            }
            // coms and values are parallel arrays of 26 entries that pair by position. Positive
            // entries are view ids in the zylb row; negative ones are keys that the posts getView
            // reads with lbcfsj. For example, position 1 sends nickname to zylbwb1, which getView
            // colors from the vip value at position 25 under -10. A new field must go in at the
            // same position in both arrays, here and in sougd.
            int[] coms = new int[]{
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
              R.id.tjzdtx1,
              R.id.lvwb1,
              -10
            };
            // Listed in coms order. The post id under -2 and the user id under -1 are what a row
            // click passes to gj.tz, and the video url under -4 decides which of xxbj7 and xxbj16
            // is shown.
            Object[] values = new Object[]{
              usertx,
              nickname,
              postagotime,
              content,
              title,
              sectionicon,
              sectionname,
              thumbs,
              comment,
              postview,
              bup1,
              bup2,
              bup3,
              postid,
              userid,
              sectionid,
              badgepic1,
              badgepic2,
              badgepic3,
              badgepic4,
              badgepic5,
              videoimg,
              videoUrl,
              stringgq,
              hierarchy,
              vip
            };
            ktzlb.j(coms,values);
          }
          // After every row is added, ktzlb.sx, finishRefresh and the dialog dismissal run
          // together in the Runnable passed to gj.jmxc.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                ktzlb.sx();
                zy1sl.finishRefresh();
                WaitDialog.dismiss();
              }
            });
          xt.ycxnjp();
        }else{
          // A null reply, or a decryption failure turned into null, passes a connection-failure
          // message telling the user to contact the administrator to gj.ts. This path still
          // finishes the refresh and dismisses the dialog.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("连接失败，联系管理员");
                zy1sl.finishRefresh();
                WaitDialog.dismiss();
              }
            });
        }
      }
    });
  }
  /**
   * Next page of post search, using the same request and row building as soutz apart from page. It
   * does not touch xxbj2 or the wait dialog, and it ends with finishLoadMore instead of
   * finishRefresh.
   */
  public void sougd(){
    gj.xc(new Thread(){
      @Override
      public void run(){
        // Incremented before the request, so the first load-more after soutz asks for page 2. A
        // failed request or decryption lowers it back, so a retry asks for the same page.
        page+=1;
        
        String ua = xt.sbxx().id();
        String[] par = {
          "usertoken="+qjbl.usertoken,
          "appid="+qjbl.appid,
          "keyword="+keyword,
          "limit=20",
          "page="+page,
          "sort=create_time"
        };
        String url1 = qjbl.mka+"api/get_posts_list";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        try {
          rs = aes.Decrypt(rs,qjbl.aejm);
        } catch (Exception e) {
          gj.sc(e);
          rs = null;
        }
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          JSONArray regxlist = regxjson.dxlb(regxjson.hq(regxjson.json, "data"), "list");
          int regxsize = regxjson.cd(regxlist);
          // An empty page calls finishLoadMore here and again after the loop; no rows are added in
          // that case.
          if(regxsize == 0){
            zy1sl.finishLoadMore();
          }
          // The per-post extraction, marker choice, image and badge handling, and the coms and
          // values arrays below must match soutz entry for entry. Otherwise rows loaded by
          // load-more would bind differently from rows loaded by refresh.
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            String postid = String.valueOf(regxjson.hq(jsonObjectdata,"postid"));//帖子id
            Object title = regxjson.hq(jsonObjectdata,"title");//标题
            Object content = regxjson.hq(jsonObjectdata,"content");//内容
            String userid = String.valueOf(regxjson.hq(jsonObjectdata,"userid"));//用户id
            String sectionid = String.valueOf(regxjson.hq(jsonObjectdata,"section_id"));//父类版块id
            Object featured = regxjson.hq(jsonObjectdata,"featured");//是否标记
            Object videoUrl = regxjson.hq(jsonObjectdata,"video_url");//视频
            Object videoimg = regxjson.hq(jsonObjectdata,"video_img");//视频封面
            String imgUrl = String.valueOf(regxjson.hq(jsonObjectdata,"img_url"));//图片列表
            Object nickname = regxjson.hq(jsonObjectdata,"nickname");//昵称
            Object usertx = regxjson.hq(jsonObjectdata,"usertx");//头像
            Object sectionname = regxjson.hq(jsonObjectdata,"section_name");//版块名称
            Object sectionicon = regxjson.hq(jsonObjectdata,"section_icon");//版块图标
            JSONArray badgearray = regxjson.dxlb(jsonObjectdata, "badge");
            Object vip = regxjson.hq(jsonObjectdata,"vip");//vip
            Object postagotime = regxjson.hq(jsonObjectdata,"update_time_ago");//最后更新时间
            String postview =  String.valueOf(regxjson.hq(jsonObjectdata,"view"));//查看
            String thumbs =  String.valueOf(regxjson.hq(jsonObjectdata,"thumbs"));//点赞
            String comment =  String.valueOf(regxjson.hq(jsonObjectdata,"comment"));//评论
            Object sticky = regxjson.hq(jsonObjectdata,"sticky");//置顶
            Object popular = regxjson.hq(jsonObjectdata,"popular");//热门
            Object hierarchy = regxjson.hq(jsonObjectdata,"hierarchy");
            String stringgq = null;
            if(zf.dy(sticky,1)){
              stringgq= "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
            }else if(zf.dy(popular,1)){
              stringgq= "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
            }else if(zf.dy(featured,1)){
              stringgq= "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
            }else{
              stringgq= null;
            }
            String  bup1 = null;
            String  bup2 = null;
            String bup3 = null;
            if(!zf.dy(imgUrl,"[]")){
              String s = zf.qc(imgUrl,"[\"","\"]");
              String[] allpicdata =zf.fg(s,"\",\"");
              int chage = allpicdata.length;
              if(chage == 1){
                bup1  = allpicdata[0];
                bup2  = null;
                bup3  = null;
              }
              else if(chage == 2){
                bup1  = allpicdata[0];
                bup2  = allpicdata[1];
                bup3  = null;
              }
              else if(chage >= 3){
                bup1  = allpicdata[0];
                bup2  = allpicdata[1];
                bup3  = allpicdata[2];
              }else{
                bup1 = null;
                bup2  = null;
                bup3  = null;
              }
            }else{
              bup1 = null;
              bup2  = null;
              bup3  = null;
            }
            
            Object badgepic1 = null;
            Object badgepic2 = null;
            Object badgepic3 = null;
            Object badgepic4 = null;
            Object badgepic5 = null;
            
            if(!zf.dy(badgearray,"[]")){
              int  badger = regxjson.cd(badgearray);
              if(badger == 1){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = null;
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 2){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 3){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = null;
                badgepic5 = null;
              }
              else if(badger == 4){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                JSONObject badgejson3 = regxjson.dx(badgearray, "3");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = regxjson.hq(badgejson3,"icon");
                badgepic5 = null;
              }
              else if(badger >= 5){
                JSONObject badgejson0 = regxjson.dx(badgearray, "0");
                JSONObject badgejson1 = regxjson.dx(badgearray, "1");
                JSONObject badgejson2 = regxjson.dx(badgearray, "2");
                JSONObject badgejson3 = regxjson.dx(badgearray, "3");
                JSONObject badgejson4 = regxjson.dx(badgearray, "4");
                badgepic1 = regxjson.hq(badgejson0,"icon");
                badgepic2 = regxjson.hq(badgejson1,"icon");
                badgepic3 = regxjson.hq(badgejson2,"icon");
                badgepic4 = regxjson.hq(badgejson3,"icon");
                badgepic5 = regxjson.hq(badgejson4,"icon");
              }else{
                badgepic1 = null;
                badgepic2 = null;
                badgepic3 = null;
                badgepic4 = null;
                badgepic5 = null;
              }
            }else{
              badgepic1 = null;
              badgepic2 = null;
              badgepic3 = null;
              badgepic4 = null;
              badgepic5 = null;
            }
            int[] coms = new int[]{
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
              R.id.tjzdtx1,
              R.id.lvwb1,
              -10
            };
            Object[] values = new Object[]{
              usertx,
              nickname,
              postagotime,
              content,
              title,
              sectionicon,
              sectionname,
              thumbs,
              comment,
              postview,
              bup1,
              bup2,
              bup3,
              postid,
              userid,
              sectionid,
              badgepic1,
              badgepic2,
              badgepic3,
              badgepic4,
              badgepic5,
              videoimg,
              videoUrl,
              stringgq,
              hierarchy,
              vip
            };
            ktzlb.j(coms,values);
          }
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                ktzlb.sx();
                zy1sl.finishLoadMore();
              }
            });
        }else{
          page-=1;
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("连接失败，联系管理员");
                zy1sl.finishLoadMore();
              }
            });
        }
      }
    });
  }

  /**
   * First page of film search. It sends wd set to keyword and ac=detail, with no pg, to qjbl.ysurl
   * + api.php/provide/vod, then parses the reply as plain JSON and reads the top-level list.
   */
  public void yssjlb(){
    yslb.sc();
    gj.xc(new Thread(){
      @Override
      public void run(){
        // page2 is reset even though this request sends no page, so the first ysgdsj after it asks
        // pg=2.
        page2=1;
        
        String ua = xt.sbxx().id();
        String[] par = {
          "wd="+keyword,
          "ac=detail"
        };
        String url1 = qjbl.ysurl+"api.php/provide/vod";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        
        // There is no decryption step here, so no exception path turns rs into null before this
        // check.
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          // An empty list shows xxbj1 on sob and a non-empty one hides it; the wait dialog is
          // dismissed in both cases.
          JSONArray regxlist = regxjson.dxlb(regxjson.json, "list");
          int regxsize = regxjson.cd(regxlist);
          if(regxsize == 0){
            zy2sl.finishRefresh();
            gj.jmxc(new Runnable(){
                @Override
                public void run(){
                  st.xxbj(sob,R.id.xxbj1).kjd("visible");
                }
              });
            WaitDialog.dismiss();
          }else{
            gj.jmxc(new Runnable(){
                @Override
                public void run(){
                  st.xxbj(sob,R.id.xxbj1).kjd("gone");
                }
              });
            WaitDialog.dismiss();
          }
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            Object vodid = regxjson.hq(jsonObjectdata,"vod_id");
            Object vodname = regxjson.hq(jsonObjectdata,"vod_name");
            Object vodclass = regxjson.hq(jsonObjectdata,"vod_class");
            Object vodpic = regxjson.hq(jsonObjectdata,"vod_pic");
            Object vodblurb = regxjson.hq(jsonObjectdata,"vod_blurb");
            Object vodremarks = regxjson.hq(jsonObjectdata,"vod_remarks");
            Object vodyear = regxjson.hq(jsonObjectdata,"vod_year");
            Object vodarea = regxjson.hq(jsonObjectdata,"vod_area");
            Object typename = regxjson.hq(jsonObjectdata,"type_name");
            // Joins year, area and type: year Y, area A and type T give "Y / A T". If any of these
            // fields is null, it shows as the text null.
            String wb2 = vodyear + " / " +vodarea+ " " + typename;
            // Seven pairs: the vod id under -1 and vod_pic under -2 for getView, then remarks to
            // wb1, class to wb2, name to wb3, the joined text to wb4 and blurb to wb5.
            int[] coms = new int[]{
              -1,
              -2,
              R.id.wb1,
              R.id.wb2,
              R.id.wb3,
              R.id.wb4,
              R.id.wb5
            };
            Object[] values = new Object[]{
              vodid,
              vodpic,
              vodremarks,
              vodclass,
              vodname,
              wb2,
              vodblurb
            };
            yslb.j(coms,values);
          }
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                yslb.sx();
              }
            });
            zy2sl.finishRefresh();
            WaitDialog.dismiss();
        }else{
          // On the failure branch a search-timeout message, asking the user to try again, is
          // passed to gj.ts; the refresh is then finished and the dialog dismissed.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("搜索超时，请重新尝试");
              }
            });
            zy2sl.finishRefresh();
            WaitDialog.dismiss();
        }
      }
    });
  }
  /**
   * Next film page. page2 rises by 1 and is sent as pg with the same wd and ac, and rows are built
   * exactly as in yssjlb, so the two coms arrays must stay identical.
   */
  public void ysgdsj(){
    gj.xc(new Thread(){
      @Override
      public void run(){
        page2+=1;
        
        String ua = xt.sbxx().id();
        String[] par = {
          "wd="+keyword,
          "ac=detail",
          "pg="+page2
        };
        String url1 = qjbl.ysurl+"api.php/provide/vod";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          JSONArray regxlist = regxjson.dxlb(regxjson.json, "list");
          int regxsize = regxjson.cd(regxlist);
          if(regxsize == 0){
            zy2sl.finishLoadMore();
          }
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            Object vodid = regxjson.hq(jsonObjectdata,"vod_id");
            Object vodname = regxjson.hq(jsonObjectdata,"vod_name");
            Object vodclass = regxjson.hq(jsonObjectdata,"vod_class");
            Object vodpic = regxjson.hq(jsonObjectdata,"vod_pic");
            Object vodblurb = regxjson.hq(jsonObjectdata,"vod_blurb");
            Object vodremarks = regxjson.hq(jsonObjectdata,"vod_remarks");
            Object vodyear = regxjson.hq(jsonObjectdata,"vod_year");
            Object vodarea = regxjson.hq(jsonObjectdata,"vod_area");
            Object typename = regxjson.hq(jsonObjectdata,"type_name");
            String wb2 = vodyear + " / " +vodarea+ " " + typename;
            int[] coms = new int[]{
              -1,
              -2,
              R.id.wb1,
              R.id.wb2,
              R.id.wb3,
              R.id.wb4,
              R.id.wb5
            };
            Object[] values = new Object[]{
              vodid,
              vodpic,
              vodremarks,
              vodclass,
              vodname,
              wb2,
              vodblurb
            };
            yslb.j(coms,values);
          }
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                yslb.sx();
              }
            });
            zy2sl.finishLoadMore();
            WaitDialog.dismiss();
        }else{
          // On the failure branch a load-timeout message is passed to gj.ts, page2 goes back down
          // by 1 and the load-more footer is finished.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("加载超时，请重新尝试");
              }
            });
            page2-=1;
            zy2sl.finishLoadMore();
        }
      }
    });
  }
 
  /**
   * First page of app search, in two stages. It asks qjbl.mka + api/get_apps_list for page 1 with
   * appname set to keyword and adds those rows. When fewer than 20 come back, it also queries the
   * third-party search at qjbl.yysd from offset 0 and appends those results after them.
   */
  public void yyonsx(){
    azylb4.sc();
    gj.xc(new Thread(){
      @Override
      public void run(){
        // apage4 is reset, but the request below hard-codes page=1, so this value matters only to
        // the next yyongd, which sends page=2.
        apage4=1;
        String ua = xt.sbxx().id();
        String[] par = {
          "usertoken="+qjbl.usertoken,
          "appid="+qjbl.appid,
          "limit=20",
          "page=1",
          "appname="+keyword
        };
        String url1 = qjbl.mka+"api/get_apps_list";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        try {
          rs = aes.Decrypt(rs,qjbl.aejm);
        } catch (Exception e) {
          gj.sc(e);
          rs = null;
        }
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          // Own-site apps are at data.list in the decrypted reply, the same shape as the post
          // search.
          JSONArray regxlist = regxjson.dxlb(regxjson.hq(regxjson.json, "data"), "list");
          int regxsize = regxjson.cd(regxlist);
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            Object appid1 = regxjson.hq(jsonObjectdata,"id");
            Object appname = regxjson.hq(jsonObjectdata,"appname");
            Object appicon = regxjson.hq(jsonObjectdata,"app_icon");
            Object appsize = regxjson.hq(jsonObjectdata,"app_size");
            Object downloadcount = regxjson.hq(jsonObjectdata,"download_count");
            Object appsversionid = regxjson.hq(jsonObjectdata,"apps_version_id");
            Object version = regxjson.hq(jsonObjectdata,"version");
            Object appintroduce = regxjson.hq(jsonObjectdata,"app_introduce");
            Object appexplain = regxjson.hq(jsonObjectdata,"app_explain");
            Object ispay = regxjson.hq(jsonObjectdata,"is_pay");
            // wb5 stays empty for any is_pay other than 0, 1 and 2, which map to the free, paid
            // and points download labels.
            String wb5 = "";
            // Example: version 1.2, size 30 and 500 downloads give " 版本:1.2 大小:30MB 500下载" for
            // wb2.
            String wb2 = " 版本:" + version +" 大小:" + appsize + "MB "+downloadcount + "下载";
            String s = zf.qc(appexplain,0,"#");
            gj.sc(ispay);
            if(zf.dy(ispay,0)){
              wb5 = "免费下载";
            }else if(zf.dy(ispay,1)){
              wb5 = "付费下载";
            }else if(zf.dy(ispay,2)){
              wb5 = "积分下载";
            }
            // Eight pairs: icon under -1, app id under -2 and version id under -3 for the apps
            // getView. Then the name goes to wb1, the wb2 text to wb2, the introduction to wb4,
            // the zf.qc piece of app_explain to wb3 and the pay label to wb5.
            int[] coms = new int[]{
              -1,
              R.id.wb1,
              R.id.wb2,
              R.id.wb4,
              -2,
              -3,
              R.id.wb3,
              R.id.wb5
            };
            Object[] values = new Object[]{
              appicon,
              appname,
              wb2,
              appintroduce,
              appid1,
              appsversionid,
              s,
              wb5
            };
            azylb4.j(coms,values);
          }
          //本站结果不足一页时补充第三方应用
          if(regxsize < 20){
            // ypage restarts at 0 with each new search, so the third-party offsets in yyongd count
            // from this first batch; the URL below sends start=0 literally.
            ypage = 0;
            // The keyword goes through queryParam here, so spaces and non-ASCII letters arrive
            // percent-encoded. The own-site request instead puts keyword into its parameter text
            // unchanged.
            String rs1 = qjbl.yysd+"game/search/ANDROID/4.1.5?start=0&count=20&keyword="+queryParam(keyword);
            String rs1a = wl.hq(rs1,"utf-8");
            if(!zf.dy(rs1a,null)){
              zf.json regxjson1 = zf.json(rs1a);
              
              // The third-party reply is plain JSON, with its results under gameapps.
              JSONArray jsongm1array = regxjson1.dxlb(regxjson1.json, "gameapps");
              int regxsize1 = regxjson1.cd(jsongm1array);
              // xxbj1 is shown only when both the own-site list and the third-party list are
              // empty. It is left as it was when 20 own-site apps come back, or when the
              // third-party branch takes its failure path.
              if(regxsize1 == 0 && regxsize == 0){
                zy4sl.finishRefresh();
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                      st.xxbj(zyd,R.id.xxbj1).kjd("visible");
                    }
                  });
                WaitDialog.dismiss();
              }else{
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                      st.xxbj(zyd,R.id.xxbj1).kjd("gone");
                    }
                  });
                WaitDialog.dismiss();
              }
              for (int i1 = 0; i1 < regxsize1; i1++) {
                JSONObject jsonObjectdata1 = regxjson1.dx(jsongm1array, i1);
                Object app1 = regxjson1.hq(jsonObjectdata1,"appid");
                Object apptitle = regxjson1.hq(jsonObjectdata1,"apptitle");
                Object applogo = regxjson1.hq(jsonObjectdata1,"applogo");
                Object apptags = regxjson1.hq(jsonObjectdata1,"apptags");
                Object appsize1 = regxjson1.hq(jsonObjectdata1,"appsize");
                Object appversion1 = regxjson1.hq(jsonObjectdata1,"appversion");
                Object appdesc = regxjson1.hq(jsonObjectdata1,"appdesc");
                Object categoryname = regxjson1.hq(jsonObjectdata1,"categoryname");
                Object appcrsck = regxjson1.hq(jsonObjectdata1,"appcrackdesc");
                String wb21 = "版本:" + appversion1 + " 大小:" + appsize1 + "MB";
                // The label starts as MOD. It switches to the official label only when the zf.cz
                // check of apptags against MOD fails and the zf.dy check on appcrackdesc passes;
                // every other combination keeps MOD.
                String wb51 = "MOD";
                if(!zf.cz(apptags,"MOD")){
                  if(zf.dy(appcrsck,"")){
                    wb51 = "官方";
                  }
                }
                int[] coms1  = new int[]{
                  -1,
                  R.id.wb1,
                  R.id.wb2,
                  R.id.wb4,
                  -2,
                  -3,
                  R.id.wb3,
                  R.id.wb5
                };
                
                // Third-party rows use the same keys as own-site rows, with 9999 under -3 and the
                // fixed free-download label in wb5. The apps getView and its click handler
                // therefore bind both kinds the same way.
                Object[] values1 = new Object[]{
                  applogo,
                  apptitle,
                  wb21,
                  appdesc,
                  app1,
                  9999,
                  wb51,
                  "免费下载"
                };
                // An entry for which zf.cz finds 秒玩 in categoryname is not added, so a third-party
                // batch of 20 can add fewer than 20 rows.
                if(!zf.cz(categoryname,"秒玩")){
                  azylb4.j(coms1,values1);
                }
              }
            }else{
              gj.sc("第三方应用获取失败");
            }
          }
          // This runs after both stages, so own-site rows come first and third-party rows follow
          // them before the refresh is finished and the dialog dismissed.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                azylb4.sx();
              }
            });
          zy4sl.finishRefresh();
          WaitDialog.dismiss();
        }else{
          // A null own-site reply or a decryption failure skips the third-party stage entirely and
          // passes the connection-failure message to gj.ts.
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("连接失败，联系管理员");
              }
            });
          zy4sl.finishRefresh();
          WaitDialog.dismiss();
        }
      }
    });
  }
  /**
   * Next app page. apage4 rises by 1 for the own-site request. When that page holds fewer than 20
   * apps, ypage rises by 20 and the next third-party batch is appended after them.
   */
  public void yyongd(){
    gj.xc(new Thread(){
      @Override
      public void run(){
        apage4+=1;
        String ua = xt.sbxx().id();
        String[] par = {
          "usertoken="+qjbl.usertoken,
          "appid="+qjbl.appid,
          "limit=20",
          "page="+apage4,
          "appname="+keyword
        };
        String url1 = qjbl.mka+"api/get_apps_list";
        String rs = wl.hq(url1,par,"utf-8",ua,true);
        try {
          rs = aes.Decrypt(rs,qjbl.aejm);
        } catch (Exception e) {
          gj.sc(e);
          rs = null;
        }
        if(!zf.dy(rs,null)){
          zf.json regxjson = zf.json(rs);

          JSONArray regxlist = regxjson.dxlb(regxjson.hq(regxjson.json, "data"), "list");
          int regxsize = regxjson.cd(regxlist);
          if(regxsize == 0){
            zy4sl.finishLoadMore();
          }
          for (int i = 0; i < regxsize; i++) {
            JSONObject jsonObjectdata = regxjson.dx(regxlist, i);
            Object appid1 = regxjson.hq(jsonObjectdata,"id");
            Object appname = regxjson.hq(jsonObjectdata,"appname");
            Object appicon = regxjson.hq(jsonObjectdata,"app_icon");
            Object appsize = regxjson.hq(jsonObjectdata,"app_size");
            Object downloadcount = regxjson.hq(jsonObjectdata,"download_count");
            Object appsversionid = regxjson.hq(jsonObjectdata,"apps_version_id");
            Object version = regxjson.hq(jsonObjectdata,"version");
            Object appintroduce = regxjson.hq(jsonObjectdata,"app_introduce");
            Object appexplain = regxjson.hq(jsonObjectdata,"app_explain");
            Object ispay = regxjson.hq(jsonObjectdata,"is_pay");
            String wb5 = "";
            String wb2 = " 版本:" + version +" 大小:" + appsize + "MB "+downloadcount + "下载MB";
            String s = zf.qc(appexplain,0,"#");
            gj.sc(ispay);
            if(zf.dy(ispay,0)){
              wb5 = "免费下载";
            }else if(zf.dy(ispay,1)){
              wb5 = "付费下载";
            }else if(zf.dy(ispay,2)){
              wb5 = "积分下载";
            }
            int[] coms = new int[]{
              -1,
              R.id.wb1,
              R.id.wb2,
              R.id.wb4,
              -2,
              -3,
              R.id.wb3,
              R.id.wb5
            };
            Object[] values = new Object[]{
              appicon,
              appname,
              wb2,
              appintroduce,
              appid1,
              appsversionid,
              s,
              wb5
            };
            azylb4.j(coms,values);
          }
          //本站结果不足一页时补充第三方应用
          if(regxsize < 20){
            // After yyonsx sets ypage to 0, the first short page here asks start=20 and the next
            // asks start=40. ypage is raised before the request and is not lowered when the
            // third-party reply takes its failure path.
            ypage+=20;
            String rs1 = qjbl.yysd+"game/search/ANDROID/4.1.5?start="+ypage+"&count=20&keyword="+queryParam(keyword);
            String rs1a = wl.hq(rs1,"utf-8");
            if(!zf.dy(rs1a,null)){
              zf.json regxjson1 = zf.json(rs1a);

              JSONArray jsongm1array = regxjson1.dxlb(regxjson1.json, "gameapps");
              int regxsize1 = regxjson1.cd(jsongm1array);
              for (int i1 = 0; i1 < regxsize1; i1++) {
                JSONObject jsonObjectdata1 = regxjson1.dx(jsongm1array, i1);
                Object app1 = regxjson1.hq(jsonObjectdata1,"appid");
                Object apptitle = regxjson1.hq(jsonObjectdata1,"apptitle");
                Object applogo = regxjson1.hq(jsonObjectdata1,"applogo");
                Object apptags = regxjson1.hq(jsonObjectdata1,"apptags");
                Object appsize1 = regxjson1.hq(jsonObjectdata1,"appsize");
                Object appversion1 = regxjson1.hq(jsonObjectdata1,"appversion");
                Object appdesc = regxjson1.hq(jsonObjectdata1,"appdesc");
                Object categoryname = regxjson1.hq(jsonObjectdata1,"categoryname");
                Object appcrsck = regxjson1.hq(jsonObjectdata1,"appcrackdesc");
                String wb21 = "版本:" + appversion1 + " 大小:" + appsize1;
                String wb51 = "MOD";
                if(!zf.cz(apptags,"MOD")){
                  if(zf.dy(appcrsck,"")){
                    wb51 = "官方";
                  }
                }
                int[] coms1  = new int[]{
                  -1,
                  R.id.wb1,
                  R.id.wb2,
                  R.id.wb4,
                  -2,
                  -3,
                  R.id.wb3,
                  R.id.wb5
                };

                Object[] values1 = new Object[]{
                  applogo,
                  apptitle,
                  wb21,
                  appdesc,
                  app1,
                  9999,
                  wb51,
                  "免费下载"
                };
                if(!zf.cz(categoryname,"秒玩")){
                  azylb4.j(coms1,values1);
                }
              }
            }else{
              gj.sc("第三方应用获取失败");
            }
          }
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                azylb4.sx();
              }
            });
          zy4sl.finishLoadMore();
        }else{
          gj.jmxc(new Runnable(){
              @Override
              public void run(){
                gj.ts("连接失败，联系管理员");
              }
            });
          // Only apage4 is lowered here; ypage is unchanged because this path never reaches the
          // third-party stage.
          apage4-=1;
          zy4sl.finishLoadMore();
        }
      }
    });
  }
 
  /**
   * Encodes a value for the third-party query string with URLEncoder in UTF-8: "a b" becomes a+b,
   * and 中 becomes %E4%B8%AD. String.valueOf first turns a null keyword into the text null, which
   * is then sent as the search word.
   */
  private static String queryParam(String value){
    String text = String.valueOf(value);
    try {
      // UTF-8 is a charset every Java platform must support, so the catch branch, which returns
      // the text unencoded, is not expected to run.
      return URLEncoder.encode(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return text;
    }
  }
 
  /**
   * The back key closes the screen, and overridePendingTransition(0,0) turns off the exit
   * animation. Every key, back included, returns false.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event){
    if(keyCode == KeyEvent.KEYCODE_BACK){
      finish();
      overridePendingTransition(0,0);
    }
    return false;
  }
  /**
   * onTextChanged copies the whole current text into keyword on every edit, so a search always
   * uses what is in the box at that moment; the other two callbacks do nothing.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      keyword=String.valueOf(charSequence);
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }
  };
  
  /**
   * Attached to tx1 in _$_viewAutomaticSettingEvent; it does the same as the keyboard's done or
   * next action.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      WaitDialog.show("搜索中...");
      lei.jmxz();//搜索
    }
  };
  
  /**
   * Maps ViewPager positions 0, 1 and 2 to jmxh 1, 2 and 3. Swiping only changes which search jmxz
   * runs next and starts no request, so a tab keeps its previous rows until the user searches or
   * pulls.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      if(position==0){
        jmxh = 1;
      }else if(position==1){
        jmxh = 2;
      }else if(position==2){
        jmxh = 3;
      }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };
	/**
	 * Shorthand for the two-argument version, called with this activity and a null view.
	 */
	private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * The casts expect bjk1 to come back as an EditText, tx1 as an ImageView and hdct1 as a
	 * ViewPager; a view of another type makes the cast throw ClassCastException while the screen
	 * is created. After the three listeners are attached, __layoutIsLoaded receives the same
	 * arguments.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View mView) {
	((EditText) findViewById(activity, mView, R.id.bjk1)).addTextChangedListener(textWatcher);
	((ImageView) findViewById(activity, mView, R.id.tx1)).setOnClickListener(clickListener);

	((ViewPager) findViewById(activity, mView, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
	__layoutIsLoaded(activity, mView);
	}
}
