/*
 * A one-button confirmation dialog: the constructor inflates the layout, stretches the window to
 * full width and wires the confirm view. Tapping that view closes the dialog and then notifies the
 * commit listener, if one was set.
 */
package com.cynevel.hallo.ui.exam.register;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynevel.hallo.R;

import java.util.Objects;

public class ExamCommitDialog extends Dialog implements View.OnClickListener {
    private OnCommitListener commitListener;

    public ExamCommitDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_exam_commit);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content.
        Objects.requireNonNull(getWindow()).setLayout(-1, -2);
        bindViews();
    }

    private void bindViews() {
        TextView tvExamCommitSure = findViewById(R.id.tvExamCommitSure);
        tvExamCommitSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvExamCommitSure) {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            dismiss();
            if (commitListener != null) {
                commitListener.onCommit();
            }
        }
    }

    public void setOnDialogClickListener( OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface OnCommitListener {
        void onCommit();
    }
}
