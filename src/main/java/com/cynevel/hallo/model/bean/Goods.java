/*
 * Describes one item with ids, a name, several price fields, threshold and bonus values, seller
 * details and an optional sender User. It implements Serializable with a fixed serialVersionUID,
 * so added fields do not block reading of older serialized forms, while removed or retyped ones
 * can. Accessors copy values with no checks, and the public isCheck field is read and written
 * directly.
 */
package com.cynevel.hallo.model.bean;

import java.io.Serializable;

public class Goods implements Serializable {

  /**
   * Fixed so the stream identity stays the same when methods or compatible fields change; change
   * it only to reject older serialized forms.
   */
  private static final long serialVersionUID = -3436798490964465757L;
  private long equipmentId;
  private long id;
  private String name;
  /**
   * All four price fields are doubles, stored as given; nothing here computes one from another.
   */
  private double price;
  private double curPrice;
  private int limitGlamour; //最低魅力值
  private int limitWorth; //最低净值
  private int addGlamour; //增加的魅力值
  private int addWorth; //增加的净值
  /**
   * An int, unlike the boolean isCheck; the two are separate values.
   */
  private int isEquip;
  private int sex;
  private String goodTag;
  private String imgUrl;
  private double priceCoin;
  private double priceFcoin;
  private int payType;
  private int category;
  private int level;
  private long number;
  private long sellerID;
  private String sellerName;
  /**
   * tagId, originalCoin and originalFcoin are boxed, so they can be null when not set, and
   * unboxing a null to int or double throws NullPointerException.
   */
  private Integer tagId;
  private Double originalCoin;
  private Double originalFcoin;
  /**
   * Null when unset; User must also be Serializable, or serializing a Goods with a non-null
   * fromWho throws NotSerializableException.
   */
  private User fromWho;
  /**
   * Public with no accessors, so callers set it directly; it is not transient, so it is serialized
   * along with the other fields.
   */
  public boolean isCheck;

  /**
   * Leaves every field at its default value: 0, false or null.
   */
  public Goods() {
  }

  public long getEquipmentId() {
    return equipmentId;
  }

  public void setEquipmentId(long equipmentId) {
    this.equipmentId = equipmentId;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public double getCurPrice() {
    return curPrice;
  }

  public void setCurPrice(double curPrice) {
    this.curPrice = curPrice;
  }

  public int getLimitGlamour() {
    return limitGlamour;
  }

  public void setLimitGlamour(int limitGlamour) {
    this.limitGlamour = limitGlamour;
  }

  public int getLimitWorth() {
    return limitWorth;
  }

  public void setLimitWorth(int limitWorth) {
    this.limitWorth = limitWorth;
  }

  public int getAddGlamour() {
    return addGlamour;
  }

  public void setAddGlamour(int addGlamour) {
    this.addGlamour = addGlamour;
  }

  public int getAddWorth() {
    return addWorth;
  }

  public void setAddWorth(int addWorth) {
    this.addWorth = addWorth;
  }

  public int getIsEquip() {
    return isEquip;
  }

  public void setIsEquip(int isEquip) {
    this.isEquip = isEquip;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getGoodTag() {
    return goodTag;
  }

  public void setGoodTag(String goodTag) {
    this.goodTag = goodTag;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public double getPriceCoin() {
    return priceCoin;
  }

  public void setPriceCoin(double priceCoin) {
    this.priceCoin = priceCoin;
  }

  public double getPriceFcoin() {
    return priceFcoin;
  }

  public void setPriceFcoin(double priceFcoin) {
    this.priceFcoin = priceFcoin;
  }

  public int getPayType() {
    return payType;
  }

  public void setPayType(int payType) {
    this.payType = payType;
  }

  public int getCategory() {
    return category;
  }

  public void setCategory(int category) {
    this.category = category;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public long getNumber() {
    return number;
  }

  public void setNumber(long number) {
    this.number = number;
  }

  public long getSellerID() {
    return sellerID;
  }

  public void setSellerID(long sellerID) {
    this.sellerID = sellerID;
  }

  public String getSellerName() {
    return sellerName;
  }

  public void setSellerName(String sellerName) {
    this.sellerName = sellerName;
  }

  public Integer getTagId() {
    return tagId;
  }

  public void setTagId(Integer tagId) {
    this.tagId = tagId;
  }

  public Double getOriginalCoin() {
    return originalCoin;
  }

  public void setOriginalCoin(Double originalCoin) {
    this.originalCoin = originalCoin;
  }

  public Double getOriginalFcoin() {
    return originalFcoin;
  }

  public void setOriginalFcoin(Double originalFcoin) {
    this.originalFcoin = originalFcoin;
  }

  public User getFromWho() {
    return fromWho;
  }

  public void setFromWho(User fromWho) {
    this.fromWho = fromWho;
  }
}
