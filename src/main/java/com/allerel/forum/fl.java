/*
 * Activity that inflates R.layout.fl and overrides __layoutIsLoaded with an empty body, so the
 * layout-loaded callback reached through bindViewEvents does nothing here.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class fl extends iActivity {
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.fl);
		bindViewEvents(); 
	
	}
	
	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(lei,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity app,View linearLayout){
		__layoutIsLoaded(app,linearLayout);
	}
	@Override
	public void __layoutIsLoaded(Activity app,View linearLayout){
		//布局初始化完成
	}
	public final fl lei = this;
	public final fl 类 = this;
}
