// Stands in for the app-builder runtime (not the app's own code): edit box wrapper.
package i.runlibrary.app.v;

import android.widget.EditText;

import i.runlibrary.app.gj;

public class bjk extends ViewWrapper<EditText> {

	public bjk(EditText view) {
		super(view);
	}

	/** Sets the text (null empties it). */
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

	/** Sets the hint. */
	public void tszf(final Object hint) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.setHint(hint == null ? "" : String.valueOf(hint));
			}
		});
	}
}
