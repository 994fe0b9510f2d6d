/*
 * Screen for the bqlb layout, which chat also hands to em as its item layout. onCreate sets the
 * layout and forwards this activity and a null view to __layoutIsLoaded.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bqlb extends iActivity {

    public final bqlb lei = this,类=this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqlb);_$_viewAutomaticSettingEvent();

    }
    

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity mActivity,View v1) {
        __layoutIsLoaded(mActivity,v1);
    }
}
