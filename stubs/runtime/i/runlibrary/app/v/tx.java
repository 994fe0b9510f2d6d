// Stands in for the app-builder runtime (not the app's own code): image view wrapper.
package i.runlibrary.app.v;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

import i.runlibrary.app.gj;
import i.runlibrary.app.wj;

public class tx extends ViewWrapper<ImageView> {

	public tx(ImageView view) {
		super(view);
	}

	/** Sets the image: "@asset", http(s) URL, "%file" or path, Bitmap, Drawable or resource id; null clears it. */
	public void tx(final Object image) {
		gj.jmxc(new Runnable() {
			public void run() {
				set(st, image);
			}
		});
	}

	/** Starts the animation on the view. */
	public void dh(final gj.Animationx animation) {
		gj.jmxc(new Runnable() {
			public void run() {
				st.startAnimation(animation.animation);
			}
		});
	}

	/** Shared with list rows and pager pages; main thread only. URLs and files load through Glide, the rest at once. */
	static void set(ImageView view, Object image) {
		Context context = view.getContext();
		try {
			Glide.with(context).clear(view);
			String text = String.valueOf(image);
			if (image == null) {
				view.setImageDrawable(null);
			} else if (image instanceof Bitmap) {
				view.setImageBitmap((Bitmap) image);
			} else if (image instanceof Drawable) {
				view.setImageDrawable((Drawable) image);
			} else if (image instanceof Integer) {
				view.setImageResource((Integer) image);
			} else if (text.startsWith("@")) {
				try (InputStream in = wj.open(context, text)) {
					view.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (IOException e) {
					view.setImageDrawable(null);
				}
			} else if (text.startsWith("%") || text.startsWith("/")) {
				Glide.with(context).load(wj.file(context, text)).into(view);
			} else {
				Glide.with(context).load(text).into(view);
			}
		} catch (IllegalArgumentException e) {
			// the activity is already destroyed
		}
	}
}
