/*
 * Holds a user's account values as plain strings with getters and setters. UpdateInfoModelImpl
 * writes fresh diamond counts into the instance held by HostCommUtils. getId never returns an
 * empty value: a null or empty id is replaced with "0" and stored.
 */
package com.cysaro.host.utils;

import android.text.TextUtils;

public class UserMode {
    private String id;// 用户id
    private String nickname;// 用户昵称
    private String level;// 用户的等级
    private String diamonds;// 账号的钻石数量
    private String avatar;// 用户头像
    private String rank;
    private String ss;
    private String token;
    private String ry_id;//融云id

    public String getAvatar() {
        return avatar;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public String getId() {
        // Writes the fallback into the field, so an id that is null or "" reads as "0" from then
        // on, until setId stores a new value.
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank() {
        return rank;
    }

    public String getRcId() {
        return ry_id;
    }

    public String getSs() {
        return ss;
    }

    public String getToken() {
        return token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRcId(String ry_id) {
        this.ry_id = ry_id;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
