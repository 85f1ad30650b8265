/*
 * Rounds the corners of an image view by rendering it into an offscreen bitmap, erasing four
 * corner slivers there with a DST_OUT paint, and copying the result to the real canvas. Each
 * corner helper builds a closed path from the square corner along two edges and back over a
 * quarter arc, so only the area outside the curve is cut. The radii are fixed at 10 px in both
 * directions.
 */
package com.cynevel.hallo.custom.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundAngleImageView extends ImageView {

    /**
     * DST_OUT removes destination pixels wherever this paint covers, scaled by its alpha; opaque
     * white means full removal, and antialiasing softens the curved edge.
     */
    private Paint cornerPaint;
    private Paint bitmapPaint;
    private int cornerRadiusX = 10;
    private int cornerRadiusY = 10;


    public RoundAngleImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }


    private void initPaints(Context context, AttributeSet attrs) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }



    /**
     * The path runs (0,10) to (0,0) to (10,0), then arcs on the 20x20 oval from its top point at
     * -90 degrees, sweeping back 90 degrees to its left point (0,10), enclosing just the sliver
     * outside the curve.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path eraserPath = new Path();
        eraserPath.moveTo(0, cornerRadiusY);
        eraserPath.lineTo(0, 0);
        eraserPath.lineTo(cornerRadiusX, 0);
        eraserPath.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        eraserPath.close();
        canvas.drawPath(eraserPath, cornerPaint);
    }

    /**
     * Same shape mirrored to the bottom edge: the arc starts at the oval's bottom point (90
     * degrees) and sweeps to its left point.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path eraserPath = new Path();
        eraserPath.moveTo(0, getHeight() - cornerRadiusY);
        eraserPath.lineTo(0, getHeight());
        eraserPath.lineTo(cornerRadiusX, getHeight());
        eraserPath.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, 0 + cornerRadiusX * 2, getHeight()), 90, 90);
        eraserPath.close();
        canvas.drawPath(eraserPath, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path eraserPath = new Path();
        eraserPath.moveTo(getWidth() - cornerRadiusX, getHeight());
        eraserPath.lineTo(getWidth(), getHeight());
        eraserPath.lineTo(getWidth(), getHeight() - cornerRadiusY);
        eraserPath.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2, getWidth(), getHeight()), 0, 90);
        eraserPath.close();
        canvas.drawPath(eraserPath, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path eraserPath = new Path();
        eraserPath.moveTo(getWidth(), cornerRadiusY);
        eraserPath.lineTo(getWidth(), 0);
        eraserPath.lineTo(getWidth() - cornerRadiusX, 0);
        eraserPath.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0 + cornerRadiusY * 2), -90, 90);
        eraserPath.close();
        canvas.drawPath(eraserPath, cornerPaint);
    }

    /**
     * Corners are erased in a private bitmap so DST_OUT clears only this view's own pixels; the
     * bitmap is made at the current size on every draw and recycled once copied.
     */
    @Override
    public void draw(Canvas canvas) {
        Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        // Background and image go in first; erasing the corners before this would just be painted
        // over.
        super.draw(offscreenCanvas);
        drawTopLeftCorner(offscreenCanvas);
        drawTopRightCorner(offscreenCanvas);
        drawBottomLeftCorner(offscreenCanvas);
        drawBottomRightCorner(offscreenCanvas);
        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
        offscreenBitmap.recycle();
    }
}
