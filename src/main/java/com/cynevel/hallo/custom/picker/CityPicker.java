/*
 * Presents a two-column province and city chooser built on the pickerview library's
 * OptionsPickerView. Creating an instance fixes the styling on a builder and loads region data at
 * once; show builds the view on its first call, feeds it the province list and per-province city
 * lists, hides the soft keyboard for an Activity context and displays it. On confirm, the first
 * two wheel indices are mapped back to beans and passed to the select listener.
 */
package com.cynevel.hallo.custom.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.model.bean.CityBean;
import com.cynevel.hallo.model.bean.ProvinceBean;
import com.cynevel.hallo.util.ActivityUtils;
import com.cynevel.hallo.util.RegionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市选择器
 *
 */

public class CityPicker {

    private OptionsPickerBuilder pickerBuilder;
    private OptionsPickerView pickerView;
    private Context context;

    private CitySelectListener citySelectListener;
    private DismissListener dismissListener;

    private int cancelColor = Color.parseColor("#999999");
    /**
     * Resolved through HalloApplication.application when the instance is created, so that field
     * must be set first.
     */
    private int submitColor = ContextCompat.getColor(HalloApplication.application, R.color.theme_color);
    private int titleBgColor = Color.parseColor("#ffffff");

    private int subCalSize = 17;
    private int contentTextSize = 18;

    private List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Aligned with provinces by index: entry i holds the cities of provinces.get(i), which is how
     * setPicker links the second column to the first.
     */
    private List<List<CityBean>> cities = new ArrayList<>();

    private int provinceIndex, cityIndex;
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;

    public interface CitySelectListener {
        void onCitySelected(ProvinceBean province, CityBean city, View v);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private CityPicker(Context context){
        this.context = context;
        setupPicker(context);
    }

    public static CityPicker create(Context context){
        return new CityPicker(context);
    }

    private void setupPicker(Context context){
        // The listener field is read when confirm fires, so it may be set after create; the third
        // index is ignored because only two lists are supplied.
        pickerBuilder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (citySelectListener != null){
                citySelectListener.onCitySelected(getProvince(options1), getCity(options1, option2), v);
            }
        });

        //设置选项
        pickerBuilder.setCancelText(context.getString(R.string.btn_cancel))//取消按钮文字
                .setCancelColor(cancelColor)//取消按钮文字颜色
                .setSubmitText(context.getString(R.string.btn_confirm))//确定按钮文字
                .setSubmitColor(submitColor)//确定按钮文字颜色
                .setSubCalSize(subCalSize)//设置确定取消按钮大小
                .setContentTextSize(contentTextSize)//设置选项文字大小
                .setTitleBgColor(titleBgColor)//顶部标题栏背景色
                .setOutSideCancelable(true)//点击外部可取消
                .setCyclic(false, false, false)//不循环滚动
                .isDialog(false);//是否显示为对话框样式

        loadData();
    }

    private void loadData(){

        provinces = RegionUtils.loadProvinceList();
        Map<String, List<CityBean>> map = RegionUtils.loadCityMap();

        for (int i = 0 ; i < provinces.size(); i++){
            // A province id missing from the map adds null, which still keeps each index aligned
            // with provinces.
            cities.add(map.get(provinces.get(i).getId()));
        }
    }

    private ProvinceBean getProvince(int options1){
        if (provinces != null){
            return provinces.get(options1);
        }
        return null;
    }

    /**
     * Indexes province first, then city within it; e.g. options 2 and 0 give the first city of the
     * third province. The null check covers only the outer list.
     */
    private CityBean getCity(int option1, int option2){
        if (cities != null){
            return cities.get(option1).get(option2);
        }
        return null;
    }

    /**
     * Does nothing before the first show, since no view exists yet.
     */
    public void dismiss(){
        if (pickerView != null){
            pickerView.dismiss();
        }
    }

    public CityPicker setOnCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
        return this;
    }

    public CityPicker setOnDismissListener(DismissListener dimissListener){
        this.dismissListener = dimissListener;
        return this;
    }

    public void show(){
        // Built only once; later calls reuse the view with the lists bound here.
        if (pickerView == null){
            pickerView = pickerBuilder.build();
            // Reads dismissListener when the view closes, so a listener set after the first show
            // still fires.
            pickerView.setOnDismissListener(o -> {
                if (dismissListener != null){
                    dismissListener.onDismiss();
                }
            });
            pickerView.setPicker(provinces, cities);
        }

        if(context != null && (context instanceof Activity)) {
            ActivityUtils.hideSoftInput((Activity) context);
        }

        pickerView.show();
    }
}
