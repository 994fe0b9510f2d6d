// Stand-in for ImagePicker's picked item (com.ypx.imagepicker): a picked image as a file path.
package com.ypx.imagepicker.bean;

public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    /** The picked image's file, copied into the app's cache folder. */
    public String getPath() {
        return path;
    }
}
