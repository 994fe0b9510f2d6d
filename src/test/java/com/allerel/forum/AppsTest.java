/*
 * Exercises the apps tab, a category screen, the detail screen, buying and downloading against the
 * test server's apps data. Tests that edit server.data() put it back in finally. The helpers read
 * server rows directly, so checks do not depend on what a screen shows.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.yyonflbk;
import com.allerel.sq.yyonxq;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: the apps tab, app categories, app detail, buying and downloading. */
public class AppsTest extends ForumTest {

	/** Home with its 应用 tab shown, as a user swipes to it. */
	private static home appsTab() {
		home screen = startHome();
		((ViewPager) screen.findViewById(R.id.syjmhdct1)).setCurrentItem(3);
		// Page 3 of the home pager is the apps tab, and a known forum app appearing shows its list
		// has loaded.
		waitFor("the apps", () -> texts(screen).contains("\n像素冒险\n"));
		return screen;
	}

	/** The detail page of the forum's app with this name, opened from the apps tab. */
	private static yyonxq detail(String name) {
		home screen = appsTab();
		// The name is matched as a whole line, so a longer text that contains it does not count.
		waitFor(name, () -> texts(screen).contains("\n" + name + "\n"));
		clickText(screen, name);
		yyonxq detail = next(screen);
		waitFor("the app's page", () -> texts(detail).contains("应用版本："));
		return detail;
	}

	private static String button(Activity detail) {
		// wb4 is the detail's action button; its label follows the price and download state.
		return String.valueOf(((android.widget.TextView) detail.findViewById(R.id.wb4)).getText());
	}

	private static JSONObject app(int id) {
		JSONArray apps = server.data().optJSONArray("apps");
		for (int i = 0; i < apps.length(); i++)
			if (apps.optJSONObject(i).optInt("id") == id)
				return apps.optJSONObject(i);
		throw new AssertionError("no app " + id);
	}

	private static int purchases(int userid, int appid) {
		JSONArray rows = server.data().optJSONArray("app_purchases");
		// Counts matching rows, so buying the same app twice would show as 2.
		int n = 0;
		for (int i = 0; i < rows.length(); i++)
			if (rows.optJSONObject(i).optInt("userid") == userid && rows.optJSONObject(i).optInt("appid") == appid)
				n++;
		return n;
	}

	@Test
	public void appsTabListsForumAppsToppedUpFromTheStoreWithPriceLabels() throws Exception {
		home screen = appsTab();
		waitFor("the store's apps", () -> texts(screen).contains("方块世界"));
		String shown = texts(screen);
		assertTrue(shown.contains("记账助手\n") && shown.contains("音乐播放器") && shown.contains("竞技对决"));
		assertTrue(shown.contains("免费下载") && shown.contains("付费下载") && shown.contains("积分下载"));
		assertTrue(shown.contains("极速赛车"));
		assertFalse("the store's 秒玩 apps are left out", shown.contains("秒玩消消乐"));
		assertTrue("the category row", shown.contains("单机") && shown.contains("网游"));

		clickText(screen, "方块世界");
		Intent store = shadowOf(screen).getNextStartedActivity();
		// Opening a store app passes its store id in name1 and 9999 in name2.
		assertEquals("101", store.getStringExtra("name1"));
		assertEquals("9999", store.getStringExtra("name2"));
	}

	@Test
	public void appsTabRefreshesAndLoadsTheNextPageAlsoAfterAFailedTry() throws Exception {
		JSONArray apps = server.data().optJSONArray("apps");
		try {
			// Adds twenty copies of app 4 with ids 100 to 119, each one second newer than the
			// last. With the 4 apps already there the list has 24, and the first page does not
			// reach 补充应用0, the oldest.
			for (int i = 0; i < 20; i++)
				apps.put(new JSONObject(app(4).toString()).put("id", 100 + i).put("appname", "补充应用" + i).put("create_time", "2024-01-01 10:00:" + (10 + i)));
			home screen = appsTab();
			SmartRefreshLayout refresh = screen.findViewById(R.id.yyonv1);
			waitFor("the first page", () -> texts(screen).contains("补充应用19\n"));
			// Dated later than every other app, so a refresh must put it at the top.
			apps.put(new JSONObject(app(4).toString()).put("id", 200).put("appname", "新上架").put("create_time", "2026-01-01 10:00:00"));
			pull(refresh, false);
			waitFor("the refreshed list", () -> texts(screen).contains("新上架"));
			// Store apps are only added below the last forum page, as the load-more check below
			// shows.
			assertFalse("a full page is not topped up", texts(screen).contains("方块世界"));
			assertFalse(texts(screen).contains("补充应用0\n"));

			// A failed load-more must not block the next one, which brings the remaining apps and
			// the store apps.
			failedPull(refresh, true);
			pull(refresh, true);
			waitFor("the next page and the store", () -> texts(screen).contains("补充应用0\n") && texts(screen).contains("方块世界"));
			// The first and last index are equal, so the app is listed once after both the failed
			// and the real load.
			assertEquals("each app once", texts(screen).indexOf("补充应用5\n"), texts(screen).lastIndexOf("补充应用5\n"));
			failedPull(refresh, false);
		} finally {
			// Cuts the list back to its first 4 apps.
			truncate(apps, 4);
		}
	}

	@Test
	public void aCategoryListsItsAppsNewestAndUpdatedAndFiltersBySubCategory() throws Exception {
		home screen = appsTab();
		waitFor("the category row", () -> texts(screen).contains("应用\n"));
		RecyclerView row = screen.findViewById(R.id.yyonv7lbyy);
		// Child 1 of the category row is the 应用 category.
		row.getChildAt(1).findViewById(R.id.kp1).performClick();
		yyonflbk category = next(screen);
		assertTrue(texts(category).contains("应用"));
		waitFor("the newest apps", () -> texts(category).contains("音乐播放器") && texts(category).contains("记账助手"));
		assertTrue("topped up from the store's tools", texts(category).contains("文件管理器"));
		assertFalse(texts(category).contains("像素冒险"));

		((ViewPager) category.findViewById(R.id.hdct1)).setCurrentItem(1);
		// Tab 1 is the updated list. Tab 0 is selected again before filtering, and the filter
		// result is checked there.
		ViewPager pages = category.findViewById(R.id.hdct1);
		waitFor("the updated apps", () -> texts(pages.getChildAt(1)).contains("音乐播放器") && texts(pages.getChildAt(1)).contains("扫码工具"));
		pages.setCurrentItem(0);

		click(category, R.id.xxbj2);
		waitFor("the sub-categories", () -> texts(category).contains("全部") && texts(category).contains("影音"));
		clickText(category, "影音");
		// Filtering by 影音 keeps 音乐播放器 and drops 记账助手 from tab 0, then the xxbj3 panel must close.
		waitFor("the filtered list", () -> texts(pages.getChildAt(0)).contains("音乐播放器") && !texts(pages.getChildAt(0)).contains("记账助手"));
		waitFor("the panel closed", () -> category.findViewById(R.id.xxbj3).getVisibility() == View.GONE);
	}

	@Test
	public void aCategorysTabsEndTheirRefreshAndLoadMoreWhenTheServerIsDown() throws Exception {
		yyonflbk category = start(yyonflbk.class, new Intent().putExtra("name1", "2").putExtra("name2", "应用"));
		waitFor("the newest apps", () -> texts(category).contains("音乐播放器"));
		ViewPager pages = category.findViewById(R.id.hdct1);
		pages.setCurrentItem(1);
		waitFor("the updated apps", () -> texts(pages.getChildAt(1)).contains("音乐播放器"));
		// Both tabs, each with a refresh and then a load-more, must end their spinners while the
		// server is down.
		for (SmartRefreshLayout tab : new SmartRefreshLayout[] { category.zy4sl, category.zy2sl })
			for (boolean more : new boolean[] { false, true })
				failedPull(tab, more);
	}

	@Test
	public void aCategoryWithNoneShowsItsMessage() throws Exception {
		JSONArray categories = server.data().optJSONArray("app_categories");
		String saved = categories.toString();
		try {
			// Empties the categories in place; the saved JSON text puts them back afterwards.
			while (categories.length() > 0)
				categories.remove(0);
			startHome();
			waitFor("the message", () -> "未添加应用分类".equals(toast()));
		} finally {
			for (int i = 0; i < new JSONArray(saved).length(); i++)
				categories.put(new JSONArray(saved).optJSONObject(i));
		}
	}

	@Test
	public void detailShowsTheForumAppAndItsScreenshots() throws Exception {
		yyonxq detail = detail("像素冒险");
		String shown = texts(detail);
		assertTrue(shown.contains("像素冒险") && shown.contains("应用大小：13.1MB") && shown.contains("应用版本：1.1.0") && shown.contains(app(1).optInt("download_count") + "下载"));
		assertTrue(shown.contains("一款像素风格的冒险游戏"));
		assertEquals("下载", button(detail));
		RecyclerView shots = detail.findViewById(R.id.v7lb1);
		waitFor("the screenshots", () -> shots.getChildCount() == 2);
		// Tapping the second screenshot opens cklbpic with index "1" in name2 and a name3 that
		// includes 2.png.
		shots.getChildAt(1).findViewById(R.id.kp1).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent gallery = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.allerel.forum.cklbpic", gallery.getComponent().getClassName());
		assertEquals("1", gallery.getStringExtra("name2"));
		assertTrue(gallery.getStringExtra("name3").contains("2.png"));
	}

	@Test
	public void returningToADetailKeepsTheButtonsLabel() throws Exception {
		home screen = appsTab();
		clickText(screen, "像素冒险");
		// Built with a controller so the detail can be paused and resumed below.
		ActivityController<yyonxq> detail = Robolectric.buildActivity(yyonxq.class, shadowOf(screen).getNextStartedActivity()).setup();
		waitFor("the app's page", () -> texts(detail.get()).contains("应用版本："));
		assertEquals("下载", button(detail.get()));
		// Resuming checks the label again; with no downloaded file it stays 下载.
		detail.pause().stop().restart().start().resume();
		assertEquals("no file was downloaded", "下载", button(detail.get()));
	}

	@Test
	public void detailShowsTheStoresApp() throws Exception {
		home screen = appsTab();
		waitFor("the store's apps", () -> texts(screen).contains("方块世界"));
		clickText(screen, "方块世界");
		yyonxq detail = next(screen);
		waitFor("the store's app", () -> texts(detail).contains("应用版本：1.20.1"));
		String shown = texts(detail);
		assertTrue(shown.contains("方块世界") && shown.contains("应用大小：45.3MB") && shown.contains("休闲益智"));
		assertTrue("html entities and breaks are cleaned", shown.contains("自由搭建的方块沙盒游戏 可离线游玩支持多种模式"));
		// A free store app's button reads 免费下载 rather than 下载.
		assertEquals("免费下载", button(detail));
	}

	@Test
	public void buyingAPaidAppIsRefusedWhileCoinsAreShortAndWorksOnceCredited() throws Exception {
		logIn("bob", "bob12345");
		yyonxq detail = detail("记账助手");
		// 记账助手 costs 20 coins, as the question below states.
		waitFor("the price", () -> "付费下载".equals(button(detail)));

		click(detail, R.id.wb4);
		waitFor("the question", () -> texts(detail).contains("是否使用20金币购买！"));
		clickText(detail, "确定");
		waitFor("the refusal", () -> texts(detail).contains("金币不足"));
		// A refused purchase writes no row and keeps the label.
		assertEquals(0, purchases(4, 2));
		assertEquals("付费下载", button(detail));

		server.credit("4", 20);
		click(detail, R.id.wb4);
		waitFor("the question", () -> texts(detail).contains("是否使用20金币购买！"));
		clickText(detail, "确定");
		waitFor("the purchase", () -> texts(detail).contains("支付成功") && "已购买".equals(button(detail)));
		assertEquals(1, purchases(4, 2));
		// After a credit of 20 and a charge of 20, the user's coins end at 0.
		assertEquals(0, server.user("4").optInt("money"));
	}

	@Test
	public void detailLoadsAndPaymentsEndTheirDialogWhenTheServerIsDown() throws Exception {
		// Both name2 values, the store's 9999 and 1, must show the network message and close
		// 加载中....
		for (String version : new String[] { "9999", "1" })
			offline(() -> {
				int toasts = ShadowToast.shownToastCount();
				yyonxq detail = start(yyonxq.class, new Intent().putExtra("name1", "1").putExtra("name2", version));
				waitFor("the message without the dialog", () -> ShadowToast.shownToastCount() > toasts && "请检查网络是否正常".equals(toast()) && !texts(detail).contains("加载中..."));
			});

		logIn("alice", "alice123");
		yyonxq detail = detail("记账助手");
		click(detail, R.id.wb4);
		waitFor("the question", () -> texts(detail).contains("是否使用20金币购买！"));
		int toasts = ShadowToast.shownToastCount();
		offline(() -> {
			clickText(detail, "确定");
			// Waits for a new toast and for 支付中... to disappear. The label stays 付费下载 because
			// nothing was bought.
			waitFor("the message without the dialog", () -> ShadowToast.shownToastCount() > toasts && !texts(detail).contains("支付中..."));
		});
		assertEquals("请检查网络是否正常", toast());
		assertEquals("付费下载", button(detail));
	}

	@Test
	public void downloadCountsTheDownloadAndListsIt() throws Exception {
		downloadsAllowed();
		yyonxq detail = detail("像素冒险");
		waitFor("the button", () -> "下载".equals(button(detail)));
		click(detail, R.id.wb4);
		waitFor("the count", () -> app(1).optInt("download_count") == 57);
		assertEquals("下载中", button(detail));
		// The detail opens the download list, where the file is named appname_version.apk.
		Activity list = next(detail);
		assertEquals(UaoanDownActivity.class, list.getClass());
		waitFor("the finished download", () -> texts(list).contains("像素冒险_1.1.0.apk") && texts(list).contains("下载完成"));
		// Tapping the finished row reaches the listener the detail set, which asks to install the
		// file with the apk MIME type.
		clickText(list, "像素冒险_1.1.0.apk");
		Intent install = shadowOf(detail).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("/像素冒险_1.1.0.apk"));
		// A newly opened detail finds the file and reads 安装.
		assertEquals("安装", button(detail("像素冒险")));
	}

	@Test
	public void anAppWhoseFileIsNoApkOpensInTheBrowser() throws Exception {
		JSONObject version = app(4).optJSONArray("versions").optJSONObject(0);
		String saved = version.optString("download");
		try {
			// Points the download at a zip, so the detail sends it to the browser instead.
			version.put("download", saved.replace("apk/4.apk", "attach/guide.zip"));
			yyonxq detail = detail("竞技对决");
			click(detail, R.id.wb4);
			llqjz browser = next(detail);
			WebView page = browser.findViewById(R.id.llq1);
			assertEquals(version.optString("download"), shadowOf(page).getLastLoadedUrl());
			// name2 carries the apk-style file name that the list will show.
			assertEquals("竞技对决_5.4.2.apk", browser.getIntent().getStringExtra("name2"));
			// the page answers with the file: it is saved where the detail screen asked, and listed
			downloadsAllowed();
			// Calls the WebView's listener directly, as a page answering with a file would.
			shadowOf(page).getDownloadListener().onDownloadStart(version.optString("download"), "", "", "application/zip", 0);
			Activity list = next(browser);
			waitFor("the finished download", () -> texts(list).contains("竞技对决_5.4.2.apk") && texts(list).contains("下载完成"));
		} finally {
			// Puts the original address back even when an assertion fails.
			version.put("download", saved);
		}
	}
}
