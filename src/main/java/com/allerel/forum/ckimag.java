/*
 * Shows one image, addressed by tuurl, in a zoomable PhotoView and offers two actions on it.
 * Picking runs ImagePicker for a single image and fills li. gxtxbj then posts that file to
 * api/upload_avatar or api/upload_background, decrypts the reply into fbsj and hands it to zbc,
 * which reports the msg field. Saving downloads tuurl into Download/myimage and writes progress
 * and state to the wb2 label. The wb1 and wb2 label texts double as state, since the upload and
 * download code reads them back to decide what to do.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.itheima.library.PhotoView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.qualetor.aes.aes;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ckimag extends iActivity {
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		public void onClick(View p1) {
			onSaveClick(p1);
		}
	};
	private View.OnClickListener pickClickListener = new View.OnClickListener() {
		public void onClick(View p1) {
			onPickClick(p1);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		public void onClick(View p1) {
			onBackClick(p1);
		}
	};
	/**
	 * Upload file. It keeps its value from the previous call when imgfh fails the zf.dy null
	 * check, so it is null if that happens on the first upload.
	 */
	public File image;

	public String imgfh = null;
	/**
	 * Decrypted reply that zbc reads. When decryption throws it keeps its earlier value, which is
	 * null before the first success.
	 */
	public String fbsj = null;
	public PhotoView photoView;
	public String postur = null;

	/**
	 * Picker paths. setMaxCount(1) limits it to one entry, so li.toString() gives a single
	 * bracketed path.
	 */
	public ArrayList li = new ArrayList();
	public String tuurl = null;
	public HttpRequest httpRequest;
	public final ckimag lei = this;
	public final ckimag 类 = this;
	public TextView wb2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ckimag);
		_$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000",0);

		String name1 =sj.hqtz("name1");
		String name2 =sj.hqtz("name2");
		tuurl = zf.th(name2, "\\", "");
		st.wb(R.id.wb1).zf(name1);
		if(zf.dy(name1 ,"0")){
			st.xxbj(R.id.xxbj3).kjd("gone");
			st.kp(R.id.kp1).kjd("gone");
			xxbj h=st.xxbj(R.id.xxbj2);
			h.k("120dp");
			h.g("40dp");
		}

		photoView = (PhotoView) st.st(R.id.v1);
		photoView.enable();
		photoView.getInfo();
		Glide.with(lei)
			.load(tuurl)
			.placeholder(R.mipmap.yjzimg)
			.error(R.mipmap.jzsb)
			.into(photoView);
	}		
	public void gxtxbj(){
		// ArrayList.toString wraps the entries, e.g. [/sdcard/DCIM/a.jpg]. The next call receives
		// both brackets before imgfh is used as a file path.
		imgfh = li.toString();
		imgfh = zf.qc(imgfh, "[", "]");

		gj.sc(imgfh);

		// This text is read before the label is overwritten, because the endpoint choice below
		// depends on it.
		String n2 = st.wb(R.id.wb1).zf();
		st.wb(R.id.wb1).zf("更换中...");
		if(zf.dy(n2, "更换头像")){
             postur="api/upload_avatar";	
		}else{
			 postur="api/upload_background";
		}
		if(!zf.dy(imgfh,null)){
		   image = new File(imgfh);
		}
		// Multipart POST of appid, usertoken and the file to qjbl.mka plus the chosen endpoint;
		// the reply is handled in the ResponseListener.
		HttpRequest.build(lei,qjbl.mka+postur)
			.addHeaders("Charset", "UTF-8")
            .addParameter("appid", qjbl.appid)
			.addParameter("usertoken",qjbl.usertoken)
			.addParameter("file",image)
			.setUploadProgressListener(new UploadProgressListener() {
				@Override
				public void onUpload(float rate, long total, long currentByte, boolean done) {
					gj.sc(rate);
				}
			})
			.setResponseListener(new ResponseListener() {
					@Override
					public void onResponse(String response, Exception error) {

						try {
							// Decrypted with the qjbl.aejm key. On an exception fbsj keeps its
							// prior value and zbc still runs.
							fbsj = aes.Decrypt(response, qjbl.aejm);
						}catch( Exception e ){ 
							gj.sc(e); 
						} 
						gj.sc(fbsj);
						zbc();
					}
				})
			.doPost();
	}
	/**
	 * Turns fbsj into a message: the JSON msg field, or a fixed connection-failure text when fbsj
	 * fails the zf.dy null check.
	 */
	public void zbc(){
        zf.json m =zf.json(fbsj);
		JSONObject json = m.json; 
        Object tsw = zf.dy(fbsj, null) ? "连接失败，联系管理员" : m.hq(json, "msg") ;
		Glide.with((Activity) lei).load(imgfh) .into(photoView);
		// The success text 更换成功 contains 成功, which onPickClick checks to refuse a second upload.
		if(zf.cz(tsw, "成功")){
			st.wb(R.id.wb1).zf("更换成功");
		}else{
			// Otherwise the name1 text returns, so a retry picks the same endpoint.
			st.wb(R.id.wb1).zf(sj.hqtz("name1"));
		}
		gj.jmxc(new Runnable() {
			public void run() {
				gj.ts(tsw);
			}
		});	  
	}
	private void onBackClick(View p1) {
		gj.gb();
	}
	private void onPickClick(View p1) {
		String n1 = st.wb(R.id.wb1)
			.zf();
		// A label containing 成功 means this screen already uploaded, so the picker is not opened.
		if(zf.cz(n1, "成功")){
			gj.ts("已更换成功，请勿重复提交");	
		}else{
			RedBookPresenter presenter = new RedBookPresenter();
			ImagePicker.withMulti(presenter)//指定presenter
				.setMaxCount(1)//设置选择的最大数
				.setColumnCount(4)//设置列数
				.mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
				.showCamera(true)//显示拍照位
				.setPreview(true)//是否开启预览
				.setPreviewVideo(true)//是否预览视频
				.setVideoSinglePick(true)//视频是否单选
				.setSinglePickImageOrVideoType(true)//单独选择图片和视频
				.setSinglePickWithAutoComplete(false)//单独选择时，是否点击图片直接完成
				.setOriginal(true)//设置原图功能是否可见
				.setDefaultOriginal(false)//设置原图功能默认是否选中
				.setSelectMode(0)//设置选择模式
				.setMaxVideoDuration(1200000l)//设置视频最大时长,毫秒为单位
				.setMinVideoDuration(6000l)//设置视频最小时长,毫秒为单位
				.setLastImageList(null)//设置上次选中的图片列表
				.setShieldList(null)//设置需要屏蔽显示的本地媒体
				.pick(this,new OnImagePickCompleteListener(){

					@Override
					public void onImagePickComplete(ArrayList<ImageItem> items) {
						// Cleared so that only this pick is uploaded; the upload starts right
						// after the loop.
						li.clear();
						for (int i=0;i<items.size();i++){
							ImageItem item=items.get(i);
							li.add(item.getPath());
						}
						gxtxbj();
					}

				});
		}
	}
	/**
	 * The label text 已保存 marks a finished download and skips a repeat.
	 */
	private void onSaveClick(View p1) {
		String n1 = st.wb(R.id.wb2)
			.zf();
		// Download progress appears on the save label, R.id.wb2.
		wb2 = st.wb(R.id.wb2).st;

		if(zf.dy(n1, "已保存")){
			gj.ts("已保存到相册");
		}else{
			st.wb(R.id.wb2).zf("获取中");

			// 以地址最后两段拼成本地文件名
			String[] v = zf.fg(tuurl, "/");
			// E.g. .../u12/p3.jpg gives u12p3.jpg. Fewer than two parts would throw
			// ArrayIndexOutOfBoundsException.
			String filename = v[v.length - 2] + v[v.length - 1];

			File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/myimage/");
			File file = new File(path, filename);
			httpRequest=HttpRequest.build(lei, tuurl);
			httpRequest.doDownload(
				file,
				new OnDownloadListener() {
					@Override
					public void onDownloadSuccess(File file) {
						wb2.setText("已保存");
					}

					@Override
					public void onDownloading(int progress) {
						wb2.setText(progress + "%");
					}

					@Override
					public void onDownloadFailed(Exception e) {
						gj.ts("下载失败");
						wb2.setText("下载失败");
					}
				});
		}


	}
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * Binds back to tx4, pick to xxbj4 and save to xxbj5.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act,View p){
		((ImageView)findViewById(act,p,R.id.tx4)).setOnClickListener(backClickListener);
		((LinearLayout)findViewById(act,p,R.id.xxbj4)).setOnClickListener(pickClickListener);
		((LinearLayout)findViewById(act,p,R.id.xxbj5)).setOnClickListener(saveClickListener);
        __layoutIsLoaded(act,p);
	} 
}
