// Part of the stand-in for the Hallo app's servers: the live API of the com.cysaro plugin (YxApiParams) and its user-info call.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.State.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Answers {errcode, errmsg, result}. errcode: 0 ok, 1 bad request, 2 not found, 6003 session unknown or replaced,
 * 8000 not enough silver coins, 9003 bad Hallo token. Live users are the Hallo users; silvers are their fcoin.
 */
final class LiveApi {
    static final int BAD_REQUEST = 1, NOT_FOUND = 2, SESSION = 6003, NO_MONEY = 8000, TOKEN = 9003;
    private final State s;

    LiveApi(State state) { this.s = state; }

    private static JsonObject answer(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    private static JsonObject fail(int code, String msg) { return answer(code, msg, null); }

    private static long num(Map<String, String> f, String k, long def) {
        try { return Math.round(Double.parseDouble(f.getOrDefault(k, "").trim())); } catch (NumberFormatException e) { return def; }
    }

    private User user(String id) {
        try { return s.users.get(Long.parseLong(id.trim().replaceFirst("^a", ""))); } catch (NumberFormatException e) { return null; }
    }

    int liveStatus(User u) {
        if (u.liveStatus != null) return u.liveStatus;
        return s.liveSessions.containsValue(u.id) ? 2 : 0;
    }

    JsonObject handle(String path, Map<String, String> f) {
        if (path.equals("noss/meetLogin.do")) return meetLogin(f);
        if (path.equals("noss/checkUpdate.do")) return checkUpdate(f.getOrDefault("versionName", ""));
        Long uid = s.liveSessions.get(f.getOrDefault("ss", ""));
        if (uid == null) return fail(SESSION, "session expired, please log in again");
        User me = s.users.get(uid);
        me.lastActive = s.now();
        switch (path) {
            case "spectator/plaza/getHotAnchors.do": return hotAnchors(me, f);
            case "noss/getGifts.do": {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.data.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("giftId", String.valueOf(g.get("id").getAsInt()));
                    o.addProperty("giftName", g.get("name").getAsString());
                    o.addProperty("giftValue", g.get("f_coin").getAsInt());
                    o.addProperty("url", s.giftImage(g));
                    list.add(o);
                }
                return answer(0, "", list);
            }
            case "noss/getGiftInfo.do": {
                User anchor = user(f.getOrDefault("anchorId", ""));
                if (anchor == null) return fail(NOT_FOUND, "no such anchor");
                if (!me.token.equals(f.getOrDefault("token", ""))) return fail(TOKEN, "token error");
                JsonObject info = new JsonObject(), r = new JsonObject();
                info.addProperty("nickname", anchor.name);
                info.addProperty("miniAvatar", anchor.headUrl);
                info.addProperty("anchorId", String.valueOf(anchor.id));
                info.addProperty("spectatorId", String.valueOf(me.id));
                info.addProperty("afterConsumeSilvers", (long) me.fcoin);
                r.add("numberList", s.data.get("giftNumbers").deepCopy());
                r.add("info", info);
                return answer(0, "", r);
            }
            case "spectator/video/newSendGift.do": {
                User anchor = user(f.getOrDefault("anchorId", ""));
                JsonObject g = s.gift((int) num(f, "presentId", -1));
                long count = num(f, "presentNum", 1);
                if (anchor == null || g == null) return fail(NOT_FOUND, anchor == null ? "no such anchor" : "no such gift");
                if (anchor == me || count < 1) return fail(BAD_REQUEST, anchor == me ? "you cannot send yourself a gift" : "presentNum must be at least 1");
                if (!me.token.equals(f.getOrDefault("token", ""))) return fail(TOKEN, "token error");
                double price = g.get("f_coin").getAsDouble();
                if (me.fcoin < price * count) return fail(NO_MONEY, "not enough silver coins");
                for (int i = 0; i < count; i++) s.giveGift(me, anchor, g.get("id").getAsInt(), price);
                JsonObject r = new JsonObject();
                r.addProperty("silvers", (long) me.fcoin);
                r.addProperty("whetherAffordNextTime", me.fcoin >= price * count ? 1 : 0);
                r.addProperty("whetherBroadcastAffordNextTime", me.fcoin >= price * count ? 1 : 0);
                return answer(0, "", r);
            }
            case "spectator/mine/personalInfor/viewPersonalInfo.do": {
                User u = user(f.getOrDefault("personId", String.valueOf(me.id)));
                if (u == null) return fail(NOT_FOUND, "no such user");
                JsonObject r = anchor(u);
                r.addProperty("distance", (int) State.distance(me, u));
                r.addProperty("follows", u.follows.size());
                r.addProperty("fans", s.fans(u));
                r.addProperty("weight", u.weight);
                r.addProperty("height", u.height);
                r.addProperty("emotional_state", u.emotionalState);
                r.addProperty("temperament", u.temperament);
                r.addProperty("job", u.job);
                r.addProperty("hobby", u.hobby);
                r.addProperty("places", u.city);
                r.addProperty("isFollow", me.follows.contains(u.id) ? 1 : 0);
                r.addProperty("online_time", String.valueOf(u.lastActive));
                JsonArray pics = new JsonArray();
                for (int i = u.album.size() - 1; i >= 0; i--) {
                    State.Pic p = u.album.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("pic_id", String.valueOf(p.id));
                    o.addProperty("small_url", p.url);
                    o.addProperty("url", p.url);
                    o.addProperty("type", "0");
                    pics.add(o);
                }
                r.add("pics", pics);
                r.add("video", new JsonArray());
                return answer(0, "", r);
            }
            case "spectator/plaza/followOrCancel.do": {
                User u = user(f.getOrDefault("anchorId", ""));
                if (u == null || u == me) return fail(u == null ? NOT_FOUND : BAD_REQUEST, u == null ? "no such anchor" : "you cannot follow yourself");
                if ("1".equals(f.get("follow"))) me.follows.add(u.id); else me.follows.remove(u.id);
                JsonObject r = new JsonObject();
                r.addProperty("isFollow", me.follows.contains(u.id) ? 1 : 0);
                return answer(0, "", r);
            }
            case "spectator/video/connect/newConnectStatus.do":
            case "spectator/room/newSpectatorHeartbeat.do": return callAction(me, path, f);
            case "spectator/rongYun/getUserInfos.do": {
                User u = user(f.getOrDefault("userId", ""));
                if (u == null) return fail(NOT_FOUND, "no such user");
                JsonObject r = anchor(u);
                r.addProperty("silvers", u == me ? String.valueOf((long) me.fcoin) : "");
                return answer(0, "", r);
            }
            default:
                return fail(NOT_FOUND, "not served: " + path);
        }
    }

    /**
     * newConnectStatus.do records a call action (status, duration) under its callId; newSpectatorHeartbeat.do
     * (sent every 60 s during a call) charges one minute at the talk price, or answers 8000 when the balance is short.
     */
    private JsonObject callAction(User me, String path, Map<String, String> f) {
        User anchor = user(f.getOrDefault("anchorId", ""));
        String callId = f.getOrDefault("callId", "");
        if (anchor == null || callId.isEmpty()) return fail(anchor == null ? NOT_FOUND : BAD_REQUEST, anchor == null ? "no such anchor" : "callId is required");
        if (!me.token.equals(f.getOrDefault("token", ""))) return fail(TOKEN, "token error");
        JsonObject call = null;
        for (JsonObject c : s.calls) if (c.has("callId") && c.get("callId").getAsString().equals(callId)) call = c;
        if (call == null) {
            call = new JsonObject();
            call.addProperty("callId", callId);
            call.addProperty("spectator", me.id);
            call.addProperty("anchor", anchor.id);
            call.addProperty("minutes", 0);
            s.calls.add(call);
        }
        JsonObject r = new JsonObject();
        double price = s.data.getAsJsonObject("talk").get("audio_talk_pay_fcoin").getAsDouble();
        if (path.endsWith("newSpectatorHeartbeat.do")) {
            if (me.fcoin < price) return fail(NO_MONEY, "not enough silver coins");
            me.fcoin -= price;
            me.spent += price;
            call.addProperty("minutes", call.get("minutes").getAsInt() + 1);
            r.addProperty("remainingMinutes", (long) (me.fcoin / price));
        } else {
            call.addProperty("status", f.getOrDefault("status", ""));
            call.addProperty("duration", f.getOrDefault("duration", "0"));
            r.addProperty("callId", callId);
            r.addProperty("status", f.getOrDefault("status", ""));
        }
        r.addProperty("silvers", (long) me.fcoin);
        return answer(0, "", r);
    }

    /** The app release of the data file (appUpdate) when it is newer than the caller's versionName, else no result. */
    private JsonObject checkUpdate(String versionName) {
        JsonObject release = s.data.getAsJsonObject("appUpdate");
        String[] latest = release.get("version").getAsString().split("\\."), mine = versionName.split("\\.");
        for (int i = 0; i < Math.max(latest.length, mine.length); i++) {
            int c = Long.compare(part(latest, i), part(mine, i));
            if (c != 0) return answer(0, "", c > 0 ? release.deepCopy() : null);
        }
        return answer(0, "", null);
    }

    private static long part(String[] version, int i) {
        try { return i < version.length ? Long.parseLong(version[i].trim()) : 0; } catch (NumberFormatException e) { return 0; }
    }

    /** A session for a known Hallo user (userId + token); a new login replaces the user's old session. */
    private JsonObject meetLogin(Map<String, String> f) {
        User u = user(f.getOrDefault("userId", ""));
        if (u == null || !u.token.equals(f.getOrDefault("token", ""))) return fail(BAD_REQUEST, "unknown user or wrong token");
        for (Iterator<Long> it = s.liveSessions.values().iterator(); it.hasNext(); ) if (it.next() == u.id) it.remove();
        String ss = State.randomHex(16);
        s.liveSessions.put(ss, u.id);
        u.lastActive = s.now();
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(u.id));
        r.addProperty("nickname", u.name);
        r.addProperty("level", String.valueOf(s.vipLevel(u)));
        r.addProperty("diamonds", String.valueOf((long) u.fcoin));
        r.addProperty("avatar", u.headUrl);
        r.addProperty("rank", String.valueOf(s.worthLevel(u)));
        r.addProperty("ss", ss);
        r.addProperty("token", u.token);
        r.addProperty("ry_id", String.valueOf(u.id));
        r.addProperty("lovepriceSwitchStatus", 0);
        return answer(0, "", r);
    }

    private JsonObject anchor(User u) {
        JsonObject o = new JsonObject();
        int status = liveStatus(u);
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("nickname", u.name);
        o.addProperty("age", String.valueOf(s.age(u)));
        o.addProperty("sex", u.sex);
        o.addProperty("temperament", String.valueOf(u.temperament));
        o.addProperty("signature", u.signature);
        o.addProperty("live_id", status == 2 ? String.valueOf(u.id) : "");
        o.addProperty("live_status", status);
        o.addProperty("isLive", 0);
        o.addProperty("single_chat_price", String.valueOf(s.data.getAsJsonObject("talk").get("audio_talk_pay_fcoin").getAsInt()));
        o.addProperty("avatar", u.headUrl);
        o.addProperty("mini_avatar", u.headUrl);
        o.addProperty("ry_id", String.valueOf(u.id));
        return o;
    }

    /** Other registered users: online first, then most gifts received, then newest; pages of pagesize (30). */
    private JsonObject hotAnchors(User me, Map<String, String> f) {
        int page = (int) Math.max(1, num(f, "pagenum", 1)), size = (int) Math.max(1, num(f, "pagesize", 30));
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) if (u != me) list.add(u);
        list.sort((a, b) -> {
            int c = Integer.compare(rank(liveStatus(b)), rank(liveStatus(a)));
            if (c == 0) c = Integer.compare(b.giftsReceived.size(), a.giftsReceived.size());
            return c != 0 ? c : Long.compare(b.id, a.id);
        });
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(anchor(list.get(i)));
        return answer(0, "", out);
    }

    private static int rank(int liveStatus) { return liveStatus == 2 ? 2 : liveStatus == 1 ? 1 : 0; }
}
