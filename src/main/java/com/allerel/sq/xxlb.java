package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/**
 * The view hook only looks up the xxlb_v container before calling __layoutIsLoaded. No listeners
 * are attached.
 */
public class xxlb extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xxlb);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		LinearLayout xxlb_v = (LinearLayout)this.findViewById(activity, view, R.id.xxlb_v);

		this.__layoutIsLoaded(activity, view);
	}

	public final xxlb lei = this;
	public final xxlb 类 = this;
}
