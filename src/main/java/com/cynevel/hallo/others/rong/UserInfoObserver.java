package com.cynevel.hallo.others.rong;

import android.net.Uri;
import android.text.TextUtils;

import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.model.bean.RongUserInfoBean;
import com.cynevel.hallo.util.BaseObserver;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * /getRongUserInfo 的结果写入融云用户信息缓存，并通知会话列表刷新
 */
class UserInfoObserver extends BaseObserver<RongUserInfoBean> {

    private final String targetId;

    UserInfoObserver(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void onNext(RongUserInfoBean bean) {
        if (bean == null || bean.getRet() != 0) {
            return;
        }
        String head = bean.getHead_url();
        UserInfo info = new UserInfo(targetId, bean.getName(), TextUtils.isEmpty(head) ? null : Uri.parse(head));
        RongIM.getInstance().refreshUserInfoCache(info);
        RxBus.getInstance().post(info);
    }
}
