/*
 * Builds a plain row of TextView titles inside a MagicIndicator and links it both ways with a
 * ViewPager. A tap on a title selects its page, and each selected page restyles the titles. The
 * row replaces whatever the indicator held before.
 */
package xg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds a MagicIndicator to a ViewPager: one title per page, a tap on a title shows its page, and
 * the page shown marks its title. The page listener is added beside the screen's own listeners.
 * xg7 sizes each title to its text; xg6 shares the width equally among the titles.
 */
public class db {

	public static void xg7(MagicIndicator indicator, ViewPager viewPager, String[] titles, Activity activity) {
		bind(indicator, viewPager, titles, activity, false);
	}

	public static void xg6(MagicIndicator indicator, ViewPager viewPager, String[] titles, Activity activity) {
		bind(indicator, viewPager, titles, activity, true);
	}

	private static void bind(MagicIndicator indicator, final ViewPager viewPager, String[] titles, Activity activity, boolean equalWidth) {
		final LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// Clears earlier children so that binding again does not stack a second row.
		indicator.removeAllViews();
		indicator.addView(row, new android.widget.FrameLayout.LayoutParams(-1, -1));
		// 12 dp of side padding converted to pixels: at density 2.0 that is 24 px.
		int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
		for (int i = 0; i < titles.length; i++) {
			// Copied into a final so each click listener keeps its own page index.
			final int page = i;
			TextView title = new TextView(activity);
			title.setText(titles[i]);
			title.setGravity(Gravity.CENTER);
			title.setPadding(padding, 0, padding, 0);
			title.setTextSize(16);
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			// Equal mode gives each title width 0 and weight 1, so the titles share the row
			// equally. Otherwise the width is wrap content (-2). The height is match parent (-1)
			// in both modes.
			row.addView(title, equalWidth ? new LinearLayout.LayoutParams(0, -1, 1) : new LinearLayout.LayoutParams(-2, -1));
		}
		// Marks the current page now, because the listener only fires on later page changes.
		mark(row, viewPager.getCurrentItem());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(row, position);
			}
		});
	}

	private static void mark(LinearLayout row, int selected) {
		for (int i = 0; i < row.getChildCount(); i++) {
			// The cast holds because bind adds only TextViews to the row.
			TextView title = (TextView) row.getChildAt(i);
			title.setTextColor(i == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#555555"));
			title.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
		}
	}
}
