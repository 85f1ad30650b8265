// Stand-in for RongCloud IMKit's io.rong.imkit.widget.AsyncImageView (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An ImageView that shows a default picture, then the picture at a URL (loaded off the main thread). */
public class AsyncImageView extends ImageView {
    private volatile String requested;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param url          http(s) URL, content:// or file:// URI, or a file path; empty shows only the default
     * @param defaultResId picture shown until the URL's picture is loaded (0: none)
     */
    public void setResource(final String url, int defaultResId) {
        requested = url;
        if (defaultResId != 0) {
            setImageResource(defaultResId);
        } else {
            setImageDrawable(null);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            new Thread(() -> {
                final Bitmap bitmap = download(url);
                if (bitmap != null) {
                    post(() -> {
                        if (url.equals(requested)) {
                            setImageBitmap(bitmap);
                        }
                    });
                }
            }, "AsyncImageView").start();
        } else {
            try (InputStream in = getContext().getContentResolver()
                    .openInputStream(scheme == null ? Uri.fromFile(new File(url)) : uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                // no such picture: the default stays
            }
        }
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
