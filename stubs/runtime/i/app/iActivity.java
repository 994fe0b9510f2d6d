// Stands in for the app-builder runtime (not the app's own code): base class of every screen, page and list row.
package i.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

/**
 * A started screen acts for itself. A page or row class is instantiated by the runtime (never started):
 * __iBind gives it the activity that owns the pager or list and its own root view, and its helpers act for
 * that activity, searching the root view first.
 */
public class iActivity extends AppCompatActivity {
	private Activity iHost;
	private View iRoot;

	public gj gj = new gj(this);
	public zf zf = new zf();
	public sj sj = new sj(this);
	public xt xt = new xt(this);
	public st st = new st(this);
	public wl wl = new wl(this);
	public wj wj = new wj(this);

	public iActivity() {
	}

	/** Runtime only: the activity this object acts for and the view it owns (null for a started screen). */
	public final void __iBind(Activity host, View root) {
		iHost = host;
		iRoot = root;
	}

	public final Activity __iHost() {
		return iHost != null ? iHost : this;
	}

	public final View __iRoot() {
		return iRoot;
	}

	public <T extends View> T findViewById(Activity a, View v, int id) {
		return v != null ? v.<T>findViewById(id) : a.<T>findViewById(id);
	}

	public void _$_viewAutomaticSettingEvent(Activity a, View v) {
		__layoutIsLoaded(a, v);
	}

	public void __layoutIsLoaded(Activity a, View v) {
	}
}
