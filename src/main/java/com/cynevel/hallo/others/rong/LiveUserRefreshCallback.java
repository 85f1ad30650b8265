package com.cynevel.hallo.others.rong;

import android.net.Uri;
import android.text.TextUtils;

import com.cynevel.hallo.live.liveuser.LiveUser;
import com.cynevel.hallo.util.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播（声网）用户信息的结果写入融云用户信息缓存
 */
class LiveUserRefreshCallback implements Callback<LiveUser> {

    @Override
    public void onResponse(Call<LiveUser> call, Response<LiveUser> response) {
        LiveUser body = response.body();
        if (body == null || body.getErrcode() != 0 || body.getResult() == null) {
            return;
        }
        LiveUser.Result result = body.getResult();
        // 融云里的声网用户 id 为 "a" + 用户 id
        String rongId = !TextUtils.isEmpty(result.getRy_id()) ? result.getRy_id() : "a" + result.getId();
        String avatar = result.getMini_avatar();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongId, result.getNickname(),
                TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
    }

    @Override
    public void onFailure(Call<LiveUser> call, Throwable t) {
        Logger.log("获取直播用户信息失败：" + t);
    }
}
