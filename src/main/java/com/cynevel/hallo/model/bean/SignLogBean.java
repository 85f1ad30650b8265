/*
 * Sign-in history: sign_num and a list of LogBean entries, each with a gift count, a gift kind, an
 * int is_sign and a boolean is_today. The list is null until set, and sign_num is stored apart
 * from it, so nothing here keeps the two in step.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class SignLogBean extends BaseBean {

    private int sign_num;
    private List<LogBean> log;

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public void setLog(List<LogBean> log) {
        this.log = log;
    }

    public static class LogBean {

        private int giftnum;
        private boolean is_today;
        /**
         * is_sign is an int while is_today is a boolean, so the two flags are tested in different
         * ways.
         */
        private int is_sign;
        private int giftkind;

        public int getGiftnum() {
            return giftnum;
        }

        public void setGiftnum(int giftnum) {
            this.giftnum = giftnum;
        }

        public boolean isIs_today() {
            return is_today;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getGiftkind() {
            return giftkind;
        }

        public void setGiftkind(int giftkind) {
            this.giftkind = giftkind;
        }
    }
}
