package com.cynevel.hallo.model.bean;

public class TitleBean {

    private int id;
    private String title;

    public TitleBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
