/*
 * Resolves this package's launcher activity through the package manager, starts it with
 * ForumTest's start, and polls with waitFor until the title of the server's post "1" is among the
 * screen's texts. It then prints those texts and renders the window's decor view into a PNG.
 */
package com.allerel.forum;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server stand-ins on this machine, then the activity the manifest names
 * MAIN/LAUNCHER on Robolectric as its host; once its first requests are done it prints what the
 * first screen shows and draws it to target/start.png. Run with: mvn -B -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ForumTest {
	@Test
	public void start() throws Exception {
		// setPackage limits the query to this app, so get(0) is its own launcher activity; an
		// empty result throws IndexOutOfBoundsException.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.allerel.forum");
		ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		// An explicit component makes the started activity exactly the one just resolved.
		launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
		Activity screen = start(Class.forName(found.activityInfo.name).asSubclass(Activity.class), launcher);
		waitFor("the first posts", () -> texts(screen).contains(server.post("1").optString("title")));
		System.out.println(texts(screen));
		View window = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height makes
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
