package com.cynevel.hallo.custom.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c.b_2;
import com.bumptech.glide.c.d.a.y;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.q;
import com.cynevel.hallo.appinfo.HalloApplication;

/**
 * @Description Glide图片加载适配器实现
 */
public class GlideLoaderEngine implements LoaderEngine {

    @Override
    public void load(ImageLoader2.Builder builder) {
        q requestManager = null;
        Object target = builder.target;
        if (target instanceof View) {
            requestManager = d_2.a((View) target);
        } else if (target instanceof Fragment) {
            requestManager = d_2.a((Fragment) target);
        } else if (target instanceof android.app.Fragment) {
            requestManager = d_2.a((android.app.Fragment) target);
        } else if (target instanceof FragmentActivity) {
            requestManager = d_2.a((FragmentActivity) target);
        } else if (target instanceof Activity) {
            requestManager = d_2.a((Activity) target);
        } else if (target instanceof Context) {
            requestManager = d_2.c((Context) target);
        }
        if (requestManager == null) {
            throw new NullPointerException("context must not be null");
        }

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

        if (builder.bitmapCallback != null) {
            requestManager.a()
                    .a(model)
                    .b(new BitmapTarget(this, builder));
            return;
        }

        n_2<Drawable> load = requestManager.a(model);

        g_2 options = new g_2();
        if (builder.width > 0 && builder.height > 0) {
            options = options.a(builder.width, builder.height);
        }
        if (builder.centerCrop) {
            options = options.d();
        } else if (builder.fitCenter) {
            options = options.b();
        }
        if (builder.bitmapConfig != null) {
            if (builder.bitmapConfig == Bitmap.Config.ARGB_8888) {
                options = options.a(b_2.PREFER_ARGB_8888);
            } else {
                options = options.a(b_2.PREFER_RGB_565);
            }
        }
        if (builder.placeholderResId != 0) {
            options = options.c(builder.placeholderResId);
        }
        if (builder.errorResId != 0) {
            options = options.h(builder.errorResId);
        }
        if (builder.dataCache) {
            options = options.a(com.bumptech.glide.c.b.q.b);
        }
        options = options.b(builder.skipMemory);
        if (builder.fitCenter) {
            options = options.b();
        }
        if (builder.centerCrop) {
            options = options.d();
        }
        if (builder.dontAnimate) {
            options = options.f();
        }
        if (builder.cornerRadius != 0) {
            y cornerTransformation = new y(builder.cornerRadius);
            options = options.clone().c(cornerTransformation);
        }
        if (builder.rotateDegrees != 0) {
            RotateTransformation transformation = new RotateTransformation(builder.rotateDegrees);
            options = options.clone().c(transformation);
        }
        if (builder.loadListener != null) {
            load = load.a(new DrawableListener(this, builder));
        }

        load = load.a(options);

        if (builder.targetView instanceof ImageView) {
            load.a((ImageView) builder.targetView);
        } else {
            throw new RuntimeException("Only can load into ImageView");
        }
    }

    @Override
    public void resume() {
        d_2.a(HalloApplication.application).a();
    }

    @Override
    public void pause() {
        d_2.a(HalloApplication.application).b();
    }
}
