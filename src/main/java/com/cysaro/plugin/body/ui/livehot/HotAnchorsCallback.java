/*
 * Handles the hot anchors response for CallingModelImpl. Each of the three error callbacks sends
 * STATE_ERROR. On success it fills the model's anchors list and hasMore, then sends STATE_SUCCESS.
 */
package com.cysaro.plugin.body.ui.livehot;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HotAnchorsCallback extends IModelCallback<HallParams> {


    final CallingModelImpl model;
    final int loadType;

    /**
     * The page number is stored as the load type, so page 1 counts as a refresh and later pages
     * append.
     */
    HotAnchorsCallback(CallingModelImpl callingModelImpl, int pageNum) {

        this.model = callingModelImpl;
        this.loadType = pageNum;
    }

    @Override
    public void callbackError(HallParams data, int identify) {
        model.sendMessage(MessageUtils.getMessage(CallingModelImpl.STATE_ERROR));
    }

    @Override
    public void callbackHttpSystemError(HallParams data, int error) {
        model.sendMessage(MessageUtils.getMessage(CallingModelImpl.STATE_ERROR));
    }

    @Override
    public void callbackResolveError(HallParams data, int identify) {
        model.sendMessage(MessageUtils.getMessage(CallingModelImpl.STATE_ERROR));
    }

    @Override
    public void callbackOk(HallParams data, int identify, JSONObject json) throws JSONException {
        if (CallingModelImpl.TYPE_REFRESH == loadType){
            model.anchors.clear();
        }

        // getJSONArray throws JSONException when result is missing or is not an array, so no
        // success message is sent in that case.
        JSONArray result = json.getJSONArray("result");
        // An empty page leaves hasMore as it was. Otherwise, with pageSize 30, a page of 30
        // entries gives true and a page of 12 gives false.
        if (result !=null&&result.length()>0){
            int size = result.length();
            model.hasMore = size >= model.pageSize;
            for (int i = 0; i < size; i++) {
                HotAnchor anchor = new HotAnchor(result.getJSONObject(i));
                model.anchors.add(anchor);
            }
        }

        model.sendMessage(MessageUtils.getMessage(CallingModelImpl.STATE_SUCCESS));
    }

}
