// Stands in for the app-builder runtime (not the app's own code): finds views and wraps them, builds dialogs and popup menus.
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

/**
 * Each factory takes an id (int or Integer) and optionally a parent (View, Activity or Dialog) to search.
 * Without a parent (or with null) the owner's root view is searched first, then the owning activity.
 */
public class st {
	private final iActivity owner;

	public st(iActivity owner) {
		this.owner = owner;
	}

	private View find(Object parent, Object id) {
		int viewId = ((Number) id).intValue();
		if (parent instanceof View) {
			return ((View) parent).findViewById(viewId);
		}
		if (parent instanceof Activity) {
			return ((Activity) parent).findViewById(viewId);
		}
		if (parent instanceof Dialog) {
			return ((Dialog) parent).findViewById(viewId);
		}
		View root = owner.__iRoot();
		View view = root == null ? null : root.findViewById(viewId);
		return view != null ? view : owner.__iHost().findViewById(viewId);
	}

	public wb wb(Object id) {
		return wb(null, id);
	}

	public wb wb(Object parent, Object id) {
		return new wb((TextView) find(parent, id));
	}

	public tx tx(Object id) {
		return tx(null, id);
	}

	public tx tx(Object parent, Object id) {
		return new tx((ImageView) find(parent, id));
	}

	public xxbj xxbj(Object id) {
		return xxbj(null, id);
	}

	public xxbj xxbj(Object parent, Object id) {
		return new xxbj((LinearLayout) find(parent, id));
	}

	public kp kp(Object id) {
		return kp(null, id);
	}

	public kp kp(Object parent, Object id) {
		return new kp((CardView) find(parent, id));
	}

	public bjk bjk(Object id) {
		return bjk(null, id);
	}

	public bjk bjk(Object parent, Object id) {
		return new bjk((EditText) find(parent, id));
	}

	public v7lb v7lb(Object id) {
		return v7lb(null, id);
	}

	public v7lb v7lb(Object parent, Object id) {
		return new v7lb(owner.__iHost(), (RecyclerView) find(parent, id));
	}

	/** The plain view (callers cast it). */
	public View st(Object id) {
		return st(null, id);
	}

	public View st(Object parent, Object id) {
		return find(parent, id);
	}

	public xdbj xdbj(Object id) {
		return xdbj(null, id);
	}

	public xdbj xdbj(Object parent, Object id) {
		return new xdbj((RelativeLayout) find(parent, id));
	}

	public hdct hdct(Object id) {
		return hdct(null, id);
	}

	public hdct hdct(Object parent, Object id) {
		return new hdct(owner.__iHost(), (ViewPager) find(parent, id));
	}

	public llq llq(Object id) {
		return llq(null, id);
	}

	public llq llq(Object parent, Object id) {
		return new llq((WebView) find(parent, id));
	}

	/** Builds, shows and returns a dialog with the title (none for null) and the content view. */
	public AlertDialog tc(Object title, View content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.__iHost()).setView(content);
		if (title != null) {
			builder.setTitle(String.valueOf(title));
		}
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/** An unshown popup menu anchored to the view of that id. */
	public PopupMenu tccd(Object anchorId, PopupMenu.OnMenuItemClickListener listener) {
		PopupMenu menu = new PopupMenu(owner.__iHost(), find(null, anchorId));
		menu.setOnMenuItemClickListener(listener);
		return menu;
	}
}
