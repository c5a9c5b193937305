/*
 * Image loading through Glide: circles for avatars, rounded rectangles for cards, and the size and
 * clearing of Glide's disk cache.
 */
package com.raltano.oqewrsg.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {
    public static void loadCircleImage(ImageView view, String url, int placeholderRes) {
        // The placeholder also serves as the error image, so a failed load shows the default
        // picture.
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).transform(new CircleCrop()).into(view);
    }

    public static void loadCircleImage(ImageView view, int drawableRes, int placeholderRes) {
        // A local resource has no error image set; only the placeholder shows while it loads.
        Glide.with(view).load(drawableRes).placeholder(placeholderRes).transform(new CircleCrop()).into(view);
    }

    public static void loadRectangleImage(ImageView view, String url, int radiusPx) {
        // CenterCrop runs first so the corners round the cropped picture; the radius is kept at 1
        // or more because RoundedCorners rejects 0.
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))).into(view);
    }

    public static void loadRectangleImage(ImageView view, String url, int radiusPx, int placeholderRes) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))).into(view);
    }

    /** Rounds only the given corners. */
    public static void loadRectangleImage(ImageView view, String url, int radiusPx, int placeholderRes,
                                          RoundedCornersTransformation.CornerType... corners) {
        // Each corner type adds its own RoundedCornersTransformation with margin 0, applied in
        // order after the crop; with no corners given, only the crop applies. The radius is not
        // floored here.
        List<Transformation<Bitmap>> steps = new ArrayList<>();
        steps.add(new CenterCrop());
        for (RoundedCornersTransformation.CornerType corner : corners) {
            steps.add(new RoundedCornersTransformation(radiusPx, 0, corner));
        }
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new MultiTransformation<>(steps)).into(view);
    }

    /** The disk cache's size, such as "2.35MB". */
    public static String getCacheSize() {
        // Walks the cache folder on the calling thread and divides bytes by 1024 twice, with two
        // decimals and a dot in any locale: 2,464,154 bytes gives 2.35MB.
        return String.format(Locale.US, "%.2fMB", sizeOf(Glide.getPhotoCacheDir(Utils.getApp())) / 1024f / 1024f);
    }

    /** Clears the disk cache off the main thread. */
    public static void cleanCatchDisk() {
        // Glide's clearDiskCache must not run on the main thread, so a plain new thread runs it;
        // nothing reports when it ends.
        new Thread(() -> Glide.get(Utils.getApp()).clearDiskCache()).start();
    }

    public static void clearCacheDiskSelf() {
        // Glide's clearMemory must run on the main thread, so this method is for main-thread
        // callers; the disk is then cleared in the background.
        Glide.get(Utils.getApp()).clearMemory();
        cleanCatchDisk();
    }

    /**
     * Adds up file lengths recursively; a missing file, a null folder or a folder whose listing
     * fails counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
