package com.allerel.forum;

import android.os.Bundle;
import android.widget.LinearLayout;

import i.app.iActivity;

/**
 * Inflates R.layout.tztplb and looks up tztplb_v, which nothing else here uses.
 */
public class tztplb extends iActivity {
    public final tztplb lei = this;
    public final tztplb 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The layout must be set before the view setup below, because that setup looks up tztplb_v
		// from it.
		setContentView(R.layout.tztplb);
		_$_viewAutomaticSettingEvent();		
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity activity, android.view.View contextView) {
	LinearLayout tztplbV = (LinearLayout) findViewById(activity, contextView, R.id.tztplb_v);

		__layoutIsLoaded(activity, contextView);
	}
}
