/*
 * Sets R.layout.tzxxjm as the content view, then runs the view-setup hook, which binds no
 * listeners and only calls __layoutIsLoaded with this activity and a null context view.
 */
package com.allerel.forum;

import android.os.Bundle;

import i.app.iActivity;

public class tzxxjm extends iActivity {
    public final tzxxjm lei = this;
    public final tzxxjm 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzxxjm);
		_$_viewAutomaticSettingEvent();		
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity activity, android.view.View contextView) {

		__layoutIsLoaded(activity, contextView);
	}
}
