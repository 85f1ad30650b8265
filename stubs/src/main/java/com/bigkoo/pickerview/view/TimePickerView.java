/*
 * Stand-in for Android-PickerView's class TimePickerView (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for year, month, day, hours, minutes and seconds (those the type turns on), kept within
 * the range: each wheel offers only the values that stay inside it given the wheels to its left,
 * and days follow the month's length. Moving a wheel reports the date to the change listener;
 * Submit hands it to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final int[] lows = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        Calendar last = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        end = last.before(start) ? (Calendar) start.clone() : last;

        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        for (int k = 0; k < FIELDS.length; k++) {
            values[k] = initial.get(FIELDS[k]);
            final int field = k;
            wheels[k] = addWheel(options.cyclic1);
            boolean shown = options.type != null && k < options.type.length && options.type[k];
            wheels[k].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[k].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[field] = lows[field] + index;
                    refreshFrom(field + 1);
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
        refreshFrom(0);
    }

    /** Recomputes the allowed values of wheel k and those right of it. */
    private void refreshFrom(int from) {
        for (int k = from; k < FIELDS.length; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            int lo = atStart ? start.get(FIELDS[k]) : naturalMin(k);
            int hi = Math.min(atEnd ? end.get(FIELDS[k]) : Integer.MAX_VALUE, naturalMax(k));
            values[k] = Math.max(lo, Math.min(values[k], hi));
            lows[k] = lo;
            List<String> labels = new ArrayList<>(hi - lo + 1);
            for (int v = lo; v <= hi; v++) {
                labels.add(label(k, v));
            }
            wheels[k].setAdapter(new ArrayWheelAdapter<>(labels));
            wheels[k].setCurrentItem(values[k] - lo);
        }
    }

    private int naturalMin(int k) {
        return FIELDS[k] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int naturalMax(int k) {
        switch (FIELDS[k]) {
            case Calendar.YEAR:
                return Integer.MAX_VALUE;
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                return calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private static String label(int k, int value) {
        switch (FIELDS[k]) {
            case Calendar.YEAR:
                return String.valueOf(value);
            case Calendar.MONTH:
                return String.valueOf(value + 1);
            case Calendar.DAY_OF_MONTH:
                return String.valueOf(value);
            default:
                return String.format(Locale.US, "%02d", value);
        }
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    private Date getDate() {
        return calendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime();
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), submitButton);
        }
    }
}
