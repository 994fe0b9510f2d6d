// Stands in for the app-builder runtime (not the app's own code): linear layout wrapper.
package i.runlibrary.app.v;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import i.runlibrary.app.gj;

public class xxbj extends ViewWrapper<LinearLayout> {

	public xxbj(LinearLayout view) {
		super(view);
	}

	/** Layout height ("20dp", pixels as a number). */
	public void g(Object height) {
		final int px = size(height);
		gj.jmxc(new Runnable() {
			public void run() {
				ViewGroup.LayoutParams lp = st.getLayoutParams();
				lp.height = px;
				st.setLayoutParams(lp);
			}
		});
	}

	/** Layout width ("120dp", pixels as a number). */
	public void k(Object width) {
		final int px = size(width);
		gj.jmxc(new Runnable() {
			public void run() {
				ViewGroup.LayoutParams lp = st.getLayoutParams();
				lp.width = px;
				st.setLayoutParams(lp);
			}
		});
	}
}
