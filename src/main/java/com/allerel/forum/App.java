/*
 * Starts the app in a fixed order: DialogX first, then every key of assets/settings.properties
 * copied into the qjbl field of the same name, then the status-bar height, then the saved login. A
 * settings failure stops the start with IllegalStateException, while a missing or unreadable login
 * only leaves the user logged out.
 */
package com.allerel.forum;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.qualetor.aes.aes;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The app's start: DialogX, qjbl's settings and start values, and the saved login that zhdl
 * writes to %.user/userlogo.txt (aes of userid + "|" + usertoken), so a restart stays logged in.
 */
public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DialogX.init(this);
		try (InputStreamReader in = new InputStreamReader(getAssets().open("settings.properties"), StandardCharsets.UTF_8)) {
			Properties settings = new Properties();
			settings.load(in);
			// Each key must name a public static field of qjbl that accepts a String, or the set
			// throws and the start ends.
			for (String key : settings.stringPropertyNames())
				qjbl.class.getField(key).set(null, settings.getProperty(key));
		} catch (Exception e) {
			throw new IllegalStateException("settings.properties", e);
		}
		// Pixels are turned into dp and truncated: 72 px at density 3.0 gives 24.
		int ztlid = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (ztlid != 0)
			qjbl.ztl = (int) (getResources().getDimensionPixelSize(ztlid) / getResources().getDisplayMetrics().density);
		File userlogo = new File(getFilesDir(), ".user/userlogo.txt");
		try {
			String[] login = aes.Decrypt(new String(Files.readAllBytes(userlogo.toPath()), StandardCharsets.UTF_8), qjbl.aejm).split("\\|");
			qjbl.userid = login[0];
			qjbl.usertoken = login[1];
		} catch (Exception e) {
			// No saved login, or one that no longer reads: stay logged out.
		}
	}
}
