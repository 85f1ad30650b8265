/*
 * Holds one user's profile, currency, level and contact data as a serializable bean. No accessor
 * checks or derives a value: each getter returns the stored field as it is, and each setter
 * overwrites it. Boxed fields such as coin, worth or age therefore read null until something sets
 * them. The only behavior beyond storage is toContrastString, which joins a fixed subset of
 * profile fields into one string. The equipment map and iconsList are handed out by reference, so
 * changes made through those references show up in this object.
 */
package com.cynevel.hallo.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements Serializable with a fixed id. A serialized instance deserializes only into a class
 * that keeps the same id and compatible fields. The equipment map and iconsList are written along
 * with the user, so their contents must be serializable too or writing fails with
 * NotSerializableException.
 */
public class User implements Serializable {
	/**
	 * Fixed at 1L; changing it makes previously serialized User data fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 头像
	 */
	private String headUrl;
	/**
	 * Stored separately from headUrl; no accessor here copies between the two or falls back from
	 * one to the other.
	 */
	private String headUrl2;
	/**
	 * Public primitive field with no getter or setter, read and written directly; it starts false.
	 */
	public boolean isCheck;
	/**
	 * 金币
	 */
	private Double coin;
	/**
	 * Kept apart from coin and pendingCoin; nothing here adds or converts between them, so each is
	 * set on its own.
	 */
	private Double fcoin;
	/**
	 * 使用中的货币总数
	 */
	private Long worth;
	/**
	 * 使用中的货币默认数值
	 */
	private Long worthDefault;
	/**
	 * 后台卡牌获取的货币数
	 */
	private Long worthPackage;
	/**
	 * 装备增加的货币度
	 */
	private Long worthEquip;
	//装备栏位
	public ConcurrentHashMap<Integer, Goods> equipment = new ConcurrentHashMap<>();
	/**
	 * 货币最大值
	 */
	private Integer worthLevel;
	/**
	 * 冻结金币
	 */
	private Double pendingCoin;
	/**
	 * 经验
	 */
	private Long levelEx;
	/**
	 * 性别
	 */
	private Integer sex = 2;
	/**
	 * 用户ID
	 */
	private Long userId;
	/**
	 * 昵称
	 */
	private String name;
	/**
	 * 年龄
	 */
	private Integer age;
	/**
	 * 个性签名
	 */
	private String signature;
	/**
	 * 围观
	 */
	private Integer praiseScore;
	/**
	 * VIP等级
	 */
	private int vipLevel;
	/**
	 * 距离
	 */
	private Double distance;
	/**
	 * 星座
	 */
	private Integer temperament;
	/**
	 * 粉丝
	 */
	private Integer fansNo;
	/**
	 * 关注
	 */
	private Integer followsNo;
	/**
	 * 至今
	 */
	private String operateTime;
	/**
	 * 魅力
	 */
	private Long glamour;
	/**
	 * 上次 魅力
	 */
	private Long addGlamour;
	/**
	 * Paired by name with addGlamour but set independently; no method in this class derives it
	 * from worth.
	 */
	private Long addWorth;
	/**
	 * 身高
	 */
	private Double height;

	/**
	 * 联系状态 1、互相联系，0 用户未联系商家 -1 商家未联系用户
	 */
	private int contact_status;
	/**
	 * 爱好
	 */
	private String hobby;
	/**
	 * 信用分
	 */
	private Integer credit;
	/**
	 * 体重
	 */
	private Double weight;
	/**
	 * 行业
	 */
	private String job;
	/**
	 * 我是否关注该对象
	 */
	private int followStatus;
	/**
	 * 地址
	 */
	private String dateAddress;
	/**
	 * 情感状态
	 */
	private Integer emotionalState;
	/**
	 * 省
	 */
	private String province;
	/**
	 * 约Id
	 */
	private Long date_id;
	/**
	 * 市
	 */
	private String city;
	/**
	 * 县
	 */
	private String district;
	/**
	 * 在线、异常、掉线；1-在线 2-异常 3-掉线'
	 */
	private Integer onlineType;
	/**
	 * Free-form String like operateTime and vip_endtime; the class neither parses nor checks its
	 * format.
	 */
	private String onlineTime;
	/**
	 * 图片视频集合
	 */
	private List<String> iconsList;
	/**
	 * 用户打招呼状态
	 * 
	 */
	private Integer sayHelloStep;
	/**
	 * 用户打招呼状态 0-未打招呼1-已打招呼
	 */
	private int hello_status;
	/**
	 * 距离下一个等级的总经验
	 */
	private Long levelNextEx;
	/**
	 * 用户VIP 到期时间
	 */
	private String vip_endtime;
	/**
	 * 当前定位的省
	 */
	private String locProvince = "";
	/**
	 * 当前定位的市
	 */
	private String locCity = "";
	/**
	 * RongCloud 登录Token
	 */
	private String rcToken;
	/**
	 * token
	 */
	private String token;
	/**
	 * vlog地址
	 */
	private String videoImgUrl;
	/**
	 * 邀请码
	 */
	private String invitationCode;
	/**
	 * vlog相关的地址
	 */
	private String headUrlSrc;
	/**
	 * 手机号
	 */
	private String mobileNumber;

	/**
	 * 发布上限
	 */
	private Integer AmReleaseLimit;
	/**
	 * 0-全接1-仅语音2-仅视频
	 * 
	 */
	private int acceptType;
	
	/**
	 * Starts at 1 when no setter is called, unlike acceptType, which starts at 0.
	 */
	private int vip_call_type=1;
	
	public int getVip_call_type() {
		return vip_call_type;
	}

	public void setVip_call_type(int vip_call_type) {
		this.vip_call_type = vip_call_type;
	}

	/**
	 * The setter stores any int, so values outside 0, 1 and 2 are kept as given.
	 */
	public int getAcceptType() {
		return acceptType;
	}

	public void setAcceptType(int acceptType) {
		this.acceptType = acceptType;
	}

	public Integer getWorthLevel() {
		return worthLevel;
	}

	public void setWorthLevel(Integer worthLevel) {
		this.worthLevel = worthLevel;
	}

	/**
	 * Returns the total exactly as last set; the class never recomputes it from worthDefault,
	 * worthPackage or worthEquip, so it changes only through setWorth.
	 */
	public Long getWorth() {
		return worth;
	}

	public void setWorth(Long worth) {
		this.worth = worth;
	}

	public Long getWorthDefault() {
		return worthDefault;
	}

	public void setWorthDefault(Long worthDefault) {
		this.worthDefault = worthDefault;
	}

	public Long getWorthPackage() {
		return worthPackage;
	}

	public void setWorthPackage(Long worthPackage) {
		this.worthPackage = worthPackage;
	}

	public Long getWorthEquip() {
		return worthEquip;
	}

	public void setWorthEquip(Long worthEquip) {
		this.worthEquip = worthEquip;
	}

	/**
	 * Returns the live map, not a copy, so puts and removes by the caller change this user's
	 * equipment. As a ConcurrentHashMap it allows concurrent updates but throws
	 * NullPointerException on a null key or value.
	 */
	public ConcurrentHashMap<Integer, Goods> getEquipment() {
		return equipment;
	}

	/**
	 * Replaces the whole map reference. Passing null makes later getEquipment calls return null
	 * instead of the empty map the field starts with.
	 */
	public void setEquipment(ConcurrentHashMap<Integer, Goods> equipment) {
		this.equipment = equipment;
	}

	public Integer getAmReleaseLimit() {
		return AmReleaseLimit;
	}

	/**
	 * Writes the capitalized field AmReleaseLimit; the parameter name differs in case, so no this
	 * qualifier is needed.
	 */
	public void setAmReleaseLimit(Integer amReleaseLimit) {
		AmReleaseLimit = amReleaseLimit;
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public String getHeadUrlSrc() {
		return headUrlSrc;
	}

	public void setHeadUrlSrc(String headUrlSrc) {
		this.headUrlSrc = headUrlSrc;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

	public String getVip_endtime() {
		return vip_endtime;
	}

	public void setVip_endtime(String vip_endtime) {
		this.vip_endtime = vip_endtime;
	}

	public int getContact_status() {
		return contact_status;
	}

	/**
	 * Any int is accepted, not only the 1, 0 and -1 listed on the field.
	 */
	public void setContact_status(int contact_status) {
		this.contact_status = contact_status;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getHello_status() {
		return hello_status;
	}

	public void setHello_status(int hello_status) {
		this.hello_status = hello_status;
	}

	public String getRcToken() {
		return rcToken;
	}

	public void setRcToken(String rcToken) {
		this.rcToken = rcToken;
	}

	/**
	 * Stored as given and not computed from levelEx, so the two can disagree unless both are set.
	 */
	public Long getLevelNextEx() {
		return levelNextEx;
	}

	public void setLevelNextEx(Long levelNextEx) {
		this.levelNextEx = levelNextEx;
	}

	public Long getGlamour() {
		return glamour;
	}

	public void setGlamour(Long glamour) {
		this.glamour = glamour;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getHeadUrl2() {
		return headUrl2;
	}

	public void setHeadUrl2(String headUrl2) {
		this.headUrl2 = headUrl2;
	}

	/**
	 * Boxed Double, null until set; unboxing the result without a check throws
	 * NullPointerException.
	 */
	public Double getCoin() {
		return coin;
	}

	public void setCoin(Double coin) {
		this.coin = coin;
	}

	public Double getPendingCoin() {
		return pendingCoin;
	}

	public void setPendingCoin(Double pendingCoin) {
		this.pendingCoin = pendingCoin;
	}

	public Long getLevelEx() {
		return levelEx;
	}

	public void setLevelEx(Long levelEx) {
		this.levelEx = levelEx;
	}

	/**
	 * Returns 2 until setSex is called, because the field is initialised to 2 rather than null.
	 */
	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getSignature() {
		return signature;
	}

	public String getVideoImgUrl() {
		return videoImgUrl;
	}

	public void setVideoImgUrl(String videoImgUrl) {
		this.videoImgUrl = videoImgUrl;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	

	public Integer getPraiseScore() {
		return praiseScore;
	}

	public void setPraiseScore(Integer praiseScore) {
		this.praiseScore = praiseScore;
	}

	/**
	 * Autoboxes the primitive vipLevel, so it never returns null and gives 0 until set.
	 */
	public Integer getVipLevel() {
		return vipLevel;
	}

	/**
	 * Unboxes its argument into an int field, so passing null throws NullPointerException rather
	 * than clearing the level.
	 */
	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Integer getTemperament() {
		return temperament;
	}

	public void setTemperament(Integer temperament) {
		this.temperament = temperament;
	}

	public Integer getFansNo() {
		return fansNo;
	}

	public void setFansNo(Integer fansNo) {
		this.fansNo = fansNo;
	}

	public Integer getFollowsNo() {
		return followsNo;
	}

	public void setFollowsNo(Integer followsNo) {
		this.followsNo = followsNo;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	public Double getFcoin() {
		return fcoin;
	}

	public void setFcoin(Double fcoin) {
		this.fcoin = fcoin;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public Integer getCredit() {
		return credit;
	}

	public void setCredit(Integer credit) {
		this.credit = credit;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public int getFollowStatus() {
		return followStatus;
	}

	public void setFollowStatus(int followStatus) {
		this.followStatus = followStatus;
	}

	public String getDateAddress() {
		return dateAddress;
	}

	public void setDateAddress(String dateAddress) {
		this.dateAddress = dateAddress;
	}

	public Integer getEmotionalState() {
		return emotionalState;
	}

	public void setEmotionalState(Integer emotionalState) {
		this.emotionalState = emotionalState;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public Integer getOnlineType() {
		return onlineType;
	}

	public void setOnlineType(Integer onlineType) {
		this.onlineType = onlineType;
	}

	/**
	 * Returns the stored list itself, so edits by the caller affect this user; it is null until
	 * setIconsList runs.
	 */
	public List<String> getIconsList() {
		return iconsList;
	}

	public void setIconsList(List<String> iconsList) {
		this.iconsList = iconsList;
	}

	public Integer getSayHelloStep() {
		return sayHelloStep;
	}

	public void setSayHelloStep(Integer sayHelloStep) {
		this.sayHelloStep = sayHelloStep;
	}

	public Long getDate_id() {
		return date_id;
	}

	public void setDate_id(Long date_id) {
		this.date_id = date_id;
	}

	public String getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}

	/**
	 * Starts as an empty string rather than null, unlike province, so it can be read without a
	 * null check until a setter stores null.
	 */
	public String getLocProvince() {
		return locProvince;
	}

	public void setLocProvince(String locProvince) {
		this.locProvince = locProvince;
	}

	public String getLocCity() {
		return locCity;
	}

	public void setLocCity(String locCity) {
		this.locCity = locCity;
	}

	public Long getAddGlamour() {
		return addGlamour;
	}

	public void setAddGlamour(Long addGlamour) {
		this.addGlamour = addGlamour;
	}

	public Long getAddWorth() {
		return addWorth;
	}

	public void setAddWorth(Long addWorth) {
		this.addWorth = addWorth;
	}

	/**
	 * 对比资料专用toString
	 * 
	 * @return
	 */
	public String toContrastString() {
		// Builds the text from signature, birthday, temperament, height, weight, job, province,
		// city, hobby, dateAddress and emotionalState. The name slot is always written empty, so
		// users differing only in name, id or currency give equal strings. Null fields print as
		// null, so an unset height appears as height=null. emotionalState follows dateAddress with
		// no label: dateAddress Park with emotionalState 1 ends the string with
		// dateAddress=Park1].
		return "User [name=" + "" + ", " + "birthday=" + birthday + ", " + "signature=" + signature + ", "
				+ "temperament=" + temperament + ", " + "height=" + height + ", " + "weight=" + weight + ", " + "job="
				+ job + ", " + "province=" + province + ", " + "city=" + city + ", " + "hobby=" + hobby + ", "
				+ "dateAddress=" + dateAddress + emotionalState + "]";
	}

	/**
	 * birthday is declared at the end of the class but is an ordinary instance field, so this
	 * accessor and toContrastString can use it; it is null until set.
	 */
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * Static, so it returns the class-wide constant 1L without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 生日
	 */
	private String birthday;
}
