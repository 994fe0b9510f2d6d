/*
 * Activity that sets the ckxx2 layout in onCreate. Its view setup binds no listeners and only
 * calls __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class ckxx2 extends iActivity {
	/**
	 * Both fields refer to this activity.
	 */
	public final ckxx2 lei=this;
	public final ckxx2 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ckxx2);
		_$_viewAutomaticSettingEvent();
	}		
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act,View p){
        __layoutIsLoaded(act,p);
	} 
}
