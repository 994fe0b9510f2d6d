// Stand-in for ImagePicker's demo presenter (com.ypx.imagepickerdemo.style): images through Glide, tips as toasts.
package com.ypx.imagepickerdemo.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class RedBookPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fromVideo) {
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(item.getPath());
        if (size > 0) {
            request = request.override(size);
        }
        request.into((ImageView) view);
    }

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
