/*
 * Finishes showing a decoded photo on the main thread. A message whose what is 100 carries a map
 * of views and a bitmap. The bitmap goes into the zoomable PhotoView, the preview SimpleDraweeView
 * is cleared and hidden, and the loading-animation view is stopped and hidden.
 */
package com.cysaro.plugin.body.ui.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.cysaro.plugin.body.utils.photoview.PhotoView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.ConcurrentHashMap;

class PhotoImageHandler extends Handler {

    final PhotoDetailActivity.PhotoPagerAdapter holder;

    PhotoImageHandler(PhotoDetailActivity.PhotoPagerAdapter holder) {
        super();

        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // The keys "pimg", "bitmap", "simg" and "limg" are the contract with whoever posts
                // the message; a missing entry reads as null and its step is skipped.
                ConcurrentHashMap<String, Object> map = (ConcurrentHashMap<String, Object>) msg.obj;
                if (map != null) {
                    PhotoView pimg = (PhotoView) map.get("pimg");
                    Bitmap bitmap = (Bitmap) map.get("bitmap");
                    if (pimg != null && bitmap != null) {
                        pimg.setImageBitmap(bitmap);

                        SimpleDraweeView simg = (SimpleDraweeView) map.get("simg");
                        if (simg != null) {
                            simg.setImageBitmap(null);
                            simg.setVisibility(View.GONE);
                        }
                    }
                    // The loading view is hidden even when the PhotoView or bitmap is missing, so
                    // a failed load still stops the animation; its drawable must be an
                    // AnimationDrawable or the cast throws.
                    ImageView limg = (ImageView) map.get("limg");
                    if (limg != null) {
                        ((AnimationDrawable)limg.getDrawable()).stop();
                        limg.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
