package com.cynevel.hallo.config;

import android.annotation.SuppressLint;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约会类型图标, 以及个性/情感状态的显示名 (下标即服务端的值, 0 为未填写)
 */
public class DateIconMap {

    private static Map<Integer, Integer> icons;

    /**
     * 约会类型id -> 图标, 未知类型用默认图标
     */
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, Integer> getIcons() {
        if (icons == null) {
            Map<Integer, Integer> map = new HashMap<Integer, Integer>() {
                @Override
                public Integer get(Object key) {
                    Integer icon = super.get(key);
                    return icon != null ? icon : R.drawable.ic_date_type_default;
                }
            };
            map.put(1, R.drawable.ic_date_type_dinner);
            map.put(2, R.drawable.ic_date_type_movie);
            map.put(3, R.drawable.ic_date_type_coffee);
            map.put(4, R.drawable.ic_date_type_travel);
            map.put(5, R.drawable.ic_date_type_sport);
            map.put(6, R.drawable.ic_date_type_sing);
            map.put(7, R.drawable.ic_date_type_shopping);
            icons = map;
        }
        return icons;
    }

    /**
     * 个性: 下标1-6为女生, 7以后为男生
     */
    public static List<String> getTemperaments() {
        return Arrays.asList(HalloApplication.application.getResources().getStringArray(R.array.temperament_names));
    }

    /**
     * 情感状态
     */
    public static List<String> getLoveStatus() {
        return Arrays.asList(HalloApplication.application.getResources().getStringArray(R.array.love_status_names));
    }
}
