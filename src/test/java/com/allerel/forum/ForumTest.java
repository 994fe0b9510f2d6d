/*
 * Base class for the Robolectric screen tests. It starts one ForumServer for each test class,
 * stops it afterwards, and blanks qjbl's token and user id before every test so each one begins
 * logged out. Robolectric records started intents instead of launching activities. start builds an
 * activity from an intent, next follows the next recorded intent, and the click helpers idle the
 * main looper so the work a listener posts runs before the caller checks. Work on app threads is
 * awaited with waitFor. Helpers that change the server's shared data expect it to be restored
 * afterwards, through truncate or offline's finally.
 */
package com.allerel.forum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import forumserver.ForumServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * What every job test shares: the server stand-in with fresh data for each test class, the app
 * started from its launcher, screens reached through the intents the app starts, and waiting
 * for the app's worker threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ForumTest {
	/**
	 * Every test in a subclass shares this server, and its data lives as long as the class, so a
	 * test that adds rows must remove them again.
	 */
	protected static ForumServer server;

	@BeforeClass
	public static void startServer() {
		server = ForumServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void loggedOut() {
		// Blanking the static login state keeps a login from an earlier test out of this one;
		// logIn relies on the token starting empty, since a non-empty token is how it sees
		// success.
		qjbl.usertoken = "";
		qjbl.userid = "";
	}

	/**
	 * Runs the main looper, its clock moving on for animations, until the condition holds, while
	 * the workers talk to the server.
	 */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// The deadline is wall-clock because the awaited work runs on real threads; the looper's
		// simulated clock moves separately and does not count toward it.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs main-looper tasks due within the next 50 ms of simulated time, so delayed posts
			// and animation frames fire before the condition is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean())
				return;
			// Fails with the description once 15 seconds of real time have passed without the
			// condition holding.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				// A short real sleep gives worker threads time to answer and post their results to
				// the looper before the next round.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts an activity as the system would for this intent. */
	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() drives the activity through create, start, resume and becoming visible, so its
		// views exist when it is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Home started by the launcher's intent; its controller drives it through pause and resume. */
	protected static ActivityController<home> homeController() {
		// An explicit intent with the launcher's action and category, so the activity's
		// getIntent() carries what a launcher start would give it.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.allerel.forum", "com.allerel.forum.home");
		return Robolectric.buildActivity(home.class, launcher).setup();
	}

	protected static home startHome() {
		return homeController().get();
	}

	/** Follows the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) {
		// Pops the next intent off Robolectric's record of started activities, so intents left
		// over from earlier clicks must be drained first or they are followed instead.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen was started from " + from.getClass().getSimpleName(), intent != null);
		try {
			// The class is looked up by the component's name, so the intent must be explicit; the
			// cast is unchecked, and a wrong T only fails where the caller uses the result.
			return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the login screen, as a user would. */
	protected static void logIn(String username, String password) {
		com.allerel.sq.zhdl login = start(com.allerel.sq.zhdl.class, new Intent());
		type(login, R.id.bjk1, username);
		type(login, R.id.bjk2, password);
		click(login, R.id.wb3);
		// Login finishes on another thread, so this waits for both a non-empty token in qjbl and
		// the login screen finishing.
		waitFor("login", () -> !qjbl.usertoken.isEmpty() && login.isFinishing());
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	protected static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		assertTrue("no view to click", view != null);
		view.performClick();
		// Idling after the click runs whatever the listener posted, so dialogs and toasts exist by
		// the time the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first shown view under root with exactly this text, or null. */
	protected static View withText(View root, String text) {
		// Searches depth-first and pre-order, so a parent is checked before its children and
		// earlier children before later ones. Hidden views never match, and contentEquals compares
		// characters, so styled text matches too.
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

	/** Clicks the shown view with this text (a dialog's button, a menu row), or its clickable parent. */
	protected static void clickText(Activity screen, String text) {
		View view = withText(screen.getWindow().getDecorView(), text);
		if (view == null)
			throw new AssertionError("no \"" + text + "\" shown on " + screen.getClass().getSimpleName());
		// Climbs to the nearest clickable ancestor, because a label inside a row or a dialog
		// button is often not clickable itself; it stops at the top when no ancestor is clickable.
		while (!view.isClickable() && view.getParent() instanceof View)
			view = (View) view.getParent();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the last toast (gj.ts), or null. */
	protected static String toast() {
		// Only the latest toast's text is returned, so an older toast with the same text cannot be
		// told apart; tests reset or count toasts when that matters.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Every text the view tree shows, to assert what a user sees. */
	protected static String texts(View root) {
		StringBuilder out = new StringBuilder();
		List<View> todo = new ArrayList<>();
		todo.add(root);
		// Walks the tree breadth-first, appending each shown text followed by a newline; the order
		// is level by level, so callers use contains or split lines rather than position.
		while (!todo.isEmpty()) {
			View view = todo.remove(0);
			if (view instanceof TextView && view.isShown())
				out.append(((TextView) view).getText()).append('\n');
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					todo.add(((ViewGroup) view).getChildAt(i));
		}
		return out.toString();
	}

	protected static String texts(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void clickIn(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list row (a direct child of the list) that shows this text. */
	protected static View row(View list, String text) {
		ViewGroup rows = (ViewGroup) list;
		// Each row's texts are split into lines and compared exactly, so a row whose line only
		// contains the text does not match; the first matching row wins.
		for (int i = 0; i < rows.getChildCount(); i++)
			for (String line : texts(rows.getChildAt(i)).split("\n"))
				if (line.equals(text))
					return rows.getChildAt(i);
		throw new AssertionError("no row shows \"" + text + "\"");
	}

	/** Storage permissions granted, on a device with free space: Aria checks both before fetching. */
	protected static void downloadsAllowed() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Registers 100000 blocks at the root path, all of them free and available, so a
		// free-space check finds room.
		ShadowStatFs.registerStats("/", 100000, 100000, 100000);
	}

	/** Adds posts (post 6's copies) to a sub-section of a section, each a day newer than the last. */
	protected static void addPosts(int sectionId, int subSectionId, int count) throws JSONException {
		// Appends to the server's live posts array, so callers truncate it afterwards. Each post
		// is a copy rebuilt from post 6's JSON text and gets postid 100 plus the array's current
		// length, so ids keep rising as it grows: with 10 rows the copies get 110, 111 and so on.
		// The day of the month is i + 1, zero-padded.
		JSONArray posts = server.data().getJSONArray("posts");
		for (int i = 0; i < count; i++)
			posts.put(new JSONObject(server.post("6").toString()).put("postid", 100 + posts.length()).put("section_id", sectionId).put("sub_section_id", subSectionId)
					.put("title", "补充帖子 " + i).put("sticky", 0).put("create_time", String.format("2025-06-%02d 08:00:00", i + 1)));
	}

	/** Drops the rows a test added to the stand-in's data past the first count, so later tests see the seed again. */
	protected static void truncate(JSONArray rows, int count) {
		// Removing at index count shifts later rows down, so repeating it drops every row past the
		// first count; an array that is already that short is left as it is.
		while (rows.length() > count)
			rows.remove(count);
	}

	/** Scrolls the list to its last row and waits until that row shows the text. */
	protected static void waitForLastRow(RecyclerView list, String text) {
		// Scrolls by adapter position, then checks the last attached child; the list only lays out
		// while the looper runs, which waitFor's idling provides.
		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		waitFor("the last row showing " + text, () -> texts(list.getChildAt(list.getChildCount() - 1)).contains(text));
	}

	/** Runs the action with the server stand-in unreachable, as a network outage leaves the app. */
	protected static void offline(Runnable action) {
		// down is set on the shared server, and the finally clears it even when the action fails
		// an assertion, so later tests always find the server up.
		server.down = true;
		try {
			action.run();
		} finally {
			server.down = false;
		}
	}

	/** Pulls the list for a refresh or more while the server is down, until the failure's toast and the list's rest. */
	protected static void failedPull(SmartRefreshLayout layout, boolean more) {
		// Counting toasts before the pull makes any new toast count as the failure's, instead of
		// matching an older toast.
		int toasts = ShadowToast.shownToastCount();
		offline(() -> {
			pull(layout, more);
			// The layout coming back to RefreshState.None shows the pull has ended, so a following
			// pull can start cleanly.
			waitFor("the failed pull to end", () -> ShadowToast.shownToastCount() > toasts && layout.getState() == RefreshState.None);
		});
	}

	/** Pulls the list's refresh layout down (or up for more) once it is at rest, as a user's drag would. */
	protected static void pull(SmartRefreshLayout layout, boolean more) {
		// Waiting for rest first keeps a new pull from overlapping one that is still running or
		// settling.
		waitFor("the list at rest", () -> layout.getState() == RefreshState.None);
		if (more)
			layout.autoLoadMore();
		else
			layout.autoRefresh();
	}
}
