/*
 * Sends the user-profile requests through the base model's request method and turns each outcome
 * into a message passed to sendMessage, tagged with one of the public type codes. For each call,
 * all three failure callbacks send the same FAIL code. Successful replies also update shared state
 * in HostCommUtils: the diamond count goes into the user mode, and the profile JSON goes into the
 * "user_info_json" config entry. requestId keeps only the id of the request started last, which is
 * what destroyModel cancels.
 */
package com.cysaro.host.utils;

import android.os.Handler;

import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.host.utils.mode.HttpType;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户信息Model 实现类
 */

public class UpdateInfoModelImpl extends BaseModel implements IUpdateInfoModel {
    /**
     * Each request method overwrites this, so destroyModel can cancel only the most recently
     * started request, not earlier ones still running.
     */
    private String requestId = "";
    /**
     * 更改头像成功msgType
     */
    public static int UPDATE_THUMB_SUCCESS = 101105;
    /**
     * 更改头像失败
     */
    public static int UPDATE_THUMB_FAIL = 101106;
    /**
     * 更新个人信息成功
     */
    public static int UPDATE_USER_INFO_SUCCESS = 101103;
    /**
     * 更新个人信息失败
     */
    public static int UPDATE_USER_INFO_FAIL = 101104;
    /**
     * 获取最新的钻石数量
     */
    public static int GET_LATEST_DIAMONDS_SUCCESS = 101115;
    /**
     * 获取最新的钻石数量失败
     */
    public static int GET_LATEST_DIAMONDS_FAIL = 101116;
    /**
     * 成功获取用户个人信息
     */
    public static int GET_USER_INFO_SUCCESS = 7;
    /**
     * 获取用户个人信息失败
     */
    public static int GET_USER_INFO_FAIL = 8;

    public UpdateInfoModelImpl() {
        super();
    }

    public UpdateInfoModelImpl(Handler handler) {
        super(handler);
    }

    /**
     * 取消网络请求
     */
    @Override
    public void destroyModel() {
        cancelRequest(requestId);
    }

    /**
     * 获取钻石信息
     */
    @Override
    public void getLatestDiamonds() {
        // Takes no extra parameters; the reply is expected to hold result.diamonds.
        CommonParams params = new CommonParams();
        params.setUrl("spectator/mine/getLatestDiamonds.do");
        params.setApiType(HttpType.GET_LATEST_DIAMONDS);
        requestId = request(params, new IModelCallback<CommonParams>() {

            @Override
            public void callbackError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_LATEST_DIAMONDS_FAIL));
            }

            @Override
            public void callbackHttpSystemError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_LATEST_DIAMONDS_FAIL));
            }

            @Override
            public void callbackOk(CommonParams api, int code, JSONObject json) {
                try {
                    // getJSONObject and getString throw when "result" or "diamonds" is missing.
                    // The catch below then swallows the error, so neither a success nor a fail
                    // message is sent.
                    String diamonds = json.getJSONObject("result").getString("diamonds");
                    // Stores the count in the shared user mode before notifying, so a handler that
                    // reads the user mode on this message already sees the new value.
                    HostCommUtils.getInstance().getmUserMode().setDiamonds(diamonds);
                    sendMessage(MessageUtils.getMessage(GET_LATEST_DIAMONDS_SUCCESS, diamonds));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void callbackResolveError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_LATEST_DIAMONDS_FAIL));
            }
        });

    }

    /**
     * 获取用户详细信息
     */
    public void getUserInfo(final String userIds) {
        CommonParams params = new CommonParams();
        params.setUrl("spectator/mine/personalInfor/viewPersonalInfo.do");
        // Sends personId only when userIds is given; without it, callbackOk treats the reply as
        // the cached profile.
        if (!CheckUtils.stringIsEmpty(userIds)) params.put("personId", userIds);
        params.setApiType(HttpType.GET_USER_INFO);
        requestId = request(params, new IModelCallback() {
            @Override
            public void callbackError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_USER_INFO_FAIL));
            }

            @Override
            public void callbackHttpSystemError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_USER_INFO_FAIL));
            }

            @Override
            public void callbackOk(BaseApiParams api, int code, JSONObject json) throws JSONException {
                JSONObject result = json.optJSONObject("result");
                // With no userIds the raw result JSON is cached under "user_info_json" and the
                // success message carries no payload. Otherwise a UserInfoData is built from the
                // result and sent as the message object, and the cache is left alone.
                if (CheckUtils.stringIsEmpty(userIds)) {
                    HostCommUtils.getInstance().getSpConfig().put("user_info_json", result.toString());
                    sendMessage(MessageUtils.getMessage(GET_USER_INFO_SUCCESS));
                } else {
                    UserInfoData currentPerson = new UserInfoData(result);
                    sendMessage(MessageUtils.getMessage(GET_USER_INFO_SUCCESS, currentPerson));
                }

            }

            @Override
            public void callbackResolveError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(GET_USER_INFO_FAIL));
            }
        });
    }

    /**
     * 更改头像
     *
     * @param path 更改头像的路径
     */
    @Override
    public void updateThumb(String path) {
        CommonParams params = new CommonParams();
        // The avatar is added as a File parameter; setUrl and put return the params object, which
        // makes this chain possible.
        params.setUrl("common/modifySpectatorAvatar.do").put("avatar", new File(path)).setApiType(HttpType.UPLOAD_THUMB);
        requestId = request(params, new IModelCallback<CommonParams>() {

            @Override
            public void callbackError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_THUMB_FAIL));
            }

            @Override
            public void callbackHttpSystemError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_THUMB_FAIL));
            }

            @Override
            public void callbackOk(CommonParams api, int code, JSONObject json) throws JSONException {
                // Relies on "user_info_json" having been cached by getUserInfo without userIds.
                // The stored text is parsed back into a UserInfoData so that only the avatar
                // fields change before it is saved again.
                String userInfoStr = HostCommUtils.getInstance().getSpConfig().getString("user_info_json", "");

                JSONObject jsonObject = new JSONObject(userInfoStr);
                UserInfoData userInfoData = new UserInfoData(jsonObject);
                // When json is null the cached avatar URLs stay as they were, and the old
                // thumbnail URL is sent below.
                if (json != null) {
                    userInfoData.getAvatar().setThumbUrl(json.optJSONObject("result").optString("mini_avatar"));
                    userInfoData.getAvatar().setPicUrl(json.optJSONObject("result").optString("avatar"));
                }
                // Serialises the updated profile and writes it back under the same key, so later
                // reads of the cache see the new avatar.
                JSONObject userInfoJson = userInfoData.getJsonObjectFromData();
                HostCommUtils.getInstance().getSpConfig().put("user_info_json", userInfoJson.toString());

                // The success message carries the new thumbnail URL as its object.
                sendMessage(MessageUtils.getMessage(UPDATE_THUMB_SUCCESS, userInfoData.getAvatar().getThumbUrl()));
            }

            @Override
            public void callbackResolveError(CommonParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_THUMB_FAIL));
            }
        });


    }

    /**
     * 更新个人资料
     *
     * @param param 修改资料的参数
     */
    @Override
    public void updateUserInfo(CommonParams param) {
        // The caller supplies the whole request, including URL and API type. Only success or
        // failure is reported; the reply body is not read.
        requestId = request(param, new IModelCallback() {
            @Override
            public void callbackError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_USER_INFO_FAIL));
            }

            @Override
            public void callbackHttpSystemError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_USER_INFO_FAIL));
            }

            @Override
            public void callbackOk(BaseApiParams api, int code, JSONObject json) throws JSONException {
                sendMessage(MessageUtils.getMessage(UPDATE_USER_INFO_SUCCESS));
            }

            @Override
            public void callbackResolveError(BaseApiParams api, int code) {
                sendMessage(MessageUtils.getMessage(UPDATE_USER_INFO_FAIL));
            }
        });
    }
}
