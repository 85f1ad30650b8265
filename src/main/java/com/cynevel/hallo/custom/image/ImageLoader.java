/*
 * Fluent front end for image loading. A load overload creates a Builder for a URL, resource id,
 * file or Uri. Chained calls record options on it, and into hands it to the singleton. The
 * singleton forwards the builder to the builder's own engine if it has one, otherwise to the
 * global engine set with setEngine. The global engine must be set before into (without a
 * per-builder engine), pause or resume, or checkEngine throws.
 */
package com.cynevel.hallo.custom.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.View;

import java.io.File;

public class ImageLoader {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ImageLoader instance;
    /**
     * One static engine is shared by every load. setEngine replaces it for all later requests.
     */
    private static LoaderEngine engine;

    /**
     * Mutable holder whose package-private fields are read directly by the engine. It is filled in
     * by chained calls and consumed by into.
     */
    public static class Builder {

        // target/view
        Object target;
        // url
        String url;
        // resourceId
        int resourceId;
        // file
        File file;
        // uri
        Uri uri;

        View targetView;
        // placeholder
        int placeholderResId;
        Drawable placeholderDrawable;
        // error drawable
        int errorResId;

        boolean dontAnimate;

        /**
         * Zero, the default, means no size override. The engine applies a size only when both
         * values are positive.
         */
        int width, height;
        // bitmap config
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        // corner radius
        int cornerRadius;
        // rotate degrees
        int rotateDegrees;
        // dataCache?
        boolean dataCache;
        // skip memory cache?
        boolean skipMemory;

        LoadListener loadListener;
        BitmapCallback bitmapCallback;

        /**
         * Both flags may be set. The Glide engine then applies centerCrop.
         */
        boolean fitCenter, centerCrop;

        /**
         * When set, this engine overrides the global one for this builder only.
         */
        LoaderEngine engine;

        /**
         * Each constructor sets exactly one source field. A resourceId of 0 is treated as no
         * source by the engine.
         */
        public Builder(String url) {
            this.url = url;
        }

        public Builder(int resourceId) {
            this.resourceId = resourceId;
        }

        public Builder(File file) {
            this.file = file;
        }

        public Builder(Uri uri) {
            this.uri = uri;
        }

        /**
         * The target decides the request lifecycle. GlideLoaderEngine accepts a View, either
         * Fragment type, an Activity or a Context, and throws for anything else, including null.
         */
        public Builder with(Object target) {
            this.target = target;
            return this;
        }

        public Builder placeholder(@DrawableRes int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder placeholder(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder error(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public Builder cornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        /**
         * Zero, the default, means no rotation transformation is added.
         */
        public Builder rotate(int degrees) {
            this.rotateDegrees = degrees;
            return this;
        }

        public Builder dataCache(boolean dataCache) {
            this.dataCache = dataCache;
            return this;
        }

        public Builder skipMemoryCache(boolean skipMemory) {
            this.skipMemory = skipMemory;
            return this;
        }

        public Builder setLoadListener(LoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setEngine(LoaderEngine engine) {
            this.engine = engine;
            return this;
        }

        public Builder fitCenter() {
            this.fitCenter = true;
            return this;
        }

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * Starts the load at once. The result comes back through the callback, and no view is
         * needed.
         */
        public void into(BitmapCallback callback) {
            this.bitmapCallback = callback;
            ImageLoader.getInstance().load(this);
        }

        /**
         * Starts the load at once. With the Glide engine the view must be an ImageView or a
         * RuntimeException is thrown.
         */
        public void into(View view) {
            this.targetView = view;
            ImageLoader.getInstance().load(this);
        }
    }

    public interface LoadListener {

        void onStart();

        void onError(Exception e);
    }

    public interface BitmapCallback {

        void onBitmapLoaded(Bitmap bitmap);
    }

    private ImageLoader() {

    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads from each creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private void checkEngine() {
        if (engine == null) {
            throw new NullPointerException("you must be set your imageLoader at first!");
        }
    }

    public void setEngine(LoaderEngine loaderEngine) {
        engine = loaderEngine;
    }

    public void pause() {
        checkEngine();
        engine.pause();
    }

    public Builder load(String url) {
        return new Builder(url);
    }

    public Builder load(int resourceId) {
        return new Builder(resourceId);
    }

    public Builder load(File file) {
        return new Builder(file);
    }

    public Builder load(Uri uri) {
        return new Builder(uri);
    }

    /**
     * The builder's engine takes precedence, and in that case no global engine is required.
     */
    public void load(Builder builder) {
        if (builder.engine != null) {
            builder.engine.load(builder);
        } else {
            checkEngine();
            engine.load(builder);
        }
    }

    public void resume() {
        checkEngine();
        engine.resume();
    }
}
