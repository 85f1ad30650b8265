package com.cysaro.plugin.body.ui.videodating.adapter.item;

/**
 * 列表项的类型（用于选择不同的条目样式）
 */
public interface Selectable {
    int getType();

    void setType(int type);
}
