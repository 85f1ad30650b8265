// Part of the stand-in for the Hallo app's servers: the Hallo API (net/ApiService.kt) and the event points.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.State.Comment;
import stubs.server.State.Dynamic;
import stubs.server.State.Order;
import stubs.server.State.Pic;
import stubs.server.State.Upload;
import stubs.server.State.User;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Answers {ret, msg, ...bean fields}. ret: 0 success, -100 bad token, 1 bad request, 2 not found,
 * 3 not enough silver coins (fcoin), 4 already signed in today, 5 not allowed.
 * Every answer is computed from the State; callers hold the State's lock.
 */
final class HalloApi {
    static final int BAD_TOKEN = -100, BAD_REQUEST = 1, NOT_FOUND = 2, NOT_ENOUGH_COINS = 3, SIGNED_ALREADY = 4, NOT_ALLOWED = 5;

    private final State s;

    HalloApi(State state) { this.s = state; }

    // ------------------------------------------------------------------ answers

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        o.addProperty("msg", "success");
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Whole numbers as integers, so Gson fills int fields too. */
    static Number n(double d) { return d == Math.rint(d) ? (Number) (long) d : (Number) d; }

    static String str(JsonObject p, String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject p, String k, long def) {
        try { return Math.round(Double.parseDouble(str(p, k).trim())); } catch (NumberFormatException e) { return def; }
    }

    static double dbl(JsonObject p, String k, double def) {
        try { return Double.parseDouble(str(p, k).trim()); } catch (NumberFormatException e) { return def; }
    }

    static boolean bool(JsonObject p, String k) { String v = str(p, k); return v.equals("true") || v.equals("1"); }

    private User auth(String userId, String token) {
        try {
            User u = s.users.get(Long.parseLong(userId.trim()));
            if (u == null || !u.token.equals(token)) return null;
            u.lastActive = s.now();
            return u;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int pageSize() { return s.data.get("pageSize").getAsInt(); }

    // ------------------------------------------------------------------ JSON views of the state

    /** One person as the beans read it (LocalPersonBean, FollowBean, ViewUserInfoBean, LoginBean... share names). */
    private JsonObject person(User u, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("head_url", u.headUrl);
        o.addProperty("head_url_src", u.headUrl);
        o.addProperty("head_url_source", u.headUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("age", s.age(u));
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        o.addProperty("temperament", u.temperament);
        o.addProperty("emotional_state", u.emotionalState);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("job", u.job);
        o.addProperty("hobby", u.hobby);
        o.addProperty("date_address", u.dateAddress);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("loc_province", u.locProvince);
        o.addProperty("loc_city", u.locCity);
        o.addProperty("vip_level", s.vipLevel(u));
        o.addProperty("worth_level", s.worthLevel(u));
        o.addProperty("isrbt", 0);
        o.addProperty("online_type", s.online(u) ? 1 : 0);
        o.addProperty("online_time", java.time.Instant.ofEpochMilli(u.lastActive).atZone(s.clock.getZone()).toLocalDateTime().format(State.TIME));
        o.addProperty("fans_no", s.fans(u));
        o.addProperty("follows_no", u.follows.size());
        if (me != null) {
            o.addProperty("distance", State.distance(me, u));
            o.addProperty("follow_status", s.followStatus(me, u));
            o.addProperty("contact_status", me.follows.contains(u.id) ? 1 : 0);
            Integer step = me.helloSteps.get(u.id);
            o.addProperty("hello_status", step == null ? 0 : 1);
            o.addProperty("hello_step", step == null ? -1 : step);
        }
        return o;
    }

    /** The logged-in user with balances (LoginBean.user, UpdateUserInfoBean.user). */
    private JsonObject self(User u) {
        JsonObject o = person(u, null);
        o.addProperty("coin", n(u.coin));
        o.addProperty("Fcoin", n(u.fcoin));
        o.addProperty("vip_endtime", s.vipEnd(u));
        o.addProperty("longitude", u.lng);
        o.addProperty("latitude", u.lat);
        return o;
    }

    private JsonObject pic(Pic p, int idx) {
        JsonObject o = new JsonObject();
        o.addProperty("pic_id", p.id);
        o.addProperty("img_idx", idx);
        o.addProperty("file_name", p.fileName);
        o.addProperty("width", p.width);
        o.addProperty("height", p.height);
        o.addProperty("url", p.url);
        o.addProperty("img_url", p.url);
        o.addProperty("small_url", p.url);
        o.addProperty("img_small_url", p.url);
        o.addProperty("img_width", p.width);
        o.addProperty("img_height", p.height);
        o.addProperty("dynamic_id", p.dynamicId);
        o.addProperty("type", 0);
        o.addProperty("photo_audit", 1);
        Dynamic d = s.dynamics.get(p.dynamicId);
        o.addProperty("zan_num", d == null ? 0 : d.likes.size());
        o.addProperty("comment_num", d == null ? 0 : d.comments.size());
        o.addProperty("viewnum", d == null ? 0 : d.views);
        return o;
    }

    private JsonObject comment(Comment c, User me) {
        User u = s.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", c.id);
        o.addProperty("user_id", c.userId);
        o.addProperty("name", u.name);
        o.addProperty("head_url", u.headUrl);
        o.addProperty("content", c.content);
        o.addProperty("create_time", c.time);
        o.addProperty("isonline", s.online(u) ? 1 : 0);
        o.addProperty("back_user_id", c.backUserId);
        User back = s.users.get(c.backUserId);
        o.addProperty("back_user_name", back == null ? "" : back.name);
        Integer step = me.helloSteps.get(u.id);
        o.addProperty("hello_step", step == null ? -1 : step);
        o.addProperty("vip_level", s.vipLevel(u));
        return o;
    }

    /** A dynamic as StatusBean.DynamicBean and MineStatusBean.DynamicBean read it; comments from index `from`. */
    private JsonObject dynamic(Dynamic d, User me, List<Comment> comments) {
        JsonObject o = new JsonObject();
        o.addProperty("dynamic_id", d.id);
        o.addProperty("dynamic_type", d.type);
        o.addProperty("dynamic_audit", 1);
        o.addProperty("create_time", d.createTime);
        o.addProperty("content", d.content);
        o.addProperty("share_reward", 0);
        o.addProperty("is_zan", d.likes.contains(me.id));
        o.addProperty("zan_no", d.likes.size());
        o.addProperty("comment_no", d.comments.size());
        o.addProperty("view_no", d.views);
        o.addProperty("img_list_size", d.pics.size());
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < d.pics.size(); i++) {
            Pic p = d.pics.get(i);
            imgs.add(pic(p, i));
            String k = i == 0 ? "img" : i == 1 ? "img2" : null;
            if (k != null) {
                o.addProperty(k, p.url);
                o.addProperty(k + "_width", p.width);
                o.addProperty(k + "_height", p.height);
            }
        }
        o.add("img_file_list", imgs);
        JsonArray topics = new JsonArray();
        for (String t : d.topics) {
            JsonObject to = new JsonObject();
            to.addProperty("topic_content", t);
            int id = 0;
            for (JsonElement dt : s.data.getAsJsonArray("topics"))
                if (dt.getAsJsonObject().get("topic_content").getAsString().equals(t)) id = dt.getAsJsonObject().get("topic_id").getAsInt();
            to.addProperty("topic_id", id);
            topics.add(to);
        }
        o.add("topic", topics);
        JsonArray zans = new JsonArray();
        for (long id : d.likes) {
            User u = s.users.get(id);
            JsonObject z = new JsonObject();
            z.addProperty("user_id", id);
            z.addProperty("name", u.name);
            z.addProperty("head_url", u.headUrl);
            zans.add(z);
        }
        o.add("zan_list", zans);
        JsonArray cs = new JsonArray();
        for (Comment c : comments) cs.add(comment(c, me));
        o.add("comments", cs);
        o.add("user", person(s.users.get(d.userId), me));
        return o;
    }

    private JsonObject orderAnswer(Order o, String beanShape) {
        JsonObject a = ok();
        String payUrl = s.baseUrl + "/pay/h5?out_trade_no=" + o.outTradeNo;
        if (beanShape.equals("OrderBean")) {                      // /pay/buyvip
            a.addProperty("out_trade_no", o.outTradeNo);
            a.addProperty("use_other_pay", 0);
            JsonObject d = new JsonObject();
            d.addProperty("pay_url", payUrl);
            d.addProperty("mweb_url", payUrl);
            d.addProperty("trade_type", "H5");
            d.addProperty("timestamp", String.valueOf(s.now() / 1000));
            a.add("orderData", d);
            return a;
        }
        a.addProperty("outTradeNo", o.outTradeNo);               // NewOrderBean
        JsonObject d = new JsonObject();
        d.addProperty("outTradeNo", o.outTradeNo);
        boolean subscribe = beanShape.equals("subscribe");
        d.addProperty("payType", subscribe ? 2 : 1);
        if (subscribe) {
            JsonObject sub = new JsonObject();
            sub.addProperty("url", payUrl);
            d.add("subscribe", sub);
        }
        JsonObject web = new JsonObject();
        web.addProperty("releaseUrl", s.baseUrl + "/pay/h5?out_trade_no=%s&amount=%s");
        JsonArray ps = new JsonArray();
        String[][] kv = {{"out_trade_no", o.outTradeNo}, {"way_to_pay", String.valueOf(o.wayToPay)}, {"amount", String.valueOf(n(o.amount))}};
        for (String[] e : kv) {
            JsonObject p = new JsonObject();
            p.addProperty("key", e[0]);
            p.addProperty("value", e[1]);
            ps.add(p);
        }
        web.add("params", ps);
        d.add("web", web);
        a.add("data", d);
        return a;
    }

    private JsonObject paperVo(JsonObject paper) {
        JsonObject vo = new JsonObject();
        vo.addProperty("paperId", paper.get("paperId").getAsInt());
        JsonArray subjects = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("subjects")) {
            JsonObject sj = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("subjectId", sj.get("subjectId").getAsInt());
            o.addProperty("subject", sj.get("subject").getAsString());
            o.add("answerList", sj.get("answers").deepCopy());
            subjects.add(o);
        }
        vo.addProperty("paperCount", subjects.size());
        vo.add("subjectVoList", subjects);
        return vo;
    }

    private static int maxScore(JsonObject paper) {
        int sum = 0;
        for (JsonElement e : paper.getAsJsonArray("subjects")) {
            int m = 0;
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("answers")) m = Math.max(m, a.getAsJsonObject().get("answerScore").getAsInt());
            sum += m;
        }
        return sum;
    }

    private int signStreak(User u, LocalDate lastDay) {
        int n = 0;
        for (LocalDate d = lastDay; u.signDays.containsKey(d); d = d.minusDays(1)) n++;
        return n;
    }

    private int signReward(int streakDay) {
        JsonArray r = s.data.getAsJsonObject("sign").getAsJsonArray("rewards");
        return r.get((streakDay - 1) % r.size()).getAsInt();
    }

    // ------------------------------------------------------------------ form endpoints (jsonData)

    JsonObject form(String path, JsonObject p) {
        switch (path) {                                   // endpoints that work without a session
            case "/regist": return regist(p);
            case "/activate": {
                String imei = str(p, "imei");
                if (imei.isEmpty()) return fail(BAD_REQUEST, "imei is empty");
                s.activatedDevices.add(imei);
                User u = auth(str(p, "user_id"), str(p, "token"));
                if (u != null) u.imei = imei;
                JsonObject a = ok();
                a.addProperty("activated_devices", s.activatedDevices.size());
                return a;
            }
            case "/system/city/strategy": {
                String location = str(p, "location");
                User u = auth(str(p, "user_id"), str(p, "token"));
                if (u != null) u.location = location;
                JsonObject a = ok();
                a.addProperty("location", location);
                return a;
            }
            case "/system/sharecontent": {
                JsonObject a = ok();
                for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("share").entrySet()) a.add(e.getKey(), e.getValue().deepCopy());
                return a;
            }
            default:
        }
        User me = auth(str(p, "user_id"), str(p, "token"));
        if (me == null) return isServed(path) ? fail(BAD_TOKEN, "please log in again") : null;
        switch (path) {
            case "/uploadGeo": {
                double lat = dbl(p, "latitude", Double.NaN), lng = dbl(p, "longitude", Double.NaN);
                if (Double.isNaN(lat) || Double.isNaN(lng)) return fail(BAD_REQUEST, "latitude and longitude are required");
                me.lat = lat;
                me.lng = lng;
                me.locProvince = str(p, "province");
                me.locCity = str(p, "city");
                me.district = str(p, "district");
                if (me.city.isEmpty()) { me.province = me.locProvince; me.city = me.locCity; }
                return ok();
            }
            case "/viewUserInfo": return viewUserInfo(me, p);
            case "/updUserInfo": return updateUserInfo(me, p);
            case "/user/emailSave": {
                String email = str(p, "email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(BAD_REQUEST, "invalid email address");
                me.email = email;
                me.saveEmail = 1;
                return ok();
            }
            case "/cashout/mymobile": {
                JsonObject a = ok();
                JsonObject m = s.data.getAsJsonObject("mobile");
                a.addProperty("bound_phone_number", me.phone);
                a.addProperty("bind_guide", me.phone.isEmpty() ? m.get("bind_guide").getAsInt() : 0);
                a.addProperty("bind_phone_content", m.get("bind_phone_content").getAsString());
                return a;
            }
            case "/mydataconfig": return myDataConfig(me);
            case "/refreshMoney": {
                JsonObject a = ok();
                a.addProperty("coin", n(me.coin));
                a.addProperty("fcoin", n(me.fcoin));
                a.addProperty("stamp", n(me.stamp));
                return a;
            }
            case "/getRongUserInfo": {
                String id = str(p, "person_id");
                JsonObject svc = s.data.getAsJsonObject("hello").getAsJsonObject("service");
                JsonObject a = ok();
                if (id.equals(svc.get("id").getAsString())) {
                    a.addProperty("user_id", id);
                    a.addProperty("name", svc.get("name").getAsString());
                    a.addProperty("head_url", "");
                    return a;
                }
                User u = s.users.get(lng(p, "person_id", -1));
                if (u == null) return fail(NOT_FOUND, "no such user");
                a.addProperty("user_id", String.valueOf(u.id));
                a.addProperty("name", u.name);
                a.addProperty("head_url", u.headUrl);
                return a;
            }
            case "/addIdol":
            case "/delIdol": {
                User u = s.users.get(lng(p, "person_id", -1));
                if (u == null) return fail(NOT_FOUND, "no such user");
                if (u == me) return fail(NOT_ALLOWED, "you cannot follow yourself");
                if (path.equals("/addIdol")) me.follows.add(u.id); else me.follows.remove(u.id);
                JsonObject a = ok();
                a.addProperty("follow_status", s.followStatus(me, u));
                return a;
            }
            case "/my_contacts": return contacts(me, p);
            case "/impeach": {
                User u = s.users.get(lng(p, "person_id", -1));
                if (u == null) return fail(NOT_FOUND, "no such user");
                JsonObject r = new JsonObject();
                r.addProperty("from", me.id);
                r.addProperty("person_id", u.id);
                r.addProperty("time", s.nowText());
                s.reports.add(r);
                return ok();
            }
            case "/refusedvideo_sayhello": {
                long id = lng(p, "rbtuser_id", -1);
                if (id < 0) return fail(BAD_REQUEST, "rbtuser_id is required");
                me.refusedVideoFrom.add(id);
                return ok();
            }
            case "/sayhello": return sayHello(me, p);
            case "/activeperson": return activePerson(me, p);
            case "/fcoinmaxlist/list": {
                List<User> list = new ArrayList<>();
                for (User u : s.users.values()) if (u.spent > 0) list.add(u);
                list.sort((a, b) -> Double.compare(b.spent, a.spent));
                JsonArray date = new JsonArray();
                for (User u : list.subList(0, Math.min(100, list.size()))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userid", u.id);
                    o.addProperty("name", u.name);
                    o.addProperty("head_url", u.headUrl);
                    o.addProperty("fcoin", n(u.spent));
                    date.add(o);
                }
                JsonObject a = ok();
                a.add("date", date);
                return a;
            }
            case "/home_dynamic": return homeDynamic(me, p);
            case "/dynamic/dynamic_detail": return dynamicDetail(me, p);
            case "/dynamic/dynamic_publish": return publish(me, p);
            case "/dynamic/dynamic_zan": {
                Dynamic d = s.dynamics.get(lng(p, "dynamic_id", -1));
                if (d == null) return fail(NOT_FOUND, "this post was deleted");
                if (lng(p, "type", 0) == 1) d.likes.remove(me.id); else d.likes.add(me.id);   // 0 like, 1 take back
                JsonObject a = ok();
                a.addProperty("is_zan", d.likes.contains(me.id));
                a.addProperty("zan_no", d.likes.size());
                return a;
            }
            case "/dynamic/dynamic_comment": {
                Dynamic d = s.dynamics.get(lng(p, "dynamic_id", -1));
                if (d == null) return fail(NOT_FOUND, "this post was deleted");
                String content = str(p, "content").trim();
                if (content.isEmpty()) return fail(BAD_REQUEST, "comment is empty");
                long back = lng(p, "back_user_id", 0);
                if (back != 0 && !s.users.containsKey(back)) return fail(NOT_FOUND, "no such user");
                Comment c = new Comment();
                c.id = s.nextId();
                c.userId = me.id;
                c.backUserId = back;
                c.content = content;
                c.time = s.nowText();
                d.comments.add(c);
                JsonObject a = ok();
                a.addProperty("comment_id", c.id);
                return a;
            }
            case "/dynamic/delete_dynamic": {
                Dynamic d = s.dynamics.get(lng(p, "dynamic_id", -1));
                if (d == null) return fail(NOT_FOUND, "this post was deleted");
                if (d.userId != me.id) return fail(NOT_ALLOWED, "you can only delete your own posts");
                s.dynamics.remove(d.id);
                if (lng(p, "sync", 0) == 1) me.album.removeIf(x -> x.dynamicId == d.id);
                return ok();
            }
            case "/myPhotoAndVideo": {
                User u = s.users.get(lng(p, "person_id", me.id));
                if (u == null) return fail(NOT_FOUND, "no such user");
                int page = (int) Math.max(0, lng(p, "pic_page", 0)), size = pageSize();
                List<Pic> album = new ArrayList<>(u.album);
                Collections.reverse(album);
                JsonArray pics = new JsonArray();
                for (int i = page * size; i < Math.min(album.size(), (page + 1) * size); i++) pics.add(pic(album.get(i), i));
                JsonObject a = ok();
                a.add("pic", pics);
                a.add("video", new JsonArray());
                a.addProperty("pic_page", page);
                a.addProperty("pic_has_next", album.size() > (page + 1) * size);
                return a;
            }
            case "/present/presentConfig": {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.data.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", g.get("id").getAsInt());
                    o.addProperty("name", g.get("name").getAsString());
                    o.addProperty("f_coin", g.get("f_coin").getAsInt());
                    o.addProperty("type", g.get("type").getAsInt());
                    o.addProperty("img_url", s.giftImage(g));
                    list.add(o);
                }
                JsonObject a = ok();
                a.addProperty("is_enable", s.data.getAsJsonObject("present_config").get("present_is_close").getAsInt() == 0);
                a.add("present_list", list);
                return a;
            }
            case "/present/send": {
                User to = s.users.get(lng(p, "virtual_id", -1));
                JsonObject g = s.gift((int) lng(p, "present_id", -1));
                if (to == null || g == null) return fail(NOT_FOUND, to == null ? "no such user" : "no such gift");
                if (to == me) return fail(NOT_ALLOWED, "you cannot send yourself a gift");
                if (!s.giveGift(me, to, g.get("id").getAsInt(), g.get("f_coin").getAsDouble()))
                    return fail(NOT_ENOUGH_COINS, "not enough silver coins, please recharge");
                JsonObject a = ok();
                a.addProperty("user_fcoin", n(me.fcoin));
                return a;
            }
            case "/talk": return talk(me, p);
            case "/agora/state": return agoraState(me, p);
            case "/daysign": {
                LocalDate today = s.today();
                if (me.signDays.containsKey(today)) return fail(SIGNED_ALREADY, "you have signed in today");
                int reward = signReward(signStreak(me, today.minusDays(1)) + 1);
                me.signDays.put(today, reward);
                me.fcoin += reward;
                JsonObject a = ok(), gift = new JsonObject(), sign = s.data.getAsJsonObject("sign");
                a.addProperty("ddate", today.getDayOfMonth());
                gift.addProperty("giftnum", reward);
                gift.addProperty("giftkind", sign.get("giftkind").getAsInt());
                gift.addProperty("giftname", sign.get("giftname").getAsString());
                a.add("gift", gift);
                return a;
            }
            case "/daysignlog": {
                LocalDate today = s.today();
                boolean signedToday = me.signDays.containsKey(today);
                int streak = signStreak(me, signedToday ? today : today.minusDays(1));
                JsonArray log = new JsonArray();
                for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
                    JsonObject o = new JsonObject();
                    Integer given = me.signDays.get(d);
                    int giftnum = given != null ? given
                            : d.isBefore(today) ? 0
                            : signReward(streak + (int) (d.toEpochDay() - today.toEpochDay()) + (signedToday ? 0 : 1));
                    o.addProperty("giftnum", giftnum);
                    o.addProperty("giftkind", s.data.getAsJsonObject("sign").get("giftkind").getAsInt());
                    o.addProperty("is_sign", given != null ? 1 : 0);
                    o.addProperty("is_today", d.equals(today));
                    o.addProperty("day", d.getDayOfMonth());
                    log.add(o);
                }
                JsonObject a = ok();
                a.addProperty("sign_num", streak);
                a.add("log", log);
                return a;
            }
            case "/eltion/list": return examList(me);
            case "/eltion/regPaper":
            case "/eltion/subject": {
                JsonObject paper = null;
                if (path.equals("/eltion/subject")) paper = s.paper((int) lng(p, "paperId", -1));
                else for (JsonElement e : s.data.getAsJsonArray("papers"))
                    if (e.getAsJsonObject().get("register").getAsBoolean()) paper = e.getAsJsonObject();
                if (paper == null) return fail(NOT_FOUND, "no such paper");
                JsonObject a = ok();
                a.add("paperDetailedVo", paperVo(paper));
                return a;
            }
            case "/eltion/submit":
            case "/eltion/countResult": {
                JsonObject paper = s.paper((int) lng(p, "paperId", -1));
                if (paper == null) return fail(NOT_FOUND, "no such paper");
                int score = (int) lng(p, "score", -1);
                JsonObject band = score < 0 || score > maxScore(paper) ? null : s.resultFor(paper, score);
                if (band == null) return fail(BAD_REQUEST, "score out of range");
                JsonObject r = band.deepCopy();
                r.addProperty("paperId", paper.get("paperId").getAsInt());
                r.addProperty("createTime", s.nowText());
                if (path.equals("/eltion/submit")) {
                    JsonObject rec = new JsonObject();
                    rec.addProperty("resultId", r.get("id").getAsInt());
                    rec.addProperty("score", score);
                    rec.addProperty("createTime", r.get("createTime").getAsString());
                    me.exams.put(paper.get("paperId").getAsInt(), rec);
                }
                JsonObject a = ok();
                a.add("eltionResult", r);
                return a;
            }
            case "/eltion/result": {
                int id = (int) lng(p, "resultId", -1);
                for (JsonObject rec : me.exams.values())
                    if (rec.get("resultId").getAsInt() == id) {
                        JsonObject r = s.resultById(id), a = ok();
                        r.addProperty("createTime", rec.get("createTime").getAsString());
                        a.add("eltionResult", r);
                        return a;
                    }
                return fail(NOT_FOUND, "you have no such result");
            }
            case "/system/feedback": {
                String content = str(p, "content").trim();
                if (content.isEmpty()) return fail(BAD_REQUEST, "feedback is empty");
                JsonObject f = new JsonObject();
                f.addProperty("user_id", me.id);
                f.addProperty("content", content);
                f.addProperty("time", s.nowText());
                s.feedback.add(f);
                return ok();
            }
            case "/pay/payTagList":
            case "/pay/payTagConfig": {
                JsonObject coins = s.data.getAsJsonObject("coinPrices");
                String country = str(p, "country").isEmpty() ? me.country : str(p, "country");
                JsonArray tags = State.forCountry(coins.getAsJsonArray("pay_tag"), country);
                if (path.equals("/pay/payTagConfig")) {
                    String before = bool(p, "is_before_vip") ? "1" : "0";
                    JsonArray only = new JsonArray();
                    for (JsonElement t : tags) if (t.getAsJsonObject().get("is_before_vip").getAsString().equals(before)) only.add(t);
                    tags = only;
                }
                JsonObject a = ok();
                if (path.equals("/pay/payTagList")) a.addProperty("fcoin_detail", coins.get("fcoin_detail").getAsString());
                a.addProperty("rechargemoney_limit", coins.get("rechargemoney_limit").getAsInt());
                a.add("pay_tag", tags);
                return a;
            }
            case "/pay/vipPriceConfig": {
                JsonObject vip = s.data.getAsJsonObject("vipPrices"), a = ok();
                a.add("pay_tag", State.forCountry(vip.getAsJsonArray("pay_tag"), me.country));
                a.add("pay_tag_coin", State.forCountry(vip.getAsJsonArray("pay_tag_coin"), me.country));
                a.add("vip_privileges", vip.get("vip_privileges").deepCopy());
                return a;
            }
            case "/pay/stamp_cf": {
                JsonObject st = s.data.getAsJsonObject("stamps"), a = ok();
                String country = str(p, "country").isEmpty() ? me.country : str(p, "country");
                a.add("stamp_cf_list", State.forCountry(st.getAsJsonArray("stamp_cf_list"), country));
                a.add("stamp_config_list", State.forCountry(st.getAsJsonArray("stamp_config_list"), country));
                a.addProperty("stamp_detail", st.get("stamp_detail").getAsString());
                return a;
            }
            case "/pay/recharge_yb": {
                JsonObject tag = State.findById(s.data.getAsJsonObject("coinPrices").getAsJsonArray("pay_tag"), lng(p, "pay_tag_id", -1));
                if (tag == null) return fail(NOT_FOUND, "no such coin package");
                return orderAnswer(s.newOrder(me, "coin", tag.get("id").getAsLong(), tag.get("fcoin").getAsDouble(), (int) lng(p, "way_to_pay", 0), "recharge_yb"), "NewOrderBean");
            }
            case "/pay/recharge_stamp": {
                JsonObject tag = State.findById(s.data.getAsJsonObject("stamps").getAsJsonArray("stamp_cf_list"), lng(p, "stamp_id", -1));
                if (tag == null) return fail(NOT_FOUND, "no such stamp package");
                return orderAnswer(s.newOrder(me, "stamp", tag.get("id").getAsLong(), tag.get("stamp").getAsDouble(), (int) lng(p, "way_to_pay", 0), "recharge_stamp"), "NewOrderBean");
            }
            case "/pay/buyvip":
            case "/dokypay/getInfo": {
                boolean doky = path.equals("/dokypay/getInfo");
                JsonObject tag = vipTag(lng(p, doky ? "payTagId" : "pay_tag_id", -1));
                if (tag == null) return fail(NOT_FOUND, "no such VIP package");
                Order o = s.newOrder(me, "vip", tag.get("id").getAsLong(), tag.get("days").getAsDouble(),
                        (int) lng(p, doky ? "payType" : "way_to_pay", 0), doky ? "doky_pt" : "buyvip");
                if (!doky) me.phone = me.phone.isEmpty() ? str(p, "phone_num") : me.phone;
                return orderAnswer(o, !doky ? "OrderBean" : lng(p, "isSubscribe", 0) == 1 ? "subscribe" : "NewOrderBean");
            }
            case "/pay/checkorderstat":
            case "/googlepay/googlePlayCallbackServlet": {
                boolean google = path.startsWith("/googlepay");
                Order o = s.orders.get(str(p, google ? "orderId" : "out_trade_no"));
                if (o == null || o.userId != me.id) return fail(NOT_FOUND, "no such order");
                if (google) o.purchaseJson = str(p, "orderJson");
                JsonObject a = ok();
                a.addProperty("stat", o.paid ? 1 : 0);
                return a;
            }
            default:
                return null;
        }
    }

    private static final java.util.Set<String> SERVED = new java.util.HashSet<>(java.util.Arrays.asList(
            "/uploadGeo", "/viewUserInfo", "/updUserInfo", "/user/emailSave", "/cashout/mymobile", "/mydataconfig", "/refreshMoney",
            "/getRongUserInfo", "/addIdol", "/delIdol", "/my_contacts", "/impeach", "/refusedvideo_sayhello", "/sayhello",
            "/activeperson", "/fcoinmaxlist/list", "/home_dynamic", "/dynamic/dynamic_detail", "/dynamic/dynamic_publish",
            "/dynamic/dynamic_zan", "/dynamic/dynamic_comment", "/dynamic/delete_dynamic", "/myPhotoAndVideo",
            "/present/presentConfig", "/present/send", "/talk", "/agora/state", "/daysign", "/daysignlog", "/eltion/list",
            "/eltion/regPaper", "/eltion/subject", "/eltion/submit", "/eltion/countResult", "/eltion/result", "/system/feedback",
            "/pay/payTagList", "/pay/payTagConfig", "/pay/vipPriceConfig", "/pay/stamp_cf", "/pay/recharge_yb",
            "/pay/recharge_stamp", "/pay/buyvip", "/dokypay/getInfo", "/pay/checkorderstat", "/googlepay/googlePlayCallbackServlet",
            "/uploadHeadPortrait", "/dynamic/dynamic_POV", "/log/uploadLog"));

    static boolean isServed(String path) { return SERVED.contains(path); }

    private JsonObject vipTag(long id) {
        JsonObject vip = s.data.getAsJsonObject("vipPrices");
        JsonObject t = State.findById(vip.getAsJsonArray("pay_tag"), id);
        return t != null ? t : State.findById(vip.getAsJsonArray("pay_tag_coin"), id);
    }

    private JsonObject regist(JsonObject p) {
        String name = str(p, "user_name").trim();
        long sex = lng(p, "sex", -1);
        if (name.isEmpty()) return fail(BAD_REQUEST, "nickname is empty");
        if (sex != 0 && sex != 1) return fail(BAD_REQUEST, "sex must be 0 or 1");
        try { LocalDate.parse(str(p, "birthday")); } catch (Exception e) { return fail(BAD_REQUEST, "birthday must be yyyy-MM-dd"); }
        User u = s.newUser();
        u.name = name;
        u.sex = (int) sex;
        u.birthday = str(p, "birthday");
        u.imei = str(p, "imei");
        u.channel = str(p, "channel");
        if (!str(p, "country").isEmpty()) u.country = str(p, "country");
        u.province = u.locProvince = str(p, "province");
        u.city = u.locCity = str(p, "city");
        u.district = str(p, "district");
        u.lat = dbl(p, "latitude", 0);
        u.lng = dbl(p, "longitude", 0);
        JsonObject a = ok();
        a.add("user", self(u));
        a.addProperty("token", u.token);
        a.addProperty("rctoken", u.rctoken);
        a.addProperty("login_name", u.loginName);
        return a;
    }

    private JsonObject viewUserInfo(User me, JsonObject p) {
        User u = s.users.get(lng(p, "person_id", me.id));
        if (u == null) return fail(NOT_FOUND, "no such user");
        JsonObject a = ok();
        JsonObject user = person(u, me);
        user.addProperty("coin", n(u == me ? u.coin : 0));
        a.add("user", user);
        a.addProperty("is_follow", me.follows.contains(u.id) ? 0 : 1); // 0 following, 1 not, as UserDetailFragment reads it
        a.addProperty("is_black", 0);
        a.addProperty("is_storepraise", 0);
        JsonArray pics = new JsonArray();
        for (int i = u.album.size() - 1; i >= 0; i--) pics.add(pic(u.album.get(i), u.album.size() - 1 - i));
        a.add("pic", pics);
        a.add("equipment", new JsonArray());
        Dynamic latest = null;
        for (Dynamic d : s.dynamics.values()) if (d.userId == u.id) latest = d;
        if (latest != null) {
            JsonObject d = new JsonObject();
            d.addProperty("content", latest.content);
            d.addProperty("content_replace", latest.content);
            d.addProperty("img", latest.pics.isEmpty() ? "" : latest.pics.get(0).url);
            d.addProperty("time", latest.createTime);
            a.add("dynamic", d);
        }
        JsonObject gift = new JsonObject();
        JsonArray imgs = new JsonArray();
        for (int id : new java.util.LinkedHashSet<>(u.giftsReceived)) imgs.add(s.giftImage(s.gift(id)));
        gift.addProperty("gift_no", u.giftsReceived.size());
        gift.add("gift_img", imgs);
        a.add("gift", gift);
        return a;
    }

    private JsonObject updateUserInfo(User me, JsonObject p) {
        if (p.has("user_name") && str(p, "user_name").trim().isEmpty()) return fail(BAD_REQUEST, "nickname is empty");
        if (p.has("sex") && lng(p, "sex", -1) != 0 && lng(p, "sex", -1) != 1) return fail(BAD_REQUEST, "sex must be 0 or 1");
        if (p.has("birthday")) {
            try { LocalDate.parse(str(p, "birthday").substring(0, Math.min(10, str(p, "birthday").length()))); }
            catch (Exception e) { return fail(BAD_REQUEST, "birthday must be yyyy-MM-dd"); }
        }
        if (p.has("user_name")) me.name = str(p, "user_name").trim();
        if (p.has("sex")) me.sex = (int) lng(p, "sex", me.sex);
        if (p.has("birthday")) me.birthday = str(p, "birthday");
        if (p.has("signature")) me.signature = str(p, "signature");
        if (p.has("emotional_state")) me.emotionalState = (int) lng(p, "emotional_state", 0);
        if (p.has("temperament")) me.temperament = (int) lng(p, "temperament", 0);
        if (p.has("height")) me.height = (int) lng(p, "height", 0);
        if (p.has("weight")) me.weight = (int) lng(p, "weight", 0);
        if (p.has("job")) me.job = str(p, "job");
        if (p.has("province")) me.province = str(p, "province");
        if (p.has("city")) me.city = str(p, "city");
        if (p.has("hobby")) me.hobby = str(p, "hobby");
        if (p.has("date_address")) me.dateAddress = str(p, "date_address");
        JsonObject a = ok();
        a.addProperty("rctoken", me.rctoken);
        a.add("user", self(me));
        a.add("equipment", new JsonArray());
        return a;
    }

    private JsonObject myDataConfig(User me) {
        JsonObject a = ok(), info = new JsonObject(), talk = s.data.getAsJsonObject("talk").deepCopy(), fin = new JsonObject();
        info.addProperty("vip_endtime", s.vipEnd(me));
        info.addProperty("vip_level", s.vipLevel(me));
        info.addProperty("worth", (long) me.spent);
        info.addProperty("worth_level", s.worthLevel(me));
        a.add("userinfo", info);
        talk.addProperty("agora_account", "a" + me.id);
        a.add("talk_config", talk);
        a.add("talk_data", talk.deepCopy());
        a.add("channel_config", s.data.get("channel_config").deepCopy());
        a.add("channel_data", s.data.get("channel_config").deepCopy());
        a.add("present_config", s.data.get("present_config").deepCopy());
        fin.addProperty("coin", n(me.coin));
        fin.addProperty("fcoin", n(me.fcoin));
        fin.addProperty("stamp", (int) me.stamp);
        a.add("finance", fin);
        a.addProperty("ym_city", me.locCity);
        return a;
    }

    private JsonObject contacts(User me, JsonObject p) {
        User u = s.users.get(lng(p, "person_id", me.id));
        if (u == null) return fail(NOT_FOUND, "no such user");
        int page = (int) Math.max(1, lng(p, "page", 1)), size = pageSize();
        List<User> list = new ArrayList<>();
        if (lng(p, "follow_status", 0) == 1) {                    // fans
            for (User o : s.users.values()) if (o.follows.contains(u.id)) list.add(o);
        } else {                                                   // the people u follows
            for (long id : u.follows) list.add(s.users.get(id));
        }
        Collections.reverse(list);
        JsonArray persons = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) persons.add(person(list.get(i), me));
        JsonObject a = ok();
        a.addProperty("page", page);
        a.addProperty("has_next", list.size() > page * size);
        a.add("persons", persons);
        return a;
    }

    private JsonObject sayHello(User me, JsonObject p) {
        User u = s.users.get(lng(p, "hello_userid", -1));
        if (u == null) return fail(NOT_FOUND, "no such user");
        if (u == me) return fail(NOT_ALLOWED, "you cannot greet yourself");
        JsonArray steps = s.data.getAsJsonObject("hello").getAsJsonArray("steps");
        JsonObject a = ok();
        if (lng(p, "op_type", 1) == 2) {                           // answer to a quick-reply option
            long option = lng(p, "a_id", -1);
            if (option < 0) return fail(BAD_REQUEST, "a_id is required");
            int step = me.helloSteps.containsKey(u.id) ? me.helloSteps.get(u.id) : 0;
            a.addProperty("hello_step", step);
            a.addProperty("next_step", step < steps.size() ? step + 1 : -1);
            a.addProperty("hello_content", "");
            a.addProperty("content_extra", String.valueOf(option));
            return a;
        }
        int step = (int) Math.min(steps.size(), Math.max(1, lng(p, "hello_step", 1)));
        me.helloSteps.put(u.id, step);
        JsonObject st = steps.get(step - 1).getAsJsonObject();
        a.addProperty("hello_step", step);
        a.addProperty("next_step", step < steps.size() ? step + 1 : -1);
        a.addProperty("hello_content", st.get("content").getAsString());
        a.addProperty("content_extra", st.get("extra").getAsString());
        return a;
    }

    /** Other users filtered by the request's sex (0 woman, 1 man, other = anyone) and age range, latest active first. */
    private JsonObject activePerson(User me, JsonObject p) {
        long sex = lng(p, "sex", -1), min = lng(p, "minAge", 0), max = lng(p, "maxAage", 0);
        int page = (int) Math.max(1, lng(p, "time_mark", 1)), size = pageSize();
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) {
            int age = s.age(u);
            if (u == me || ((sex == 0 || sex == 1) && u.sex != sex) || (min > 0 && age < min) || (max > 0 && age > max)) continue;
            if (lng(p, "queryType", -1) == 1 && !u.helloSteps.containsKey(me.id)) continue;   // 1: those who said hi to me
            list.add(u);
        }
        list.sort((a, b) -> Long.compare(b.lastActive, a.lastActive));
        JsonArray persons = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JsonObject o = person(list.get(i), me);
            o.addProperty("date_id", 0);
            persons.add(o);
        }
        JsonObject a = ok();
        a.addProperty("time_mark", page + 1);
        a.addProperty("has_next", list.size() > page * size);
        a.add("persons", persons);
        return a;
    }

    private JsonObject homeDynamic(User me, JsonObject p) {
        int page = (int) Math.max(1, lng(p, "page", 1)), size = (int) Math.max(1, lng(p, "size", pageSize()));
        List<Dynamic> list = new ArrayList<>(s.dynamics.values());
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++)
            out.add(dynamic(list.get(i), me, Collections.<Comment>emptyList()));
        JsonObject a = ok();
        a.addProperty("page", page);
        a.addProperty("has_next", list.size() > page * size);
        a.add("dynamic", out);
        a.add("topic", s.data.get("topics").deepCopy());
        a.add("notice", s.data.get("notice").deepCopy());
        a.addProperty("ad_isshow", 0);
        a.add("ad", new JsonArray());
        return a;
    }

    private JsonObject dynamicDetail(User me, JsonObject p) {
        Dynamic d = s.dynamics.get(lng(p, "dynamic_id", -1));
        if (d == null) return fail(NOT_FOUND, "this post was deleted");
        long lastId = lng(p, "last_id", 0);
        if (lastId == 0) d.views++;
        List<Comment> page = new ArrayList<>();
        boolean more = false;
        for (Comment c : d.comments) {
            if (c.id <= lastId) continue;
            if (page.size() == pageSize()) { more = true; break; }
            page.add(c);
        }
        JsonObject a = ok();
        a.add("dynamic", dynamic(d, me, page));
        a.addProperty("last_id", page.isEmpty() ? lastId : page.get(page.size() - 1).id);
        a.addProperty("has_next", more);
        return a;
    }

    private JsonObject publish(User me, JsonObject p) {
        List<Upload> files = new ArrayList<>();
        List<double[]> sizes = new ArrayList<>();
        JsonElement list = p.get("img_file_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                Upload up = s.uploads.get(str(f, "file_name"));
                if (up == null || up.ownerId != me.id) return fail(NOT_FOUND, "picture not uploaded: " + str(f, "file_name"));
                files.add(up);
                sizes.add(new double[]{dbl(f, "img_width", up.width), dbl(f, "img_height", up.height)});
            }
        } else if (!str(p, "file_name").isEmpty()) {
            Upload up = s.uploads.get(str(p, "file_name"));
            if (up == null || up.ownerId != me.id) return fail(NOT_FOUND, "picture not uploaded: " + str(p, "file_name"));
            files.add(up);
            sizes.add(new double[]{dbl(p, "img_width", up.width), dbl(p, "img_height", up.height)});
        }
        String content = str(p, "content").trim();
        if (content.isEmpty() && files.isEmpty()) return fail(BAD_REQUEST, "nothing to publish");
        Dynamic d = new Dynamic();
        d.id = s.nextId();
        d.userId = me.id;
        d.content = content;
        d.type = (int) lng(p, "type", files.isEmpty() ? 0 : 1);
        d.sync = (int) lng(p, "sync", 0);
        d.createTime = s.nowText();
        d.lat = me.lat;
        d.lng = me.lng;
        d.province = str(p, "province");
        d.city = str(p, "city");
        JsonElement topics = p.get("topic_content");
        if (topics != null && topics.isJsonArray()) for (JsonElement t : topics.getAsJsonArray()) d.topics.add(t.getAsString());
        for (int i = 0; i < files.size(); i++) {
            Pic pic = new Pic();
            pic.id = s.nextId();
            pic.fileName = files.get(i).name;
            pic.url = s.baseUrl + "/files/" + pic.fileName;
            pic.width = sizes.get(i)[0] > 1 ? sizes.get(i)[0] : files.get(i).width;
            pic.height = sizes.get(i)[1] > 1 ? sizes.get(i)[1] : files.get(i).height;
            pic.dynamicId = d.id;
            d.pics.add(pic);
            if (d.sync == 1) me.album.add(pic);
        }
        s.dynamics.put(d.id, d);
        JsonObject a = ok();
        a.addProperty("dynamic_id", d.id);
        if (!d.pics.isEmpty()) a.add("video_pic", pic(d.pics.get(0), 0));
        return a;
    }

    private JsonObject examList(User me) {
        JsonObject vo = new JsonObject();
        JsonArray tests = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject(), o = new JsonObject();
            int id = paper.get("paperId").getAsInt();
            JsonObject rec = me.exams.get(id);
            o.addProperty("paperId", id);
            o.addProperty("paperName", paper.get("paperName").getAsString());
            o.addProperty("evaluationType", paper.get("evaluationType").getAsInt());
            o.addProperty("eltionStatus", rec == null ? 0 : 1);
            o.addProperty("resultId", rec == null ? 0 : rec.get("resultId").getAsInt());
            if (paper.get("register").getAsBoolean()) vo.add("registerPaper", o); else tests.add(o);
        }
        vo.add("testPaper", tests);
        JsonObject a = ok();
        a.add("paperListVo", vo);
        return a;
    }

    private JsonObject talk(User me, JsonObject p) {
        User u = s.users.get(lng(p, "person_id", -1));
        if (u == null) return fail(NOT_FOUND, "no such user");
        if (u == me) return fail(NOT_ALLOWED, "you cannot call yourself");
        int price = s.data.getAsJsonObject("talk").get("audio_talk_pay_fcoin").getAsInt();
        if (me.fcoin < price) return fail(NOT_ENOUGH_COINS, "not enough silver coins, please recharge");
        JsonObject call = new JsonObject();
        call.addProperty("agora_channel", "call_" + me.id + "_" + u.id + "_" + s.nextId());
        call.addProperty("caller", me.id);
        call.addProperty("callee", u.id);
        call.addProperty("talk_type", lng(p, "talk_type", 0));
        call.addProperty("is_auto", lng(p, "is_auto", 0));
        call.addProperty("agora_state", 0);
        call.addProperty("start", s.nowText());
        s.calls.add(call);
        me.call = call;
        u.call = call;
        JsonObject a = ok();
        a.addProperty("fcoin", n(me.fcoin));
        a.addProperty("agora_channel", call.get("agora_channel").getAsString());
        a.addProperty("agora_operation", 1);
        a.addProperty("agora_user_account", "a" + me.id);
        a.addProperty("agora_person_account", "a" + u.id);
        return a;
    }

    /** op_type 2 reports a state (1 connected, 3 refused, 4 ended with agora_duration seconds); the caller pays per started time unit. */
    private JsonObject agoraState(User me, JsonObject p) {
        JsonObject call = me.call;
        if (call == null) return fail(NOT_FOUND, "no call");
        boolean caller = call.get("caller").getAsLong() == me.id;
        if (lng(p, "op_type", 1) == 2) {
            int state = (int) lng(p, "agora_state", -1);
            if (state < 0) return fail(BAD_REQUEST, "agora_state is required");
            boolean ended = call.get("agora_state").getAsInt() == 4;
            call.addProperty("agora_state", state);
            long seconds = lng(p, "agora_duration", 0);
            if (state == 4 && !ended && seconds > 0) {
                JsonObject talk = s.data.getAsJsonObject("talk");
                long units = (seconds + talk.get("audio_talk_pay_timeunit").getAsInt() - 1) / talk.get("audio_talk_pay_timeunit").getAsInt();
                User payer = s.users.get(call.get("caller").getAsLong());
                double cost = Math.min(payer.fcoin, units * talk.get("audio_talk_pay_fcoin").getAsDouble());
                payer.fcoin -= cost;
                payer.spent += cost;
                call.addProperty("agora_duration", seconds);
                call.addProperty("charged", cost);
            }
        }
        JsonObject a = ok();
        a.addProperty("agora_channel", call.get("agora_channel").getAsString());
        a.addProperty("agora_state", call.get("agora_state").getAsInt());
        a.addProperty("agora_user_account", "a" + me.id);
        a.addProperty("agora_person_account", "a" + call.get(caller ? "callee" : "caller").getAsLong());
        return a;
    }

    // ------------------------------------------------------------------ multipart and JSON bodies

    JsonObject multipart(String path, Multipart m) {
        if (!isServed(path)) return null;
        User me = auth(m.fields.getOrDefault("user_id", ""), m.fields.getOrDefault("token", ""));
        if (me == null) return fail(BAD_TOKEN, "please log in again");
        Multipart.FilePart f = m.files.get(path.equals("/log/uploadLog") ? "logFile" : "myFile");
        if (f == null || f.bytes.length == 0) return fail(BAD_REQUEST, "no file");
        if (path.equals("/log/uploadLog")) {
            s.logs.computeIfAbsent(me.id, k -> new ArrayList<>()).add(f.bytes);
            return ok();
        }
        Upload up = new Upload();
        String ext = f.fileName.lastIndexOf('.') >= 0 ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "";
        up.name = me.id + "_" + s.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
        up.bytes = f.bytes;
        up.contentType = f.contentType.contains("*") || f.contentType.isEmpty() ? "application/octet-stream" : f.contentType;
        up.ownerId = me.id;
        up.type = (int) lng(toJson(m.fields), "type", 0);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(f.bytes));
            if (img != null) {
                up.width = img.getWidth();
                up.height = img.getHeight();
                if (up.contentType.equals("application/octet-stream")) up.contentType = "image/" + (ext.equalsIgnoreCase(".png") ? "png" : "jpeg");
            }
        } catch (Exception ignored) {
            // not an image the JDK reads: keep the sizes the app sent
        }
        if (up.width == 0) {
            up.width = dbl(toJson(m.fields), "img_width", 0);
            up.height = dbl(toJson(m.fields), "img_height", 0);
        }
        s.uploads.put(up.name, up);
        String url = s.baseUrl + "/files/" + up.name;
        JsonObject a = ok();
        if (path.equals("/uploadHeadPortrait")) {
            me.headUrl = url;
            a.addProperty("file_name", up.name);
            a.addProperty("url", url);
            a.addProperty("rctoken", me.rctoken);
            return a;
        }
        JsonObject vp = new JsonObject();                          // PicBean and UserImageResultBean
        vp.addProperty("file_name", up.name);
        vp.addProperty("url", url);
        vp.addProperty("img_url", url);
        vp.addProperty("img_small_url", url);
        vp.addProperty("type", up.type);
        vp.addProperty("width", up.width);
        vp.addProperty("height", up.height);
        vp.addProperty("fileWidth", up.width);
        vp.addProperty("fileHeight", up.height);
        a.add("video_pic", vp);
        return a;
    }

    private static JsonObject toJson(Map<String, String> m) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : m.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /** /buriedpoint_logs: {user_id, sex, is_vip, is_newuser, points}; answers {code: 200} when stored. */
    JsonObject buryPoints(String body) {
        JsonObject a = new JsonObject();
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            if (!o.has("points") || !o.get("points").isJsonObject()) throw new IllegalStateException("points missing");
            s.buryPoints.add(o);
            a.addProperty("code", 200);
            a.addProperty("msg", "ok");
        } catch (RuntimeException e) {
            a.addProperty("code", 400);
            a.addProperty("msg", "body must be a JSON object with points");
        }
        return a;
    }

    // ------------------------------------------------------------------ web pages

    /** The pay page the app opens in WebActivity: shows the order (Coda creates one from the signed form). Orders stay unpaid. */
    String payPage(String path, Map<String, String> f) {
        Order o;
        if (path.equals("/codapay/codapayServlet")) {
            JsonObject p;
            try { p = new JsonParser().parse(f.getOrDefault("jsonData", "{}")).getAsJsonObject(); }
            catch (RuntimeException e) { return "<p>Bad request</p>"; }
            User me = auth(str(p, "user_id"), str(p, "token"));
            if (me == null) return "<p>Please log in again.</p>";
            long id = lng(p, "pay_tag_id", -1);
            JsonObject vip = vipTag(id), coin = State.findById(s.data.getAsJsonObject("coinPrices").getAsJsonArray("pay_tag"), id);
            if (vip == null && coin == null) return "<p>No such product.</p>";
            o = vip != null ? s.newOrder(me, "vip", id, vip.get("days").getAsDouble(), (int) lng(p, "way_to_pay", 0), "coda_pt")
                    : s.newOrder(me, "coin", id, coin.get("fcoin").getAsDouble(), (int) lng(p, "way_to_pay", 0), "coda_pt");
        } else {
            o = s.orders.get(f.getOrDefault("out_trade_no", ""));
            if (o == null) return "<p>No such order.</p>";
        }
        return "<h2>Order " + o.outTradeNo + "</h2><p id=\"orderId\">" + o.outTradeNo + "</p><p>" + o.kind + ": " + n(o.amount)
                + "</p><p id=\"status\">" + (o.paid ? "paid" : "waiting for payment") + "</p>";
    }
}
