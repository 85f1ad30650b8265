/*
 * Callback that receives an item and its index when that item is clicked.
 */
package com.cynevel.hallo.custom.customrecycleview;

public interface ItemClickListener<T> {
    void onItemClick(T item, int index);
}
