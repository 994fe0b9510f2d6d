package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.fbtzjm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

/** Publishing a post: the publisher's fields, section, modes, images, video, links, and the upload. */
public class PublishTest extends ForumTest {
	/** A 1x1 PNG, the image file a user picks. */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

	/** The device plays any video (Robolectric's media player needs to be told what it holds). */
	@Before
	public void videosPlay() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Taps the publish tab of home's bottom bar (the pages hold other views with its id). */
	private static void publishTab(home screen) {
		java.util.List<View> todo = new java.util.ArrayList<>();
		todo.add(screen.getWindow().getDecorView());
		View tab = null;
		while (tab == null) {
			View view = todo.remove(0);
			if (view.getId() == R.id.xxbj4)
				tab = view;
			else if (view instanceof ViewGroup && view.getId() != R.id.homehdct1)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					todo.add(((ViewGroup) view).getChildAt(i));
		}
		tab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static fbtzjm openPublisher() {
		logIn("alice", "alice123");
		home screen = startHome();
		publishTab(screen);
		return next(screen);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The view with exactly this text under root, or null. */
	private static View withText(View root, String text) {
		if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void chooseFromPopup(Activity screen, int anchor, int item) {
		click(screen, anchor);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void chooseSection(fbtzjm screen, String name) {
		click(screen, R.id.xdbj3);
		assertTrue(shown(screen, R.id.xxbj8));
		waitFor("sections", () -> withText(screen.findViewById(R.id.v7lb2), name) != null);
		View row = withText(screen.findViewById(R.id.v7lb2), name);
		while (row.findViewById(R.id.kp1) == null)
			row = (View) row.getParent();
		row.findViewById(R.id.kp1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Uri pickedFile(String name, byte[] bytes) throws IOException {
		File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
		Files.write(file.toPath(), bytes);
		return Uri.fromFile(file);
	}

	private static JSONObject lastPost() {
		org.json.JSONArray posts = server.data().optJSONArray("posts");
		return posts.optJSONObject(posts.length() - 1);
	}

	private static void publish(fbtzjm screen) {
		click(screen, R.id.wb2);
		waitFor("published", screen::isFinishing);
	}

	@Test
	public void publishAPostWithPickedImagesToASection() throws IOException {
		home screen = startHome();
		publishTab(screen);
		assertEquals("登录账号后可发布内容", toast());
		logIn("alice", "alice123");
		publishTab(screen);
		fbtzjm publisher = next(screen);
		type(publisher, R.id.bjk1, "我的第一篇帖子");
		type(publisher, R.id.bjk2, "分享两张截图");
		chooseSection(publisher, "游戏交流");
		assertEquals("游戏交流", text(publisher, R.id.wb13));
		assertFalse(shown(publisher, R.id.xxbj8));

		click(publisher, R.id.tx2);
		assertTrue(shown(publisher, R.id.kp9));
		assertEquals("上传图片", text(publisher, R.id.wb10));
		click(publisher, R.id.wb10);
		Activity picker = next(publisher);
		Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
		shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(pickedFile("shot.png", PNG)));
		RecyclerView grid = publisher.findViewById(R.id.v7lb1);
		waitFor("the picked image", () -> grid.getChildCount() == 1);
		grid.getChildAt(0).findViewById(R.id.tx1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cklbpic", shadowOf(publisher).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

		publish(publisher);
		JSONObject post = lastPost();
		assertEquals("我的第一篇帖子", post.optString("title"));
		assertEquals("分享两张截图", post.optString("content"));
		assertEquals(3, post.optInt("userid"));
		assertEquals(21, post.optInt("sub_section_id"));
		assertEquals(1, post.optJSONArray("img_url").length());
		click(publisher, R.id.wb2);
		assertEquals("已发布，请勿再次发布", toast());

		ViewPager tabs = screen.findViewById(R.id.syjmhdct1);
		tabs.setCurrentItem(1);
		waitFor("the latest list", () -> texts(tabs.getChildAt(1)).contains("我的第一篇帖子"));
		click(screen, R.id.xdbj2);
		Activity profile = next(screen);
		waitFor("the author's profile", () -> texts(profile).contains("我的第一篇帖子"));
	}
}
