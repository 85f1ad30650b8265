package com.cysaro.host.utils.common.imageloader;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * ImageLoader 配置：网络客户端、缓存根目录、头像保存目录、头像下载器
 */
public class ImageLoaderConfig {

    /** 下载头像到本地，返回保存的文件 */
    public interface ImageDownloader {
        File downLoadHeadImg(String url);
    }

    private final OkHttpClient okHttpClient;
    private final String baseDirectoryPath;
    private final String headPhotoSavePath;
    private final ImageDownloader downloader;

    private ImageLoaderConfig(Builder b) {
        okHttpClient = b.okHttpClient;
        baseDirectoryPath = b.baseDirectoryPath;
        headPhotoSavePath = b.headPhotoSavePath;
        downloader = b.downloader;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getBaseDirectoryPath() {
        return baseDirectoryPath;
    }

    public String getHeadPhotoSavePath() {
        return headPhotoSavePath;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public static class Builder {
        private OkHttpClient okHttpClient;
        private String baseDirectoryPath;
        private String headPhotoSavePath;
        private ImageDownloader downloader;

        public Builder setOkHttpClient(OkHttpClient client) {
            this.okHttpClient = client;
            return this;
        }

        public Builder setBaseDirectoryPath(String path) {
            this.baseDirectoryPath = path;
            return this;
        }

        public Builder setHeadPhotoSavePath(String path) {
            this.headPhotoSavePath = path;
            return this;
        }

        public Builder setDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public ImageLoaderConfig create() {
            return new ImageLoaderConfig(this);
        }
    }
}
