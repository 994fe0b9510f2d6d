/*
 * Sums and empties the app's internal and external cache folders. The size is formatted for
 * display, and clearing keeps the two folders themselves.
 */
package com.allerel.forum;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The cache that settings shows and clears: the app's internal and external cache folders.
 */
public class CacheDataManager {

	public static String getTotalCacheSize(Context context) {
		long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
		// Units switch at 1024 and 1024*1024 bytes, so 1536 bytes gives "1.50KB". Locale.ROOT
		// keeps the decimal point a dot.
		if (size < 1024)
			return size + "B";
		if (size < 1024 * 1024)
			return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
		return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		deleteDir(context.getExternalCacheDir());
	}

	private static long getFolderSize(File file) {
		// A null folder, which getExternalCacheDir can return, counts as 0.
		if (file == null || !file.exists())
			return 0;
		if (file.isFile())
			return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				size += getFolderSize(child);
		return size;
	}

	private static void deleteDir(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null)
			for (File child : children) {
				// Each child is emptied before it is deleted, because a folder only deletes once
				// it is empty.
				deleteDir(child);
				child.delete();
			}
	}
}
