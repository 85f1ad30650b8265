package com.cynevel.hallo.custom.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.c.b.a.e_2;
import com.bumptech.glide.c.d.a.A;
import com.bumptech.glide.c.d.a.g_2;
import com.bumptech.glide.c.h_2;
import com.bumptech.glide.util.l_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends g_2 {

    private int degrees;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap a(@NonNull e_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return A.a(toTransform, degrees);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation
                && ((RotateTransformation) o).degrees == degrees;
    }

    private static final String cacheKey = "com.banhunli.customer.widget.imageloader.RotateTransformation";
    private static final byte[] cacheKeyBytes = cacheKey.getBytes(h_2.b);

    @Override
    public int hashCode() {
        return l_2.a(cacheKey.hashCode(), l_2.b(degrees));
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        messageDigest.update(ByteBuffer.allocate(4).putInt(degrees).array());
    }
}
