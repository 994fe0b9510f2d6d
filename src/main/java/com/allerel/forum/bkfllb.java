package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bkfllb extends iActivity {

    public final bkfllb lei = this,类=this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run first, because the view-wiring call that follows looks its
        // views up in this layout.
        setContentView(R.layout.bkfllb);_$_viewAutomaticSettingEvent();

    }
    

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity mActivity,View v1) {
        LinearLayout xxbj1 = findViewById(mActivity,v1,R.id.xxbj1);
        LinearLayout bkfllb_v = findViewById(mActivity,v1,R.id.bkfllb_v);
        __layoutIsLoaded(mActivity,v1);
    }
}
