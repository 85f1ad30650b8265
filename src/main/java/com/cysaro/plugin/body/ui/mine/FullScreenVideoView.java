/*
 * VideoView whose measured size ignores the spec's height. It is a square as wide as the parent
 * allows until setVideoSize gives two positive values; after that it measures at exactly those
 * pixel sizes.
 */
package com.cysaro.plugin.body.ui.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏的VideoView
 */
public class FullScreenVideoView extends VideoView{

    private int videoWidth;//视频的宽高
    private int videoHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    /**
     * Only stores the size, which is used at the next measure pass.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called, so only the spec's width matters; a width of 1080 gives
        // 1080x1080 until a video size is set.
        int width = MeasureSpec.getSize(widthMeasureSpec);//宽度100%
        int height = width;//显示宽高一致的
        if (videoWidth > 0 && videoHeight > 0){
            height = videoHeight;
            width = videoWidth;
        }
        setMeasuredDimension(width,height);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
