// Stands in for the app-builder runtime (not the app's own code): general tools (start screens, toasts, threads, log).
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import i.app.iActivity;

public class gj {
	private static final String TAG = "gj";
	private final iActivity owner;

	public gj(iActivity owner) {
		this.owner = owner;
	}

	/** Starts the activity class. */
	public void tz(final Class<?> c) {
		final Activity host = owner.__iHost();
		jmxc(new Runnable() {
			public void run() {
				host.startActivity(new Intent(host, c));
			}
		});
	}

	/**
	 * Starts the activity the manifest declares under this simple name (in either screen package, the
	 * owner's package first), with String extras keys[i] = String.valueOf(values[i]).
	 */
	public void tz(String simpleName, String[] keys, Object[] values) {
		final Activity host = owner.__iHost();
		String className = null;
		try {
			ActivityInfo[] activities = host.getPackageManager()
					.getPackageInfo(host.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			String ownPackage = owner.getClass().getPackage().getName();
			for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
				String name = info.name;
				int dot = name.lastIndexOf('.');
				if (!name.substring(dot + 1).equals(simpleName)) {
					continue;
				}
				if (className == null || name.substring(0, Math.max(dot, 0)).equals(ownPackage)) {
					className = name;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			sc(e);
		}
		if (className == null) {
			sc("gj.tz: no activity named " + simpleName);
			return;
		}
		final Intent intent = new Intent().setClassName(host, className);
		for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
			intent.putExtra(keys[i], String.valueOf(values[i]));
		}
		jmxc(new Runnable() {
			public void run() {
				host.startActivity(intent);
			}
		});
	}

	/** Short toast. */
	public void ts(Object msg) {
		ts(msg, 0);
	}

	/** Toast; 0 = short, otherwise long. */
	public void ts(Object msg, final int duration) {
		final Activity host = owner.__iHost();
		final String text = String.valueOf(msg);
		jmxc(new Runnable() {
			public void run() {
				Toast.makeText(host, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
			}
		});
	}

	/** Finishes the owning activity. */
	public void gb() {
		final Activity host = owner.__iHost();
		jmxc(new Runnable() {
			public void run() {
				host.finish();
			}
		});
	}

	/** Starts the worker thread. */
	public void xc(Thread t) {
		t.start();
	}

	/** Runs on the main thread: at once when already there, else posted to the main looper. */
	public static void jmxc(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}

	/** Log output; a Throwable is logged with its stack trace. */
	public void sc(Object o) {
		if (o instanceof Throwable) {
			Log.w(TAG, String.valueOf(o), (Throwable) o);
		} else {
			Log.i(TAG, String.valueOf(o));
		}
	}

	/** Sleeps on the calling thread. */
	public void zt(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public dh dh() {
		return new dh();
	}

	/** Goes to the launcher without finishing the activity. */
	public void xszm() {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.__iHost().startActivity(home);
	}

	/** Animation builder. */
	public static class dh {
		/** Scale animation around the view's top left corner. */
		public Animationx jbss(double fromX, double toX, double fromY, double toY) {
			return new Animationx(new ScaleAnimation((float) fromX, (float) toX, (float) fromY, (float) toY));
		}

		/** Scale animation with pivots, in ScaleAnimation's order (pivot type 1 = relative to self). */
		public Animationx jbss(double fromX, double toX, double fromY, double toY,
				int pivotXType, double pivotX, int pivotYType, double pivotY) {
			return new Animationx(new ScaleAnimation((float) fromX, (float) toX, (float) fromY, (float) toY,
					pivotXType, (float) pivotX, pivotYType, (float) pivotY));
		}
	}

	/** An animation started by the view wrappers' dh. */
	public static class Animationx {
		public final Animation animation;

		public Animationx(Animation animation) {
			this.animation = animation;
		}

		/** Duration in milliseconds. */
		public void cxsc(int ms) {
			animation.setDuration(ms);
		}
	}
}
