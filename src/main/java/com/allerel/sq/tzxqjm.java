/*
 * Shows one forum post with its author, badges, attachment card, video, image grid and paged
 * comments. From this screen the user can like, follow, share, report, delete, buy or download the
 * attachment, and post comments or replies. onCreate builds the two list adapters, then starts a
 * request for the post details and calls pllbsx for the first comment page. Each request is built
 * inside a Thread handed to gj.xc, its reply is passed through aes.Decrypt with qjbl.aejm, and
 * view changes are wrapped in Runnables handed to gj.jmxc. The loaders write the fields id,
 * userid, file_download_method, is_file_pay, dzs, page, pldwid and plzfqc, and the click handlers
 * read them; pllbsx reloads from page 1, pllbgd appends a page, and hqtzxq reloads the details
 * after a comment.
 */
package com.allerel.sq;

import com.allerel.forum.*;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.keyboard.KeyboardStateObserver;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.qualetor.aes.aes;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class tzxqjm extends iActivity {

	/**
	 * Adapter for the comment list in pllbkj. pllbsx empties it with sc before filling it, pllbgd
	 * only passes new rows to it, and both call sx after their loops; it must exist before
	 * onCreate calls pllbsx.
	 */
	public v7lb.UserAdapter pllbbp;
	/**
	 * Adapter for the image grid. Each row holds one image path under id -1 and the whole img_url
	 * text under -2, and the cell click handler in onCreate forwards the -2 value to cklbpic.
	 */
	public v7lb.UserAdapter tplb;
	public StandardVideoController controller;
	/**
	 * Text of the post's file_download_method. "0" to "3" pick the attachment card labels, and
	 * onDownloadClick and onSendReplyClick branch on "0" and "1".
	 */
	public String file_download_method;
	public String file;
	public String paid_reading;
    /**
     * The comment list view that pllbbp is built from in onCreate.
     */
    public v7lb pllbkj;
	/**
	 * Current text of the reply box, copied on every edit by onReplyTextChanged and checked by
	 * onSendReplyClick before sending.
	 */
	public String fbnr = "";
	
	/**
	 * Post id, sent as postid by every request in this class, so it is set in onCreate before the
	 * first thread starts.
	 */
	public Object id = null; 				//帖子ID
	public String userid = null; 			//发帖用户ID
	/**
	 * Like count as text from the thumbs field; shown on dzwbnr9 and parsed into dzs.
	 */
	public String dzsj = null; 		//点赞数
	/**
	 * Numeric like count that onLikeClick moves by one. The start value of 128 is replaced once
	 * onCreate's load parses thumbs: thumbs "5" gives 5, and a following like shows 6.
	 */
	public int dzs = 128; 				//获取点赞数用于对该数目进行加1
	/**
	 * Parent comment id sent as parentid by onSendReplyClick. 0 means a top-level comment, which
	 * matches the parentid "0" case that hides kp2 in the comment rows. It is set when a comment
	 * row is tapped and reset to 0 after sending or when the prefix is cleared.
	 */
	public int pldwid = 0; 				//评论对象id
	/**
	 * Reply prefix "回复" + nickname + ":" written into the box when a comment row is tapped.
	 * onReplyTextChanged and onSendReplyClick compare fbnr with it, and sending does not clear it.
	 */
	public String plzfqc = null; 		//回复的对象
	public SmartRefreshLayout zy1sl = null;
	public String videourl = null; 			//视频地址
	/**
	 * Icon values for up to five author badges, all set back to null before each parse so a
	 * shorter badge list leaves the later slots null.
	 */
	public Object xzpic1 = null; 		//徽章1
	public Object xzpic2 = null; 		//徽章2
	public Object xzpic3 = null; 		//徽章3
	public Object xzpic4 = null; 		//徽章4
	public Object xzpic5 = null; 		//徽章5
	public StandardVideoController StandardVideoController;
	/**
	 * Set to 1 from the server's is_section_moderator field. Together with authorship it adds the
	 * delete entry in onMoreClick.
	 */
	public int is_section_moderator = 0; 	//版主
	public ExoMediaPlayerFactory ExoMediaPlayerFactory;
	/**
	 * Share link from the post details, assigned only by onCreate's load and read by the share
	 * entry in onMoreClick.
	 */
	public Object posturl = null; 			//用于分享
	public VideoView videoView;
	/**
	 * "1" when the attachment is already paid. It makes onDownloadClick open the file at once and
	 * overrides the download button text.
	 */
	public String is_file_pay; //资源是否已付费
	/**
	 * Comment page counter shared by pllbsx, which sets it to 1, and pllbgd, which steps it.
	 */
	public int page = 1; //评论页码

	/**
	 * Each listener field below only forwards to its private handler, where the click logic lives.
	 * _$_viewAutomaticSettingEvent attaches them: tx1 back, tx16 more, tx2 avatar, xxbj7 name, wb7
	 * follow, wb17 download, kp7 reply box, dzwbnr9 like, wb6 send, xxbj24 hide keyboard.
	 */
	private View.OnClickListener hideKeyboardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onHideKeyboardClick(view);
		}
	};
	private View.OnClickListener sendReplyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onSendReplyClick(view);
		}
	};
	/**
	 * Attached to the reply EditText bjk1. Only onTextChanged does work; the before and after
	 * hooks are empty.
	 */
	private TextWatcher replyTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {
			onReplyTextChanged(text, start, before, count);
		}

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			beforeReplyTextChanged(text, start, count, after);
		}

		@Override
		public void afterTextChanged(Editable editable) {
			afterReplyTextChanged(editable);
		}
	};
	private View.OnClickListener likeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onLikeClick(view);
		}
	};
	private View.OnClickListener replyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onReplyBoxClick(view);
		}
	};
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onDownloadClick(view);
		}
	};
	private View.OnClickListener followClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onFollowClick(view);
		}
	};
	private View.OnClickListener userNameClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onUserNameClick(view);
		}
	};
	private View.OnClickListener avatarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onAvatarClick(view);
		}
	};
	private View.OnClickListener moreClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onMoreClick(view);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onBackClick(view);
		}
	};

	/**
	 * Both fields point at this activity, so anonymous classes can pass it, as in Glide.with(lei),
	 * without writing tzxqjm.this.
	 */
	public final tzxqjm lei = this;
	public final tzxqjm 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before _$_viewAutomaticSettingEvent, because its findViewById
		// calls need the inflated views.
		setContentView(R.layout.tzxqjm);
		_$_viewAutomaticSettingEvent();

		//设置状态栏颜色和图标

		xt.pm().ztl(true);
        xt.pm().ztl("#00000000",1);
		id = sj.hqtz("name2");
		// This wait dialog is dismissed at the end of the detail thread and also in the Runnable
		// that pllbsx queues after filling the comments, so either load finishing can close it.
		WaitDialog.show("加载中...");

		/**
		 * 左右滑动,图片浏览
		 **/
		final v7lb itemList = st.v7lb(R.id.tzv7lb1);	//获取该id的v7lb,并设置v7lb样式
		// Grid cell binding. A row's stored values come back by negative id: -1 is the image path
		// and -2 the full img_url text, as passed to tplb.j in the detail load below.
		this.tplb = itemList.v7lbspq(tztplb.class, R.layout.tztplb, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter, int i, View convertView) {
				sj.lb ListViewHolder = sj.lb(convertView); //获取convertView  
				View v = ListViewHolder.lbxmst(); //v代表convertView contentView
				Object rawImgurl = ListViewHolder.lbcfsj(-1);			//图片路径
				final String imgurl = zf.th(rawImgurl,"\\","");
				final Object txsz = ListViewHolder.lbcfsj(-2);	
				final int djid = ListViewHolder.lbcfwz();	//点击的位置
				final tx v7tx1 = st.tx(v,R.id.tx1); //获取该id的tx
				final ImageView tximageView = v7tx1.st;
                Glide.with(lei).load(imgurl).placeholder(R.mipmap.yjzimg).into(tximageView);
				v7tx1.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// cklbpic receives "123", the tapped position djid and the full
							// img_url text. overridePendingTransition(0,0) switches off the
							// activity transition animation.
							final String[] names = new String[]{"name1","name2","name3"};
							final Object[] values = new Object[]{"123",djid,txsz};
							gj.tz("cklbpic",names,values);
							overridePendingTransition(0,0);
						};
					});
			}});
		// Set here from "name1", but the detail reply overwrites it with the post's userid. The
		// author checks in onMoreClick, onAvatarClick, onFollowClick and the 楼主 mark in comment
		// rows use whichever value is current.
		userid = sj.hqtz("name1");

		/**
		 * 视频播放
		 **/
        //ijkplayer控件加载
		videoView = (VideoView) st.st(R.id.v1);

		//设置网格排列v7lb为3列
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setAutoMeasureEnabled(true);
		// The grid layout manager goes on itemList.st, the RecyclerView behind the same v7lb that
		// tplb was built from.
		itemList.st.setLayoutManager(layoutManager);
		/**
		 * 评论
		 **/
        this.pllbkj = st.v7lb(R.id.plv7lb1);
        // Comment row binding. Values stored by pllbsx and pllbgd come back by negative id: -1
        // comment id, -2 parent id, -3 commenter id, -4 commenter nickname, -5 avatar URL, -6 vip
        // flag. Positive ids are bound to views directly.
        this.pllbbp = pllbkj.v7lbspq(pllb.class, R.layout.pllb, new v7lb.OnUserAdapterView() {
                @Override
                public void getView(v7lb.UserAdapter adapter, int i, View convertView) {
                    sj.lb ListViewHolder = sj.lb(convertView);
                    //v代表convertView contentView
                    View v = ListViewHolder.lbxmst();

                    final Object plid = ListViewHolder.lbcfsj(-1);
                    final Object parentid = ListViewHolder.lbcfsj(-2);
                    final Object plyhid = ListViewHolder.lbcfsj(-3);
                    // -4 holds the nickname of the comment's own author (colName[9] in the
                    // loaders), so the reply prefix built from hfyhm addresses that author.
                    final Object hfyhm = ListViewHolder.lbcfsj(-4);
                    final Object hydx = ListViewHolder.lbcfsj(-5);
                    final Object vipFlag = ListViewHolder.lbcfsj(-6);

                    kp v7kpplb = st.kp(v,R.id.kp2); 
                    final tx v7txplb = st.tx(v,R.id.tx1);
                    final ImageView txplbimageView = v7txplb.st;
                    // The -5 avatar URL is loaded into tx1, with a placeholder while loading and a
                    // separate image on error.
                    Glide.with(lei).load(hydx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(txplbimageView);

					//判断是否为回复 不展示或展示
                    if(zf.dy(parentid,"0")){
                        v7kpplb.kjd("gone");
                    } else {
                        v7kpplb.kjd("visible");
						
                    }
					
					//判断是否是VIP
					if(zf.dy(vipFlag,"true")){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(v,R.id.wb1).zfys("#ffe86f47");
								}});
					}else{
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(v,R.id.wb1).zfys("#ff000000");
								}});
					}
					
                    //跳转用户信息界面
                    kp v7kpplyh = st.kp(v,R.id.kp1);
                    v7kpplyh.sj.dj(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
								  // With an empty usertoken no profile opens, and a login toast is
								  // shown instead.
								  if (zf.dy(qjbl.usertoken,"")){
										gj.ts("请先登录");
								  }else{
									  // Opening the viewer's own profile passes "imid" as the
									  // third value, and anyone else's passes "value3".
									  // onAvatarClick and onUserNameClick use the same split.
									  if (zf.dy(plyhid,qjbl.userid)){
										  final String[] names = new String[]{"name1","name2","name3"};
										  final Object[] values = new Object[]{plyhid,"1234","imid"};
										  gj.tz("ckyhxx",names,values);
										}else{
											final String[] names = new String[]{"name1","name2","name3"};
											final Object[] values = new Object[]{plyhid,"1234","value3"};
											gj.tz("ckyhxx",names,values);
										}
								  } 
                                
                            };
                        });
                    //预先输入@对话框
                    xxbj v7xxbjplb = st.xxbj(v,R.id.pllb_v);
                    // Tapping the pllb_v area of a row fills the reply box with the prefix, stores
                    // that comment as the reply target and opens the keyboard.
                    v7xxbjplb.sj.dj(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bjk bjk1 = st.bjk(R.id.bjk1);
                                //edittext 编辑框 代码设置文本
                                plzfqc = "回复" + hfyhm +":";
                                bjk1.zf(plzfqc);
                                // plid must be a decimal integer string, or parseInt throws
                                // NumberFormatException inside this click handler.
                                pldwid = Integer.parseInt(String.valueOf(plid));
                                bjk1.st.requestFocus();
                                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(bjk1.st, InputMethodManager.SHOW_IMPLICIT);
  
                                // 设置光标跳到文本域的末尾
                                bjk1.st.setSelection(bjk1.st.getText().toString().length());
                            }
                        });
                }});
		// Detail load: sends get_post_information with postid, usertoken and appid, decrypts the
		// reply, fills the shared fields, and queues the view updates.
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String deviceId =xt.sbxx().id();
					String[] lb = new String[]{"postid="+id, "usertoken="+qjbl.usertoken,"appid="+qjbl.appid};
					String urls = qjbl.mka + "api/get_post_information";
					// The fourth argument is the value from xt.sbxx().id() and the last is true,
					// as in every request in this class.
					final String json = wl.hq(urls,lb, "utf-8", deviceId,true);

					// json1 keeps its null when aes.Decrypt throws, so the zf.dy(json1, null) test
					// below also covers replies that fail to decrypt; the exception goes to gj.sc.
					String json1 = null;
					try {
						json1 = aes.Decrypt(json, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					// On failure a toast is queued and gj.gb() is called. The WaitDialog.dismiss
					// after the if/else still runs.
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts("连接失败，联系管理员");
								}});
						gj.gb();
					
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						Object msg = j.hq(jo,"msg");
                        //报错
                        if(zf.cz(msg,"不存在")){
                            gj.gb();
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts("文章已被删除");
									}
								});
                        }else{
                        
						Object data  = j.hq(jo,"data");
						// From here on, the post author's id replaces the value taken from
						// sj.hqtz("name1") in onCreate.
						userid = String.valueOf(j.hq(data,"userid"));					//发表用户ID
						
						final Object title = j.hq(data,"title");						//帖子标题
						final Object content = j.hq(data,"content");					//帖子内容
						Object sticky = j.hq(data,"sticky");							//置顶
						Object popular = j.hq(data,"popular");							//推荐
						Object featured = j.hq(data,"featured");						//特色
						videourl = String.valueOf(j.hq(data,"video_url"));			//视频地址
						final String imgUrls = String.valueOf(j.hq(data,"img_url"));				//图片地址可能有多张
						file = String.valueOf(j.hq(data,"file"));						//附件
						paid_reading = String.valueOf(j.hq(data,"paid_reading"));		//是否为付费阅读
						Object reading_price = j.hq(data,"reading_price");				//付费阅读价格
						file_download_method = String.valueOf(j.hq(data,"file_download_method"));//附件下载方式0免费 1评论后下载 2付费下载 3积分下载
						final Object file_download_price = String.valueOf(j.hq(data,"file_download_price"));		//附件下载价格
						final Object nickname = j.hq(data,"nickname");					//发表用户昵称
						final Object usertx = j.hq(data,"usertx");						//发表用户头像
						final Object section_name = j.hq(data,"section_name");			//板块名称
						final Object section_icon = j.hq(data,"section_icon");			//板块图标地址
						Object is_read_pay = j.hq(data,"is_read_pay");					//是否已付费阅读
						is_file_pay = String.valueOf(j.hq(data,"is_file_pay"));					//是否已付费下载
						final Object badge = j.hq(data,"badge");						//徽章
						Object vip = j.hq(data,"vip");									//vip
						final Object viewl = j.hq(data,"view");							//浏览次数
						dzsj = String.valueOf(j.hq(data,"thumbs"));				//点赞数量
						final Object comment = j.hq(data,"comment");					//评论数量
						final String is_thumbs = String.valueOf(j.hq(data,"is_thumbs"));			//是否点过赞
						final Object is_follow = j.hq(data,"is_follow");				//是否已关注
						final Object create_time_ago = j.hq(data,"create_time_ago");	//发表时间
						posturl = j.hq(data,"posturl");									//用于分享的链接
						final Object hierarchy = j.hq(data,"hierarchy");				//用户等级
						// is_section_moderator and thumbs go through Integer.parseInt, so both
						// must be decimal integers. Otherwise NumberFormatException ends this
						// thread body before the view updates are queued and before
						// WaitDialog.dismiss.
						is_section_moderator = Integer.parseInt(String.valueOf(j.hq(data,"is_section_moderator")));	//是否为版主
						String payers = String.valueOf(j.hq(data,"payers"));	

						dzs = Integer.parseInt(dzsj);	//点赞数
						/**
						 * 附件信息是否存在隐藏,显示
						 **/
						if(zf.dy(file,"")){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.xdbj(R.id.xdbj6).kjd("gone");
									}
								});
						}else{
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.xdbj(R.id.xdbj6).kjd(View.VISIBLE);
										st.wb(R.id.wb15).zf(title);

										// The price text is file_download_price followed by ".00",
										// so a price of "3" shows as ¥3.00.
										st.wb(R.id.wb14).zf("¥" + file_download_price + ".00");
										st.wb(R.id.wb19).zf("已售:" + payers);
										if(zf.dy(file_download_method,"0")){
											st.wb(R.id.wb16).zf("此内容免费下载");
											st.wb(R.id.wb17).zf("免费下载");
										}else if (zf.dy(file_download_method,"1")){
											st.wb(R.id.wb16).zf("此内容评论后下载");
											st.wb(R.id.wb17).zf("评论下载");
										}else if (zf.dy(file_download_method,"2")){
											st.wb(R.id.wb16).zf("此内容付费下载");
											st.wb(R.id.wb17).zf("立即购买");
										}else if (zf.dy(file_download_method,"3")){
											st.wb(R.id.wb16).zf("此内容积分下载");
											st.wb(R.id.wb17).zf("立即购买");
										}
										// A paid attachment replaces whatever button label the
										// download method chose.
										if(zf.dy(is_file_pay,"1")){
											st.wb(R.id.wb17).zf("点击下载");
										}
									}
								});
						}

						/**
						 * 置顶,推荐,特色
						 **/
						if (zf.dy(sticky,1)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.tx19).tx("@lv_dj/c8b98a8f21fc8734be1477f938f692af.png");
									}
								});

						}else if(zf.dy(popular,1)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.tx19).tx("@lv_dj/7d2462aaf9536848cb35fde490145fed.png");
									}
								});
						}else if(zf.dy(featured,1)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.tx19).tx("@lv_dj/c6b16ee0ec4e295915774994fed59c0d.png");
									}
								});
						}

						/**
						 * 徽章判断
						 **/
						xzpic1 = null;
						xzpic2 = null;
						xzpic3 = null;
						xzpic4 = null;
						xzpic5 = null;
						// leng decides how many icons are copied. Values 1 to 4 copy that many,
						// and 5 or more copy only indexes 0 to 4, so seven badges fill xzpic1 to
						// xzpic5 and ignore the last two.
						if(!(zf.dy(badge,"[]"))){
							int leng = j.cd(badge);
							if (leng == 1){
								JSONObject leng1 = j.dx(badge,"0");
								xzpic1 = j.hq(leng1,"icon");
							}
							else if (leng == 2){
								JSONObject leng1 = j.dx(badge,"0");
								xzpic1 = j.hq(leng1,"icon");
								JSONObject leng2 = j.dx(badge,"1");
								xzpic2 = j.hq(leng2,"icon");
							}
							else if (leng == 3){
								JSONObject leng1 = j.dx(badge,"0");
								xzpic1 = j.hq(leng1,"icon");
								JSONObject leng2 = j.dx(badge,"1");
								xzpic2 = j.hq(leng2,"icon");
								JSONObject leng3 = j.dx(badge,"2");
								xzpic3 = j.hq(leng3,"icon");
							}
							else if (leng == 4){
								JSONObject leng1 = j.dx(badge,"0");
								xzpic1 = j.hq(leng1,"icon");
								JSONObject leng2 = j.dx(badge,"1");
								xzpic2 = j.hq(leng2,"icon");
								JSONObject leng3 = j.dx(badge,"2");
								xzpic3 = j.hq(leng3,"icon");
								JSONObject leng4 = j.dx(badge,"3");
								xzpic4 = j.hq(leng4,"icon");
							}
							else if (leng >= 5){
								JSONObject leng1 = j.dx(badge,"0");
								xzpic1 = j.hq(leng1,"icon");
								JSONObject leng2 = j.dx(badge,"1");
								xzpic2 = j.hq(leng2,"icon");
								JSONObject leng3 = j.dx(badge,"2");
								xzpic3 = j.hq(leng3,"icon");
								JSONObject leng4 = j.dx(badge,"3");
								xzpic4 = j.hq(leng4,"icon");
								JSONObject leng5 = j.dx(badge,"4");
								xzpic5 = j.hq(leng5,"icon");
							}
						}
                       
                        /**
					     * 用户信息显示
                         **/
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(R.id.lvwb20).zf(hierarchy);//用户等级
								   
									st.wb(R.id.wb12).zf(section_name);//板块

									st.wb(R.id.wb2).zf(nickname);//用户昵称
									st.wb(R.id.wb3).zf(create_time_ago);//发表时间
									st.wb(R.id.wb4).zf(title);//帖子标题
									st.wb(R.id.wb5).zf(content);//帖子内容

									st.wb(R.id.dzwbnr9).zf(dzsj);//点赞
									st.wb(R.id.wb10).zf(comment);//评论
									st.wb(R.id.wb11).zf(viewl);//浏览
									ImageView uxImageView = st.tx(R.id.tx2).st;  
									Glide.with(lei).load(usertx).placeholder(R.mipmap.yjzimg).error(R.mipmap.jzsb).into(uxImageView);//用户头像

									st.tx(R.id.tx9).tx(section_icon);//板块icon

									st.tx(R.id.tx11).tx(xzpic1);//徽章1
									st.tx(R.id.tx12).tx(xzpic2);//徽章2
									st.tx(R.id.tx13).tx(xzpic3);//徽章3
									st.tx(R.id.tx14).tx(xzpic4);//徽章4
									st.tx(R.id.tx15).tx(xzpic5);//徽章5
								}
							});

						/**
					     * 关注情况
					     **/
						if (zf.dy(is_follow,0)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.wb(R.id.wb7).zf("互相关注");//互相关注
									}
								});
						}
						else if (zf.dy(is_follow,1)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.wb(R.id.wb7).zf("+关注");  //+关注
									}
								});
						}
						else if (zf.dy(is_follow,2)){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.wb(R.id.wb7).zf("已关注");  //已关注
									}
								});
						}

						/**
				  	     * 视频播放
						 **/
						
						if(!(zf.dy(videourl,""))){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.kp(R.id.kp8).kjd(View.VISIBLE);
										videoView.setUrl(videourl);
										// A new StandardVideoController is attached and
										// IjkPlayerFactory set before start is called.
										StandardVideoController controller = new StandardVideoController(tzxqjm.this);
										controller.addDefaultControlComponent("", false);
										videoView.setVideoController(controller);
										videoView.setPlayerFactory(IjkPlayerFactory.create());  
										videoView.start(); 
									}
								});
						}
						
						/**
				  	     * 图片路径处理,得到正确的格式
						 **/
					 	  if(!(zf.dy(imgUrls,"[]"))){
							String imgurls = zf.qc(imgUrls,"[\"","\"]");
							String[] imgarr = zf.fg(imgurls,"\",\"");
							
							// Each row stores its single path under -1 and the whole raw img_url
							// text under -2. Rows go to tplb.j inside the thread, and tplb.sx runs
							// in the queued block after the loop.
							for(String lj:imgarr){
								final int[] colId = new int[2];
								final String[] colName = new String[2];				
								//给列配置id
								colId[0] = -1;
								colId[1] = -2;
								//给列配置名称
								colName[0] = lj;
								colName[1] = imgUrls;
								tplb.j(colId, colName);
							}		
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										tplb.sx();
									}
								});
						} 
						/**
				  	     * 是否已点赞
						 **/
                        if(zf.dy(is_thumbs,"1")){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.tx4).tx("@tubiao/loveyes.png");
									}
								});
                        }
						}
					}WaitDialog.dismiss();
				}
			});
     
		//添加键盘监听
        KeyboardStateObserver.getKeyboardStateObserver(this)
			.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener(

               ){
				@Override
				public void onKeyboardShow() {
					plxs();
				}

				@Override
				public void onKeyboardHide() {
					plyc();
				}
			});
                
        /**
		 * 加载评论
		 **/

	    this.pllbsx();
		
		/**
		 *下拉刷新和上拉加载更多
		 **/
		zy1sl = (SmartRefreshLayout) st.st(R.id.plsxv2);
        //底部
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        //在ClassicsFooter对象创建完成后设置setSpinnerStyle（ClassicsFooter.setSpinnerStyle可用Xml属性srlDrawableSize设置）
        mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        //颜色动画 下拉加载文字颜色设置
        mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        zy1sl.setRefreshFooter(mClassicsFooter);
        //设置 Header

        zy1sl.setRefreshHeader(new ClassicsHeader(this));
        //是否开启自动加载功能（非必须）
        zy1sl.setEnableAutoLoadMore(true);
        zy1sl.setEnableAutoLoadMore(true);

        zy1sl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    pllbsx();
                    // finishRefresh runs right after pllbsx returns, before its request completes,
                    // so the header closes first and the rows change later.
                    zy1sl.finishRefresh();
                }});
        //开启上拉加载
        zy1sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    //页数改变
                    pllbgd();
					// Likewise, finishLoadMore runs before pllbgd's request completes, and the new
					// rows appear when its queued block runs.
					zy1sl.finishLoadMore();
                }});
    }
        
    
	
	
    /**
     * These empty hooks exist only because replyTextWatcher forwards to them.
     */
    private void afterReplyTextChanged(Editable p1){}

    private void beforeReplyTextChanged(CharSequence p1, int p2, int p3, int p4){}

    /**
     * plyc and plxs hide and show xxbj10, and the keyboard observer set in onCreate calls them.
     */
    public void plyc() {
        xxbj xxbj10 = st.xxbj(R.id.xxbj10);
        //隐藏
        xxbj10.kjd("gone");
    }

    public void plxs() {
        xxbj xxbj10 = st.xxbj(R.id.xxbj10);
        //显示
        xxbj10.kjd(View.VISIBLE);
    }


/**
 * Reloads comments from page 1. The adapter is cleared first, then the thread asks for up to 20
 * comments, builds one 16-column row per comment, and queues sx and WaitDialog.dismiss.
 */
public void pllbsx(){
		//清除评论
		pllbbp.sc();
		gj.xc(new Thread(){
				@Override
				public void run() {
					 // page is reset so the next pllbgd asks for page 2. The request itself sends
					 // page=1 directly.
					 page = 1; //从第一页开始
					final String deviceId =xt.sbxx().id();
					String[] lb = new String[]{"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"postid="+id,"limit="+20,"page="+1};
					String urls = qjbl.mka + "api/get_list_comments";
					final String comjson = wl.hq(urls,lb, "utf-8", deviceId,true);

					String json1 = null;
					try {
						json1 = aes.Decrypt(comjson, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					// On failure the list stays empty, since it was cleared before the request,
					// and the wait dialog is closed.
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts("获取评论失败");
									WaitDialog.dismiss();
								}});
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						Object data  = j.hq(jo,"data");
						JSONArray jsArray = j.dxlb(data,"list");
						int length = j.cd(jsArray);
						//判断总数
						for (int i = 0; i < length; i++) {
							JSONObject jsonObject = j.dx(jsArray, i);
							final String plid = String.valueOf(j.hq(jsonObject,"id"));//评论ID
							final String plyhid = String.valueOf(j.hq(jsonObject,"userid"));//评论用户Id
							final String parentid = String.valueOf(j.hq(jsonObject,"parentid"));//父评论ID
							final String plnr = String.valueOf(j.hq(jsonObject,"content"));//评论内容
							final String time =String.valueOf(j.hq(jsonObject,"time"));//评论时间
							final String plyhm = String.valueOf(j.hq(jsonObject,"nickname"));
							final String hydx = String.valueOf(j.hq(jsonObject,"usertx"));
							final String hfyhm = String.valueOf(j.hq(jsonObject,"parentnickname"));//评论回复用户名
							final String reply = String.valueOf(j.hq(jsonObject,"parentcontent"));//评论回复内容
							Object badge = j.hq(jsonObject,"badge");
							Object vip = j.hq(jsonObject,"vip");
							Object badgeIconz1 = null;
							Object badgeIconz2 = null;
							Object badgeIconz3 = null;
							Object badgeIconz4 = null;
							Object badgeIconz5 = null;
							
							//楼主判断,若为楼主则在图标上显示"楼主"
							Object louzhu = null;
							// A comment whose userid matches userid as it is when the row is built
							// gets the 楼主 icon in tx2; other comments get null there.
							if(zf.dy(plyhid,userid)){
								louzhu = "@tubiao/icon_role_louzhu.png";
							}else{
								louzhu = null;
							}
							//徽章判断
							if(!(zf.dy(badge,"[]"))){
								int leng = j.cd(badge);
								if (leng == 1){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
								}
								else if (leng == 2){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
								}
								else if (leng == 3){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
								}
								else if (leng == 4){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
									JSONObject leng4 = j.dx(badge,"3");
									badgeIconz4 = j.hq(leng4,"icon");
								}
								else if (leng >= 5){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
									JSONObject leng4 = j.dx(badge,"3");
									badgeIconz4 = j.hq(leng4,"icon");
									JSONObject leng5 = j.dx(badge,"4");
									badgeIconz5 = j.hq(leng5,"icon");
								}
                            } 
							// Sixteen paired entries: positive ids name views in R.layout.pllb,
							// and negative ids carry data that getView reads back. colId and
							// colName must stay aligned; for example, index 6 pairs -1 with plid.
							final int[] colId = new int[16];
							final Object[] colName = new Object[16];				
							//给列配置id
							colId[0] = R.id.wb1;
							colId[1] = -5;
							colId[2] = R.id.wb2;
							colId[3] = R.id.wb3;
							colId[4] = R.id.tx2;
							colId[5] = R.id.wb4;
							colId[6] = -1;
							colId[7] = -2;
							colId[8] = -3;
							colId[9] = -4;
							colId[10] = R.id.tx3;
							colId[11] = R.id.tx4;
							colId[12] = R.id.tx5;
							colId[13] = R.id.tx6;
							colId[14] = R.id.tx7;
							colId[15] = -6;
							//给列配置名称
							colName[0] = plyhm;  
							colName[1] = hydx;
							colName[2] = time;  
							colName[3] = plnr;
							colName[4] = louzhu;
							// wb4 always receives this text; parentnickname "A" and parentcontent
							// "hi" give "回复A:hi". For parentid "0", getView hides kp2.
							colName[5] = "回复" + hfyhm +":" + reply;
							colName[6] = plid;
							colName[7] = parentid;
							colName[8] = plyhid;
							colName[9] = plyhm;		
							colName[10] = badgeIconz1;
							colName[11] = badgeIconz2;		
							colName[12] = badgeIconz3;
							colName[13] = badgeIconz4;		
							colName[14] = badgeIconz5;
							colName[15] = vip;
							//添加到列表中
							pllbbp.j(colId, colName);	
						}gj.jmxc(new Runnable() {
								@Override
								public void run() {
									pllbbp.sx();
									WaitDialog.dismiss();
								}
							});	
					}

				}
			});
	
}

/**
 * Appends the next comment page without clearing. The parsing and the row layout are the same as
 * in pllbsx.
 */
public void pllbgd(){
		gj.xc(new Thread(){
				@Override
				public void run() {
					// page is incremented before the request. After a refresh the first load-more
					// asks for page 2 and the next one for page 3. A failed request takes the
					// counter back.
					page = page + 1;
					final String deviceId =xt.sbxx().id();
					String[] lb = new String[]{"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"postid="+id,"limit="+20,"page="+page};
					String urls = qjbl.mka + "api/get_list_comments";
					final String comjson = wl.hq(urls,lb, "utf-8", deviceId,true);

					String json1 = null;
					try {
						json1 = aes.Decrypt(comjson, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json1, null)) {
						page = page - 1;
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts("获取评论失败");
								}});
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						Object data  = j.hq(jo,"data");
						// An empty page adds no rows, and page keeps its advanced value, since
						// only the failure branch steps it back.
						JSONArray jsArray = j.dxlb(data,"list");
						int length = j.cd(jsArray);
						//判断总数
						for (int i = 0; i < length; i++) {
							JSONObject jsonObject = j.dx(jsArray, i);
							final String plid = String.valueOf(j.hq(jsonObject,"id"));//评论ID
							final String plyhid = String.valueOf(j.hq(jsonObject,"userid"));//评论用户Id
							final String parentid = String.valueOf(j.hq(jsonObject,"parentid"));//父评论ID
							final String plnr = String.valueOf(j.hq(jsonObject,"content"));//评论内容
							final String time =String.valueOf(j.hq(jsonObject,"time"));//评论时间
							final String plyhm = String.valueOf(j.hq(jsonObject,"nickname"));
							final String hydx = String.valueOf(j.hq(jsonObject,"usertx"));
							final String hfyhm = String.valueOf(j.hq(jsonObject,"parentnickname"));//评论回复用户名
							final String reply = String.valueOf(j.hq(jsonObject,"parentcontent"));//评论回复内容
							Object badge = j.hq(jsonObject,"badge");
							Object vip = j.hq(jsonObject,"vip");
							Object badgeIconz1 = null;
							Object badgeIconz2 = null;
							Object badgeIconz3 = null;
							Object badgeIconz4 = null;
							Object badgeIconz5 = null;
							
							//楼主判断,若为楼主则在图标上显示"楼主"
							Object louzhu = null;
							if(zf.dy(plyhid,userid)){
								louzhu = "@tubiao/icon_role_louzhu.png";
							}else{
								louzhu = null;
							}
							//徽章判断
							if(!(zf.dy(badge,"[]"))){
								int leng = j.cd(badge);
								if (leng == 1){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
								}
								else if (leng == 2){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
								}
								else if (leng == 3){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
								}
								else if (leng == 4){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
									JSONObject leng4 = j.dx(badge,"3");
									badgeIconz4 = j.hq(leng4,"icon");
								}
								else if (leng >= 5){
									JSONObject leng1 = j.dx(badge,"0");
									badgeIconz1 = j.hq(leng1,"icon");
									JSONObject leng2 = j.dx(badge,"1");
									badgeIconz2 = j.hq(leng2,"icon");
									JSONObject leng3 = j.dx(badge,"2");
									badgeIconz3 = j.hq(leng3,"icon");
									JSONObject leng4 = j.dx(badge,"3");
									badgeIconz4 = j.hq(leng4,"icon");
									JSONObject leng5 = j.dx(badge,"4");
									badgeIconz5 = j.hq(leng5,"icon");
								}
                            } 
							final int[] colId = new int[16];
							final Object[] colName = new Object[16];				
							//给列配置id
							colId[0] = R.id.wb1;
							colId[1] = -5;
							colId[2] = R.id.wb2;
							colId[3] = R.id.wb3;
							colId[4] = R.id.tx2;
							colId[5] = R.id.wb4;
							colId[6] = -1;
							colId[7] = -2;
							colId[8] = -3;
							colId[9] = -4;
							colId[10] = R.id.tx3;
							colId[11] = R.id.tx4;
							colId[12] = R.id.tx5;
							colId[13] = R.id.tx6;
							colId[14] = R.id.tx7;
							colId[15] = -6;
							//给列配置名称
							colName[0] = plyhm;  
							colName[1] = hydx;
							colName[2] = time;  
							colName[3] = plnr;
							colName[4] = louzhu;
							colName[5] = "回复" + hfyhm +":" + reply;
							colName[6] = plid;
							colName[7] = parentid;
							colName[8] = plyhid;
							colName[9] = plyhm;		
							colName[10] = badgeIconz1;
							colName[11] = badgeIconz2;		
							colName[12] = badgeIconz3;
							colName[13] = badgeIconz4;		
							colName[14] = badgeIconz5;
							colName[15] = vip;
							//添加到列表中
							pllbbp.j(colId, colName);	
						}gj.jmxc(new Runnable() {
								@Override
								public void run() {
									pllbbp.sx();
									WaitDialog.dismiss();
								}
							});	
					}

				}
			});
	
}
	
/**
 * Reloads the post details with the same request as onCreate, after clearing the image grid.
 * onSendReplyClick calls it when paid_reading or file_download_method is "1".
 */
public void hqtzxq(){
	gj.xc(new Thread(){
			@Override
			public void run() {
				// tplb is cleared so a reload does not add the same images after the ones from the
				// first load.
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							tplb.sc();
						}
					});
				final String deviceId =xt.sbxx().id();
				String[] lb = new String[]{"postid="+id, "usertoken="+qjbl.usertoken,"appid="+qjbl.appid};
				String urls = qjbl.mka + "api/get_post_information";
				final String json = wl.hq(urls,lb, "utf-8", deviceId,true);

				String json1 = null;
				try {
					json1 = aes.Decrypt(json, qjbl.aejm);
				} catch (Exception e) {
					gj.sc(e);
				}
				// Unlike onCreate's load, a failure here only shows a toast and keeps the screen
				// open, and no 不存在 check is made.
				if (zf.dy(json1, null)) {
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								gj.ts("连接失败，联系管理员");
							}});
				} else {
					zf.json j = zf.json(json1);
					JSONObject jo = j.json;
					Object data  = j.hq(jo,"data");
					userid = String.valueOf(j.hq(data,"userid"));					//发表用户ID
					final Object title = j.hq(data,"title");						//帖子标题
					final Object content = j.hq(data,"content");					//帖子内容
					Object sticky = j.hq(data,"sticky");							//置顶
					Object popular = j.hq(data,"popular");							//推荐
					Object featured = j.hq(data,"featured");						//特色
					videourl = String.valueOf(j.hq(data,"video_url"));			//视频地址
					final String imgUrls = String.valueOf(j.hq(data,"img_url"));				//图片地址可能有多张
					file = String.valueOf(j.hq(data,"file"));						//附件
					paid_reading = String.valueOf(j.hq(data,"paid_reading"));		//是否为付费阅读
					Object reading_price = j.hq(data,"reading_price");				//付费阅读价格
					file_download_method = String.valueOf(j.hq(data,"file_download_method"));//附件下载方式0免费 1评论后下载 2付费下载 3积分下载
					final Object file_download_price = String.valueOf(j.hq(data,"file_download_price"));		//附件下载价格
					final Object nickname = j.hq(data,"nickname");					//发表用户昵称
					final Object usertx = j.hq(data,"usertx");						//发表用户头像
					final Object section_name = j.hq(data,"section_name");			//板块名称
					final Object section_icon = j.hq(data,"section_icon");			//板块图标地址
					Object is_read_pay = j.hq(data,"is_read_pay");					//是否已付费阅读
					is_file_pay = String.valueOf(j.hq(data,"is_file_pay"));					//是否已付费下载
					final Object badge = j.hq(data,"badge");						//徽章
					Object vip = j.hq(data,"vip");									//vip
					final Object viewl = j.hq(data,"view");							//浏览次数
					// This path assigns dzsj but not dzs. dzwbnr9 shows the new dzsj, while
					// onLikeClick keeps counting from the value parsed in onCreate.
					dzsj = String.valueOf(j.hq(data,"thumbs"));				//点赞数量
					final Object comment = j.hq(data,"comment");					//评论数量
					final String is_thumbs = String.valueOf(j.hq(data,"is_thumbs"));			//是否点过赞
					final Object is_follow = j.hq(data,"is_follow");				//是否已关注
					final Object create_time_ago = j.hq(data,"create_time_ago");	//发表时间
					// A local posturl, so the field read by the share entry keeps the link from
					// onCreate's load.
					Object posturl = j.hq(data,"posturl");							//用于分享的链接
					final Object hierarchy = j.hq(data,"hierarchy");				//用户等级
					is_section_moderator = Integer.parseInt(String.valueOf(j.hq(data,"is_section_moderator")));	//是否为版主
					String payers = String.valueOf(j.hq(data,"payers"));

					/**
					 * 附件信息是否存在隐藏,显示
					 **/
					if(zf.dy(file,"")){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.xdbj(R.id.xdbj6).kjd("gone");
								}
							});
					}else{
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.xdbj(R.id.xdbj6).kjd(View.VISIBLE);
									st.wb(R.id.wb15).zf(title);

									st.wb(R.id.wb14).zf("¥" + file_download_price + ".00");
									st.wb(R.id.wb19).zf("已售:" + payers);
									if(zf.dy(file_download_method,"0")){
										st.wb(R.id.wb16).zf("此内容免费下载");
										st.wb(R.id.wb17).zf("免费下载");
									}else if (zf.dy(file_download_method,"1")){
										st.wb(R.id.wb16).zf("此内容评论后下载");
										// These button labels differ from onCreate's: method "1"
										// shows 去评论 and a paid attachment shows 已获得. The text
										// therefore depends on whether the card was last filled at
										// start or after a comment.
										st.wb(R.id.wb17).zf("去评论");
									}else if (zf.dy(file_download_method,"2")){
										st.wb(R.id.wb16).zf("此内容付费下载");
										st.wb(R.id.wb17).zf("立即购买");
									}else if (zf.dy(file_download_method,"3")){
										st.wb(R.id.wb16).zf("此内容积分下载");
										st.wb(R.id.wb17).zf("立即购买");
									}

									if(zf.dy(is_file_pay,"1")){
										st.wb(R.id.wb17).zf("已获得");
									}

								}
							});
					}

					/**
					 * 徽章判断
					 **/
					xzpic1 = null;
					xzpic2 = null;
					xzpic3 = null;
					xzpic4 = null;
					xzpic5 = null;
					if(!(zf.dy(badge,"[]"))){
						int leng = j.cd(badge);
						if (leng == 1){
							JSONObject leng1 = j.dx(badge,"0");
							xzpic1 = j.hq(leng1,"icon");
						}
						else if (leng == 2){
							JSONObject leng1 = j.dx(badge,"0");
							xzpic1 = j.hq(leng1,"icon");
							JSONObject leng2 = j.dx(badge,"1");
							xzpic2 = j.hq(leng2,"icon");
						}
						else if (leng == 3){
							JSONObject leng1 = j.dx(badge,"0");
							xzpic1 = j.hq(leng1,"icon");
							JSONObject leng2 = j.dx(badge,"1");
							xzpic2 = j.hq(leng2,"icon");
							JSONObject leng3 = j.dx(badge,"2");
							xzpic3 = j.hq(leng3,"icon");
						}
						else if (leng == 4){
							JSONObject leng1 = j.dx(badge,"0");
							xzpic1 = j.hq(leng1,"icon");
							JSONObject leng2 = j.dx(badge,"1");
							xzpic2 = j.hq(leng2,"icon");
							JSONObject leng3 = j.dx(badge,"2");
							xzpic3 = j.hq(leng3,"icon");
							JSONObject leng4 = j.dx(badge,"3");
							xzpic4 = j.hq(leng4,"icon");
						}
						else if (leng >= 5){
							JSONObject leng1 = j.dx(badge,"0");
							xzpic1 = j.hq(leng1,"icon");
							JSONObject leng2 = j.dx(badge,"1");
							xzpic2 = j.hq(leng2,"icon");
							JSONObject leng3 = j.dx(badge,"2");
							xzpic3 = j.hq(leng3,"icon");
							JSONObject leng4 = j.dx(badge,"3");
							xzpic4 = j.hq(leng4,"icon");
							JSONObject leng5 = j.dx(badge,"4");
							xzpic5 = j.hq(leng5,"icon");
						}
					}

					/**
					 * 用户信息显示
					 **/
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								st.wb(R.id.lvwb20).zf(hierarchy);//用户等级

								st.wb(R.id.wb12).zf(section_name);//板块

								st.wb(R.id.wb2).zf(nickname);//用户昵称
								st.wb(R.id.wb3).zf(create_time_ago);//发表时间
								st.wb(R.id.wb4).zf(title);//帖子标题
								st.wb(R.id.wb5).zf(content);//帖子内容

								st.wb(R.id.dzwbnr9).zf(dzsj);//点赞
								st.wb(R.id.wb10).zf(comment);//评论
								st.wb(R.id.wb11).zf(viewl);//浏览
								ImageView uxImageView = st.tx(R.id.tx2).st;  
								// The author avatar is loaded here without the placeholder and
								// error images used in onCreate's load.
								Glide.with((Activity) lei).load(usertx).into(uxImageView);//用户头像

								st.tx(R.id.tx9).tx(section_icon);//板块icon

								st.tx(R.id.tx11).tx(xzpic1);//徽章1
								st.tx(R.id.tx12).tx(xzpic2);//徽章2
								st.tx(R.id.tx13).tx(xzpic3);//徽章3
								st.tx(R.id.tx14).tx(xzpic4);//徽章4
								st.tx(R.id.tx15).tx(xzpic5);//徽章5
							}
						});

					/**
					 * 关注情况
					 **/
					if (zf.dy(is_follow,0)){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(R.id.wb7).zf("互相关注");//互相关注
								}
							});
					}
					else if (zf.dy(is_follow,1)){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(R.id.wb7).zf("+关注");  //+关注
								}
							});
					}
					else if (zf.dy(is_follow,2)){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.wb(R.id.wb7).zf("已关注");  //已关注
								}
							});
					}

					/**
					 * 视频播放
					 **/

					if(!(zf.dy(videourl,""))){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.kp(R.id.kp8).kjd(View.VISIBLE);
									videoView.setUrl(videourl);
									StandardVideoController controller = new StandardVideoController(tzxqjm.this);
									controller.addDefaultControlComponent("", false);
									videoView.setVideoController(controller);
									videoView.setPlayerFactory(IjkPlayerFactory.create());  
									videoView.start(); 
								}
							});
					}

					/**
					 * 图片路径处理,得到正确的格式
					 **/
					if(!(zf.dy(imgUrls,"[]"))){
						String imgurls = zf.qc(imgUrls,"[\"","\"]");
						String[] imgarr = zf.fg(imgurls,"\",\"");

						for(String lj:imgarr){
							final int[] colId = new int[2];
							final String[] colName = new String[2];				
							//给列配置id
							colId[0] = -1;
							colId[1] = -2;
							//给列配置名称
							colName[0] = lj;
							colName[1] = imgUrls;
							tplb.j(colId, colName);
						}		
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									tplb.sx();
								}
							});
					} 
					/**
					 * 是否已点赞
					 **/
					if(zf.dy(is_thumbs,"1")){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									st.tx(R.id.tx4).tx("@tubiao/loveyes.png");
								}
							});
					}	}
			}
		});
	// Called right after the thread is handed to gj.xc, not when the reload ends.
	WaitDialog.dismiss();
}
	
/**
 * Sends delete_post for this post and always shows the returned msg as a toast; the screen closes
 * only when zf.cz(msg,"成功") holds.
 */
public void scdqtz(){
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String deviceId =xt.sbxx().id();
					String[] lb = new String[]{"postid="+id,"usertoken="+qjbl.usertoken,"appid="+qjbl.appid};
					String urls = qjbl.mka + "api/delete_post";
					final String json = wl.hq(urls,lb, "utf-8", deviceId,true);

					String json1 = null;
					try {
						json1 = aes.Decrypt(json, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts("连接失败，联系管理员");
								}});
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						final Object msg = j.hq(jo,"msg");
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts(msg);
								}
							});
						if (zf.cz(msg,"成功")){
							gj.gb();
						}

					}

				}
			});
	
}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// videoView is assigned in onCreate, so it exists here even when no video URL was ever
		// set.
		videoView.release();
	}


   @Override
	public void onStop() {
		super.onStop();
		// Playback pauses whenever the activity stops, and onResume resumes it.
		videoView.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		videoView.resume();
	}

	/**
	 * The back key first leaves video full screen, and closes the screen with gj.gb() only when
	 * not in full screen; false is returned either way.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//判断有么有进入全屏，如果进入全屏了，则退出全屏
			if (videoView.isFullScreen()) {
				videoView.stopFullScreen();
				xt.pm().hsp(false);
			} else {
				gj.gb();
			}
			return false;
		}
		return false;
	}
/**
	 * 返回
   	 **/
	private void onBackClick(View p1){
		// Same gj.gb() call the back key makes outside full screen.
		gj.gb();
	}

    /**
     * Builds a popup anchored on tx16 whose item ids 0, 1 and 2 match the switch cases. The delete
     * item is added only for a section moderator or when userid equals qjbl.userid.
     */
    private void onMoreClick(View p1){
        final PopupMenu moreText = st.tccd(R.id.tx16,new PopupMenu.OnMenuItemClickListener(){
                @Override
                public boolean onMenuItemClick(MenuItem p1){
                    switch (p1.getItemId()){
                        case 0:
                            // url1 is derived from posturl with qjbl.mka, the prefix every API URL
                            // here starts with, and qjbl.fxurl, then shared as plain text through
                            // a chooser titled 分享到.
                            String url1 = zf.th(posturl,qjbl.mka,qjbl.fxurl);
                            Intent textIntent = new Intent(Intent.ACTION_SEND); 
                            textIntent.setType("text/plain"); 
                            textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享APP"); 
                            textIntent.putExtra(Intent.EXTRA_TEXT, "我在热心社区分享一篇有意思的文章给你瞧瞧！"+url1); 
                            startActivity(Intent.createChooser(textIntent, "分享到"));

                            break;
                        case 1:
							// The report screen jubao gets the post id as name1.
							final String[] names1 = new String[]{"name1","name2","name3"};
							final Object[] values1 = new Object[]{id,"001","value3"};
                            gj.tz("jubao",names1,values1);
                            break;
                        case 2:
                            // Deletion asks for confirmation first. The listener that calls scdqtz
                            // is what sends the delete request.
                            MessageDialog dialog = new MessageDialog("删除帖子", "删除后将无法恢复！！", "确定", "取消")
								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										gj.sc("0");
										return false;
									}
								})
								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										gj.sc("1");
										return false;
									}
								})

								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										//点击确定回调
										gj.sc("2");
										scdqtz();
										return false; 
									}
								});
							// Only the confirm button's text style changes: colour #EB5545 and
							// bold.
							dialog.setOkTextInfo(new TextInfo()
											   .setFontColor(Color.parseColor("#EB5545"))
											   .setBold(true));
							dialog.show();
                            break;
                    }
                    return false;
                }
            });
		// A moderator viewing someone else's post sees three entries, and an ordinary reader of
		// another user's post sees two.
		if(is_section_moderator == 1 || zf.dy(userid,qjbl.userid)){
			Menu myMenu = moreText.getMenu();
			myMenu.add(0,0,0,"分享帖子");
			myMenu.add(1,1,1,"举报帖子");
			myMenu.add(2,2,2,"删除帖子");
			moreText.show();
		}else{
			Menu myMenu = moreText.getMenu();
			myMenu.add(0,0,0,"分享帖子");
			myMenu.add(1,1,1,"举报帖子");
			moreText.show();
		}gj.sc(is_section_moderator);
    }

	/**
	 * Opens the post author's profile. As in the comment rows, the third value is "imid" for the
	 * viewer's own profile and "value3" otherwise, and nothing opens while usertoken is empty.
	 */
	private void onAvatarClick(View p1){
		 if (zf.dy(qjbl.usertoken,"")){
			  gj.ts("请先登录");
		  }else{
			  if (zf.dy(userid,qjbl.userid)){
				  final String[] names = new String[]{"name1","name2","name3"};
				  final String[] values = new String[]{userid,"1234","imid"};
				  gj.tz("ckyhxx",names,values);
		    }else{
				final String[] names = new String[]{"name1","name2","name3"};
				final String[] values = new String[]{userid,"1234","value3"};
				  gj.tz("ckyhxx",names,values);
			  }} 
	}

	/**
	 * Same behaviour as onAvatarClick, bound to the name area xxbj7.
	 */
	private void onUserNameClick(View p1){
		 if (zf.dy(qjbl.usertoken,"")){
			  gj.ts("请先登录");
		  }else{
			  if (zf.dy(userid,qjbl.userid)){
				  final String[] names = new String[]{"name1","name2","name3"};
				  final String[] values = new String[]{userid,"1234","imid"};
				  gj.tz("ckyhxx",names,values);
		    }else{
			final String[] names = new String[]{"name1","name2","name3"};
			final String[] values = new String[]{userid,"1234","value3"};
			  gj.tz("ckyhxx",names,values);
			  }
		  }
	} 
	
	/**
	 * Sends follow_users for the post author. wb7 shows 已关注 when zf.dy(msg,"关注成功") holds, and +关注
	 * for any other msg.
	 */
	private void onFollowClick(View p1){
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String deviceId =xt.sbxx().id();
					// followedid is userid, so a tap before the detail reply arrives uses the
					// value from sj.hqtz("name1").
					String[] lb = new String[]{"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"followedid="+userid};
					String urls = qjbl.mka + "api/follow_users";
					final String json = wl.hq(urls,lb, "utf-8", deviceId,true);

					String json1 = null;
					try {
						json1 = aes.Decrypt(json, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts(  "换个姿势试试");
								}});
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						final Object msg = j.hq(jo,"msg");
						if(zf.dy(msg,"关注成功")){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.wb(R.id.wb7).zf("已关注");  //已关注
									}
								});
						}else{
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.wb(R.id.wb7).zf("+关注");  //+关注
									}
								});
						}
					}

				}
			});
	}
	 
	private void onDownloadClick(View p1){
		// Mode "0" or an already paid file opens llqjz with file as name1. Modes other than "0"
		// and "1", such as "2" and "3", send a pay_post request with type=1.
		if(zf.dy(file_download_method,"0") || zf.dy(is_file_pay,"1")){
			final String[] names = new String[]{"name1","name2","name3"};
			final String[] values = new String[]{file,"value2","value3"};
			gj.tz("llqjz",names,values);
		}else if(zf.dy(file_download_method,"1")){
			//评论后下载,此处不处理
		}else {
			gj.xc(new Thread(){
					@Override
					public void run() {
						final String encodePostId =xt.sbxx().id();
						String[] lb = new String[]{"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"postid="+id,"type="+1};
						String urls = qjbl.mka + "api/pay_post";
						// The fourth argument is the same xt.sbxx().id() value the other requests
						// pass.
						final String json = wl.hq(urls,lb, "utf-8", encodePostId,Boolean.valueOf(true));

						String json1 = null;
						try {
							json1 = aes.Decrypt(json, qjbl.aejm);
						} catch (Exception e) {
							gj.sc(e);
						}gj.sc(json1);
						if (zf.dy(json1, null)) {
							gj.jmxc(new Runnable(){

									@Override
									public void run() {
										gj.ts("连接失败，联系管理员");
									}});
						} else {
							zf.json j = zf.json(json1);
							JSONObject jo = j.json;
							final String code = String.valueOf(j.hq(jo,"code"));
							final String msg = String.valueOf(j.hq(jo,"msg"));
							Object data = j.hq(jo,"data");
							// code "0" shows the server msg, and code "1" or msg "success" shows
							// 购买成功. is_file_pay is not changed here, so the button keeps its label
							// until the details are loaded again.
							if(zf.dy(code,"0")){
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts(msg);
										}
									});
							}
							if(zf.dy(code,"1") || zf.dy(msg,"success")){
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("购买成功");
										}
									});
							}
						}

					}
				});

		}


	}


	
	
	
	/**
	 * Focuses bjk1 and asks for the soft keyboard. When the keyboard appears, the observer set in
	 * onCreate calls plxs.
	 */
	private void onReplyBoxClick(View p1){
		View replyView=st.st(R.id.bjk1);
		replyView.requestFocus();
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// The same flag as when tapping a comment to reply.
		imm.showSoftInput(replyView, InputMethodManager.SHOW_IMPLICIT);
	}


	
	private void onLikeClick(View p1){
		// The same animationx object plays on dztx4 at once and again when the reply arrives.
		final gj.Animationx animationx=gj.dh().jbss(0.5,1.2,0.5,1.2,1,0.5,1,0.5);
		animationx.cxsc(200);
		st.tx(R.id.dztx4).dh(animationx);
		// Sends like_posts; the reply msg decides the result. 点赞成功 adds one, 取消点赞成功 takes one
		// away, and anything else shows a login toast.
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String deviceId =xt.sbxx().id();
					String[] lb = new String[]{"appid="+qjbl.appid,"postid="+id,"usertoken="+qjbl.usertoken};
					String urls = qjbl.mka + "api/like_posts";
					final String json = wl.hq(urls,lb, "utf-8", deviceId,true);

					String json1 = null;
					try {
						json1 = aes.Decrypt(json, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									gj.ts( "请检查网络");
								}});
					} else {
						zf.json j = zf.json(json1);
						JSONObject jo = j.json;
						final Object msg = j.hq(jo,"msg");
						gj.sc(msg);
						if (zf.dy(msg,"点赞成功")){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.dztx4).tx("@tubiao/loveyes.png");
										st.tx(R.id.dztx4).dh(animationx);
										// For example, dzs 5 becomes 6 and dzwbnr9 shows 6; the
										// icon and the count change in the same queued block.
										dzs = dzs + 1;
										st.wb(R.id.dzwbnr9).zf(dzs);
									}
								});


						}else if(zf.dy(msg,"取消点赞成功")){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.tx(R.id.dztx4).tx("@tubiao/loveno.png");
										st.tx(R.id.dztx4).dh(animationx);

										dzs = dzs - 1;
										st.wb(R.id.dzwbnr9).zf(dzs);
									}
								});


						}else{
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts("请先登录");
									}
								});

						}
					}

				}
			});
	}

	
	/**
	 * Runs on every edit of bjk1. Empty text or text equal to plzfqc drops the reply target and
	 * sets kp10 to #fff2f2f2; any other text sets kp10 to #FFFF698E.
	 */
	private void onReplyTextChanged(CharSequence text, int start, int before, int count){
		fbnr = String.valueOf(text);
		if(zf.dy(fbnr,"") || zf.dy(fbnr,plzfqc)){
			pldwid=0;
			st.kp(R.id.kp10).kpbjys("#fff2f2f2");}else{
			st.kp(R.id.kp10).kpbjys("#FFFF698E");
		}
        //删除回复前缀的冒号后清空回复对象
		String bfz = zf.th(plzfqc,":","");
        // before==1 means exactly one character was removed. When that leaves the text equal to
        // bfz, the box is emptied and pldwid reset in one step.
        if(before==1 && zf.dy(fbnr,bfz)){
			pldwid=0;
   			st.bjk(R.id.bjk1).zf("");//edittext 编辑框 代码设置文本
   			st.kp(R.id.kp10).kpbjys("#fff2f2f2");     
        }}

	/**
	 * Refuses empty text or the bare prefix. Otherwise it shows a wait dialog and posts the
	 * comment in a thread.
	 */
	private void onSendReplyClick(View p1){
			if(zf.dy(fbnr,"") || zf.dy(fbnr,plzfqc)){
			gj.ts("不能发送空文本");}
			else{
			WaitDialog.show("请稍等...")
				.setOnBackPressedListener(new OnBackPressedListener<WaitDialog>(){
					@Override
					public boolean onBackPressed(WaitDialog waitDialog)
					{
						return false;
					}});
			gj.xc(new Thread(){
					@Override
					public void run() {
						final String deviceId =xt.sbxx().id();
						// message is derived from fbnr and plzfqc through zf.th, and parentid
						// carries pldwid; after tapping comment 37, pldwid is 37 and the comment
						// goes out with parentid=37.
						String message = zf.th(fbnr,plzfqc,"");
			            String[] lb = new String[]{"usertoken="+qjbl.usertoken,"appid="+qjbl.appid,"postid="+id,"content="+message,"parentid="+pldwid};
					    String urls = qjbl.mka + "api/post_comment";
						final String json = wl.hq(urls,lb, "utf-8", deviceId,true);
						String json1 = null;
						try {
							json1 = aes.Decrypt(json, qjbl.aejm);
						} catch (Exception e) {
							gj.sc(e);
						}
						if (zf.dy(json1, null)) {
							gj.jmxc(new Runnable(){

									@Override
									public void run() {
										gj.ts("评论失败");
										WaitDialog.dismiss();
									}});
						} else {
							zf.json j = zf.json(json1);
							JSONObject jo = j.json;
							final Object msg = j.hq(jo,"msg");
							// On a reply, the box and pldwid are cleared, the server msg is shown
							// and xt.ycxnjp is called, the same call onHideKeyboardClick makes.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.bjk(R.id.bjk1).zf("");//edittext 编辑框 代码设置文本
										pldwid=0;
										gj.ts(msg);
										xt.ycxnjp();
									}
								});
							// pllbsx reloads page 1, and its queued block is what closes this wait
							// dialog on success.
							pllbsx();
                            // When paid_reading or file_download_method is "1", hqtzxq reloads the
                            // details so the attachment card labels are computed again.
                            if(zf.dy(paid_reading,"1") || zf.dy(file_download_method,"1")){
								hqtzxq();
							}

						}

					}
				});
		}
	}
	
	private void onHideKeyboardClick(View p1){
		// Tapping xxbj24 makes the same xt.ycxnjp call the send handler makes after a comment.
		xt.ycxnjp();
    }

	private void _$_viewAutomaticSettingEvent() {
		// Wires the listeners with this activity and no root view.
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Finds each view with findViewById and attaches the listeners. Every cast must match the view
	 * type in R.layout.tzxqjm, or a ClassCastException is thrown during onCreate.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
		((ImageView) findViewById(activity, view, R.id.tx16)).setOnClickListener(moreClickListener);
		((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(avatarClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj7)).setOnClickListener(userNameClickListener);
		((TextView) findViewById(activity, view, R.id.wb7)).setOnClickListener(followClickListener);
		CardView view1 = (CardView) findViewById(activity, view, R.id.kp3);
		TextView view2 = (TextView) findViewById(activity, view, R.id.wb5);
		LinearLayout layout = (LinearLayout) findViewById(activity, view, R.id.xxbj9);
		((TextView) findViewById(activity, view, R.id.wb17)).setOnClickListener(downloadClickListener);
		((CardView) findViewById(activity, view, R.id.kp7)).setOnClickListener(replyBoxClickListener);
		((TextView) findViewById(activity, view, R.id.dzwbnr9)).setOnClickListener(likeClickListener);
		((EditText) findViewById(activity, view, R.id.bjk1)).addTextChangedListener(replyTextWatcher);
		((TextView) findViewById(activity, view, R.id.wb6)).setOnClickListener(sendReplyClickListener);
		LinearLayout layout1 = (LinearLayout) findViewById(activity, view, R.id.xxbj10);
		((LinearLayout) findViewById(activity, view, R.id.xxbj24)).setOnClickListener(hideKeyboardClickListener);
		// __layoutIsLoaded is called only after every listener is attached.
		__layoutIsLoaded(activity, view);
	}

}
