// Stands in for the app-builder runtime (not the app's own code): relative layout wrapper.
package i.runlibrary.app.v;

import android.widget.RelativeLayout;

public class xdbj extends ViewWrapper<RelativeLayout> {

	public xdbj(RelativeLayout view) {
		super(view);
	}
}
