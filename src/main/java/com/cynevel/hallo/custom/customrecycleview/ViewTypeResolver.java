/*
 * Maps an item and its position to a view type, which CommonAdapter inflates as a layout id.
 */
package com.cynevel.hallo.custom.customrecycleview;

public interface ViewTypeResolver<T> {
    int resolveViewType(T t,int pos);
}
