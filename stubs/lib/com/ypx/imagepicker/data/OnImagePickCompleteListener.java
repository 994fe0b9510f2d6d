// Stand-in for ImagePicker's completion callback (com.ypx.imagepicker), written from the app's call sites.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    /** Called on the main thread with the picked images; not called when the pick is cancelled. */
    void onImagePickComplete(ArrayList<ImageItem> items);
}
