package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * Row of the bkdblb list: it only shows the bkdblb layout. Its binding method attaches no listeners before
 * __layoutIsLoaded.
 */
public class bkdblb extends iActivity {

	public final bkdblb lei = this;
	public final bkdblb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.bkdblb);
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
