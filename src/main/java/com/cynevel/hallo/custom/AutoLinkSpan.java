/*
 * Clickable text span that, when tapped, passes its index to the owning AutoLinkStyleTextView's
 * linkClickListener, if one is set. It paints the link with the view class's shared linkColor and
 * the owning view's underline setting.
 */
package com.cynevel.hallo.custom;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AutoLinkSpan extends ClickableSpan {

    final int index;

    final AutoLinkStyleTextView textView;

    AutoLinkSpan(AutoLinkStyleTextView textView, int index) {
        this.textView = textView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (textView.linkClickListener != null)
            textView.linkClickListener.onClick(index);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // linkColor is static, so all spans of all views share one color.
        ds.setColor(AutoLinkStyleTextView.linkColor);
        ds.setUnderlineText(textView.underlineLink);
    }

}
