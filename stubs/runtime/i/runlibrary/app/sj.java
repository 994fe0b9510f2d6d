// Stands in for the app-builder runtime (not the app's own code): screen parameters, list row data, picked files.
package i.runlibrary.app;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class sj {
	private final iActivity owner;

	public sj(iActivity owner) {
		this.owner = owner;
	}

	/** String extra of the owning activity's Intent (as gj.tz put it), null if missing. */
	public String hqtz(String key) {
		return owner.__iHost().getIntent().getStringExtra(key);
	}

	/** Data of the list row (or pager page) that holds v. */
	public lb lb(View v) {
		return v7lb.row(v);
	}

	/** A filesystem path for a picked content or file URI; content is copied to a cache file. */
	public String hquri(Uri u) {
		if (u == null) {
			return null;
		}
		if ("file".equals(u.getScheme()) || u.getScheme() == null) {
			return u.getPath();
		}
		Activity host = owner.__iHost();
		String name = u.getLastPathSegment();
		File out = new File(host.getCacheDir(), new File(String.valueOf(name)).getName());
		try (InputStream in = host.getContentResolver().openInputStream(u); OutputStream os = new FileOutputStream(out)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				os.write(buffer, 0, n);
			}
			return out.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/** The data of one list row: slots by key (negative slots or positive view ids), root view, position. */
	public static class lb {
		private final View root;
		private final Map<Integer, Object> data;
		private final int position;

		public lb(View root, Map<Integer, Object> data, int position) {
			this.root = root;
			this.data = data;
			this.position = position;
		}

		/** Value stored under key for this row, null if none. */
		public Object lbcfsj(int key) {
			return data == null ? null : data.get(key);
		}

		/** The row's root view. */
		public View lbxmst() {
			return root;
		}

		/** The row's adapter position. */
		public int lbcfwz() {
			return position;
		}
	}
}
