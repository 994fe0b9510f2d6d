/*
 * Activity that inflates R.layout.fbbqlb; through bindViewEvents it only calls __layoutIsLoaded
 * and sets no listeners or data.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class fbbqlb extends iActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.fbbqlb);
		bindViewEvents(); 
	
	}
	
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		__layoutIsLoaded(app,linearLayout);
	}
	public final fbbqlb lei = this;
	public final fbbqlb 类 = this;
}
