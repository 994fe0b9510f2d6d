package com.allerel.forum;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;

/**
 * Defines no onCreate. The binding method only looks up zyav7lb1 and then calls __layoutIsLoaded.
 */
public class syjma extends iActivity {

	public final syjma lei = this;
	public final syjma 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		RecyclerView listView = (RecyclerView) findViewById(activity, view, R.id.zyav7lb1);
		__layoutIsLoaded(activity, view);
	}
	
}
