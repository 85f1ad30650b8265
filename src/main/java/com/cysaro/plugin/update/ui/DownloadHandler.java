/*
 * Applies download messages to the dialog's views on the handler's thread and turns the end of the
 * download into a listener call.
 */
package com.cysaro.plugin.update.ui;

import android.os.Handler;
import android.os.Message;

import com.cysaro.host.utils.common.MessageUtils;

class DownloadHandler extends Handler {
    final DownloadDialog dialog;

    DownloadHandler(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DownloadDialog.MSG_SET_MAX:
                dialog.progressBar.setMax(dialog.totalSize);
                break;
            case DownloadDialog.MSG_UPDATE_PROGRESS:
                // With downloadedSize 512000 and totalSize 1024000, f is 0.5 and the text shows
                // 50%; a speed of 204800 bytes per second shows as 200kb/s after integer division.
                dialog.progressBar.setProgress(dialog.downloadedSize);
                float f = (float) dialog.downloadedSize / dialog.totalSize;
                float num = f * 100;//换成百分比
                dialog.progressText.setText("当前下载  " + (int) num + "%    下载速度 " + dialog.speed / 1024 + "kb/s");
                break;
            case 2:
                // download succeeded
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onResult(MessageUtils.getMessage(0));
                }
                break;
            // The dialog is not dismissed here on failure; the listener has to close it.
            case 3:
                // download failed
                if (dialog.listener != null) {
                    dialog.listener.onResult(MessageUtils.getMessage(1));
                }
                break;
            default:
                break;
        }
    }
}
