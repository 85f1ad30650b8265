/*
 * Callback that receives an item and its index when it is selected.
 */
package com.cynevel.hallo.custom.customrecycleview;

public interface ItemSelectListener<T> {
    void onItemSelect(T item, int index);
}
