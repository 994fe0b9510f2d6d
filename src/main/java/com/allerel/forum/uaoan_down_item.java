/*
 * Sets R.layout.uaoan_down_item in onCreate, then the no-argument hook forwards lei, which is
 * this, and a null context view to the overriding hook, which binds no listeners and only calls
 * __layoutIsLoaded.
 */
package com.allerel.forum;

import android.os.Bundle;

import i.app.iActivity;

public class uaoan_down_item extends iActivity {
    public final uaoan_down_item lei = this;
    public final uaoan_down_item 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uaoan_down_item);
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
