/*
 * Offers four image buttons, tx1 to tx4, each passing "tzxxxq" and three name/value pairs to
 * gj.tz. In every handler, a zf.dy check of qjbl.usertoken against "" selects the gj.ts prompt
 * 你还没有登录 instead of the gj.tz call. The handlers are bound by the view hook after onCreate sets
 * the layout.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class xx extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xx);
		_$_viewAutomaticSettingEvent();
	}

	private void onTx1Click(View v){
		if(zf.dy(qjbl.usertoken, "")){
			gj.ts("你还没有登录");
		}
		else{
			// name and valuie pair by position: name1 gets "name1", name2 gets "5" and name3 gets
			// "name3". tx2, tx3 and tx4 send 6, 3 and 0 in the name2 slot instead.
			final String[] name = {"name1", "name2", "name3"};
			final String[] valuie = {"name1", "5", "name3"};
			gj.tz("tzxxxq", name, valuie);
		}
	}

	private void onTx2Click(View v){
		if(zf.dy(qjbl.usertoken, "")){
			gj.ts("你还没有登录");
		}
		else{
			final String[] name = {"name1", "name2", "name3"};
			final String[] valuie = {"name1", "6", "name3"};
			gj.tz("tzxxxq", name, valuie);
		}
	}

	private void onTx3Click(View v){
		if(zf.dy(qjbl.usertoken, "")){
			gj.ts("你还没有登录");
		}
		else{
			final String[] name = {"name1", "name2", "name3"};
			final String[] valuie = {"name1", "3", "name3"};
			gj.tz("tzxxxq", name, valuie);
		}
	}

	private void onTx4Click(View v){
		if(zf.dy(qjbl.usertoken, "")){
			gj.ts("你还没有登录");
		}
		else{
			final String[] name = {"name1", "name2", "name3"};
			final String[] valuie = {"name1", "0", "name3"};
			gj.tz("tzxxxq", name, valuie);
		}
	}

	private View.OnClickListener tx1ClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onTx1Click(v);
		}
	};

	private View.OnClickListener tx2ClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onTx2Click(v);
		}
	};

	private View.OnClickListener tx3ClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onTx3Click(v);
		}
	};

	private View.OnClickListener tx4ClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onTx4Click(v);
		}
	};


	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		((ImageView)this.findViewById(activity, view, R.id.tx1)).setOnClickListener(this.tx1ClickListener);
		((ImageView)this.findViewById(activity, view, R.id.tx2)).setOnClickListener(this.tx2ClickListener);
		((ImageView)this.findViewById(activity, view, R.id.tx3)).setOnClickListener(this.tx3ClickListener);
		((ImageView)this.findViewById(activity, view, R.id.tx4)).setOnClickListener(this.tx4ClickListener);

		this.__layoutIsLoaded(activity, view);
	}

	/**
	 * This empty override replaces the inherited __layoutIsLoaded, so for an xx instance the call
	 * at the end of the hook runs no code.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View view){
	}
	public final xx lei = this;
	public final xx 类 = this;
}
