/*
 * Builds and drives the screen for one forum section, whose id is read into bkid before any
 * request is built. onCreate builds the header, three post tabs (热帖 "hot posts", 最新 "newest", 最早
 * "earliest"), a recommendation list and a horizontal row of forum_section users. A Thread given
 * to gj.xc fetches the section info and fills all of these. Each tab has its own adapter,
 * SmartRefreshLayout and page counter. Its refresh method (ckhqlbN) resets the page to 1, and its
 * load-more method (sljzgdN) steps the page up and steps it back when the response can't be
 * decoded. The three tabs differ only in the sort parameters they send. An AppBarLayout listener
 * switches header views as the bar collapses.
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

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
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
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Extends iActivity, whose findViewById(activity, view, id) helper and two hook methods are used
 * by bindViews below. All state lives in public fields, because the many anonymous Thread,
 * Runnable and listener classes in onCreate and the loader methods read and write it.
 */
public class bkfljmdg extends iActivity{
    /**
     * Both fields hold this activity. Inside the anonymous adapter and listener classes, plain
     * this is the anonymous object, so Glide.with(lei) uses this field to reach the activity and
     * tie image loads to its lifecycle.
     */
    public final bkfljmdg lei = this;
    public final bkfljmdg 类 = this;
    /**
     * Adapter and refresh layout of the first tab, 热帖. The pair is set in onCreate and then used
     * by ckhqlb1 and sljzgd1. Those methods call finishRefresh or finishLoadMore on ck1sl, so they
     * need onCreate to have run first.
     */
    public v7lb.UserAdapter acklb1 = null;
    public SmartRefreshLayout ck1sl = null;
    /**
     * Second tab, 最新. It is filled by ckhqlb2 and sljzgd2, which sort by create_time descending.
     */
    public v7lb.UserAdapter acklb2 = null;
    public SmartRefreshLayout ck2sl = null;
    /**
     * Third tab, 最早. It is filled by ckhqlb3 and sljzgd3, which sort by create_time ascending.
     */
    public v7lb.UserAdapter acklb3 = null;
    public SmartRefreshLayout ck3sl = null;
    public ViewPager viewPager;
    public String userid = null;
    /**
     * Section id sent as sectionid in every request on this screen. It is set once in onCreate,
     * before any Thread that reads it is started.
     */
    public String bkid = null;
    /**
     * Set to 1 by each of the three refresh listeners in onCreate, just before they call the
     * matching ckhqlbN.
     */
    public int listi=1;
    public boolean listd=false;
    /**
     * Page number of the next tab-1 request. ckhqlb1 resets it to 1. sljzgd1 increments it before
     * sending and decrements it in its failure branch, so a failed load-more asks for the same
     * page again. Example: refresh sends page 1, load more sends 2, a failed third request would
     * have sent 3 and leaves the counter at 2, so the next attempt sends 3 again.
     */
    public int apage1 = 1;
    /**
     * Same rules as apage1, for tab 2 (ckhqlb2 and sljzgd2).
     */
    public int apage2 = 1;
    /**
     * Same rules as apage1, for tab 3 (ckhqlb3 and sljzgd3).
     */
    public int apage3 = 1;
    public int scjz = 1;
    /**
     * Set by the section-info Thread in onCreate from the sub_section array of the response data.
     * It stays null until that response has been parsed, and also when the response can't be
     * decoded.
     */
    public JSONArray sub_section;

    /**
     * Order matters here. The layout must be inflated before bindViews and the st lookups can find
     * views. The adapters and refresh layouts must be built before their autoRefresh calls, and
     * bktjlb and gltplb must exist before the section-info Thread that fills them is started at
     * the end.
     */
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.bkfljmdg);
        // Must follow setContentView. bindViews looks up tx12, yylbj1 and the other views by id,
        // and attaches the click and offset listeners to them.
        bindViews();
        xt.pm().ztl(true);
        // #00000000 is a fully transparent ARGB colour string.
        xt.pm().ztl("#00000000",1);
        // Shown before any loading starts. It is dismissed after the forum_section row has been
        // posted, or with the 连接失败 toast when the section info can't be had.
        WaitDialog.show("加载中...");
        // name1 is the same key that the gj.tz calls in this file use for the first value they
        // pass to the next screen.
        bkid = sj.hqtz("name1");
        hdct vspq1 = st.hdct(R.id.hdct1);
        // The three classes and three layouts are matched by position. views1[0], [1] and [2]
        // become the pages for the tab titles passed to db.xg7 in the same order, so adding a tab
        // means extending both arrays and the titles together.
        View[] views1 = vspq1.jm(new Class[]{ckxx1.class,ckxx2.class,ckxx3.class},new int[]{R.layout.ckxx1,R.layout.ckxx2,R.layout.ckxx3});
            MagicIndicator magicIndicator1 = (MagicIndicator)st.st(R.id.v1);
            // The title order must match views1: 热帖 goes with view0 and acklb1, 最新 with view1 and
            // acklb2, 最早 with view2 and acklb3.
            db.xg7(magicIndicator1,
                    vspq1.st,
                    new String[]{"热帖","最新","最早"},
                    this);
            View view0 = views1[0];
            View view1 = views1[1];
            View view2 = views1[2];
            // Row binder for tab 1. Each row uses the zylb layout. The values the loaders store
            // under negative keys are read back here with lbcfsj and bound by hand, while the
            // positive R.id keys in the loaders' j calls are not touched in this method.
            acklb1 = st.v7lb(view0,R.id.ckv7lb1).v7lbspq(zylb.class,R.layout.zylb, new v7lb.OnUserAdapterView()
            {

                @Override
                public void getView(v7lb.UserAdapter userAdapter, int p0, View p1)
                {
                    sj.lb sjlb1 = sj.lb(p1);
                    // In the loaders' j call, key -1 is paired with the post's userid and key -2
                    // with its postid. So id holds the author id and zwid holds the post id when
                    // they are passed to tzxqjm in the click handler below.
                    Object id = sjlb1.lbcfsj(-1);
                    Object zwid = sjlb1.lbcfsj(-2);
                    View inflate = sjlb1.lbxmst();
                    // Key -4 carries video_url, and keys -5, -6 and -7 carry zi1, zi2 and zi3, the
                    // first three image strings picked out of img_url. Each image value goes
                    // through zf.th before it reaches Glide.
                    Object vp4 = sjlb1.lbcfsj(-4);
                    Object field = sjlb1.lbcfsj(-5);
                    field = zf.th(field,"\\","");
                    Object field1 = sjlb1.lbcfsj(-6);
                    field1 = zf.th(field1,"\\","");
                    Object field2 = sjlb1.lbcfsj(-7);
                    field2 = zf.th(field2,"\\","");

                    // The three post-image views zylbtx3, zylbtx4 and zylbtx5 receive keys -5, -6
                    // and -7 in that order. zylbtx1 receives the avatar stored under key -9.
                    ImageView im1 = st.tx(inflate,R.id.zylbtx3).st;
                    ImageView im2 = st.tx(inflate,R.id.zylbtx4).st;
                    ImageView im3 = st.tx(inflate,R.id.zylbtx5).st;
                    ImageView img1 = st.tx(inflate,R.id.zylbtx1).st;
                    Object usertx = sjlb1.lbcfsj(-9);
                    // Key -10 holds the post's vip value. String.valueOf turns Boolean.TRUE into
                    // "true" and a null into "null", so a null vip takes the else branch and the
                    // nickname text is coloured #ff000000.
                    String vip = String.valueOf(sjlb1.lbcfsj(-10));
                    if(zf.dy(vip,"true")){
                        st.wb(inflate,R.id.zylbwb1).zfys("#ffe86f47");
                    }else{
                        st.wb(inflate,R.id.zylbwb1).zfys("#ff000000");
                    }
                    // Glide shows yjzimg while loading and jzsb if the avatar load fails.
                    // Glide.with(lei) ties the request to this activity's lifecycle.
                    Glide.with(lei)
                            .load(usertx)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.jzsb)
                            .into(img1);
                    // The three post images share one placeholder and use tmkb as the error
                    // drawable, so a slot whose load fails shows tmkb instead of a stale image
                    // from a recycled row.
                    Glide.with(lei)
                            .load(field)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im1);
                    Glide.with(lei)
                            .load(field1)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im2);
                    Glide.with(lei)
                            .load(field2)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im3);
                    // Posts with an empty video_url show block xxbj7 and hide xxbj16. Posts with a
                    // video do the reverse and load the video thumbnail, stored under key -8 from
                    // video_img, into videotx1. Both branches set both views, so a recycled row
                    // never keeps the other post's visibility.
                    if(zf.dy(vp4,"")){
                        st.xxbj(inflate,R.id.xxbj16).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj7).kjd("visible");
                    }else{
                        Object vpimg = sjlb1.lbcfsj(-8);
                        ImageView imb = st.tx(inflate,R.id.videotx1).st;
                        Glide.with(lei)
                                .load(vpimg)
                                .placeholder(R.mipmap.yjzimg)
                                .error(R.mipmap.jzsb)
                                .into(imb);
                        st.xxbj(inflate,R.id.xxbj7).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj16).kjd("visible");
                    }
                    // Sets the height of xxbj7 from the first image value: 20dp when zf.dy(field,
                    // null) holds and 125dp otherwise. In a video row xxbj7 is gone anyway, so the
                    // height only shows in image rows.
                    if(zf.dy(field,null)){
                        st.xxbj(inflate,R.id.xxbj7).g("20dp");
                    }else{
                        st.xxbj(inflate,R.id.xxbj7).g("125dp");
                    }
                    // Tapping the row card opens tzxqjm with name1 set to the author id (key -1),
                    // name2 set to the post id (key -2) and a constant third value. The
                    // recommendation click handler below also puts the post id in name2.
                    st.kp(inflate,R.id.lbkp1).sj.dj(new View.OnClickListener(){

                            @Override
                            public void onClick(View p1)
                            {
                                gj.tz("tzxqjm",new String[]{"name1","name2","name3"},new Object[]{id,zwid,"value3"});
                            }
                        });
                    
                }
        });
            // The refresh layout for tab 1 lives inside view0, so it is looked up under that page
            // view and not the activity root.
            ck1sl = (SmartRefreshLayout)st.st(view0,R.id.ckv1);
            ClassicsFooter eFooter1 = new ClassicsFooter(this);
            // With the Scale spinner style the footer is scaled in as the list is pulled up.
            eFooter1.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 拉伸 模式
            // Both primary colours are black: the first argument is the footer's primary colour
            // and the second its accent colour.
            eFooter1.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
            ck1sl.setRefreshFooter(eFooter1);
            ClassicsHeader eHeader1 = new ClassicsHeader(this);
            ck1sl.setRefreshHeader(eHeader1);
            // With auto load-more on, reaching the end of the list fires the OnLoadMoreListener
            // below without a pull gesture. Each such event calls sljzgd1, which sends the next
            // page.
            ck1sl.setEnableAutoLoadMore(true);
            // Starts a refresh programmatically so the first page is fetched on entry, and the
            // header animation plays until ckhqlb1 calls finishRefresh.
            ck1sl.autoRefresh();
            ck1sl.setEnableAutoLoadMore(true);
            // Pull-to-refresh restarts tab 1 from page 1 through ckhqlb1, which sets apage1 back
            // to 1 itself.
            ck1sl.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout)
                    {
                        listi = 1;
                        ckhqlb1();
                    }
                });
            // Each load-more event adds one page through sljzgd1. If the request fails, apage1 is
            // rolled back and the footer is closed, so the next event retries the same page.
            ck1sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout)
                    {
                        sljzgd1();
                    }
                });
            // Row binder for tab 2. Its body is the same as tab 1's, because all three loaders
            // store the same 26 key and value pairs, so a change to how one tab's rows look has to
            // be made in all three binders.
            acklb2 = st.v7lb(view1,R.id.ckv7lb2).v7lbspq(zylb.class,R.layout.zylb, new v7lb.OnUserAdapterView()
            {

                @Override
                public void getView(v7lb.UserAdapter userAdapter, int p0, View p1)
                {
                    sj.lb sjlb1 = sj.lb(p1);
                    Object id = sjlb1.lbcfsj(-1);
                    Object zwid = sjlb1.lbcfsj(-2);
                    View inflate = sjlb1.lbxmst();
                    // video_url sits under -4 and video_img under -8 in every loader. Only -4
                    // decides the branch below, and -8 is read only when the row shows a video.
                    Object vp4 = sjlb1.lbcfsj(-4);
                    Object field = sjlb1.lbcfsj(-5);
                    field = zf.th(field,"\\","");
                    Object field1 = sjlb1.lbcfsj(-6);
                    field1 = zf.th(field1,"\\","");
                    Object field2 = sjlb1.lbcfsj(-7);
                    field2 = zf.th(field2,"\\","");

                    ImageView im1 = st.tx(inflate,R.id.zylbtx3).st;
                    ImageView im2 = st.tx(inflate,R.id.zylbtx4).st;
                    ImageView im3 = st.tx(inflate,R.id.zylbtx5).st;
                    ImageView img1 = st.tx(inflate,R.id.zylbtx1).st;
                    Object usertx = sjlb1.lbcfsj(-9);
                    // A vip value of the string "true" or the Boolean true both produce the
                    // highlighted colour #ffe86f47. Any other value, including "false", 1 or null,
                    // gives black.
                    String vip = String.valueOf(sjlb1.lbcfsj(-10));
                    if(zf.dy(vip,"true")){
                        st.wb(inflate,R.id.zylbwb1).zfys("#ffe86f47");
                    }else{
                        st.wb(inflate,R.id.zylbwb1).zfys("#ff000000");
                    }
                    Glide.with(lei)
                            .load(usertx)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.jzsb)
                            .into(img1);
                    Glide.with(lei)
                            .load(field)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im1);
                    Glide.with(lei)
                            .load(field1)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im2);
                    Glide.with(lei)
                            .load(field2)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im3);
                    // The visibility pair is set in both branches on purpose. With recycled rows,
                    // a branch that set only one view would leave the other view as the previous
                    // post left it.
                    if(zf.dy(vp4,"")){
                        st.xxbj(inflate,R.id.xxbj16).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj7).kjd("visible");
                    }else{
                        Object vpimg = sjlb1.lbcfsj(-8);
                        ImageView imb = st.tx(inflate,R.id.videotx1).st;
                        Glide.with(lei)
                                .load(vpimg)
                                .placeholder(R.mipmap.yjzimg)
                                .error(R.mipmap.jzsb)
                                .into(imb);
                        st.xxbj(inflate,R.id.xxbj7).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj16).kjd("visible");
                    }
                    // Row height follows the first image only. A post with images in slots two and
                    // three but nothing in the first would still get the 20dp height.
                    if(zf.dy(field,null)){
                        st.xxbj(inflate,R.id.xxbj7).g("20dp");
                    }else{
                        st.xxbj(inflate,R.id.xxbj7).g("125dp");
                    }
                    // The click listener is set anew on every bind, and it captures this row's id
                    // and zwid. A recycled row therefore opens the post it is now showing.
                    st.kp(inflate,R.id.lbkp1).sj.dj(new View.OnClickListener(){

                            @Override
                            public void onClick(View p1)
                            {
                                gj.tz("tzxqjm",new String[]{"name1","name2","name3"},new Object[]{id,zwid,"value3"});
                            }
                        });
                }
        });
            // Tab 2's refresh layout, looked up under view1. It is set up the same way as tab 1
            // and driven by ckhqlb2 and sljzgd2.
            ck2sl = (SmartRefreshLayout)st.st(view1,R.id.ckv2);
            ClassicsFooter eFooter2 = new ClassicsFooter(this);
            eFooter2.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 拉伸 模式
            eFooter2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
            ck2sl.setRefreshFooter(eFooter2);
            ClassicsHeader eHeader2 = new ClassicsHeader(this);
            ck2sl.setRefreshHeader(eHeader2);
            ck2sl.setEnableAutoLoadMore(true);
            // The first page of 最新 is requested on entry, like tab 1. All three tabs start their
            // own first-page request during onCreate, not when they become visible.
            ck2sl.autoRefresh();
            ck2sl.setEnableAutoLoadMore(true);
            // Sets the shared listi to 1, the same field the other two tabs' refresh listeners
            // set, then reloads tab 2 from page 1.
            ck2sl.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout)
                    {
                        listi = 1;
                        ckhqlb2();
                    }
                });
            // Paging for tab 2 uses only apage2, so scrolling one tab never changes the page
            // counters of the other two.
            ck2sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout)
                    {
                        sljzgd2();
                    }
                });
            // Row binder for tab 3. It is the same as tabs 1 and 2 and reads the same negative
            // keys, so the meaning of each key must stay the same across all six loader methods.
            acklb3 = st.v7lb(view2,R.id.ckv7lb3).v7lbspq(zylb.class,R.layout.zylb, new v7lb.OnUserAdapterView()
            {

                @Override
                public void getView(v7lb.UserAdapter userAdapter, int p0, View p1)
                {
                    sj.lb sjlb1 = sj.lb(p1);
                    Object id = sjlb1.lbcfsj(-1);
                    Object zwid = sjlb1.lbcfsj(-2);
                    View inflate = sjlb1.lbxmst();
                    Object vp4 = sjlb1.lbcfsj(-4);
                    Object field = sjlb1.lbcfsj(-5);
                    // The third image value (key -7) is zi3. It is set only when the split of
                    // img_url yields at least three pieces, otherwise the loaders store null for
                    // it.
                    field = zf.th(field,"\\","");
                    Object field1 = sjlb1.lbcfsj(-6);
                    field1 = zf.th(field1,"\\","");
                    Object field2 = sjlb1.lbcfsj(-7);
                    field2 = zf.th(field2,"\\","");

                    ImageView im1 = st.tx(inflate,R.id.zylbtx3).st;
                    ImageView im2 = st.tx(inflate,R.id.zylbtx4).st;
                    ImageView im3 = st.tx(inflate,R.id.zylbtx5).st;
                    ImageView img1 = st.tx(inflate,R.id.zylbtx1).st;
                    Object usertx = sjlb1.lbcfsj(-9);
                    // The vip colour choice depends only on key -10. Nothing here reads the
                    // hierarchy value, which the loaders bind straight to lvwb1 through j.
                    String vip = String.valueOf(sjlb1.lbcfsj(-10));
                    if(zf.dy(vip,"true")){
                        st.wb(inflate,R.id.zylbwb1).zfys("#ffe86f47");
                    }else{
                        st.wb(inflate,R.id.zylbwb1).zfys("#ff000000");
                    }
                    Glide.with(lei)
                            .load(usertx)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.jzsb)
                            .into(img1);
                    Glide.with(lei)
                            .load(field)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im1);
                    Glide.with(lei)
                            .load(field1)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im2);
                    Glide.with(lei)
                            .load(field2)
                            .placeholder(R.mipmap.yjzimg)
                            .error(R.mipmap.tmkb)
                            .into(im3);
                    // An empty video_url picks the image layout. Any other value, including a
                    // non-empty placeholder string from the server, picks the video layout and
                    // loads key -8 into videotx1.
                    if(zf.dy(vp4,"")){
                        st.xxbj(inflate,R.id.xxbj16).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj7).kjd("visible");
                    }else{
                        Object vpimg = sjlb1.lbcfsj(-8);
                        ImageView imb = st.tx(inflate,R.id.videotx1).st;
                        Glide.with(lei)
                                .load(vpimg)
                                .placeholder(R.mipmap.yjzimg)
                                .error(R.mipmap.jzsb)
                                .into(imb);
                        st.xxbj(inflate,R.id.xxbj7).kjd("gone");
                        st.xxbj(inflate,R.id.xxbj16).kjd("visible");
                    }
                    if(zf.dy(field,null)){
                        st.xxbj(inflate,R.id.xxbj7).g("20dp");
                    }else{
                        st.xxbj(inflate,R.id.xxbj7).g("125dp");
                    }
                    // Same navigation as the other tabs: tzxqjm gets the author id as name1 and
                    // the post id as name2.
                    st.kp(inflate,R.id.lbkp1).sj.dj(new View.OnClickListener(){

                            @Override
                            public void onClick(View p1)
                            {
                                gj.tz("tzxqjm",new String[]{"name1","name2","name3"},new Object[]{id,zwid,"value3"});
                            }
                        });
                }
        });
            // Tab 3's refresh layout, looked up under view2. It is the target of finishRefresh in
            // ckhqlb3 and finishLoadMore in sljzgd3.
            ck3sl = (SmartRefreshLayout)st.st(view2,R.id.ckv3);
            ClassicsFooter eFooter3 = new ClassicsFooter(this);
            eFooter3.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 拉伸 模式
            eFooter3.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
            ck3sl.setRefreshFooter(eFooter3);
            ClassicsHeader eHeader3 = new ClassicsHeader(this);
            ck3sl.setRefreshHeader(eHeader3);
            ck3sl.setEnableAutoLoadMore(true);
            // The 最早 tab also loads its first page on entry. Its requests sort by create_time
            // ascending, so page 1 holds the oldest posts.
            ck3sl.autoRefresh();
            ck3sl.setEnableAutoLoadMore(true);
            // Like the other refresh listeners, sets listi to 1 and then reloads this tab through
            // ckhqlb3.
            ck3sl.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout)
                    {
                        listi = 1;
                        ckhqlb3();
                    }
                });
            // Load-more for tab 3 goes to sljzgd3, which increments apage3 before building its
            // request.
            ck3sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout)
                    {
                        sljzgd3();
                    }
                });
            // Recommendation list at the top of the page. Its rows come from the
            // section_description text fetched in the section-info Thread below. Keys -1, -2 and
            // -3 carry the type, the target id and the tag colour of each entry.
            v7lb.UserAdapter bktjlb = st.v7lb(R.id.v7lb1).v7lbspq(tjlb.class,R.layout.tjlb, new v7lb.OnUserAdapterView()
            {
                @Override
                public void getView(v7lb.UserAdapter userAdapter, int p0, View p1)
                {
                    sj.lb sjlb1 = sj.lb(p1);
                    // tag is the type text (name1) parsed from the description segment, tag2 the
                    // target id (name2), and tjlb the tag background colour string (value3).
                    Object tag = sjlb1.lbcfsj(-1);
                    Object tag2 = sjlb1.lbcfsj(-2);
                    Object tjlb = sjlb1.lbcfsj(-3);
                    
                    // The whole row container tjlb_v handles the tap. The action is chosen by
                    // comparing tag with three fixed words.
                    xxbj lh = st.xxbj(p1,R.id.tjlb_v);
                    lh.sj.dj(new View.OnClickListener(){

                            @Override
                            public void onClick(View p1)
                            {
                                // 帖子 ("post") opens tzxqjm with the fixed text "abc" as name1 and
                                // the target id as name2. 链接 ("link") opens llqjz with the target
                                // id as name1. 用户 ("user") opens ckyhxx. Any other type text does
                                // nothing on tap.
                                if(zf.dy(tag,"帖子")){
                                    gj.tz("tzxqjm",new String[]{"name1","name2","name3"},new Object[]{"abc",tag2,"value3"});
                                }else if(zf.dy(tag,"链接")){
                                    gj.tz("llqjz",new String[]{"name1","name2","name3"},new Object[]{tag2,"value2","value3"});
                                }else if(zf.dy(tag,"用户")){
                                    // For user entries an empty qjbl.usertoken shows 请先登录 ("please
                                    // log in first") and opens nothing.
                                    if(zf.dy(qjbl.usertoken,"")){
                                        gj.ts("请先登录");
                                    }else{
                                        // When the target user id equals qjbl.userid, the third
                                        // value passed to ckyhxx is "imid" instead of "value3".
                                        // The same screen is opened in both cases, with a
                                        // different third argument.
                                        if(zf.dy(tag2,qjbl.userid)){
                                            gj.tz("ckyhxx",new String[]{"name1","name2","name3"},new Object[]{tag2,"1234","imid"});
                                        }else{
                                            gj.tz("ckyhxx",new String[]{"name1","name2","name3"},new Object[]{tag2,"1234","value3"});
                                        }
                                    }  
                                }
                            }
                        });
                    // kpbjys is called only when zf.cz(tjlb, "#") holds. For values where that
                    // check fails, this binder does not call kpbjys on kp1.
                    kp kp1 = st.kp(p1,R.id.kp1);
                    if(zf.cz(tjlb,"#")){
                        kp1.kpbjys(tjlb);
                    }
                    }
                });
            // Second list: one entry per forum_section user from the section info, with an id
            // under key -1, the nickname in wb1 and the avatar in tx1.
            v7lb glv7lb2 = st.v7lb(R.id.glv7lb2);
            v7lb.UserAdapter gltplb = glv7lb2.v7lbspq(bkgllb.class,R.layout.bkgllb);
            // A GridLayoutManager with one span and HORIZONTAL orientation lays the items out as a
            // single row that scrolls sideways.
            GridLayoutManager glm2 = new GridLayoutManager(this,1);
            glm2.setAutoMeasureEnabled(true);
            glm2.setOrientation(GridLayoutManager.HORIZONTAL);
            glv7lb2.st.setLayoutManager(glm2);
            // Section-info request. It fills the recommendation list, the header texts and icons,
            // and the forum_section row, then closes the WaitDialog. It runs once, from onCreate.
            gj.xc(new Thread(){
                    @Override
                    public void run()
                    {
                        // The device id from xt.sbxx().id() is passed to wl.hq with every request
                        // on this screen. The six post loaders fetch it the same way.
                        String devi = xt.sbxx().id();
                        // The endpoint is qjbl.mka with api/get_section_information appended, so
                        // qjbl.mka is expected to end with a slash. The parameters are sent as
                        // name=value strings.
                        String hqlj1 = qjbl.mka + "api/get_section_information";
                        String[] products={
                            "appid=" + qjbl.appid,
                            "sectionid=" + bkid
                        };
                        // The raw response goes straight into aes.Decrypt with qjbl.aejm. Only the
                        // decrypted text is parsed as JSON.
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            // Any exception from aes.Decrypt is passed to gj.sc and leaves
                            // decrypt1 null. The flow then drops to the failure branch, which
                            // closes the WaitDialog and posts the 连接失败 toast.
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        // Success path. Every value below is read from the data object of the
                        // decoded response. A key missing from data leads to whatever ps.hq gives
                        // for it, with no check here.
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            Object section_name = ps.hq(data,"section_name");
                            Object section_icon = ps.hq(data,"section_icon");
                            Object section_description = ps.hq(data,"section_description");
                            Object section_announcement = ps.hq(data,"section_announcement");
                            Object forum_section = ps.hq(data,"forum_section");
                            Object postnum = ps.hq(data,"postnum");
                            // sub_section is the only value from this response kept in a field.
                            // The others are locals captured by the Runnables below.
                            sub_section = ps.dxlb(data,"sub_section");

                            //按 && 分段解析板块描述，每段生成一个列表项
                            String[] split = zf.fg(section_description,"&&");
                            // Each &&-separated segment becomes one recommendation row. Newlines
                            // are removed from the segment first, so the fields can sit on
                            // separate lines in the section description.
                            for(String sdc : split){
                                sdc = zf.th(sdc,"\n","");
                                // Each value is taken by zf.qc between two labels: 类型 (type), 跳转ID
                                // (jump ID), 图标 (icon), 标识 (tag), 标题 (title) and 标识背景颜色 (tag
                                // background colour). The end label of one field is the start
                                // label of the next, so the labels must appear in this order in
                                // every segment. value3 is passed null as its end label.
                                String name1 = zf.qc(sdc,"类型：","跳转ID");
                                String name2 = zf.qc(sdc,"跳转ID：","图标");
                                String name3 = zf.qc(sdc,"图标：","标识");
                                String value1 = zf.qc(sdc,"标识：","标题");
                                String value2 = zf.qc(sdc,"标题：","标识背景");
                                String value3 = zf.qc(sdc,"标识背景颜色：",null);

                                // The icon text 默认 ("default") is replaced with the bundled path
                                // @tubiao/icon_on_post_up_s.png. Any other text is passed on as
                                // the icon unchanged.
                                if(zf.dy(name3,"默认")){
                                    name3 = "@tubiao/icon_on_post_up_s.png";
                                }

                                // Keys and values are paired by position: the icon goes to tx1,
                                // the tag text to wb1, the title to wb2, and the type, target id
                                // and colour go to keys -1, -2 and -3, where the row binder reads
                                // them.
                                bktjlb.j(new int[]{R.id.tx1,R.id.wb1,R.id.wb2,-1,-2,-3},new Object[]{name3,value1,value2,name1,name2,value3});
                                }
                            // The bktjlb.sx call is posted only after every segment has gone
                            // through j, so it comes after the whole list has been built.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        bktjlb.sx();
                                    }
                                });
                            
                            // section_name is written to both wb2 and wb9, and section_icon to
                            // both tx4 and tx14. wb9 is the title that the app bar listener shows
                            // once the bar has collapsed.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        st.wb(R.id.wb2).zf(section_name);
                                        st.wb(R.id.wb9).zf(section_name);
                                        st.wb(R.id.wb13).zf(section_announcement);
                                        // The label 帖子数量 means "post count". It is joined to
                                        // postnum with +, so a null postnum shows as "帖子数量:null".
                                        st.wb(R.id.wb11).zf("帖子数量:" + postnum);
                                        st.tx(R.id.tx4).tx(section_icon);
                                        st.tx(R.id.tx14).tx(section_icon);
                                    }
                                });

                            // Each forum_section entry adds one item to gltplb. The id goes
                            // through String.valueOf, so a numeric id is stored as text.
                            int count = ps.cd(forum_section);
                            for(int b = 0;b < count;b++){
                                JSONObject ur = ps.dx(forum_section,b);
                                String id = String.valueOf(ps.hq(ur,"id"));
                                Object klic = ps.hq(ur,"nickname");
                                Object field = ps.hq(ur,"usertx");
                                gltplb.j(new int[]{-1,R.id.wb1,R.id.tx1},new Object[]{id,klic,field});
                            }
                            // Refreshing gltplb and closing the WaitDialog share one Runnable. The
                            // dialog therefore closes only after the recommendation and header
                            // Runnables above have been posted.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        gltplb.sx();
                                        // The WaitDialog from onCreate is closed here, after
                                        // the forum_section row is in, or by the failure branch.
                                        WaitDialog.dismiss();
                                    }
                                });


                        }else{
                            // Failure path, taken when decryption threw. It closes the dialog and
                            // shows 连接失败，联系管理员 ("connection failed, contact the administrator").
                            // The header, the recommendation list and the forum_section row keep
                            // whatever the layout shows by default.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        WaitDialog.dismiss();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }
        /**
         * First-page load for tab 1 (热帖). It is called by the tab's refresh listener, and through
         * autoRefresh on entry. It sets apage1 to 1, posts acklb1.sc(), requests page 1 sorted by
         * sticky,score, then adds each post with acklb1.j and ends the refresh.
         */
        public void ckhqlb1(){
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // The page is reset inside the Thread, before the request is built, so the
                        // request below always sends page=1 however far the tab had scrolled.
                        apage1 = 1;

                        // acklb1.sc() is posted through gj.jmxc before the request is sent.
                        gj.jmxc(new Runnable(){

                                @Override
                                public void run()
                                {
                                    acklb1.sc();
                                }
                            });

                        // Request parameters shared by all six loaders: usertoken, sectionid from
                        // bkid, status=0, appid and limit=20. They differ only in the sort fields
                        // and in which page counter they read.
                        String devi = xt.sbxx().id();
                        String hqlj1 = qjbl.mka + "api/get_posts_list";
                        // 热帖 sorts by sticky then score. The other two tabs sort by create_time
                        // with sortOrder desc or asc.
                        String[] products={
                            "usertoken=" + qjbl.usertoken,
                            "sectionid=" + bkid,
                            "status=0",
                            "sort=sticky,score",
                            "appid=" + qjbl.appid,
                            "limit=20",
                            "page=" + apage1
                        };
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        // When decryption fails, nothing is added. The branch below ends the
                        // refresh and shows the connection error toast, and apage1 stays at 1.
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            JSONArray list = ps.dxlb(data,"list");

                            // An empty list ends the header animation straight away. The loop then
                            // adds nothing, and the posted Runnable still calls acklb1.sx().
                            int len = ps.cd(list);
                            if(len == 0){
                                ck1sl.finishRefresh();
                            }
                            // Every post in the page is turned into one row. create_time, score
                            // and paid_reading are read but not stored in the row.
                            for(int b = 0;b < len;++b){
                                JSONObject json = ps.dx(list,b);
                                String postid = String.valueOf(ps.hq(json,"postid"));
                                Object title = ps.hq(json,"title");
                                Object content = ps.hq(json,"content");
                                String userid = String.valueOf(ps.hq(json,"userid"));
                                Object create_time = ps.hq(json,"create_time");
                                String section_id = String.valueOf(ps.hq(json,"section_id"));
                                Object featured = ps.hq(json,"featured");
                                Object video_url = ps.hq(json,"video_url");
                                Object video_img = ps.hq(json,"video_img");
                                // img_url, view, thumbs and comment go through String.valueOf, so
                                // a missing value becomes the text "null". The count views then
                                // show "null", and img_url takes the image-splitting branch below.
                                String img_url = String.valueOf(ps.hq(json,"img_url"));
                                Object score = ps.hq(json,"score");
                                Object paid_reading = ps.hq(json,"paid_reading");
                                Object nickname = ps.hq(json,"nickname");
                                Object usertx = ps.hq(json,"usertx");
                                Object section_name = ps.hq(json,"section_name");
                                Object section_icon = ps.hq(json,"section_icon");
                                JSONArray badge = ps.dxlb(json,"badge");
                                Object vip = ps.hq(json,"vip");
                                Object update_time_ago = ps.hq(json,"update_time_ago");
                                String view = String.valueOf(ps.hq(json,"view"));
                                String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                String comment = String.valueOf(ps.hq(json,"comment"));
                                Object sticky2 = ps.hq(json,"sticky");
                                Object popular2 = ps.hq(json,"popular");
                                Object hierarchy = ps.hq(json,"hierarchy");

                                // Only one marker path is chosen, in fixed order: sticky first,
                                // then popular, then featured. A post whose sticky test fails but
                                // whose popular and featured tests both pass gets the second path.
                                // A post where none of the three passes keeps null.
                                String sticky = null;
                                if(zf.dy(sticky2,1)){
                                    sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                }else if(zf.dy(popular2,1)){
                                    sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                }else if(zf.dy(featured,1)){
                                    sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                }
                                String zi1 = null;
                                String zi2 = null;
                                String zi3 = null;
                                // The text inside the brackets is split on the quote-comma-quote
                                // separator, and at most three pieces are kept. Example: a split
                                // into 2 pieces sets zi1 and zi2 and leaves zi3 null, while 4 or
                                // more pieces keep only the first three. A split with no pieces
                                // falls into default, fails the length check and leaves all three
                                // null.
                                if(!zf.dy(img_url,"[]")){
                                    String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                    switch(ho.length){
                                        case 1:
                                            zi1 = ho[0];
                                            break;
                                        case 2:
                                            zi1 = ho[0];
                                            zi2 = ho[1];
                                            break;
                                        default:
                                            if(ho.length >= 3){
                                                zi1 = ho[0];
                                                zi2 = ho[1];
                                                zi3 = ho[2];
                                            }
                                            break;
                                    }
                                }

                                // Up to five badge icons are stored, taken from the icon field of
                                // badge entries 0 to 4. Example: 3 badges fill bkbdab1 to bkbdab3
                                // and leave 4 and 5 null, 7 badges keep the first five, and a
                                // count of 0 goes to default, fails h >= 5 and leaves all five
                                // null.
                                Object bkbdab1 = null;
                                Object bkbdab2 = null;
                                Object bkbdab3 = null;
                                Object bkbdab4 = null;
                                Object bkbdab5 = null;
                                if(!zf.dy(badge,"[]")){
                                    int h = ps.cd(badge);
                                    switch (h)
                                    {
                                        case 1:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            break;
                                        case 2:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            break;
                                        case 3:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            break;
                                        case 4:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                            break;
                                        default:
                                            if(h >= 5){
                                                bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                            }
                                            break;
                                    }
                                }
                                // The two arrays are paired by position, 26 entries each. Keys -9,
                                // -5, -6, -7, -8, -4 and -10 carry usertx, the three images,
                                // video_img, video_url and vip for the row binder, while -1, -2
                                // and -3 carry userid, postid and section_id. Adding a field means
                                // putting its key and its value at the same index in both arrays.
                                acklb1.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                        ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                        ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                    new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                            }
                            // acklb1.sx() and finishRefresh run in one Runnable posted after the
                            // loop, so the header animation ends in the same step that hands the
                            // page to the adapter.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        acklb1.sx();
                                        ck1sl.finishRefresh();
                                    }
                                });
                        }else{
                            // On failure the refresh header is closed so the list doesn't stay in
                            // the refreshing state, and the connection error toast is shown.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        ck1sl.finishRefresh();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }
        /**
         * Next-page load for tab 1, called by its load-more listener. Unlike ckhqlb1 it posts no
         * sc(), so new posts are added after the rows already there, and it closes the footer with
         * finishLoadMore.
         */
        public void sljzgd1(){
                    gj.xc(new Thread(){
                            @Override
                            public void run(){
                                // The counter is increased before the request, so the request
                                // sends the new value. Example: after a refresh apage1 is 1, so
                                // the first load-more asks for page 2.
                                apage1++;
                                String devi = xt.sbxx().id();
                                String hqlj1 = qjbl.mka + "api/get_posts_list";
                                String[] products={
                                    "usertoken=" + qjbl.usertoken,
                                    "sectionid=" + bkid,
                                    "status=0",
                                    "sort=sticky,score",
                                    "appid=" + qjbl.appid,
                                    "limit=20",
                                    "page=" + apage1
                                };
                                String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                                String decrypt1 = null;
                                try
                                {
                                    decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                                }
                                catch (Exception e)
                                {
                                    gj.sc(e);
                                }
                                // Decryption failure skips the parsing and goes to the rollback
                                // branch, which undoes the increment made at the top of this
                                // Thread.
                                if(!zf.dy(decrypt1,null)){
                                    zf.json ps = zf.json(decrypt1);

                                    Object data = ps.hq(ps.json,"data");
                                    JSONArray list = ps.dxlb(data,"list");

                                    int len = ps.cd(list);
                                    // An empty page closes the footer straight away. apage1 keeps
                                    // its increased value, so the next load-more asks for the page
                                    // after it.
                                    if(len == 0){
                                        ck1sl.finishLoadMore();
                                    }
                                    for(int b = 0;b < len;b++){
                                        JSONObject json = ps.dx(list,b);
                                        String postid = String.valueOf(ps.hq(json,"postid"));
                                        Object title = ps.hq(json,"title");
                                        Object content = ps.hq(json,"content");
                                        String userid = String.valueOf(ps.hq(json,"userid"));
                                        Object create_time = ps.hq(json,"create_time");
                                        String section_id = String.valueOf(ps.hq(json,"section_id"));
                                        Object featured = ps.hq(json,"featured");
                                        Object video_url = ps.hq(json,"video_url");
                                        Object video_img = ps.hq(json,"video_img");
                                        String img_url = String.valueOf(ps.hq(json,"img_url"));
                                        Object score = ps.hq(json,"score");
                                        Object paid_reading = ps.hq(json,"paid_reading");
                                        Object nickname = ps.hq(json,"nickname");
                                        Object usertx = ps.hq(json,"usertx");
                                        Object section_name = ps.hq(json,"section_name");
                                        Object section_icon = ps.hq(json,"section_icon");
                                        JSONArray badge = ps.dxlb(json,"badge");
                                        Object vip = ps.hq(json,"vip");
                                        Object update_time_ago = ps.hq(json,"update_time_ago");
                                        String view = String.valueOf(ps.hq(json,"view"));
                                        String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                        String comment = String.valueOf(ps.hq(json,"comment"));
                                        Object sticky2 = ps.hq(json,"sticky");
                                        Object popular2 = ps.hq(json,"popular");
                                        Object hierarchy = ps.hq(json,"hierarchy");

                                        String sticky = null;

                                        // Same sticky, popular, featured order as in ckhqlb1, so a
                                        // post gets the same marker whether it arrives on the
                                        // first page or a later one.
                                        if(zf.dy(sticky2,1)){
                                            sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                        }else if(zf.dy(popular2,1)){
                                            sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                        }else if(zf.dy(featured,1)){
                                            sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                        }

                                        String zi1 = null;
                                        String zi2 = null;
                                        String zi3 = null;
                                        // Same three-slot image rule as in ckhqlb1. Images after
                                        // the third are never shown in the row.
                                        if(!zf.dy(img_url,"[]")){
                                            String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                            switch(ho.length){
                                                case 1:
                                                    zi1 = ho[0];
                                                    break;
                                                case 2:
                                                    zi1 = ho[0];
                                                    zi2 = ho[1];
                                                    break;
                                                default:
                                                    if(ho.length >= 3){
                                                        zi1 = ho[0];
                                                        zi2 = ho[1];
                                                        zi3 = ho[2];
                                                    }
                                                    break;
                                            }
                                        }

                                        Object bkbdab1 = null;
                                        Object bkbdab2 = null;
                                        Object bkbdab3 = null;
                                        Object bkbdab4 = null;
                                        Object bkbdab5 = null;
                                        // Same five-slot badge rule as in ckhqlb1. Badges after
                                        // the fifth are dropped.
                                        if(!zf.dy(badge,"[]")){
                                            int h = ps.cd(badge);
                                            switch (h)
                                            {
                                                case 1:
                                                    bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                    break;
                                                case 2:
                                                    bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                    bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                    break;
                                                case 3:
                                                    bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                    bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                    bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                    break;
                                                case 4:
                                                    bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                    bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                    bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                    bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                    break;
                                                default:
                                                    if(h >= 5){
                                                        bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                        bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                        bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                        bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                        bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                                    }
                                                    break;
                                            }
                                        }
                                        // These key and value arrays must stay the same as in
                                        // ckhqlb1, because both methods add rows to acklb1 and the
                                        // row binder reads the same keys.
                                        acklb1.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                                ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                                ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                            new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                                    }
                                    // acklb1.sx() and finishLoadMore run together after every post
                                    // in the page has gone through acklb1.j.
                                    gj.jmxc(new Runnable(){
                                            @Override
                                            public void run()
                                            {
                                                acklb1.sx();
                                                ck1sl.finishLoadMore();
                                            }
                                        });
                                }else{
                                    gj.jmxc(new Runnable(){
                                            @Override
                                            public void run()
                                            {
                                                // The decrement makes the failed page the next one
                                                // requested. Example: apage1 went from 2 to 3 for
                                                // this attempt, failed, and is back to 2, so the
                                                // next load-more sends page 3 again.
                                                apage1--;
                                                ck1sl.finishLoadMore();
                                                gj.ts("连接失败，联系管理员");
                                            }
                                        });
                                }
                            }
                        });
        }
        /**
         * First-page load for tab 2 (最新). It works like ckhqlb1 but uses apage2, acklb2 and ck2sl,
         * and sorts by create_time descending, so page 1 holds the newest posts.
         */
        public void ckhqlb2(){
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // As in ckhqlb1, the reset happens before the request is built, so this
                        // method always sends page=1.
                        apage2 = 1;

                        gj.jmxc(new Runnable(){

                                @Override
                                public void run()
                                {
                                    acklb2.sc();
                                }
                            });

                        String devi = xt.sbxx().id();
                        String hqlj1 = qjbl.mka + "api/get_posts_list";
                        // sort=create_time with sortOrder=desc defines this tab. Changing it here
                        // without changing sljzgd2 in the same way would page through a different
                        // order than page 1.
                        String[] products={
                            "usertoken=" + qjbl.usertoken,
                            "sectionid=" + bkid,
                            "status=0",
                            "appid=" + qjbl.appid,
                            "sort=create_time",
                            "sortOrder=desc",
                            "limit=20",
                            "page=" + apage2
                        };
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        // Same success and failure handling as ckhqlb1. On failure, ck2sl's
                        // refresh is closed and the connection error toast is shown.
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            JSONArray list = ps.dxlb(data,"list");

                            int len = ps.cd(list);
                            // An empty first page ends the refresh straight away, and acklb2 gets
                            // no rows from this request.
                            if(len == 0){
                                ck2sl.finishRefresh();
                            }
                            for(int b = 0;b < len;++b){
                                JSONObject json = ps.dx(list,b);
                                String postid = String.valueOf(ps.hq(json,"postid"));
                                Object title = ps.hq(json,"title");
                                Object content = ps.hq(json,"content");
                                String userid = String.valueOf(ps.hq(json,"userid"));
                                Object create_time = ps.hq(json,"create_time");
                                String section_id = String.valueOf(ps.hq(json,"section_id"));
                                Object featured = ps.hq(json,"featured");
                                Object video_url = ps.hq(json,"video_url");
                                Object video_img = ps.hq(json,"video_img");
                                String img_url = String.valueOf(ps.hq(json,"img_url"));
                                Object score = ps.hq(json,"score");
                                Object paid_reading = ps.hq(json,"paid_reading");
                                Object nickname = ps.hq(json,"nickname");
                                Object usertx = ps.hq(json,"usertx");
                                Object section_name = ps.hq(json,"section_name");
                                Object section_icon = ps.hq(json,"section_icon");
                                JSONArray badge = ps.dxlb(json,"badge");
                                Object vip = ps.hq(json,"vip");
                                Object update_time_ago = ps.hq(json,"update_time_ago");
                                String view = String.valueOf(ps.hq(json,"view"));
                                String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                String comment = String.valueOf(ps.hq(json,"comment"));
                                Object sticky2 = ps.hq(json,"sticky");
                                Object popular2 = ps.hq(json,"popular");
                                Object hierarchy = ps.hq(json,"hierarchy");

                                String sticky = null;

                                // A post can match several flags. Only the first matching check,
                                // in the order sticky, popular, featured, sets the marker that
                                // goes under R.id.tjzdtx1.
                                if(zf.dy(sticky2,1)){
                                    sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                }else if(zf.dy(popular2,1)){
                                    sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                }else if(zf.dy(featured,1)){
                                    sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                }

                                String zi1 = null;
                                String zi2 = null;
                                String zi3 = null;
                                // The split pieces fill zi1 to zi3 in order, so the first image of
                                // a post always goes under key -5 and so into zylbtx3.
                                if(!zf.dy(img_url,"[]")){
                                    String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                    switch(ho.length){
                                        case 1:
                                            zi1 = ho[0];
                                            break;
                                        case 2:
                                            zi1 = ho[0];
                                            zi2 = ho[1];
                                            break;
                                        default:
                                            if(ho.length >= 3){
                                                zi1 = ho[0];
                                                zi2 = ho[1];
                                                zi3 = ho[2];
                                            }
                                            break;
                                    }
                                }

                                Object bkbdab1 = null;
                                Object bkbdab2 = null;
                                Object bkbdab3 = null;
                                Object bkbdab4 = null;
                                Object bkbdab5 = null;
                                // The badge count h decides how many of the five bkbdab slots are
                                // filled, and each filled slot goes to xzpic1 to xzpic5 in order.
                                if(!zf.dy(badge,"[]")){
                                    int h = ps.cd(badge);
                                    switch (h)
                                    {
                                        case 1:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            break;
                                        case 2:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            break;
                                        case 3:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            break;
                                        case 4:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                            break;
                                        default:
                                            if(h >= 5){
                                                bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                            }
                                            break;
                                    }
                                }
                                // The arrays are the same as in the tab-1 loaders. Only the target
                                // adapter changes, to acklb2.
                                acklb2.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                        ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                        ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                    new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                            }
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        acklb2.sx();
                                        ck2sl.finishRefresh();
                                    }
                                });
                        }else{
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        ck2sl.finishRefresh();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }
        /**
         * Next-page load for tab 2. It must send the same sort and sortOrder as ckhqlb2 so that
         * the pages continue one ordering.
         */
        public void sljzgd2(){
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // The increment comes first, so the first load-more after a refresh asks
                        // for page 2.
                        apage2++;
                        String devi = xt.sbxx().id();
                        String hqlj1 = qjbl.mka + "api/get_posts_list";
                        String[] products={
                            "usertoken=" + qjbl.usertoken,
                            "sectionid=" + bkid,
                            "status=0",
                            "appid=" + qjbl.appid,
                            "sort=create_time",
                            "sortOrder=desc",
                            "limit=20",
                            "page=" + apage2
                        };
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            JSONArray list = ps.dxlb(data,"list");

                            int len = ps.cd(list);
                            // An empty page closes the footer straight away. The increased apage2
                            // is kept, since nothing failed.
                            if(len == 0){
                                ck2sl.finishLoadMore();
                            }
                            for(int b = 0;b < len;b++){
                                JSONObject json = ps.dx(list,b);
                                String postid = String.valueOf(ps.hq(json,"postid"));
                                Object title = ps.hq(json,"title");
                                Object content = ps.hq(json,"content");
                                String userid = String.valueOf(ps.hq(json,"userid"));
                                Object create_time = ps.hq(json,"create_time");
                                String section_id = String.valueOf(ps.hq(json,"section_id"));
                                Object featured = ps.hq(json,"featured");
                                Object video_url = ps.hq(json,"video_url");
                                Object video_img = ps.hq(json,"video_img");
                                String img_url = String.valueOf(ps.hq(json,"img_url"));
                                Object score = ps.hq(json,"score");
                                Object paid_reading = ps.hq(json,"paid_reading");
                                Object nickname = ps.hq(json,"nickname");
                                Object usertx = ps.hq(json,"usertx");
                                Object section_name = ps.hq(json,"section_name");
                                Object section_icon = ps.hq(json,"section_icon");
                                JSONArray badge = ps.dxlb(json,"badge");
                                Object vip = ps.hq(json,"vip");
                                Object update_time_ago = ps.hq(json,"update_time_ago");
                                String view = String.valueOf(ps.hq(json,"view"));
                                String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                String comment = String.valueOf(ps.hq(json,"comment"));
                                Object sticky2 = ps.hq(json,"sticky");
                                Object popular2 = ps.hq(json,"popular");
                                Object hierarchy = ps.hq(json,"hierarchy");

                                String sticky = null;

                                if(zf.dy(sticky2,1)){
                                    sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                }else if(zf.dy(popular2,1)){
                                    sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                }else if(zf.dy(featured,1)){
                                    sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                }
                                String zi1 = null;
                                String zi2 = null;
                                String zi3 = null;
                                if(!zf.dy(img_url,"[]")){
                                    String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                    switch(ho.length){
                                        case 1:
                                            zi1 = ho[0];
                                            break;
                                        case 2:
                                            zi1 = ho[0];
                                            zi2 = ho[1];
                                            break;
                                        default:
                                            if(ho.length >= 3){
                                                zi1 = ho[0];
                                                zi2 = ho[1];
                                                zi3 = ho[2];
                                            }
                                            break;
                                    }
                                }

                                Object bkbdab1 = null;
                                Object bkbdab2 = null;
                                Object bkbdab3 = null;
                                Object bkbdab4 = null;
                                Object bkbdab5 = null;
                                if(!zf.dy(badge,"[]")){
                                    int h = ps.cd(badge);
                                    switch (h)
                                    {
                                        case 1:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            break;
                                        case 2:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            break;
                                        case 3:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            break;
                                        case 4:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                            break;
                                        default:
                                            if(h >= 5){
                                                bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                            }
                                            break;
                                    }
                                }
                                acklb2.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                        ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                        ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                    new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                            }
                            // The new rows and the closing of the footer are posted together,
                            // after the whole page has gone through acklb2.j.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        acklb2.sx();
                                        ck2sl.finishLoadMore();
                                    }
                                });
                        }else{
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        // Rolls apage2 back by one, so the next load-more repeats
                                        // the page that could not be decoded.
                                        apage2--;
                                        ck2sl.finishLoadMore();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }

        /**
         * First-page load for tab 3 (最早). It works like ckhqlb1 but uses apage3, acklb3 and ck3sl,
         * and sorts by create_time ascending, so page 1 holds the oldest posts.
         */
        public void ckhqlb3(){
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // Resetting here means a refresh always starts over from the oldest posts,
                        // whatever page load-more had reached.
                        apage3 = 1;

                        gj.jmxc(new Runnable(){

                                @Override
                                public void run()
                                {
                                    acklb3.sc();
                                }
                            });

                        String devi = xt.sbxx().id();
                        String hqlj1 = qjbl.mka + "api/get_posts_list";
                        // sortOrder=asc is the only difference from the tab-2 request. sljzgd3
                        // sends the same sort values, in a different parameter order.
                        String[] products={
                            "usertoken=" + qjbl.usertoken,
                            "sectionid=" + bkid,
                            "status=0",
                            "appid=" + qjbl.appid,
                            "sort=create_time",
                            "sortOrder=asc",
                            "limit=20",
                            "page=" + apage3
                        };
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            JSONArray list = ps.dxlb(data,"list");

                            int len = ps.cd(list);
                            // An empty first page ends the refresh straight away, and no rows are
                            // added to acklb3.
                            if(len == 0){
                                ck3sl.finishRefresh();
                            }
                            for(int b = 0;b < len;++b){
                                JSONObject json = ps.dx(list,b);
                                String postid = String.valueOf(ps.hq(json,"postid"));
                                Object title = ps.hq(json,"title");
                                Object content = ps.hq(json,"content");
                                String userid = String.valueOf(ps.hq(json,"userid"));
                                Object create_time = ps.hq(json,"create_time");
                                String section_id = String.valueOf(ps.hq(json,"section_id"));
                                Object featured = ps.hq(json,"featured");
                                Object video_url = ps.hq(json,"video_url");
                                Object video_img = ps.hq(json,"video_img");
                                String img_url = String.valueOf(ps.hq(json,"img_url"));
                                Object score = ps.hq(json,"score");
                                Object paid_reading = ps.hq(json,"paid_reading");
                                Object nickname = ps.hq(json,"nickname");
                                Object usertx = ps.hq(json,"usertx");
                                Object section_name = ps.hq(json,"section_name");
                                Object section_icon = ps.hq(json,"section_icon");
                                JSONArray badge = ps.dxlb(json,"badge");
                                Object vip = ps.hq(json,"vip");
                                Object update_time_ago = ps.hq(json,"update_time_ago");
                                String view = String.valueOf(ps.hq(json,"view"));
                                String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                String comment = String.valueOf(ps.hq(json,"comment"));
                                Object sticky2 = ps.hq(json,"sticky");
                                Object popular2 = ps.hq(json,"popular");
                                Object hierarchy = ps.hq(json,"hierarchy");

                                String sticky = null;

                                // The marker rule is the same as in the other five loaders, so the
                                // same post shows the same marker in every tab.
                                if(zf.dy(sticky2,1)){
                                    sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                }else if(zf.dy(popular2,1)){
                                    sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                }else if(zf.dy(featured,1)){
                                    sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                }
                                String zi1 = null;
                                String zi2 = null;
                                String zi3 = null;
                                // A post whose img_url text is exactly [] skips the split, and all
                                // three image slots stay null.
                                if(!zf.dy(img_url,"[]")){
                                    String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                    switch(ho.length){
                                        case 1:
                                            zi1 = ho[0];
                                            break;
                                        case 2:
                                            zi1 = ho[0];
                                            zi2 = ho[1];
                                            break;
                                        default:
                                            if(ho.length >= 3){
                                                zi1 = ho[0];
                                                zi2 = ho[1];
                                                zi3 = ho[2];
                                            }
                                            break;
                                    }
                                }

                                Object bkbdab1 = null;
                                Object bkbdab2 = null;
                                Object bkbdab3 = null;
                                Object bkbdab4 = null;
                                Object bkbdab5 = null;
                                // Badges are read only when badge does not match [], and then only
                                // the icon field of the first five entries is taken.
                                if(!zf.dy(badge,"[]")){
                                    int h = ps.cd(badge);
                                    switch (h)
                                    {
                                        case 1:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            break;
                                        case 2:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            break;
                                        case 3:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            break;
                                        case 4:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                            break;
                                        default:
                                            if(h >= 5){
                                                bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                            }
                                            break;
                                    }
                                }
                                // Same 26-entry pairing as in every other loader, now for acklb3.
                                acklb3.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                        ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                        ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                    new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                            }
                            // Posted after the loop, so acklb3.sx() runs once for the whole page
                            // and then the header animation is ended.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        acklb3.sx();
                                        ck3sl.finishRefresh();
                                    }
                                });
                        }else{
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        ck3sl.finishRefresh();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }
        /**
         * Next-page load for tab 3. It continues the ascending create_time order from ckhqlb3 one
         * page at a time, with 20 posts per page.
         */
        public void sljzgd3(){
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // The increment comes before the request. Example: apage3 is 1 after a
                        // refresh, so this sends page 2.
                        apage3++;
                        String devi = xt.sbxx().id();
                        String hqlj1 = qjbl.mka + "api/get_posts_list";
                        // Parameter order here differs from ckhqlb3 (limit comes before sort), but
                        // the same name and value pairs are sent.
                        String[] products={
                            "usertoken=" + qjbl.usertoken,
                            "sectionid=" + bkid,
                            "status=0",
                            "appid=" + qjbl.appid,
                            "limit=20",
                            "sort=create_time",
                            "sortOrder=asc",
                            "page=" + apage3
                        };
                        String hq1shu = wl.hq(hqlj1,products,"utf-8",devi,true);
                        String decrypt1 = null;
                        try
                        {
                            decrypt1 = aes.Decrypt(hq1shu,qjbl.aejm);
                        }
                        catch (Exception e)
                        {
                            gj.sc(e);
                        }
                        if(!zf.dy(decrypt1,null)){
                            zf.json ps = zf.json(decrypt1);

                            Object data = ps.hq(ps.json,"data");
                            JSONArray list = ps.dxlb(data,"list");

                            int len = ps.cd(list);
                            if(len == 0){
                                // An empty page closes the footer straight away. apage3 keeps the
                                // increased value.
                                ck3sl.finishLoadMore();
                            }
                            for(int b = 0;b < len;b++){
                                JSONObject json = ps.dx(list,b);
                                String postid = String.valueOf(ps.hq(json,"postid"));
                                Object title = ps.hq(json,"title");
                                Object content = ps.hq(json,"content");
                                String userid = String.valueOf(ps.hq(json,"userid"));
                                Object create_time = ps.hq(json,"create_time");
                                String section_id = String.valueOf(ps.hq(json,"section_id"));
                                Object featured = ps.hq(json,"featured");
                                Object video_url = ps.hq(json,"video_url");
                                Object video_img = ps.hq(json,"video_img");
                                String img_url = String.valueOf(ps.hq(json,"img_url"));
                                Object score = ps.hq(json,"score");
                                Object paid_reading = ps.hq(json,"paid_reading");
                                Object nickname = ps.hq(json,"nickname");
                                Object usertx = ps.hq(json,"usertx");
                                Object section_name = ps.hq(json,"section_name");
                                Object section_icon = ps.hq(json,"section_icon");
                                JSONArray badge = ps.dxlb(json,"badge");
                                Object vip = ps.hq(json,"vip");
                                Object update_time_ago = ps.hq(json,"update_time_ago");
                                String view = String.valueOf(ps.hq(json,"view"));
                                String thumbs = String.valueOf(ps.hq(json,"thumbs"));
                                String comment = String.valueOf(ps.hq(json,"comment"));
                                Object sticky2 = ps.hq(json,"sticky");
                                Object popular2 = ps.hq(json,"popular");
                                Object hierarchy = ps.hq(json,"hierarchy");

                                String sticky = null;

                                if(zf.dy(sticky2,1)){
                                    sticky = "@lv_dj/c8b98a8f21fc8734be1477f938f692af.png";
                                }else if(zf.dy(popular2,1)){
                                    sticky = "@lv_dj/7d2462aaf9536848cb35fde490145fed.png";
                                }else if(zf.dy(featured,1)){
                                    sticky = "@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png";
                                }
                                String zi1 = null;
                                String zi2 = null;
                                String zi3 = null;
                                if(!zf.dy(img_url,"[]")){
                                    String[] ho = zf.fg(zf.qc(img_url,"[\"","\"]"),"\",\"");
                                    switch(ho.length){
                                        case 1:
                                            zi1 = ho[0];
                                            break;
                                        case 2:
                                            zi1 = ho[0];
                                            zi2 = ho[1];
                                            break;
                                        default:
                                            if(ho.length >= 3){
                                                zi1 = ho[0];
                                                zi2 = ho[1];
                                                zi3 = ho[2];
                                            }
                                            break;
                                    }
                                }

                                Object bkbdab1 = null;
                                Object bkbdab2 = null;
                                Object bkbdab3 = null;
                                Object bkbdab4 = null;
                                Object bkbdab5 = null;
                                if(!zf.dy(badge,"[]")){
                                    int h = ps.cd(badge);
                                    switch (h)
                                    {
                                        case 1:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            break;
                                        case 2:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            break;
                                        case 3:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            break;
                                        case 4:
                                            bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                            bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                            bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                            bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                            break;
                                        default:
                                            if(h >= 5){
                                                bkbdab1 = ps.hq(ps.dx(badge,"0"),"icon");
                                                bkbdab2 = ps.hq(ps.dx(badge,"1"),"icon");
                                                bkbdab3 = ps.hq(ps.dx(badge,"2"),"icon");
                                                bkbdab4 = ps.hq(ps.dx(badge,"3"),"icon");
                                                bkbdab5 = ps.hq(ps.dx(badge,"4"),"icon");
                                            }
                                            break;
                                    }
                                }
                                acklb3.j(new int[]{-9,R.id.zylbwb1,R.id.zylbwb2
                                        ,R.id.zylbwb3,R.id.zylbwb7,R.id.bktx1,R.id.bkwb1
                                        ,R.id.dzwb4,R.id.plwb5,R.id.llwb6,-5,-6,-7,-2,-1,-3,R.id.xzpic1,R.id.xzpic2,R.id.xzpic3,R.id.xzpic4,R.id.xzpic5,-8,-4,R.id.tjzdtx1,R.id.lvwb1,-10},
                                    new Object[]{usertx,nickname,update_time_ago,content,title,section_icon,section_name,thumbs,comment,view,zi1,zi2,zi3,postid,userid,section_id,bkbdab1,bkbdab2,bkbdab3,bkbdab4,bkbdab5,video_img,video_url,sticky,hierarchy,vip});
                            }
                            // The new rows and the closing of the footer go out in one posted
                            // Runnable.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        acklb3.sx();
                                        ck3sl.finishLoadMore();
                                    }
                                });
                        }else{
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        // Undoes the increment made at the top of this Thread, so
                                        // the same page number is requested on the next attempt.
                                        apage3--;
                                        ck3sl.finishLoadMore();
                                        gj.ts("连接失败，联系管理员");
                                    }
                                });
                        }
                    }
                });
        }

    /**
     * Registered on the AppBarLayout yylbj1 in _$_viewAutomaticSettingEvent. Field initialisers
     * run when the activity object is built, so this listener already exists when bindViews
     * registers it during onCreate.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener(){
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
        {
            // verticalOffset is in pixels. It is 0 when the bar is fully
            // expanded and grows more negative as the bar collapses. Once the bar has collapsed
            // past 666 px, the header block xdbj1 is hidden and kp4 and the title wb9 appear.
            // INVISIBLE rather than GONE keeps each view's space, so the layout does not jump.
            // Example: at -700 the collapsed state shows, and at -600 the expanded state shows.
            // The limit is in pixels, not dp, so the switch point depends on screen density.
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
    };
    /**
     * Called from onCreate right after setContentView, so the id lookups in
     * _$_viewAutomaticSettingEvent run against the inflated layout. Passing null as the view makes
     * each lookup go through the activity.
     */
    private void bindViews(){
        this._$_viewAutomaticSettingEvent(this,null);
    }
    /**
     * Created when the activity object is built and attached to tx12 in
     * _$_viewAutomaticSettingEvent. Every tap goes to onTopButtonClick.
     */
    private View.OnClickListener topClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View p1)
        {
            onTopButtonClick(p1);
        }
    };

    /**
     * Runs for taps on tx12 and calls gj.gb().
     */
    private void onTopButtonClick(View p1){
        gj.gb(); 
    }

    /**
     * Looks up the views that need wiring: the tx12 click listener and the yylbj1 offset listener.
     * It ends by calling __layoutIsLoaded. xxbj7, xxbj9, gjlbj1 and hdct1 are looked up and cast
     * but not used further in this method.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view){
        ImageView tx12 = (ImageView)findViewById(activity,view,R.id.tx12);
        tx12.setOnClickListener(topClickListener);
        LinearLayout xxbj7 = (LinearLayout)findViewById(activity,view,R.id.xxbj7);
        LinearLayout xxbj9 = (LinearLayout)findViewById(activity,view,R.id.xxbj9);
        Toolbar gjlbj1 = (Toolbar)findViewById(activity,view,R.id.gjlbj1);
        AppBarLayout yylbj1 = (AppBarLayout)findViewById(activity,view,R.id.yylbj1);
        // From here on, each change in the app bar's vertical offset runs offsetListener, which
        // switches xdbj1, kp4 and wb9 between visible and invisible.
        yylbj1.addOnOffsetChangedListener(offsetListener);
        ViewPager hdct1 = (ViewPager)findViewById(activity,view,R.id.hdct1);
        this.__layoutIsLoaded(activity,view);
    }
    /**
     * Called as the last step of _$_viewAutomaticSettingEvent. Its body is empty, so after that
     * point control returns to onCreate with no further setup.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view){
    }

   
}
