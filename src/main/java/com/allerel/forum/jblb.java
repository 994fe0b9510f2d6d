/*
 * Shows the jblb layout with no click handlers. The report screen also passes jblb.class and
 * R.layout.jblb to v7lbspq for each cell of its label grid.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class jblb extends iActivity {
	

	

	public final jblb lei = this ;
	public final jblb 类 = this ;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			setContentView(R.layout.jblb);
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
