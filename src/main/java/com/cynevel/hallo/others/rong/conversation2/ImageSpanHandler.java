/*
 * Runs on the given looper and, for a message with the expected what code, turns the bitmap in
 * msg.obj into an ImageSpan scaled to the owner's text size. When msg.obj is null it uses a
 * default present icon instead, and it appends the span to the owner's contentBuilder.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cysaro.plugin.util.BitmapLoader;

//异步回调添加礼物图片
class ImageSpanHandler extends Handler {

    final PresentTextMessageProvider owner;

    ImageSpanHandler(PresentTextMessageProvider presentTextMessageProvider, Looper looper) {
        super(looper);
        this.owner = presentTextMessageProvider;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 286331153) {
            Bitmap presentBitmap = (Bitmap)msg.obj;

            // A null bitmap falls back to the bundled default icon; if that load throws, the error
            // is logged and nothing is appended.
            if(presentBitmap == null){
                try {
                    presentBitmap = BitmapLoader.loadMipmapByName("present_icon_def", HalloApplication.application);
                }catch (Exception e) {
                    Log.e(PresentTextMessageProvider.TAG, e.toString());
                }
            }

            if(presentBitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(presentBitmap);
                int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
                int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();

                int width, height;

                float r0 = owner.textSize / (intrinsicWidth * 1.0f);//水平缩放比例
                float r1 = owner.textSize / (intrinsicHeight * 1.0f);//垂直缩放比例
                // The smaller ratio wins so the icon fits inside a textSize square with its aspect
                // kept; e.g. textSize 40 and an 80x40 bitmap give r0 0.5 and r1 1.0, so width 40
                // and height 20.
                if(r0 < r1) {
                    width = owner.textSize;
                    height= (int)(r0 * intrinsicHeight);
                }else{
                    height = owner.textSize;
                    width = (int)(r1 * intrinsicWidth);
                }

                //缩放到字号一致
                bitmapDrawable.setBounds(0, 0, width, height);
                ImageSpan imageSpan = new ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BASELINE);

                // Three spaces are appended and the span covers only the last one, leaving two
                // plain spaces before the icon.
                owner.contentBuilder.append("   ");
                owner.contentBuilder.setSpan(imageSpan, owner.contentBuilder.length() - 1, owner.contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
    }
}
