/*
 * Routes a click on the EmptyView to its retry listener, reading it at click time, and ignores the
 * click when none is set.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {


    final EmptyView emptyView;

    EmptyViewClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        if (emptyView.retryListener != null) {
            emptyView.retryListener.onRetry();
        }
    }
}
