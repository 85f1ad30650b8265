/*
 * Stand-in for Android-PickerView's class PickerOptions (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a picker builder collects and its picker view is built from. */
public class PickerOptions {

    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** null: the platform's "Cancel" / "OK"; title: none. */
    public String textContentCancel;
    public String textContentConfirm;
    public String textContentTitle;

    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;

    /** Sizes in sp. */
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    /** A touch outside the picker dismisses it. */
    public boolean cancelable = true;
    /** Shown as a dialog in the middle of the screen rather than at the bottom. */
    public boolean isDialog;

    /** Whether the first options wheel wraps around; the time picker uses it for all its wheels. */
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    /** Time picker: which of year, month, day, hours, minutes, seconds have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
