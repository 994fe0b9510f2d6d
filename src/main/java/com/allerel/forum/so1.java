/*
 * Activity that shows the so1 layout: onCreate sets it, then runs the binding overload with this
 * activity and a null view, which attaches nothing and only calls __layoutIsLoaded. lei and 类 both
 * refer to this instance.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class so1 extends iActivity {

	public final so1 lei = this;
	public final so1 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.so1);
        _$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
	
}
