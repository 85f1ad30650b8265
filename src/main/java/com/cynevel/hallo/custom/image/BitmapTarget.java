package com.cynevel.hallo.custom.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.f.a.m_2;
import com.bumptech.glide.f.b.f_2;

/**
 * @Description 将加载结果以Bitmap回调
 */
/*package*/ class BitmapTarget extends m_2<Bitmap> {

    final GlideLoaderEngine loader;
    final ImageLoader2.Builder builder;

    BitmapTarget(GlideLoaderEngine loader, ImageLoader2.Builder builder) {
        super();
        this.loader = loader;
        this.builder = builder;
    }


    @Override
    public void a(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> glideAnimation) {
        this.builder.bitmapCallback.onBitmapLoaded(resource);
    }
}
