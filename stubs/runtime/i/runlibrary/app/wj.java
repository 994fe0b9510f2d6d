// Stands in for the app-builder runtime (not the app's own code): files. "@dir/file" = bundled asset, "%rest" = app files folder + rest, else a path as given.
package i.runlibrary.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import i.app.iActivity;

public class wj {
	private final iActivity owner;

	public wj(iActivity owner) {
		this.owner = owner;
	}

	/** Runtime only: the file a "%rest" or plain path names (not for "@" assets). */
	public static File file(Context context, String path) {
		return path.startsWith("%") ? new File(context.getFilesDir(), path.substring(1)) : new File(path);
	}

	/** Runtime only: opens an "@" asset, a "%rest" file or a plain path for reading. */
	public static InputStream open(Context context, String path) throws IOException {
		return path.startsWith("@") ? context.getAssets().open(path.substring(1)) : new FileInputStream(file(context, path));
	}

	/** Whether the file (or asset) exists. */
	public boolean cz(String path) {
		if (path == null) {
			return false;
		}
		if (path.startsWith("@")) {
			try (InputStream in = open(owner.__iHost(), path)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(owner.__iHost(), path).exists();
	}

	/** Opens the file (or link) with a viewing app chosen by its type; an .apk goes to the package installer. */
	public void dk(String path) {
		try {
			Uri uri = path.startsWith("http://") || path.startsWith("https://") ? Uri.parse(path)
					: Uri.fromFile(file(owner.__iHost(), path));
			String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
			String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
					: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, type);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			owner.__iHost().startActivity(intent);
		} catch (RuntimeException e) {
			owner.gj.sc(e);
		}
	}

	/** Deletes the file. */
	public void sc(String path) {
		file(owner.__iHost(), path).delete();
	}

	/** Writes the text in charset, creating parent folders. */
	public void xrwb(String path, String text, String charset) {
		File target = file(owner.__iHost(), path);
		target.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(target)) {
			out.write(String.valueOf(text).getBytes(charset));
		} catch (IOException e) {
			owner.gj.sc(e);
		}
	}

	/** Copies src (file or "@" asset) to dst, creating parent folders; an existing dst is kept unless overwrite. */
	public void fz(String src, String dst, boolean overwrite) {
		File target = file(owner.__iHost(), dst);
		if (target.exists() && !overwrite) {
			return;
		}
		target.getAbsoluteFile().getParentFile().mkdirs();
		try (InputStream in = open(owner.__iHost(), src); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			owner.gj.sc(e);
		}
	}
}
