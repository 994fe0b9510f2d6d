/*
 * Activity that inflates R.layout.ddjllb, the layout ddjl passes with ddjllb.class to v7lbspq; its
 * view-event hook only calls __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class ddjllb extends iActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.ddjllb);
		bindViewEvents(); 
	
	}
	
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		__layoutIsLoaded(app,linearLayout);
	}
	public final ddjllb lei = this;
	public final ddjllb 类 = this;
}
