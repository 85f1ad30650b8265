/*
 * Stand-in for Android-PickerView's (com.contrarywind wheelview) interface WheelAdapter
 * (the library is not served by any registry), written from the app's own calls.
 */
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
