/*
 * Stand-in for Android-PickerView's interface OnDismissListener (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.listener;

/** Told when a picker view is dismissed; o is the picker view. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
