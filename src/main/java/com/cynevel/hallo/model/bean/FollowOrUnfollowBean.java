/*
 * Adds a single int follow_status to BaseBean, with the same name and type as in
 * FollowBean.PersonsBean.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class FollowOrUnfollowBean extends BaseBean {

    private int follow_status;

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
