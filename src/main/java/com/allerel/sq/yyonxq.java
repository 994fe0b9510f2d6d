/*
 * Shows one app's detail page and runs its download or purchase button. onCreate takes the app id
 * and version id from sj.hqtz and fetches details from one of two sources: qjbl.yysd with no
 * decryption when the version id is 9999, or api/get_apps_information decrypted with aes.Decrypt
 * otherwise. It fills the shared fields appname, version, download, is_apy and pay_money, hands
 * screenshot entries to azylb4 and writes the text views inside Runnables given to gj.jmxc.
 * onDownloadClick, yyzf, yyxzsx and onStart later read or reassign those same fields. The text of
 * wb4 also serves as the button's state: onDownloadClick and onStart test it against 安装 with
 * zf.dy.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class yyonxq extends iActivity {
    
    /**
     * App id from sj.hqtz("name1"); it goes out as apps_id in every api request and as app_id in
     * the URL of the 9999 branch.
     */
    public int yyid = 1;
    /**
     * Version id from sj.hqtz("name2"); 9999 selects the qjbl.yysd source in onCreate, and any
     * other value selects the api source, where it is sent as apps_version_id.
     */
    public int yybbh = 1;
    public int download_count = 0;
    /**
     * Download link; onDownloadClick opens the purchase dialog while zf.dy(download, "") holds,
     * and yyzf and yyxzsx reassign it from the server's data.download.
     */
    public String download = "";
    /**
     * appname and version together name the local file as appname_version.apk; both stay empty
     * until a fetch fills them.
     */
    public String appname = "";
    public String version = "";
    /**
     * Price shown in the purchase dialog text; only the api branch of onCreate assigns it.
     */
    public int pay_money = 0;
    /**
     * Payment type from the server's is_pay: 0 gives the 下载 label, 1 means coins (金币) and 2 means
     * points (积分), both in the wb4 labels and in the dialog wording.
     */
    public int is_apy = 0;
    public String coverImage = "";
    // The shared Download folder (/storage/emulated/0/Download/ on a device).
    public final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
    
    /**
     * Aliases of this for use inside anonymous classes, where a bare this would be the listener or
     * Runnable; Glide.with(lei) depends on it.
     */
    public final yyonxq lei = this;
    public final yyonxq 类 = this;
    public HttpRequest httpRequest;
    
    /**
     * Assigned only in onDownloadClick, from the st field of the wb4 wrapper.
     */
    public TextView wb1;
	
    /**
     * Both listener objects exist from construction and are bound to tx3 and wb4 in
     * _$_viewAutomaticSettingEvent.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackClick(view);
        }
    };
	
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onDownloadClick(view);
        }
    };
	

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.yyonxq);
        _$_viewAutomaticSettingEvent();//自动创建视图及绑定监听器，实际位置在本页代码最下面
		xt.pm().ztl("#00000000",1);
        // A value that is not a decimal integer makes parseInt throw NumberFormatException here,
        // so onCreate fails before any fetch starts.
        yyid = Integer.parseInt(sj.hqtz("name1"));
        yybbh = Integer.parseInt(sj.hqtz("name2"));
        // Every exit of both fetch branches below calls WaitDialog.dismiss, on the failure path as
        // well as on success.
        WaitDialog.show("加载中...");
        gj.sc(yybbh);
        v7lb v7lb1 = st.v7lb(R.id.v7lb1);


// Row binder for the screenshot strip. It reads back the values stored under keys -1 and -2 by the
// azylb4.j calls in the fetch code, so those keys must stay in step on both sides.
v7lb.UserAdapter azylb4 = v7lb1.v7lbspq(apptplb.class, R.layout.apptplb, new v7lb.OnUserAdapterView() {
    @Override
    public void getView(v7lb.UserAdapter adapter, int position, View view) {

        sj.lb lb1 = sj.lb(view);
        // -1 holds the single image reference given to Glide, and -2 holds the whole image list as
        // the server sent it; lbcfwz gives the row's position.
        final Object imglj = lb1.lbcfsj(-1);
        final Object itemData = lb1.lbcfsj(-2);
        final int itemIndex = lb1.lbcfwz();
        View xmst = lb1.lbxmst();
        ImageView st1 = st.tx(xmst, R.id.tx1).st;
        Glide.with(lei).load(imglj).into(st1);
        st.kp(xmst, R.id.kp1).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // A tap passes "123", the tapped position and the full list under name1 to name3,
                // the same key names that onCreate reads its own ids from.
                String[] keys = new String[]{"name1", "name2", "name3"};
                Object[] values = new Object[]{"123", itemIndex, itemData};
                gj.tz("cklbpic", keys, values);
                overridePendingTransition(0, 0);
            }
        });
    }
});

// A span count of 1 with HORIZONTAL orientation lays the screenshots out as a single row that
// scrolls sideways.
GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
layoutManager.setAutoMeasureEnabled(true);
layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
v7lb1.st.setLayoutManager(layoutManager);

        
        // 9999 is a sentinel version id. This branch reads no payment fields, so is_apy and
        // pay_money keep their default of 0.
        if(yybbh == 9999){
        gj.xc(new Thread(){
            @Override
            public void run ()
            {
                // Example: yyid 42 gives qjbl.yysd + "game/detail/ANDROID/4.1.5?app_id=42". The
                // response goes to zf.json directly, without the aes.Decrypt step of the api
                // branch.
                String url = qjbl.yysd+"game/detail/ANDROID/4.1.5?app_id="+yyid;
                String app_list_res1 = wl.hq(url,"utf-8");
                if(! zf.dy(app_list_res1,null)){
                    zf.json mummyJson = zf.json(app_list_res1);
                    Object data1 = mummyJson.hq(mummyJson.json, "gameinfo");
                    // 应用logo
                    Object applogo = mummyJson.hq(data1, "applogo");
                    // 应用大小
                    Object appsize =  mummyJson.hq(data1, "appsize");
                    // 应用版本
                    version = String.valueOf(mummyJson.hq(data1, "appversion"));
                    // 应用名称
                    appname = String.valueOf(mummyJson.hq(data1, "apptitle"));
                    // 应用图片列表
                    Object img = mummyJson.hq(data1, "imageresource");
                    //封面图片
                    coverImage = String.valueOf(mummyJson.hq(data1, "coverImage"));
                    // localurl is read as an object; the link itself is its url member, taken
                    // further down.
                    Object objectdownload = mummyJson.hq(data1, "localurl");
                    // 应用介绍
                    Object app_introduce = mummyJson.hq(data1, "appdesc");
                    Object app_explain = mummyJson.hq(data1, "appcrackdesc");
                    // 应用分类
                    Object app_leibie = mummyJson.hq(data1, "categoryname");
                    // 应用下载
                    download = String.valueOf(mummyJson.hq(objectdownload, "url"));
                    // After the four zf.th calls and the zf.fg split at commas, each piece goes to
                    // azylb4.j under -1, while the untouched img goes under -2, so every row
                    // carries both its own image and the whole list.
                    String img_text = zf.th(img, "[", "");
                    String img_text_2 = zf.th(img_text, "]", "");
                    String img_text_3 = zf.th(img_text_2, "\"", "");
    
                    String chuli = zf.th(img_text_3, "\\", "");
                    String[] splistimgs = zf.fg(chuli, ",");
                    for(String mm:splistimgs) {
                        int[] imglistobject = new int[]{-1, -2};
                        Object[] imglistobject2 = new Object[]{mm, img};
                        azylb4.j(imglistobject, imglistobject2);
                    }
                    
                    // wb10 gets kjd("visible") only here; its text is written later whether or not
                    // this test passed.
                    if(!zf.dy(app_explain,"")){
                        gj.jmxc(new Runnable() {
							@Override
							public void run()
							{
								st.wb(R.id.wb10).kjd("visible");				
							}
						});
   
                        
                    }
                    
                    // 去除 HTML 实体和换行标签
                    String img2 = zf.qc(app_introduce, "&", ";");
                    String img_text1 = zf.th(app_introduce, "&"+img2+";"," ");
                    String img_text2 = zf.th(img_text1, "<br />", "");
                    
                    String app_explain1 = zf.th(app_explain, "葫芦侠", "");
                    String app_explain2 = zf.th(app_explain1, "<br />", "");
                    
                    
                    // In this branch wb4 ends as 安装 or 免费下载 depending only on this wj.cz check; no
                    // purchase label is ever chosen.
                    if(wj.cz(downloadDir+appname+"_"+version+".apk")){
                    	gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								st.wb(R.id.wb4).zf("安装");
							}
						});
                    } else {
                    	gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								st.wb(R.id.wb4).zf("免费下载");
							}
						});
                    }
                    // applogo, appsize, app_leibie and the cleaned texts are locals never
                    // reassigned, so this Runnable can capture them; appname, version and
                    // coverImage are read from the fields.
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								
								ImageView st1 = st.tx(R.id.tx1).st;
								ImageView st2 = st.tx(R.id.tx2).st;
								// tx1 is loaded only when zf.cz(coverImage, "http") holds;
								// otherwise nothing here writes to it.
								if(zf.cz(coverImage,"http")){
									Glide.with(lei).load(coverImage).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(st1);
								}
								Glide.with(lei).load(applogo).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(st2);
								st.wb(R.id.wb1).zf(appname);
								st.wb(R.id.wb2).zf("应用大小："+String.valueOf(appsize)+"MB");
								st.wb(R.id.wb3).zf("应用版本："+version);
								st.wb(R.id.wb5).zf(app_leibie);
								st.wb(R.id.wb8).zf(img_text2);
                                st.wb(R.id.wb10).zf(app_explain2);
								
								// azylb4.sx is reached only after every azylb4.j call of this run
								// method has already been made.
								azylb4.sx();
							}
						});
                    WaitDialog.dismiss();
                } else {
                    gj.sc("第三方应用获取失败");
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								WaitDialog.dismiss();
								gj.ts("请检查网络是否正常");
							}
						});
                }
            }
        });
        } else {
          
        gj.xc(new Thread(){
            @Override
            public void run ()
            {
                // The request sends appid, usertoken, apps_id and apps_version_id as name=value
                // strings along with ssaid; yyxzsx, yyzf and the download counter send the same
                // four fields.
                String ssaid = xt.sbxx().id();
                String[] objects = new String[]{
                    "appid=" + qjbl.appid,
                    "usertoken=" + qjbl.usertoken,
                    "apps_id=" + yyid,
                    "apps_version_id=" + yybbh
                };
                String url = qjbl.mka + "api/get_apps_information";
                String result = wl.hq(url, objects, "utf-8", ssaid, true);
                String data1 = null;
                try
                {
                    // If Decrypt throws, the exception is only handed to gj.sc, and data1 keeps
                    // its null value for the zf.dy check below.
                    data1 = aes.Decrypt(result, qjbl.aejm);
                }
                catch (Exception e)
                {
                    gj.sc(e);
                }
                if (! zf.dy(data1, null)) {
                    zf.json mummyJson = zf.json(data1);
                    Object data = mummyJson.hq(mummyJson.json, "data");
                    // 应用名称
                    appname = String.valueOf(mummyJson.hq(data, "appname"));
                    // 应用logo
                    Object applogo = mummyJson.hq(data, "app_icon");
                    // 应用大小
                    Object appsize =  mummyJson.hq(data, "app_size");
                    Object app_explain = mummyJson.hq(data, "app_explain");
                    // 应用介绍
                    Object app_introduce = mummyJson.hq(data, "app_introduce");
                     // 应用截图
                    Object img = mummyJson.hq(data, "app_introduction_image");
                    // 应用支付方式
                    
                    pay_money = Integer.parseInt(String.valueOf(mummyJson.hq(data, "pay_money")));
                    is_apy = Integer.parseInt(String.valueOf(mummyJson.hq(data, "is_pay")));
                    version = String.valueOf(mummyJson.hq(data, "version"));
                    Object img_array = mummyJson.hq(data, "app_introduction_image_array");
                    download_count = Integer.parseInt(String.valueOf(mummyJson.hq(data, "download_count")));
                    download = String.valueOf(mummyJson.hq(data, "download"));
                    // img is cut at commas with zf.fg; each piece goes under -1 and img_array, the
                    // array form of the same field, under -2.
                    String[] splitImg = zf.fg(img, ",");
                    gj.sc(img_array);
                    for(String i:splitImg) {
                        int[] imglistobject = new int[]{-1, -2};
                        Object[] imglistobject2 = new Object[]{i, img_array};
                        azylb4.j(imglistobject, imglistobject2);
                    }
                    // is_apy picks the first label: 0 gives 下载; 1 gives 付费下载, or 已购买 when
                    // zf.dy(download, "") fails; 2 gives 积分下载 or 已购买 the same way. Any other value
                    // writes nothing, so wb4 keeps its layout text.
                    if (is_apy == 0) {
                            gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										st.wb(R.id.wb4).zf("下载");
									}
                            });
                    } else if (is_apy == 1) {
                        if (zf.dy(download,"")) {
                            gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										st.wb(R.id.wb4).zf("付费下载");
									}
                            });
                        } else {
                            gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										st.wb(R.id.wb4).zf("已购买");
									}
                            });
                        }
                    } else if (is_apy == 2) {
                            if (zf.dy(download,"")) {
                                gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										st.wb(R.id.wb4).zf("积分下载");
									}
                            });
                            } else {
                                gj.jmxc(new Runnable(){

									@Override
									public void run()
									{
										st.wb(R.id.wb4).zf("已购买");
									}
								});
                            }
                        }
                        
                    // This gj.jmxc call comes after the is_apy ones, so a matching local file ends
                    // with 安装 in place of the purchase label.
                    if(wj.cz(downloadDir+appname+"_"+version+".apk")){
                    	gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								st.wb(R.id.wb4).zf("安装");
							}
						});
                    }
                    
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								
								ImageView st1 = st.tx(R.id.tx1).st;
								ImageView st2 = st.tx(R.id.tx2).st;
								// tx1 shows zf.qc(img, 0, ",") taken from the screenshot string,
								// since this branch reads no separate cover field.
								String im2 = zf.qc(img, 0, ",");
								Glide.with(lei).load(im2).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(st1);
								Glide.with(lei).load(applogo).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(st2);
								st.wb(R.id.wb1).zf(appname);
								st.wb(R.id.wb2).zf("应用大小："+String.valueOf(appsize)+"MB");
								st.wb(R.id.wb3).zf("应用版本："+version);
								// For example, download_count 120 shows as 120下载.
								st.wb(R.id.wb5).zf(download_count+"下载");
							   st.wb(R.id.wb8).zf(app_introduce);
								azylb4.sx();
							}
						});
                    WaitDialog.dismiss();
                } else {
                    gj.jmxc(new Runnable()
							{
									@Override
									public void run()
									{
										WaitDialog.dismiss();
										gj.ts("请检查网络是否正常");
									}
							});
                }
            }
        });
        }
    }
    
    /**
     * Sends the same request as onCreate's api branch but reassigns only download, leaving wb4 and
     * the other fields as they are. When the zf.dy(data1, null) check holds, the only result is
     * the network tip.
     */
    public void yyxzsx() {
        gj.xc(new Thread(){
            @Override
            public void run ()
            {
                String ssaid = xt.sbxx().id();
                String[] objects = new String[]{
                    "appid=" + qjbl.appid,
                    "usertoken=" + qjbl.usertoken,
                    "apps_id=" + yyid,
                    "apps_version_id=" + yybbh
                };
                String url = qjbl.mka + "api/get_apps_information";
                String result = wl.hq(url, objects, "utf-8", ssaid, true);
                String data1 = null;
                try
                {
                    data1 = aes.Decrypt(result, qjbl.aejm);
                }
                catch (Exception e)
                {
                    gj.sc(e);
                }
                if(zf.dy(data1,null)){
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								gj.ts("请检查网络是否正常");
							}
						});
                } else {
					zf.json mummyJson = zf.json(data1);
					Object data = mummyJson.hq(mummyJson.json, "data");
					// 应用下载
					download = String.valueOf(mummyJson.hq(data, "download"));
                }
            }
        });
    }
    
    /**
     * Posts the purchase for yyid and yybbh to api/pay_for_apps. When msg passes zf.dy against
     * "success", it stores the returned download and writes 已购买 into wb4, so the next
     * onDownloadClick sees the new value in its zf.dy(download, "") test.
     */
    public void yyzf(){
        gj.xc(new Thread(){
            @Override
            public void run ()
            {
                WaitDialog.show("支付中...");
                String ssaid = xt.sbxx().id();
                String[] objects = new String[]{
                    "appid=" + qjbl.appid,
                    "usertoken=" + qjbl.usertoken,
                    "apps_id=" + yyid,
                    "apps_version_id=" + yybbh
                };
                String url = qjbl.mka + "api/pay_for_apps";
                String result = wl.hq(url, objects, "utf-8", ssaid, true);
                String data1 = null;
                try
                {
                    data1 = aes.Decrypt(result, qjbl.aejm);
                }
                catch (Exception e)
                {
                    gj.sc(e);
                }
                if(zf.dy(data1,null)){
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								WaitDialog.dismiss();
								gj.ts("请检查网络是否正常");
							}
						});
                } else {
                    zf.json mummyJson = zf.json(data1);
                    Object data = mummyJson.hq(mummyJson.json, "data");
                    Object msg = mummyJson.hq(mummyJson.json, "msg");
                    if(zf.dy(msg,"success")){
                        TipDialog.show("支付成功", WaitDialog.TYPE.SUCCESS);
                        // 应用下载
                         download = String.valueOf(mummyJson.hq(data, "download"));
                    gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								st.wb(R.id.wb4).zf("已购买");
							}
                        });
                    } else {
                        // a refusal (coins or points short) shows the server's reason in the waiting dialog's place
                        TipDialog.show(String.valueOf(msg), WaitDialog.TYPE.ERROR);
                    }
                    
                }
            }
        });
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
       boolean exists = wj.cz(downloadDir+apkFileName());
       // without the file the label the app's state gave stays; only an 安装 whose file is gone gives way
       if(exists){
								st.wb(R.id.wb4).zf("安装");
       } else if(zf.dy(st.wb(R.id.wb4).zf(),"安装")){
								st.wb(R.id.wb4).zf("下载中");
       }
    }
    
    
    private void onBackClick(View ui){
		gj.gb();
    }
    
    /**
     * File.getName keeps only the part after the last '/'. For example, appname "a/b" with version
     * "2.0" gives "b_2.0.apk", so the name cannot point into a subfolder of downloadDir.
     */
    private String apkFileName() {
        return new File(appname + "_" + version + ".apk").getName();
    }
    
    /**
     * While zf.dy(download, "") holds, it opens a purchase dialog whose confirm leads to yyzf.
     * Otherwise it posts add_download_count and then does one of three things: passes the local
     * apk path to wj.dk, starts an Aria download, or hands the link to the llqjz page.
     */
    private void onDownloadClick(View ui){
        if(zf.dy(download,"")){
            String style = "";
            if(is_apy == 1)
                style = "金币购买！";
            else if(is_apy == 2)
                style = "积分购买！";
            // Example: pay_money 50 with is_apy 1 gives 是否使用50金币购买！; with is_apy 0, style stays
            // empty and the text is only 是否使用50.
            String content = "是否使用"+pay_money+style;
            MessageDialog messageDialog =  new MessageDialog("购买应用", content, "确定", "取消")
    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
        @Override
        public boolean onClick(MessageDialog baseDialog, View v) {
            gj.sc("0");
            return false;
        }
    }).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
        @Override
        public boolean onClick(MessageDialog baseDialog, View v) {
            gj.sc("1");
            return false;
        }
    }).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
        // This listener starts yyzf, and the purchase outcome then shows through yyzf's own
        // dialogs and its write to wb4.
        @Override
        public boolean onClick(MessageDialog baseDialog, View v) {
            gj.sc("2");
            yyzf();
            return false;
        }
    });
    messageDialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
    messageDialog.show();
    
        } else {
            
            gj.xc(new Thread(){
                @Override
                public void run ()
                {
                    String ssaid = xt.sbxx().id();
                    String[] objects = new String[]{
                        "appid=" + qjbl.appid,
                        "usertoken=" + qjbl.usertoken,
                        "apps_id=" + yyid,
                        "apps_version_id=" + yybbh
                    };
                    // The result of add_download_count is not read by anything below.
                    String url = qjbl.mka + "api/add_download_count";
                    String result = wl.hq(url, objects, "utf-8", ssaid, true);
                }
            });
            
            int apkIndex = zf.dc(download, ".apk");
            int length = zf.cd(download);
            String filename = apkFileName();
            // 链接以 .apk 结尾时直接下载，否则交给浏览器页面
            if(apkIndex == length-4){
                
                    // The current wb4 text decides between handing the existing file to wj.dk and
                    // starting a new download, so onCreate and onStart must keep that text matched
                    // to the file.
                    String yybz = st.wb(R.id.wb4).zf();
                    wb1 = ((wb) st.wb(R.id.wb4)).st;
                    gj.sc(download);
                    if(zf.dy(yybz,"安装")){
                        wj.dk(downloadDir+filename);
                        
                    } else {
                        // Once the text is 下载中, onStart leaves it alone until wj.cz finds the
                        // file, and then switches it to 安装.
                        st.wb(R.id.wb4).zf("下载中");
                        String filepath = downloadDir+filename;
                        // The target is downloadDir plus apkFileName(), the same path that onStart
                        // and the 安装 branch check.
                        Aria.download(this)
                            .load(download)    //下载
                            .setFilePath(filepath, true)
                            .create();    //创建并启动下载
                        
                        // UaoanDownActivity opens after the download is created, and the callback
                        // registered on Uaoan_DownAdapter passes the url it receives to wj.dk, as
                        // the 安装 branch does with the local path.
                        Intent intent = new Intent(this, UaoanDownActivity.class);
                        startActivity(intent);
                        Uaoan_DownAdapter.setOnClickListener(new Uaoan_DownAdapter.OnClickListener() {
                            @Override
                            public void onClick(String url) {
                              wj.dk(url);
                            }
                        });
                    }
               
                         
            } else {
            
                            // A link that fails the .apk test goes to the llqjz page with the
                            // link, apkFileName() and the full path under downloadDir as name1 to
                            // name3.
                            String[] strings = new String[]{"name1", "name2", "name3"};
                            String[] objects = new String[]{download, filename, downloadDir+filename};
                            gj.tz("llqjz", strings, objects);
            } 
              
        }

    }
	
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * onCreate calls this right after setContentView. It binds wb4 to the download listener and
     * tx3 to the back listener, and calls __layoutIsLoaded only after both are set.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((TextView) findViewById(activity, view, R.id.wb4)).setOnClickListener(downloadClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx3)).setOnClickListener(backClickListener);
        __layoutIsLoaded(activity, view);
    }
	
}
