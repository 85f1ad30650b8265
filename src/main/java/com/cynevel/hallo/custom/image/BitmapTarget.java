/*
 * Delivers the result of a bitmap load to the caller's BitmapCallback. GlideLoaderEngine creates
 * one of these for each request whose builder has a callback set, and Glide calls onResourceReady
 * once the Bitmap is decoded.
 */
package com.cynevel.hallo.custom.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @Description 将加载结果以Bitmap回调
 */
/*package*/ class BitmapTarget extends SimpleTarget<Bitmap> {

    final GlideLoaderEngine loader;
    final ImageLoader.Builder builder;

    BitmapTarget(GlideLoaderEngine loader, ImageLoader.Builder builder) {
        super();
        this.loader = loader;
        this.builder = builder;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        // Only successful loads reach the callback. The builder's bitmapCallback is non-null here
        // because GlideLoaderEngine builds this target only in that case.
        this.builder.bitmapCallback.onBitmapLoaded(resource);
    }
}
