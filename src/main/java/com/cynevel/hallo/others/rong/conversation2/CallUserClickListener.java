/*
 * Handles a tap on a voice-call rich message: the JSON extra is turned into a CallUserInfo with
 * Gson and, if it passes the id check, posted on RxBus as a CallUserInfoEvent tagged with the
 * RichContentProvider class name.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.view.View;

import com.google.gson.Gson;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.event.CallUserInfoEvent;
import com.cynevel.hallo.model.bean.CallUserInfo;

import org.json.JSONObject;

/**
 * 点击语音通话消息时发送对方用户信息事件
 */
class CallUserClickListener implements android.view.View.OnClickListener {

    final RichContentProvider owner;
    final JSONObject userInfoJson;

    CallUserClickListener(RichContentProvider richContentProvider, JSONObject userInfoJson) {
        this.owner = richContentProvider;
        this.userInfoJson = userInfoJson;
    }

    @Override
    public void onClick(View v) {

        CallUserInfo userInfo = null;
        // A null JSON leaves userInfo null, which the next check treats as nothing to send.
        if(userInfoJson != null) userInfo= new Gson().fromJson(userInfoJson.toString(), CallUserInfo.class);

        //为空或校验用户
        if(userInfo == null || userInfo.getId() <= 10000) return;

        CallUserInfoEvent event = new CallUserInfoEvent(RichContentProvider.class.getName());
        event.setUserInfo(userInfo);
        RxBus.getInstance().post(event);
    }
}
