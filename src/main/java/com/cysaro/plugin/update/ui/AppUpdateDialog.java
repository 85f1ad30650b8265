/*
 * Shows the update prompt as a full-width, non-cancelable dialog. Its layout is inflated and bound
 * in the constructor, so the setters work right after construction. The size line is hidden and
 * the explanation text scrolls. No button listeners are set here; callers get the buttons through
 * the getters and wire them up.
 */
package com.cysaro.plugin.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cysaro.plugin.R;

public class AppUpdateDialog extends Dialog {

    private final Window window;
    private final View contentView;
    private TextView versionText, sizeText, updateExplainText, explainText, cancelText, submitText;
    private Context context;

    public AppUpdateDialog(Context context) {
        super(context);
        this.context = context;
        // Neither back nor outside taps close it; only a dismiss() call does, typically from a
        // button listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        contentView = LayoutInflater.from(context).inflate(R.layout.yx_common_app_update_dialog_layout, null);
        setContentView(contentView);
        window = getWindow();
        // Set after setContentView so the window spans the screen width and wraps its height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews(contentView);
    }

    private void bindViews(View contentInflate) {
        versionText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_version_tv);
        sizeText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_size_tv);
        sizeText.setVisibility(View.GONE);
        updateExplainText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_update_explain_tv);
        explainText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_explain_tv);
        explainText.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_cancle_tv);
        submitText = (TextView) contentInflate.findViewById(R.id.yx_common_app_update_dialog_submit_tv);
    }

    public void setExplain(String explain) {
        explainText.setText(explain);
    }

    public TextView getSubmitButton() {
        return submitText;
    }

    public TextView getCancelButton() {
        return cancelText;
    }

    public void setVersion(String version) {
        // Prefixes a fixed "latest version" label, so "2.1" is shown after that label.
        versionText.setText("最新版本：" + version);
    }

    public TextView getUpdateExplainView() {
        return updateExplainText;
    }
}
