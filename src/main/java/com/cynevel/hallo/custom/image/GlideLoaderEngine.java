/*
 * Turns an ImageLoader.Builder into a single Glide request. load first picks a RequestManager from
 * the builder's lifecycle owner, then picks one image source. It then takes one of two paths: it
 * hands a plain Bitmap to the BitmapCallback, or it builds RequestOptions for size, scaling,
 * decode format, placeholder, error, caching and transformations and loads into an ImageView.
 * resume and pause act on Glide's manager for the application context.
 */
package com.cynevel.hallo.custom.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cynevel.hallo.appinfo.HalloApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description Glide图片加载适配器实现
 */
public class GlideLoaderEngine implements LoaderEngine {

    @Override
    public void load(ImageLoader.Builder builder) {
        // The instanceof order matters. FragmentActivity must come before Activity, and Activity
        // before Context, because each is a subclass of the later type. This way the most specific
        // Glide.with overload, and its lifecycle, is chosen.
        RequestManager requestManager = null;
        Object target = builder.target;
        if (target instanceof View) {
            requestManager = Glide.with((View) target);
        } else if (target instanceof Fragment) {
            requestManager = Glide.with((Fragment) target);
        } else if (target instanceof android.app.Fragment) {
            requestManager = Glide.with((android.app.Fragment) target);
        } else if (target instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) target);
        } else if (target instanceof Activity) {
            requestManager = Glide.with((Activity) target);
        } else if (target instanceof Context) {
            requestManager = Glide.with((Context) target);
        }
        // A null target and a target of any unlisted type both end here.
        if (requestManager == null) {
            throw new NullPointerException("context must not be null");
        }

        // Sources are taken in the order url, file, non-zero resourceId, uri. Each Builder
        // constructor sets just one of them, so normally only one is present. If none is present,
        // model stays null and is passed to Glide as is.
        Object model = null;
        if (builder.url != null) {
            model = builder.url;
        } else if (builder.file != null) {
            model = builder.file;
        } else if (builder.resourceId != 0) {
            model = builder.resourceId;
        } else if (builder.uri != null) {
            model = builder.uri;
        }

        // The callback path uses only the source. Size, scaling, placeholder, transformations,
        // listener and targetView are all ignored.
        if (builder.bitmapCallback != null) {
            requestManager.asBitmap()
                    .load(model)
                    .into(new BitmapTarget(this, builder));
            return;
        }

        RequestBuilder<Drawable> load = requestManager.load(model);

        RequestOptions options = new RequestOptions();
        // The override applies only when both sides are positive. For example, size(200, 0) keeps
        // the image at its loaded size.
        if (builder.width > 0 && builder.height > 0) {
            options = options.override(builder.width, builder.height);
        }
        // If both flags are set, centerCrop wins in this chain.
        if (builder.centerCrop) {
            options = options.centerCrop();
        } else if (builder.fitCenter) {
            options = options.fitCenter();
        }
        // The Builder defaults to RGB_565, so this branch runs unless null was set explicitly.
        // Every config other than ARGB_8888 maps to PREFER_RGB_565.
        if (builder.bitmapConfig != null) {
            if (builder.bitmapConfig == Bitmap.Config.ARGB_8888) {
                options = options.format(DecodeFormat.PREFER_ARGB_8888);
            } else {
                options = options.format(DecodeFormat.PREFER_RGB_565);
            }
        }
        if (builder.placeholderResId != 0) {
            options = options.placeholder(builder.placeholderResId);
        }
        if (builder.errorResId != 0) {
            options = options.error(builder.errorResId);
        }
        // When dataCache is false, Glide's default disk cache strategy is left in place.
        if (builder.dataCache) {
            options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        options = options.skipMemoryCache(builder.skipMemory);
        if (builder.fitCenter) {
            options = options.fitCenter();
        }
        if (builder.centerCrop) {
            options = options.centerCrop();
        }
        if (builder.dontAnimate) {
            options = options.dontAnimate();
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // The transform call below replaces any centerCrop or fitCenter options set earlier. So
        // when corners or rotation are requested, the scaling is added to the list first, and
        // corners are then rounded on the final cropped or fitted bounds.
        if (builder.cornerRadius != 0 || builder.rotateDegrees != 0) {
            if (builder.centerCrop) {
                transformations.add(new CenterCrop());
            } else if (builder.fitCenter) {
                transformations.add(new FitCenter());
            }
        }
        // List order is scale, then round, then rotate. For example, centerCrop with cornerRadius
        // 16 and rotate 90 gives CenterCrop, RoundedCorners(16), RotateTransformation(90), and
        // MultiTransformation runs them in that order.
        if (builder.cornerRadius != 0) {
            RoundedCorners cornerTransformation = new RoundedCorners(builder.cornerRadius);
            transformations.add(cornerTransformation);
        }
        if (builder.rotateDegrees != 0) {
            RotateTransformation transformation = new RotateTransformation(builder.rotateDegrees);
            transformations.add(transformation);
        }
        if (!transformations.isEmpty()) {
            options = options.clone().transform(new MultiTransformation<>(transformations));
        }
        if (builder.loadListener != null) {
            load = load.listener(new DrawableListener(this, builder));
        }

        load = load.apply(options);

        // Only an ImageView is accepted, so a non-ImageView target or a null targetView throws
        // here.
        if (builder.targetView instanceof ImageView) {
            load.into((ImageView) builder.targetView);
        } else {
            throw new RuntimeException("Only can load into ImageView");
        }
    }

    @Override
    public void resume() {
        // This acts on the application-context RequestManager, not on the per-target managers
        // obtained in load.
        Glide.with(HalloApplication.application).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(HalloApplication.application).pauseRequests();
    }
}
