/*
 * Runs a purchase screen where the user picks one of three membership plans and one of four
 * payment options. Each plan handler sets czxz, the product line hysj and the amount text zfje,
 * then repaints all six cards so only the chosen pair is highlighted. Each payment handler sets
 * the code zfxz and the label zffs and swaps the four check images in the same way. onCreate loads
 * the layout and binds every click listener through _$_viewAutomaticSettingEvent, which ends by
 * passing the root view to __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;

public class gmhy extends iActivity {
	

	/**
	 * Static, so a single value is shared by every instance of this activity rather than held per
	 * screen.
	 */
	public static BottomSheetDialog lstc ;
	public static View lsv ;
	
	public AlertDialog alertDialog ;
	/**
	 * Plan index: 1, 2 and 3 are written by the month, quarter and year handlers. The initial
	 * values of czxz, hysj and zfje match what onMonthClick writes, apart from the text form of
	 * zfje.
	 */
	public int czxz = 1 ;
	/**
	 * Payment code, starting as "wxpay", the value onWechatPayClick writes. zffs holds the
	 * matching display label, and every payment handler updates both together.
	 */
	public String zfxz = "wxpay" ;
	public String zffs = "微信支付" ;
	public String hysj = "商品名称：开通一个月会员" ;
	public String zfje = "5.00" ;
	public int djs = 1 ;
	public Object ydd = null ;
	public int zfcs = 0 ;
	public View vs = null ;
	public Object ddh = null ;

	public final gmhy lei = this ;
	public final gmhy 类 = this ;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			setContentView(R.layout.gmhy);
		_$_viewAutomaticSettingEvent();
		// The first argument is a fully transparent ARGB colour, with alpha 00.
		xt.pm().ztl("#00000000",0);
    	
    	
    	st.xdbj(R.id.xdbj1).wbjsb(qjbl.ztl);
    	
	
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Returning false for every key, back included, leaves the event unconsumed by this method.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
 			// Same call as onBackClick, so the hardware back key and the back icon tx1 behave
 			// alike.
 			gj.gb();
 		}
		
		return false ;
	}


	@Override
	public void __layoutIsLoaded(Activity _this, View _view) {
		// On the path from onCreate the view passed in is null, so vs is null afterwards.
		this.vs = _view;
	}
	
	private void onAlipayClick(View _sender) {
		/**
		 * 选择支付宝支付：记录支付方式并切换选中图标
		 **/
		this.zfxz = "alipay" ;
		this.zffs = "支付宝支付" ;
		// All four check images are rewritten on every tap: three get xzzf.png and the chosen one
		// gets qxzf.png. Writing only the new image would leave the previous choice still marked.
		tx qqCheck = st.tx(R.id.tx3);
		tx wechatCheck = st.tx(R.id.tx5);
		tx alipayCheck = st.tx(R.id.tx7);
		tx otherCheck = st.tx(R.id.tx9);
		qqCheck.tx("@tubiao/xzzf.png");
		wechatCheck.tx("@tubiao/xzzf.png");
		alipayCheck.tx("@tubiao/qxzf.png");
		otherCheck.tx("@tubiao/xzzf.png");
		gj.dh animator = gj.dh();
		gj.Animationx iconScale = animator.jbss(0.5, 1, 0.5, 1, 1, 0.5, 1, 0.5);
		iconScale.cxsc(300);
		// Only the newly chosen image receives the jbss animation, timed with cxsc(300). The other
		// three payment handlers build the identical animation.
		alipayCheck.dh(iconScale);
	}
	
	private void onOtherPayClick(View _sender) {
		/**
		 * 选择其他支付：记录支付方式并切换选中图标
		 **/
		this.zfxz = String.valueOf(4) ;
		this.zffs = "其他支付" ;
		tx qqCheck = st.tx(R.id.tx3);
		tx wechatCheck = st.tx(R.id.tx5);
		tx alipayCheck = st.tx(R.id.tx7);
		tx otherCheck = st.tx(R.id.tx9);
		qqCheck.tx("@tubiao/xzzf.png");
		wechatCheck.tx("@tubiao/xzzf.png");
		alipayCheck.tx("@tubiao/xzzf.png");
		// tx9 is the marked image for this option, and the reset pattern is the same as in the
		// other payment handlers.
		otherCheck.tx("@tubiao/qxzf.png");
		gj.dh animator = gj.dh();
		gj.Animationx iconScale = animator.jbss(0.5, 1, 0.5, 1, 1, 0.5, 1, 0.5);
		iconScale.cxsc(300);
		otherCheck.dh(iconScale);
	}
	
	private void onWechatPayClick(View _sender) {
		/**
		 * 选择微信支付：记录支付方式并切换选中图标
		 **/
		this.zfxz = "wxpay" ;
		this.zffs = "微信支付" ;
		tx qqCheck = st.tx(R.id.tx3);
		tx wechatCheck = st.tx(R.id.tx5);
		tx alipayCheck = st.tx(R.id.tx7);
		tx otherCheck = st.tx(R.id.tx9);
		qqCheck.tx("@tubiao/xzzf.png");
		wechatCheck.tx("@tubiao/qxzf.png");
		alipayCheck.tx("@tubiao/xzzf.png");
		otherCheck.tx("@tubiao/xzzf.png");
		gj.dh animator = gj.dh();
		gj.Animationx iconScale = animator.jbss(0.5, 1, 0.5, 1, 1, 0.5, 1, 0.5);
		iconScale.cxsc(300);
		wechatCheck.dh(iconScale);
	}
	
	private void onQqPayClick(View _sender) {
		/**
		 * 选择QQ支付：记录支付方式并切换选中图标
		 **/
		this.zfxz = "qqpay" ;
		this.zffs = "QQ支付" ;
		tx qqCheck = st.tx(R.id.tx3);
		tx wechatCheck = st.tx(R.id.tx5);
		tx alipayCheck = st.tx(R.id.tx7);
		tx otherCheck = st.tx(R.id.tx9);
		// tx3 is the image marked for this option.
		qqCheck.tx("@tubiao/qxzf.png");
		wechatCheck.tx("@tubiao/xzzf.png");
		alipayCheck.tx("@tubiao/xzzf.png");
		otherCheck.tx("@tubiao/xzzf.png");
		gj.dh animator = gj.dh();
		gj.Animationx iconScale = animator.jbss(0.5, 1, 0.5, 1, 1, 0.5, 1, 0.5);
		iconScale.cxsc(300);
		qqCheck.dh(iconScale);
	}
	
	private void onYearClick(View _sender) {
		/**
		 * 选择年会员：记录商品名称与金额并高亮对应卡片
		 **/
		this.czxz = 3 ;
		this.hysj = "商品名称：开通一个年会员" ;
		// String.valueOf(50.0) gives "50.0", so zfje keeps the amount as decimal text.
		this.zfje = String.valueOf(50.0) ;
		// Cards come in outer and inner pairs: kp6 and kp7 are highlighted for the year plan, kp4
		// and kp5 for the quarter, and kp2 and kp3 for the month.
		kp monthCard = st.kp(R.id.kp2);
		kp monthInner = st.kp(R.id.kp3);
		kp quarterCard = st.kp(R.id.kp4);
		kp quarterInner = st.kp(R.id.kp5);
		kp yearCard = st.kp(R.id.kp6);
		kp yearInner = st.kp(R.id.kp7);
		// All six cards are repainted on each tap. The chosen pair gets #FF13204D and #c8f1939c
		// and the others get #FF273268 and #9dc1c1c1, so whichever plan was highlighted before is
		// cleared.
		monthCard.kpbjys("#FF273268");
		monthInner.kpbjys("#9dc1c1c1");
		quarterCard.kpbjys("#FF273268");
		quarterInner.kpbjys("#9dc1c1c1");
		yearCard.kpbjys("#FF13204D");
		yearInner.kpbjys("#c8f1939c");
		gj.dh animator = gj.dh();
		// Two animations are built. The outer card uses the 0.8 to 1 values with cxsc(300), and
		// the inner card uses the 0.2 and 0.5 values with cxsc(400); the inner one is started
		// first.
		gj.Animationx cardScale = animator.jbss(0.8, 1, 0.8, 1, 1, 0.8, 1, 0.8);
		gj.Animationx innerScale = animator.jbss(0.2, 1, 1, 1, 1, 0.5, 1, 1);
		cardScale.cxsc(300);
		innerScale.cxsc(400);
		yearInner.dh(innerScale);
		yearCard.dh(cardScale);
	}
	
	private void onQuarterClick(View _sender) {
		/**
		 * 选择季度会员：记录商品名称与金额并高亮对应卡片
		 **/
		this.czxz = 2 ;
		this.hysj = "商品名称：开通一个季度会员" ;
		// String.valueOf(12.0) yields "12.0".
		this.zfje = String.valueOf(12.0) ;
		kp monthCard = st.kp(R.id.kp2);
		kp monthInner = st.kp(R.id.kp3);
		kp quarterCard = st.kp(R.id.kp4);
		kp quarterInner = st.kp(R.id.kp5);
		kp yearCard = st.kp(R.id.kp6);
		kp yearInner = st.kp(R.id.kp7);
		monthCard.kpbjys("#FF273268");
		monthInner.kpbjys("#9dc1c1c1");
		quarterCard.kpbjys("#FF13204D");
		quarterInner.kpbjys("#c8f1939c");
		yearCard.kpbjys("#FF273268");
		yearInner.kpbjys("#9dc1c1c1");
		gj.dh animator = gj.dh();
		gj.Animationx cardScale = animator.jbss(0.8, 1, 0.8, 1, 1, 0.8, 1, 0.8);
		gj.Animationx innerScale = animator.jbss(0.2, 1, 1, 1, 1, 0.5, 1, 1);
		cardScale.cxsc(300);
		innerScale.cxsc(400);
		quarterInner.dh(innerScale);
		quarterCard.dh(cardScale);
	}
	
	private void onMonthClick(View _sender) {
		/**
		 * 选择月会员：记录商品名称与金额并高亮对应卡片
		 **/
		this.czxz = 1 ;
		this.hysj = "商品名称：开通一个月会员" ;
		// String.valueOf(5.00) yields "5.0", so after this tap zfje reads "5.0" rather than its
		// initial "5.00".
		this.zfje = String.valueOf(5.00) ;
		kp monthCard = st.kp(R.id.kp2);
		kp monthInner = st.kp(R.id.kp3);
		kp quarterCard = st.kp(R.id.kp4);
		kp quarterInner = st.kp(R.id.kp5);
		kp yearCard = st.kp(R.id.kp6);
		kp yearInner = st.kp(R.id.kp7);
		monthCard.kpbjys("#FF13204D");
		monthInner.kpbjys("#c8f1939c");
		quarterCard.kpbjys("#FF273268");
		quarterInner.kpbjys("#9dc1c1c1");
		yearCard.kpbjys("#FF273268");
		yearInner.kpbjys("#9dc1c1c1");
		gj.dh animator = gj.dh();
		gj.Animationx cardScale = animator.jbss(0.8, 1, 0.8, 1, 1, 0.8, 1, 0.8);
		gj.Animationx innerScale = animator.jbss(0.2, 1, 1, 1, 1, 0.5, 1, 1);
		cardScale.cxsc(300);
		innerScale.cxsc(400);
		monthInner.dh(innerScale);
		monthCard.dh(cardScale);
	}
	
	private void onBackClick(View _sender) {
			// Same call that onKeyUp makes for the back key.
			gj.gb();
		}
	private void onWb13Click(View _sender) {
		//此处为空方法，不执行任何操作
	}
	
	private void onXxbj18Click(View _sender) {
		//此处为空方法，不执行任何操作
	}
	
	

	private void _$_viewAutomaticSettingEvent() {
		// Passes this activity and a null view, the form onCreate relies on.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _this, View _view) {
		// Every lookup is cast straight to its widget type, so each of these ids must exist in
		// R.layout.gmhy as that type, or the cast throws ClassCastException.
		ImageView backIcon = (ImageView)findViewById(_this,_view,R.id.tx1);
		backIcon.setOnClickListener(backClickListener);
		// xxbj6, xxbj7 and xxbj8 lead to the month, quarter and year handlers. xxbj9, xxbj11,
		// xxbj13 and xxbj15 lead to the four payment handlers.
		LinearLayout monthItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj6);
		monthItem.setOnClickListener(monthClickListener);
		LinearLayout quarterItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj7);
		quarterItem.setOnClickListener(quarterClickListener);
		LinearLayout yearItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj8);
		yearItem.setOnClickListener(yearClickListener);
		LinearLayout qqPayItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj9);
		qqPayItem.setOnClickListener(qqPayClickListener);
		LinearLayout wechatPayItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj11);
		wechatPayItem.setOnClickListener(wechatPayClickListener);
		LinearLayout alipayItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj13);
		alipayItem.setOnClickListener(alipayClickListener);
		LinearLayout otherPayItem = (LinearLayout)findViewById(_this,_view,R.id.xxbj15);
		otherPayItem.setOnClickListener(otherPayClickListener);
		TextView wb13Text = (TextView)findViewById(_this,_view,R.id.wb13);
		wb13Text.setOnClickListener(wb13ClickListener);
		TextView wb19Text = (TextView)findViewById(_this,_view,R.id.wb19);
		LinearLayout xxbj22Layout = (LinearLayout)findViewById(_this,_view,R.id.xxbj22);
		LinearLayout xxbj18Layout = (LinearLayout)findViewById(_this,_view,R.id.xxbj18);
		xxbj18Layout.setOnClickListener(xxbj18ClickListener);
		 // Called after all listeners are bound, so vs is set only once the wiring is complete.
		 __layoutIsLoaded (_this,_view);
		
		
	}
	/**
	 * Listener fields are initialised when the instance is constructed, before onCreate runs. They
	 * are therefore non-null by the time _$_viewAutomaticSettingEvent binds them, even though they
	 * are declared later in the file. Each one only forwards the clicked view to its private
	 * handler.
	 */
	private View.OnClickListener xxbj18ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onXxbj18Click(v);
		}
	};
	
	private View.OnClickListener wb13ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onWb13Click(v);
		}
	};
	
	private View.OnClickListener otherPayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onOtherPayClick(v);
		}
	};
	
	private View.OnClickListener alipayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onAlipayClick(v);
		}
	};
	
	private View.OnClickListener wechatPayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onWechatPayClick(v);
		}
	};
	
	private View.OnClickListener qqPayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onQqPayClick(v);
		}
	};
	
	private View.OnClickListener yearClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onYearClick(v);
		}
	};
	
	private View.OnClickListener quarterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onQuarterClick(v);
		}
	};
	
	private View.OnClickListener monthClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onMonthClick(v);
		}
	};
	
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			onBackClick(v);
		}
	};
	
	
}
