// Stands in for the app-builder runtime (not the app's own code): common base of the view wrappers.
package i.runlibrary.app.v;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import i.runlibrary.app.gj;

/** Wraps one view; setters run on the main thread (at once there, posted from workers). */
public class ViewWrapper<T extends View> {
	/** The wrapped view. */
	public final T st;
	/** Its events. */
	public final ViewEvents sj;

	public ViewWrapper(T view) {
		st = view;
		sj = new ViewEvents(view);
	}

	/** Visibility: "visible", "invisible", "gone" (any case) or a View constant. */
	public void kjd(Object visibility) {
		final int v;
		if (visibility instanceof Number) {
			v = ((Number) visibility).intValue();
		} else {
			String name = String.valueOf(visibility).trim().toLowerCase();
			v = name.equals("gone") ? View.GONE : name.equals("invisible") ? View.INVISIBLE : View.VISIBLE;
		}
		gj.jmxc(new Runnable() {
			public void run() {
				st.setVisibility(v);
			}
		});
	}

	/** Current visibility. */
	public int kjd() {
		return st.getVisibility();
	}

	/** Top margin: a number is pixels, text may carry a unit ("0dp"). */
	public void wbjsb(Object margin) {
		final int px = size(margin);
		gj.jmxc(new Runnable() {
			public void run() {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) st.getLayoutParams();
				lp.topMargin = px;
				st.setLayoutParams(lp);
			}
		});
	}

	/** A size in pixels: a number as it is, text with "dp", "sp" or "px", or "match_parent"/"wrap_content". */
	int size(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = String.valueOf(value).trim().toLowerCase();
		if (text.equals("match_parent") || text.equals("fill_parent")) {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		if (text.equals("wrap_content")) {
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		int unit = TypedValue.COMPLEX_UNIT_PX;
		if (text.endsWith("dp") || text.endsWith("dip")) {
			unit = TypedValue.COMPLEX_UNIT_DIP;
		} else if (text.endsWith("sp")) {
			unit = TypedValue.COMPLEX_UNIT_SP;
		}
		float number = Float.parseFloat(text.replaceAll("[a-z]+$", ""));
		return Math.round(TypedValue.applyDimension(unit, number, st.getResources().getDisplayMetrics()));
	}

	/** A colour from "#RRGGBB"/"#AARRGGBB" text or an int; null when unparsable. */
	static Integer colour(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return Color.parseColor(String.valueOf(value).trim());
		} catch (RuntimeException e) {
			return null;
		}
	}
}
