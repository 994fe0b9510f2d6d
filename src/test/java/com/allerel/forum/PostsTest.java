/*
 * Robolectric tests for reading posts on the home screen and in the post detail tzxqjm, run
 * against ForumTest's in-memory server. Each test opens a feed and follows a row into a post. It
 * then works likes, comments, attachments or the more menu and checks the shown text, toasts,
 * started activities and the server's JSON tables. clickInRow and openPostFromHot find rows by
 * their shown title, which the title helper reads back from the server. Most tests that add server
 * rows trim them back to the seeded length in finally blocks.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.tzxqjm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Reading posts: the home feeds, a post's detail, its images, comments, likes, attachment and menu. */
public class PostsTest extends ForumTest {

	/** Clicks the view with this id in the list row that shows exactly the text. */
	private static void clickInRow(Activity screen, String text, int id) {
		// Finds the view showing exactly this text, then climbs its parents to the first ancestor
		// that contains id, which is the row holding both.
		View view = withText(screen.getWindow().getDecorView(), text);
		assertTrue("\"" + text + "\" not shown", view != null);
		while (view.findViewById(id) == null)
			view = (View) view.getParent();
		view.findViewById(id).performClick();
		// Idling the main looper runs the work the click posted before the caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String title(int postid) {
		return server.post(String.valueOf(postid)).optString("title");
	}

	/** The device plays any video (Robolectric's media player needs to be told what it holds). */
	@Before
	public void videosPlay() {
		// Every source reports a duration of 1000 ms and no preparation delay, so video players
		// can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Opens the post from the hot list, or from the latest list for the two posts below the screen's fold. */
	private static tzxqjm openPostFromHot(home screen, int postid) {
		// Posts with ids above 4 are reached from the latest tab, which is item 1 of syjmhdct1.
		if (postid > 4)
			((ViewPager) screen.findViewById(R.id.syjmhdct1)).setCurrentItem(1);
		waitFor("posts", () -> texts(screen).contains(title(postid)));
		// lbkp1 opens the post; the method returns only once the detail shows the title.
		clickInRow(screen, title(postid), R.id.lbkp1);
		tzxqjm post = next(screen);
		waitFor("the post", () -> texts(post).contains(title(postid)));
		return post;
	}

	@Test
	public void hotFeedOpensThePostWithItsAuthorCountsImagesAndAttachment() {
		home screen = startHome();
		// Post 4 comes from user 2 and has one image tile and a priced attachment. Its detail
		// shows the author, the content, the attachment name and a price of 10.00.
		tzxqjm post = openPostFromHot(screen, 4);
		String shown = texts(post);
		assertTrue(shown, shown.contains("版主小王"));
		// A 12-character prefix of the content is enough to show that the body loaded.
		assertTrue(shown, shown.contains(server.post("4").optString("content").substring(0, 12)));
		assertTrue(shown, shown.contains("实用工具合集"));
		assertTrue(shown, shown.contains("¥10.00"));
		assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) post.findViewById(R.id.tzv7lb1)).getAdapter().getItemCount());
	}

	@Test
	public void latestAndFollowedFeeds() {
		home screen = startHome();
		ViewPager tabs = screen.findViewById(R.id.syjmhdct1);
		tabs.setCurrentItem(1);
		waitFor("latest posts", () -> texts(tabs.getChildAt(1)).contains(title(6)));
		tabs.setCurrentItem(2);
		// When logged out the followed tab has nothing to list, so its placeholder xxbj1 appears.
		View placeholder = tabs.getChildAt(2).findViewById(R.id.xxbj1);
		waitFor("empty followed list", placeholder::isShown);
	}

	@Test
	public void hotFeedLoadsTheNextPageInServerOrderAlsoAfterAFailedTryAndEachFeedEndsAFailedPull() throws org.json.JSONException {
		org.json.JSONArray posts = server.data().getJSONArray("posts");
		int seeded = posts.length();
		// After addPosts, the hot feed's first page holds 20 posts and a second load brings it to
		// 22.
		addPosts(1, 12, 16);
		try {
			home screen = startHome();
			RecyclerView list = screen.findViewById(R.id.zyav7lb1);
			waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
			// A failed load-more comes first. The next good one must still add page two, taking
			// the count from 20 to 22, with post 6 as the last row in server order.
			failedPull(screen.zy1sl, true);
			pull(screen.zy1sl, true);
			waitFor("the second page", () -> list.getAdapter().getItemCount() == 22);
			waitForLastRow(list, title(6));
			// failedPull then runs a refresh and a load-more on every tab's layout; zy1sl is read
			// from the screen, while zy2sl and zy3sl are static fields on home.
			failedPull(screen.zy1sl, false);
			ViewPager tabs = screen.findViewById(R.id.syjmhdct1);
			tabs.setCurrentItem(1);
			failedPull(home.zy2sl, true);
			failedPull(home.zy2sl, false);
			tabs.setCurrentItem(2);
			failedPull(home.zy3sl, true);
			failedPull(home.zy3sl, false);
		} finally {
			// Restores posts to the seeded count.
			truncate(posts, seeded);
		}
	}

	@Test
	public void followedFeedShowsTheFollowedAuthorsPostsAfterARefresh() {
		logIn("alice", "alice123");
		home screen = startHome();
		ViewPager tabs = screen.findViewById(R.id.syjmhdct1);
		tabs.setCurrentItem(2);
		// Alice follows the authors of posts 1 and 2 but not the author of post 3, so only their
		// posts appear and the placeholder stays hidden.
		waitFor("followed posts", () -> texts(tabs.getChildAt(2)).contains(title(2)));
		assertTrue(texts(tabs.getChildAt(2)).contains(title(1)));
		assertFalse(texts(tabs.getChildAt(2)).contains(title(3)));
		assertFalse(tabs.getChildAt(2).findViewById(R.id.xxbj1).isShown());
		// A load-more followed by a refresh must leave exactly the three followed posts once the
		// refresh stops.
		pull(home.zy3sl, true);
		pull(home.zy3sl, false);
		waitFor("refresh ends", () -> !home.zy3sl.getState().isOpening && texts(tabs.getChildAt(2)).contains(title(2)));
		assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) tabs.getChildAt(2).findViewById(R.id.zycv7lb3)).getAdapter().getItemCount());
	}

	@Test
	public void aPostRowOpensItsAuthorAndItsSection() {
		home screen = startHome();
		waitFor("hot posts", () -> texts(screen).contains(title(2)));
		// zylbwb1 opens the author's profile only after a login and shows a login toast before
		// that. xxbj21 opens the section list bkfljm for section 2.
		clickInRow(screen, title(2), R.id.zylbwb1);
		assertEquals("请先登录", toast());
		logIn("alice", "alice123");
		clickInRow(screen, title(2), R.id.zylbwb1);
		Activity profile = next(screen);
		assertEquals("2", profile.getIntent().getStringExtra("name1"));
		clickInRow(screen, title(2), R.id.xxbj21);
		Activity section = next(screen);
		assertEquals("bkfljm", section.getClass().getSimpleName());
		assertEquals("2", section.getIntent().getStringExtra("name1"));
	}

	@Test
	public void noticeBannerAndShortcutsOpenWhatTheyName() {
		home screen = startHome();
		// The notice text held in qjbl.syggnr must show on the home screen.
		assertTrue(texts(screen).contains(qjbl.syggnr));
		ViewGroup banner = screen.findViewById(R.id.sylbt1);
		ViewPager bannerPages = null;
		// The banner's pager is found among the children of sylbt1 by its type.
		for (int i = 0; i < banner.getChildCount(); i++)
			if (banner.getChildAt(i) instanceof ViewPager)
				bannerPages = (ViewPager) banner.getChildAt(i);
		// Banner 0 opens post 1, banner 1 needs a login, and banner 2 opens the about page under
		// qjbl.mka.
		bannerPages.setCurrentItem(0);
		bannerPages.getChildAt(0).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		tzxqjm post = next(screen);
		waitFor("the banner's post", () -> texts(post).contains(title(1)));
		bannerPages.setCurrentItem(1);
		bannerPages.getChildAt(1).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("请先登录", toast());
		bannerPages.setCurrentItem(2);
		bannerPages.getChildAt(2).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(qjbl.mka + "share/about.html", next(screen).getIntent().getStringExtra("name1"));
		// The second page of homehdct1 holds shortcuts. 版主 asks for a login, and 关于 opens llqjz,
		// whose WebView loads the about URL.
		ViewPager pages = screen.findViewById(R.id.homehdct1);
		pages.setCurrentItem(1);
		waitFor("shortcuts", () -> texts(screen).contains("关于"));
		clickInRow(screen, "版主", R.id.kp1);
		assertEquals("请先登录", toast());
		clickInRow(screen, "关于", R.id.kp1);
		Activity link = next(screen);
		assertEquals("llqjz", link.getClass().getSimpleName());
		assertEquals(qjbl.mka + "share/about.html", shadowOf((WebView) link.findViewById(R.id.llq1)).getLastLoadedUrl());
	}

	@Test
	public void aDeletedPostSaysSoAndCloses() {
		// Post 99 does not exist on the server, so the detail shows the deleted-post toast and
		// finishes.
		tzxqjm post = start(tzxqjm.class, new Intent().putExtra("name1", "1").putExtra("name2", "99"));
		waitFor("closing", post::isFinishing);
		assertEquals("文章已被删除", toast());
	}

	@Test
	public void anImageTileOpensTheGalleryWhichSwipesAndSaves() {
		tzxqjm post = openPostFromHot(startHome(), 2);
		androidx.recyclerview.widget.RecyclerView tiles = post.findViewById(R.id.tzv7lb1);
		// Post 2 has two image tiles. Tapping the second opens cklbpic showing position 2 of 2 in
		// wb2 and wb4.
		waitFor("two tiles", () -> tiles.getChildCount() == 2);
		tiles.getChildAt(1).findViewById(R.id.tx1).performClick();
		cklbpic gallery = next(post);
		gallery.onWindowFocusChanged(true); // the system gives the shown window focus
		waitFor("gallery", () -> "2".equals(text(gallery, R.id.wb2)));
		assertEquals("2", text(gallery, R.id.wb4));
		((ViewPager) gallery.findViewById(R.id.hdct1)).setCurrentItem(0);
		waitFor("first image", () -> "1".equals(text(gallery, R.id.wb2)));
		// xxbj2 saves the shown image as Download/myimage/post2.png on external storage. A second
		// tap shows a toast instead.
		click(gallery, R.id.xxbj2);
		waitFor("saved", () -> "已保存".equals(text(gallery, R.id.wb1)));
		java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/myimage/post2.png");
		assertTrue(saved.length() > 0);
		click(gallery, R.id.xxbj2);
		assertEquals("已保存到相册", toast());
	}

	@Test
	public void commentsReadCommentAndReply() {
		logIn("bob", "bob12345");
		tzxqjm post = openPostFromHot(startHome(), 1);
		// Bob sees a top-level comment and a reply, which is shown with the replied user's name as
		// a prefix.
		waitFor("comments", () -> texts(post).contains("欢迎新人，有问题随时问。"));
		assertTrue(texts(post).contains("回复爱丽丝:支持版规，文明交流！"));
		// kp1 in a comment row opens that commenter's profile, user 3.
		clickInRow(post, "支持版规，文明交流！", R.id.kp1);
		assertEquals("3", next(post).getIntent().getStringExtra("name1"));
		// An empty input is refused with a toast, and so is the reply prefix on its own, so the
		// prefix does not count as text.
		click(post, R.id.wb6);
		assertEquals("不能发送空文本", toast());
		type(post, R.id.bjk1, "写得清楚");
		click(post, R.id.wb6);
		waitFor("the new comment", () -> withText(post.findViewById(R.id.plv7lb1), "写得清楚") != null);
		// Tapping the comment row pllb_v fills the input with the reply prefix for that comment's
		// author.
		clickInRow(post, "支持版规，文明交流！", R.id.pllb_v);
		TextView box = post.findViewById(R.id.bjk1);
		assertEquals("回复爱丽丝:", box.getText().toString());
		click(post, R.id.wb6);
		assertEquals("不能发送空文本", toast());
		box.append("同意");
		click(post, R.id.wb6);
		waitFor("the reply", () -> withText(post.findViewById(R.id.plv7lb1), "同意") != null);
		// A sent reply clears the input. The server's last comment is the reply, with parentid 1,
		// and the comment before it is top-level, with parentid 0.
		assertEquals("", box.getText().toString());
		org.json.JSONArray comments = server.data().optJSONArray("comments");
		org.json.JSONObject reply = comments.optJSONObject(comments.length() - 1);
		assertEquals("同意", reply.optString("content"));
		assertEquals("1", reply.optString("parentid"));
		assertEquals("0", comments.optJSONObject(comments.length() - 2).optString("parentid"));
	}

	@Test
	public void moreCommentsLoadPageByPage() throws org.json.JSONException {
		org.json.JSONArray comments = server.data().optJSONArray("comments");
		// Twenty-five comments on post 6 give a first page of 20 and a second page of 5.
		for (int i = 1; i <= 25; i++)
			comments.put(new org.json.JSONObject().put("id", 100 + i).put("postid", 6).put("userid", 3).put("parentid", 0)
					.put("content", "第" + i + "楼").put("time", "2025-05-09 10:00:00"));
		tzxqjm post = openPostFromHot(startHome(), 6);
		RecyclerView list = post.findViewById(R.id.plv7lb1);
		waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
		pull(post.zy1sl, true);
		waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
	}

	@Test
	public void commentingAndMoreCommentsWhileTheServerIsDownFailAndLeaveThePostUsable() throws org.json.JSONException {
		org.json.JSONArray comments = server.data().optJSONArray("comments");
		int seeded = comments.length();
		// Forty-one comments on post 2 split into pages of 20, 20 and 1.
		for (int i = 0; i < 41; i++)
			comments.put(new org.json.JSONObject().put("id", 500 + i).put("postid", 2).put("userid", 3).put("parentid", 0)
					.put("content", "第" + (500 + i) + "楼").put("time", "2025-05-09 10:00:00"));
		try {
			logIn("bob", "bob12345");
			tzxqjm post = openPostFromHot(startHome(), 2);
			RecyclerView list = post.findViewById(R.id.plv7lb1);
			waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
			type(post, R.id.bjk1, "写得清楚");
			// While offline, the comment send and a load-more both fail with their toasts, and the
			// wait dialog must close after the failed send.
			offline(() -> {
				click(post, R.id.wb6);
				waitFor("the failed comment", () -> "评论失败".equals(toast()));
				waitFor("the wait dialog closed", () -> withText(post.getWindow().getDecorView(), "请稍等...") == null);
				pull(post.zy1sl, true);
				waitFor("the failed load", () -> "获取评论失败".equals(toast()));
			});
			pull(post.zy1sl, true);
			// Reaching 40 rather than 21 shows that the failed load-more did not move the page
			// counter.
			waitFor("the second page, not the third", () -> list.getAdapter().getItemCount() == 40);
		} finally {
			truncate(comments, seeded);
		}
	}

	@Test
	public void likeUnlikeFollowAndOpenTheAuthor() {
		// When logged out, both the author avatar tx2 and the like button refuse with a login
		// toast, and no like row is added.
		tzxqjm post = openPostFromHot(startHome(), 1);
		click(post, R.id.tx2);
		assertEquals("请先登录", toast());
		// Clears the first toast so the next check can only match the refusal from the like
		// button.
		org.robolectric.shadows.ShadowToast.reset();
		click(post, R.id.dzwbnr9);
		waitFor("refusal", () -> "请先登录".equals(toast()));
		assertEquals(3, server.data().optJSONArray("likes").length());
		logIn("bob", "bob12345");
		tzxqjm shown = openPostFromHot(startHome(), 1);
		TextView likes = shown.findViewById(R.id.dzwbnr9);
		// Bob's like raises the count from 1 to 2 and adds a fourth like row; a second tap undoes
		// both.
		assertEquals("1", likes.getText().toString());
		click(shown, R.id.dzwbnr9);
		waitFor("liked", () -> "2".contentEquals(likes.getText()));
		assertEquals(4, server.data().optJSONArray("likes").length());
		click(shown, R.id.dzwbnr9);
		waitFor("unliked", () -> "1".contentEquals(likes.getText()));
		assertEquals(3, server.data().optJSONArray("likes").length());
		assertEquals("+关注", text(shown, R.id.wb7));
		click(shown, R.id.wb7);
		waitFor("followed", () -> "已关注".equals(text(shown, R.id.wb7)));
		// Following the author stores a row from userid 4 to followedid 1. The check stops after
		// that field, so later fields in the row are allowed.
		assertTrue(server.data().optJSONArray("follows").toString().contains("{\"userid\":4,\"followedid\":1"));
		click(shown, R.id.tx2);
		Activity profile = next(shown);
		assertEquals("ckyhxx", profile.getClass().getSimpleName());
		assertEquals("1", profile.getIntent().getStringExtra("name1"));
	}

	@Test
	public void theAttachmentOpensOnceCommentedOrPaidFor() {
		logIn("bob", "bob12345");
		tzxqjm post = openPostFromHot(startHome(), 5);
		// Post 5's attachment stays locked until bob comments, so this first tap starts no
		// activity.
		click(post, R.id.wb17);
		assertEquals(null, shadowOf(post).getNextStartedActivity());
		type(post, R.id.bjk1, "谢谢分享");
		click(post, R.id.wb6);
		waitFor("the comment", () -> withText(post.findViewById(R.id.plv7lb1), "谢谢分享") != null);
		// After the comment the post is fetched again and the attachment button changes its label.
		// It then opens llqjz with the file URL.
		waitFor("the post fetched again", () -> "已获得".equals(text(post, R.id.wb17)));
		click(post, R.id.wb17);
		Activity file = next(post);
		assertEquals("llqjz", file.getClass().getSimpleName());
		assertEquals(server.post("5").optString("file"), file.getIntent().getStringExtra("name1"));
		// the page answers with the file: no path given, so it goes to the Download folder under its own name
		downloadsAllowed();
		// The WebView's download listener is called as a page would call it, with a zip type and
		// no length. The download list that opens must report guide.zip as finished.
		shadowOf((android.webkit.WebView) file.findViewById(R.id.llq1)).getDownloadListener().onDownloadStart(server.post("5").optString("file"), "", "", "application/zip", 0);
		Activity list = next(file);
		waitFor("the finished download", () -> texts(list).contains("guide.zip") && texts(list).contains("下载完成"));

		// Post 4's attachment costs coins. Bob first lacks enough; after 15 are credited the
		// purchase succeeds and leaves 5, which fits a price of 10 paid from an empty balance.
		tzxqjm paid = openPostFromHot(startHome(), 4);
		click(paid, R.id.wb17);
		waitFor("refusal", () -> "金币不足".equals(toast()));
		assertEquals(0, server.data().optJSONArray("purchases").length());
		server.credit("4", 15);
		click(paid, R.id.wb17);
		waitFor("purchase", () -> "购买成功".equals(toast()));
		assertEquals(5, server.user("4").optInt("money"));
		tzxqjm again = openPostFromHot(startHome(), 4);
		// Reopening the post shows the bought attachment as ready to download, and tapping it
		// opens its file URL.
		waitFor("the bought attachment", () -> "点击下载".equals(text(again, R.id.wb17)));
		click(again, R.id.wb17);
		assertEquals(server.post("4").optString("file"), next(again).getIntent().getStringExtra("name1"));
	}

	private static android.widget.PopupMenu moreMenu(tzxqjm post) {
		// tx16 opens the more menu, which the latest PopupMenu shadow hands back.
		click(post, R.id.tx16);
		return org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
	}

	private static void choose(android.widget.PopupMenu menu, int item) {
		// Calls the menu's item listener directly with the item whose id is item, then idles the
		// looper so its work runs.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void moreMenuSharesAndReportsOthersPosts() {
		logIn("alice", "alice123");
		tzxqjm post = openPostFromHot(startHome(), 2);
		android.widget.PopupMenu menu = moreMenu(post);
		// On another user's post the menu has two items: share (0) and report (1).
		assertEquals(2, menu.getMenu().size());
		choose(menu, 0);
		Intent share = shadowOf(post).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Sharing wraps an ACTION_SEND intent in a chooser. Its text must end with the post's
		// share URL, built from qjbl.fxurl and the post id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(qjbl.fxurl + "post/2.html"));
		choose(moreMenu(post), 1);
		jubao report = next(post);
		waitFor("reasons", () -> texts(report).contains("人身攻击"));
		// Choosing a reason fills in the type line. Submitting with wb4 closes jubao and stores a
		// report with the tag, the target post id and the content.
		clickInRow(report, "人身攻击", R.id.kp1);
		assertTrue(texts(report).contains("举报类型：人身攻击"));
		type(report, R.id.bjk1, "骂人");
		click(report, R.id.wb4);
		waitFor("report sent", report::isFinishing);
		assertEquals("举报成功", toast());
		org.json.JSONObject stored = server.data().optJSONArray("reports").optJSONObject(0);
		assertEquals("人身攻击", stored.optString("tag"));
		assertEquals("2", stored.optString("target_id"));
		assertEquals("骂人", stored.optString("content"));
	}

	@Test
	public void theAuthorDeletesTheirPost() {
		logIn("alice", "alice123");
		home screen = startHome();
		tzxqjm post = openPostFromHot(screen, 3);
		// On her own post alice sees kp8, and the menu gains a third item, delete (2), which asks
		// for confirmation.
		assertTrue(post.findViewById(R.id.kp8).isShown());
		android.widget.PopupMenu menu = moreMenu(post);
		assertEquals(3, menu.getMenu().size());
		choose(menu, 2);
		clickText(post, "确定");
		waitFor("deleted", post::isFinishing);
		assertEquals("删除成功", toast());
		assertEquals(null, server.post("3"));
		// Refreshing the hot feed must drop the deleted post while post 2 stays.
		pull(screen.zy1sl, false);
		waitFor("the list without it", () -> !screen.zy1sl.getState().isOpening && texts(screen).contains(title(2)));
		assertFalse(texts(screen).contains("一段游戏视频分享"));
	}

	@Test
	public void likedPostsAndHistoryListWhatTheUserLikedAndOpened() {
		logIn("alice", "alice123");
		home screen = startHome();
		// Opening post 6 adds it to history, but it must not appear among liked posts, which hold
		// posts 1 and 2.
		openPostFromHot(screen, 6);
		ViewPager pages = screen.findViewById(R.id.homehdct1);
		pages.setCurrentItem(3);
		// xxbj21 on the profile page opens the liked posts and xxbj22 opens the history, whose row
		// reopens post 6.
		pages.getChildAt(3).findViewById(R.id.xxbj21).performClick();
		Activity liked = next(screen);
		waitFor("liked posts", () -> texts(liked).contains(title(1)) && texts(liked).contains(title(2)));
		assertFalse(texts(liked).contains(title(6)));
		pages.getChildAt(3).findViewById(R.id.xxbj22).performClick();
		Activity history = next(screen);
		waitFor("history", () -> texts(history).contains(title(6)));
		assertFalse(texts(history).contains(title(1)));
		clickInRow(history, title(6), R.id.lbkp1);
		tzxqjm post = next(history);
		waitFor("the post", () -> texts(post).contains(server.post("6").optString("content")));
	}

	@Test
	public void aSingleImageIsSaved() {
		logIn("alice", "alice123");
		home screen = startHome();
		ViewPager pages = screen.findViewById(R.id.homehdct1);
		pages.setCurrentItem(3);
		waitFor("the profile", () -> texts(screen).contains("爱丽丝"));
		// tx3 on the user's own profile page opens ckimag for the avatar, and xxbj5 saves it.
		pages.getChildAt(3).findViewById(R.id.tx3).performClick();
		ckimag image = next(screen);
		click(image, R.id.xxbj5);
		waitFor("saved", () -> "已保存".equals(text(image, R.id.wb2)));
		// The saved file's name joins the last two path segments of the avatar URL, inside
		// Download/myimage.
		String[] url = server.user("3").optString("usertx").split("/");
		assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/myimage/" + url[url.length - 2] + url[url.length - 1]).length() > 0);
	}
}
