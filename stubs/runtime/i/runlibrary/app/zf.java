// Stands in for the app-builder runtime (not the app's own code): null-safe text helpers and JSON reading.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class zf {

	/** Null-safe equals (not a textual comparison). */
	public static boolean dy(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/** Replaces every literal occurrence; null stays null, a null from replaces nothing. */
	public static String th(Object s, String from, String to) {
		return s == null ? null : from == null ? String.valueOf(s) : String.valueOf(s).replace(from, to);
	}

	/** Text after the first start up to the next end after it (end null or absent: to the end); "" if start is absent. */
	public static String qc(Object s, String start, String end) {
		if (s == null) {
			return "";
		}
		String text = String.valueOf(s);
		int from = text.indexOf(start);
		if (from < 0) {
			return "";
		}
		from += start.length();
		int to = end == null ? -1 : text.indexOf(end, from);
		return to < 0 ? text.substring(from) : text.substring(from, to);
	}

	/** The text after the first start (after) or before it (not after); "" if start is absent. */
	public static String qc(Object s, String start, boolean after) {
		String text = String.valueOf(s);
		int at = s == null ? -1 : text.indexOf(start);
		if (at < 0) {
			return "";
		}
		return after ? text.substring(at + start.length()) : text.substring(0, at);
	}

	/** Substring from start to end (0-based, clamped). */
	public static String qc(Object s, int start, int end) {
		if (s == null) {
			return "";
		}
		String text = String.valueOf(s);
		int from = Math.max(0, Math.min(start, text.length()));
		return text.substring(from, Math.max(from, Math.min(end, text.length())));
	}

	/** Substring from start to the end. */
	public static String qc(Object s, int start) {
		return qc(s, start, Integer.MAX_VALUE);
	}

	/** Substring from start up to the first end after it (not found: to the end). */
	public static String qc(Object s, int start, String end) {
		if (s == null) {
			return "";
		}
		String text = String.valueOf(s);
		int from = Math.max(0, Math.min(start, text.length()));
		int to = end == null ? -1 : text.indexOf(end, from);
		return to < 0 ? text.substring(from) : text.substring(from, to);
	}

	/** Literal split; null or "" gives no pieces. */
	public static String[] fg(Object s, String sep) {
		if (s == null || String.valueOf(s).isEmpty()) {
			return new String[0];
		}
		String text = String.valueOf(s);
		if (sep == null || sep.isEmpty()) {
			return new String[]{text};
		}
		List<String> parts = new ArrayList<>();
		int from = 0;
		int at;
		while ((at = text.indexOf(sep, from)) >= 0) {
			parts.add(text.substring(from, at));
			from = at + sep.length();
		}
		parts.add(text.substring(from));
		return parts.toArray(new String[0]);
	}

	/** Contains; null is false. */
	public static boolean cz(Object s, String sub) {
		return s != null && sub != null && String.valueOf(s).contains(sub);
	}

	/** Starts with; null is false. */
	public static boolean ckt(Object s, String prefix) {
		return s != null && prefix != null && String.valueOf(s).startsWith(prefix);
	}

	/** Last index of sub, -1 if absent. */
	public static int dc(Object s, String sub) {
		return s == null || sub == null ? -1 : String.valueOf(s).lastIndexOf(sub);
	}

	/** Text length; null is 0. */
	public static int cd(Object s) {
		return s == null ? 0 : String.valueOf(s).length();
	}

	/** Trims leading and trailing spaces. */
	public static String qctwkg(Object s) {
		return s == null ? null : String.valueOf(s).trim();
	}

	/** Parses a JSON object; never throws (bad text gives a null json field). */
	public static json json(Object text) {
		return new json(text);
	}

	/** A parsed JSON object and readers that never throw. */
	public static class json {
		public JSONObject json;

		public json(Object text) {
			try {
				json = text == null ? null : new JSONObject(String.valueOf(text));
			} catch (Exception e) {
				json = null;
			}
		}

		/** Value of key in a JSONObject; missing, JSON null, or not an object gives null. */
		public Object hq(Object obj, String key) {
			if (!(obj instanceof JSONObject) || key == null) {
				return null;
			}
			Object value = ((JSONObject) obj).opt(key);
			return value == JSONObject.NULL ? null : value;
		}

		/** Array under key, else null. */
		public JSONArray dxlb(Object obj, String key) {
			return obj instanceof JSONObject && key != null ? ((JSONObject) obj).optJSONArray(key) : null;
		}

		/** Array length; not an array gives 0. */
		public int cd(Object arr) {
			return arr instanceof JSONArray ? ((JSONArray) arr).length() : 0;
		}

		/** Array element as an object; index an int or numeric text; anything invalid gives null. */
		public JSONObject dx(Object arr, Object index) {
			if (!(arr instanceof JSONArray) || index == null) {
				return null;
			}
			try {
				int i = index instanceof Number ? ((Number) index).intValue() : Integer.parseInt(String.valueOf(index).trim());
				return ((JSONArray) arr).optJSONObject(i);
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}
}
