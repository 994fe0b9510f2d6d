/*
 * Main tab page: it wires the avatar, the xdbj2 row, the tx3 icon and the syjmhdct1 ViewPager, and
 * the first time page 1, 2 or 3 is selected it calls autoRefresh on home.zy2sl, home.zy3sl or
 * home.zy4sl. The class sets no layout itself; every view comes from findViewById with the
 * activity and view the binding method receives. The avatar handlers and the key and menu
 * overrides all return false or do nothing, so none of them consume events.
 */
package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;

public class syjm extends iActivity{

   	/**
   	 * sx1 to sx3 start at 0, are set to 1 just before their refresh and are never reset. Example:
   	 * selecting pages 1, 2, 1 refreshes zy2sl once and zy3sl once.
   	 */
   	public int sx1 = 0;
	public int sx2 = 0;
	public int sx3 = 0;
	
	//Tab标签页切换事件（AndroidX专用）
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {handlePageSelected(position);}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {handlePageScrolled(position,positionOffset,positionOffsetPixels);}
		@Override
		public void onPageScrollStateChanged(int state){handlePageScrollStateChanged(state);}
	};
	
	//tx3点击事件
	private View.OnClickListener hdctClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onHdctClick(v);
		}
	};
	
	//登录/用户信息点击事件
	private View.OnClickListener loginClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onLoginClick(v);
		}
	};

	//头像触摸、按键、长按事件
	private View.OnTouchListener avatarTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return handleTouch(v, event);
		}
	};

	private View.OnKeyListener avatarKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return handleKey(v, keyCode, event);
		}
	};

	private View.OnLongClickListener avatarLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			return handleLongClick(v);
		}
	};

	public final syjm lei = this;
	public final syjm 类 = this;
	
	private void handlePageSelected(int position) {
		// Position 0 matches no branch, so the first page never triggers a refresh here.
		if(position==1&&sx1==0){
		   sx1=1;
		   home.zy2sl.autoRefresh();
		}else if(position==2&&sx2==0){
		   sx2=1;
		   home.zy3sl.autoRefresh();
		}else if(position==3&&sx3==0){
		   sx3=1;
		   home.zy4sl.autoRefresh();
		}
	}
	
	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	private void handlePageScrollStateChanged(int state) {
		
	}
	
	private void onHdctClick(View _v) {
		home.hdct.zsjm(2);
	}
	
	private void onLoginClick(View _v) {
		if(zf.dy(qjbl.usertoken ,"")){
			 gj.tz(zhdl.class);
		}else{
			 // Only name1 varies with the user; name2 and name3 are always the fixed strings
			 // "1234" and "imid".
			 String[] paramNames={"name1","name2","name3"};
 	         String[] paramValues={qjbl.userid,"1234","imid"};
			 gj.tz("ckyhxx", paramNames,paramValues);
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// The avatar gets long-click, key and touch listeners but no click listener; because all
		// three return false, Android's normal touch handling, including long-press detection,
		// still runs.
		ImageView avatarImage = (ImageView) findViewById(activity, view, R.id.sytxuser);
		avatarImage.setOnLongClickListener(avatarLongClickListener);
		avatarImage.setOnKeyListener(avatarKeyListener);
		avatarImage.setOnTouchListener(avatarTouchListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj2)).setOnClickListener(loginClickListener);
		((ImageView) findViewById(activity, view, R.id.tx3)).setOnClickListener(hdctClickListener);
		((ViewPager) findViewById(activity, view, R.id.syjmhdct1)).setOnPageChangeListener(pageChangeListener);
		__layoutIsLoaded(activity, view);
	}
	
	private boolean handleLongClick(View _v) {
		return false;
	}
	
	private boolean handleKey(View _v, int _keyCode, KeyEvent _event) {
		return false;
	}
	
	private boolean handleTouch(View _v, MotionEvent _event) {
		return false;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Neither key override calls the inherited onKeyUp or onKeyDown, so no key event, the back
		// key included, reaches that handling through these methods.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
	
}
