package com.cynevel.hallo.model.bean;

/**
 * assets/province.json中的省份
 */
public class ProvinceBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
