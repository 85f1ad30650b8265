package com.cysaro.plugin.body.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.plugin.R;

/**
 * 等级提升提示：显示旧等级 → 新等级，点击按钮关闭
 */
public class StageGetLayout extends LinearLayout {

    public interface OnCloseListener {
        void onClose();
    }

    private final TextView levelText;

    public StageGetLayout(Context context, int oldLevel, int newLevel, OnCloseListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DpSpPxSwitch.dp2px(context, 20);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DpSpPxSwitch.dp2px(context, 10));
        setBackground(bg);

        TextView title = new TextView(context);
        title.setText(R.string.plugin_stage_title);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        addView(title);

        levelText = new TextView(context);
        levelText.setTextSize(15);
        levelText.setPadding(0, pad / 2, 0, pad / 2);
        addView(levelText);

        TextView close = new TextView(context);
        close.setText(R.string.plugin_stage_ok);
        close.setTextColor(Color.parseColor("#FF5A7E"));
        close.setTextSize(16);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        addView(close);

        updateLevels(oldLevel, newLevel);
    }

    public void updateLevels(int oldLevel, int newLevel) {
        levelText.setText(getContext().getString(R.string.plugin_stage_levels, oldLevel, newLevel));
    }
}
