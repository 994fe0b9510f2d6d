/*
 * A bare activity that shows R.layout.lbtdt and runs the shared setup hook, which attaches no
 * listeners.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lbtdt extends iActivity {
	
	public final lbtdt lei = this;
    public final lbtdt 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置界面，如果是用XML设计的，请使用下面的语句加载
		setContentView(R.layout.lbtdt);
		
		
		// 启用被自动设置的事件
		_$_viewAutomaticSettingEvent();
    }
    

	// 启用自动设置的组件事件


	private void _$_viewAutomaticSettingEvent() {
		// The private overload passes this activity and a null view, and the override forwards
		// both unchanged to __layoutIsLoaded.
		_$_viewAutomaticSettingEvent(this,null);
	    
		}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		__layoutIsLoaded(activity,view);
	}

		
	}
