// Stands in for the app-builder runtime (not the app's own code): list (androidx RecyclerView) wrapper, its adapter and row data.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;

public class v7lb extends ViewWrapper<RecyclerView> {
	private final Activity host;

	public v7lb(Activity host, RecyclerView view) {
		super(view);
		this.host = host;
	}

	/** Sets (replacing any) a new adapter whose rows inflate layout and get a rowClass instance; vertical list unless a layout manager is set. */
	public UserAdapter v7lbspq(Class<?> rowClass, int layout, OnUserAdapterView callback) {
		UserAdapter adapter = new UserAdapter(host, rowClass, layout, callback);
		if (st.getLayoutManager() == null) {
			st.setLayoutManager(new LinearLayoutManager(host));
		}
		st.setAdapter(adapter);
		return adapter;
	}

	public UserAdapter v7lbspq(Class<?> rowClass, int layout) {
		return v7lbspq(rowClass, layout, null);
	}

	/** Scrolls to the row, clamped to the last one. */
	public void xzwz(final int position) {
		gj.jmxc(new Runnable() {
			public void run() {
				int count = st.getAdapter() == null ? 0 : st.getAdapter().getItemCount();
				if (count > 0) {
					st.scrollToPosition(Math.max(0, Math.min(position, count - 1)));
				}
			}
		});
	}

	/** Called after each row is bound. */
	public interface OnUserAdapterView {
		void getView(UserAdapter adapter, int position, View rowView);
	}

	/**
	 * Rows are key/value slots. j (any thread) stages a row; sx publishes the staged rows and redraws; sc empties
	 * the published rows. sx and sc run on the main thread (posted when called elsewhere).
	 */
	public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final Activity host;
		private final Class<?> rowClass;
		private final int layout;
		private final OnUserAdapterView callback;
		private final List<Map<Integer, Object>> staged = new ArrayList<>();
		private final List<Map<Integer, Object>> rows = new ArrayList<>();

		UserAdapter(Activity host, Class<?> rowClass, int layout, OnUserAdapterView callback) {
			this.host = host;
			this.rowClass = rowClass;
			this.layout = layout;
			this.callback = callback;
		}

		/** Stages one row: keys[i] holds values[i]; positive keys are view ids of the row layout, all keys are slots. */
		public void j(int[] keys, Object[] values) {
			Map<Integer, Object> row = slots(keys, values);
			synchronized (staged) {
				staged.add(row);
			}
		}

		/** Publishes the staged rows and redraws. */
		public void sx() {
			gj.jmxc(new Runnable() {
				public void run() {
					synchronized (staged) {
						rows.addAll(staged);
						staged.clear();
					}
					notifyDataSetChanged();
				}
			});
		}

		/** Removes the published rows. */
		public void sc() {
			gj.jmxc(new Runnable() {
				public void run() {
					rows.clear();
					notifyDataSetChanged();
				}
			});
		}

		/** Number of published rows. */
		public int zs() {
			return rows.size();
		}

		@Override
		public int getItemCount() {
			return rows.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
			view.setTag(new Slots(this, null));
			attach(rowClass, host, view);
			return new RecyclerView.ViewHolder(view) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((Slots) holder.itemView.getTag()).position = position;
			fill(holder.itemView, rows.get(position));
			if (callback != null) {
				callback.getView(this, position, holder.itemView);
			}
		}
	}

	/** The row or page data a root view is tagged with. */
	static class Slots {
		final UserAdapter adapter;
		final Map<Integer, Object> data;
		int position = -1;

		Slots(UserAdapter adapter, Map<Integer, Object> data) {
			this.adapter = adapter;
			this.data = data;
		}
	}

	/** Runtime only (sj.lb): the data of the row or page whose root is v or an ancestor of v. */
	public static sj.lb row(View v) {
		for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
			if (p.getTag() instanceof Slots) {
				Slots s = (Slots) p.getTag();
				Map<Integer, Object> data = s.data;
				if (s.adapter != null) {
					data = s.position >= 0 && s.position < s.adapter.rows.size() ? s.adapter.rows.get(s.position) : null;
				}
				return new sj.lb(p, data, s.position);
			}
		}
		return new sj.lb(null, null, -1);
	}

	/** Instantiates a page or row class for view, binds it to host and runs its view hook. */
	static void attach(Class<?> pageClass, Activity host, View view) {
		try {
			iActivity page = (iActivity) pageClass.getDeclaredConstructor().newInstance();
			page.__iBind(host, view);
			page._$_viewAutomaticSettingEvent(host, view);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static Map<Integer, Object> slots(int[] keys, Object[] values) {
		Map<Integer, Object> row = new HashMap<>();
		for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
			row.put(keys[i], values[i]);
		}
		return row;
	}

	/** Shows positive slots in the views of those ids: text in a TextView, the tx image rules in an ImageView. */
	static void fill(View root, Map<Integer, Object> row) {
		for (Map.Entry<Integer, Object> slot : row.entrySet()) {
			if (slot.getKey() <= 0) {
				continue;
			}
			View view = root.findViewById(slot.getKey());
			if (view instanceof ImageView) {
				tx.set((ImageView) view, slot.getValue());
			} else if (view instanceof TextView) {
				((TextView) view).setText(slot.getValue() == null ? "" : String.valueOf(slot.getValue()));
			}
		}
	}
}
