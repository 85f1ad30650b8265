/*
 * Receives the outcome of an OSS PutObject upload of a log file. On success, it reports the
 * uploaded file's address to the server through the view's request and chains a
 * DeleteLogFileCallback that removes the local copy once the server accepts it. Upload failures
 * only print their exceptions, so the local file stays.
 */
package com.cysaro.plugin.body.model.video;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.api.EventType;
import com.cynevel.hallo.util.Logger;

class LogUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OneToOneVideoImpl view;
    final String urlPrefix;
    final String callId;
    final String filePath;

    LogUploadCallback(OneToOneVideoImpl view, String urlPrefix, String callId, String filePath) {
        this.view = view;
        this.urlPrefix = urlPrefix;
        this.callId = callId;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // For example, urlPrefix "p" and object key "logs/a.txt" give "p/logs/a.txt". No slash is
        // trimmed, so a prefix ending in "/" yields a double slash.
        String logUrl = urlPrefix + "/" + request.getObjectKey();
        Logger.log("alex", "upload agora log file success :" + logUrl);
        DefaultApiParams apiParams = new DefaultApiParams();
        apiParams.setUrl("noss/addAgoraLog.do").setApiType(EventType.ADD_AGORA_LOG);
        int index = -1;
        // The callId sent is cut at its last underscore: "abc_12" becomes "abc", "a_b_c" becomes
        // "a_b", and an id without "_" is sent unchanged.
        if (callId.contains("_")) {
            index = callId.lastIndexOf("_");
        }
        apiParams.put("callId", index == -1 ? callId : callId.substring(0, index)).put("logUrl", logUrl);
        // Stores the returned request id in the view's uploadLogRequestId field. Passing this lets
        // DeleteLogFileCallback read filePath.
        view.uploadLogRequestId = view.request(apiParams, new DeleteLogFileCallback(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        if (clientExcepion != null) {
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
    }
}
