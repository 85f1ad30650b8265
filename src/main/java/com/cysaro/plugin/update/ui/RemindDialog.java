/*
 * Presents a reusable two-button confirmation with a tip area whose text, icon, colors and
 * backgrounds are set through setters after construction. Each button dismisses the dialog first
 * and then calls the matching OnDialogBtnClickListener method if a listener is set.
 */
package com.cysaro.plugin.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.plugin.R;

public class RemindDialog extends Dialog {
    private Context context;
    private LinearLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;
    private TextView cancelText;
    private TextView confirmText;
    private OnDialogBtnClickListener listener;

    public RemindDialog(@NonNull Context context) {
        super(context, R.style.TaProgressDialog);
        this.context = context;
        // Outside taps do not close it, but back still cancels, and that path calls neither
        // listener method.
        setCanceledOnTouchOutside(false);
        initView(context);
        bindClickListeners();
    }

    /**
     * Binds every view before any setter can run; the window is widened to full width and centered
     * after setContentView.
     */
    private void initView(Context context) {
        View contentInflate = LayoutInflater.from(context).inflate(R.layout.remind_dialog_layout, null);
        setContentView(contentInflate);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        tipLayout = (LinearLayout) contentInflate.findViewById(R.id.remind_dialog_tip_layout);
        tipIcon = (ImageView) contentInflate.findViewById(R.id.remind_dialog_tip_icon);
        tipText = (TextView) contentInflate.findViewById(R.id.remind_dialog_tip_text);
        cancelText = (TextView) contentInflate.findViewById(R.id.remind_dialog_cancel_tv);
        confirmText = (TextView) contentInflate.findViewById(R.id.remind_dialog_confirm_tv);
    }

    public void setTipText(String desc) {
        tipText.setText(desc);
    }

    public void setConfirmTextColor(int color) {
        confirmText.setTextColor(color);
    }

    public void setTipIconResource(int resid) {
        tipIcon.setImageResource(resid);
    }

    public void setTipIconVisibility(int visibility) {
        tipIcon.setVisibility(visibility);
    }

    public void setTipLayoutBackground(int resid) {
        tipLayout.setBackgroundResource(resid);
    }

    public void setTipTextColor(int color) {
        tipText.setTextColor(color);
    }

    /**
     * May be null or set late, because the click handlers read the field at click time.
     */
    public void setOnDialogBtnClickListener(OnDialogBtnClickListener click) {
        listener = click;
    }

    public void setConfirmBackground(int background) {
        confirmText.setBackgroundResource(background);
    }

    public void setCancelTextColor(int color) {
        cancelText.setTextColor(color);
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    /**
     * dismiss() runs before the callback, so a listener that shows the dialog again is not undone
     * by the same click.
     */
    private void bindClickListeners() {
        cancelText.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmText.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    public void setCancelBackground(int background) {
        cancelText.setBackgroundResource(background);
    }

    public interface OnDialogBtnClickListener {
        void onCancel();

        void onConfirm();
    }
}
