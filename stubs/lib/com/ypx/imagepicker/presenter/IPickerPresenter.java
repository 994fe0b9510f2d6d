// Stand-in for ImagePicker's presenter interface (com.ypx.imagepicker): how images are shown and tips are told.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {
    /** Loads the item's image into the view (an ImageView), at most size pixels wide when size is positive. */
    void displayImage(View view, ImageItem item, int size, boolean fromVideo);

    /** Tells the user something about the pick. */
    void tip(Context context, String msg);
}
