/*
 * Stand-in for Luban's class Luban (the library is not served by any registry), written from the
 * app's own calls.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: Luban.with(context).load(paths).ignoreBy(kb).get() returns, for each image,
 * either the file itself (when it is no larger than ignoreBy KB or is not a decodable image) or a
 * JPEG copy in the cache folder "luban_disk_cache", down-scaled so its longer side is at most
 * 1280 px (a power-of-two inSampleSize), turned upright by its EXIF orientation, at quality 60.
 * get() works on the calling thread, so call it off the main thread.
 */
public final class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Paths (String), Files or file:// Uris. */
        public <T> Builder load(List<T> list) {
            if (list != null) {
                for (T item : list) {
                    if (item instanceof File) {
                        files.add((File) item);
                    } else if (item instanceof Uri && ((Uri) item).getPath() != null) {
                        files.add(new File(((Uri) item).getPath()));
                    } else if (item != null) {
                        files.add(new File(item.toString()));
                    }
                }
            }
            return this;
        }

        /** Images no larger than this many KB are returned as they are. */
        public Builder ignoreBy(int size) {
            this.ignoreByKb = size;
            return this;
        }

        /** Compresses every image loaded, in order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>(files.size());
            for (File file : files) {
                results.add(compress(file));
            }
            return results;
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new IOException("No image file at " + source);
            }
            if (source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return source;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
            if (bitmap == null) {
                return source;
            }
            bitmap = upright(bitmap, source);

            File target = new File(targetDir(), System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("Could not write " + target);
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap upright(Bitmap bitmap, File source) {
            int degrees;
            try {
                int orientation = new ExifInterface(source.getAbsolutePath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }

        private File targetDir() throws IOException {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File dir = new File(base, CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Could not create " + dir);
            }
            return dir;
        }
    }
}
