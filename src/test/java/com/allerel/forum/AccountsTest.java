/*
 * Drives the account screens under Robolectric against the test server. Each test checks three
 * places: what the screen shows, the login held in qjbl, and the encrypted login file that App
 * reads at start. restartApp replays the start by clearing the qjbl login and running App.onCreate
 * again, so any login present afterwards came from the file.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.allerel.sq.zhdl;
import com.allerel.sq.zhwj;
import com.allerel.sq.zhzc;
import com.allerel.sq.zlgx;
import com.qualetor.aes.aes;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Issue 10: log in, register, recover, log out, edit profile, change images, sign in daily. */
public class AccountsTest extends ForumTest {

	private static File savedLogin() {
		// This is the same file App.onCreate decrypts. The tests treat its presence as the sign
		// that a login will survive a restart.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), ".user/userlogo.txt");
	}

	/** The app's start as after a restart: settings and the saved login read again. */
	private static void restartApp() {
		// Cleared first because onCreate leaves these fields untouched when the file is missing or
		// unreadable. Without this, a stale value could pass for a restored one.
		qjbl.usertoken = "";
		qjbl.userid = "";
		((App) RuntimeEnvironment.getApplication()).onCreate();
	}

	@Test
	public void logInFromTheProfilePageStoresTheLoginAndARestartFillsTheProfile() throws Exception {
		home screen = startHome();
		// On the logged-out profile page, xxbj4 leads to the login screen, taken here with next.
		clickIn(screen.home4, R.id.xxbj4);
		zhdl login = next(screen);
		type(login, R.id.bjk1, "alice");
		type(login, R.id.bjk2, "alice123");
		click(login, R.id.wb3);
		waitFor("login", () -> login.isFinishing());
		assertTrue(texts(login).contains("登录成功"));
		assertEquals("3", qjbl.userid);
		// Decrypting with qjbl.aejm, the key App uses, shows the stored form is the userid, "|"
		// and the token, for example "3|" followed by the token.
		String stored = aes.Decrypt(new String(Files.readAllBytes(savedLogin().toPath()), StandardCharsets.UTF_8), qjbl.aejm);
		assertEquals("3|" + qjbl.usertoken, stored);

		restartApp();
		assertEquals("3", qjbl.userid);
		home again = startHome();
		// After the restart, home fills the profile using the restored login; the name and
		// signature shown belong to user 3.
		waitFor("the profile page", () -> text(again.home4, R.id.wb1).equals("爱丽丝"));
		assertTrue(text(again.home4, R.id.wb11).equals(server.user("3").optString("signature")));
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
		zhdl login = start(zhdl.class, new Intent());
		type(login, R.id.bjk1, "alice");
		type(login, R.id.bjk2, "nope");
		click(login, R.id.wb3);
		waitFor("the refusal", () -> texts(login).contains("用户名或密码错误"));
		// A refused login keeps the screen open, leaves the token empty and writes no file.
		assertFalse(login.isFinishing());
		assertEquals("", qjbl.usertoken);
		assertFalse(savedLogin().exists());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theAccountScreensCloseTheirWaitDialogWhenTheServerIsDown() {
		// Each row gives the screen to open, the button that makes the request, and the
		// wait-dialog text that must disappear after the failure. The rows cover logging in,
		// asking for a register code, registering, asking for a recovery code and recovering.
		Object[][] steps = {{zhdl.class, R.id.wb3, "登录中…"}, {zhzc.class, R.id.wb4, "获取中..."}, {zhzc.class, R.id.wb3, "注册中..."},
				{zhwj.class, R.id.wb4, "获取中..."}, {zhwj.class, R.id.wb3, "请稍等..."}};
		for (Object[] step : steps) {
			Activity screen = start((Class<? extends Activity>) step[0], new Intent());
			// Counted before going offline, so the wait ends on a toast this step caused rather
			// than one left from an earlier row.
			int toasts = ShadowToast.shownToastCount();
			offline(() -> {
				click(screen, (Integer) step[1]);
				waitFor("the failure", () -> ShadowToast.shownToastCount() > toasts);
			});
			assertEquals("连接失败，联系管理员", toast());
			// Checked after the toast, because a toast alone would pass even if the dialog stayed
			// open.
			waitFor("the wait dialog to close", () -> !texts(screen).contains((String) step[2]));
		}
	}

	@Test
	public void anExpiredSavedLoginLogsOutAtHomesStart() throws Exception {
		savedLogin().getParentFile().mkdirs();
		// A saved login for the existing user 3, but with a token the server does not know.
		Files.write(savedLogin().toPath(), aes.Encrypt("3|expired", qjbl.aejm).getBytes(StandardCharsets.UTF_8));
		restartApp();
		// App takes the file as it is at start; the logout only happens once home starts, as the
		// three checks below show.
		assertEquals("expired", qjbl.usertoken);
		startHome();
		waitFor("the expiry", () -> "登录过期，重新登录".equals(toast()));
		assertEquals("", qjbl.usertoken);
		assertEquals("", qjbl.userid);
		assertFalse(savedLogin().exists());
	}

	@Test
	public void thePasswordEyeHidesAndShowsThePasswordOnAllThreeScreens() {
		zhdl login = start(zhdl.class, new Intent());
		click(login, R.id.wb4);
		zhzc register = next(login);
		click(login, R.id.wb5);
		zhwj recover = next(login);
		// Each row gives the screen, its eye button and its password field. Register and recover
		// are both opened from the login screen, through wb4 and wb5.
		Object[][] screens = {{login, R.id.tx4, R.id.bjk2}, {register, R.id.tx6, R.id.bjk4}, {recover, R.id.tx6, R.id.bjk4}};
		for (Object[] s : screens) {
			Activity screen = (Activity) s[0];
			EditText password = screen.findViewById((Integer) s[2]);
			click(screen, (Integer) s[1]);
			// The first tap hides the text and the second tap shows it again.
			assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
			click(screen, (Integer) s[1]);
			assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		}
	}

	@Test
	public void qqReplyLogsInByOpenidARefusalSaysSoAndNoReplyCancels() {
		zhdl login = start(zhdl.class, new Intent());
		click(login, R.id.tx5);
		// The login screen asks the QQ app for a result, and the test answers as that app would,
		// three times.
		Intent toQq = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
		// A cancelled result only shows a toast and leaves the user logged out.
		shadowOf(login).receiveResult(toQq, Activity.RESULT_CANCELED, null);
		assertEquals("取消登录", toast());
		assertEquals("", qjbl.usertoken);

		click(login, R.id.tx5);
		toQq = shadowOf(login).getNextStartedActivityForResult().intent;
		// An OK result with an empty openid and access_token is refused, and the wait dialog
		// closes as well.
		shadowOf(login).receiveResult(toQq, Activity.RESULT_OK, new Intent().putExtra("key_response", "{\"ret\":0,\"openid\":\"\",\"access_token\":\"\"}"));
		waitFor("the refusal", () -> texts(login).contains("QQ授权失败") && !texts(login).contains("请稍等..."));
		assertEquals("", qjbl.usertoken);

		click(login, R.id.tx5);
		toQq = shadowOf(login).getNextStartedActivityForResult().intent;
		// A full reply logs in the user linked to that openid, id 4 here, and saves the login
		// file.
		shadowOf(login).receiveResult(toQq, Activity.RESULT_OK,
				new Intent().putExtra("key_response", "{\"ret\":0,\"openid\":\"qq-openid-bob\",\"access_token\":\"qq-token\",\"expires_in\":7776000}"));
		waitFor("QQ login", () -> login.isFinishing());
		assertEquals("4", qjbl.userid);
		assertTrue(savedLogin().exists());
	}

	@Test
	public void registerWithAnEmailCode() {
		zhdl login = start(zhdl.class, new Intent());
		click(login, R.id.wb4);
		zhzc register = next(login);
		type(register, R.id.bjk1, "carol");
		type(register, R.id.bjk2, "carol@example.com");
		type(register, R.id.bjk4, "carol123");
		click(register, R.id.wb4);
		// The countdown label shows the code request succeeded before the server's last code is
		// read.
		waitFor("the countdown", () -> text(register.getWindow().getDecorView(), R.id.wb4).startsWith("重新获取（"));
		String code = server.lastEmailCode("carol@example.com");

		// Picks whichever of 00000 and 11111 differs from the real code, so this guess is always
		// wrong.
		type(register, R.id.bjk3, code.equals("00000") ? "11111" : "00000");
		click(register, R.id.wb3);
		waitFor("the refusal", () -> texts(register).contains("验证码错误或已过期"));
		assertFalse(register.isFinishing());

		type(register, R.id.bjk3, code);
		click(register, R.id.wb3);
		waitFor("registration", () -> register.isFinishing());
		JSONArray users = server.data().optJSONArray("users");
		// The new account is the last row of the server's users.
		assertEquals("carol", users.optJSONObject(users.length() - 1).optString("username"));
		assertEquals("carol@example.com", users.optJSONObject(users.length() - 1).optString("email"));
	}

	@Test
	public void recoverAPasswordThenLogInWithIt() {
		zhdl login = start(zhdl.class, new Intent());
		click(login, R.id.wb5);
		zhwj recover = next(login);
		type(recover, R.id.bjk1, "bob");
		click(recover, R.id.wb4);
		waitFor("the code", () -> text(recover.getWindow().getDecorView(), R.id.wb4).equals("重新获取"));
		type(recover, R.id.bjk3, server.lastEmailCode("bob"));
		type(recover, R.id.bjk4, "bobnew99");
		click(recover, R.id.wb3);
		waitFor("recovery", () -> recover.isFinishing());
		assertTrue(texts(recover).contains("找回成功"));

		// Logging in with the new password, as user 4, shows the server stored it.
		logIn("bob", "bobnew99");
		assertEquals("4", qjbl.userid);
	}

	@Test
	public void logOutInSettingsClearsTheLoginAndTheProfilePage() {
		logIn("admin", "admin123");
		ActivityController<home> controller = homeController();
		home screen = controller.get();
		waitFor("the profile page", () -> text(screen.home4, R.id.wb1).equals("站长"));
		// On the profile page xxbj14 opens settings; in settings, xdbj6 logs out after a confirm
		// dialog.
		clickIn(screen.home4, R.id.xxbj14);
		setup settings = next(screen);
		click(settings, R.id.xdbj6);
		clickText(settings, "确定");
		waitFor("logout", () -> "成功退出登录".equals(toast()));
		assertEquals("", qjbl.usertoken);
		assertFalse(savedLogin().exists());

		// A second logout attempt is refused with the not-logged-in toast.
		click(settings, R.id.xdbj6);
		clickText(settings, "确定");
		waitFor("the refusal", () -> "你还没有登录".equals(toast()));

		settings.finish();
		// Replays home coming back to the front after settings closes; the profile card must then
		// show the logged-out labels.
		controller.pause().stop().restart().start().resume();
		assertEquals("登录账号", text(screen.home4, R.id.wb1));
		assertEquals("点击此处登录", text(screen.home4, R.id.wb2));
	}

	@Test
	public void editProfileFromTheProfilePageAndFromSettings() {
		logIn("banzhu", "banzhu123");
		home screen = startHome();
		waitFor("the profile page", () -> text(screen.home4, R.id.wb1).equals("版主小王"));
		clickIn(screen.home4, R.id.xxbj4);
		zlgx edit = next(screen);
		waitFor("the profile", () -> ((EditText) edit.findViewById(R.id.bjk1)).getText().toString().equals("版主小王"));
		assertEquals("男", ((EditText) edit.findViewById(R.id.bjk2)).getText().toString());
		// The sex field toggles on a tap instead of taking typed text: 男 becomes 女, which the
		// server saves as sex "1".
		click(edit, R.id.bjk2);
		assertEquals("女", ((EditText) edit.findViewById(R.id.bjk2)).getText().toString());
		type(edit, R.id.bjk1, "小王");
		type(edit, R.id.bjk5, "管游戏区");
		type(edit, R.id.bjk3, "20002");
		click(edit, R.id.wb9);
		waitFor("the save", () -> texts(edit).contains("修改成功"));
		assertEquals("小王", server.user("2").optString("nickname"));
		assertEquals("管游戏区", server.user("2").optString("signature"));
		assertEquals("20002", server.user("2").optString("qq"));
		assertEquals("1", server.user("2").optString("sex"));

		// Settings' xdbj2 opens the same editor, which must load the values just saved.
		setup settings = start(setup.class, new Intent());
		click(settings, R.id.xdbj2);
		zlgx fromSettings = next(settings);
		waitFor("the profile", () -> ((EditText) fromSettings.findViewById(R.id.bjk1)).getText().toString().equals("小王"));
		assertEquals("女", ((EditText) fromSettings.findViewById(R.id.bjk2)).getText().toString());
	}

	@Test
	public void changeTheEmailWithACodeTypedOrPasted() {
		logIn("banzhu", "banzhu123");
		setup settings = start(setup.class, new Intent());
		click(settings, R.id.xdbj2);
		zlgx edit = next(settings);
		waitFor("the profile", () -> ((EditText) edit.findViewById(R.id.bjk4)).getText().length() > 0);
		// The code row xdbj2 stays hidden until a new email is typed.
		assertEquals(View.GONE, edit.findViewById(R.id.xdbj2).getVisibility());
		type(edit, R.id.bjk4, "wang@example.com");
		assertEquals(View.VISIBLE, edit.findViewById(R.id.xdbj2).getVisibility());
		click(edit, R.id.wb10);
		waitFor("the code", () -> text(edit.getWindow().getDecorView(), R.id.wb10).equals("重新获取"));
		String code = server.lastEmailCode("wang@example.com");
		EditText codeBox = edit.findViewById(R.id.bjk6);
		// The first four characters of the code plus a different last digit are sent on their own,
		// with no submit button, and refused.
		codeBox.setText(code.substring(0, 4));
		codeBox.append(code.endsWith("0") ? "1" : "0");
		waitFor("the refusal", () -> "邮箱验证码错误或已过期".equals(toast()));
		int toasts = ShadowToast.shownToastCount();
		// Deleting the wrong digit leaves four characters; setText then fills in the full code,
		// which is accepted.
		codeBox.getText().delete(4, 5);
		codeBox.setText(code);
		waitFor("the change", () -> "邮箱修改成功".equals(toast()));
		// Exactly one toast has appeared since the count, the success. So the deletion sent no
		// request.
		assertEquals("a deleted digit sends nothing", toasts + 1, ShadowToast.shownToastCount());
		assertEquals("wang@example.com", server.user("2").optString("email"));
		// Once changed, the new email is the saved one, so the code row hides again.
		assertEquals(View.GONE, edit.findViewById(R.id.xdbj2).getVisibility());
	}

	@Test
	public void changeTheAvatarWithAPickedImage() throws Exception {
		logIn("admin", "admin123");
		ActivityController<home> controller = homeController();
		home screen = controller.get();
		waitFor("the profile page", () -> text(screen.home4, R.id.wb1).equals("站长"));
		// tx3 opens ckimag titled 更换头像. There, xxbj4 opens a picker screen that asks the system
		// for content.
		clickIn(screen.home4, R.id.tx3);
		ckimag image = next(screen);
		assertEquals("更换头像", text(image.getWindow().getDecorView(), R.id.wb1));
		click(image, R.id.xxbj4);
		Activity picker = next(image);
		Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
		// A small file whose first bytes match the PNG signature.
		Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		waitFor("the upload", () -> text(image.getWindow().getDecorView(), R.id.wb1).equals("更换成功"));
		String url = server.user("1").optString("usertx");
		assertTrue(url.contains("files/upload/"));

		// Drains every started screen, so the assertNull below only sees what the repeated tap
		// starts.
		while (shadowOf(image).getNextStartedActivity() != null)
			;
		click(image, R.id.xxbj4);
		// After one success the screen refuses another pick and starts nothing.
		assertEquals("已更换成功，请勿重复提交", toast());
		assertNull(shadowOf(image).getNextStartedActivity());

		controller.pause().stop().restart().start().resume();
		// When home resumes it must show the new avatar address in usertxlj.
		waitFor("the new avatar", () -> text(screen.home4, R.id.usertxlj).equals(url));
	}

	@Test
	public void aFailedUploadSaysSoAndTheNextPickedImageBecomesTheAvatar() throws Exception {
		logIn("alice", "alice123");
		String background = server.user("3").optString("userbg");
		// Opened directly, with name1 as the title and name2 as the current avatar address.
		ckimag image = start(ckimag.class, new Intent().putExtra("name1", "更换头像").putExtra("name2", server.user("3").optString("usertx")));
		offline(() -> {
			pick(image, "first.png");
			waitFor("the failure", () -> "连接失败，联系管理员".equals(toast()));
		});
		// A failed upload leaves the title as it was, so the screen is ready for another pick.
		assertEquals("更换头像", text(image.getWindow().getDecorView(), R.id.wb1));
		pick(image, "second.png");
		waitFor("the upload", () -> text(image.getWindow().getDecorView(), R.id.wb1).equals("更换成功"));
		assertTrue(server.user("3").optString("usertx").contains("files/upload/"));
		// Only the avatar changes; the background image address stays as before.
		assertEquals(background, server.user("3").optString("userbg"));
	}

	/** Picks a new photo of this name in the image screen, as the system's picker would return it. */
	private static void pick(ckimag image, String name) {
		// An IOException from writing the photo is rethrown as AssertionError, so callers,
		// including lambdas, need no throws clause.
		try {
			click(image, R.id.xxbj4);
			Activity picker = next(image);
			Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
			File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
			Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
			// Answers the picker's system request with the file's Uri, as the system picker would.
			shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void dailySignInShowsTheSheetOnceADay() {
		home loggedOut = startHome();
		clickIn(loggedOut.home4, R.id.xxbj11);
		assertEquals("你还没有登录", toast());

		server.credit("3", 0, 50); // the sheet shows the total, not only what the sign-in earned
		logIn("alice", "alice123");
		home screen = startHome();
		waitFor("the profile page", () -> text(screen.home4, R.id.wb1).equals("爱丽丝"));
		clickIn(screen.home4, R.id.xxbj11);
		waitFor("the sheet", () -> screen.lstc.isShowing());
		View sheet = screen.lsv;
		// On the sheet, wb5 and wb8 show totals: 240 exp and 55 integral, which includes the 50
		// credited above. They match the server values checked at the end.
		assertEquals("1", text(sheet, R.id.wb3));
		assertEquals("240", text(sheet, R.id.wb5));
		assertEquals("55", text(sheet, R.id.wb8));
		assertEquals("已签到", text(screen.home4, R.id.wb12));
		clickIn(sheet, R.id.tx14);
		assertFalse(screen.lstc.isShowing());

		// A second tap on the same day shows the sheet again, but the server totals stay at 55 and
		// 240, so nothing is awarded twice.
		clickIn(screen.home4, R.id.xxbj11);
		waitFor("the second sheet", () -> screen.lstc.isShowing());
		assertEquals(55, server.user("3").optInt("integral"));
		assertEquals(240, server.user("3").optInt("exp"));
	}
}
