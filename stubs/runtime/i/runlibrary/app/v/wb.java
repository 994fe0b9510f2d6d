// Stands in for the app-builder runtime (not the app's own code): text view wrapper.
package i.runlibrary.app.v;

import android.widget.TextView;

import i.runlibrary.app.gj;

public class wb extends ViewWrapper<TextView> {

	public wb(TextView view) {
		super(view);
	}

	/** Sets the text (null shows nothing). */
	public void zf(final Object text) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.setText(text == null ? "" : String.valueOf(text));
			}
		});
	}

	/** The current text. */
	public String zf() {
		return st.getText().toString();
	}

	/** Text colour ("#AARRGGBB"); unparsable values are ignored. */
	public void zfys(Object colour) {
		final Integer c = colour(colour);
		if (c == null) {
			return;
		}
		gj.jmxc(new Runnable() {
			public void run() {
				st.setTextColor(c);
			}
		});
	}
}
