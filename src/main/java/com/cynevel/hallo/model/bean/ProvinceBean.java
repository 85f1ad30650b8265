package com.cynevel.hallo.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * assets/province.json中的省份
 */
public class ProvinceBean implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
