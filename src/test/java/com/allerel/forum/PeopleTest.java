/*
 * Robolectric tests that drive the forum's people screens against ForumTest's in-memory server:
 * profiles (ckyhxx), follow and fan lists (fensi), the messages page of home, notification lists
 * (tzxxxq), chat and the image viewer ckimag. Each test logs in as a seeded user and opens a
 * screen, either by clicking through the UI or by starting it with the extras the app passes. It
 * then waits for the asynchronous loads to reach the views and asserts on the shown text and on
 * the server's JSON tables. In the seed, alice is user 3, bob is user 4, user 2 shows as 版主小王 and
 * user 1 as 站长.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.ckyhxx;
import com.allerel.sq.tzxqjm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 14: profiles, follows and fans, the messages page, notifications, chat, a profile's images. */
public class PeopleTest extends ForumTest {
	@Test
	public void postAuthorsProfileShowsDetailsCountsFollowStateAndPosts() {
		logIn("alice", "alice123");
		// The profile is reached by tapping the avatar in a feed row, so name1 on its intent
		// carries the author's user id, here user 2.
		ckyhxx profile = profileFromFeed("版主推荐：十款经典单机游戏");
		assertEquals("2", profile.getIntent().getStringExtra("name1"));
		waitFor("the profile", () -> text(profile, R.id.wb11).equals("版主小王"));
		assertEquals("有问题找版主", text(profile, R.id.wb3));
		// wb5 to wb7 join each count with its label, so these assertions check both the number and
		// the suffix the screen adds.
		assertEquals("2帖子", text(profile, R.id.wb5));
		assertEquals("1关注", text(profile, R.id.wb6));
		assertEquals("2粉丝", text(profile, R.id.wb7));
		assertEquals("普通会员", text(profile, R.id.wb18));
		// Alice and user 2 follow each other in the seed, so the relation label reads as mutual
		// and the controls xxbj7 and wb30 are visible.
		assertEquals("互相关注", text(profile, R.id.wb29));
		assertTrue(profile.findViewById(R.id.xxbj7).isShown() && profile.findViewById(R.id.wb30).isShown());
		RecyclerView hot = profile.findViewById(R.id.ckv7lb1);
		// The hot tab lists only this author's posts: both of user 2's titles must appear and the
		// video post must not.
		waitFor("the user's posts", () -> texts(hot).contains("实用工具合集（附件下载）") && texts(hot).contains("版主推荐：十款经典单机游戏"));
		assertFalse(texts(hot).contains("一段游戏视频分享"));
		// Tapping a row's lbkp1 opens the post detail, which receives the post id as name2.
		row(hot, "版主推荐：十款经典单机游戏").findViewById(R.id.lbkp1).performClick();
		tzxqjm post = next(profile);
		assertEquals("2", post.getIntent().getStringExtra("name2"));
	}

	@Test
	public void profileTabsSortPostsAndLoadMore() throws JSONException {
		// Twenty-one copies of post 6 are given to user 1 with distinct ids and ascending January
		// dates. With user 1's one seeded post that makes 22 posts: a first page of 20 and a
		// second page of 2.
		JSONArray posts = server.data().getJSONArray("posts");
		for (int i = 0; i < 21; i++)
			posts.put(new JSONObject(server.post("6").toString()).put("postid", 200 + i).put("userid", 1).put("title", "站长的帖子 " + i)
					.put("create_time", String.format("2024-01-%02d 08:00:00", i + 1)));
		logIn("bob", "bob12345");
		ckyhxx profile = profileFromFeed("新人必读：论坛规则");
		RecyclerView hot = profile.findViewById(R.id.ckv7lb1), newest = profile.findViewById(R.id.ckv7lb2), oldest = profile.findViewById(R.id.ckv7lb3);
		waitFor("the first page", () -> hot.getAdapter().getItemCount() == 20);
		// A pull with true asks for the next page. The count rising from 20 to 22 shows that the
		// second page is appended, not swapped in.
		pull(profile.findViewById(R.id.ckv1), true);
		waitFor("the second page", () -> hot.getAdapter().getItemCount() == 22);
		// The newest tab is expected to put the seeded post ahead of every January copy, while the
		// oldest tab must start with copy 0, dated the first of January.
		clickText(profile, "最新");
		waitFor("the newest first", () -> newest.getChildCount() > 0 && texts(newest.getChildAt(0)).contains("新人必读：论坛规则"));
		clickText(profile, "最早");
		waitFor("the oldest first", () -> oldest.getChildCount() > 0 && texts(oldest.getChildAt(0)).contains("站长的帖子 0"));
		// ckv3 is the oldest tab's own layout; its load-more must also reach 22, whatever paging
		// was already done on the hot tab.
		pull(profile.findViewById(R.id.ckv3), true);
		waitFor("the oldest tab's second page", () -> oldest.getAdapter().getItemCount() == 22);
	}

	@Test
	public void profileTabsEndTheirRefreshAndLoadMoreWhenTheServerIsDown() {
		logIn("alice", "alice123");
		// Starting ckyhxx directly with profileIntent skips the feed, but the profile must still
		// load before the tabs are exercised.
		ckyhxx profile = start(ckyhxx.class, profileIntent("2"));
		waitFor("the profile", () -> text(profile, R.id.wb11).equals("版主小王"));
		String[] tabs = {"热帖", "最新", "最早"};
		int[] layouts = {R.id.ckv1, R.id.ckv2, R.id.ckv3};
		// On each tab's own SmartRefreshLayout, failedPull runs a refresh (false) and then a
		// load-more (true), so every tab must end both kinds of pull when its request fails.
		for (int i = 0; i < 3; i++) {
			clickText(profile, tabs[i]);
			SmartRefreshLayout layout = profile.findViewById(layouts[i]);
			failedPull(layout, false);
			failedPull(layout, true);
		}
	}

	@Test
	public void ownProfileFromTheHeaderHidesFollowAndChat() {
		logIn("alice", "alice123");
		home screen = startHome();
		// xdbj2 on the first home page opens the logged-in user's own profile, where xxbj7, kp6
		// and kp7 must all be hidden.
		page(screen, 0).findViewById(R.id.xdbj2).performClick();
		ckyhxx profile = next(screen);
		waitFor("the own profile", () -> text(profile, R.id.wb11).equals("爱丽丝"));
		assertFalse(profile.findViewById(R.id.xxbj7).isShown());
		assertFalse(profile.findViewById(R.id.kp6).isShown());
		assertFalse(profile.findViewById(R.id.kp7).isShown());
	}

	@Test
	public void profileNamesTheFollowRelationFromTheViewersSide() {
		// The relation label is worded from the viewer's side: admin sees user 3 as a fan, with
		// wb8 repeating that label. After logging in again as alice, user 1 shows as already
		// followed.
		logIn("admin", "admin123");
		ckyhxx fan = start(ckyhxx.class, profileIntent("3"));
		waitFor("a fan's profile", () -> text(fan, R.id.wb29).equals("我的粉丝") && text(fan, R.id.wb8).equals("我的粉丝"));
		logIn("alice", "alice123");
		ckyhxx followed = start(ckyhxx.class, profileIntent("1"));
		waitFor("a followed user's profile", () -> text(followed, R.id.wb29).equals("已关注"));
	}

	@Test
	public void unreachableServerShowsTheFailureTexts() {
		logIn("alice", "alice123");
		ckyhxx profile = start(ckyhxx.class, profileIntent("2"));
		waitFor("the profile", () -> text(profile, R.id.wb11).equals("版主小王"));
		// The follow, chat and profile requests below are expected to fail once qjbl.mka points at
		// this local address. The finally block puts the saved value back so later tests reach the
		// server again.
		String base = qjbl.mka;
		qjbl.mka = "http://127.0.0.1:9/";
		try {
			click(profile, R.id.wb29);
			waitFor("the follow failure", () -> ShadowToast.showedToast("换个姿势试试"));
			// A failed follow must leave the relation label unchanged.
			assertEquals("互相关注", text(profile, R.id.wb29));
			click(profile, R.id.wb30);
			// The chat screen still opens, and its load then fails with the connection toast.
			next(profile);
			waitFor("the chat failure", () -> ShadowToast.showedToast("连接失败，联系管理员"));
			// Clearing the earlier toasts makes the next check match only the toast from the
			// freshly started profile.
			ShadowToast.reset();
			start(ckyhxx.class, profileIntent("2"));
			waitFor("the profile failure", () -> ShadowToast.showedToast("连接失败，联系管理员"));
		} finally {
			qjbl.mka = base;
		}
	}

	@Test
	public void followAndUnfollowFromTheProfileShowInTheFollowListAndFollowedPosts() {
		logIn("alice", "alice123");
		// Bob's profile is opened from the latest-posts tab, where his post is listed.
		ckyhxx profile = profileFromLatest("大家好，我是新人");
		waitFor("the profile", () -> text(profile, R.id.wb11).equals("鲍勃"));
		click(profile, R.id.wb29);
		// Following sets both wb29 and wb8 to the followed label, and the server's follows table
		// gains a row from alice (3) to bob (4).
		waitFor("followed", () -> text(profile, R.id.wb29).equals("已关注") && text(profile, R.id.wb8).equals("已关注"));
		assertTrue(follows("3", "4"));
		// xxbj7 toggles the follow: one click unfollows and the next follows again, and the server
		// row is removed and re-added each time.
		click(profile, R.id.xxbj7);
		waitFor("unfollowed", () -> text(profile, R.id.wb8).equals("关注"));
		assertFalse(follows("3", "4"));
		click(profile, R.id.xxbj7);
		waitFor("followed again", () -> text(profile, R.id.wb8).equals("已关注"));
		assertTrue(follows("3", "4"));

		home screen = startHome();
		View me = page(screen, 3);
		// xxbj6 switches home to the profile page. Its wb7 follow count reaches 3, which is bob
		// plus alice's two seeded follows, users 1 and 2.
		click(screen, R.id.xxbj6);
		waitFor("the profile page", () -> text(me, R.id.wb7).equals("3"));
		// Tapping the count opens fensi with the follow-list title, and the list includes both bob
		// and 站长.
		me.findViewById(R.id.wb7).performClick();
		fensi following = next(screen);
		assertEquals("我的关注", text(following, R.id.wb1));
		View list = following.findViewById(R.id.v7lb1);
		waitFor("the followed users", () -> texts(list).contains("鲍勃") && texts(list).contains("站长"));

		// xxbj2 returns to the home tab. Item 2 of syjmhdct1 is the followed feed, which must now
		// include bob's post.
		click(screen, R.id.xxbj2);
		((ViewPager) screen.findViewById(R.id.syjmhdct1)).setCurrentItem(2);
		View followedList = screen.findViewById(R.id.zycv7lb3);
		waitFor("bob's post among the followed posts", () -> texts(followedList).contains("大家好，我是新人"));
	}

	@Test
	public void fansAndFollowsListsOpenTheirUsers() {
		logIn("alice", "alice123");
		home screen = startHome();
		View me = page(screen, 3);
		click(screen, R.id.xxbj6);
		// wb9 is the fan count. Alice has one fan, user 2, who is marked as mutual in the fan
		// list.
		waitFor("the counters", () -> text(me, R.id.wb9).equals("1"));
		me.findViewById(R.id.wb9).performClick();
		fensi fans = next(screen);
		assertEquals("我的粉丝", text(fans, R.id.wb1));
		View fanList = fans.findViewById(R.id.v7lb1);
		waitFor("the fans", () -> texts(fanList).contains("版主小王"));
		assertTrue(texts(row(fanList, "版主小王")).contains("互相关注"));
		// Both xdbj1 on a fan row and kp1 on a follow row open that user's profile.
		row(fanList, "版主小王").findViewById(R.id.xdbj1).performClick();
		ckyhxx fan = next(fans);
		waitFor("the fan's profile", () -> text(fan, R.id.wb11).equals("版主小王"));

		me.findViewById(R.id.wb7).performClick();
		fensi follows = next(screen);
		View followList = follows.findViewById(R.id.v7lb1);
		waitFor("the followed users", () -> texts(followList).contains("站长"));
		row(followList, "站长").findViewById(R.id.kp1).performClick();
		ckyhxx followed = next(follows);
		waitFor("the followed user's profile", () -> text(followed, R.id.wb11).equals("站长"));
	}

	@Test
	public void messagesPageShowsTheLatestNotificationAndConversationsAndOpensCategories() throws JSONException {
		// Without a login, tapping a category icon on the messages page, home page 2, only shows a
		// login toast.
		home logged = startHome();
		click(logged, R.id.xxbj5);
		page(logged, 2).findViewById(R.id.tx1).performClick();
		assertEquals("你还没有登录", toast());

		// Message 3 gets a 20-character text so that the preview must be cut. The first 16
		// characters are kept, "..." is appended, and then " · " and the month/day follow, which
		// gives the expected line.
		server.data().getJSONArray("messages").getJSONObject(3).put("content", "请阅读版规后再发帖，违规的帖子会被删除。");
		logIn("alice", "alice123");
		home screen = startHome();
		click(screen, R.id.xxbj5);
		View list = page(screen, 2).findViewById(R.id.xsv7lb1);
		waitFor("the messages", () -> texts(list).contains("站长") && texts(list).contains("版主小王") && texts(list).contains("点赞通知"));
		assertTrue(texts(row(list, "站长")).contains("\n请阅读版规后再发帖，违规的帖子会... · 05/11\n"));
		// wb3 shows 1 for that conversation, and kp3 is visible on it but hidden on the
		// like-notification row.
		assertEquals("1", text(row(list, "站长"), R.id.wb3));
		assertTrue(row(list, "站长").findViewById(R.id.kp3).isShown());
		assertFalse(row(list, "点赞通知").findViewById(R.id.kp3).isShown());
		// Each icon opens tzxxxq with a type code as name2 and its matching title: 5 for comments,
		// 6 for likes, 3 for goods, 0 for system.
		String[][] categories = {{"5", "评论消息"}, {"6", "点赞消息"}, {"3", "商品消息"}, {"0", "系统消息"}};
		int[] icons = {R.id.tx1, R.id.tx2, R.id.tx3, R.id.tx4};
		for (int i = 0; i < 4; i++) {
			page(screen, 2).findViewById(icons[i]).performClick();
			tzxxxq notifications = next(screen);
			assertEquals(categories[i][0], notifications.getIntent().getStringExtra("name2"));
			assertEquals(categories[i][1], text(notifications, R.id.wb1));
		}
		// The like-notification row opens the type-6 list, which shows the seeded like.
		row(list, "点赞通知").findViewById(R.id.kp1).performClick();
		tzxxxq latest = next(screen);
		assertEquals("6", latest.getIntent().getStringExtra("name2"));
		waitFor("the like notifications", () -> texts(latest.findViewById(R.id.v7lb1)).contains("版主小王 赞了你的帖子《一段游戏视频分享》"));
	}

	@Test
	public void messagesLoadMoreAppendsTheNextConversationsInServerOrderAlsoAfterAFailureOrAReturnToHome() throws JSONException {
		JSONArray users = server.data().getJSONArray("users"), messages = server.data().getJSONArray("messages");
		// The seeded lengths are kept so the finally block can truncate both arrays back to them.
		int seededUsers = users.length(), seededMessages = messages.length();
		// Twenty-one users copied from user 4 each send one copy of message 0, dated 1 to 21
		// April. Together with the two seeded conversations that gives 23.
		for (int i = 0; i < 21; i++) {
			users.put(new JSONObject(server.user("4").toString()).put("id", 100 + i).put("username", "user" + i).put("nickname", "网友" + i));
			messages.put(new JSONObject(messages.getJSONObject(0).toString()).put("id", 100 + i).put("from", 100 + i).put("time", String.format("2025-04-%02d 08:00:00", i + 1)));
		}
		try {
			logIn("alice", "alice123");
			ActivityController<home> controller = homeController();
			home screen = controller.get();
			click(screen, R.id.xxbj5);
			RecyclerView list = page(screen, 2).findViewById(R.id.xsv7lb1);
			// The 21 rows are the latest-notification row plus the first 20 conversations.
			waitFor("the latest notification and the first page", () -> list.getAdapter().getItemCount() == 21);
			// An offline load-more must bring the layout back to None. Because the failed try must
			// not advance the page, the next load-more appends exactly the remaining 3
			// conversations, taking the count from 21 to 24.
			offline(() -> {
				pull(home.xxsl, true);
				waitFor("the failed load-more to end", () -> home.xxsl.getState() == RefreshState.None);
			});
			pull(home.xxsl, true);
			waitFor("the second page", () -> list.getAdapter().getItemCount() == 24);
			// The conversation from 网友0, dated 1 April and so the oldest, must be the last row.
			waitForLastRow(list, "网友0");
			// Cycling the activity through pause, stop, restart and resume must reload the list to
			// its first page. Paging must then start again at page two rather than continue from
			// where it was.
			controller.pause().stop().restart().resume();
			waitFor("the first page again", () -> list.getAdapter().getItemCount() == 21);
			pull(home.xxsl, true);
			waitFor("the second page again", () -> list.getAdapter().getItemCount() == 24);
		} finally {
			truncate(users, seededUsers);
			truncate(messages, seededMessages);
		}
	}

	@Test
	public void notificationListPagesRefreshesShowsEmptyAndOpensPosts() throws JSONException {
		// Twenty-one type-0 notifications for bob, all with postid 0, fill a first page of 20 and
		// leave 1 for the second page.
		JSONArray notes = server.data().getJSONArray("notifications");
		for (int i = 0; i < 21; i++)
			notes.put(new JSONObject().put("id", 100 + i).put("send_to", 4).put("type", 0).put("title", "系统通知 " + i).put("content", "内容 " + i)
					.put("time", "2025-06-01 08:00:00").put("postid", 0).put("pic_url", ""));
		logIn("bob", "bob12345");
		home screen = startHome();
		click(screen, R.id.xxbj5);
		page(screen, 2).findViewById(R.id.tx4).performClick();
		tzxxxq system = next(screen);
		RecyclerView systemList = system.findViewById(R.id.v7lb1);
		waitFor("the first page", () -> systemList.getAdapter().getItemCount() == 20);
		pull(system.findViewById(R.id.v1), true);
		waitFor("the second page", () -> systemList.getAdapter().getItemCount() == 21);
		// A refresh (false) replaces the list with the first page again, taking the count from 21
		// back to 20.
		pull(system.findViewById(R.id.v1), false);
		waitFor("the first page again", () -> systemList.getAdapter().getItemCount() == 20);
		// konxxbj2 is the empty placeholder, which stays hidden while rows exist.
		assertFalse(system.findViewById(R.id.konxxbj2).isShown());
		waitFor("the rows", () -> systemList.getChildCount() > 0);
		// These rows carry postid 0, so tapping one must not start any activity.
		systemList.getChildAt(0).findViewById(R.id.kp1).performClick();
		assertEquals(null, shadowOf(system).getNextStartedActivity());
		// Bob has no comment notifications, so that list shows the placeholder.
		page(screen, 2).findViewById(R.id.tx1).performClick();
		tzxxxq empty = next(screen);
		waitFor("the empty placeholder", () -> empty.findViewById(R.id.konxxbj2).isShown());

		// After switching to alice on the same home screen, the comment list shows her
		// notification, and its row opens the commented post, id 5.
		logIn("alice", "alice123");
		page(screen, 2).findViewById(R.id.tx1).performClick();
		tzxxxq comments = next(screen);
		View commentList = comments.findViewById(R.id.v7lb1);
		waitFor("the comment notification", () -> texts(commentList).contains("鲍勃 评论了你的帖子《新手入门教程》"));
		row(commentList, "评论通知").findViewById(R.id.kp1).performClick();
		tzxqjm post = next(comments);
		assertEquals("5", post.getIntent().getStringExtra("name2"));
	}

	@Test
	public void notificationLoadMoreAfterAFailedOneShowsTheNextPage() throws JSONException {
		JSONArray notes = server.data().getJSONArray("notifications");
		// Forty-one notifications numbered 300 to 340 split into pages of 20, 20 and 1.
		int seeded = notes.length();
		for (int i = 0; i < 41; i++)
			notes.put(new JSONObject().put("id", 300 + i).put("send_to", 4).put("type", 0).put("title", "通知 " + (300 + i)).put("content", "内容")
					.put("time", "2025-06-01 08:00:00").put("postid", 0).put("pic_url", ""));
		try {
			logIn("bob", "bob12345");
			tzxxxq system = start(tzxxxq.class, new Intent().putExtra("name2", "0"));
			RecyclerView list = system.findViewById(R.id.v7lb1);
			SmartRefreshLayout layout = system.findViewById(R.id.v1);
			waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
			// A failed offline load-more must not count as a page. The next load must reach 40;
			// skipping to the third page would give only 21.
			offline(() -> {
				pull(layout, true);
				waitFor("the failed load", () -> layout.getState() == RefreshState.None);
			});
			pull(layout, true);
			waitFor("the second page", () -> list.getAdapter().getItemCount() == 40);
			// Scrolling makes the list bind position 39, which is expected to hold 301, since rows
			// 0 to 39 run from 340 down to 301.
			list.scrollToPosition(39);
			waitFor("its last row", () -> list.findViewHolderForAdapterPosition(39) != null);
			assertTrue(texts(list.findViewHolderForAdapterPosition(39).itemView).contains("通知 301"));
		} finally {
			truncate(notes, seeded);
		}
	}

	@Test
	public void chatFromAConversationShowsTheLogSendsAndOpensPanelsAndEmoji() throws JSONException {
		logIn("alice", "alice123");
		home screen = startHome();
		click(screen, R.id.xxbj5);
		View list = page(screen, 2).findViewById(R.id.xsv7lb1);
		waitFor("the conversations", () -> texts(list).contains("版主小王"));
		// Tapping the 版主小王 conversation opens chat with that name as its title and a log of three
		// seeded messages.
		row(list, "版主小王").findViewById(R.id.kp1).performClick();
		chat talk = next(screen);
		assertEquals("版主小王", text(talk, R.id.wb1));
		RecyclerView log = talk.findViewById(R.id.xxv7lb2);
		waitFor("the log", () -> log.getAdapter().getItemCount() == 3 && log.getChildCount() == 3);
		assertTrue(texts(log.getChildAt(0)).contains("你好，欢迎来到论坛！"));
		assertTrue(texts(log.getChildAt(1)).contains("谢谢版主！"));
		assertTrue(texts(log.getChildAt(2)).contains("有问题随时私信我。"));
		// The middle message uses the other row form, with wobju shown and xxbj1 hidden.
		assertTrue(log.getChildAt(1).findViewById(R.id.wobju).isShown() && !log.getChildAt(1).findViewById(R.id.xxbj1).isShown());

		// With the input empty, tx4 opens panel xxbj8 instead of sending. tx3 then replaces it
		// with the emoji panel xxbj13.
		click(talk, R.id.tx4);
		assertTrue(talk.findViewById(R.id.xxbj8).isShown());
		click(talk, R.id.tx3);
		assertTrue(talk.findViewById(R.id.xxbj13).isShown() && !talk.findViewById(R.id.xxbj8).isShown());
		RecyclerView faces = talk.findViewById(R.id.v7lb1);
		waitFor("the emoji", () -> faces.getChildCount() > 0);
		// The third emoji cell, at index 2, inserts the code #[write_face_3]#, and touching the
		// input closes the emoji panel.
		faces.getChildAt(2).findViewById(R.id.tx1).performClick();
		EditText input = talk.findViewById(R.id.bjk2);
		assertTrue(input.getText().toString().contains("#[write_face_3]#"));
		click(talk, R.id.bjk2);
		assertFalse(talk.findViewById(R.id.xxbj13).isShown());

		input.append("好的");
		click(talk, R.id.tx4);
		// Sending adds a fourth log row and clears the input. The row draws the code as one
		// ImageSpan beside the text, while the server stores the raw code in a message from alice
		// (3) to user 2.
		waitFor("the sent message", () -> log.getAdapter().getItemCount() == 4 && log.getChildCount() == 4);
		assertEquals("", input.getText().toString());
		TextView sent = log.getChildAt(3).findViewById(R.id.wb2);
		assertTrue(sent.getText().toString().contains("好的"));
		assertEquals(1, ((Spanned) sent.getText()).getSpans(0, sent.length(), ImageSpan.class).length);
		JSONArray messages = server.data().getJSONArray("messages");
		JSONObject last = messages.getJSONObject(messages.length() - 1);
		assertEquals(3, last.getInt("from"));
		assertEquals(2, last.getInt("to"));
		assertEquals("#[write_face_3]#好的", last.getString("content"));
	}

	@Test
	public void chatSendWhileTheServerIsDownSaysSoAndKeepsTheTypedText() {
		logIn("alice", "alice123");
		// chat can be started directly with the user id, the display name and an empty name3.
		chat talk = start(chat.class, new Intent().putExtra("name1", "2").putExtra("name2", "版主小王").putExtra("name3", ""));
		RecyclerView log = talk.findViewById(R.id.xxv7lb2);
		waitFor("the log", () -> log.getAdapter().getItemCount() >= 3);
		// The count before sending is kept to prove that the failed send adds no row and keeps the
		// typed text.
		int shown = log.getAdapter().getItemCount();
		EditText input = talk.findViewById(R.id.bjk2);
		input.setText("在吗");
		offline(() -> {
			click(talk, R.id.tx4);
			waitFor("the failure notice", () -> ShadowToast.showedToast("连接失败，联系管理员"));
		});
		assertEquals("在吗", input.getText().toString());
		assertEquals(shown, log.getAdapter().getItemCount());
	}

	@Test
	public void aChatMessageWithAnUnknownFaceStillShowsItsText() throws JSONException {
		JSONArray messages = server.data().getJSONArray("messages");
		int count = messages.length();
		// A copy of message 0 carries a face code the app does not know; the log must show the
		// code and the text as written. The finally block removes the copy.
		messages.put(new JSONObject(messages.getJSONObject(0).toString()).put("id", 100).put("content", "#[wave]#下午见").put("time", "2025-05-10 10:07:00"));
		try {
			logIn("alice", "alice123");
			chat talk = start(chat.class, new Intent().putExtra("name1", "2").putExtra("name2", "版主小王"));
			RecyclerView log = talk.findViewById(R.id.xxv7lb2);
			waitFor("the message", () -> texts(log).contains("#[wave]#下午见"));
		} finally {
			truncate(messages, count);
		}
	}

	@Test
	public void profileOpensChatAndItsImagesFullSize() {
		logIn("alice", "alice123");
		ckyhxx profile = profileFromFeed("版主推荐：十款经典单机游戏");
		waitFor("the profile", () -> text(profile, R.id.wb11).equals("版主小王"));
		// wb30 opens chat with the profile's user.
		click(profile, R.id.wb30);
		chat talk = next(profile);
		assertEquals("版主小王", text(talk, R.id.wb1));
		RecyclerView log = talk.findViewById(R.id.xxv7lb2);
		waitFor("the log", () -> log.getAdapter().getItemCount() >= 3);

		// tx4 opens ckimag with the avatar URL as name2, and tx1 opens it with the background URL.
		// Both views hide xxbj3, and the avatar view also hides kp1.
		click(profile, R.id.tx4);
		ckimag avatar = next(profile);
		assertEquals(server.user("2").optString("usertx"), avatar.getIntent().getStringExtra("name2"));
		assertFalse(avatar.findViewById(R.id.xxbj3).isShown());
		assertFalse(avatar.findViewById(R.id.kp1).isShown());
		click(profile, R.id.tx1);
		ckimag background = next(profile);
		assertEquals(server.user("2").optString("userbg"), background.getIntent().getStringExtra("name2"));
		assertFalse(background.findViewById(R.id.xxbj3).isShown());
	}

	/**
	 * Waits for the titled post in the hot feed, taps its row's avatar zylbtx1 and returns the
	 * profile that starts.
	 */
	private ckyhxx profileFromFeed(String title) {
		home screen = startHome();
		View feed = screen.findViewById(R.id.zyav7lb1);
		waitFor("the feed", () -> texts(feed).contains(title));
		row(feed, title).findViewById(R.id.zylbtx1).performClick();
		return next(screen);
	}

	/**
	 * Works like profileFromFeed, but uses the latest-posts tab, which is item 1 of syjmhdct1.
	 */
	private ckyhxx profileFromLatest(String title) {
		home screen = startHome();
		((ViewPager) screen.findViewById(R.id.syjmhdct1)).setCurrentItem(1);
		View feed = screen.findViewById(R.id.zybv7lb2);
		waitFor("the latest posts", () -> texts(feed).contains(title));
		row(feed, title).findViewById(R.id.zylbtx1).performClick();
		return next(screen);
	}

	/** The intent gj.tz builds for a profile that is not one's own. */
	private static Intent profileIntent(String userid) {
		return new Intent().putExtra("name1", userid).putExtra("name2", "1234").putExtra("name3", "value3");
	}

	/**
	 * Scans the server's follows table for a row from userid to followedid. optString turns the
	 * numeric ids into strings so that they compare with the arguments.
	 */
	private static boolean follows(String userid, String followedid) {
		JSONArray rows = server.data().optJSONArray("follows");
		for (int i = 0; i < rows.length(); i++)
			if (rows.optJSONObject(i).optString("userid").equals(userid) && rows.optJSONObject(i).optString("followedid").equals(followedid))
				return true;
		return false;
	}

	/**
	 * Returns child i of home's main pager. The tests use 0 for the feeds, 2 for messages and 3
	 * for the user's own profile.
	 */
	private static View page(home screen, int i) {
		return ((ViewPager) screen.findViewById(R.id.homehdct1)).getChildAt(i);
	}

}
