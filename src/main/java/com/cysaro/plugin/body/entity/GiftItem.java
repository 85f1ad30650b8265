package com.cysaro.plugin.body.entity;

/**
 * 礼物：id、名称、图片、价格（银币）、类型、赠送数量、是否选中
 */
public class GiftItem {

    private String id;
    private String name;
    private String imgUrl;
    private int fCoin;
    private int type;
    private int num = 1;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getfCoin() {
        return fCoin;
    }

    public void setfCoin(int fCoin) {
        this.fCoin = fCoin;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
