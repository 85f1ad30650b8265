package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class RankBean extends BaseBean {

    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public static class DateBean {
        private long userid;

        public long getUserid() {
            return userid;
        }
    }
}
