/*
 * Plain list item for video dating, with public fields and a type code exposed through the
 * Selectable interface.
 */
package com.cysaro.plugin.body.entity;

import com.cysaro.plugin.body.ui.videodating.adapter.item.Selectable;

/**
 * 视频交友实体类
 */
public class VideoDatingItem implements Selectable {

    /**
     * type is not limited to these values. A new item starts at 0, the same as TYPE_ONE.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    public String title;
    public String subtitle;
    public String description;
    public String iconUrl;
    public int count;
    public String remark;
    public int type;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
