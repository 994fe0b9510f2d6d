/*
 * Chat screen for one partner, whose id, title and avatar arrive under name1, name2 and name3.
 * onCreate binds the chatlb row adapter chatbp and hands hqxxnr to gj.xc. hqxxnr posts to
 * api/get_chat_log, decrypts the reply and appends each message with a role of "1" or "2" that
 * getView reads back. Typing updates sr, and sr decides what tx4 does: with text it posts to
 * api/send_message and reloads the log through hqxxnr, and without text it toggles the zenj panel.
 */
package com.allerel.forum;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.keyboard.KeyboardStateObserver;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qualetor.aes.aes;
import com.fenlalor.email.UaoanEmail;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class chat extends iActivity {

    /**
     * Text of bjk2 as of the last afterTextChanged. onSendClick sends when it is non-empty and
     * toggles zenj when it is empty.
     */
    public String sr = "";
    /**
     * zenj is the xxbj8 panel and bqbj the xxbj13 panel. Each click handler that shows one of them
     * hides the other.
     */
    public xxbj zenj = null,bqbj = null;
    /**
     * Set up in onCreate with bqlb/tx1 as item layout over the v7lb1 list and the bjk2 input.
     * getView uses it to put message text into wb1 or wb2.
     */
    public UaoanEmail em = new UaoanEmail();
    /**
     * id is the partner id from name1, sent as receiver_id and matched against fromUser.id. While
     * file is null, string concatenation turns its request pair into the text file=null.
     */
    public String id = null,file = null;
    public v7lb chatx = null;
    public TextView wb;
    public int opo = 9;
    /**
     * Avatar from name3: loaded into tx2 and stored as the avatar of every role "2" row.
     */
    public Object tdtx = null;
    /**
     * Adapter over chatlb rows. Each entry holds avatar, content and role under keys -3, -2 and
     * -1; hqxxnr writes them with chatbp.j and getView reads them with lbcfsj.
     */
    public v7lb.UserAdapter chatbp;

    public final chat lei = this,类=this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before _$_viewAutomaticSettingEvent looks up its views, so
        // both run here first.
        setContentView(R.layout.chat);_$_viewAutomaticSettingEvent();

        xt.pm().ztl(true);
        xt.pm().ztl("#00000000",1);
        // name1 becomes the partner id, name2 the text put into wb1, and name3 the avatar.
        id = sj.hqtz("name1");
        String name = sj.hqtz("name2");
            tdtx = sj.hqtz("name3");
        tx tx2 = st.tx(R.id.tx2);

        Glide.with((Activity) lei)
        .load(tdtx)
        .into(tx2.st);

        st.wb(R.id.wb1).zf(name);
        // The dialog stays up until hqxxnr reaches WaitDialog.dismiss, which it does on success
        // and failure alike.
        WaitDialog.show("请稍等...");
        zenj = st.xxbj(R.id.xxbj8);
        bqbj = st.xxbj(R.id.xxbj13);
        RecyclerView faceRecycler = st.v7lb(R.id.v7lb1).st;
        EditText chatInput = st.bjk(R.id.bjk2).st;
        em.init(lei);
        em.设置适配器(R.layout.bqlb,R.id.tx1);
        em.添加到列表(159,faceRecycler,chatInput);
        chatx = st.v7lb(R.id.xxv7lb2);
        
        // Rows are bound from their stored values; the three keys read below match those hqxxnr
        // passes to chatbp.j.
        chatbp = chatx.v7lbspq(chatlb.class,R.layout.chatlb,new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter,int index,View hasItemView) {
                sj.lb lb = sj.lb(hasItemView);
                Object role = lb.lbcfsj(-1);
                Object Content = lb.lbcfsj(-2);
                Object imv = lb.lbcfsj(-3);
                View view = lb.lbxmst();
                // role "2": message from the chat partner, "1": own message
                if(zf.dy(role,"2")) {
                    tx ctl = st.tx(view,R.id.tx1);
                    Glide.with((Activity) lei)
                    .load(imv)
                    .into(ctl.st);

                    wb text = st.wb(view,R.id.wb1);
                    em.显示到文本(String.valueOf(Content),text.st);
                    st.xdbj(view,R.id.wobju).kjd(View.GONE);
                    
                }
                else {
                    st.xdbj(view,R.id.wobju).kjd(View.VISIBLE);
                }

                // The two checks run independently, so every bind sets both wobju and xxbj1. A "2"
                // row ends with wobju hidden and xxbj1 shown, a "1" row the reverse, and any other
                // role shows both.
                if(zf.dy(role,"1")) {
                    tx ctl = st.tx(view,R.id.tx3);
                    Glide.with((Activity) lei)
                    .load(imv)
                    .into(ctl.st);
                    st.xxbj(view,R.id.xxbj1).kjd(View.GONE);
                    wb text = st.wb(view,R.id.wb2);
                    em.显示到文本(String.valueOf(Content),text.st);
                }
                else {
                    st.xxbj(view,R.id.xxbj1).kjd(View.VISIBLE);
                }
            }
        });

        gj.xc(new Thread() {
            @Override
            public void run() {
                
                hqxxnr();
                }
        });
        // Each time the observer reports the keyboard shown, hddb reruns the step that follows
        // loading the log.
        KeyboardStateObserver keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(lei);
        keyboardStateObserver.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
      @Override
      public void onKeyboardShow() {
          hddb();
        
      }

      @Override
      public void onKeyboardHide() {
        
      }
    });
    }

    /**
     * Requests page 1 with limit 50, using the partner id as receiver_id and the id from
     * xt.sbxx(). data.list is walked from the highest index down, so a three-entry list reaches
     * chatbp.j as index 2, 1, 0. A fromUser.id equal to id gives role "2" with tdtx; any other
     * sender gives role "1" with qjbl.usertx. An empty list skips the loop but still queues the
     * refresh.
     */
    public void hqxxnr() {
        String deviceId = xt.sbxx().id();
        String[] p = new String[]{"appid=" + qjbl.appid,"usertoken=" + qjbl.usertoken,"receiver_id=" + id,"limit=50","page=1"};
        String ret = wl.hq(qjbl.mka + "api/get_chat_log",p,"utf-8",deviceId,true);
        // dec keeps null when aes.Decrypt throws. The exception goes to gj.sc, and the null check
        // below then takes the failure branch.
        String dec = null;

        try {
            dec = aes.Decrypt(ret, qjbl.aejm);
        } catch (Exception ign) {
            gj.sc(ign);
        }

        if (!zf.dy(dec,null)) {
            zf.json dec_json = zf.json(dec);

            Object data = dec_json.hq(dec_json.json,"data");
            JSONArray list = dec_json.dxlb(data,"list");

            int listCount = dec_json.cd(list);
            
            while (listCount > 0) {
                listCount--;
                JSONObject chatItem = dec_json.dx(list,listCount);
                // String.valueOf keeps the match with id textual even for a numeric JSON id; a
                // null result becomes the text null.
                String sender_id = String.valueOf(dec_json.hq(dec_json.hq(chatItem,"fromUser"),"id"));
                
                Object MessageContent = dec_json.hq(dec_json.hq(chatItem,"message"),"content");
                if (zf.dy(sender_id,id)) {
                    chatbp.j(new int[]{-3,-2,-1},new Object[]{tdtx,MessageContent,"2"});
                } else {
                    chatbp.j(new int[]{-3,-2,-1},new Object[]{qjbl.usertx,MessageContent,"1"});
                }

            }

              // The refresh and the chatx.xzwz call read chatbp.zs() only after every entry has
              // been appended.
              gj.jmxc(new Runnable() {
                @Override
                public void run() {
                    chatbp.sx();

                    int bi = chatbp.zs();
                    chatx.xzwz(bi);
                }
            });

        }else{
            gj.jmxc(new Runnable() {
                @Override
                public void run() {
                    gj.ts("连接失败，联系管理员");
                }
            });
        }


        WaitDialog.dismiss();
    }

    /**
     * Passes the adapter's current zs() value to chatx.xzwz, the same pair run after a log load.
     * It is called on keyboard show and whenever bqbj or zenj is opened.
     */
    public void hddb() {
        int positionIndex = chatbp.zs();
        chatx.xzwz(positionIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // opo is set to 1 only here. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            opo = 1;
            gj.gb();
        }
        return false;
    }

    
    /**
     * Wired to tx1. It calls gj.gb directly, without setting opo as onKeyDown does.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View __view) {
            onBackClick(__view);
        }
    };
    
    private void onBackClick(View __view) {
        gj.gb();
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s,int start,int count,int after) {
            beforeInputChanged(s,start,count,after);
        }
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                onInputChanged(s,start,before,count);
            }
            @Override
            public void afterTextChanged(Editable s) {
                afterInputChanged(s);
            }
    };
    
    /**
     * Swaps the tx4 icon: zenjia.png while the text is empty and shangchuan.png once text exists.
     * Typing also hides xxbj8, the view held in zenj, so the panel closes once tx4 switches to
     * sending.
     */
    private void afterInputChanged(Editable s) {
        sr = String.valueOf(s);
        if(zf.dy(sr,"")) {
            tx emojiHolder = st.tx(R.id.tx4);
            emojiHolder.tx("@tubiao/zenjia.png");
          
        }
        else {
            tx sendIcon = st.tx(R.id.tx4);
            sendIcon.tx("@tubiao/shangchuan.png");
            st.xxbj(R.id.xxbj8).kjd("gone");
            
        }
        
    }

    /**
     * Only afterTextChanged carries logic; these two do nothing.
     */
    private void beforeInputChanged(CharSequence s,int start,int count,int after) {}
    private void onInputChanged(CharSequence s,int start,int before,int count) {}
    
    private View.OnFocusChangeListener inputFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view,boolean hasFocus) {
            onInputFocusChange(view,hasFocus);
        }
    };
    
    /**
     * Focus changes on bjk2 close both panels whenever either is visible.
     */
    private void onInputFocusChange(View view,boolean hasFocus) {
        if(zenj.kjd() == View.VISIBLE || bqbj.kjd() == View.VISIBLE) {
             zenj.kjd("gone");
             bqbj.kjd("gone");
        }
    }

    private View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View __view) {
            onInputClick(__view);
        }
    };
    
    /**
     * Closes the panels as a focus change does, and also resets tx3 to weixiao.png, the icon
     * onFaceClick sets when it closes bqbj.
     */
    private void onInputClick(View __view) {
        if(zenj.kjd() == View.VISIBLE || bqbj.kjd() == View.VISIBLE) {
             zenj.kjd("gone");
             bqbj.kjd("gone");
        }
                    tx imageView = st.tx(R.id.tx3);
                    imageView.tx("@tubiao/weixiao.png");
    }

    private View.OnClickListener faceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View __view) {
            onFaceClick(__view);
        }
    };
    
    /**
     * Toggles bqbj. Closing it restores weixiao.png on tx3 and asks InputMethodManager to show the
     * keyboard for bjk2. Opening it calls xt.ycxnjp and gj.zt(50) first, then shows bqbj, hides
     * zenj, sets jianpan.png and calls hddb. The tx3 icon therefore shows jianpan.png while bqbj
     * is open and weixiao.png after it closes.
     */
    private void onFaceClick(View __view) {
        if(bqbj.kjd() == View.VISIBLE) {
                  View bjk2 = st.st(R.id.bjk2);
                     bqbj.kjd("gone");
                            tx imageView = st.tx(R.id.tx3);
                            imageView.tx("@tubiao/weixiao.png");
                             InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                     imm.showSoftInput(bjk2,InputMethodManager.SHOW_IMPLICIT);
                }
                else {

                          xt.ycxnjp();
                       gj.zt(50);
                     bqbj.kjd(View.VISIBLE);
                      zenj.kjd("gone");
                            tx imageView = st.tx(R.id.tx3);
                            imageView.tx("@tubiao/jianpan.png");
                        hddb();
                }
    }

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View __view) {
            onSendClick(__view);
        }
    };
    
    /**
     * With sr empty, tx4 toggles zenj, hiding bqbj when zenj opens, the mirror of onFaceClick.
     * With text, the request runs in a Thread passed to gj.xc while the 发送中... dialog stays up.
     */
    private void onSendClick(View __view) {
        if (zf.dy(sr,"")) {
            if (zenj.kjd() == View.VISIBLE) {
                zenj.kjd("gone");
                gj.sc(0);
            } else {
                xt.ycxnjp();
                gj.zt(50);
                zenj.kjd(View.VISIBLE);
                bqbj.kjd("gone");
                hddb();

                gj.sc(1);
            }
        } else {
            WaitDialog.show("发送中...");
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // The content is read from bjk2 itself rather than from sr.
                    String content = st.bjk(R.id.bjk2).zf();
                    String deviceId = xt.sbxx().id();
                    String[] p = new String[]{"appid=" + qjbl.appid,"usertoken=" + qjbl.usertoken,"receiver_id=" + id,"content=" + content,"file=" + file};
                    gj.sc(content);
                    String ret = wl.hq(qjbl.mka + "api/send_message",p,"utf-8",deviceId,true);
                    String dec = null;

                    try {
                        dec = aes.Decrypt(ret, qjbl.aejm);
                    } catch (Exception ign) {
                        gj.sc(ign);
                    }
                    gj.sc(dec);
                    // A failed send keeps the typed text and the shown log.
                    if (zf.dy(dec,null)) {
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                gj.ts("连接失败，联系管理员");
                            }
                        });
                        WaitDialog.dismiss();
                        return;
                    }
                    // On success, chatbp.sc() and an empty string for bjk2 are queued for gj.jmxc.
                    // hqxxnr then fetches the log again and runs its own WaitDialog.dismiss before
                    // the one below.
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                                     
                                chatbp.sc();

                                st.bjk(R.id.bjk2).zf("");
                        }
                    });

                    hqxxnr();
                    WaitDialog.dismiss();
                }
            });
        }
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    /**
     * Wires tx1 to back, bjk2 to the text, focus and click listeners, tx3 to onFaceClick and tx4
     * to onSendClick, then calls __layoutIsLoaded.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity mActivity,View v1) {
        ImageView tx1 = findViewById(mActivity,v1,R.id.tx1);
        tx1.setOnClickListener(backClickListener);
        EditText bjk2 = findViewById(mActivity,v1,R.id.bjk2);
        bjk2.addTextChangedListener(inputWatcher);
        bjk2.setOnFocusChangeListener(inputFocusListener);
        bjk2.setOnClickListener(inputClickListener);
        ImageView tx3 = findViewById(mActivity,v1,R.id.tx3);
        tx3.setOnClickListener(faceClickListener);
        ImageView tx4 = findViewById(mActivity,v1,R.id.tx4);
        tx4.setOnClickListener(sendClickListener);
        __layoutIsLoaded(mActivity,v1);
    }
}
