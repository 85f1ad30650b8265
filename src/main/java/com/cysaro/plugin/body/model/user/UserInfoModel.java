package com.cysaro.plugin.body.model.user;

import com.cysaro.host.utils.UserInfoData;

/**
 * 主播资料页的数据接口
 */
public interface UserInfoModel {

    /** 已缓存的用户资料，没有缓存时返回空资料（userId 为空） */
    UserInfoData getCachedUserInfo(String userId);

    /** 拉取用户资料，成功后缓存并发 101101 */
    void getUserInfo(String userId);

    /** 关注 / 取消关注，成功 101111，失败 101112 */
    void setFollow(String userId, boolean follow);

    void destroyModel();
}
