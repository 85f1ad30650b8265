/*
 * Shows a full-width prompt dialog whose texts depend on a numeric mode, and reports which of its
 * two buttons was pressed. The constructor inflates the layout, widens the window and looks up the
 * views before it applies the mode, because the mode step writes into those views. Either button
 * dismisses the dialog first and then calls the optional listener, which can be set at any time
 * before the click.
 */
package com.cynevel.hallo.ui.near;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cynevel.hallo.R;

import java.util.Objects;

/**
 * 购买F币对话框
 */
public class PayFcoinPromptDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private TextView tipsView;
    private Button exitButton;
    private Button stayButton;

    public PayFcoinPromptDialog(Context context, int promptMode) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_call);

        // The window width is forced to match the parent while the height wraps the content.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        applyPromptMode(promptMode);
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.yh_pay_fcoin_prompt_dialog_content_tv);
        TextView contentTipsView = (TextView) findViewById(R.id.yh_pay_fcoin_prompt_dialog_content_tips_tv);
        tipsView = (TextView) findViewById(R.id.yh_pay_fcoin_prompt_dialog_tips_tv);
        exitButton = (Button) findViewById(R.id.yh_pay_fcoin_prompt_dialog_exit_btn);
        stayButton = (Button) findViewById(R.id.yh_pay_fcoin_prompt_dialog_stay_btn);

        exitButton.setOnClickListener(this);
        stayButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A click from any view other than the two buttons falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.yh_pay_fcoin_prompt_dialog_exit_btn:
                dismiss();
                if (listener != null) {
                    listener.onExitClick();
                }
                break;
            case R.id.yh_pay_fcoin_prompt_dialog_stay_btn:
                dismiss();
                if (listener != null) {
                    listener.onStayClick();
                }
                break;
        }
    }

    /**
     * Null until setOnDialogClickListener is called. With no listener set, the buttons only close
     * the dialog.
     */
    private OnDialogClickListener listener;

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Mode 1 shows the tips row and sets the content text and both button labels. Mode 2 hides the
     * tips row and sets only the button labels. Any other value leaves the layout's own texts and
     * visibility unchanged.
     */
    private void applyPromptMode(int promptMode) {
        if (promptMode == 1) {
            tipsView.setVisibility(View.VISIBLE);
            contentView.setText(R.string.pay_fcoin_dialog_content1);
            exitButton.setText(R.string.pay_fcoin_dialog_cancel1);
            stayButton.setText(R.string.pay_fcoin_dialog_confirm1);
        } else if (promptMode == 2) {
            tipsView.setVisibility(View.GONE);
            exitButton.setText(R.string.pay_fcoin_dialog_cancel2);
            stayButton.setText(R.string.pay_fcoin_dialog_confirm2);
        }
    }

    public interface OnDialogClickListener {
        void onExitClick();

        void onStayClick();
    }
}
