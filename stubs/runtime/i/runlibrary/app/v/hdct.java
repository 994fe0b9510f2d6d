// Stands in for the app-builder runtime (not the app's own code): pager (androidx ViewPager) wrapper and its page adapter.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import i.runlibrary.app.gj;

public class hdct extends ViewWrapper<ViewPager> {
	private final Activity host;

	public hdct(Activity host, ViewPager view) {
		super(view);
		this.host = host;
	}

	/** Builds one page per class and layout (in that order), sets them as the pager's pages and returns their views. */
	public View[] jm(Class<?>[] pages, int[] layouts) {
		ym adapter = new ym(host, st);
		st.setAdapter(adapter);
		View[] views = new View[pages.length];
		for (int i = 0; i < pages.length; i++) {
			views[i] = adapter.add(pages[i], layouts[i]);
		}
		adapter.notifyDataSetChanged();
		return views;
	}

	/** Shows page i. */
	public void zsjm(final int i) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.setCurrentItem(i);
			}
		});
	}

	/** Index of the page shown. */
	public int zsjm() {
		return st.getCurrentItem();
	}

	/** Number of pages kept on each side of the shown one. */
	public void hcjmsl(int n) {
		st.setOffscreenPageLimit(n);
	}

	public int hcjmsl() {
		return st.getOffscreenPageLimit();
	}

	/** The pager's page adapter (set on the pager when it has none). */
	public ym ym() {
		if (st.getAdapter() instanceof ym) {
			return (ym) st.getAdapter();
		}
		ym adapter = new ym(host, st);
		st.setAdapter(adapter);
		return adapter;
	}

	/** Pages stay children of the pager, in page order, for the adapter's life (main thread only). */
	public static class ym extends PagerAdapter {
		private final Activity host;
		private final ViewPager pager;
		private final List<View> views = new ArrayList<>();

		ym(Activity host, ViewPager pager) {
			this.host = host;
			this.pager = pager;
		}

		View add(Class<?> page, int layout) {
			View view = LayoutInflater.from(host).inflate(layout, pager, false);
			v7lb.attach(page, host, view);
			views.add(view);
			pager.addView(view);
			return view;
		}

		/**
		 * Appends a page (position is always -1 at the call sites; nothing shows the title) built like jm's;
		 * positive keys fill its views as in list rows and every key is a slot sj.lb reads.
		 */
		public void j(int position, Object title, Class<?> page, int layout, int[] keys, Object[] values) {
			View view = add(page, layout);
			v7lb.Slots slots = new v7lb.Slots(null, v7lb.slots(keys, values));
			slots.position = views.size() - 1;
			view.setTag(slots);
			v7lb.fill(view, slots.data);
			notifyDataSetChanged();
		}

		/** Releases every page. */
		public void sf() {
			views.clear();
			pager.removeAllViews();
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			if (view.getParent() == null) {
				container.addView(view, Math.min(position, container.getChildCount()));
			} else {
				// an attached page comes into the pager's range: lay it out, as adding it would
				container.requestLayout();
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// pages stay attached so that the pager's child i is page i
		}

		@Override
		public int getItemPosition(Object object) {
			int i = views.indexOf(object);
			return i < 0 ? POSITION_NONE : i;
		}
	}
}
