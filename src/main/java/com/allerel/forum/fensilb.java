/*
 * Row class that fensi passes to v7lbspq; it defines no onCreate, so its private bindViewEvents is
 * not called from within the class.
 */
package com.allerel.forum;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

public class fensilb extends iActivity {
	

	
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		__layoutIsLoaded(app,linearLayout);
	}
	public final fensilb lei = this;
	public final fensilb 类 = this;
}
