// Stand-in for ImagePicker's picking screen (com.ypx.imagepicker): a headless activity that asks the system's picker and copies the images into the cache.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends Activity {

    private ImagePicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.pending;
        if (picker == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            List<String> types = new ArrayList<>();
            for (MimeType type : picker.mimeTypes) {
                types.add(type.mimeTypeName);
            }
            // Unlike ImagePicker, which lists the device's media in a screen of its own, this stub
            // hands the choice to whatever app answers ACTION_GET_CONTENT, and Android treats
            // EXTRA_MIME_TYPES and EXTRA_ALLOW_MULTIPLE only as requests that app may not honour.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.maxCount > 1);
            try {
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                picker.presenter.tip(getApplicationContext(), "没有可用的图片选择器");
                ImagePicker.pending = null;
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.pending = null;
        finish();
        if (picker == null || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = getApplicationContext();
        // ImagePicker stops selection at the maximum inside its own grid, but this stub can only
        // check the count after the system picker returns, so with maxCount 9 and 12 images chosen
        // the first 9 are kept and a tip is shown.
        if (uris.size() > picker.maxCount) {
            picker.presenter.tip(context, "最多只能选择" + picker.maxCount + "张图片");
            uris = uris.subList(0, picker.maxCount);
        }
        List<Uri> chosen = uris;
        ImagePicker done = picker;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : chosen) {
                try {
                    items.add(new ImageItem(copy(context, uri).getPath()));
                } catch (IOException | SecurityException e) {
                    Log.w("ImagePicker", "cannot read " + uri, e);
                }
            }
            main.post(() -> {
                if (items.size() < chosen.size()) {
                    done.presenter.tip(context, "有图片读取失败");
                }
                if (!items.isEmpty()) {
                    done.listener.onImagePickComplete(items);
                }
            });
        }).start();
    }

    /** Copies the picked content into the cache folder, so callers get a real file path. */
    private static File copy(Context context, Uri uri) throws IOException {
        File folder = new File(context.getCacheDir(), "picked");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = File.createTempFile("image", "." + extension(context, uri), folder);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | SecurityException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static String extension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            extension = dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "jpg";
        }
        return extension;
    }
}
