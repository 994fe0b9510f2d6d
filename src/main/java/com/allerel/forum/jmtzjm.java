/*
 * Shows the jmtzjm layout with no click handlers. onCreate sets the content view, then the
 * overridden _$_viewAutomaticSettingEvent only calls __layoutIsLoaded with this activity and a
 * null view.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class jmtzjm extends iActivity {
	

	

	public final jmtzjm lei = this ;
	public final jmtzjm 类 = this ;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			setContentView(R.layout.jmtzjm);
		_$_viewAutomaticSettingEvent();
		
	
	}
	
	

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _this, View _view) {
		 __layoutIsLoaded (_this,_view);
		
		
	}
	
	
	
	
	
}
