/*
 * Image span that centres its drawable vertically in the line. getSize reshapes the line's font
 * metrics around the drawable's height, and draw translates the canvas so the drawable sits midway
 * between top and bottom.
 */
package com.cysaro.plugin.body.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Imagespan 居中效果
 *
 */

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw( Canvas canvas,  CharSequence text,
                      int start,  int end,  float x,
                      int top, int y, int bottom,  Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY;
        // Example: top 0, bottom 40 and a drawable 20 high give transY 10, leaving 10 pixels above
        // and 10 below.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize( Paint paint,  CharSequence text,
                        int start, int end,  Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drHeight = rect.bottom - rect.top;

            // With a drawable 40 high and a font 20 high, ascent is -25 and bottom is 15. The line
            // then spans exactly the drawable's 40 pixels, shifted up by a quarter of the font
            // height.
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }
}
