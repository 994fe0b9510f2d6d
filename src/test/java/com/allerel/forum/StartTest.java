/*
 * Checks the home screen reached from the launcher: its pager has four pages and shows the
 * server's first posts. A start with the network down leaves the stored token unchanged and shows
 * no login-expired toast.
 */
package com.allerel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The launcher starts home with its four pages and its first posts from the server. */
public class StartTest extends ForumTest {
	@Test
	public void launcherShowsHomeWithItsFourPagesAndTheSeededPosts() {
		home screen = startHome();
		ViewPager pages = screen.findViewById(R.id.homehdct1);
		assertEquals(4, pages.getAdapter().getCount());
		waitFor("the first posts", () -> texts(screen).contains(server.post("1").optString("title")));
		// Post 2's title is checked without waiting, so it must already be shown once post 1's
		// title is.
		assertTrue(texts(screen).contains(server.post("2").optString("title")));
	}

	@Test
	public void aNetworkOutageAtStartKeepsTheLogin() {
		logIn("alice", "alice123");
		// The token is read before going offline so it can be compared after the failed start.
		String token = qjbl.usertoken;
		offline(() -> {
			startHome();
			// The wait ends when no live thread is of a class under com.allerel., so every such
			// thread the start spawned has finished before the asserts run.
			waitFor("every request of the start to fail", () -> Thread.getAllStackTraces().keySet().stream()
					.noneMatch(thread -> thread.isAlive() && thread.getClass().getName().startsWith("com.allerel.")));
		});
		assertFalse(ShadowToast.showedToast("登录过期，重新登录"));
		assertEquals(token, qjbl.usertoken);
	}
}
