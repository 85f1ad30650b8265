/*
 * Deletes the local log file once the server accepts the uploaded log's address. The path comes
 * from the LogUploadCallback that sent the request, and every failure callback leaves the file on
 * disk.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import java.io.File;

import org.json.JSONObject;

class DeleteLogFileCallback extends IModelCallback {
    final LogUploadCallback logUpload;

    DeleteLogFileCallback(LogUploadCallback logUploadCallback) {
        this.logUpload = logUploadCallback;
    }

    @Override
    public void callbackOk(BaseApiParams api, int code, JSONObject jsonObject) {
        // Only a successful report reaches this delete, so a failed report keeps the log available
        // locally.
        File file = new File(logUpload.filePath);
        file.delete();
    }

    @Override
    public void callbackError(BaseApiParams api, int code) {

    }

    @Override
    public void callbackHttpSystemError(BaseApiParams api, int code) {

    }

    @Override
    public void callbackResolveError(BaseApiParams api, int code) {

    }
}
