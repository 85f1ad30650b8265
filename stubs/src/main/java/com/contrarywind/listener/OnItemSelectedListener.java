/*
 * Stand-in for Android-PickerView's (com.contrarywind wheelview) interface OnItemSelectedListener
 * (the library is not served by any registry), written from the app's own calls.
 */
package com.contrarywind.listener;

/** Told the index of the item a WheelView settles on after the user scrolls it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
