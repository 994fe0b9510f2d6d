// Stands in for the app-builder runtime (not the app's own code): the events of a wrapped view.
package i.runlibrary.app.v;

import android.view.View;

import i.runlibrary.app.gj;

public class ViewEvents {
	private final View view;

	public ViewEvents(View view) {
		this.view = view;
	}

	/** Sets the click listener. */
	public void dj(final View.OnClickListener listener) {
		gj.jmxc(new Runnable() {
			public void run() {
				view.setOnClickListener(listener);
			}
		});
	}
}
