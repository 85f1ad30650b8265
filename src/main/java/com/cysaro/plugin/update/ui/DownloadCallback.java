/*
 * Receives download events from the HTTP layer and turns them into messages for the owning
 * DownloadDialog. Progress writes sizes and speed into the dialog's fields before posting, so the
 * handler shows whatever values are current when it runs. onFinish treats only a JSON body with
 * errcode 0 as success (2); a nonzero code, a parse error or a failed request posts failure (3).
 */
package com.cysaro.plugin.update.ui;

import com.cysaro.host.utils.common.http.HttpCallback;
import com.cysaro.host.utils.common.http.HttpResult;

import org.json.JSONObject;

class DownloadCallback extends HttpCallback {
    final DownloadDialog dialog;

    DownloadCallback(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, float progress, long netSpeed) {
        dialog.totalSize = (int) totalSize;
        dialog.sendMessageWhat(DownloadDialog.MSG_SET_MAX);
        dialog.speed = (int) netSpeed;
        dialog.downloadedSize = (int) currentSize;
        dialog.sendMessageWhat(DownloadDialog.MSG_UPDATE_PROGRESS);
    }

    @Override
    public void onFinish(HttpResult result) {
        switch (result.getResultCode()) {
            case HttpResult.RESULT_OK:
                try {
                    JSONObject json = new JSONObject(result.getResult());
                    if (json.getInt("errcode") == 0) {
                        dialog.sendMessageWhat(2);
                    } else {
                        dialog.sendMessageWhat(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.sendMessageWhat(3);
                }
                break;
            case HttpResult.RESULT_REQUEST_FAIL:
            case HttpResult.RESULT_SERVER_ERROR:
                dialog.sendMessageWhat(3);
                break;
            // Other result codes post nothing, so the dialog stays open.
            default:
                break;
        }
    }
}
