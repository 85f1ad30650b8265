/*
 * Reports the outcome of a request of kind requestType to OneToOneVideoImpl as messages. On
 * success, the server's result object is tagged with "status" equal to requestType and sent as
 * message 3. Failures map server codes to messages 15, 17 or 14, and any other code to message 4
 * with requestType. When requestType is 1, each outcome except the body-less error also records
 * video mark 15 with the response code through PluginManager.
 */
package com.cysaro.plugin.body.model.video;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

class FollowCallback extends IModelCallback {
    final OneToOneVideoImpl view;
    /**
     * Copied into the success result as "status" and passed with message 4 on failure; the value 1
     * also triggers the video mark.
     */
    final int requestType;

    FollowCallback(OneToOneVideoImpl view, int type) {
        this.view = view;
        requestType =type;
    }

    @Override
    public void callbackOk(BaseApiParams api, int code, JSONObject jsonObject) throws JSONException {
        if(requestType ==1){
            PluginManager.getInstance().addVideoMark(15,code+"","");
        }
        JSONObject result = jsonObject.getJSONObject("result");
        // Writes into the parsed response object itself. For example, requestType 0 makes the sent
        // result carry status 0.
        result.put("status",requestType);
        view.sendMessage(MessageUtils.getMessage(3, result));
    }

    @Override
    public void callbackError(BaseApiParams api, int code, JSONObject jsonObject) throws JSONException {
        if(requestType ==1){
            PluginManager.getInstance().addVideoMark(15,code+"","");
        }
        // For example, code 9006 sends message 15 with the errmsg text (empty if absent), code
        // 9003 sends message 17, and code 1234 falls to default, sending message 4 with
        // requestType.
        switch (code) {
            case 9005:
            case 9006:
                view.sendMessage(MessageUtils.getMessage(15, jsonObject.optString("errmsg")));
                break;
            case 9003:
                view.sendMessage(MessageUtils.getMessage(17));
                break;
            case 8000:
                view.sendMessage(MessageUtils.getMessage(14));
                break;
            default:
                view.sendMessage(MessageUtils.getMessage(4,requestType));
                break;
        }
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams api, int code) {
        if(requestType ==1){
            PluginManager.getInstance().addVideoMark(15,code+"","");
        }
        view.sendMessage(MessageUtils.getMessage(4,requestType));
    }

    @Override
    public void callbackResolveError(BaseApiParams api, int code) {
        if(requestType ==1){
            PluginManager.getInstance().addVideoMark(15,code+"","");
        }
        view.sendMessage(MessageUtils.getMessage(4,requestType));
    }

    @Override
    public void callbackError(BaseApiParams api, int code) {

    }
}
