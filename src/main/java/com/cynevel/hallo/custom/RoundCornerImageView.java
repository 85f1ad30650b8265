/*
 * Image view that draws its content inside a rounded rectangle, with each corner optionally kept
 * square. draw paints a white rounded rectangle into an offscreen layer, fills the quadrant of
 * each corner that must stay square, then draws the normal view content into a second layer whose
 * SRC_IN paint keeps content only where that shape is opaque. bounds is updated in onLayout and
 * serves as both the layer area and the shape rectangle.
 */
package com.cynevel.hallo.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.cynevel.hallo.R;

@SuppressLint("AppCompatCustomView")
public class RoundCornerImageView extends ImageView {
    private final RectF bounds = new RectF();
    /**
     * 圆角大小
     */
    protected int cornerRadius = 20;
    /**
     * 控制绘制的Paint
     */
    private final Paint maskPaint = new Paint();
    private final Paint shapePaint = new Paint();

    /**
     * 哪个角需要圆角处理
     */
    private boolean topLeftRound = true;
    private boolean bottomLeftRound = true;
    private boolean topRightRound = true;
    private boolean bottomRightRound = true;


    public RoundCornerImageView(Context context) {
        super(context);
        initPaints();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // The indexes are positions in the R.styleable.RoundCornerImageView array; every corner
        // defaults to rounded.
        topLeftRound = a.getBoolean(1, true);
        bottomLeftRound = a.getBoolean(0, true);
        topRightRound = a.getBoolean(4, true);
        bottomRightRound = a.getBoolean(3, true);
        // The fallback converts 20 in pixel units, so the default radius stays 20 px.
        cornerRadius = a.getDimensionPixelSize(2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
        a.recycle();
        initPaints();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored; the two-argument constructor reads the attributes.
        this(context, attrs);
    }

    private void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        shapePaint.setAntiAlias(true);
        shapePaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shapePaint);
        // Filling a quadrant squares that corner: on a 200 by 100 view with topLeftRound false,
        // the rect from 0,0 to 100,50 covers the rounded top-left curve.
        if (!topLeftRound) {
            canvas.drawRect(new Rect(0, 0, getWidth() / 2, getHeight() / 2), shapePaint);
        }
        if (!topRightRound) {
            canvas.drawRect(new Rect(getWidth() / 2, 0, getWidth(), getHeight() / 2), shapePaint);
        }
        if (!bottomLeftRound) {
            canvas.drawRect(new Rect(0, getHeight() / 2, getWidth() / 2, getHeight()), shapePaint);
        }
        if (!bottomRightRound) {
            canvas.drawRect(new Rect(getWidth() / 2, getHeight() / 2, getWidth(), getHeight()), shapePaint);
        }
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = getWidth();
        final int h = getHeight();
        // draw uses these bounds, so they are empty until the first layout.
        bounds.set(0, 0, w, h);
    }


    public void setRect_adius(int rect_adius) {
        cornerRadius = rect_adius;
    }

}
