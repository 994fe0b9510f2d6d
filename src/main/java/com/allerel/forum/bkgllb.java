/*
 * Screen for the bkgllb layout. Tapping its bkgllb_v row opens the ckyhxx screen for the user
 * stored on that row. Listener wiring runs right after setContentView, so the row can be found.
 */
package com.allerel.forum;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bkgllb extends iActivity {

    public final bkgllb lei = this,类=this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bkgllb);_$_viewAutomaticSettingEvent();

    }
    

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View __view) {
            onItemClick(__view);
        }
    };
    
    /**
     * With an empty qjbl.usertoken, only the login prompt goes to gj.ts. Otherwise the value under
     * key -1 of the tapped view's lbcfsj data is sent as name1, with the fixed name2 "1234". name3
     * is "imid" when that value matches qjbl.userid and "value3" for anyone else.
     */
    private void onItemClick(View __view) {
        if(zf.dy(qjbl.usertoken,"")) {
            gj.ts("登录后查看");
        }
        else {
            Object uid = 
            sj.lb(__view)
            .lbcfsj(-1);

            if(zf.dy(uid,qjbl.userid)) {
                gj.tz("ckyhxx",new String[]{"name1","name2","name3"},new Object[]{uid,"1234","imid"});
            }
            else {
                gj.tz("ckyhxx",new String[]{"name1","name2","name3"},new Object[]{uid,"1234","value3"});
            }
        }
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity mActivity,View v1) {
        LinearLayout bkgllb_v = findViewById(mActivity,v1,R.id.bkgllb_v);
        bkgllb_v.setOnClickListener(itemClickListener);
        __layoutIsLoaded(mActivity,v1);
    }
}
