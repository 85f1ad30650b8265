/*
 * Stand-in for Android-PickerView's interface OnOptionsSelectListener (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the indexes chosen on the options wheels (0 for a wheel not shown) when the user submits. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
