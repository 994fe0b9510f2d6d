/*
 * Shows a paged list of post entries fetched from the "api/browse_history" endpoint, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. dzjllb reloads page 1 and gddzjllb
 * asks for the next page; both share the apage counter, the vlbbq adapter and sxsl. Each response
 * goes through aes.Decrypt, is parsed as JSON, and every entry becomes a 26-value array paired by
 * position with a 26-id array handed to vlbbq.j. The row callback set up in onCreate reads the
 * negative-id slots of that pairing back to load images with Glide, switch between the video and
 * image layouts and attach a click that passes the user and post ids on.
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

/**
 * Only lei is used in the code below, as the Glide context inside the row callback.
 */
public class lllsjm extends iActivity{

    /**
     * Assigned from R.id.v7lb1 in onCreate and null before that; vlbbq is built from it.
     */
    public v7lb vlb=null;
    /**
     * Null until onCreate runs, yet both fetch methods call finishRefresh or finishLoadMore on it,
     * so they must not run before onCreate.
     */
    public SmartRefreshLayout sxsl=null;
    /**
     * Page number sent as "page=" in each request: dzjllb resets it to 1, gddzjllb adds one and
     * takes it back on a failed response. Example: after a refresh and two load-mores it is 3; if
     * the next load-more fails it goes to 4 and back to 3, so the retry asks for page 4 again.
     */
    public int apage=1;



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before any lookup of a view id below, including the tx1 lookup in the next
        // call.
        setContentView(R.layout.lllsjm);

        // Attaches the tx1 click listener, so it relies on the content view set just above.
        _$_viewAutomaticSettingEvent();
        //状态栏颜色美化部分开始
        boolean  isStatusTextColorWhite=true;

        //设定是否为白色的状态栏字体颜色
        xt.pm().ztl(isStatusTextColorWhite);
        // "#00000000" is an ARGB colour string with alpha 00, so this status-bar colour is fully
        // transparent.
        xt.pm().ztl("#00000000",1);
        //状态栏颜色美化部分结束


        vlb=st.v7lb(R.id.v7lb1);
        // vlbbq receives what v7lbspq returns for row layout R.layout.zylb; both fetch methods use
        // vlbbq, so this must run before either of them.
        vlbbq=vlb.v7lbspq(zylb.class, R.layout.zylb, new v7lb.OnUserAdapterView() {

            // Runs for each row and reads values back by the negative ids used in commentids of
            // the fetch methods: -1 user id, -2 post id, -4 video URL, -5 to -7 the first three
            // image URLs, -8 video cover, -9 avatar, -10 vip.
            @Override
            public void getView(v7lb.UserAdapter adapter, final int position, View v) {
                //此回调用于自定义列表项的视图
                sj.lb item=sj.lb(v);
                Object bbhdz=item.lbcfsj(-1);//获取用户ID
                // Declared final because the click listener below captures it.
                final Object bbhid=item.lbcfsj(-2);//获取帖子ID
                View xmview=item.lbxmst();
                Object videourl=item.lbcfsj(-4);//视频地址

                // Each of the three image URLs goes through zf.th with a backslash and an empty
                // string before Glide loads it.
                String pic1=zf.th(item.lbcfsj(-5),"\\","");
                //图片1
                String pic2=zf.th(item.lbcfsj(-6),"\\","");
                //图片2
                String pic3=zf.th(item.lbcfsj(-7),"\\","");
                //图片3
                ImageView xzpic1=st.tx(xmview,R.id.zylbtx3).st;
                ImageView xzpic2=st.tx(xmview,R.id.zylbtx4).st;
                ImageView xzpic3=st.tx(xmview,R.id.zylbtx5).st;
                ImageView tximg=st.tx(xmview,R.id.zylbtx1).st;
                // Slot -9 holds the entry's usertx value, shown in zylbtx1.
                Object txpic=item.lbcfsj(-9);

                // Slot -10 holds vip; zylbwb1 is where the nickname is paired in commentids, so
                // vip entries get the colour #ffe86f47 and the rest #ff000000. Both branches set a
                // colour, so no row keeps a colour from earlier.
                if(zf.dy(String.valueOf(item.lbcfsj(-10)),"true")){
                    st.wb(xmview,R.id.zylbwb1).zfys("#ffe86f47");
                }else{
                    st.wb(xmview,R.id.zylbwb1).zfys("#ff000000");
                }
                // lei is this activity; yjzimg shows while loading and jzsb on a failed load,
                // while the three post images below use tmkb as their failure image.
                Glide.with(lei).load(txpic).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(tximg);
                Glide.with(lei).load(pic1).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(xzpic1);
                Glide.with(lei).load(pic2).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(xzpic2);
                Glide.with(lei).load(pic3).placeholder(R.mipmap.yjzimg).error(R.mipmap.tmkb).into(xzpic3);



                // When the video URL matches "" by zf.dy, the row keeps the image area xxbj7;
                // otherwise the cover is loaded and xxbj7 and xxbj16 get the opposite kjd values.
                if (zf.dy(videourl,"")){
                    st.xxbj(xmview,R.id.xxbj16).kjd("gone");
                    st.xxbj(xmview,R.id.xxbj7).kjd("visible");

                }else{
                    //视频帖子显示视频封面

                    ImageView videotximg=st.tx(xmview,R.id.videotx1).st;
                    //视频封面图片
                    Object videotximg1=item.lbcfsj(-8);


                    // Slot -8 holds the entry's video_img value.
                    Glide.with(lei).load(videotximg1).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(videotximg);

                    st.xxbj(xmview,R.id.xxbj7).kjd("gone");
                    st.xxbj(xmview,R.id.xxbj16).kjd("visible");

                }



                // xxbj7 is given "20dp" through g when the first image matches null by zf.dy and
                // "125dp" otherwise.
                if (zf.dy(pic1,null)){

                    st.xxbj(xmview,R.id.xxbj7).g("20dp");

                }else{
                    st.xxbj(xmview,R.id.xxbj7).g("125dp");

                }







                // The name and value arrays pair by index, so "tzxqjm" receives name1 = user id,
                // name2 = post id and name3 = "value3"; the receiving screen must read the same
                // names.
                st.kp(xmview,R.id.lbkp1).sj.dj(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View _view) {
                        final String[] name={"name1","name2","name3"};

                        //变量，用于传值，例如String，Intent，int，Double等等
                        final Object[] _intentValue={bbhdz,bbhid,"value3"};

                        gj.tz("tzxqjm", name,_intentValue);


                    }
                });
            }
        });





        // The cast throws ClassCastException unless R.id.sxv1 in the layout is a
        // SmartRefreshLayout.
        sxsl = (SmartRefreshLayout)st.st(R.id.sxv1);
//单独需要官方-经典头部和底部的时候指定这样
          ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        // Scale spinner style with black passed as both primary colours of the footer.
        mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));

        sxsl.setRefreshFooter(mClassicsFooter);
        sxsl.setRefreshHeader(new ClassicsHeader(this));
        sxsl.setEnableAutoLoadMore(true);
        sxsl.autoRefresh();
        sxsl.setEnableAutoLoadMore(true);



        //刷新&加载更多回调
        sxsl.setOnRefreshListener(new OnRefreshListener() {
            // A pull-down reload always restarts from page 1 through dzjllb.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉触发刷新
                dzjllb();
            }

        });

        // Each load-more asks for the page after apage through gddzjllb.
        sxsl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                gddzjllb();
            }

        });







    }

    /**
     * Adapter shared by the row callback setup and both fetch methods; null until onCreate assigns
     * it.
     */
    public v7lb.UserAdapter vlbbq=null;



    /**
     * Reloads the list from page 1: it resets apage, queues vlbbq.sc through gj.jmxc before the
     * request, then fetches, decrypts and parses the response and passes one pair of arrays to
     * vlbbq.j for each entry.
     */
    public void dzjllb(){
        gj.xc(new Thread(){
            public void run(){

                // Reset before the request so a refresh always asks for page 1 and the next
                // load-more goes on from 2.
                apage=1;

                // Queued before any entry of the new response reaches vlbbq.j.
                gj.jmxc(new Runnable(){
                    public void run(){
                        vlbbq.sc();
                    }
                });

                String result=null;
                String newresult=null;

                // The value from xt.sbxx().id() is passed to wl.hq as its fourth argument.
                String ybzh=xt.sbxx().id();
                // limit=20 fixes the page size; with apage 1 the last parameter is "page=1".
                String[] strs={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page="+apage};
                // Request URL is qjbl.mka followed by "api/browse_history".
                result=wl.hq(qjbl.mka+"api/browse_history",strs,"utf-8",ybzh,true);
                // If decryption throws, the exception goes to gj.sc and newresult stays null,
                // which leads into the failure branch further down.
                try {
                    newresult=aes.Decrypt(result,qjbl.aejm);
                } catch (Exception e) {
                    gj.sc(e);
                }
                gj.sc(newresult);
                // The parse branch runs unless newresult matches null by zf.dy; otherwise the
                // message goes to gj.ts and the refresh is ended.
                if (!zf.dy(newresult,null)){



                    zf.json json=zf.json(newresult);

                    // Entries are read from the "list" array inside the "data" object of the
                    // response.
                    JSONArray array=json.dxlb(json.hq(json.json,"data"),"list");
                    int count=json.cd(array);
                    // With an empty list the loop below is skipped, and finishRefresh is called
                    // here and again in the Runnable after the loop.
                    if (count==0){
                        sxsl.finishRefresh();
                    }
                    int jns=0;
                    while(count>jns){
                        JSONObject object=json.dx(array,jns);
                        String id=String.valueOf(json.hq(object,"postid"));
                        Object title=json.hq(object,"title");
                        Object content=json.hq(object,"content");
                        String userid=String.valueOf(json.hq(object,"userid"));
                        String bkid=String.valueOf(json.hq(object,"section_id"));
                        Object featured=json.hq(object,"featured");
                        Object videoUrl=json.hq(object,"video_url");
                        Object videoImage=json.hq(object,"video_img");
                        String images=String.valueOf(json.hq(object,"img_url"));
                        Object author=json.hq(object,"nickname");
                        Object author_txs=json.hq(object,"usertx");
                        Object section_name=json.hq(object,"section_name");
                        Object section_icon=json.hq(object,"section_icon");
                        JSONArray badges=json.dxlb(object,"badge");
                        Object vip=json.hq(object,"vip");
                        Object update_time_ago=json.hq(object,"update_time_ago");
                        String browse=String.valueOf(json.hq(object,"view"));
                        String zan=String.valueOf(json.hq(object,"thumbs"));
                        String comment=String.valueOf(json.hq(object,"comment"));
                        Object sticky=json.hq(object,"sticky");
                        Object popular=json.hq(object,"popular");
                        Object hierarchy=json.hq(object,"hierarchy");
                        // Only one marker is kept, by priority sticky, then popular, then
                        // featured. Example: sticky 0, popular 1, featured 1 selects the second
                        // path; lvtx is later paired with R.id.tjzdtx1.
                        String lvtx;
                        //如果是置顶，显示置顶标记
                        //如果不是置顶，就看是否是热门
                        //如果是热门，显示热门标记
                        //如果不是热门，就看是否是精华
                        //如果是精华，显示精华标记
                        //如果什么都不是，那就什么都不显示
                        if (zf.dy(sticky,1)){//置顶
                            lvtx="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";//置顶标记

                        }else{//不是置顶
                            if (zf.dy(popular,1)){
                                lvtx="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";//热帖标记

                            }else{
                                if (zf.dy(featured,1)){
                                    lvtx="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";//精华标记

                                }else{
                                    lvtx=null;

                                }


                            }


                        }



                        // Any of these that the image count does not reach stays null, so rows
                        // with fewer than three images get null slots.
                        String murl=null;
                        String murl2=null;
                        String murl3=null;

                        //组图片
                        if (!zf.dy(images,"[]")){//如果不等于空，代表有图片，那就组，如果为空就不组
                            // The img_url text, such as ["a","b"], goes through zf.qc with the
                            // bracket-quote pairs and through zf.fg with the quote-comma-quote
                            // separator. Only the first three entries are kept; with four, the
                            // fourth is dropped.
                            String imageurl=zf.qc(images,"[\"","\"]");
                            String[] urls=zf.fg(imageurl,"\",\"");//网址数组
                            int imgsl=urls.length;
                            if (imgsl==1){
                                murl=urls[0];

                            }else if (imgsl==2){
                                murl=urls[0];
                                murl2=urls[1];

                            }else if (imgsl>=3){
                                murl=urls[0];
                                murl2=urls[1];
                                murl3=urls[2];

                            }





                        }

                        //计算徽标
                        Object badge1=null;
                        Object badge2=null;
                        Object badge3=null;
                        Object badge4=null;
                        Object badge5=null;
                        if (!zf.dy(badges,"[]")){//如果不等于空，代表有徽标，那就组，如果为空就不组
                            int badgesl=json.cd(badges);
                            if (badgesl==1){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                            }else if (badgesl==2){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                            }else if (badgesl==3){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                            }else if (badgesl==4){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                                badge4=json.hq(json.dx(badges,"3"),"icon");
                            }else if (badgesl>=5){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                                badge4=json.hq(json.dx(badges,"3"),"icon");
                                badge5=json.hq(json.dx(badges,"4"),"icon");
                            }





                        }

                        //组完以后一组传值，以便统一操作
                        // 开始动态数据配对
                        final Object[] commentkzs={author_txs,author,update_time_ago,content,title,section_icon,section_name,zan,comment,browse,murl,murl2,murl3,id,userid,bkid,badge1,badge2,badge3,badge4,badge5,videoImage,videoUrl,lvtx,hierarchy,vip};
                        int[] commentids={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
                        // Called once per entry with that entry's pair of arrays.
                        vlbbq.j(commentids,commentkzs);
                        jns++;
                    }

                    // After the loop, vlbbq.sx and the end of the refresh are queued together
                    // through gj.jmxc.
                    gj.jmxc(new Runnable(){
                        public void run(){
                            vlbbq.sx();
                            sxsl.finishRefresh();


                        }
                    });



                }else{


                    // On a failed or undecryptable response the refresh is still finished so the
                    // header does not stay spinning; apage stays 1.
                    gj.jmxc(new Runnable(){
                        public void run(){
                            gj.ts("连接失败，联系管理员");
                            sxsl.finishRefresh();


                        }
                    });

                }


            }
        });

    }

    /**
     * Loads the next page with the same request, parsing and array pairing as dzjllb, so a change
     * to the mapping has to be made in both. It does not call vlbbq.sc, it ends load-more instead
     * of refresh, and it takes apage back on failure.
     */
    public void gddzjllb(){
        gj.xc(new Thread(){
            public void run(){

                // Raised before the request; after a refresh this asks for page 2.
                apage++;



                String result=null;
                String newresult=null;

                String ybzh=xt.sbxx().id();
                String[] strs={"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"limit=20","page="+apage};
                result=wl.hq(qjbl.mka+"api/browse_history",strs,"utf-8",ybzh,true);
                try {
                    newresult=aes.Decrypt(result,qjbl.aejm);
                } catch (Exception e) {
                    gj.sc(e);
                }
                if (!zf.dy(newresult,null)){



                    zf.json json=zf.json(newresult);

                    JSONArray array=json.dxlb(json.hq(json.json,"data"),"list");
                    int count=json.cd(array);
                    // An empty page ends load-more but leaves apage raised. Example: if page 3
                    // comes back empty, apage stays 3 and the next load-more asks for page 4.
                    if (count==0){
                        sxsl.finishLoadMore();
                    }
                    int jns=0;
                    while(count>jns){
                        JSONObject object=json.dx(array,jns);
                        String id=String.valueOf(json.hq(object,"postid"));
                        Object title=json.hq(object,"title");
                        Object content=json.hq(object,"content");
                        String userid=String.valueOf(json.hq(object,"userid"));
                        String bkid=String.valueOf(json.hq(object,"section_id"));
                        Object featured=json.hq(object,"featured");
                        Object videoUrl=json.hq(object,"video_url");
                        Object videoImage=json.hq(object,"video_img");
                        String images=String.valueOf(json.hq(object,"img_url"));
                        Object author=json.hq(object,"nickname");
                        Object author_txs=json.hq(object,"usertx");
                        Object section_name=json.hq(object,"section_name");
                        Object section_icon=json.hq(object,"section_icon");
                        JSONArray badges=json.dxlb(object,"badge");
                        Object vip=json.hq(object,"vip");
                        Object update_time_ago=json.hq(object,"update_time_ago");
                        String browse=String.valueOf(json.hq(object,"view"));
                        String zan=String.valueOf(json.hq(object,"thumbs"));
                        String comment=String.valueOf(json.hq(object,"comment"));
                        Object sticky=json.hq(object,"sticky");
                        Object popular=json.hq(object,"popular");
                        Object hierarchy=json.hq(object,"hierarchy");
                        String lvtx;
                        //如果是置顶，显示置顶标记
                        //如果不是置顶，就看是否是热门
                        //如果是热门，显示热门标记
                        //如果不是热门，就看是否是精华
                        //如果是精华，显示精华标记
                        //如果什么都不是，那就什么都不显示
                        if (zf.dy(sticky,1)){//置顶
                            lvtx="@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";//置顶标记

                        }else{//不是置顶
                            if (zf.dy(popular,1)){
                                lvtx="@lv_dj/7d2462aaf9536848cb35fde490145fed.png";//热帖标记

                            }else{
                                if (zf.dy(featured,1)){
                                    lvtx="@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";//精华标记

                                }else{
                                    lvtx=null;

                                }


                            }


                        }



                        String murl=null;
                        String murl2=null;
                        String murl3=null;

                        //组图片
                        if (!zf.dy(images,"[]")){//如果不等于空，代表有图片，那就组，如果为空就不组
                            String imageurl=zf.qc(images,"[\"","\"]");
                            String[] urls=zf.fg(imageurl,"\",\"");//网址数组
                            int imgsl=urls.length;
                            if (imgsl==1){
                                murl=urls[0];

                            }else if (imgsl==2){
                                murl=urls[0];
                                murl2=urls[1];

                            }else if (imgsl>=3){
                                murl=urls[0];
                                murl2=urls[1];
                                murl3=urls[2];

                            }





                        }

                        //计算徽标
                        Object badge1=null;
                        Object badge2=null;
                        Object badge3=null;
                        Object badge4=null;
                        Object badge5=null;
                        if (!zf.dy(badges,"[]")){//如果不等于空，代表有徽标，那就组，如果为空就不组
                            int badgesl=json.cd(badges);
                            if (badgesl==1){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                            }else if (badgesl==2){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                            }else if (badgesl==3){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                            }else if (badgesl==4){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                                badge4=json.hq(json.dx(badges,"3"),"icon");
                            }else if (badgesl>=5){
                                badge1=json.hq(json.dx(badges,"0"),"icon");
                                badge2=json.hq(json.dx(badges,"1"),"icon");
                                badge3=json.hq(json.dx(badges,"2"),"icon");
                                badge4=json.hq(json.dx(badges,"3"),"icon");
                                badge5=json.hq(json.dx(badges,"4"),"icon");
                            }





                        }

                        //组完以后一组传值，以便统一操作
                        // 开始动态数据配对
                        final Object[] commentkzs={author_txs,author,update_time_ago,content,title,section_icon,section_name,zan,comment,browse,murl,murl2,murl3,id,userid,bkid,badge1,badge2,badge3,badge4,badge5,videoImage,videoUrl,lvtx,hierarchy,vip};
                        int[] commentids={-9,R.id.zylbwb1,R.id.zylbwb2,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10};
                        // Entries of this page are passed to vlbbq.j after those already passed by
                        // earlier calls, since nothing here calls vlbbq.sc first.
                        vlbbq.j(commentids,commentkzs);
                        jns++;
                    }

                    gj.jmxc(new Runnable(){
                        public void run(){
                            vlbbq.sx();
                            sxsl.finishLoadMore();


                        }
                    });



                }else{
                    // Undoes the increment above so a retry asks for the same page again.
                    apage--;


                    gj.jmxc(new Runnable(){
                        public void run(){
                            gj.ts("连接失败，联系管理员");
                            sxsl.finishLoadMore();


                        }
                    });

                }


            }
        });

    }








    /**
     * tx1的点击监听器
     */
    private android.view.View.OnClickListener onImageClickListener=new android.view.View.OnClickListener(){

        // Attached to R.id.tx1 in _$_viewAutomaticSettingEvent and passes each click to
        // onImageClick.
        @Override
        public void onClick(View _view) {
            onImageClick(_view);

        }

    };

    private void onImageClick(View _view) {
        gj.gb();

    }

    /**
     * 这里是控件的点击监听
     */
    private void _$_viewAutomaticSettingEvent() {
        // Passes this activity and a null view to the overload below.
        _$_viewAutomaticSettingEvent(this ,null);
    }
    /**
     * tx1 must be an ImageView because of the cast; the listener is attached before
     * __layoutIsLoaded is called.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View view) {
        ((ImageView)findViewById(activity,view,R.id.tx1)).setOnClickListener(onImageClickListener);


        __layoutIsLoaded(activity,view);
    }
    /**
     * Used as the Glide context in the row callback; Glide.with on an activity ties those loads to
     * its lifecycle.
     */
    public final lllsjm lei = this;
    public final lllsjm 类 = this;
}
