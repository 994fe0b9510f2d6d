/*
 * Wires the clicks of this screen's views to private handlers, and many of those handlers choose
 * between two outcomes by a check on shared qjbl fields. onCreate sets the wo layout and then
 * calls _$_viewAutomaticSettingEvent, which looks up each view by id and attaches one of the
 * listener fields below, so no handler can fire before that binding. Several handlers read text
 * from the userbjlj and usertxlj views and pass it with fixed name arrays to gj.tz. Several pairs
 * of views share identical handler bodies. Apart from the listeners and two self references, the
 * class keeps no state of its own.
 */
package com.allerel.forum;

import com.allerel.sq.*;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class wo extends iActivity {
    /**
     * Listener fields are created at construction, before onCreate, so they already exist when
     * _$_viewAutomaticSettingEvent attaches them. Each one forwards the clicked view to the
     * private handler named after it.
     */
    private View.OnClickListener onUserBackgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onUserBackgroundClick(view);
        }
    };
    private View.OnClickListener onSetupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSetupClick(view);
        }
    };
    private View.OnClickListener onUserIdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onUserIdClick(view);
        }
    };
    private View.OnClickListener onLikesRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLikesRecordClick(view);
        }
    };
    private View.OnClickListener onBrowseHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBrowseHistoryClick(view);
        }
    };
    private View.OnClickListener onBillingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBillingClick(view);
        }
    };
    private View.OnClickListener onMymonyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onMymonyClick(view);
        }
    };
    private View.OnClickListener onKpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onKpClick(view);
        }
    };
    private View.OnClickListener onFansClick2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFansClick2(view);
        }
    };
    private View.OnClickListener onFansClick3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFansClick3(view);
        }
    };
    private View.OnClickListener onFansClick1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFansClick1(view);
        }
    };
    private View.OnClickListener onFansClick4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFansClick4(view);
        }
    };
    private View.OnClickListener onUserInfoClick2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onUserInfoClick2(view);
        }
    };
    private View.OnClickListener onUserInfoClick1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onUserInfoClick1(view);
        }
    };
    private View.OnClickListener onLikesClick2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLikesClick2(view);
        }
    };
    private View.OnClickListener onLikesClick1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLikesClick1(view);
        }
    };
    private View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onProfileClick(view);
        }
    };
    private View.OnClickListener onAvatarEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onAvatarEditClick(view);
        }
    };
    private View.OnClickListener onPendingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPendingClick(view);
        }
    };
    private View.OnClickListener onQrCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onQrCodeClick(view);
        }
    };

    /**
     * Both fields refer to this activity instance and are fixed at construction.
     */
    public final wo lei = this;
    public final wo 类 = this;

    @Override
    //初始化部分
    public void onCreate(Bundle savedInstanceState) {
        // The binding call that follows casts and dereferences each looked-up view, so the layout
        // holding those ids has to be set before it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wo);
        _$_viewAutomaticSettingEvent();

    }

    //更换背景
    private void onUserBackgroundClick(View view) {
        // This guard tests qjbl.userid, while most handlers below test qjbl.usertoken.
        if (zf.dy(qjbl.userid, "")) {
            // When the guard holds, zhdl.class goes to gj.tz and nothing is read from the views.
            gj.tz(zhdl.class);
        } else {
           //判断登录成功
            String value1 = st.wb(R.id.userbjlj).zf();
            // Slot 0 is a fixed label, slot 1 the current text of the userbjlj view and slot 2 a
            // fixed placeholder. onAvatarEditClick builds the same shape under the same ckimag
            // key, with the usertxlj text and a different label.
            String[] names = {"name1", "name2", "name3"};
            String[] values = {"更换背景", value1, "value3"};
            gj.tz("ckimag", names, values);
        }
    }

    //二维码界面
    private void onQrCodeClick(View view) {

        gj.tz(woewm.class);
    }

    //暂未开发
    private void onPendingClick(View view) {
    // Has no guard and reads no state; it only passes a fixed message to gj.ts.
    gj.ts("待开发");
    }

    //头像更换
    private void onAvatarEditClick(View view) {
        // Same userid guard as onUserBackgroundClick, unlike the usertoken guard of the info,
        // money and billing handlers. So with userid set but usertoken empty, a click here gets
        // through while a click there is stopped.
        if (zf.dy(qjbl.userid, "")) {
            gj.tz(zhdl.class);
        } else {
            //判断登录保护
            String value1 = st.wb(R.id.usertxlj).zf();
            String[] names = {"name1", "name2", "name3"};
            String[] values = {"更换头像", value1, "value3"};
            gj.tz("ckimag", names, values);
        }

    }

    //个人主页查看和修改
    private void onProfileClick(View view) {
        if (zf.dy(qjbl.userid, "")) {
            gj.tz(zhdl.class);
        } else{
            //判断登录
            String value1 = st.wb(R.id.usertxlj).zf();
            String value2 = st.wb(R.id.userbjlj).zf();

            // Unlike the two image handlers, slots 0 and 1 carry both view texts, usertxlj first
            // and then userbjlj, with no label, and the key is zlgx.
            String[] names = {"name1", "name2", "name3"};
            String[] values = {value1, value2, "value3"};
            gj.tz("zlgx",names,values);

        }

    }

    /**
     * onLikesClick1 and onLikesClick2 are identical and, unlike onLikesRecordClick, pass
     * wdtz.class with no guard. So wb3 and wb4 reach the same target whether or not qjbl.usertoken
     * is empty.
     */
    private void onLikesClick1(View view) {
        gj.tz(wdtz.class);
    }

    private void onLikesClick2(View view) {
        gj.tz(wdtz.class);
    }


    //资料信息查看
    private void onUserInfoClick1(View view) {
        // The guard reads usertoken, but the payload carries qjbl.userid. Both fields are read
        // from qjbl when the click happens, not stored in this activity.
        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            //判断登录
            String[] names = {"name1", "name2", "name3"};
            // Same arrays as onUserInfoClick2 and onUserIdClick: slot 2 "imid" marks one's own
            // profile, which hides follow and chat.
            String[] values = {qjbl.userid, "1234", "imid"};
            gj.tz("ckyhxx", names, values);
        }
    }

    //用户界面查看用户的信息
    private void onUserInfoClick2(View view) {
        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            //判断登录
            String[] names = {"name1", "name2", "name3"};
            String[] values = {qjbl.userid, "1234", "imid"};
            gj.tz("ckyhxx", names, values);
        }
    }

    /**
     * Only the first value differs between the four fans handlers: wb7 and wb8 pass "2", and wb9
     * and wb10 pass "1". Slots 1 and 2 are fixed strings, and none of the four has a guard.
     */
    private void onFansClick2(View view) {
        String[] names = {"name1", "name2", "name3"};
        String[] values = {"2", "name2", "mame3"};
        gj.tz("fensi",names,values);
    }

    private void onFansClick3(View view) {

        String[] names = {"name1", "name2", "name3"};
        String[] values = {"2", "name2", "mame3"};
        gj.tz("fensi",names,values);
    }

    private void onFansClick1(View view) {
        String[] names = {"name1", "name2", "name3"};
        String[] values = {"1", "name2", "mame3"};
        gj.tz("fensi",names,values);
    }

    private void onFansClick4(View view) {
        String[] names = {"name1", "name2", "name3"};
        String[] values = {"1", "name2", "mame3"};
        gj.tz("fensi",names,values);
    }

    /**
     * onKpClick and onMymonyClick have the same body, so kp3 and xxbj12 both lead to kthy.class
     * under the same usertoken guard.
     */
    private void onKpClick(View view) {
        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            gj.tz(kthy.class);
        }
    }

    //My money 界面
    private void onMymonyClick(View view) {
        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            gj.tz(kthy.class);
        }
    }


    //账单界面
    private void onBillingClick(View view) {

        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            gj.tz(ddjl.class);
        }
    }

    //设置界面
    private void onSetupClick(View view) {
        // No guard here: setup.class is passed whatever qjbl holds.
        gj.tz(setup.class);

    }

    /**
     * Same body as onUserInfoClick1 and onUserInfoClick2, reached from xxbj20. A change to the
     * profile payload has to be made in all three places.
     */
    private void onUserIdClick(View view) {

        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else {
            //判断登录
            String[] names = {"name1", "name2", "name3"};
            String[] values = {qjbl.userid, "1234", "imid"};
            gj.tz("ckyhxx", names, values);
        }
    }

    private void onLikesRecordClick(View view) {

        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("请先登录");
        } else{
            gj.tz(wdtz.class);
        }


    }

    /**
     * Same usertoken guard as the others but with a different message text. A change to the
     * not-logged-in wording has to be made here as well as in the 请先登录 handlers.
     */
    private void onBrowseHistoryClick(View view) {
        if (zf.dy(qjbl.usertoken, "")) {
            gj.ts("你还没有登录");
        } else {
            gj.tz(lllsjm.class);
        }
    }


    /**
     * No-argument form used by onCreate. It binds against this activity with a null view and
     * delegates to the override below.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // Each lookup is cast to the widget type expected at that id, so a type mismatch throws
        // ClassCastException. A lookup that returns null fails on the setOnClickListener call
        // right after it and leaves every later view unbound.
        ImageView tx4 = (ImageView) findViewById(activity, view, R.id.tx4);
        tx4.setOnClickListener(onUserBackgroundClickListener);

        ImageView tx1 = (ImageView) findViewById(activity, view, R.id.tx1);
        tx1.setOnClickListener(onQrCodeClickListener);

        ImageView tx2 = (ImageView) findViewById(activity, view, R.id.tx2);
        tx2.setOnClickListener(onPendingClickListener);

        ImageView tx3 = (ImageView) findViewById(activity, view, R.id.tx3);
        tx3.setOnClickListener(onAvatarEditClickListener);

        LinearLayout xxbj4 = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
        xxbj4.setOnClickListener(onProfileClickListener);

        TextView wb3 = (TextView) findViewById(activity, view, R.id.wb3);
        wb3.setOnClickListener(onLikesClick1Listener);

        TextView wb4 = (TextView) findViewById(activity, view, R.id.wb4);
        wb4.setOnClickListener(onLikesClick2Listener);

        TextView wb5 = (TextView) findViewById(activity, view, R.id.wb5);
        wb5.setOnClickListener(onUserInfoClick1Listener);

        TextView wb6 = (TextView) findViewById(activity, view, R.id.wb6);
        wb6.setOnClickListener(onUserInfoClick2Listener);

        TextView wb7 = (TextView) findViewById(activity, view, R.id.wb7);
        wb7.setOnClickListener(onFansClick2Listener);

        TextView wb8 = (TextView) findViewById(activity, view, R.id.wb8);
        wb8.setOnClickListener(onFansClick3Listener);

        TextView wb9 = (TextView) findViewById(activity, view, R.id.wb9);
        wb9.setOnClickListener(onFansClick1Listener);

        TextView wb10 = (TextView) findViewById(activity, view, R.id.wb10);
        wb10.setOnClickListener(onFansClick4Listener);

        CardView kp3 = (CardView) findViewById(activity, view, R.id.kp3);
        kp3.setOnClickListener(onKpClickListener);

        //my money
        LinearLayout xxbj12 = (LinearLayout) findViewById(activity, view, R.id.xxbj12);
        xxbj12.setOnClickListener(onMymonyClickListener);

        //账单
        LinearLayout xxbj13 = (LinearLayout) findViewById(activity, view, R.id.xxbj13);
        xxbj13.setOnClickListener(onBillingClickListener);

        LinearLayout xxbj14 = (LinearLayout) findViewById(activity, view, R.id.xxbj14);
        xxbj14.setOnClickListener(onSetupClickListener);

        LinearLayout xxbj20 = (LinearLayout) findViewById(activity, view, R.id.xxbj20);
        xxbj20.setOnClickListener(onUserIdClickListener);

        LinearLayout xxbj21 = (LinearLayout) findViewById(activity, view, R.id.xxbj21);
        xxbj21.setOnClickListener(onLikesRecordClickListener);

        //浏览记录
        LinearLayout xxbj22 = (LinearLayout) findViewById(activity, view, R.id.xxbj22);
        xxbj22.setOnClickListener(onBrowseHistoryClickListener);

        // Called only after all twenty bindings above succeed; an exception in any lookup keeps it
        // from running.
        __layoutIsLoaded(activity, view);
    }

}
