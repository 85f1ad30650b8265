/*
 * Reads the city.json and province.json assets into bean collections with Gson, using the type
 * tokens to keep the generic element types. getRegionNameByCityId reloads and reparses the whole
 * city map on every call, then scans every list for a matching id.
 */
package com.cynevel.hallo.util;

import com.google.gson.Gson;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.model.bean.CityBean;
import com.cynevel.hallo.model.bean.ProvinceBean;

import java.util.List;
import java.util.Map;

public class RegionUtils {
    public static Map<String, List<CityBean>> loadCityMap() {
        String text = AssetFileReader.readAsset(HalloApplication.application, "city.json");
        Map<String, List<CityBean>> cityMap = new Gson().fromJson(text, new CityMapToken().getType());
        return cityMap;
    }

    public static List<ProvinceBean> loadProvinceList() {
        String text = AssetFileReader.readAsset(HalloApplication.application, "province.json");
        List<ProvinceBean> provinceList = new Gson().fromJson(text, new ProvinceListToken().getType());
        return provinceList;
    }

    public static String getRegionNameByCityId(String cityId) {
        for (Map.Entry<String, List<CityBean>> entry : loadCityMap().entrySet()) {
            List<CityBean> cityList = entry.getValue();
            for (int i = 0; i < cityList.size(); i++) {
                // Returns the first match as province and city name joined by a space. If no list
                // holds the id, the method returns null.
                if (cityList.get(i).getId().equals(cityId)) {
                    CityBean cityBean = cityList.get(i);
                    /**  当前cityId所处的city */
                    return cityBean.getProvince() + " " + cityBean.getName();
                }
            }
        }
        return null;
    }

}
