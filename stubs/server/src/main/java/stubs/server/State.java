// Part of the stand-in for the Hallo app's servers: everything the servers know, kept in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The servers' memory. Callers synchronize on the State object. */
final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    Clock clock = Clock.systemDefaultZone();
    String baseUrl = "";

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Dynamic> dynamics = new TreeMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Long> liveSessions = new HashMap<>();
    final Set<String> activatedDevices = new LinkedHashSet<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> buryPoints = new ArrayList<>();
    final List<JsonObject> calls = new ArrayList<>();
    final Map<Long, List<byte[]>> logs = new HashMap<>();
    private long nextUserId;
    private long seq = 1;

    static final class User {
        long id;
        String token, rctoken, loginName, name = "", birthday = "", signature = "", job = "", hobby = "";
        String dateAddress = "", province = "", city = "", district = "", country = "IND", locProvince = "", locCity = "";
        String headUrl = "", email = "", phone = "", imei = "", channel = "", location = "";
        int sex, emotionalState, temperament, height, weight, vipLevel, saveEmail;
        LocalDate vipEnd;
        double lat, lng, coin, fcoin, stamp, spent;
        long createdAt, lastActive;
        final Set<Long> follows = new LinkedHashSet<>();
        final Map<Long, Integer> helloSteps = new HashMap<>();
        final Set<Long> refusedVideoFrom = new LinkedHashSet<>();
        final List<Pic> album = new ArrayList<>();
        final TreeMap<LocalDate, Integer> signDays = new TreeMap<>();    // day -> fcoin given
        final Map<Integer, JsonObject> exams = new LinkedHashMap<>();   // paperId -> {resultId, score, createTime}
        final List<Integer> giftsReceived = new ArrayList<>();
        Integer liveStatus;                                             // set by a test; otherwise from the live session
        JsonObject call;                                                // the user's latest call
    }

    static final class Pic {
        long id;
        String fileName, url;
        double width, height;
        long dynamicId;
    }

    static final class Comment {
        long id, userId, backUserId;
        String content, time;
    }

    static final class Dynamic {
        long id, userId;
        String content = "", createTime, province = "", city = "";
        int type, sync, views;
        double lat, lng;
        final List<String> topics = new ArrayList<>();
        final List<Pic> pics = new ArrayList<>();
        final Set<Long> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Upload {
        String name, contentType;
        byte[] bytes;
        long ownerId;
        int type;
        double width, height;
    }

    static final class Order {
        String outTradeNo, kind, payChannel, purchaseJson;
        long userId, tagId;
        double amount;          // fcoin, VIP days or stamps granted once paid
        int wayToPay;
        boolean paid;
        String createTime;
    }

    State() {
        try (InputStreamReader r = new InputStreamReader(
                State.class.getResourceAsStream("hallo-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read hallo-data.json", e);
        }
        nextUserId = data.get("firstUserId").getAsLong();
    }

    // ---------------------------------------------------------------- helpers

    long now() { return clock.millis(); }
    LocalDate today() { return LocalDate.now(clock); }
    String nowText() { return LocalDateTime.now(clock).format(TIME); }
    long nextId() { return seq++; }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.token = randomHex(16);
        u.rctoken = randomHex(24);
        u.loginName = "h" + u.id;
        JsonObject start = data.getAsJsonObject("newUser");
        u.coin = start.get("coin").getAsDouble();
        u.fcoin = start.get("fcoin").getAsDouble();
        u.stamp = start.get("stamp").getAsDouble();
        u.createdAt = u.lastActive = now();
        users.put(u.id, u);
        return u;
    }

    int age(User u) {
        try {
            LocalDate b = LocalDate.parse(u.birthday.length() > 10 ? u.birthday.substring(0, 10) : u.birthday);
            return java.time.Period.between(b, today()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    int vipLevel(User u) {
        if (u.vipEnd != null && u.vipEnd.isBefore(today())) u.vipLevel = 0;
        return u.vipLevel;
    }

    /** The last day of VIP, to its last second, in the form the app parses (yyyy-MM-dd HH:mm:ss). */
    String vipEnd(User u) { return u.vipEnd == null ? "" : u.vipEnd.atTime(23, 59, 59).format(TIME); }

    int worthLevel(User u) { return (int) Math.min(10, u.spent / 1000); }

    boolean online(User u) { return now() - u.lastActive < 10 * 60 * 1000L; }

    /** Kilometres between two users (0 when either has no location). */
    static double distance(User a, User b) {
        if ((a.lat == 0 && a.lng == 0) || (b.lat == 0 && b.lng == 0)) return 0;
        double r = 6371, dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * r * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    int followStatus(User me, User other) {
        boolean a = me.follows.contains(other.id), b = other.follows.contains(me.id);
        return a && b ? 2 : a ? 1 : 0;
    }

    int fans(User u) {
        int n = 0;
        for (User o : users.values()) if (o.follows.contains(u.id)) n++;
        return n;
    }

    JsonObject gift(int id) {
        for (JsonElement g : data.getAsJsonArray("gifts"))
            if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        return null;
    }

    String giftImage(JsonObject g) { return baseUrl + "/static/gift_" + g.get("id").getAsInt() + ".png"; }

    JsonObject paper(int id) {
        for (JsonElement p : data.getAsJsonArray("papers"))
            if (p.getAsJsonObject().get("paperId").getAsInt() == id) return p.getAsJsonObject();
        return null;
    }

    /** The result band of a paper that a score falls in, or null when the score is out of range. */
    JsonObject resultFor(JsonObject paper, int score) {
        for (JsonElement r : paper.getAsJsonArray("results")) {
            JsonObject o = r.getAsJsonObject();
            if (score >= o.get("scoreMin").getAsInt() && score <= o.get("scoreMax").getAsInt()) return o;
        }
        return null;
    }

    JsonObject resultById(int id) {
        for (JsonElement p : data.getAsJsonArray("papers"))
            for (JsonElement r : p.getAsJsonObject().getAsJsonArray("results"))
                if (r.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject o = r.getAsJsonObject().deepCopy();
                    o.addProperty("paperId", p.getAsJsonObject().get("paperId").getAsInt());
                    return o;
                }
        return null;
    }

    /** Entries of a price list for a country, falling back to IND when the country has none. */
    static JsonArray forCountry(JsonArray list, String country) {
        JsonArray out = new JsonArray();
        for (String c : new String[]{country, "IND"}) {
            for (JsonElement e : list) {
                JsonElement ec = e.getAsJsonObject().get("country");
                if (ec == null || ec.getAsString().equalsIgnoreCase(c)) out.add(e);
            }
            if (out.size() > 0) break;
        }
        return out;
    }

    static JsonObject findById(JsonArray list, long id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    Order newOrder(User u, String kind, long tagId, double amount, int wayToPay, String channel) {
        Order o = new Order();
        o.outTradeNo = "HL" + LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + randomHex(4);
        o.userId = u.id;
        o.kind = kind;
        o.tagId = tagId;
        o.amount = amount;
        o.wayToPay = wayToPay;
        o.payChannel = channel;
        o.createTime = nowText();
        orders.put(o.outTradeNo, o);
        return o;
    }

    /** Credits what an order buys. Only a test (through HalloServer.markOrderPaid) gets here. */
    boolean pay(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || o.paid) return false;
        User u = users.get(o.userId);
        o.paid = true;
        switch (o.kind) {
            case "coin": u.fcoin += o.amount; break;
            case "stamp": u.stamp += o.amount; break;
            default: // vip
                LocalDate from = u.vipEnd != null && !u.vipEnd.isBefore(today()) ? u.vipEnd : today();
                u.vipEnd = from.plusDays((long) o.amount);
                u.vipLevel = 1;
        }
        return true;
    }

    /** Moves fcoin from one user to another as a gift; false when the sender cannot pay. */
    boolean giveGift(User from, User to, int giftId, double price) {
        if (from.fcoin < price) return false;
        from.fcoin -= price;
        from.spent += price;
        to.giftsReceived.add(giftId);
        return true;
    }
}
