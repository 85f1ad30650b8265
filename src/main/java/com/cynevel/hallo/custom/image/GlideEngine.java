package com.cynevel.hallo.custom.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.j_2;
import com.zhihu.matisse.a.a_2;

public class GlideEngine implements a_2 {

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        d_2.c(context)
                .a()
                .a(uri)
                .a(new g_2().a(resize, resize).d(placeholder).b())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        d_2.c(context)
                .a()
                .a(uri)
                .a(new g_2().a(resize, resize).d(placeholder).b())
                .a(imageView);

    }

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        d_2.c(context)
                .d()
                .a(uri)
                .a(new g_2().a(resizeX, resizeY).a(j_2.HIGH).k())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        d_2.c(context)
                .a(uri)
                .a(new g_2().a(resizeX, resizeY).a(j_2.HIGH).k())
                .a(imageView);
    }

    @Override
    public boolean a() {
        return true;
    }
}
