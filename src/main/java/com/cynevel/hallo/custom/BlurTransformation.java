/*
 * Glide bitmap transformation that blurs images. transform scales the source to the requested
 * output size, runs the RenderScript blur intrinsic over it and returns a new bitmap. The bitmap
 * pool passed in is not used for either bitmap.
 */
package com.cynevel.hallo.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private Context context;

    private float radius;


    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return blur(context, toTransform, radius, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blur(Context context, Bitmap source, float radius, int outWidth, int outHeight) {
        // Scaling first means the blur works on outWidth by outHeight pixels; filter false samples
        // without smoothing.
        Bitmap inputBmp = Bitmap.createScaledBitmap(source, outWidth, outHeight, false);
        // Copy of the scaled input that receives the blurred pixels.
        Bitmap outputBmp = Bitmap.createBitmap(inputBmp);
        RenderScript rs = RenderScript.create(context);
        // U8_4 is four unsigned bytes per element, one element per pixel of the allocations below.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(rs, inputBmp);
        Allocation output = Allocation.createFromBitmap(rs, outputBmp);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts only radii greater than 0 and at most 25, and throws
            // otherwise.
            blurScript.setRadius(radius);
        }
        blurScript.setInput(input);
        blurScript.forEach(output);
        //Copy script result into bitmap
        output.copyTo(outputBmp);
        // The allocations, the script and the context hold native resources and are released on
        // every call.
        input.destroy();
        output.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBmp;
    }

}
