// Stands in for the app-builder runtime (not the app's own code): card view wrapper.
package i.runlibrary.app.v;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;

import androidx.cardview.widget.CardView;

import i.runlibrary.app.gj;

public class kp extends ViewWrapper<CardView> {

	public kp(CardView view) {
		super(view);
	}

	/** Card background colour ("#AARRGGBB"); unparsable values are ignored. */
	public void kpbjys(Object colour) {
		final Integer c = colour(colour);
		if (c == null) {
			return;
		}
		gj.jmxc(new Runnable() {
			public void run() {
				st.setCardBackgroundColor(c);
			}
		});
	}

	/** Ripple (touch feedback) colour of the card; unparsable values are ignored. */
	public void bwxgys(Object colour) {
		final Integer c = colour(colour);
		if (c == null) {
			return;
		}
		gj.jmxc(new Runnable() {
			public void run() {
				st.setForeground(new RippleDrawable(ColorStateList.valueOf(c), null, null));
			}
		});
	}

	/** Starts the animation on the card. */
	public void dh(final gj.Animationx animation) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.startAnimation(animation.animation);
			}
		});
	}
}
