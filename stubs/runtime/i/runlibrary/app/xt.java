// Stands in for the app-builder runtime (not the app's own code): system tools (status bar, device id, permissions, keyboard, clipboard).
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;
import java.util.UUID;

import i.app.iActivity;

public class xt {
	private static final Random RANDOM = new Random();
	private final iActivity owner;

	public xt(iActivity owner) {
		this.owner = owner;
	}

	public pm pm() {
		return new pm(owner.__iHost());
	}

	public sbxx sbxx() {
		return new sbxx(owner.__iHost());
	}

	public qxgl qxgl() {
		return new qxgl(owner.__iHost());
	}

	/** Hides the soft keyboard. */
	public void ycxnjp() {
		final Activity host = owner.__iHost();
		gj.jmxc(new Runnable() {
			public void run() {
				View focus = host.getCurrentFocus();
				View view = focus != null ? focus : host.getWindow().getDecorView();
				((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		});
	}

	/** Text of the primary clip, "" if none. */
	public String jqbhq() {
		Activity host = owner.__iHost();
		ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
			return "";
		}
		CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(host);
		return text == null ? "" : text.toString();
	}

	/** n random digits. */
	public String sj(int n) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < n; i++) {
			digits.append(RANDOM.nextInt(10));
		}
		return digits.toString();
	}

	/** Whether the device may sleep: false keeps the screen on. */
	public void sbxm(final boolean sleep) {
		final Window window = owner.__iHost().getWindow();
		gj.jmxc(new Runnable() {
			public void run() {
				if (sleep) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}

	/** Screen and status bar of an activity. */
	public static class pm {
		private final Activity host;

		public pm(Activity host) {
			this.host = host;
		}

		/** Immersive status bar: content is laid out under a transparent bar. */
		public void ztl(final boolean immersive) {
			gj.jmxc(new Runnable() {
				public void run() {
					if (immersive) {
						host.getWindow().setStatusBarColor(Color.TRANSPARENT);
					}
					layoutUnderBar(immersive);
				}
			});
		}

		/** Status bar colour; mode 1 = dark icons (light screens), 0 = light icons. A see-through colour lays content under the bar. */
		public void ztl(final String colour, final int mode) {
			gj.jmxc(new Runnable() {
				public void run() {
					int c;
					try {
						c = Color.parseColor(colour);
					} catch (RuntimeException e) {
						return;
					}
					Window window = host.getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setStatusBarColor(c);
					layoutUnderBar(Color.alpha(c) < 255);
					View decor = window.getDecorView();
					int flags = decor.getSystemUiVisibility();
					decor.setSystemUiVisibility(mode == 1 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
							: flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			});
		}

		/** Landscape or portrait orientation. */
		public void hsp(final boolean landscape) {
			gj.jmxc(new Runnable() {
				public void run() {
					host.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
							: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			});
		}

		private void layoutUnderBar(boolean under) {
			View decor = host.getWindow().getDecorView();
			int bits = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			int flags = decor.getSystemUiVisibility();
			decor.setSystemUiVisibility(under ? flags | bits : flags & ~bits);
		}
	}

	/** Device information. */
	public static class sbxx {
		private final Activity host;

		public sbxx(Activity host) {
			this.host = host;
		}

		/** Stable device id: ANDROID_ID, else an id generated once and kept in preferences. */
		public String id() {
			String id = Settings.Secure.getString(host.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (id != null && !id.isEmpty()) {
				return id;
			}
			SharedPreferences prefs = host.getSharedPreferences("i.runlibrary.app.xt", Context.MODE_PRIVATE);
			id = prefs.getString("device_id", null);
			if (id == null) {
				id = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("device_id", id).apply();
			}
			return id;
		}
	}

	/** Permissions. */
	public static class qxgl {
		private final Activity host;

		public qxgl(Activity host) {
			this.host = host;
		}

		/** Whether the permission is granted now. */
		public boolean qx(String permission) {
			return ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
		}

		/** Requests the permission. */
		public void qqqx(String permission) {
			ActivityCompat.requestPermissions(host, new String[]{permission}, 1);
		}
	}
}
