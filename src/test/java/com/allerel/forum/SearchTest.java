/*
 * Exercises the search screen souso, opened from home. Each test picks a pager tab (posts at 0,
 * videos at 1, apps at 2), types a keyword into bjk1 and fires the editor action. It then waits
 * for rows and checks the empty placeholders, the activities that rows start and the extras they
 * carry. shown scrolls every result list through, so rows the RecyclerView has not laid out still
 * count. Tests that change shared state restore it in finally: appended server rows are truncated
 * away, and qjbl.ysurl is set back.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.ysllq;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Issue 15: search and the video page. */
public class SearchTest extends ForumTest {

	/** The search screen, opened from home's search card. */
	private static souso search() {
		// Starts home anew on every call, so every test gets a fresh search screen.
		home screen = startHome();
		click(screen, R.id.sokp1);
		return next(screen);
	}

	/** Shows the tab, types the keyword and presses the keyboard's search action. */
	private static View find(souso search, int tab, String keyword) {
		ViewPager pages = search.findViewById(R.id.hdct1);
		pages.setCurrentItem(tab);
		type(search, R.id.bjk1, keyword);
		((EditText) search.findViewById(R.id.bjk1)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The pager child at index tab is taken as that tab's page.
		return pages.getChildAt(tab);
	}

	/** The row of the list in this page that shows the text. */
	private static View row(View page, int list, String text) {
		// Scrolls to each adapter position so the row gets laid out, then reads the view at that
		// position. If nothing matches, the children currently attached are tried before the test
		// fails.
		RecyclerView rows = page.findViewById(list);
		for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
			rows.scrollToPosition(i);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			if (texts(rows.getLayoutManager().findViewByPosition(i)).contains(text))
				return rows.getLayoutManager().findViewByPosition(i);
		}
		for (int i = 0; i < rows.getChildCount(); i++)
			if (texts(rows.getChildAt(i)).contains(text))
				return rows.getChildAt(i);
		throw new AssertionError("no row shows " + text);
	}

	/** Every text of the page, its list scrolled through as a user would. */
	private static String shown(View page) {
		// Starts from the page's current texts and appends each list's attached texts after every
		// scroll. The same row can therefore appear many times, which is harmless because callers
		// only use contains.
		StringBuilder out = new StringBuilder(texts(page));
		for (int id : new int[] {R.id.sov7lb1, R.id.sov7lb2, R.id.sov7lb3}) {
			RecyclerView rows = page.findViewById(id);
			// Lists absent from the page, or not yet given an adapter, are skipped.
			if (rows == null || rows.getAdapter() == null)
				continue;
			for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
				rows.scrollToPosition(i);
				shadowOf(android.os.Looper.getMainLooper()).idle();
				out.append(texts(rows));
			}
		}
		return out.toString();
	}

	@Test
	public void searchingPostsListsThemAndARowOpensThePost() {
		souso search = search();
		View page = find(search, 0, "新人");
		// 新人 must match both posts but not 新手入门教程. The placeholder xxbj2 stays GONE while results
		// exist.
		waitFor("the posts", () -> shown(page).contains("新人必读：论坛规则") && shown(page).contains("大家好，我是新人"));
		assertFalse(shown(page).contains("新手入门教程"));
		assertEquals(View.GONE, page.findViewById(R.id.xxbj2).getVisibility());
		row(page, R.id.sov7lb1, "大家好，我是新人").findViewById(R.id.lbkp1).performClick();
		Intent post = shadowOf(search).getNextStartedActivity();
		assertEquals("com.allerel.sq.tzxqjm", post.getComponent().getClassName());
		// The row opens tzxqjm with the post id, as a string, in name2.
		assertEquals("6", post.getStringExtra("name2"));

		// A keyword that matches nothing clears the old rows and shows xxbj2.
		find(search, 0, "没有这样的帖子");
		waitFor("the placeholder", () -> page.findViewById(R.id.xxbj2).getVisibility() == View.VISIBLE);
		assertFalse(shown(page).contains("新人必读：论坛规则"));
	}

	@Test
	public void searchingVideosListsThemAndTheRowsOpenThePlayAndDetailPages() {
		souso search = search();
		View page = find(search, 1, "星");
		waitFor("the videos", () -> shown(page).contains("星际远航") && shown(page).contains("星光之夜"));
		assertFalse(shown(page).contains("城市猎人"));
		assertTrue(shown(page).contains("2023 / 大陆 科幻片"));

		View first = row(page, R.id.sov7lb2, "星际远航");
		// Both buttons must have a laid-out width. kp6 opens the play address and kp9 the detail
		// address, each loaded in ysllq's WebView and built on qjbl.ysurl.
		assertTrue(first.findViewById(R.id.kp6).getWidth() > 0 && first.findViewById(R.id.kp9).getWidth() > 0);
		first.findViewById(R.id.kp6).performClick();
		ysllq play = next(search);
		WebView web = play.findViewById(R.id.llq1);
		assertEquals(qjbl.ysurl + "index.php/vod/play/id/1/sid/1/nid/1.html", shadowOf(web).getLastLoadedUrl());

		row(page, R.id.sov7lb2, "星光之夜").findViewById(R.id.kp9).performClick();
		ysllq detail = next(search);
		assertEquals(qjbl.ysurl + "index.php/vod/detail/id/3.html", shadowOf((WebView) detail.findViewById(R.id.llq1)).getLastLoadedUrl());

		find(search, 1, "没有这样的影片");
		waitFor("the placeholder", () -> page.findViewById(R.id.xxbj1).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aFailedSearchSaysSoAndEndsTheWaitAndTheRefresh() {
		souso search = search();
		// qjbl.ysurl is static and shared by every test. It points elsewhere for this search only
		// and is restored in finally.
		String site = qjbl.ysurl;
		qjbl.ysurl = "http://127.0.0.1:9/vod/";
		try {
			find(search, 1, "星");
			waitFor("the message", () -> "搜索超时，请重新尝试".equals(toast()));
			// After the failure the wait dialog must also close, not just the toast appear.
			waitFor("the wait dialog to close", () -> !texts(search).contains("搜索中..."));
		} finally {
			qjbl.ysurl = site;
		}
		// The apps tab still searches afterwards, and failedPull exercises a failed pull on its
		// layout sov3.
		View appPage = find(search, 2, "器");
		waitFor("the apps", () -> shown(appPage).contains("音乐播放器"));
		SmartRefreshLayout apps = appPage.findViewById(R.id.sov3);
		failedPull(apps, false);
	}

	@Test
	public void theVideoPageGoesFullScreenAndBack() {
		souso search = search();
		View page = find(search, 1, "城市");
		waitFor("the video", () -> shown(page).contains("城市猎人"));
		row(page, R.id.sov7lb2, "城市猎人").findViewById(R.id.kp6).performClick();
		ysllq play = next(search);
		WebView web = play.findViewById(R.id.llq1);
		ViewGroup player = play.findViewById(R.id.xdbj1);
		// Calling the WebChromeClient directly acts as the page entering full screen. The custom
		// view goes into xdbj1, the WebView hides and the orientation turns to landscape.
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		View video = new View(play);
		boolean[] hidden = {false};
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, player.getVisibility());
		assertEquals(video, player.getChildAt(0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());

		// Leaving full screen must call the callback passed to onShowCustomView, empty the
		// container and return to portrait.
		chrome.onHideCustomView();
		assertTrue(hidden[0]);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(0, player.getChildCount());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
	}

	@Test
	public void searchingAppsListsTheForumsAndTheStoresAndARowOpensTheApp() {
		souso search = search();
		View page = find(search, 2, "器");
		waitFor("the apps", () -> shown(page).contains("音乐播放器") && shown(page).contains("文件管理器"));
		assertTrue(shown(page).contains("积分下载"));
		// Apps from both lists open yyonxq, with the row's two ids in name1 and name2.
		row(page, R.id.sov7lb3, "音乐播放器").findViewById(R.id.kp1).performClick();
		Intent app = shadowOf(search).getNextStartedActivity();
		assertEquals("com.allerel.sq.yyonxq", app.getComponent().getClassName());
		assertEquals("3", app.getStringExtra("name1"));
		assertEquals("4", app.getStringExtra("name2"));
		row(page, R.id.sov7lb3, "文件管理器").findViewById(R.id.kp1).performClick();
		app = shadowOf(search).getNextStartedActivity();
		assertEquals("105", app.getStringExtra("name1"));
		assertEquals("9999", app.getStringExtra("name2"));

		find(search, 2, "没有这样的应用");
		waitFor("the placeholder", () -> page.findViewById(R.id.xxbj1).getVisibility() == View.VISIBLE);
		// 记账 matches one forum app only, yet the placeholder stays hidden.
		find(search, 2, "记账");
		waitFor("the forum's app alone", () -> shown(page).contains("记账助手"));
		assertEquals(View.GONE, page.findViewById(R.id.xxbj1).getVisibility());
	}

	@Test
	public void eachTabLoadsItsNextPageAlsoAfterAFailedTry() throws Exception {
		// The arrays are the live lists in the server data. Rows are appended to them directly and
		// cut back in finally to the saved lengths, so other tests see the seeded data.
		JSONArray posts = server.data().optJSONArray("posts");
		JSONArray videos = server.data().optJSONArray("videos");
		JSONArray apps = server.data().optJSONArray("apps");
		int postCount = posts.length(), videoCount = videos.length(), appCount = apps.length();
		try {
			// 21 extra rows per list are more than one page, so a load-more is needed. Seconds 10
			// to 30 give each row a distinct create_time, with later rows newer.
			for (int i = 0; i < 21; i++) {
				// Each row is copied through its string form, so the template row is never
				// changed.
				posts.put(new JSONObject(server.post("6").toString()).put("postid", 100 + i).put("title", "补充帖子" + i)
						.put("create_time", "2024-01-01 10:00:" + (10 + i)));
				videos.put(new JSONObject(videos.optJSONObject(0).toString()).put("vod_id", 100 + i).put("vod_name", "补充影片" + i));
				apps.put(new JSONObject(apps.optJSONObject(3).toString()).put("id", 100 + i).put("appname", "补充应用" + i)
						.put("create_time", "2024-01-01 10:00:" + (10 + i)));
			}
			souso search = search();
			View postPage = find(search, 0, "补充帖子");
			// The trailing newline keeps 补充帖子1 from matching 补充帖子10 through 补充帖子19.
			waitFor("the first posts", () -> shown(postPage).contains("补充帖子1\n"));
			assertFalse(shown(postPage).contains("补充帖子0\n"));
			// A failed load-more comes first; the next successful pull must still bring the second
			// page.
			failedPull(postPage.findViewById(R.id.sov1), true);
			pull(postPage.findViewById(R.id.sov1), true);
			waitFor("the next posts", () -> shown(postPage).contains("补充帖子0\n"));

			View videoPage = find(search, 1, "补充");
			// Videos come in the order they were added: the first page reaches 补充影片19, and 补充影片20
			// waits for the load-more.
			waitFor("the first videos", () -> shown(videoPage).contains("补充影片19\n"));
			assertFalse(shown(videoPage).contains("补充影片20\n"));
			failedPull(videoPage.findViewById(R.id.sov2), true);
			pull(videoPage.findViewById(R.id.sov2), true);
			waitFor("the next videos", () -> shown(videoPage).contains("补充影片20\n"));

			View appPage = find(search, 2, "补充");
			waitFor("the first apps", () -> shown(appPage).contains("补充应用1\n"));
			assertFalse(shown(appPage).contains("补充应用0\n"));
			failedPull(appPage.findViewById(R.id.sov3), true);
			pull(appPage.findViewById(R.id.sov3), true);
			waitFor("the next apps", () -> shown(appPage).contains("补充应用0\n"));
		} finally {
			truncate(posts, postCount);
			truncate(videos, videoCount);
			truncate(apps, appCount);
		}
	}

	@Test
	public void backClosesTheSearch() {
		souso search = search();
		// onKeyDown is called directly instead of dispatching the event.
		search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(search.isFinishing());
	}
}
