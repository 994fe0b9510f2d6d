/*
 * Checks the sections page and two section screens against the server data: bkfljmdg, opened from
 * the section grid, and bkfljm, opened from a post's section link. Loading is verified through
 * adapter counts, 20 rows to a page, with a pull up for more and a pull down for a refresh. Tests
 * that add posts cut the posts array back in finally. Tests that go offline or swap qjbl.mka
 * restore it. Several tests log in midway to compare what shortcuts and moderators do before and
 * after.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.bkfljmdg;
import com.allerel.sq.ckyhxx;
import com.allerel.sq.tzxqjm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;

/** Issue 13: the sections page, the section pages, their sub-sections, shortcuts and moderators. */
public class SectionsTest extends ForumTest {
	@Test
	public void sectionGridOpensTheSectionWithItsHeaderAndAPostOpens() {
		home screen = startHome();
		click(screen, R.id.xxbj3);
		View grid = screen.findViewById(R.id.bkv7lb1);
		waitFor("the section grid", () -> texts(grid).contains("游戏交流"));
		// The row text must be exactly the name, post count and heat lines.
		assertEquals("游戏交流\n帖子数量：2\n帖子热度：125\n", texts(row(grid, "游戏交流")));
		row(grid, "游戏交流").findViewById(R.id.kp1).performClick();
		bkfljmdg section = next(screen);
		waitFor("the section header", () -> text(section, R.id.wb2).equals("游戏交流"));
		assertEquals("游戏心得、攻略与视频都可以发在这里。", text(section, R.id.wb13));
		assertEquals("帖子数量:2", text(section, R.id.wb11));
		View hot = section.findViewById(R.id.ckv7lb1);
		waitFor("the section's posts", () -> texts(hot).contains("一段游戏视频分享"));
		assertTrue(texts(hot).contains("版主推荐：十款经典单机游戏"));
		// Posts of other sections must not appear.
		assertTrue(!texts(hot).contains("新人必读：论坛规则"));
		row(hot, "版主推荐：十款经典单机游戏").findViewById(R.id.lbkp1).performClick();
		tzxqjm post = next(section);
		assertEquals("2", post.getIntent().getStringExtra("name2"));
		waitFor("the post", () -> texts(post).contains("欢迎在评论里补充你的推荐"));
	}

	@Test
	public void sectionTabsSortTheirPostsAndLoadMorePages() throws JSONException {
		addPosts(3, 31, 23);
		bkfljmdg section = openSection("资源分享");
		RecyclerView hot = section.findViewById(R.id.ckv7lb1);
		// 20 rows make one page, and the pull up brings the rest, 25 in all.
		waitFor("the first page", () -> hot.getAdapter().getItemCount() == 20);
		pull(section.findViewById(R.id.ckv1), true);
		waitFor("the second page", () -> hot.getAdapter().getItemCount() == 25);
		RecyclerView newest = section.findViewById(R.id.ckv7lb2), oldest = section.findViewById(R.id.ckv7lb3);
		clickText(section, "最新");
		// The newest tab starts with the last added post, and the oldest tab with the earliest
		// seeded one.
		waitFor("the newest first", () -> newest.getChildCount() > 0 && texts(newest.getChildAt(0)).contains("补充帖子 22"));
		clickText(section, "最早");
		waitFor("the oldest first", () -> oldest.getChildCount() > 0 && texts(oldest.getChildAt(0)).contains("实用工具合集"));
		assertEquals(20, oldest.getAdapter().getItemCount());
		// Each tab counts its own pages. The oldest tab loads its own second page, and a refresh
		// on the hot tab returns it to 20.
		pull(section.findViewById(R.id.ckv3), true);
		waitFor("the oldest tab's second page", () -> oldest.getAdapter().getItemCount() == 25);
		pull(section.findViewById(R.id.ckv1), false);
		waitFor("the hot tab back at its first page", () -> hot.getAdapter().getItemCount() == 20);
	}

	@Test
	public void aSectionEndsItsWaitAndEveryTabsRefreshAndLoadMoreWhenTheServerIsDown() throws JSONException {
		// The first load of the section must fail with a toast and close its wait dialog.
		offline(() -> {
			bkfljmdg section = start(bkfljmdg.class, new Intent().putExtra("name1", "2"));
			waitFor("the failure", () -> "连接失败，联系管理员".equals(toast()));
			waitFor("the wait dialog closed", () -> !texts(section).contains("加载中..."));
		});
		// The saved length lets finally remove what addPosts appends, since the data is shared by
		// every test.
		JSONArray posts = server.data().getJSONArray("posts");
		int seeded = posts.length();
		addPosts(2, 21, 23);
		try {
			bkfljmdg section = openSection("游戏交流");
			String[] tabs = {"热帖", "最新", "最早"};
			int[] layouts = {R.id.ckv1, R.id.ckv2, R.id.ckv3}, lists = {R.id.ckv7lb1, R.id.ckv7lb2, R.id.ckv7lb3};
			// For each tab, opened by its label text: first page, failed load-more, load-more to
			// 25, then a failed refresh.
			for (int i = 0; i < tabs.length; i++) {
				clickText(section, tabs[i]);
				SmartRefreshLayout layout = section.findViewById(layouts[i]);
				RecyclerView list = section.findViewById(lists[i]);
				waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
				failedPull(layout, true);
				pull(layout, true);
				waitFor(tabs[i] + "'s second page after a failed one", () -> list.getAdapter().getItemCount() == 25);
				failedPull(layout, false);
			}
		} finally {
			truncate(posts, seeded);
		}
	}

	@Test
	public void sectionShortcutsAndModeratorsAskForALoginWhereTheyOpenAUser() {
		// Logged out, the contact shortcut and the moderator row only show toasts, while the post
		// and page shortcuts open tzxqjm and llqjz. After logIn the same rows open ckyhxx
		// profiles.
		bkfljmdg section = openSection("综合讨论");
		View shortcuts = section.findViewById(R.id.v7lb1), moderators = section.findViewById(R.id.glv7lb2);
		waitFor("the shortcuts and moderators", () -> texts(shortcuts).contains("联系版主") && texts(moderators).contains("站长"));
		row(shortcuts, "联系版主").findViewById(R.id.tjlb_v).performClick();
		assertEquals("请先登录", toast());
		row(moderators, "站长").findViewById(R.id.bkgllb_v).performClick();
		assertEquals("登录后查看", toast());
		row(shortcuts, "新人必读").findViewById(R.id.tjlb_v).performClick();
		tzxqjm post = next(section);
		assertEquals("1", post.getIntent().getStringExtra("name2"));
		row(shortcuts, "关于本站").findViewById(R.id.tjlb_v).performClick();
		llqjz page = next(section);
		// The page address is built on qjbl.mka.
		assertEquals(qjbl.mka + "share/about.html", page.getIntent().getStringExtra("name1"));

		logIn("alice", "alice123");
		row(moderators, "站长").findViewById(R.id.bkgllb_v).performClick();
		ckyhxx moderator = next(section);
		waitFor("the moderator's profile", () -> texts(moderator).contains("站长"));
		row(shortcuts, "联系版主").findViewById(R.id.tjlb_v).performClick();
		ckyhxx contact = next(section);
		waitFor("the contact's profile", () -> texts(contact).contains("版主小王"));
	}

	@Test
	public void postSectionLinkOpensOnePagePerSubSection() throws JSONException {
		// bkfljm shows the whole section plus one page per sub-section, each with its own paging,
		// retry and refresh.
		addPosts(1, 12, 21);
		home screen = startHome();
		View feed = screen.findViewById(R.id.zyav7lb1);
		waitFor("the feed", () -> texts(feed).contains("新人必读：论坛规则"));
		row(feed, "新人必读：论坛规则").findViewById(R.id.xxbj21).performClick();
		bkfljm section = next(screen);
		waitFor("the section header", () -> text(section, R.id.wb2).equals("综合讨论"));
		assertEquals("发帖前请阅读版规，文明交流。", text(section, R.id.wb13));
		View shortcuts = section.findViewById(R.id.v7lb1), moderators = section.findViewById(R.id.glv7lb2);
		waitFor("the shortcuts and moderators", () -> texts(shortcuts).contains("联系版主") && texts(moderators).contains("站长"));
		row(shortcuts, "联系版主").findViewById(R.id.tjlb_v).performClick();
		// bkfljm uses its own logged-out toast for the contact shortcut.
		assertEquals("不登录看个卵", toast());
		ViewPager pages = section.findViewById(R.id.hdct1);
		// Three pages: the whole section first, then one per sub-section.
		waitFor("the sub-section pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
		assertTrue(texts(section).contains("灌水闲聊") && texts(section).contains("新人报到"));
		RecyclerView all = pages.getChildAt(0).findViewById(R.id.ckv7lb1);
		waitFor("every post of the section", () -> all.getAdapter().getItemCount() == 20);
		waitFor("the newest on top", () -> all.getChildCount() > 0 && texts(all.getChildAt(0)).contains("补充帖子 20"));
		pages.setCurrentItem(1);
		RecyclerView chat = pages.getChildAt(1).findViewById(R.id.ckv7lb1);
		waitFor("the first sub-section's posts", () -> texts(chat).contains("新人必读：论坛规则"));
		assertEquals(1, chat.getAdapter().getItemCount());
		pages.setCurrentItem(2);
		RecyclerView newcomers = pages.getChildAt(2).findViewById(R.id.ckv7lb1);
		waitFor("the second sub-section's first page", () -> newcomers.getAdapter().getItemCount() == 20);
		pull(pages.getChildAt(2).findViewById(R.id.ckv1), true);
		// The second sub-section holds 22 posts: 20 first, then 2 after the pull.
		waitFor("its second page", () -> newcomers.getAdapter().getItemCount() == 22);
		waitForLastRow(newcomers, "大家好，我是新人");
		pull(pages.getChildAt(2).findViewById(R.id.ckv1), false);
		waitFor("its first page again", () -> newcomers.getAdapter().getItemCount() == 20);
		// each page walks its own pages, a failed load-more is asked again, and a page left while its
		// refresh is under way keeps its posts
		pull(pages.getChildAt(2).findViewById(R.id.ckv1), true);
		waitFor("its second page again", () -> newcomers.getAdapter().getItemCount() == 22);
		pages.setCurrentItem(0);
		// A load-more fails while offline. The next pull must ask for the same page again,
		// reaching 23.
		offline(() -> {
			pull(pages.getChildAt(0).findViewById(R.id.ckv1), true);
			waitFor("the failure", () -> "连接失败，联系管理员".equals(toast()));
		});
		pull(pages.getChildAt(0).findViewById(R.id.ckv1), true);
		waitFor("the section's second page", () -> all.getAdapter().getItemCount() == 23);
		// The refresh is started, and the pager moved to page 1, while the monitor is held, so the
		// page is left before any reply arrives. After release the refresh completes and page 0 is
		// back to 20, while the sub-section page keeps its one post.
		synchronized (server) {
			pull(pages.getChildAt(0).findViewById(R.id.ckv1), false);
			waitFor("the section's refresh under way", SectionsTest::requestUnderWay);
			pages.setCurrentItem(1);
		}
		waitFor("the section's first page again", () -> all.getAdapter().getItemCount() == 20);
		assertEquals(1, chat.getAdapter().getItemCount());
	}

	/** Whether a worker of bkfljm waits in a request (the stand-in answers none while a test holds it). */
	private static boolean requestUnderWay() {
		// True when some thread has both a frame in a nested or anonymous class of bkfljm and a
		// frame in i.runlibrary.app.wl, meaning that worker is inside its request.
		return Thread.getAllStackTraces().values().stream().anyMatch(frames -> Arrays.stream(frames).anyMatch(f -> f.getClassName().startsWith(bkfljm.class.getName() + "$"))
				&& Arrays.stream(frames).anyMatch(f -> f.getClassName().equals("i.runlibrary.app.wl")));
	}

	@Test
	public void sectionsPageShortcutRowOpensItsEntries() {
		home screen = startHome();
		click(screen, R.id.xxbj3);
		View row = screen.findViewById(R.id.bkdbv7lb1);
		waitFor("the shortcut row", () -> texts(row).contains("版主"));
		row(row, "版主").findViewById(R.id.kp1).performClick();
		assertEquals("请先登录", toast());
		row(row, "新人必读").findViewById(R.id.kp1).performClick();
		tzxqjm post = next(screen);
		assertEquals("1", post.getIntent().getStringExtra("name2"));
		row(row, "关于").findViewById(R.id.kp1).performClick();
		llqjz page = next(screen);
		assertEquals(qjbl.mka + "share/about.html", page.getIntent().getStringExtra("name1"));
		logIn("alice", "alice123");
		row(row, "版主").findViewById(R.id.kp1).performClick();
		ckyhxx moderator = next(screen);
		waitFor("the moderator's profile", () -> texts(moderator).contains("版主小王"));
	}

	@Test
	public void unreachableServerShowsTheFailureText() {
		// qjbl.mka is static and is restored in finally, so later tests use the usual base.
		String base = qjbl.mka;
		qjbl.mka = "http://127.0.0.1:9/";
		try {
			start(bkfljmdg.class, new Intent().putExtra("name1", "2").putExtra("name2", "1234").putExtra("name3", "value3"));
			waitFor("the section failure", () -> "连接失败，联系管理员".equals(toast()));
		} finally {
			qjbl.mka = base;
		}
	}

	/**
	 * Opens the sections tab xxbj3 on a fresh home, waits for the named grid row and taps its kp1,
	 * then returns the section screen it started.
	 */
	private bkfljmdg openSection(String name) {
		home screen = startHome();
		click(screen, R.id.xxbj3);
		View grid = screen.findViewById(R.id.bkv7lb1);
		waitFor("the section grid", () -> texts(grid).contains(name));
		row(grid, name).findViewById(R.id.kp1).performClick();
		return next(screen);
	}

}
