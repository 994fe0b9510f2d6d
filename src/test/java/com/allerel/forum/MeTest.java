/*
 * Tests the profile page in home's home4 view and the screens its rows open. They log in as users
 * seeded on the server and check both the screen text and the server's user records. Balances are
 * set up with server.credit, and screens filled by app threads are awaited with waitFor. Tests
 * that change the server's data or qjbl's version field put them back in finally blocks. Because
 * started intents are only recorded, tests drain them with forgetStartedScreens before a click
 * whose intent they follow with next. The scanner is answered with a result intent, and the QR
 * bitmap is read back with ZXing.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

/** Issue 17: the profile page's rows, membership and card keys, wallet, bills, settings, update check, QR codes. */
public class MeTest extends ForumTest {

	private static void forgetStartedScreens(Activity any) {
		// The loop body is empty because each call removes one recorded intent; it ends once none
		// are left, so later calls see only intents started afterwards.
		while (shadowOf(any).getNextStartedActivity() != null)
			;
	}

	/** Home logged in as this user, once its start has filled the profile page. */
	private static home homeAs(String user, String password, String nickname) {
		logIn(user, password);
		home screen = startHome();
		// Waiting for the nickname in wb1, not just for the token, makes sure the profile answer
		// has reached the screen.
		waitFor("the profile page", () -> text(screen.home4, R.id.wb1).equals(nickname));
		return screen;
	}

	/** The update dialog (gxtc) shown last, once shown. */
	private static View updateDialog() {
		// isShowing is checked too, because the latest dialog may be an earlier one that has
		// already been dismissed.
		waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog.getWindow().getDecorView();
	}

	@Test
	public void profileRowsAskForALoginFirst() {
		home screen = startHome();
		forgetStartedScreens(screen);
		// When logged out, these six rows answer with a toast and start nothing, xxbj22 shows a
		// different toast, and tx3, tx4 and xxbj4 send the user to zhdl.
		int[] tokenChecked = {R.id.kp3, R.id.xxbj12, R.id.xxbj13, R.id.wb5, R.id.xxbj20, R.id.xxbj21};
		for (int id : tokenChecked) {
			clickIn(screen.home4, id);
			assertEquals("请先登录", toast());
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		clickIn(screen.home4, R.id.xxbj22);
		assertEquals("你还没有登录", toast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		for (int id : new int[] {R.id.tx3, R.id.tx4, R.id.xxbj4}) {
			clickIn(screen.home4, id);
			assertEquals("com.allerel.sq.zhdl", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void profileRowsOpenTheirScreens() {
		home screen = homeAs("alice", "alice123", "爱丽丝");
		// Drained so that the first next() follows wb9's intent rather than anything home started
		// while it loaded.
		forgetStartedScreens(screen);
		// Each entry gives the view id, the class it must open, and the name1 extra expected, or
		// null when that extra is not checked.
		Object[][] rows = {
				{R.id.wb9, "com.allerel.forum.fensi", "1"}, {R.id.wb7, "com.allerel.forum.fensi", "2"},
				{R.id.wb3, "com.allerel.sq.wdtz", null}, {R.id.xxbj21, "com.allerel.sq.wdtz", null},
				{R.id.xxbj22, "com.allerel.sq.lllsjm", null}, {R.id.xxbj14, "com.allerel.forum.setup", null},
				{R.id.kp3, "com.allerel.forum.kthy", null}, {R.id.xxbj12, "com.allerel.forum.kthy", null},
				{R.id.xxbj13, "com.allerel.forum.ddjl", null}, {R.id.wb5, "com.allerel.sq.ckyhxx", "3"},
				{R.id.xxbj20, "com.allerel.sq.ckyhxx", "3"}, {R.id.tx1, "com.allerel.forum.woewm", null},
		};
		for (Object[] row : rows) {
			clickIn(screen.home4, (Integer) row[0]);
			Activity opened = next(screen);
			assertEquals(row[1], opened.getClass().getName());
			if (row[2] != null)
				assertEquals(row[2], opened.getIntent().getStringExtra("name1"));
			if (row[1].equals("com.allerel.sq.ckyhxx"))
				assertEquals("imid", opened.getIntent().getStringExtra("name3"));
			// next() pops one intent per row, so each click must start exactly one screen, or
			// later rows would follow the wrong intent.
			opened.finish();
		}
	}

	@Test
	public void membershipShowsTheMemberAndRedeemsAProductWithCoins() {
		// Sets up user 3's balances, which the screen must then show as 100 in wb5 and 50 in wb7.
		server.credit("3", 100, 50);
		home screen = homeAs("alice", "alice123", "爱丽丝");
		clickIn(screen.home4, R.id.kp3);
		kthy membership = next(screen);
		View root = membership.getWindow().getDecorView();
		waitFor("the member", () -> text(root, R.id.wb5).equals("100"));
		assertEquals("爱丽丝", text(root, R.id.wb2));
		assertEquals("50", text(root, R.id.wb7));
		assertEquals("230", text(root, R.id.wb9));
		assertEquals("普通会员", text(root, R.id.wb3));
		RecyclerView products = membership.findViewById(R.id.v7lb1);
		// All three cards must be attached, because redeem searches only the attached children.
		waitFor("the products", () -> products.getChildCount() == 3);

		// The first redeem must be refused and leave money and viptime unchanged; after 1000 more
		// is credited, the same redeem succeeds and wb5 is back at 100.
		redeem(membership, "365");
		waitFor("the refusal", () -> texts(membership).contains("金币不足"));
		assertEquals(100, server.user("3").optInt("money"));
		assertEquals("", server.user("3").optString("viptime"));

		server.credit("3", 1000);
		redeem(membership, "365");
		waitFor("the membership", () -> text(root, R.id.wb3).equals("尊贵会员"));
		assertEquals("100", text(root, R.id.wb5));
		String viptime = server.user("3").optString("viptime");
		// The new viptime starts 365 days from today, so for a user with no membership it counts
		// from now.
		assertTrue(viptime.startsWith(LocalDate.now().plusDays(365).toString()));
		assertEquals("尊贵会员：" + viptime, text(root, R.id.wb10));
	}

	@Test
	public void membershipClosesItsWaitDialogWhenTheServerIsDown() {
		// Logs in while the server is up, so only the screen's own loads run offline.
		logIn("alice", "alice123");
		offline(() -> {
			kthy failed = start(kthy.class, new Intent());
			// The toast together with the loading text being gone shows that the failure was
			// reported and the wait dialog closed.
			waitFor("the loading dialog closed", () -> ShadowToast.showedToast("请检查网络是否正常") && !texts(failed).contains("加载中..."));
		});
		kthy membership = start(kthy.class, new Intent());
		waitFor("the member", () -> text(membership, R.id.wb2).equals("爱丽丝") && !texts(membership).contains("加载中..."));
		offline(() -> {
			// Clearing recorded toasts before each step means showedToast sees only the toast that
			// step produced.
			ShadowToast.reset();
			redeem(membership, "30");
			waitFor("the exchange dialog closed", () -> ShadowToast.showedToast("请检查网络是否正常") && !texts(membership).contains("兑换中..."));
			ShadowToast.reset();
			click(membership, R.id.wb13);
			waitFor("the verify dialog closed", () -> ShadowToast.showedToast("请检查网络是否正常") && !texts(membership).contains("验证中..."));
		});
	}

	/** Taps the product card with these days and confirms. */
	private static void redeem(kthy membership, String days) {
		RecyclerView products = membership.findViewById(R.id.v7lb1);
		waitFor("the products", () -> products.getChildCount() == 3);
		// A card whose wb1 shows the days gets its kp2 clicked; if none matches, nothing is
		// clicked and the dialog-text assertion below fails.
		for (int i = 0; i < products.getChildCount(); i++) {
			View card = products.getChildAt(i);
			if (text(card, R.id.wb1).equals(days)) {
				clickIn(card, R.id.kp2);
				break;
			}
		}
		assertTrue(texts(membership).contains("兑换" + days + "天会员"));
		clickText(membership, "确定");
	}

	@Test
	public void walletRedeemsOnlyACardKeyTheServerCreatedAndOnlyOnce() {
		server.credit("2", 120);
		home screen = homeAs("banzhu", "banzhu123", "版主小王");
		clickIn(screen.home4, R.id.xxbj12);
		kthy wallet = next(screen);
		View root = wallet.getWindow().getDecorView();
		waitFor("the coins", () -> text(root, R.id.wb5).equals("120"));

		// A key the server never created must be refused.
		type(wallet, R.id.bjk1, "KM-GUESSED-0001");
		click(wallet, R.id.wb13);
		waitFor("the refusal", () -> texts(wallet).contains("卡密无效"));

		// The key is worth 50. wb14 pastes it from the clipboard into bjk1, so redeeming it raises
		// the 120 to 170, and redeeming it a second time must be refused without changing money.
		server.createCardKey("KM-TEST-0042", 50);
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("km", "KM-TEST-0042"));
		click(wallet, R.id.wb14);
		assertEquals("KM-TEST-0042", ((EditText) wallet.findViewById(R.id.bjk1)).getText().toString());
		click(wallet, R.id.wb13);
		waitFor("the credit", () -> text(root, R.id.wb5).equals("170"));

		click(wallet, R.id.wb13);
		waitFor("the second refusal", () -> texts(wallet).contains("卡密已被使用"));
		assertEquals(170, server.user("2").optInt("money"));

		click(wallet, R.id.wb16);
		// wb16 shows lstchy, whose WebView llq1 must have loaded qjbl.gmurl.
		assertTrue(wallet.lstchy.isShowing());
		WebView page = wallet.lsvhy.findViewById(R.id.llq1);
		assertEquals(qjbl.gmurl, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void billsListSignInAndCreditsWithRefreshAndLoadMore() {
		home screen = homeAs("bob", "bob12345", "鲍勃");
		clickIn(screen.home4, R.id.xxbj11);
		waitFor("the sign-in", () -> screen.lstc.isShowing());
		// One sign-in and 21 credits make 22 records, more than a page of 20. The sign-in is the
		// oldest, so it appears only after a load-more fetches the last 2 rows.
		for (int i = 0; i < 21; i++)
			server.credit("4", 1);

		clickIn(screen.home4, R.id.xxbj13);
		ddjl bills = next(screen);
		waitFor("the first page", () -> bills.ktzlb.zs() == 20);
		assertTrue(texts(bills).contains("充值"));
		assertFalse(texts(bills).contains("每日签到"));

		pull(bills.zy1sl, true);
		waitFor("the second page", () -> bills.ktzlb.zs() == 22);
		RecyclerView list = bills.findViewById(R.id.v7lb1);
		// Position 21 is the last of the 22 rows; scrolling there lays it out, so its text shows.
		list.scrollToPosition(21);
		waitFor("the sign-in row", () -> texts(bills).contains("每日签到"));
		assertTrue(texts(bills).contains("积分"));

		pull(bills.zy1sl, false);
		waitFor("the refresh", () -> bills.ktzlb.zs() == 20);
		// After the refresh returns to 20 rows, two more simulated seconds check that no stray
		// load-more adds rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(20, bills.ktzlb.zs());
	}

	@Test
	public void historyAndBillsAskAgainForThePageAFailedLoadMoreMissed() throws JSONException {
		JSONArray history = server.data().getJSONArray("history"), billing = server.data().getJSONArray("billing");
		// The counts are saved before the 21 visits and 21 bills are added, so finally can cut
		// both arrays back to the seed. With the seed, each list then fills a first page of 20 and
		// has exactly one more row.
		int visits = history.length(), bills = billing.length();
		for (int i = 0; i < 21; i++) {
			history.put(new JSONObject().put("userid", 1).put("postid", 1).put("time", "2025-06-01 08:00:00"));
			server.credit("1", 1);
		}
		try {
			logIn("admin", "admin123");
			com.allerel.sq.lllsjm seen = start(com.allerel.sq.lllsjm.class, new Intent());
			waitFor("the first page", () -> seen.vlbbq.zs() == 20);
			// A load-more made offline fails; the next load-more must ask again for the same
			// second page, giving 21 rows, rather than skipping past it.
			failedPull(seen.sxsl, true);
			pull(seen.sxsl, true);
			waitFor("the second page", () -> seen.vlbbq.zs() == 21);
			ddjl ledger = start(ddjl.class, new Intent());
			waitFor("the first page of bills", () -> ledger.ktzlb.zs() == 20);
			failedPull(ledger.zy1sl, true);
			pull(ledger.zy1sl, true);
			waitFor("the second page of bills", () -> ledger.ktzlb.zs() == 21);
		} finally {
			truncate(history, visits);
			truncate(billing, bills);
		}
	}

	@Test
	public void settingsShowAndClearTheCacheAndOpenAccountAndMembership() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
		Files.write(cached.toPath(), new byte[3000]);
		setup settings = start(setup.class, new Intent());
		View root = settings.getWindow().getDecorView();
		// 3000 bytes shows as 2.93KB, which is 3000 / 1024 = 2.929… rounded to two places.
		assertEquals("2.93KB", text(root, R.id.wb8));
		click(settings, R.id.xdbj7);
		assertEquals("清理成功", toast());
		assertFalse(cached.exists());
		assertEquals("0B", text(root, R.id.wb8));

		// Drained so next() follows xdbj2's intent: logged out it opens zhdl, and logged in it
		// opens zlgx.
		forgetStartedScreens(settings);
		click(settings, R.id.xdbj2);
		assertEquals("com.allerel.sq.zhdl", next(settings).getClass().getName());
		logIn("alice", "alice123");
		click(settings, R.id.xdbj2);
		assertEquals("com.allerel.sq.zlgx", next(settings).getClass().getName());
		click(settings, R.id.xdbj8);
		assertEquals("com.allerel.forum.kthy", next(settings).getClass().getName());
		click(settings, R.id.kp7);
		assertEquals("com.allerel.forum.kthy", next(settings).getClass().getName());
	}

	@Test
	public void homesStartAndSettingsShowTheNewerUpdateAndItsDownload() {
		home screen = startHome();
		// home shows the newer update's notes and time when it starts, and wb3 dismisses the
		// dialog.
		View dialog = updateDialog();
		assertEquals("1. 新增应用分类\n2. 修复已知问题", text(dialog, R.id.wb2));
		assertEquals("2025-05-15 08:00:00", text(dialog, R.id.wb5));
		clickIn(dialog, R.id.wb3);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		clickIn(screen.home4, R.id.xxbj14);
		setup settings = next(screen);
		forgetStartedScreens(settings);
		click(settings, R.id.xdbj3);
		View again = updateDialog();
		assertTrue(texts(again).contains("新增应用分类"));
		clickIn(again, R.id.wb4);
		// wb4 starts an ACTION_VIEW intent with the APK's address on the server, for the system to
		// handle.
		Intent download = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:18765/files/apk/forum-1.1.apk", download.getDataString());
	}

	@Test
	public void settingsSayTheAppIsUpToDateWhenNoRecordIsNewer() {
		String version = qjbl.dqbbh;
		// qjbl.dqbbh is static and is compared with the server's update records; at 1.1 no record
		// is newer, so only a toast follows. finally restores it for later tests.
		qjbl.dqbbh = "1.1";
		try {
			setup settings = start(setup.class, new Intent());
			click(settings, R.id.xdbj3);
			waitFor("the answer", () -> "已经是最新版本啦！".equals(toast()));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			qjbl.dqbbh = version;
		}
	}

	@Test
	public void settingsOfferAnUpdateWhoseVersionIsHigherPartByPart() throws JSONException {
		String version = qjbl.dqbbh;
		JSONObject newest = server.data().getJSONArray("updates").getJSONObject(1);
		qjbl.dqbbh = "1.9";
		// 1.9 against 1.10: compared as text or as decimals, 1.10 would be older, so being offered
		// the update shows the parts are compared as numbers, 10 > 9. The record goes back to 1.1
		// in finally.
		newest.put("update_version", "1.10");
		try {
			setup settings = start(setup.class, new Intent());
			click(settings, R.id.xdbj3);
			assertTrue(texts(updateDialog()).contains("新增应用分类"));
		} finally {
			qjbl.dqbbh = version;
			newest.put("update_version", "1.1");
		}
	}

	@Test
	public void myQrCodeEncodesMyUserId() throws Exception {
		home screen = homeAs("alice", "alice123", "爱丽丝");
		clickIn(screen.home4, R.id.tx1);
		woewm mine = next(screen);
		// Waits until the ImageView holds a bitmap drawable, which getBitmap below needs.
		waitFor("the QR code", () -> ((ImageView) mine.findViewById(R.id.tx3)).getDrawable() instanceof BitmapDrawable);
		assertEquals("爱丽丝", text(mine.getWindow().getDecorView(), R.id.wb1));
		Bitmap qr = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.tx3)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
		// Reads the shown bitmap's pixels back through ZXing; alice's code must be the myappckyh:
		// prefix followed by her user id, 3.
		String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		assertEquals("myappckyh:3", content);
	}

	@Test
	public void scanAsksForTheCameraThenOpensWhatTheCodeNames() {
		home screen = startHome();
		forgetStartedScreens(screen);
		clickIn(screen.home4, R.id.tx2);
		// Without the camera permission, the tap only requests it and starts no screen.
		assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(nextScreen(screen));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		scan(screen, "myappckyh:2");
		// With the camera granted but nobody logged in, a user code only shows a toast.
		assertEquals("请先登录！", toast());
		assertNull(nextScreen(screen));

		logIn("alice", "alice123");
		forgetStartedScreens(screen);
		scan(screen, "myappckyh:2");
		Activity profile = next(screen);
		assertEquals("com.allerel.sq.ckyhxx", profile.getClass().getName());
		assertEquals("2", profile.getIntent().getStringExtra("name1"));

		// A URL opens llqjz with the URL in name1, and plain text starts nothing.
		scan(screen, "http://127.0.0.1:18765/share/about.html");
		Intent browser = nextScreen(screen);
		assertEquals("com.allerel.forum.llqjz", browser.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18765/share/about.html", browser.getStringExtra("name1"));

		scan(screen, "just some text");
		assertNull(nextScreen(screen));
	}

	/** The next screen started, past the system's permission requests. */
	private static Intent nextScreen(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Robolectric records a permission request as a started intent with this action, so these
		// are skipped and only a real screen is returned.
		while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()))
			intent = shadowOf(from).getNextStartedActivity();
		return intent;
	}

	/** Taps the scan icon and answers as the scanner would with this text. */
	private static void scan(home screen, String text) {
		clickIn(screen.home4, R.id.tx2);
		Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The tap may also start other activities for a result before the scanner, so results are
		// popped until one targets CaptureActivity.
		while (scanner.getComponent() == null || !scanner.getComponent().getClassName().equals(CaptureActivity.class.getName()))
			scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Drains the plain intents left by the tap, so the caller sees only what the scan result
		// starts.
		forgetStartedScreens(screen);
		// Delivers RESULT_OK with the text under codedContent to the activity's result handling,
		// and idling then runs whatever that handling posted.
		shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
