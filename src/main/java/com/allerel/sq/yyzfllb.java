/*
 * A screen with no behaviour of its own: onCreate sets the R.layout.yyzfllb layout and runs the
 * view-setup hook, which binds no listeners and only passes the layout on to __layoutIsLoaded.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class yyzfllb extends iActivity {
    
    public final yyzfllb lei = this;
    public final yyzfllb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.yyzfllb);
        _$_viewAutomaticSettingEvent();//自动创建视图及绑定监听器，实际位置在本页代码最下面

    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
	
}
