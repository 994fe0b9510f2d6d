/*
 * Activity for the so2lb layout. After setContentView, onCreate calls the no-argument binding
 * overload, which passes this activity and a null view on to a binding method whose only action is
 * __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class so2lb extends iActivity {

	public final so2lb lei = this;
	public final so2lb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.so2lb);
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
