/*
 * Sets R.layout.tztplb as the content view in onCreate, then the no-argument hook forwards lei,
 * which is this, and a null context view to the overriding hook, which only calls
 * __layoutIsLoaded.
 */
package com.allerel.forum;

import android.os.Bundle;

import i.app.iActivity;

/**
 * Inflates R.layout.tztplb only; no listeners are bound here.
 */
public class tztplb extends iActivity {
    public final tztplb lei = this;
    public final tztplb 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tztplb);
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
