/*
 * Presents R.layout.yyonbjm only. The layout is set first, then the no-argument hook forwards this
 * activity and a null view to the override, whose sole step is __layoutIsLoaded.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class yyonbjm extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yyonbjm);
		_$_viewAutomaticSettingEvent();

	}

	private void _$_viewAutomaticSettingEvent(){
		this._$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		this.__layoutIsLoaded(activity, view);
	}

	public final yyonbjm lei = this;
	public final yyonbjm 类 = this;
}
