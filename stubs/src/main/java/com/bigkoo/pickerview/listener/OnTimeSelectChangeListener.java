/*
 * Stand-in for Android-PickerView's interface OnTimeSelectChangeListener (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date on the wheels each time the user moves one of them. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
