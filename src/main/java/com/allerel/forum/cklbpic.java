/*
 * Pages through a list of image addresses in a ViewPager and saves the current one. onCreate turns
 * name3 into tup, adds one lbtdt page per address and shows the counter, and name2 gives the
 * starting index. The first image is loaded on the first window focus, when a pager child exists,
 * and each page change loads tup[p1] into that page's PhotoView. Both paths set the save label to
 * 已保存 when the file is already in Download/myimage. onSaveClick downloads tup[name2] there.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;

import java.io.File;

public class cklbpic extends iActivity {
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		public void onClick(View p) {
			onBackClick(p);
		}
	};
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		public void onClick(View p) {
			onSaveClick(p);
		}
	};
	public PhotoView photoView;
	public hdct hdct;
	public ViewPager viewPager = null;
	public hdct.ym ym;
	public String[] tup;
	/**
	 * Current page index. It starts from name2, follows handlePageSelected, and picks the address
	 * to save.
	 */
	public int name2 = 0;
	public int[] ids = {-1};
	public String[] values = {"00"};
	public View currentView;
	public HttpRequest httpRequest;
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int p1) {
			handlePageSelected(p1);
		}
		@Override
		public void onPageScrolled(int p1, float p2, int p3) {
			handlePageScrolled(p1, p2, p3);
		}
		@Override
		public void onPageScrollStateChanged(int p1) {
			handlePageScrollStateChanged(p1);
		}
	};
	/**
	 * Stays 1 until the first focus change has loaded an image, then is cleared so later focus
	 * changes skip the load.
	 */
	public int csjz = 1;
	public TextView wb1;
	public final cklbpic lei = this;
	public final cklbpic 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cklbpic);
		_$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000",1);

		// Integer.parseInt throws NumberFormatException when name2 is not a whole number.
		name2 = Integer.parseInt(sj.hqtz("name2"));
		String n3 = sj.hqtz("name3");
		hdct = st.hdct(R.id.hdct1);
		viewPager = hdct.st;
		ym = hdct.ym();
		// The zf calls receive the bracket, backslash and quote characters of a JSON string array
		// before the comma split.
		n3 = zf.qc(n3, "[", "]");
		n3 = zf.th(n3, "\\", "");
		n3 = zf.th(n3, "\"", "");
		tup = zf.fg(n3, ",");

		// Counter showing the total count and current page 1.
		st.wb(R.id.wb4).zf(tup.length);
		st.wb(R.id.wb2).zf("1");


		// One page per URL in tup; every page shares the same ids and values arrays.
		for (int i = 0;i < tup.length;i++) {
			ym.j(-1, "title", lbtdt.class, R.layout.lbtdt, ids, values);
		}
		hdct.hcjmsl(900);


		gj.sc(hdct.hcjmsl());
		wb1 = st.wb(R.id.wb1).st;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (csjz == 1) {
			// 在这里获取ViewPager中的当前View
			View childView = viewPager.getChildAt(viewPager.getCurrentItem());
			photoView = (PhotoView) st.st(childView, R.id.v1);
			String imagePath = tup[0];
			String[] v = zf.fg(imagePath, "/");
			// 保存文件名
			String filename = v[v.length - 2] + v[v.length - 1];
			String savelj = "/storage/emulated/0/Download/myimage/" + filename;
			boolean bb = wj.cz(savelj);
			if (bb) {
				wb1.setText("已保存");
			} else {
				wb1.setText("保存");
			}
			Glide.with(lei)
				.load(imagePath)
				.placeholder(R.mipmap.yjzimg)
				.error(R.mipmap.jzsb)
				.into(photoView);
			// hdct.zsjm receives the starting index only after the first image is set.
			hdct.zsjm(name2);
			csjz = 0;
		}
	}
	/**
	 * Back closes the screen without a transition animation; false is returned for every key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ym.sf();
			gj.gb();
			this.overridePendingTransition(0, 0);
		}
		return false;
	}
	private void handlePageScrolled(int p1, float p2, int p3) {
	}
	private void handlePageScrollStateChanged(int p1) {
	}
	private void handlePageSelected(int p1) {
		// Keeps name2 in step so that save targets the shown page. The counter is 1-based, so page
		// 0 shows 1.
		name2 = p1;
		st.wb(R.id.wb2).zf(p1 + 1);
		View childView = viewPager.getChildAt(viewPager.getCurrentItem());
		photoView = (PhotoView) st.st(childView, R.id.v1);
		String imagePath = tup[p1];
		String[] v = zf.fg(imagePath, "/");
		String filename = v[v.length - 2] + v[v.length - 1];
		String savelj = "/storage/emulated/0/Download/myimage/" + filename;
		boolean bb = wj.cz(savelj);
		if (bb) {
			wb1.setText("已保存");
		} else {
			wb1.setText("保存");
		}
		// Only this path passes the address through zf.qctwkg; the saved-file check above uses it
		// as given.
		imagePath = zf.qctwkg(imagePath);
		Glide.with(lei)
			.load(imagePath)
			.placeholder(R.mipmap.yjzimg)
			.error(R.mipmap.jzsb)
			.into(photoView);
	}
	/**
	 * p is the clicked xxbj2 layout, so the label is found inside it.
	 */
	private void onSaveClick(View p) {
		String n1 = st.wb(
			p, R.id.wb1)
			.zf();
		if (zf.dy(n1, "已保存")) {
			gj.ts("已保存到相册");
		} else {
			st.wb(p, R.id.wb1).zf("获取中");

			String imagePath = tup[name2];
			String[] v = zf.fg(imagePath, "/");
			String filename = v[v.length - 2] + v[v.length - 1];
			File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/myimage/");
			File file = new File(path, filename);
			httpRequest = HttpRequest.build(lei, imagePath);
			httpRequest.doDownload(
				file,
				new OnDownloadListener() {
					@Override
					public void onDownloadSuccess(File file) {
						wb1.setText("已保存");
					}

					@Override
					public void onDownloading(int progress) {
						wb1.setText(progress + "%");
					}

					@Override
					public void onDownloadFailed(Exception e) {
						gj.ts("下载失败");
						wb1.setText("下载失败");
					}
				});
		}
	}
	private void onBackClick(View p) {
		gj.gb();
	}
	/**
	 * Binds page changes to hdct1, save to xxbj2 and back to tx2.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act,View p){
		((ViewPager)findViewById(act,p,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
		((LinearLayout)findViewById(act,p,R.id.xxbj2)).setOnClickListener(saveClickListener);
		((ImageView)findViewById(act,p,R.id.tx2)).setOnClickListener(backClickListener);
        __layoutIsLoaded(act,p);
	} 
}
