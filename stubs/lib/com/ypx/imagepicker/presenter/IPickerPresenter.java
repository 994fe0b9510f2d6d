// Stand-in for ImagePicker's presenter interface (com.ypx.imagepicker): how tips are told.
package com.ypx.imagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {
    /** Tells the user something about the pick. */
    void tip(Context context, String msg);
}
