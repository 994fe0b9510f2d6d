/*
 * Shows the user's avatar and nickname from qjbl and renders a QR code whose text is the prefix
 * myappckyh: followed by qjbl.userid. onCreate does all of this once, after binding the back
 * listener, and keeps the content string and bitmap in public fields. The only click handled is on
 * the tx1 image.
 */
package com.allerel.forum;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.yzq.zxinglibrary.encode.CodeCreator;

import i.app.iActivity;

public class woewm extends iActivity {

    public String qrContent = null;
    //二维码图片
    public Bitmap bitmap;
    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackClick(view);
        }
    };

    public final woewm lei = this;
    public final woewm 类 = this;

    @Override
    //onCreate方法 初始化用方法
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.woewm);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl(true);
        xt.pm().ztl("#00000000", 1);
        //用户头像
        st.tx(R.id.tx2).tx(qjbl.usertx);
        st.wb(R.id.wb1).zf(qjbl.nickname);

        st.tx(R.id.tx4).tx(qjbl.usertx);

        //将userid转化为二维码所需要的内容
        qrContent = "myappckyh:" + qjbl.userid;

        // Makes an 800x800 QR bitmap from qrContent, with null passed for the logo bitmap.
        // It must run after qrContent is set above.
        bitmap = CodeCreator.createQRCode(qrContent, 800, 800, null);
        // The bitmap is built once per onCreate, so a later change to qjbl.userid does not update
        // the code until the activity is created again. With an empty userid, the content is just
        // the prefix.
        st.tx(R.id.tx3).tx(bitmap);

    }

    private void onBackClick(View view) {
        gj.gb();
    }


    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {

        ImageView tx1 = (ImageView) findViewById(activity, view, R.id.tx1);
        tx1.setOnClickListener(onBackClickListener);


        __layoutIsLoaded(activity, view);
    }

}
