/*
 * Holds a user profile and maps it to and from the server's JSON keys. setDataFromJson, also used
 * by the JSON constructor, reads keys such as "nickname", "fans", "pics" and "video" into fields.
 * getJsonObjectFromData writes them back under the same keys, so its output can be parsed again;
 * UpdateInfoModelImpl relies on this round trip to keep the profile as a string in config. pics
 * and videos are raw lists whose elements are treated as ImageData on both paths.
 */
package com.cysaro.host.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoData {
    private String token = "";
    private String session = "";
    /**
     * setDataFromJson changes this object in place rather than replacing it, so a reference taken
     * earlier from getAvatar sees the new URLs.
     */
    private ImageData avatar = new ImageData();
    private String sign = "";
    private int sex = 0;
    private int distance = 0;
    private int followsCount = 0;
    private int weight = 0;
    private int relationship = 0;
    private int fansCount = 0;
    private String onLineTime = "";
    private String constellation = "";
    private int personality = 0;
    private String nickName = "";
    private String userId = "";
    private String job = "";
    private int age = 0;
    private int height = 0;
    private String hobby = "";
    /**
     * Raw list; getJsonObjectFromData casts every element to ImageData, and a different element
     * type throws ClassCastException, which its JSONException catch does not handle.
     */
    private ArrayList pics = new ArrayList<>();
    private ArrayList videos = new ArrayList<>();
    private long birth = 0;
    private String place = "";
    private int isFollow = 0;
    /**
     * newIsFollow is the field filled from the JSON "isFollow" key. isFollow changes only through
     * setIsFollow, and it is the value getJsonObjectFromData writes under that key.
     */
    private int newIsFollow = 0;
    private String liveId = "";
    private String rcId = "";

    public UserInfoData() {
    }

    public int getAge() {
        return age;
    }

    /**
     * @return 用户头像
     */
    public ImageData getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getDistance() {
        return distance;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowsCount() {
        return followsCount;
    }

    public int getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getJob() {
        return job;
    }

    /**
     * 转换成json
     *
     * @return 产生的json对象
     */
    public JSONObject getJsonObjectFromData() {
        // Any JSONException stops filling and is only printed, so the caller may get a partly
        // built object instead of an error.
        JSONObject userInfoJsonObject = new JSONObject();
        try {
            // Keys mirror those read in setDataFromJson, so the result can be fed back through the
            // JSON constructor, as updateThumb does with the cached profile.
            userInfoJsonObject.put("mini_avatar", avatar.getThumbUrl());
            userInfoJsonObject.put("distance", distance);
            userInfoJsonObject.put("signature", sign);
            userInfoJsonObject.put("sex", sex);
            userInfoJsonObject.put("follows", followsCount);
            userInfoJsonObject.put("weight", weight);
            userInfoJsonObject.put("avatar", avatar.getPicUrl());
            userInfoJsonObject.put("emotional_state", relationship);
            userInfoJsonObject.put("fans", fansCount);
            userInfoJsonObject.put("places", place);
            userInfoJsonObject.put("birthday", birth);
            userInfoJsonObject.put("constellation", constellation);
            userInfoJsonObject.put("online_time", onLineTime);
            userInfoJsonObject.put("temperament", personality);
            userInfoJsonObject.put("nickname", nickName);
            userInfoJsonObject.put("id", userId);
            userInfoJsonObject.put("job", job);
            userInfoJsonObject.put("age", age);
            userInfoJsonObject.put("height", height);
            userInfoJsonObject.put("hobby", hobby);
            userInfoJsonObject.put("isFollow", isFollow);
            userInfoJsonObject.put("live_id", liveId);
            userInfoJsonObject.put("ry_id", rcId);
            userInfoJsonObject.put("session", session);
            userInfoJsonObject.put("token", token);
            // An empty list leaves the "pics" key out entirely. When read back, isNull treats the
            // missing key as null, so a reader's existing pics are kept rather than cleared.
            if (pics.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                int len = pics.size();
                for (int j = 0; j < len; j++) {
                    ImageData pojo = (ImageData) pics.get(j);
                    JSONObject object = new JSONObject();
                    object.put("small_url", pojo.getThumbUrl());
                    object.put("pic_id", pojo.getPicId());
                    object.put("url", pojo.getPicUrl());
                    jsonArray.put(object);
                }
                userInfoJsonObject.put("pics", jsonArray);
            }
            // Videos go under "video" with "id", "first_frame" and "url", the same keys
            // setDataFromJson reads for each video item.
            if (videos.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                int len = videos.size();
                for (int j = 0; j < len; j++) {
                    ImageData pojo = (ImageData) videos.get(j);
                    JSONObject object = new JSONObject();
                    object.put("id", pojo.getPicId());
                    object.put("first_frame", pojo.getThumbUrl());
                    object.put("url", pojo.getPicUrl());
                    jsonArray.put(object);
                }
                userInfoJsonObject.put("video", jsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfoJsonObject;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getNewIsFollow() {
        return newIsFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnLineTime() {
        return onLineTime;
    }

    public int getPersonality() {
        return personality;
    }

    public ArrayList getPics() {
        return pics;
    }

    public String getPlace() {
        return place;
    }

    public String getRcId() {
        return rcId;
    }

    public int getRelationship() {
        return relationship;
    }

    public String getSession() {
        return session;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList getVideos() {
        return videos;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(ImageData avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * Field initialisers run before this call, but the opt getters below overwrite them with their
     * own fallbacks, "" or 0, for any missing key.
     */
    public UserInfoData(JSONObject jsonObject) {
        setDataFromJson(jsonObject);
    }

    public void setDataFromJson(JSONObject jsonObject) {
        try {
            // The opt getters never throw on a missing key; for example, JSON without "age" sets
            // age to 0.
            this.avatar.setmBigImg(jsonObject.optString("avatar"));
            this.avatar.setmSmallImg(jsonObject.optString("mini_avatar"));
            this.distance = jsonObject.optInt("distance");
            this.sign = jsonObject.optString("signature");
            this.sex = jsonObject.optInt("sex");
            this.followsCount = jsonObject.optInt("follows");
            this.weight = jsonObject.optInt("weight");
            this.relationship = jsonObject.optInt("emotional_state", 0);
            this.fansCount = jsonObject.optInt("fans");
            this.onLineTime = jsonObject.optString("online_time");
            this.constellation = jsonObject.optString("constellation");
            this.personality = jsonObject.optInt("temperament");
            this.nickName = jsonObject.optString("nickname");
            this.userId = jsonObject.optString("id");
            this.job = jsonObject.optString("job");
            this.age = jsonObject.optInt("age");
            this.height = jsonObject.optInt("height");
            this.hobby = jsonObject.optString("hobby");
            this.birth = jsonObject.optLong("birthday");
            this.place = jsonObject.optString("places");
            // The JSON "isFollow" value is stored in newIsFollow, not in isFollow.
            this.newIsFollow = jsonObject.optInt("isFollow");
            this.liveId = jsonObject.optString("live_id");
            this.rcId = jsonObject.optString("ry_id");
            this.token = jsonObject.optString("token");
            // session changes only when the key is present, so an existing value is kept. token,
            // read above, becomes "" when its key is missing.
            if (jsonObject.has("session")) {
                this.session = jsonObject.optString("session");
            }


            // A missing or JSON-null "pics" keeps the current list. Otherwise the list is cleared
            // and refilled, and a value that is not an array makes getJSONArray throw. The catch
            // below then ends parsing, so "video" is not read.
            if (!jsonObject.isNull("pics")) {
                JSONArray pic = jsonObject.getJSONArray("pics");
                this.pics.clear();
                if (pic.length() > 0) {
                    for (int i = 0; i < pic.length(); i++) {
                        ImageData pojo = new ImageData(pic.getJSONObject(i));
                        this.pics.add(pojo);
                    }

                }
            }
            if (!jsonObject.isNull("video")) {
                JSONArray pic = jsonObject.getJSONArray("video");
                this.videos.clear();
                if (pic.length() > 0) {
                    for (int i = 0; i < pic.length(); i++) {
                        ImageData imageData = new ImageData();
                        // The id is read as an int and stored as text, for example 42 becomes
                        // "42". A non-numeric id gives "0", the optInt fallback.
                        imageData.setmImgId(pic.getJSONObject(i).optInt("id") + "");
                        imageData.setmSmallImg(pic.getJSONObject(i).optString("first_frame"));
                        imageData.setmBigImg(pic.getJSONObject(i).optString("url"));
                        this.videos.add(imageData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowsCount(int followsCount) {
        this.followsCount = followsCount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setNewIsFollow(int newIsFollow) {
        this.newIsFollow = newIsFollow;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnLineTime(String onLineTime) {
        this.onLineTime = onLineTime;
    }

    public void setPersonality(int personality) {
        this.personality = personality;
    }

    /**
     * Keeps the caller's own list object, so a later setDataFromJson with "pics" clears and
     * refills that same list.
     */
    public void setPics(ArrayList pics) {
        this.pics = pics;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRcId(String rcId) {
        this.rcId = rcId;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's own list, which setDataFromJson may later clear and refill when "video"
     * is present.
     */
    public void setVideos(ArrayList videos) {
        this.videos = videos;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
