/*
 * Drives the post publisher fbtzjm through Robolectric: each test logs in, taps home's publish
 * tab, fills title and content, chooses a section, adds images, a video or a paid attachment,
 * publishes, and then reads the last post in the server data to check the fields that were sent.
 * Every helper idles the main looper after its click, so work posted by the click runs before the
 * next assertion. The video tests rely on the @Before hook that gives every media source a
 * duration. The back test relies on the order in which overlays close.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerel.sq.fbtzjm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

/** Publishing a post: the publisher's fields, section, modes, images, video, links, and the upload. */
public class PublishTest extends ForumTest {
	/** A 1x1 PNG, the image file a user picks. */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

	/** The device plays any video (Robolectric's media player needs to be told what it holds). */
	@Before
	public void videosPlay() {
		// MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
		// preparing any video link or file succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Taps the publish tab of home's bottom bar (the pages hold other views with its id). */
	private static void publishTab(home screen) {
		// Breadth-first walk from the decor view. Subtrees under homehdct1 are never entered, so a
		// view inside a page that carries the same xxbj4 id cannot be matched before the bar's
		// tab.
		java.util.List<View> todo = new java.util.ArrayList<>();
		todo.add(screen.getWindow().getDecorView());
		View tab = null;
		// The loop runs until a match is found. If no xxbj4 exists outside homehdct1, remove(0) on
		// the emptied list throws IndexOutOfBoundsException.
		while (tab == null) {
			View view = todo.remove(0);
			if (view.getId() == R.id.xxbj4)
				tab = view;
			else if (view instanceof ViewGroup && view.getId() != R.id.homehdct1)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					todo.add(((ViewGroup) view).getChildAt(i));
		}
		tab.performClick();
		// Idling runs the click's posted work, such as starting the publisher or showing the login
		// toast, before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Logs in before tapping, because a logged-out tap only shows a toast, as the first test
	 * shows. The home screen is then handed to next to obtain the publisher it started.
	 */
	private static fbtzjm openPublisher() {
		logIn("alice", "alice123");
		home screen = startHome();
		publishTab(screen);
		return next(screen);
	}

	/**
	 * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
	 */
	private static boolean shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Clicking the anchor opens its PopupMenu. The listener is then called directly with the item
	 * whose menu id is item, for example 2 or 3 in the paid test. findItem returns null for an id
	 * the menu lacks.
	 */
	private static void chooseFromPopup(Activity screen, int anchor, int item) {
		click(screen, anchor);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the section overlay xxbj8 through xdbj3, waits until the v7lb2 list holds a row with
	 * the name, and taps that row's kp1. The regex accepts only the name line followed by one 帖子数量
	 * line of digits.
	 */
	private static void chooseSection(fbtzjm screen, String name) {
		click(screen, R.id.xdbj3);
		assertTrue(shown(screen, R.id.xxbj8));
		waitFor("sections", () -> withText(screen.findViewById(R.id.v7lb2), name) != null);
		View row = row(screen.findViewById(R.id.v7lb2), name);
		// the row shows its name and its post count once
		assertTrue(texts(row), texts(row).matches(name + "\n帖子数量：\\d+\n"));
		row.findViewById(R.id.kp1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void back(Activity screen) {
		// the wait dialog's closing animation ends first, so the key reaches the screen
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A down and an up event together make one complete back press. Each call closes one layer
		// in the last test.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Writes the bytes under the app's external files dir and returns a file: Uri, so a picker
	 * result points at a real, readable file. Files.write overwrites any earlier file with the
	 * same name.
	 */
	private static Uri pickedFile(String name, byte[] bytes) throws IOException {
		File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
		Files.write(file.toPath(), bytes);
		return Uri.fromFile(file);
	}

	/**
	 * Assumes publishing appended to the posts array. On an empty array optJSONObject(-1) returns
	 * null.
	 */
	private static JSONObject lastPost() {
		org.json.JSONArray posts = server.data().optJSONArray("posts");
		return posts.optJSONObject(posts.length() - 1);
	}

	/**
	 * Waits until the publisher is finishing, then checks the success text. wb2 must read 已发布
	 * afterwards, which is what makes a second tap refused.
	 */
	private static void publish(fbtzjm screen) {
		click(screen, R.id.wb2);
		waitFor("published", screen::isFinishing);
		assertTrue(texts(screen), texts(screen).contains("发布成功"));
		assertEquals("已发布", text(screen, R.id.wb2));
	}

	@Test
	public void publishAPostWithPickedImagesToASection() throws IOException {
		// Starts logged out to check the login toast. It then logs in and builds the publisher
		// with an ActivityController, so the activity can be paused and resumed around the image
		// picker.
		home screen = startHome();
		publishTab(screen);
		assertEquals("登录账号后可发布内容", toast());
		logIn("alice", "alice123");
		publishTab(screen);
		org.robolectric.android.controller.ActivityController<fbtzjm> publisherLife =
				org.robolectric.Robolectric.buildActivity(fbtzjm.class, shadowOf(screen).getNextStartedActivity()).setup();
		fbtzjm publisher = publisherLife.get();
		type(publisher, R.id.bjk1, "我的第一篇帖子");
		type(publisher, R.id.bjk2, "分享两张截图");
		chooseSection(publisher, "游戏交流");
		assertEquals("游戏交流", text(publisher, R.id.wb13));
		assertFalse(shown(publisher, R.id.xxbj8));

		// tx2 opens the image panel kp9. In it, wb10 picks files from the device and wb11 opens
		// the link input.
		click(publisher, R.id.tx2);
		assertTrue(shown(publisher, R.id.kp9));
		assertEquals("上传图片", text(publisher, R.id.wb10));
		click(publisher, R.id.wb10);
		publisherLife.pause(); // under the picker, as the system does
		// The picker is an activity in between that itself starts ACTION_GET_CONTENT. The system
		// result is therefore delivered to the picker, not to the publisher.
		Activity picker = next(publisher);
		Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
		shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(pickedFile("shot.png", PNG)));
		publisherLife.resume();
		RecyclerView grid = publisher.findViewById(R.id.v7lb1);
		// One picked image yields exactly one grid child.
		waitFor("the picked image", () -> grid.getChildCount() == 1);
		grid.getChildAt(0).findViewById(R.id.tx1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping the image's tx1 opens cklbpic. The regex strips the package so that only the
		// simple class name is compared.
		assertEquals("cklbpic", shadowOf(publisher).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

		publish(publisher);
		JSONObject post = lastPost();
		assertEquals("我的第一篇帖子", post.optString("title"));
		assertEquals("分享两张截图", post.optString("content"));
		assertEquals(3, post.optInt("userid"));
		assertEquals(21, post.optInt("sub_section_id"));
		assertEquals(1, post.optJSONArray("img_url").length());
		// A second tap after success is refused with a toast instead of posting again.
		click(publisher, R.id.wb2);
		assertEquals("已发布，请勿再次发布", toast());

		// Page 1 of home's pager and the xdbj2 profile must both list the new post.
		ViewPager tabs = screen.findViewById(R.id.syjmhdct1);
		tabs.setCurrentItem(1);
		waitFor("the latest list", () -> texts(tabs.getChildAt(1)).contains("我的第一篇帖子"));
		click(screen, R.id.xdbj2);
		Activity profile = next(screen);
		waitFor("the author's profile", () -> texts(profile).contains("我的第一篇帖子"));
	}

	@Test
	public void paidReadingAndAPaidAttachmentLink() {
		// Publishing without a section is refused and the screen stays open. xdbj4 and xdbj7 also
		// refuse until a section, respectively an attachment, exists.
		fbtzjm publisher = openPublisher();
		type(publisher, R.id.bjk1, "付费资源");
		type(publisher, R.id.bjk2, "一二三四五六七八九十");
		click(publisher, R.id.wb2);
		waitFor("the refusal", () -> texts(publisher).contains("请选择发布的板块"));
		assertEquals("发布", text(publisher, R.id.wb2));
		assertFalse(publisher.isFinishing());
		click(publisher, R.id.xdbj4);
		assertEquals("先选择板块", toast());
		chooseSection(publisher, "资源分享");
		click(publisher, R.id.xdbj7);
		assertEquals("附件为空，不能设置", toast());

		click(publisher, R.id.tx4);
		assertTrue(shown(publisher, R.id.kp4));
		assertEquals("插入附件链接", text(publisher, R.id.wb5));
		click(publisher, R.id.wb7);
		assertEquals("附件地址不能为空", toast());
		// The clipboard is filled so that wb6 can paste it into bjk3.
		ClipboardManager clipboard = (ClipboardManager) publisher.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("link", "http://127.0.0.1/files/attach/pack.zip"));
		click(publisher, R.id.wb6);
		assertEquals("http://127.0.0.1/files/attach/pack.zip", text(publisher, R.id.bjk3));
		// Confirming a non-empty link shows the attachment card kp11 and closes the input overlay
		// kp4.
		click(publisher, R.id.wb7);
		assertTrue(shown(publisher, R.id.kp11));
		assertFalse(shown(publisher, R.id.kp4));

		// Choosing a paid download mode shows its price row xxbj16. The reading mode chosen next
		// shows xxbj15.
		chooseFromPopup(publisher, R.id.xdbj7, 2);
		assertEquals("付费下载", text(publisher, R.id.wb20));
		assertTrue(shown(publisher, R.id.xxbj16));
		type(publisher, R.id.bjk5, "8");
		chooseFromPopup(publisher, R.id.xdbj5, 3);
		assertEquals("积分兑换", text(publisher, R.id.wb17));
		assertTrue(shown(publisher, R.id.xxbj15));
		type(publisher, R.id.bjk4, "6");
		click(publisher, R.id.an1);

		publish(publisher);
		JSONObject post = lastPost();
		assertEquals(31, post.optInt("sub_section_id"));
		// The stored modes equal the popup item ids chosen above, 3 for reading and 2 for
		// download. The prices are the typed 6 and 8.
		assertEquals(3, post.optInt("paid_reading"));
		assertEquals(6, post.optInt("reading_price"));
		assertEquals(5, post.optInt("preview_word_count"));
		assertEquals("http://127.0.0.1/files/attach/pack.zip", post.optString("file"));
		assertEquals(2, post.optInt("file_download_method"));
		assertEquals(8, post.optInt("file_download_price"));
	}

	@Test
	public void networkImagesAndAVideoLink() throws InterruptedException {
		// Covers sub-section choice, images added as links, rejected video links, an unreadable
		// video, and a valid video link published together with the images.
		fbtzjm publisher = openPublisher();
		type(publisher, R.id.bjk1, "网络素材");
		chooseSection(publisher, "综合讨论");
		click(publisher, R.id.xdbj4);
		waitFor("its sub-sections", () -> withText(publisher.findViewById(R.id.v7lb2), "新人报到") != null);
		clickText(publisher, "新人报到");
		assertEquals("新人报到", text(publisher, R.id.wb15));
		click(publisher, R.id.tx2);
		click(publisher, R.id.wb11);
		assertTrue(shown(publisher, R.id.kp4));
		assertFalse(shown(publisher, R.id.kp9));
		// The two addresses are joined with no separator, yet the grid waits for two images, so
		// the input is split where each address begins.
		type(publisher, R.id.bjk3, qjbl.mka + "files/post/1.png" + qjbl.mka + "files/post/2.png");
		click(publisher, R.id.wb7);
		RecyclerView grid = publisher.findViewById(R.id.v7lb1);
		waitFor("two network images", () -> grid.getChildCount() == 2);

		click(publisher, R.id.tx3);
		assertEquals("上传视频", text(publisher, R.id.wb10));
		click(publisher, R.id.wb11);
		click(publisher, R.id.wb7);
		assertEquals("视频地址不能为空", toast());
		// A link without a scheme is refused with 请输入正确的链接.
		type(publisher, R.id.bjk3, "www.example.com/v.mp4");
		click(publisher, R.id.wb7);
		assertEquals("请输入正确的链接", toast());
		// wb8 cancels the input, clearing bjk3 and hiding kp4.
		click(publisher, R.id.wb8);
		assertEquals("", text(publisher, R.id.bjk3));
		assertFalse(shown(publisher, R.id.kp4));
		// a link whose video can't be read gets no cover, and the app stays up
		String missing = qjbl.mka + "files/video/missing.mp4";
		// Makes metadata retrieval for that address throw, as setDataSource does for a video that
		// cannot be read.
		ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(missing), new IllegalArgumentException("setDataSource failed"));
		Throwable[] crash = {null};
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Any exception that reaches the default handler, for example from a thread reading the
		// cover, is recorded instead of ending the run. The earlier handler is restored in
		// finally.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		try {
			click(publisher, R.id.tx3);
			click(publisher, R.id.wb11);
			type(publisher, R.id.bjk3, missing);
			click(publisher, R.id.wb7);
			// A real sleep gives a background thread time to fail. The main looper is not idled
			// here.
			Thread.sleep(1000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		assertNull(crash[0]);
		click(publisher, R.id.tx3);
		click(publisher, R.id.wb11);
		type(publisher, R.id.bjk3, qjbl.mka + "files/video/1.mp4");
		click(publisher, R.id.wb7);
		// A readable link shows the video card kp3 and closes the input.
		assertTrue(shown(publisher, R.id.kp3));
		assertFalse(shown(publisher, R.id.kp4));

		publish(publisher);
		JSONObject post = lastPost();
		assertEquals(12, post.optInt("sub_section_id"));
		assertEquals(qjbl.mka + "files/video/1.mp4", post.optString("video_url"));
		// Images added before the video stay on the post.
		assertEquals(2, post.optJSONArray("img_url").length());
	}

	@Test
	public void aPickedVideoFileIsUploaded() throws IOException {
		fbtzjm publisher = openPublisher();
		type(publisher, R.id.bjk1, "本地视频");
		chooseSection(publisher, "游戏交流");
		click(publisher, R.id.tx3);
		click(publisher, R.id.wb10);
		Intent system = shadowOf(publisher).getNextStartedActivityForResult().intent;
		assertEquals("video/*", system.getType());
		// A cancelled pick with null data only shows a toast and adds no video card.
		shadowOf(publisher).receiveResult(system, Activity.RESULT_CANCELED, null);
		assertEquals("未选择文件", toast());
		assertFalse(shown(publisher, R.id.kp3));
		click(publisher, R.id.tx3);
		click(publisher, R.id.wb10);
		system = shadowOf(publisher).getNextStartedActivityForResult().intent;
		shadowOf(publisher).receiveResult(system, Activity.RESULT_OK, new Intent().setData(pickedFile("clip.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'})));
		assertTrue(shown(publisher, R.id.kp3));
		publish(publisher);
		JSONObject post = lastPost();
		// A video_url under the server's files/ path shows that the file was uploaded rather than
		// linked.
		assertTrue(post.optString("video_url"), post.optString("video_url").startsWith(qjbl.mka + "files/"));
	}

	@Test
	public void backClosesTheOverlaysInOrderThenTheScreen() {
		// Stacks the section list xxbj8 over the image panel kp9. Each back press must close only
		// the top layer: the list, then the panel, then the link input kp4, and only then the
		// screen.
		fbtzjm publisher = openPublisher();
		chooseSection(publisher, "游戏交流");
		click(publisher, R.id.xdbj3);
		waitFor("sections", () -> withText(publisher.findViewById(R.id.v7lb2), "游戏交流") != null);
		click(publisher, R.id.tx2);
		assertTrue(shown(publisher, R.id.xxbj8) && shown(publisher, R.id.kp9));
		back(publisher);
		assertFalse(shown(publisher, R.id.xxbj8));
		assertTrue(shown(publisher, R.id.kp9));
		back(publisher);
		assertFalse(shown(publisher, R.id.kp9));
		click(publisher, R.id.tx4);
		back(publisher);
		assertFalse(shown(publisher, R.id.kp4));
		assertFalse(publisher.isFinishing());
		back(publisher);
		assertTrue(publisher.isFinishing());
	}
}
