package com.cysaro.host.utils.common.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cysaro.host.utils.common.CheckUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

/**
 * 基于 Fresco 的图片加载
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoaderConfig config;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void initImageLoader(Context context, ImageLoaderConfig config) {
        this.config = config;
        if (Fresco.hasBeenInitialized()) {
            return;
        }
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        if (config != null && !TextUtils.isEmpty(config.getBaseDirectoryPath())) {
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(new File(config.getBaseDirectoryPath()))
                    .setBaseDirectoryName("image_cache")
                    .build());
        }
        Fresco.initialize(context, builder.build());
    }

    public ImageLoaderConfig getConfig() {
        return config;
    }

    /** 显示网络图片 */
    public void displayImage(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        if (CheckUtils.stringIsEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        view.setImageURI(Uri.parse(url));
    }

    /** 显示头像：已下载到本地的优先用本地文件，否则显示网络图片并下载到头像目录 */
    public void displayHeadPhoto(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        if (CheckUtils.stringIsEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageLoaderConfig.ImageDownloader downloader = config == null ? null : config.getDownloader();
        if (downloader != null) {
            File local = downloader.downLoadHeadImg(url);
            if (local != null && local.exists()) {
                view.setImageURI(Uri.fromFile(local));
                return;
            }
        }
        view.setImageURI(Uri.parse(url));
    }
}
