package com.cynevel.hallo.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字中的链接可点击的TextView，点击由AutoLinkSpan回调
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onClick(int index);
    }

    static int linkColor = Color.BLUE;

    OnLinkClickListener linkClickListener;

    boolean underlineLink = true;

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
