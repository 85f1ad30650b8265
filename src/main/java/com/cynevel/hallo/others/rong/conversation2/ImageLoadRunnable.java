/*
 * Downloads a gift image through Glide and decodes it down to the requested size. It stores the
 * bitmap in the caller's one-slot array and in BitmapCache keyed by URL, then posts an
 * ImageLoadedEvent tagged with PresentTextMessageProvider.TAG so listeners can redraw.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.graphics.Bitmap;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.event.ImageLoadedEvent;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.util.BitmapCache;
import com.cysaro.plugin.util.BitmapLoader;

import java.io.File;
import java.util.concurrent.Future;

class ImageLoadRunnable implements Runnable {

    /**
     * One-element array shared with the caller; run() writes slot 0, which may end up null if
     * decoding returns null.
     */
    final Bitmap[] results;
    final PresentTextMessageProvider owner;
    final String url;
    final int width, height;

    ImageLoadRunnable(PresentTextMessageProvider presentTextMessageProvider, String imgUrl, int presentIconWidth, int presentIconHeight, Bitmap[] spanBitmap) {
        this.owner = presentTextMessageProvider;
        this.url = imgUrl;
        this.width = presentIconWidth;
        this.height = presentIconHeight;
        this.results = spanBitmap;
    }

    @Override
    public void run() {

        Future<File> fileFuture = com.bumptech.glide.Glide.with(HalloApplication.application)
                .load(url)
                .downloadOnly(width, height);
        try {
            // get() blocks until the download finishes, so this runnable belongs on a worker
            // thread; any exception is caught below and no event is posted.
            final File file = fileFuture.get();
            if(file != null && file.exists()) {
                String path = file.getPath();
                results[0] = BitmapLoader.decodeSampledFile(path, width, height);
                if (results[0] != null) {
                    BitmapCache.getInstance().put(url, results[0]);
                    RxBus.getInstance().post(new ImageLoadedEvent(PresentTextMessageProvider.TAG));
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
