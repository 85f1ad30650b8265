package com.cynevel.hallo.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * assets/city.json中的城市
 */
public class CityBean implements IPickerViewData {

    private String id;
    private String name;
    private String province;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
