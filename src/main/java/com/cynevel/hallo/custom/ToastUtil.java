package com.cynevel.hallo.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynevel.hallo.R;
import com.cynevel.hallo.custom.image.ImageLoader;

/**
 * 自定义Toast
 */
public class ToastUtil {

    /**
     * 打招呼(喜欢)成功的提示, 已显示, 调用方可提前cancel
     */
    public static Toast makeToast(Context context) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(createContent(context, null, context.getString(R.string.toast_say_hello_sent)));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * 礼物发送成功: 礼物图片 + 描述
     */
    public static Toast showSendGift(Context context, String imageUrl, String text) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(createContent(context, imageUrl, text));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    private static LinearLayout createContent(Context context, String imageUrl, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        if (imageUrl != null) {
            ImageView imageView = new ImageView(context);
            int size = (int) (64 * density);
            layout.addView(imageView, new LinearLayout.LayoutParams(size, size));
            ImageLoader.getInstance().load(imageUrl).with(context).into(imageView);
        }
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }
}
