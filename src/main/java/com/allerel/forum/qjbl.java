/*
 * App-wide mutable static state. The server and key fields stay null until App.onCreate copies the
 * settings into them, so nothing may read them before that.
 */
package com.allerel.forum;

/**
 * The app's global values. The login (userid, usertoken, usertx, nickname) is filled by zhdl and
 * home; the server bases and start values are read from assets/settings.properties at start
 * (App), each key under the field's own name.
 */
public class qjbl {
	// Logged out is usertoken "" and userid "".
	public static String usertoken = "";
	public static String userid = "";
	/**
	 * Typed Object, like nickname, so any value can be stored. It holds this asset-style path
	 * until something assigns it.
	 */
	public static Object usertx = "@tubiao/usertx.jpg";
	public static Object nickname = "";
	// Server bases, each ending in "/": the forum backend, the video site and the app store.
	public static String mka;
	public static String ysurl;
	public static String yysd;
	public static String gmurl;
	public static String fxurl;
	public static String appid;
	// Only its length (16) is checked by aes.
	public static String aejm;
	/**
	 * These defaults are kept when settings.properties has no key of the same name.
	 */
	public static String dqbbh = "1.0";
	public static String syggnr = "";
	// "&&"-separated entries, or the text "null" for none.
	public static String bkbanner = "null";
	public static String bktjlb = "null";
	// Status-bar height in dp, set at start.
	public static int ztl;
	// Countdown seconds of the email-code buttons.
	public static int djs = 60;
}
