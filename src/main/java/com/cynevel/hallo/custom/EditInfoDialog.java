package com.cynevel.hallo.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevel.hallo.R;

/**
 * 资料编辑弹窗: 标题 + 自定义内容 + 取消/确定
 */
public class EditInfoDialog extends DialogFragment {

    public interface EditInfoDialogCallback {
        void onConfirm(DialogFragment fragment);

        void onCancel(DialogFragment fragment);
    }

    private String titleText;
    private View contentView;
    private EditInfoDialogCallback callback;

    public EditInfoDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public EditInfoDialog setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EditInfoDialog setCallback(EditInfoDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getActivity());
        title.setText(titleText);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        FrameLayout content = new FrameLayout(getActivity());
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            content.addView(contentView);
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(getString(R.string.btn_cancel), padding);
        TextView confirm = createButton(getString(R.string.btn_confirm), padding);
        confirm.setTextColor(getResources().getColor(R.color.theme_color));
        cancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onCancel(this);
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onConfirm(this);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    private TextView createButton(String text, int padding) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null && getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
