/*
 * Shows the user's profile and a three-column grid of exchangeable products, lets the user confirm
 * a coin exchange for one of them, and submits the text in bjk1 as a km code. Every server call
 * follows one pattern: build appid and usertoken parameters, send them with wl.hq to a path under
 * qjbl.mka, pass the reply through aes.Decrypt with qjbl.aejm, then parse the JSON and apply the
 * UI changes inside a Runnable given to gj.jmxc. onCreate starts hyxx and hyjglb one after the
 * other. Tapping a product stores its id in gmid, and confirming the dialog calls dhhy, which
 * sends that gmid. A successful exchange or code check starts hyxx again so the shown balance
 * reloads.
 */
package com.allerel.forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.qualetor.aes.aes;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class kthy extends iActivity {

	/**
	 * Final aliases of this; lei is cast to Activity for Glide inside the anonymous Runnable in
	 * hyxx, where a bare this would refer to the Runnable.
	 */
	public final kthy lei = this;
	public final kthy 类 = this;

	public AlertDialog alertDialog;
	/**
	 * These are recreated on every onOpenSheetClick, so they hold only the most recently opened
	 * sheet and its inflated tcgmkm view.
	 */
	public BottomSheetDialog lstchy;
	public View lsvhy;
	/**
	 * Holds the id of the last tapped product. The item click listener writes it, and dhhy reads
	 * it when building shopid; before any tap, string concatenation sends shopid=null.
	 */
	public Object gmid = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置界面，如果是用XML设计的，请使用下面的语句加载
		setContentView(R.layout.kthy);
		// 启用被自动设置的事件
		_$_viewAutomaticSettingEvent();

		// 设置沉浸式状态栏与导航栏底色
		xt.pm().ztl(true);
		xt.pm().ztl("#FFFAFAFA", 1);

		// 显示等待进度对话框
		WaitDialog.show("加载中...");

		// Runs alongside the product request below; the wait dialog opened above is closed when
		// this call reaches its UI update or its failure toast.
		hyxx(); // 加载会员信息

		// 配置 v7lb1: 绑定ItemView布局，设置数据更新回调
		v7lb 会员兑换列表 = st.v7lb(R.id.v7lb1);
		// bklb must be assigned before hyjglb runs at the end of onCreate, because hyjglb starts
		// with bklb.sc() and later adds rows to it; each row uses R.layout.kthylb and is set up in
		// getView below.
		bklb = 会员兑换列表.v7lbspq(
			kthylb.class,
			R.layout.kthylb,
			new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter 适配器2, int 位置索引, View item视图) {
					// 设置按钮背景为白色
					st.kp(item视图, R.id.kp2).kpbjys("#ffffffff");

					// 获取当前Item数据并绑定按钮点击事件
					sj.lb item数据 = sj.lb(item视图);
					// Keys -1, -2 and -3 are the extra slots filled by hyjglb's bdsx/bdsj pairs,
					// so 天数 actually holds commodity_details and 金币 holds commodity_price; a row
					// with details "30" and price 9.9 shows "是否使用9.9金币兑换30天会员！".
					final Object id = item数据.lbcfsj(-1);
					final Object 天数 = item数据.lbcfsj(-2);
					final Object 金币 = item数据.lbcfsj(-3);
					View item视图2 = item数据.lbxmst();
					final kp 选项按钮 = st.kp(item视图2, R.id.kp2);
					选项按钮.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A tap first re-runs hyjglb, which clears and refetches every row,
							// and only then stores the tapped id.
							hyjglb(); // 重新加载会员列表

							gmid = id;// 保存商品 ID 到 成员变量

							选项按钮.kpbjys("#ffd1f0d6"); // 设置点击后背景色
							// 弹出确认对话框
							final MessageDialog messageDialog = new MessageDialog(
								"兑换会员",
								"是否使用" + 金币 + "金币兑换" + 天数 + "天会员！",
								"确定",
								"取消")
								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										gj.sc("0"); // 输出日志
										return false;
									}
								})
								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										gj.sc("1"); // 输出日志
										return false;
									}
								})
								.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										gj.sc("2"); // 输出日志
										// dhhy reads gmid when its thread runs, so the shopid it
										// sends belongs to whichever product was tapped last
										// before confirming.
										dhhy(); // 发起兑换
										return false;
									}
								});
							// 设置按钮颜色为红色
							messageDialog.setOkTextInfo(
								new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)
							);
							messageDialog.show();
						}
					});
				}
			});

		// 初始化列表 LayoutManager
		GridLayoutManager 网格布局2 = new GridLayoutManager(this, 3);
		网格布局2.setAutoMeasureEnabled(true);
		会员兑换列表.st.setLayoutManager(网格布局2);
		// 请求数据
		hyjglb();
	}

	// 请求后台：加载会员列表
	public void hyjglb() {
		// Clearing here, before the request starts, means each call rebuilds the grid from the
		// reply instead of appending to the old rows.
		bklb.sc(); // 清空列表
		gj.xc(new Thread(){
				@Override
				public void run() {
					String keyid = xt.sbxx().id();
					String[] subs = new String[]{
						"appid=" + qjbl.appid,
						"usertoken=" + qjbl.usertoken,
						"limit=10"
					};
					String result = wl.hq(
						qjbl.mka + "api/product_list",
						subs,
						"utf-8",
						keyid,
						true
					);

					String json = null;
					// If aes.Decrypt throws, the exception goes to gj.sc and json stays null, so
					// an unreadable reply takes the same failure branch as a missing one.
					try {
						json = aes.Decrypt(result, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					// This failure branch shows a message but does not call WaitDialog.dismiss;
					// closing the dialog from onCreate is left to hyxx.
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("连接失败，联系管理员");
								}
							});
							return;
					}
					zf.json jm = zf.json(json);
					// 解析数据列表
					JSONObject jo = jm.json;
					Object data = jm.hq(jo, "data");
					JSONArray list = jm.dxlb(data, "list");
					int i = 0;
					for (i = 0; i < jm.cd(list); i++) {
						JSONObject lbx = jm.dx(list, i);
						// 提取商品信息并绑定到列表
						String id = String.valueOf(jm.hq(lbx, "id"));
						Object 名称 = jm.hq(lbx, "commodity_details");
						Object 价格 = jm.hq(lbx, "commodity_price");
						Object 类型 = jm.hq(lbx, "type");
						Object 支付方式 = jm.hq(lbx, "payment_method");

						// 跳过支付方式和商品类型都不为0的商品
						if (!(zf.dy(支付方式, 0)) && !(zf.dy(类型, 0))) {
							// For example, payment_method 0 with type 3 is kept, while
							// payment_method 1 with type 2 is skipped.
							continue;
						}
						// 绑定视图与数据字段
						int[] bdsx = new int[]{
							R.id.wb1,
							R.id.wb4,
							-1,
							-2,
							-3
						};
						// Each bdsj entry pairs with the bdsx entry at the same index. wb1 gets
						// commodity_details and wb4 gets commodity_price, while keys -1, -2 and -3
						// store id, details and price for getView to read back with lbcfsj.
						Object[] bdsj = new Object[]{
							名称,
							价格,
							id,
							名称,
							价格
						};
						// Rows are added inside this Thread's run, while bklb.sx() is called only
						// once, after the loop, through gj.jmxc.
						bklb.j(bdsx, bdsj);
					}
					// 通知UI刷新
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								bklb.sx();
							}
						});
				}
			});
	}

	// 加载会员信息（昵称、金币、会员等级等）
	public void hyxx() {
		gj.xc(new Thread(){
				@Override
				public void run() {
					// keyid is sent twice: as the device parameter and as the fourth argument to
					// wl.hq.
					String keyid = xt.sbxx().id();
					String[] subs = new String[]{
						"appid=" + qjbl.appid,
						"usertoken=" + qjbl.usertoken,
						"device=" + keyid
					};
					String result = wl.hq(
						qjbl.mka + "api/get_user_other_information",
						subs,
						"utf-8",
						keyid,
						true
					);

					String json = null;
					try {
						json = aes.Decrypt(result, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					// Both outcomes of hyxx end with WaitDialog.dismiss, so the dialog opened in
					// onCreate closes whether or not this request succeeds.
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("请检查网络是否正常");
									WaitDialog.dismiss();
								}
							});
						return;
					}
					// 解析用户信息
					zf.json jm = zf.json(json);
					JSONObject jo = jm.json;
					Object user_info = jm.hq(jo, "data");
					Object 头像 = jm.hq(user_info, "usertx");
					Object 昵称 = jm.hq(user_info, "nickname");
					Object 尊贵用户 = jm.hq(user_info, "vip");
					Object 金币 = jm.hq(user_info, "money");
					Object 积分 = jm.hq(user_info, "integral");
					Object vip到期 = jm.hq(user_info, "viptime");
					Object 经验 = jm.hq(user_info, "exp");
					// 更新 UI 显示
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// 显示头像
								ImageView 头像视图 = st.tx(R.id.tx3).st;
								Glide.with((Activity) lei).load(头像).into(头像视图);
								// 显示昵称、金币、积分、经验
								st.wb(R.id.wb2).zf(昵称);
								st.wb(R.id.wb5).zf(金币);
								st.wb(R.id.wb7).zf(积分);
								st.wb(R.id.wb9).zf(经验);
								// The expiry text is set for every user whatever the vip flag;
								// only wb3 and wb11 depend on it.
								st.wb(R.id.wb10).zf("尊贵会员：" + vip到期);
								// 若是会员，显示“尊贵会员”
								if (zf.dy(尊贵用户, true)) {
									st.wb(R.id.wb3).zf("尊贵会员");
									st.wb(R.id.wb11).zf("·您好尊贵会员");
								} else {
									st.wb(R.id.wb3).zf("普通会员");
									st.wb(R.id.wb11).zf("·你还不是尊贵会员");
								}
								WaitDialog.dismiss(); // 关闭等待框
							}
						});
				}
			});
	}

	// 发起兑换
	public void dhhy() {
		// 显示等待提示
		WaitDialog.show("兑换中...");
		// The wait dialog opened here is dismissed only on the failure branch; when a reply is
		// parsed, TipDialog.show is called with the server's msg instead.
		gj.xc(new Thread() {
				@Override
				public void run() {
					String keyid = xt.sbxx().id();
					String[] subs = new String[]{
						"appid=" + qjbl.appid,
						"usertoken=" + qjbl.usertoken,
						"shopid=" + gmid
					};
					String result = wl.hq(
						qjbl.mka + "api/buy_goods",
						subs,
						"utf-8",
						keyid,
						true
					);

					String json = null;
					try {
						json = aes.Decrypt(result, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("请检查网络是否正常");
									WaitDialog.dismiss();
								}
							});
						return;
					}
					// 解析兑换结果
					zf.json jm = zf.json(json);
					JSONObject jo = jm.json;
					Object data = jm.hq(jo, "data");
					Object msg = jm.hq(jo, "msg");

					// 判断是否兑换成功
					if (zf.cz(msg, "成功")) {
						// On success, hyxx runs as a separate request so that money, integral, exp
						// and VIP fields reflect the exchange; it ends with its own
						// WaitDialog.dismiss.
						hyxx(); // 刷新用户信息
						TipDialog.show("" + msg, WaitDialog.TYPE.SUCCESS);
					} else {
						TipDialog.show("" + msg, WaitDialog.TYPE.ERROR);
					}
				}
			});
	}

	// v7适配器
	public v7lb.UserAdapter bklb;

	// 组件点击事件
	private View.OnClickListener backListener = new View.OnClickListener() { public void onClick(View p1) {
			// Each listener field only forwards to a private handler; the auto-setting hook
			// attaches them to the views.
			onBackClick(p1);
		}};

	private View.OnClickListener openSheetListener = new View.OnClickListener() { public void onClick(View p1) {
			onOpenSheetClick(p1);
		}};

	private View.OnClickListener pasteListener = new View.OnClickListener() { public void onClick(View p1) {
			onPasteClick(p1);
		}};

	private View.OnClickListener verifyListener = new View.OnClickListener() { public void onClick(View p1) {
			onVerifyClick(p1);
		}};

	// 启用自动设置的组件事件
	private void _$_viewAutomaticSettingEvent() {
		// Passes this activity and a null view to the overriding hook, which attaches four click
		// listeners and then calls __layoutIsLoaded.
		_$_viewAutomaticSettingEvent(this, null);

	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// tx1 is wired to onBackClick, wb14 to onPasteClick, wb13 to onVerifyClick and wb16 to
		// onOpenSheetClick.
		ImageView tx1 = (ImageView) findViewById(activity, view, R.id.tx1);
		tx1.setOnClickListener(backListener);
		EditText bjk1 = (EditText) findViewById(activity, view, R.id.bjk1);
		TextView wb14 = (TextView) findViewById(activity, view, R.id.wb14);
		wb14.setOnClickListener(pasteListener);
		TextView wb13 = (TextView) findViewById(activity, view, R.id.wb13);
		wb13.setOnClickListener(verifyListener);
		TextView wb16 = (TextView) findViewById(activity, view, R.id.wb16);
		wb16.setOnClickListener(openSheetListener);
		__layoutIsLoaded(activity, view);
	}

	private void onBackClick(View view) {
		gj.gb();

	}

	private void onPasteClick(View view) {
		String clipText = xt.jqbhq();

		bjk inputView = st.bjk(R.id.bjk1);
		inputView.zf(clipText);
		// Moves the cursor to the end of the inserted text; for example, after "ABC123" is set the
		// selection index is 6.
		inputView.st.setSelection(inputView.st.getText().toString().length());

	}

	private void onVerifyClick(View view) {
		// 显示等待提示
		WaitDialog.show("验证中...");

		// 发起后台请求
		gj.xc(new Thread(){
				@Override
				public void run() {
					// km is read inside run, after the tap, from the same bjk1 field that
					// onPasteClick fills.
					String km = st.bjk(R.id.bjk1).zf();
					String keyid = xt.sbxx().id();
					String[] subs = new String[]{
						"appid=" + qjbl.appid,
						"usertoken=" + qjbl.usertoken,
						"km=" + km
					};
					String result = wl.hq(
						qjbl.mka + "api/apply_direct_charge_km",
						subs,
						"utf-8",
						keyid,
						true
					);

					String json = null;
					try {
						json = aes.Decrypt(result, qjbl.aejm);
					} catch (Exception e) {
						gj.sc(e);
					}
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("请检查网络是否正常");
									WaitDialog.dismiss();
								}
							});
						return;
					}
					// 解析兑换结果
					zf.json jm = zf.json(json);
					JSONObject jo = jm.json;
					Object data = jm.hq(jo, "data");
					Object msg = jm.hq(jo, "msg");

					// 处理结果：成功则刷新用户信息并显示成功提示
					if (zf.cz(msg, "成功")) {
						// Success is handled the same way as in dhhy, but here data is also passed
						// to gj.sc after either branch.
						hyxx(); // 刷新用户信息
						TipDialog.show("" + msg, WaitDialog.TYPE.SUCCESS);
					} else {
						TipDialog.show("" + msg, WaitDialog.TYPE.ERROR);
					}
					gj.sc(data); // 输出返回的数据
				}
			});
	}

	private void onOpenSheetClick(View view) {
		// Each tap builds a new dialog and inflates a new tcgmkm view, replacing whatever lstchy
		// and lsvhy held before.
		lstchy = new BottomSheetDialog(this);
		lsvhy = getLayoutInflater().inflate(R.layout.tcgmkm, null);
		lstchy.setContentView(lsvhy);

		// 设置是否可通过点击取消自动消失
		lstchy.setCancelable(false);
		// In Android's Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on.
		// Because of this order, the sheet can still be closed by a touch outside it.
		lstchy.setCanceledOnTouchOutside(true);

		// 底部弹窗显示
		lstchy.show();

		// 底部弹窗背景设为透明
		lstchy.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		// The lookup goes through lsvhy rather than the activity layout, and csh runs before
		// qjbl.gmurl is passed to zrwz.
		llq lqw = st.llq(lsvhy, R.id.llq1);
		lqw.csh();
		lqw.zrwz(qjbl.gmurl);

	}
}
