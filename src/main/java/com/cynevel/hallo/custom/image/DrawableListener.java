package com.cynevel.hallo.custom.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.c.a_2;
import com.bumptech.glide.c.b.z;
import com.bumptech.glide.f.a.o_2;
import com.bumptech.glide.f.f_2;

class DrawableListener implements f_2<Drawable> {

    final GlideLoaderEngine loader;
    final ImageLoader2.Builder builder;

    DrawableListener(GlideLoaderEngine loader, ImageLoader2.Builder builder) {
        this.loader = loader;
        this.builder = builder;
    }

    @Override
    public boolean a(@Nullable z e, Object model, o_2<Drawable> target, boolean isFirstResource) {
        this.builder.loadListener.onError(e);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, o_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        this.builder.loadListener.onStart();
        return false;
    }
}
