/*
 * Screen that shows the bkfllb layout and nothing more: onCreate sets it, then the no-argument
 * _$_viewAutomaticSettingEvent passes this activity and a null view to the override, which only
 * calls __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bkfllb extends iActivity {

    public final bkfllb lei = this,类=this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bkfllb);_$_viewAutomaticSettingEvent();

    }
    

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity mActivity,View v1) {
        __layoutIsLoaded(mActivity,v1);
    }
}
