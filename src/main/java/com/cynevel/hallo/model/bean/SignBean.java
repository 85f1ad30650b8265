/*
 * Result of one sign-in: an int ddate and a GiftBean with the gift's count, kind and name. gift is
 * null when not set, so reading getGift().getGiftname() needs a null check first.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class SignBean extends BaseBean{

    /**
     * An int whose format this class does not interpret.
     */
    private int ddate;
    private GiftBean gift;

    public int getDdate() {
        return ddate;
    }

    public void setDdate(int ddate) {
        this.ddate = ddate;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public static class GiftBean {

        private int giftnum;
        private int giftkind;
        private String giftname;

        public int getGiftnum() {
            return giftnum;
        }

        public void setGiftnum(int giftnum) {
            this.giftnum = giftnum;
        }

        public int getGiftkind() {
            return giftkind;
        }

        public void setGiftkind(int giftkind) {
            this.giftkind = giftkind;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }
    }
}
