// Stand-in for ImagePicker's demo presenter (com.ypx.imagepickerdemo.style): tips as toasts.
package com.ypx.imagepickerdemo.style;

import android.content.Context;
import android.widget.Toast;

import com.ypx.imagepicker.presenter.IPickerPresenter;

public class RedBookPresenter implements IPickerPresenter {

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
