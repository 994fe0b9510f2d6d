/*
 * Drives a screen for writing a forum post and sending it as a multipart POST to qjbl.mka +
 * "api/post". The post's media lives in shared fields: local image paths in li and picli, network
 * image links in fbtulj, a local video in video, a network video in fbsplj, and an attachment link
 * in fjlj. Choosing images or a video resets some of the other media fields, as each handler
 * shows. Section and sub-section lists are fetched on a worker thread, passed through aes.Decrypt
 * with qjbl.aejm, and shown in the shared xxbj8 panel, which sets bkid and subsectionid.
 * onPublishClick picks the local-file or link path by whether fbsplj is null, and fbpd handles the
 * reply, using the wb2 button text to block a second post.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qualetor.aes.aes;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.sp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 发布帖子页面
 */
public class fbtzjm extends iActivity {

    /**
     * Holds paths of locally picked images, as returned by ImageItem.getPath. onPictureClick
     * appends to it without clearing it first, so repeated picks add up. onActivityResult empties
     * it when a local video is chosen.
     */
    public ArrayList li = new ArrayList<>();

    /**
     * Rebuilds the image grid from li and turns the post into an image post. Each path becomes one
     * row: key -1 holds the path and key -2 holds the whole list. These are the two keys getView
     * reads back, to load the thumbnail and to pass the list on when the row is tapped.
     */
    public void hqtu() {
        tplb.sc();
        for (Object o : li) {
            int[] keyIds = {-1, -2};
            Object[] value = {o, li};
            tplb.j(keyIds, value);
        }
        tplb.sx();
        // Nulling video and releasing the player mean no local video file goes out with these
        // images. Nulling fbtulj drops earlier network image links, so publish sends
        // network_picture as "".
        video = null;
        videoView.release();
        st.kp(R.id.kp3).kjd("gone");
        // ArrayList.toString gives bracketed text with ", " between items; for example, li holding
        // /a.jpg and /b.jpg gives "[/a.jpg, /b.jpg]". onPublishClick passes this text to zf.qc
        // with "[" and "]", then to zf.fg with ",", and runs each piece through zf.qctwkg before
        // making a File.
        picli = String.valueOf(li);
        fbtulj = null;

        //设置网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // 开启自动测量
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Three columns with auto measure. The same layout is applied again after network image
        // links are added in onConfirmLinkClick.
        tlb.st.setLayoutManager(gridLayoutManager);
    }

    /**
     * Handles the publish reply that the response listener stores in fbsj just before calling
     * this. When fbsj is null, the wb2 text goes back to "发布" so the button passes
     * onPublishClick's check again.
     */
    public void fbpd() {

        if (zf.dy(fbsj, null)) {
            st.wb(R.id.wb2).zf("发布");
            TipDialog.show("网络错误", WaitDialog.TYPE.ERROR);
            return;
        }

        // Only the msg field of the parsed JSON decides the outcome, and success needs the exact
        // text "发布成功". Any other msg is shown as a warning and the button text is reset, so the
        // user can try again.
        zf.json json = zf.json(fbsj);
        String msg = String.valueOf(json.hq(json.json, "msg"));
        if (zf.dy(msg, "发布成功")) {
            // The success steps go through gj.jmxc. Setting wb2 to "已发布" is what makes a later
            // onPublishClick refuse with its already-published message. kp1 is greyed and gj.gb()
            // follows.
            gj.jmxc(new Runnable() {
                @Override
                public void run() {
                    st.wb(R.id.wb2).zf("已发布");
                    TipDialog.show("发布成功", WaitDialog.TYPE.SUCCESS);
                    st.kp(R.id.kp1).kpbjys("#ff999999");
                    gj.gb();
                }
            });
        } else {
            TipDialog.show(msg, WaitDialog.TYPE.WARNING);
            st.wb(R.id.wb2).zf("发布");
        }
    }

    /**
     * tlb wraps the image grid R.id.v7lb1 and tplb is its adapter, both set in onCreate. Image
     * list changes call tplb.sc first and tplb.sx last, with tplb.j for each row in between.
     */
    public v7lb tlb = null;
    public v7lb.UserAdapter tplb = null;
    public sp spbf = null;
    public int tln = 0;
    public Object tip = null;
    /**
     * Reading mode code "0" to "3", equal to the menu item ids in onReadingTypeClick. Any value
     * other than "0" makes onPublishClick and onPreviewClick compute preview_word_count.
     */
    public String paid_reading = String.valueOf(0); //默认免费阅读
    /**
     * Download mode code "0" to "3", set from onFileDownloadClick's menu. That menu opens only
     * after fjlj is set.
     */
    public String file_download_method = String.valueOf(0); //默认免费下载
    /**
     * Stays "0" until a section row is tapped. onSectionCategoryClick refuses to load while it is
     * "0", because it sends this value as sectionid.
     */
    public String bkid = String.valueOf(0); //板块id
    /**
     * A section tap sets it to that section's first sub-section id, and a sub-section tap replaces
     * it.
     */
    public String subsectionid = String.valueOf(0); //专区id

    /**
     * Path of a locally chosen video file. When non-null, the local-file publish path attaches it
     * as the video part. The image and link handlers set it back to null.
     */
    public String video = null;
    /**
     * Attachment link, set only by the attachment branch of onConfirmLinkClick after non-empty
     * text passes the zf.ckt check with "http". It is sent as file.
     */
    public String fjlj = null;

    /**
     * Null until a reading mode is picked or bjk4 changes. Modes 0 and 1 force "0", while modes 2
     * and 3 keep what bjk4's watcher copied in.
     */
    public String reading_price = null;  //阅读价格
    /**
     * Stays null unless paid_reading is other than "0" when publish or the preview button runs.
     */
    public String preview_word_count = null; //阅读预览设置
    /**
     * Updated from bjk5 text on each change, and reset to "0" by download modes 0 and 1.
     */
    public String file_download_price = String.valueOf(0);  //默认下载积分

    /**
     * Cover file sent as video_img. It is assigned at publish time from vdimgsj, but in the local
     * branch only when video is non-null; otherwise it keeps its earlier value, which is null at
     * first.
     */
    public File videoimg = null;
    /**
     * Bracketed text of li written by hqtu. Null means no local image files are sent.
     */
    public String picli = null;
    /**
     * Reply text after aes.Decrypt, read by fbpd. When Decrypt throws, the field keeps the value
     * it already had.
     */
    public String fbsj = null;
    /**
     * Network image links from onConfirmLinkClick. onPublishClick turns null into "" before
     * sending it as network_picture.
     */
    public String fbtulj = null;
    /**
     * Network video link. Whether it is null is what chooses the branch in onPublishClick.
     * onActivityResult nulls it when a local video is chosen.
     */
    public String fbsplj = null;

    /**
     * The wb2 button's TextView, captured in onPublishClick so the upload progress listener can
     * change its text.
     */
    public TextView fbkj = null;
    public BottomSheetDialog lstc = null;

    /**
     * Binds listeners first, then sets up the image grid adapter and the player. videoView must be
     * assigned here, because onStop, onResume and onDestroy call it with no null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbtzjm);

        //绑定控件事件
        _$_viewAutomaticSettingEvent();

        //状态栏设置
        xt.pm().ztl(true);
        xt.pm().ztl("#00000000", 1);

        //======配置图片grid组件======
        tlb = st.v7lb(R.id.v7lb1);
        // Grid rows use tztplb with R.layout.tztplb. getView loads the key -1 path into tx1 with
        // Glide. A tap passes "123", the row position and the key -2 list to gj.tz with target
        // "cklbpic", under name1 to name3.
        tplb = tlb.v7lbspq(tztplb.class, R.layout.tztplb, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int loc, View view) {
                sj.lb viewData = sj.lb(view);
                View item = viewData.lbxmst();

                Object img = viewData.lbcfsj(-1); //图片地址
                Object imgli = viewData.lbcfsj(-2); //图片列表
                int djid = viewData.lbcfwz();

                tx tx1 = st.tx(item, R.id.tx1);
                ImageView s1 = tx1.st;
                // Glide.with takes lei, the activity, because inside this anonymous callback this
                // refers to the callback. yjzimg shows while loading and jzsb shows on failure.
                Glide.with(lei).load(img).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(s1);

                tx1.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转
                        String[] name = new String[] { "name1","name2","name3" };
                        Object[] value = new Object[] {"123", djid, imgli};
                        gj.tz("cklbpic", name, value);
                    }
                });

            }
        });

        videoView = (VideoView) st.st(R.id.dkvideoView);
        // Runs once at start with vdimgsj, the path that cover frames are later written to and
        // that publish reads as video_img.
        wj.fz("@tubiao/userbj1111.png", vdimgsj, true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataBen) {
        super.onActivityResult(requestCode, resultCode, dataBen);

        //提取所选文件路径
        if (!zf.dy(dataBen, null)) {

            // The Uri goes through String.valueOf and Uri.parse, then sj.hquri turns it into the
            // path used by both the retriever and the player.
            Uri uri = Uri.parse(String.valueOf(dataBen.getData()));
            try {
                //获取文件路径
                String fpath = sj.hquri(uri);

                //释放播放器
                videoView.release();

                //将文件地址赋值给视频地址
                video = fpath;
                // Nulling the network link makes onPublishClick take the local-file branch and
                // send this video as a File.
                fbsplj = null;
                // 加载封面
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(fpath);
                // getFrameAtTime with no argument returns a representative frame chosen by the
                // platform, used as the cover. If it returns null, compress throws inside the
                // inner try, the error is logged, and the player still starts.
                Bitmap bitmap = retriever.getFrameAtTime();
                // This must be the same file as vdimgsj, which the publish step sends as
                // video_img. Changing one path without the other sends a different cover or
                // none. The file is closed even when compress throws.
                try (FileOutputStream out = new FileOutputStream("/storage/emulated/0/Download/myimage/.Videoimg/FirstFrame.jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    gj.sc(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    gj.sc(0);
                }
                gj.sc("视频返回");

                // The player was released above, so the new URL gets a fresh start with its own
                // StandardVideoController.
                videoView.setUrl(video);
                StandardVideoController controller = new StandardVideoController(this);
                controller.addDefaultControlComponent("", false);
                videoView.setVideoController(controller);
                videoView.start();

                //视频显示
                st.kp(R.id.kp3).kjd(View.VISIBLE);

                //清空图片列表
                tplb.sc();
                // Choosing a video empties the grid, li, picli and fbtulj, so a post sent after
                // this carries the video and no images.
                tplb.sx();

                picli = null;
                li.clear();

                //清除网络图片
                fbtulj = null;

                // Hides the picker kp9 and the cover status text wb21. wb21's loading text is
                // reset for the next network video.
                st.kp(R.id.kp9).kjd("gone");
                st.wb(R.id.wb21).kjd("gone");
                st.wb(R.id.wb21).zf("获取视频封面中...");

            } catch (Throwable ecp) {
            }

        } else {
            // A null Intent means no file came back. The video area and picker are hidden only
            // when no local video is held, so an earlier pick stays on screen.
            gj.ts("未选择文件");
            //未选择视频时隐藏视频区域
            if (zf.dy(video, null)) {
                gj.sc(1234);
                st.kp(R.id.kp3).kjd("gone");
                st.kp(R.id.kp9).kjd("gone");
            }
        }

    }

    /**
     * Pausing here and resuming in onResume ties playback to the screen being visible. onDestroy
     * releases the player for good.
     */
    @Override
    public void onStop() {
        super.onStop();

        //进入后台时暂停播放
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复播放
        videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁播放器实例
        videoView.release();
    }

    /**
     * Closes at most one overlay per key release, checking xxbj8, then kp9, then kp4, and acting
     * on the first that is View.VISIBLE. Any key does this. Only KEYCODE_BACK reaches the
     * full-screen and close handling. Returns false in every case.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        //返回
        final int xxbj8 = st.xxbj(R.id.xxbj8).kjd();
        final int kp9 = st.kp(R.id.kp9).kjd();
        final int kp4 = st.kp(R.id.kp4).kjd();

        if (xxbj8 == View.VISIBLE) {
            st.xxbj(R.id.xxbj8).kjd("gone");
        } else if (kp9 == View.VISIBLE) {
            st.kp(R.id.kp9).kjd("gone");
        } else if (kp4 == View.VISIBLE) {
            st.kp(R.id.kp4).kjd("gone");
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //全屏播放时按下返回键，优先退出全屏:
                if (videoView.isFullScreen()) {
                    //退出全屏:
                    videoView.stopFullScreen();
                    xt.pm().hsp(false);
                } else {
                    gj.gb();
                }
            }
        }

        return false;
    }


    /**
     * The back icon tx1 reaches this through backClickListener. It calls gj.gb() at once, without
     * the panel checks that onKeyUp makes.
     */
    private void onBackClick(View view) {
        gj.gb();
    }


    /**
     * Both branches build the same request and differ only in the video part. It is a File from
     * video when fbsplj is null, and otherwise the link text. Each branch first needs the wb2 text
     * to equal "发布" and stops with a login message when the usertoken check against "" holds.
     */
    private void onPublishClick(View view) {

        // For any reading mode other than "0", the count comes from bjk2, the content editor,
        // despite the local name title. zf.cd of it is divided by 2 with integer division, so 11
        // gives 5, and the first piece of zf.fg on that number with "." is stored.
        if (!zf.dy( paid_reading, "0")) {
            String title = st.bjk(R.id.bjk2).zf();
            int ceil = zf.cd(title) / 2;
            preview_word_count = zf.fg(ceil, ".")[0];
        }

        if ( zf.dy(fbsplj, null)) {
            fbkj = st.wb(R.id.wb2).st;
            //普通发布模式：图片或视频
            String btnContent = st.wb(R.id.wb2).zf();
            if (zf.dy(btnContent, "发布")) {
                //判断是否登录
                if (zf.dy(qjbl.usertoken, "")) {
                    gj.ts("登录后才能发布帖子");
                    return;
                }

                // The wait dialog is shown before the request is built. The progress listener
                // later replaces its text with a percentage.
                WaitDialog.show("发布中");
                List<File> imgfile = new ArrayList<>();
                //标题
                String title = st.bjk(R.id.bjk1).zf();
                String content = st.bjk(R.id.bjk2).zf();

                //图片列表
                String imgli = zf.qc(picli, "[", "]");

                // With picli null no files are added and img[] gets an empty list. Otherwise every
                // piece of the bracketed text becomes one File.
                String[] imglis = zf.fg(imgli, ",");

                //增加图片内容至http请求参数
                if (!zf.dy(picli, null)) {
                    for (String img : imglis) {

                        String qctwkg = zf.qctwkg(img);

                        File file = new File(qctwkg);
                        imgfile.add(file);
                    }
                }

                //增加视频文件和视频封面至http请求参数中
                if (!zf.dy(video, null)) {
                    // videoFile and videoimg are set only when a local video exists. Otherwise
                    // they keep the values from any earlier publish in this activity, which are
                    // null at first.
                    videoFile = new File(video);

                    videoimg = new File(vdimgsj);
                }

                // Sends network_picture as "" rather than null when no links were added.
                if (zf.dy(fbtulj, null)) {
                    fbtulj = "";
                }

                // TIME_OUT_DURATION is a static field, so this value also applies to every
                // HttpRequest built after this one.
                HttpRequest.TIME_OUT_DURATION = 100000; //超时时间


                //发布请求服务器
                HttpRequest.build(this, qjbl.mka + "api/post")
                        .addHeaders("Charset", "UTF-8")
                        .addParameter("appid", qjbl.appid)
                        .addParameter("usertoken", qjbl.usertoken)
                        .addParameter("title", title)
                        .addParameter("content", content)
                        .addParameter("subsectionid", subsectionid)
                        //增加图片内容至http请求img参数中
                        .addParameter("img[]", imgfile)
                        //增加视频文件至http请求video参数中
                        .addParameter("video", videoFile)

                        .addParameter("file", fjlj)
                        .addParameter("paid_reading", paid_reading)
                        .addParameter("reading_price", reading_price)
                        .addParameter("preview_word_count", preview_word_count)
                        .addParameter("file_download_method", file_download_method)
                        .addParameter("file_download_price", file_download_price)
                        .addParameter("network_picture", fbtulj)
                        .addParameter("video_img", videoimg)

                        .setUploadProgressListener(new UploadProgressListener() {
                            @Override
                            public void onUpload(float uploadPercent, long byteLength,long allLength,boolean done) {
                            //上传进度回调
                            String jd = Float.toString(uploadPercent * 100);
                            // The percent is uploadPercent times 100, cut at the first dot. For
                            // example, 0.4567f gives "45.67" and then "45", which is shown as
                            // "发布中45%". Setting wb2 to "发布中" also makes a tap during upload fail
                            // the "发布" check.
                            jd = jd.substring(0,jd.indexOf('.'));
                            gj.sc(uploadPercent);
                            fbkj.setText("发布中");
                            WaitDialog.show("发布中"+jd+"%");
                        }
                        })
                        .setResponseListener(new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {

                                // The reply goes through aes.Decrypt with qjbl.aejm into fbsj. If
                                // that throws, the exception is logged and fbsj is left unchanged.
                                // fbpd runs in both cases and decides what the user sees.
                                try {
                                    //解密服务器返回内容
                                    fbsj = aes.Decrypt(response, qjbl.aejm);

                                } catch (Exception e) {
                                    gj.sc(e);
                                }

                                fbpd();

                            }
                        })
                        .doPost();

            } else {
                // Any wb2 text other than "发布" lands here, such as "已发布" after success or "发布中"
                // during upload, so a repeat tap cannot post again.
                gj.ts("已发布，请勿再次发布");
            }
        } else {
            // Network video branch, with the same checks and fields as the branch above. videoLink
            // carries fbsplj, so the video parameter holds the link string instead of a File.
            // videoimg is always set from vdimgsj here, and holds the frame saved by
            // onConfirmLinkClick's thread if that thread finished.
            fbkj = st.wb(R.id.wb2).st;
            //网络视频发布
            String btnContent = st.wb(R.id.wb2).zf();
            if (zf.dy(btnContent, "发布")) {
                //判断是否登录
                if (zf.dy(qjbl.usertoken, "")) {
                    gj.ts("登录后才能发布帖子");
                    return;
                }

                WaitDialog.show("发布中");
                List<File> imgfile = new ArrayList<>();
                //标题
                String title = st.bjk(R.id.bjk1).zf();
                String content = st.bjk(R.id.bjk2).zf();

                //图片列表
                String imgli = zf.qc(picli, "[", "]");

                String[] imglis = zf.fg(imgli, ",");

                //增加图片内容至http请求参数
                if (!zf.dy(picli, null)) {
                    for (String img : imglis) {

                        String qctwkg = zf.qctwkg(img);

                        File file = new File(qctwkg);
                        imgfile.add(file);
                    }
                }

                //增加网络视频文件至http请求video参数中
                videoLink = fbsplj;

                //增加视频封面至http请求videoimg参数中
                videoimg = new File(vdimgsj);


                if (zf.dy(fbtulj, null)) {
                    fbtulj = "";
                }

                HttpRequest.TIME_OUT_DURATION = 100000; //超时时间



                //发布请求服务器
                HttpRequest.build(this, qjbl.mka + "api/post")
                        .addHeaders("Charset", "UTF-8")
                        .addParameter("appid", qjbl.appid)
                        .addParameter("usertoken", qjbl.usertoken)
                        .addParameter("title", title)
                        .addParameter("content", content)
                        .addParameter("subsectionid", subsectionid)
                        //增加图片内容至http请求img参数中
                        .addParameter("img[]", imgfile)
                        //增加视频地址至http请求video参数中
                        .addParameter("video", videoLink)
                        .addParameter("file", fjlj)
                        .addParameter("paid_reading", paid_reading)
                        .addParameter("reading_price", reading_price)
                        .addParameter("preview_word_count", preview_word_count)
                        .addParameter("file_download_method", file_download_method)
                        .addParameter("file_download_price", file_download_price)
                        .addParameter("network_picture", fbtulj)
                        .addParameter("video_img", videoimg)

                        .setUploadProgressListener(new UploadProgressListener() {
                            @Override
                            public void onUpload(float uploadPercent, long byteLength,long allLength,boolean done) {
                                //上传进度回调
                                String jd = Float.toString(uploadPercent * 100);
                                jd = jd.substring(0,jd.indexOf('.'));
                                gj.sc(uploadPercent);
                                fbkj.setText("发布中");
                                WaitDialog.show("发布中"+jd+"%");
                            }
                        })
                        .setResponseListener(new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {

                                try {
                                    //解密服务器返回内容
                                    fbsj = aes.Decrypt(response, qjbl.aejm);

                                } catch (Exception e) {
                                    gj.sc(e);
                                }

                                fbpd();

                            }
                        })
                        .doPost();


            } else {
                gj.ts("已发布，请勿再次发布");
            }
        }
    }


    /**
     * Builds the section list in two columns. Each row stores its name under R.id.wb1, its icon
     * under R.id.tx1, the id of its first sub_section under -1, its post count under R.id.wb2 and
     * its own id under -2. Tapping a row sets subsectionid to that first sub-section id, bkid to
     * the section's id, and shows the name in wb13.
     */
    private void onSectionBlockClick(View view) {
        //显示选择
        WaitDialog.show("请稍等...");

        // xxbj8 is one panel shared with onSectionCategoryClick, and wb3 and wb4 hold its title. A
        // row tap, onCloseMenuClick or onKeyUp hides it.
        st.xxbj(R.id.xxbj8).kjd("visible");
        st.wb(R.id.wb3).zf("选择板块");
        st.wb(R.id.wb4).zf("板块分类");

        v7lb v7lbbkxz = st.v7lb(R.id.v7lb2);
        // A new adapter is made on v7lb2 each time this runs. Its rows are filled from the worker
        // thread below.
        v7lb.UserAdapter bklb = v7lbbkxz.v7lbspq(fbbklb.class, R.layout.fbbklb, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int loc, View view) {
                // This local variable sj hides the outer sj name inside the callback, so the outer
                // one is reached as fbtzjm.this.sj. The click listener then captures this row's
                // sj.
                sj.lb sj = fbtzjm.this.sj.lb(view);
                //绑定板块信息
                Object wb1 = sj.lbcfsj(R.id.wb1);

                //绑定点击事件
                View item = sj.lbxmst();
                // Only the row's kp1 view takes the tap. The name read under R.id.wb1 is captured
                // before the listener is made.
                st.kp(item, R.id.kp1).sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选定当前板块
                        subsectionid = String.valueOf(sj.lbcfsj(-1));
                        bkid = String.valueOf(sj.lbcfsj(-2));
                        st.wb(R.id.wb13).zf(wb1);
                        //隐藏控件
                        st.xxbj(R.id.xxbj8).kjd("gone");
                    }
                });

            }
        });

        //设置网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // 开启自动测量
        gridLayoutManager.setAutoMeasureEnabled(true);
        v7lbbkxz.st.setLayoutManager(gridLayoutManager);

        //板块列表获取
        gj.xc(new Thread() {
            @Override
            public void run() {
                // The device id from xt.sbxx().id() and the query pairs go to wl.hq with "utf-8"
                // and true. The call runs inside the Thread given to gj.xc, away from the listener
                // that started it.
                String sbid = xt.sbxx().id();
                String[] parms = {
                        "appid=" + qjbl.appid,
                        "usertonken=" + qjbl.usertoken,
                        "limit=50"
                };

                //获取结果
                String get_section_list = wl.hq(qjbl.mka + "api/get_section_list", parms,"utf-8", sbid,true);

                //解密
                String sectionList = null;
                try {
                    sectionList =  aes.Decrypt(get_section_list, qjbl.aejm);
                } catch (Exception e) {
                    gj.sc(e);
                }

                // A null result, from a failed fetch or a Decrypt that threw, dismisses the wait
                // dialog and shows a contact-admin message. No rows are added.
                if (zf.dy(sectionList, null)) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            gj.ts("连接失败，联系管理员");
                        }
                    });
                    return;
                }

                //获取板块列表
                zf.json s = zf.json(sectionList);

                // The expected reply has data.list as an array of sections, each with
                // section_name, section_icon, postnum, id and a sub_section array. The limit
                // parameter asks for at most 50.
                JSONArray list = s.dxlb(s.hq(s.json, "data"), "list");

                int length = s.cd(list);
                for (int i = 0; length > i; i++) {
                    JSONObject dx = s.dx(list,i);

                    //类型名
                    Object name = s.hq(dx, "section_name");
                    //图标
                    Object icon = s.hq(dx, "section_icon");

                    //帖子数
                    String postnum = String.valueOf(s.hq(dx, "postnum"));

                    //提取第一个专区id
                    Object subid = s.hq(s.dx(s.dxlb(dx, "sub_section"), 0), "id");

                    gj.sc(subid);


                    // Only sub_section[0].id is kept, so a section tap preselects its first
                    // sub-section. The text is built from postnum; for example, 12 gives
                    // "帖子数量：12".
                    int[] keyIds = {R.id.wb1, R.id.tx1, -1, R.id.wb2, -2};
                    Object[] value = {name, icon, subid, "帖子数量：" + postnum, s.hq(dx, "id")};

                    bklb.j(keyIds, value);

                }

                // Rows are added on the worker thread. bklb.sx and the dialog dismissal go through
                // gj.jmxc once the loop ends.
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        bklb.sx();
                        WaitDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Lists the sub-sections of the chosen section in the shared xxbj8 panel. A row tap changes
     * subsectionid and the wb15 label, but leaves bkid alone.
     */
    private void onSectionCategoryClick(View view) {
        //判断板块是否选择
            if (zf.dy(bkid, "0")) {
                gj.ts("先选择板块");
                return;
            }

        st.xxbj(R.id.xxbj8).kjd("visible");
        st.wb(R.id.wb3).zf("选择分类");
        st.wb(R.id.wb4).zf("专区分类");

        v7lb v7lbbkxz = st.v7lb(R.id.v7lb2);
        v7lb.UserAdapter bklb = v7lbbkxz.v7lbspq(fbbqlb.class, R.layout.fbbqlb, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int loc, View view) {
                sj.lb sj = fbtzjm.this.sj.lb(view);
                //绑定信息
                Object wb1 = sj.lbcfsj(R.id.wb2);

                //绑定点击事件
                View item = sj.lbxmst();
                // Taps go to the row's xxbj1. The label comes from key R.id.wb2 and the id from
                // key -1.
                st.xxbj(item, R.id.xxbj1).sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选定当前专区
                        subsectionid = String.valueOf(sj.lbcfsj(-1));
                        st.wb(R.id.wb15).zf(wb1);
                        //隐藏控件
                        st.xxbj(R.id.xxbj8).kjd("gone");
                    }
                });

            }
        });

        //分类列表获取
        gj.xc(new Thread() {
            @Override
            public void run() {
                String sbid = xt.sbxx().id();
                // This request carries only appid and sectionid, and no wait dialog is shown while
                // it runs.
                String[] parms = {
                        "appid=" + qjbl.appid,
                        "sectionid=" + bkid
                };

                //获取结果
                String get_section_information = wl.hq(qjbl.mka + "api/get_section_information", parms,"utf-8", sbid,true);

                //解密
                String sectionInformation = null;
                try {
                    sectionInformation =  aes.Decrypt(get_section_information, qjbl.aejm);
                } catch (Exception e) {
                    gj.sc(e);
                }

                gj.sc(sectionInformation);

                // On a null reply only a message is shown. The panel opened above stays visible
                // with no rows.
                if (zf.dy(sectionInformation, null)) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("连接失败，联系管理员");
                        }
                    });
                    return;
                }

                //获取专区列表
                zf.json s = zf.json(sectionInformation);

                // The expected reply has data.sub_section as an array whose items carry id and
                // section_name. id is turned into a String before it is stored.
                JSONArray list = s.dxlb(s.hq(s.json, "data"), "sub_section");

                int length = s.cd(list);
                for (int i = 0; length > i; i++) {
                    JSONObject dx = s.dx(list,i);

                    //专区id和名字
                    String id = String.valueOf(s.hq(dx, "id"));
                    Object name = s.hq(dx, "section_name");

                    int[] keyIds = {R.id.wb2, -1};
                    Object[] value = {name,id};

                    bklb.j(keyIds, value);

                }

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        bklb.sx();
                    }
                });
            }
        });

    }

    /**
     * Shows a four-item popup anchored at wb17, and the chosen item id becomes paid_reading
     * directly, so menu ids and codes must stay equal. Modes 0 and 1 hide bjk4 and xxbj15 and
     * reset reading_price to "0". Modes 2 and 3 show them and keep the typed price.
     */
    private void onReadingTypeClick(View view) {
        PopupMenu read_style = st.tccd(R.id.wb17, new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                int itemId = menuItem.getItemId();
                if (itemId == 0) {
                    paid_reading = "0";
                    reading_price = "0";
                    st.wb(R.id.wb17).zf("免费阅读");
                    st.bjk(R.id.bjk4).kjd("gone");
                    st.xxbj(R.id.xxbj15).kjd("gone");
                } else if (itemId == 1) {
                    paid_reading = "1";
                    reading_price = "0";
                    st.wb(R.id.wb17).zf("评论阅读");
                    st.bjk(R.id.bjk4).kjd("gone");
                    st.xxbj(R.id.xxbj15).kjd("gone");
                } else if (itemId == 2) {
                    gj.sc("选择3");
                    paid_reading = "2";
                    st.wb(R.id.wb17).zf("付费阅读");
                    st.bjk(R.id.bjk4).kjd("visible");
                    st.xxbj(R.id.xxbj15).kjd("visible");
                } else if (itemId == 3) {
                    gj.sc("选择3");
                    paid_reading = "3";
                    st.wb(R.id.wb17).zf("积分兑换");
                    st.bjk(R.id.bjk4).kjd("visible");
                    st.xxbj(R.id.xxbj15).kjd("visible");
                }

                return false;
            }
        });

        Menu posRead_style = read_style.getMenu();

        // Menu.add takes the group id, item id, order and title. The listener reads only the item
        // id.
        posRead_style.add(0,0,0,"免费阅读");
        posRead_style.add(1,1,1,"评论阅读");
        posRead_style.add(2,2,2,"付费阅读");
        posRead_style.add(3,3,3,"积分兑换");

        read_style.show();

    }

    /**
     * Copies the whole bjk4 text on each change, so typing 1 and then 5 leaves "15", and an
     * emptied box leaves "".
     */
    private void onReadingPriceTextChanged(CharSequence s, int start, int before, int count) {

        reading_price = String.valueOf(s);

    }

    /**
     * The before and after hooks have empty bodies; only the on-change step changes state.
     */
    private void afterReadingPriceTextChanged(Editable s) {
    }

    private void beforeReadingPriceTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * A download mode is offered only once fjlj is set, because the method and price describe that
     * attachment. Otherwise the popup works like onReadingTypeClick, using wb20, bjk5 and xxbj16.
     */
    private void onFileDownloadClick(View view) {

        //未选择附件时，不进行下载方式选择
        if (zf.dy(fjlj, null)) {
            gj.ts("附件为空，不能设置");
        } else {
            PopupMenu file_download = st.tccd(R.id.wb20, new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    int itemId = menuItem.getItemId();

                    if (itemId == 0) {
                        file_download_method = "0";
                        file_download_price = "0";
                        st.wb(R.id.wb20).zf("免费下载");
                        st.bjk(R.id.bjk5).kjd("gone");
                        st.xxbj(R.id.xxbj16).kjd("gone");
                    } else if (itemId == 1) {
                        file_download_method = "1";
                        file_download_price = "0";
                        st.wb(R.id.wb20).zf("评论下载");
                        st.bjk(R.id.bjk5).kjd("gone");
                        st.xxbj(R.id.xxbj16).kjd("gone");
                    } else if (itemId == 2) {
                        gj.sc("选择3");
                        file_download_method = "2";
                        st.wb(R.id.wb20).zf("付费下载");
                        st.bjk(R.id.bjk5).kjd("visible");
                        st.xxbj(R.id.xxbj16).kjd("visible");
                    } else if (itemId == 3) {
                        gj.sc("选择3");
                        file_download_method = "3";
                        st.wb(R.id.wb20).zf("积分兑换");
                        st.bjk(R.id.bjk5).kjd("visible");
                        st.xxbj(R.id.xxbj16).kjd("visible");
                    }

                    return false;
                }
            });

            Menu file_Download = file_download.getMenu();

            file_Download.add(0, 0, 0, "免费下载");
            file_Download.add(1, 1, 1, "评论下载");
            file_Download.add(2, 2, 2, "付费下载");
            file_Download.add(3, 3, 3, "积分兑换");

            file_download.show();
        }

    }

    /**
     * The same copy-on-change as the reading price, written into file_download_price. Modes 0 and
     * 1 later overwrite it with "0".
     */
    private void onDownloadPriceTextChanged(CharSequence s, int start, int before, int count) {
        file_download_price = String.valueOf(s);
    }

    private void afterDownloadPriceTextChanged(Editable s) {
    }

    private void beforeDownloadPriceTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Opens the shared picker kp9 in image mode. onPictureClick and onConfirmLinkClick later
     * compare the wb10 text "上传图片" and the wb5 text "插入网络图片链接" exactly, so these labels act as
     * mode flags.
     */
    private void onImageClick(View view) {
        //选择发布图片

        st.kp(R.id.kp9).kjd("visible");
        st.wb(R.id.wb9).zf("选择发布图片的方式");
        st.wb(R.id.wb10).zf("上传图片");

        st.wb(R.id.wb5).zf("插入网络图片链接");
        st.bjk(R.id.bjk3).tszf("输入网络图片地址链接，可以多个输入");
        st.kp(R.id.kp4).kjd("gone");
    }

    /**
     * Opens the same panel in video mode. "上传视频" makes onPictureClick start the video chooser, and
     * "插入网络视频链接" selects the video branch of onConfirmLinkClick.
     */
    private void onVideoClick(View view) {
        st.kp(R.id.kp9).kjd("visible");
        st.wb(R.id.wb9).zf("选择发布视频的方式");
        st.wb(R.id.wb10).zf("上传视频");

        st.wb(R.id.wb5).zf("插入网络视频链接");
        st.bjk(R.id.bjk3).tszf("输入网络视频地址链接，只能输入一个");
        st.kp(R.id.kp4).kjd("gone");
    }

    /**
     * Opens the attachment link input. It hides the picker menu, shows kp4, focuses bjk3 and asks
     * for the keyboard; showSoftInput needs the focused view. It also releases the player and
     * hides the video area.
     */
    private void onAttachClick(View view) {
        //附件链接选择
            st.wb(R.id.wb5).zf("插入附件链接");
            // The wb5 text set here selects the attachment branch when the link is confirmed.
            st.bjk(R.id.bjk3).tszf("输入附件链接地址，只能输入一个");
            st.kp(R.id.kp9).kjd("gone");
            st.kp(R.id.kp4).kjd("visible");

            //打开输入框
            View bjk3 = st.st(R.id.bjk3);
            bjk3.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(bjk3, InputMethodManager.SHOW_IMPLICIT);
            videoView.release();

            //隐藏视频区域
            st.kp(R.id.kp3).kjd("gone");
    }

    /**
     * Runs the same preview count rule as onPublishClick from the an1 button. With paid_reading
     * "0" it leaves preview_word_count as it is.
     */
    private void onPreviewClick(View view) {
        if (!zf.dy( paid_reading, "0")) {
            String title = st.bjk(R.id.bjk2).zf();
            int ceil = zf.cd(title) / 2;
            preview_word_count = zf.fg(ceil, ".")[0];
        }
    }

    /**
     * Puts the text from xt.jqbhq() into bjk3 and moves the caret to its length; for example, a
     * 20-character text puts the caret at 20.
     */
    private void onPasteClick(View view) {
        String jqbhq = xt.jqbhq();
        bjk bjk3 = st.bjk(R.id.bjk3);
        bjk3.zf(jqbhq);

        int position = bjk3.st.getText().toString().length();
        bjk3.st.setSelection(position);
    }

    //确定点击
    private void onConfirmLinkClick(View view) {
        // The link kind is read back from the wb5 label set by onImageClick, onVideoClick or
        // onAttachClick. A label that matches none of the three strings does nothing.
        String btntype = st.wb(R.id.wb5).zf();

        if (zf.dy(btntype, "插入网络视频链接")) {
            fbsplj = st.bjk(R.id.bjk3).zf(); //链接

            // Empty text, or text that fails the zf.ckt check with "http", stops here with a
            // message and leaves the panel open.
            if (zf.dy(fbsplj, "")) {
                gj.ts("视频地址不能为空");
                return;
            }

            //判断链接正确性
            if (!zf.ckt(fbsplj, "http")) {
                gj.ts("请输入正确的链接");
                return;
            }
            // With video null and fbsplj set, onPublishClick takes the network video branch. The
            // grid is emptied and picli nulled, so no local image files are sent.
            video = null;
            //显示视频区域
            st.kp(R.id.kp3).kjd(View.VISIBLE);

            //清空图片列表
            tplb.sc();
            tplb.sx();
            picli = null;
            //释放播放器
            videoView.release();

            //显示
            wb textHolder = st.wb(R.id.wb21);
            textHolder.kjd("VISIBLE");
            // spfmja is captured for the thread below, which reads the cover from the network
            // link. The player starts right after the thread is handed off and does not wait for
            // it. wb21 keeps its loading text until the thread sets the success text.
            TextView spfmja = textHolder.st;
            //获取视频封面
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // The headers form of setDataSource reads a network link. A link that can't
                    // be read throws there, so the retriever is inside the try.
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(fbsplj, new HashMap<String, String>());
                        Bitmap bitmap = retriever.getFrameAtTime();
                        // The frame goes to the same path as vdimgsj, which the network video
                        // branch of publish always sends as video_img.
                        try (FileOutputStream out = new FileOutputStream("/storage/emulated/0/Download/myimage/.Videoimg/FirstFrame.jpg")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        gj.sc(1);
                        //在主线程更新提示
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                spfmja.setText("获取封面成功");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        gj.sc(0);
                    }
                }
            });

            videoView.setUrl(fbsplj);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent("", false);
            videoView.setVideoController(controller);
            videoView.start();

            xt.ycxnjp();
            st.bjk(R.id.bjk3).zf("");
            st.kp(R.id.kp4).kjd("gone");

        } else if (zf.dy(btntype, "插入网络图片链接")) {
            //插入图片
            fbtulj = st.bjk(R.id.bjk3).zf(); //链接

            if (zf.dy(fbtulj, "")) {
                gj.ts("链接不能为空");
                return;
            }

            if (!zf.ckt(fbtulj, "http")) {
                // 错误提示
                gj.ts("请输入正确的链接");
                return;
            }

            // Only when zf.cz finds no comma do the links go through zf.th with "http" and
            // ",http", and then zf.qc with "," and true. Input that already contains commas skips
            // this step.
            if (!zf.cz(fbtulj, ",")) {
                //将多个连接进行拆分
                String separated = zf.th(fbtulj, "http", ",http");
                fbtulj = zf.qc(separated, ",", true);
            }

            //清除换行
            fbtulj = zf.th(fbtulj, "\n", "");
            //将图片拼接为指定格式
            String imgli = "[" + fbtulj + "]";

            // imgli wraps the links in brackets, and every row stores that same text under key -2,
            // so a tapped row passes the whole link list on.
            String[] imglis = zf.fg(fbtulj, ",");

            gj.sc(fbtulj);

            //图片显示视图构建
            tplb.sc();
            // Each piece goes through zf.qctwkg before it is stored under key -1 as that row's
            // image.
            for (String img : imglis) {

                String qctwkg = zf.qctwkg(img);

                int[] keyIds = {-1,-2};
                String[] value = {qctwkg, imgli};

                tplb.j(keyIds, value);
            }

            tplb.sx();
            //关闭视频显示
            video = null;
            videoView.release();

            st.kp(R.id.kp3).kjd("gone");
            st.bjk(R.id.bjk3).zf("");
            st.wb(R.id.wb21).zf("获取视频封面中...");
            st.wb(R.id.wb21).kjd("gone");
            // With picli null, publish sends no local image files, only these links as
            // network_picture.
            picli = null;

            //设置网格布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            // 开启自动测量
            gridLayoutManager.setAutoMeasureEnabled(true);
            tlb.st.setLayoutManager(gridLayoutManager);


            //关闭输入框
            st.kp(R.id.kp4).kjd("gone");
            xt.ycxnjp();

        } else if (zf.dy(btntype, "插入附件链接")) {

            String link = st.bjk(R.id.bjk3).zf(); //链接

            if (zf.dy(link, "")) {
                gj.ts("附件地址不能为空");
                return;
            }

            // An attachment keeps a single link in fjlj and shows kp11. From then on,
            // onFileDownloadClick can set a download mode.
            if (zf.ckt(link, "http")) {
                fjlj = link;
                st.bjk(R.id.bjk3).zf("");
                xt.ycxnjp();
                st.kp(R.id.kp11).kjd("visible");
                st.kp(R.id.kp4).kjd("gone");
            } else {
                gj.ts("请输入正确的链接");
                return;
            }
        }
    }


    //清除输入的网络链接
    private void onClearLinkClick(View view) {
        // Clears only the input text and the kp4 panel. Links already confirmed in fbsplj, fbtulj
        // or fjlj stay and are still sent.
        st.bjk(R.id.bjk3).zf("");
        st.kp(R.id.kp4).kjd("gone");
    }

    /**
     * The wb10 label set by onImageClick or onVideoClick decides between the multi-image picker
     * and the system video chooser.
     */
    private void onPictureClick(View view) {
        String sc = st.wb(R.id.wb10).zf();

        if (zf.dy(sc, "上传图片")) {
            // Allows up to 9 items in 4 columns, limited to images by MimeType.ofImage. Durations
            // are in milliseconds: 20 * 60 * 1000 is 1,200,000, or 20 minutes, and 100 * 60 is
            // 6,000, or 6 seconds.
            ImagePicker.withMulti(new RedBookPresenter()) //指定presenter
                    .setMaxCount(9)    //指定数量
                    .setColumnCount(4) //指定列数
                    .mimeTypes(MimeType.ofImage()) //指定要显示的类型
                    .showCamera(true)  //显示拍照item
                    .setPreview(true)  //点击预览
                    .setPreviewVideo(true) //预览状态，点击是否直接播放视频
                    .setVideoSinglePick(true) //视频单选
                    .setSinglePickImageOrVideoType(true) //只选择图片或视频
                    .setSinglePickWithAutoComplete(false) //第一次单选后自动回调
                    .setOriginal(true) //是否支持原图
                    .setDefaultOriginal(false)  //默认原图状态
                    .setSelectMode(0) //设置选择模式
                    .setMaxVideoDuration(20 * 60 * 1000) //视频选择的最大时长
                    .setMinVideoDuration(100 * 60) //视频选择的最小时长
                    .setLastImageList(null) //已经选过的结果
                    .setShieldList(null) //需要屏蔽的资源
                    .pick(fbtzjm.this, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(final ArrayList<ImageItem> items) {//获取多选结果

                            // Picked paths are appended to li, and hqtu redraws the whole grid
                            // from li, so an earlier pick stays listed.
                            for (int i=0;i<items.size();i++) {
                                ImageItem imageItem =  items.get(i);
                                String path = imageItem.getPath();
                                li.add(path);
                            }

                            hqtu();
                            gj.sc(picli);
                        } //选择完成的回调
                    });

            // pick returns before the user finishes, so kp9 is hidden at once while the completion
            // callback runs later.
            st.kp(R.id.kp9).kjd("gone");

            st.wb(R.id.wb21).kjd("gone");
            st.wb(R.id.wb21).zf("获取视频封面中...");

        } else {
            //选择视频
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The result comes back to onActivityResult with request code 1. CATEGORY_OPENABLE
            // limits the chooser to content that can be opened as a stream.
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Opens the link input kp4 for whichever mode wb5 holds, and focuses bjk3 before asking for
     * the keyboard. It releases the player and hides kp3 even in image mode.
     */
    private void onVideoLinkClick(View view) {
        //网络链接添加
        st.kp(R.id.kp9).kjd("gone");
        st.kp(R.id.kp4).kjd("visible");

        //打开输入框
        View bjk3 = st.st(R.id.bjk3);
        bjk3.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(bjk3, InputMethodManager.SHOW_IMPLICIT);
        videoView.release();

        //隐藏视频区域
        st.kp(R.id.kp3).kjd("gone");
    }

    /**
     * Hides the shared section panel when its close icon tx5 is tapped.
     */
    private void onCloseMenuClick(View view) {
        st.xxbj(R.id.xxbj8).kjd("gone");
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Finds each view with findViewById(activity, view, id) and attaches the listener and watcher
     * fields. Those fields are filled by their initializers when the object is built, so they are
     * ready when onCreate calls this.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {

        //绑定控件
        ImageView sgtx1 =  (ImageView)findViewById(activity, view, R.id.tx1); //返回

        TextView fbbt2 =  (TextView)findViewById(activity, view, R.id.wb2); //发布按钮

        LinearLayout linearLayout = (LinearLayout)findViewById(activity, view, R.id.xxbj2);
        RelativeLayout xdbj3 = (RelativeLayout)findViewById(activity, view, R.id.xdbj3);    //选择板块
        RelativeLayout xdbj4 = (RelativeLayout)findViewById(activity, view, R.id.xdbj4);    //选择专区

        RelativeLayout xdbj5 = (RelativeLayout)findViewById(activity, view, R.id.xdbj5);    //阅读方式
        EditText bjk4 = (EditText)findViewById(activity, view, R.id.bjk4);    //阅读价格

        RelativeLayout xdbj7 = (RelativeLayout)findViewById(activity, view, R.id.xdbj7);     //文件下载方式
        EditText bjk5 = (EditText)findViewById(activity, view, R.id.bjk5);    //文件下载价格

        LinearLayout linearLayout1 = (LinearLayout)findViewById(activity, view, R.id.xxbj1);


        ImageView tx2 = (ImageView)findViewById(activity, view, R.id.tx2); //图片
        ImageView tx3 = (ImageView)findViewById(activity, view, R.id.tx3); //视频
        ImageView tx4 = (ImageView)findViewById(activity, view, R.id.tx4); //附件

        Button an1 = (Button)findViewById(activity, view, R.id.an1); //预览字数

        TextView wb6 = (TextView)findViewById(activity, view, R.id.wb6); //粘贴
        TextView wb7 = (TextView)findViewById(activity, view, R.id.wb7); //确定链接
        TextView wb8 = (TextView)findViewById(activity, view, R.id.wb8); //清除

        TextView wb10 = (TextView)findViewById(activity, view, R.id.wb10); //上传图片或视频
        TextView wb11 = (TextView)findViewById(activity, view, R.id.wb11); //网络链接

        ImageView tx5 = (ImageView)findViewById(activity, view, R.id.tx5); //关闭菜单

        //绑定事件
        sgtx1.setOnClickListener(backClickListener);

        fbbt2.setOnClickListener(publishClickListener);

        xdbj3.setOnClickListener(sectionBlockClickListener);

        xdbj4.setOnClickListener(sectionCategoryClickListener);

        xdbj5.setOnClickListener(readingTypeClickListener);
        bjk4.addTextChangedListener(readingPriceWatcher);

        xdbj7.setOnClickListener(fileDownloadClickListener);
        bjk5.addTextChangedListener(downloadPriceWatcher);

        tx2.setOnClickListener(imageClickListener);
        tx3.setOnClickListener(videoClickListener);
        tx4.setOnClickListener(attachClickListener);

        an1.setOnClickListener(previewClickListener);

        wb6.setOnClickListener(pasteClickListener);
        wb7.setOnClickListener(confirmLinkClickListener);

        wb8.setOnClickListener(clearLinkClickListener);
        wb10.setOnClickListener(pictureClickListener);

        wb11.setOnClickListener(videoLinkClickListener);
        tx5.setOnClickListener(closeMenuClickListener);

        __layoutIsLoaded(activity, view);

    }

    public void fbjdt(){

    }

    /**
     * lei and 类 both refer to this activity, so anonymous callbacks can pass it where their own
     * this would be the callback, as Glide.with does in onCreate.
     */
    public final fbtzjm lei = this;

    public final fbtzjm 类 = this;


    /**
     * Each listener field only forwards to its private handler method.
     * _$_viewAutomaticSettingEvent attaches them to their views.
     */
    private View.OnClickListener closeMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCloseMenuClick(view);
        }
    };
    /**
     * Assigned in onCreate from R.id.dkvideoView, and released before each new source is set and
     * on destroy.
     */
    public VideoView videoView;
    public View lsv;
    /**
     * File for the video part, set only in the local branch of onPublishClick.
     */
    public File videoFile;

    private View.OnClickListener videoLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onVideoLinkClick(view);
        }
    };
    public tx tx;
    private View.OnClickListener pictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPictureClick(view);
        }
    };
    private View.OnClickListener clearLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClearLinkClick(view);
        }
    };
    private View.OnClickListener confirmLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onConfirmLinkClick(view);
        }
    };
    private View.OnClickListener pasteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPasteClick(view);
        }
    };
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPreviewClick(view);
        }
    };
    private View.OnClickListener attachClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onAttachClick(view);
        }
    };
    private View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onVideoClick(view);
        }
    };
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onImageClick(view);
        }
    };
    /**
     * Forwards all three TextWatcher callbacks, but only onDownloadPriceTextChanged changes state.
     */
    private TextWatcher downloadPriceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onDownloadPriceTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeDownloadPriceTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            afterDownloadPriceTextChanged(s);
        }
    };
    private View.OnClickListener fileDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFileDownloadClick(view);
        }
    };
    private TextWatcher readingPriceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onReadingPriceTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeReadingPriceTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            afterReadingPriceTextChanged(s);
        }
    };
    private View.OnClickListener readingTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onReadingTypeClick(view);
        }
    };
    private View.OnClickListener sectionCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSectionCategoryClick(view);
        }
    };
    private View.OnClickListener sectionBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSectionBlockClick(view);
        }
    };
    private View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPublishClick(view);
        }
    };
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackClick(view);
        }
    };

    /**
     * Link text sent as video in the network branch of publish, copied from fbsplj at send time.
     */
    public String videoLink = null;

    /**
     * Path of the cover image. onActivityResult and onConfirmLinkClick write their frame to this
     * same literal path, and the publish branches send new File(vdimgsj) as video_img.
     */
    public String vdimgsj = "/storage/emulated/0/Download/myimage/.Videoimg/FirstFrame.jpg";

}
