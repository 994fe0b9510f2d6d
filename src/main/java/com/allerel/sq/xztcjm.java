/*
 * Displays R.layout.xztcjm and nothing more. After the layout is set, the view hook runs with this
 * activity and a null view and hands straight on to __layoutIsLoaded, binding no listeners.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xztcjm extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xztcjm);

		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		this.__layoutIsLoaded(activity, view);
	}

	public final xztcjm lei = this;
	public final xztcjm 类 = this;
}
