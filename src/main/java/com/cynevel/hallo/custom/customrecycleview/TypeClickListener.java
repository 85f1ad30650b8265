/*
 * Callback that receives an item, its index and a type string when clicked.
 */
package com.cynevel.hallo.custom.customrecycleview;

public interface TypeClickListener<T> {
    void onTypeClick(T item, int index,String type);
}
