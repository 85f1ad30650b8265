/*
 * Wraps the pickerview library's TimePickerBuilder in a chainable date and time chooser. The
 * constructor first fills a default range from the current moment to a fixed end date, then gives
 * the builder fixed styling, year-month-day columns and that range; the public setters forward
 * straight to the builder and return this. show turns the builder into a view on its first call,
 * hides the soft keyboard for an Activity context and displays it; the listener fields are read
 * only when a callback fires.
 */
package com.cynevel.hallo.custom.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.util.ActivityUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择
 *
 */

public class TimePicker {

    /**
     * Each array flags, in order, the year, month, day, hour, minute and second columns; e.g.
     * TYPE_MD shows only month and day, TYPE_HM only hour and minute.
     */
    public final static boolean[] TYPE_ALL = {true, true, true, true, true, true};
    public final static boolean[] TYPE_NO_SECOND = {true, true, true, true, true, false};
    public final static boolean[] TYPE_YMD = {true, true, true, false, false, false};
    public final static boolean[] TYPE_MD = {false, true, true, false, false, false};
    public final static boolean[] TYPE_HM = {false, false, false, true, true, false};

    private TimePickerBuilder pickerBuilder;
    private Context context;
    private TimePickerView pickerView;

    private TimeSelectListener timeSelectListener;
    private TimeChangeListener timeChangeListener;
    private DismissListener dismissListener;

    private int cancelColor = Color.parseColor("#999999");
    private int submitColor = ContextCompat.getColor(HalloApplication.application, R.color.theme_color);
    private int titleBgColor = Color.parseColor("#ffffff");

    private int subCalSize = 17;
    private int contentTextSize = 18;

    private Calendar startDate;
    private Calendar endDate;

    public interface TimeSelectListener{
        void onTimeSelected(Date date, View view);
    }

    public interface TimeChangeListener{
        void onTimeChanged(Date date);
    }

    public interface DismissListener{
        void onDismiss();
    }


    private TimePicker(Context context){
        this.context = context;

        initDates(context);

        // Both bridges look up their listener when the library calls back, so listeners may be set
        // at any point after create.
        pickerBuilder = new TimePickerBuilder(context, (date, v) -> {
            if (timeSelectListener != null){
                timeSelectListener.onTimeSelected(date, v);
            }
        }).setTimeSelectChangeListener(date -> {
            if (timeChangeListener != null){
                timeChangeListener.onTimeChanged(date);
            }
        });

        pickerBuilder.setCancelText(context.getString(R.string.btn_cancel))//取消按钮文字
                .setCancelColor(cancelColor)//取消按钮文字颜色
                .setSubmitText(context.getString(R.string.btn_confirm))//确定按钮文字
                .setSubmitColor(submitColor)//确定按钮文字颜色
                .setSubCalSize(subCalSize)//设置确定取消按钮大小
                .setContentTextSize(contentTextSize)//设置选项文字大小
                .setTitleBgColor(titleBgColor)//顶部标题栏背景色
                .setType(TYPE_YMD)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)//点击外部可取消
                .isDialog(false)//是否显示为对话框样式
                .isCyclic(false);//滚动是否循环
    }

    /**
     * The range starts at the moment of creation; set leaves the end date's milliseconds at the
     * current value.
     */
    private void initDates(Context context){
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        endDate.set(2050, 12, 31, 23, 59, 59);
    }

    /**
     * 设置显示的时间字段
     */
    public TimePicker setType(@NonNull boolean[] type){
        pickerBuilder.setType(type);
        return this;
    }

    public static TimePicker create(Context context){
        return new TimePicker(context);
    }

    public TimePicker setTitleText(@NonNull String text){
        pickerBuilder.setTitleText(text);
        return this;
    }

    public TimePicker setTitleSize(@NonNull int size){
        pickerBuilder.setTitleSize(size);
        return this;
    }

    public TimePicker setCancelText(@NonNull String text){
        pickerBuilder.setCancelText(text);
        return this;
    }

    /**
     * Accepts any string Color.parseColor understands, such as "#999999"; a parse failure is
     * rethrown as a RuntimeException naming the input.
     */
    public TimePicker setCancelColor(@NonNull String color){
        int colorValue;
        try {
            colorValue = Color.parseColor(color);
        }catch (Exception e){
            throw new RuntimeException("颜色值转换错误:" + color);
        }

        pickerBuilder.setCancelColor(colorValue);
        return this;
    }


    public TimePicker setSubmitText(@NonNull String text){
        pickerBuilder.setSubmitText(text);
        return this;
    }

    /**
     * Same parsing and failure rule as setCancelColor.
     */
    public TimePicker setSubmitColor(@NonNull String color){

        int colorValue;
        try {
            colorValue = Color.parseColor(color);
        }catch (Exception e){
            throw new RuntimeException("颜色值转换错误:" + color);
        }

        pickerBuilder.setSubmitColor(colorValue);

        return this;
    }

    public TimePicker setContentTextSize(@NonNull int size){
        pickerBuilder.setContentTextSize(size);
        return this;
    }

    public void show(){
        // Built only once; later calls reuse the same view.
        if (pickerView == null){
            pickerView = pickerBuilder.build();

            pickerView.setOnDismissListener(o -> {
                if (dismissListener != null){
                    dismissListener.onDismiss();
                }
            });
        }

        // The keyboard can only be hidden through an Activity; for other contexts this step is
        // skipped.
        if(context != null && (context instanceof Activity)) {
            ActivityUtils.hideSoftInput((Activity) context);
        }

        pickerView.show();
    }

    /**
     * Replaces the creation-time range set up by initDates.
     */
    public TimePicker setRangeDate(@NonNull Calendar startDate, @NonNull Calendar endDate){
        pickerBuilder.setRangDate(startDate, endDate);
        return this;
    }

    public TimePicker setDate(@NonNull Calendar calendar){
        pickerBuilder.setDate(calendar);
        return this;
    }

    /**
     * Does nothing before the first show, since no view exists yet.
     */
    public void dismiss(){
        if (pickerView != null){
            pickerView.dismiss();
        }
    }

    /**
     * Read when the view closes, so it may be set before or after show.
     */
    public TimePicker setOnDismissListener(DismissListener listener){
        this.dismissListener = listener;

        return this;
    }

    public TimePicker setOnTimeChangeListener(TimeChangeListener listener){
        this.timeChangeListener = listener;
        return this;
    }

    public TimePicker setOnTimeSelectListener(TimeSelectListener listener){
        this.timeSelectListener = listener;
        return this;
    }
}
