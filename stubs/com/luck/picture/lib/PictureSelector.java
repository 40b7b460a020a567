/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; the served versions lack
 * calls the app makes, such as glideOverride and sizeMultiplier): instead of the library's own
 * screens it starts the system's camera or picture picker for a result
 * (PictureSelectionModel.forResult), and obtainMultipleResult turns that result into the
 * pictures' local files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    /** The file the camera was asked to write, while the camera is the last thing started. */
    private static String cameraFile;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Takes one picture with the system's camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, checkImage(mimeType), true);
    }

    /** Picks pictures with the system's picker. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, checkImage(mimeType), false);
    }

    /**
     * The pictures of the result that the started camera or picker sent back with RESULT_OK:
     * for the camera, the file it was asked to write; for the picker, the local file of each
     * picture it returned (copied into the app's cache when the picture has no readable file).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (cameraFile != null) {
            result.add(new LocalMedia(cameraFile));
            return result;
        }
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPicture(result, clip.getItemAt(i).getUri());
            }
        } else {
            addPicture(result, data.getData());
        }
        return result;
    }

    static void startedCamera(String file) {
        cameraFile = file;
    }

    static void startedGallery() {
        cameraFile = null;
    }

    private static int checkImage(int mimeType) {
        if (mimeType != PictureMimeType.ofImage()) {
            throw new IllegalArgumentException("this stand-in picks images only");
        }
        return mimeType;
    }

    private static void addPicture(List<LocalMedia> result, Uri uri) {
        String path = uri == null ? null : localFile(uri);
        if (path != null) {
            result.add(new LocalMedia(path));
        }
    }

    private static String localFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = appContext.getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException noDataColumn) {
            // Not a media store entry: copy it below.
        }
        File copy = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
    }
}
