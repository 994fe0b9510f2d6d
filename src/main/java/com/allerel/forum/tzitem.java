/*
 * Shows the R.layout.tzitem screen with no listeners of its own; tzxxxq hands this class and
 * layout to its list adapter as the row type for message entries.
 */
package com.allerel.forum;

import android.os.Bundle;

import i.app.iActivity;

public class tzitem extends iActivity {
    public final tzitem lei = this;
    public final tzitem 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzitem);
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
