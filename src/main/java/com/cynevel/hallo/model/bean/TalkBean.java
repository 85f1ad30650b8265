/*
 * Holds an int fcoin value and four agora_ fields, three Strings and the int agora_operation, with
 * getters and setters and no other logic.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class TalkBean extends BaseBean {

    /**
     * An int, so it holds whole numbers only. Assigning a double such as 12.7 needs a cast, which
     * truncates it to 12.
     */
    private int fcoin;
    private String agora_channel;
    /**
     * An int while the other agora_ fields are Strings. The bean stores it unchanged and attaches
     * no meaning to particular values.
     */
    private int agora_operation;
    private String agora_person_account;
    private String agora_user_account;

    public String getAgora_channel() {
        return agora_channel;
    }

    public int getAgora_operation() {
        return agora_operation;
    }

    public String getAgora_person_account() {
        return agora_person_account;
    }

    public String getAgora_user_account() {
        return agora_user_account;
    }

    public int getFcoin() {
        return fcoin;
    }

    public void setAgora_channel(String agora_channel) {
        this.agora_channel = agora_channel;
    }

    public void setAgora_operation(int agora_operation) {
        this.agora_operation = agora_operation;
    }

    public void setAgora_person_account(String agora_person_account) {
        this.agora_person_account = agora_person_account;
    }

    public void setAgora_user_account(String agora_user_account) {
        this.agora_user_account = agora_user_account;
    }

    public void setFcoin(int fcoin) {
        this.fcoin = fcoin;
    }
}
