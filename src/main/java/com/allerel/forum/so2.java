/*
 * Activity for the so2 layout. onCreate sets the content view first and then runs the binding
 * step, which adds no listeners and only calls __layoutIsLoaded; lei and 类 are self-references.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class so2 extends iActivity {

	public final so2 lei = this;
	public final so2 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.so2);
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
