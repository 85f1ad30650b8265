/*
 * Wraps one MineStatusBean.DynamicBean together with a long last_id and a has_next boolean, each
 * stored exactly as set.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class StatusDetailBean extends BaseBean {

    private MineStatusBean.DynamicBean dynamic;
    /**
     * A long, so values past the int range are kept; nothing here links it to has_next.
     */
    private long last_id;
    private boolean has_next;

    public MineStatusBean.DynamicBean getDynamic() {
        return dynamic;
    }

    public long getLast_id() {
        return last_id;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setDynamic(MineStatusBean.DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setLast_id(long last_id) {
        this.last_id = last_id;
    }
}
