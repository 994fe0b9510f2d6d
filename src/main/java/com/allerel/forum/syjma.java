/*
 * Holds only the lei and 类 self-references and the two binding overloads; the no-argument overload
 * passes this activity and a null view.
 */
package com.allerel.forum;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

/**
 * Defines no onCreate. The binding method only calls __layoutIsLoaded.
 */
public class syjma extends iActivity {

	public final syjma lei = this;
	public final syjma 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
	
}
