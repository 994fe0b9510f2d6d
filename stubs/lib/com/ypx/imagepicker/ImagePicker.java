// Stand-in for ImagePicker (com.ypx.imagepicker): the fluent multi-pick calls the app makes, picking through the system's picker.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

/**
 * withMulti(...) gives a builder; pick(...) starts ImagePickActivity, which asks the system's picker
 * for images and hands them back as files. The system's picker has no grid, camera cell, preview,
 * original-size switch, video limits, preselection or hidden items, so those setters change nothing.
 */
public class ImagePicker {

    /** The pick in progress, read by ImagePickActivity. */
    static ImagePicker pending;

    final IPickerPresenter presenter;
    int maxCount = 9;
    Set<MimeType> mimeTypes = MimeType.ofImage();
    OnImagePickCompleteListener listener;

    private ImagePicker(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public static ImagePicker withMulti(IPickerPresenter presenter) {
        return new ImagePicker(presenter);
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = EnumSet.copyOf(mimeTypes);
        return this;
    }

    public ImagePicker setColumnCount(int columnCount) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker setPreview(boolean preview) {
        return this;
    }

    public ImagePicker setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public ImagePicker setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public ImagePicker setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public ImagePicker setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public ImagePicker setOriginal(boolean original) {
        return this;
    }

    public ImagePicker setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public ImagePicker setSelectMode(int selectMode) {
        return this;
    }

    public ImagePicker setMaxVideoDuration(long duration) {
        return this;
    }

    public ImagePicker setMinVideoDuration(long duration) {
        return this;
    }

    public ImagePicker setLastImageList(ArrayList<ImageItem> lastImageList) {
        return this;
    }

    public ImagePicker setShieldList(ArrayList<ImageItem> shieldList) {
        return this;
    }

    /** Starts the pick; the listener gets the images on the main thread, and nothing when cancelled. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        this.listener = listener;
        pending = this;
        activity.startActivity(new Intent(activity, ImagePickActivity.class));
    }
}
