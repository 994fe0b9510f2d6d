package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * Row of the apptplb list: it only shows the apptplb layout. Its binding method attaches no listeners before
 * __layoutIsLoaded.
 */
public class apptplb extends iActivity {

	public final apptplb lei = this;
	public final apptplb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.apptplb);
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
