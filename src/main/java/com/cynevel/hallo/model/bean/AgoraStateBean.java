/*
 * Holds four values on top of BaseBean: a channel string, two account strings and an int state,
 * each with a plain getter and setter.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class AgoraStateBean extends BaseBean {

    /**
     * The String fields are null when never set, so a missing channel or account shows up as null
     * rather than as an empty string.
     */
    private String agora_channel;
    private String agora_person_account;
    /**
     * The only numeric field here; it reads 0 when never set, and no range is checked.
     */
    private int agora_state;
    private String agora_user_account;

    public String getAgora_channel() {
        return agora_channel;
    }

    public String getAgora_person_account() {
        return agora_person_account;
    }

    public int getAgora_state() {
        return agora_state;
    }

    public String getAgora_user_account() {
        return agora_user_account;
    }

    public void setAgora_channel(String agora_channel) {
        this.agora_channel = agora_channel;
    }

    public void setAgora_person_account(String agora_person_account) {
        this.agora_person_account = agora_person_account;
    }

    public void setAgora_state(int agora_state) {
        this.agora_state = agora_state;
    }

    public void setAgora_user_account(String agora_user_account) {
        this.agora_user_account = agora_user_account;
    }
}
