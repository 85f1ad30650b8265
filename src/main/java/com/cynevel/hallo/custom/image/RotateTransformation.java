/*
 * Glide bitmap transformation that rotates each image by a fixed number of degrees. equals,
 * hashCode and updateDiskCacheKey all include degrees. This lets Glide's memory and disk caches
 * tell apart results of the same source rotated by different amounts, and reuse results for equal
 * rotations.
 */
package com.cynevel.hallo.custom.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    private int degrees;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size hints are ignored; only the rotation is applied to the bitmap.
        return TransformationUtils.rotateImage(toTransform, degrees);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation
                && ((RotateTransformation) o).degrees == degrees;
    }

    /**
     * Fixed identifier mixed into both hashCode and the disk cache key. Changing it makes results
     * cached earlier on disk unreachable.
     */
    private static final String cacheKey = "com.banhunli.customer.widget.imageloader.RotateTransformation";
    private static final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    @Override
    public int hashCode() {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(degrees));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // degrees is written as four big-endian bytes. For example, 90 becomes 00 00 00 5A, so
        // each angle gives a distinct key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(degrees).array());
    }
}
