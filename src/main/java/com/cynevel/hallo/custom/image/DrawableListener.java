/*
 * Passes Glide request events on to the builder's LoadListener. GlideLoaderEngine attaches one
 * only when a loadListener was set, so builder.loadListener is non-null in both callbacks.
 */
package com.cynevel.hallo.custom.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableListener implements RequestListener<Drawable> {

    final GlideLoaderEngine loader;
    final ImageLoader.Builder builder;

    DrawableListener(GlideLoaderEngine loader, ImageLoader.Builder builder) {
        this.loader = loader;
        this.builder = builder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The GlideException may be null. Returning false lets Glide go on and show the error
        // drawable, if one was set.
        this.builder.loadListener.onError(e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A successful load is reported through onStart. Returning false leaves Glide to put the
        // drawable into the target itself.
        this.builder.loadListener.onStart();
        return false;
    }
}
