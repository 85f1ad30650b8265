package com.cysaro.plugin.body.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.plugin.R;

import org.json.JSONObject;

/**
 * 免费通话提示：显示服务端下发的提示语（title / content），点击按钮关闭
 */
public class FreeCallLayout extends LinearLayout {

    public interface CloseListener {
        void onClose();
    }

    private final TextView titleText;
    private final TextView contentText;
    private CloseListener closeListener;

    public FreeCallLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DpSpPxSwitch.dp2px(context, 20);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DpSpPxSwitch.dp2px(context, 10));
        setBackground(bg);

        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        addView(titleText);

        contentText = new TextView(context);
        contentText.setTextSize(15);
        contentText.setPadding(0, pad / 2, 0, pad / 2);
        addView(contentText);

        TextView close = new TextView(context);
        close.setText(R.string.plugin_free_call_ok);
        close.setTextColor(Color.parseColor("#FF5A7E"));
        close.setTextSize(16);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        addView(close);
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setData(JSONObject data) {
        if (data == null) {
            return;
        }
        String title = data.optString("title");
        titleText.setText(title.isEmpty() ? getContext().getString(R.string.plugin_free_call_title) : title);
        String content = data.optString("content", data.optString("remindWords"));
        contentText.setText(content);
    }
}
