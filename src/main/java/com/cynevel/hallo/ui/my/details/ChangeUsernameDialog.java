/*
 * Dialog for editing the username, prefilled with the current name. Views are looked up in
 * onCreate, which Dialog runs during the first show. show raises the keyboard right after the
 * dialog appears, and dismiss hides it before closing. Confirming trims the input, ignores a blank
 * result, and otherwise passes the new name to the listener before closing.
 */
package com.cynevel.hallo.ui.my.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevel.hallo.R;
import com.cynevel.hallo.util.KeyboardUtils;

public class ChangeUsernameDialog extends Dialog implements View.OnClickListener {

    /**
     * The context is kept for the keyboard helpers in show and dismiss.
     */
    private Context context;
    private EditText usernameInput;
    private String username;

    private OnUsernameConfirmListener listener;

    public ChangeUsernameDialog(@NonNull String username, @NonNull Context context, OnUsernameConfirmListener listener) {
        super(context, R.style.ChangeUserNameStyles);
        this.listener = listener;
        this.username = username;
        this.context = context;
    }

    private void bindViews() {
        usernameInput = findViewById(R.id.et_new_username);
        TextView makeSureChange = findViewById(R.id.tv_make_sure_change);
        TextView tvDismiss = findViewById(R.id.tv_dismiss);
        tvDismiss.setOnClickListener(this);
        makeSureChange.setOnClickListener(this);
    }

    private void fillUsername() {
        usernameInput.setText(username);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, so it does not stay on screen after
        // the dialog closes.
        KeyboardUtils.hideSoftInput(usernameInput, context);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_make_sure_change:
                // Surrounding spaces are removed. For example, "  " becomes empty, nothing is
                // reported and the dialog stays open.
                String newUsername = usernameInput.getText().toString().trim();
                if (!TextUtils.isEmpty(newUsername)) {
                    // The listener is notified before dismiss, while the dialog is still showing.
                    listener.onUsernameConfirmed(newUsername);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_username);
        bindViews();
        fillUsername();
    }

    @Override
    public void show() {
        // super.show() triggers onCreate the first time, so usernameInput is already bound when
        // the keyboard is requested.
        super.show();
        KeyboardUtils.showSoftInput(usernameInput, context);
    }

    public interface OnUsernameConfirmListener {
        void onUsernameConfirmed(String username);
    }

}
