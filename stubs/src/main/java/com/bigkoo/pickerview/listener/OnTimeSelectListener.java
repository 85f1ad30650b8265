/*
 * Stand-in for Android-PickerView's interface OnTimeSelectListener (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date when the user submits a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
