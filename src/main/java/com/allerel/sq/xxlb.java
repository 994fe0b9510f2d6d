/*
 * Sets R.layout.xxlb in onCreate and only then calls the no-argument hook, which forwards this
 * activity and a null view to the two-argument override.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * Layout-only screen. The view hook attaches no listeners and calls __layoutIsLoaded.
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
		this.__layoutIsLoaded(activity, view);
	}

	/**
	 * lei and 类 are final aliases of this, set at construction and so before onCreate.
	 */
	public final xxlb lei = this;
	public final xxlb 类 = this;
}
