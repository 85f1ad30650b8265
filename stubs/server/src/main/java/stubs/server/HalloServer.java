// Part of the stand-in for the Hallo app's servers: the HTTP server, its routing and the hooks tests call.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One loopback HTTP server answering the Hallo API, the event points, the live API (and its
 * user-info call), the pay pages and the terms page, from state kept in memory.
 * Point the app at it with the system properties hallo.api.url, hallo.points.url, hallo.live.url
 * (with a trailing slash), hallo.stream.url, hallo.pay.url (url() + "/codapay/codapayServlet") and hallo.service.url.
 */
public final class HalloServer {
    /** MockWebServer logs every request at INFO; kept here so the level set below sticks. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    static { QUIET.setLevel(java.util.logging.Level.WARNING); }

    private final State state = new State();
    private final HalloApi hallo = new HalloApi(state);
    private final LiveApi live = new LiveApi(state);
    private MockWebServer server;

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:41234". */
    public synchronized String start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return HalloServer.this.dispatch(request);
                } catch (RuntimeException e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = "http://127.0.0.1:" + server.getPort();
        synchronized (state) { state.baseUrl = url; }
        return url;
    }

    /** Base URL without a trailing slash. */
    public String url() { synchronized (state) { return state.baseUrl; } }

    /** Sets every address property of the app to this server (call after start()). */
    public void pointAppHere() {
        String u = url();
        System.setProperty("hallo.api.url", u);
        System.setProperty("hallo.points.url", u);
        System.setProperty("hallo.live.url", u + "/");
        System.setProperty("hallo.stream.url", u + "/");
        System.setProperty("hallo.pay.url", u + "/codapay/codapayServlet");
        System.setProperty("hallo.service.url", u);
    }

    public synchronized void shutdown() throws IOException {
        if (server != null) server.shutdown();
        server = null;
    }

    // ------------------------------------------------------------------ test hooks

    /** Marks an order paid and credits what it buys (VIP days, silver coins or stamps). False if unknown or already paid. */
    public boolean markOrderPaid(String outTradeNo) { synchronized (state) { return state.pay(outTradeNo); } }

    /** Order numbers of a user, oldest first. */
    public java.util.List<String> ordersOf(long userId) {
        synchronized (state) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (State.Order o : state.orders.values()) if (o.userId == userId) out.add(o.outTradeNo);
            return out;
        }
    }

    /** Sets a user's live status for the hot-anchor list: 0 offline, 1 busy, 2 online; null = from the live session. */
    public void setLiveStatus(long userId, Integer status) {
        synchronized (state) { user(userId).liveStatus = status; }
    }

    /** Sets a user's silver-coin balance (fcoin). */
    public void setFcoin(long userId, double fcoin) { synchronized (state) { user(userId).fcoin = fcoin; } }

    /** Current fcoin balance of a user. */
    public double fcoin(long userId) { synchronized (state) { return user(userId).fcoin; } }

    /** Sets one setting of the data file, e.g. ("channel_config", "rc_log", true) or ("appUpdate", "version", "1.3.1"). */
    public void setData(String group, String key, Object value) {
        synchronized (state) { state.data.getAsJsonObject(group).add(key, new com.google.gson.Gson().toJsonTree(value)); }
    }

    /** Token of a registered user (what /regist returned). */
    public String tokenOf(long userId) { synchronized (state) { return user(userId).token; } }

    /** Counts of what the app reported: "reports", "feedback", "logs". */
    public int count(String what) {
        synchronized (state) {
            switch (what) {
                case "reports": return state.reports.size();
                case "feedback": return state.feedback.size();
                case "logs": int n = 0; for (java.util.List<byte[]> l : state.logs.values()) n += l.size(); return n;
                default: throw new IllegalArgumentException(what);
            }
        }
    }

    /** Users whose video call a user declined (/refusedvideo_sayhello), in order. */
    public java.util.List<Long> refusedVideoFrom(long userId) {
        synchronized (state) { return new java.util.ArrayList<>(user(userId).refusedVideoFrom); }
    }

    private State.User user(long id) {
        State.User u = state.users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    // ------------------------------------------------------------------ routing

    private MockResponse dispatch(RecordedRequest r) {
        String path = r.getPath();
        int q = path.indexOf('?');
        String query = q < 0 ? "" : path.substring(q + 1);
        path = q < 0 ? path : path.substring(0, q);
        byte[] body = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");

        if ("GET".equals(r.getMethod())) {
            if (path.startsWith("/files/")) return file(path.substring(7));
            if (path.startsWith("/static/gift_")) return giftImage(path);
            if (path.equals("/app/terms.html")) return html(state.data.get("terms").getAsString());
        }
        if (path.equals("/pay/h5") || path.equals("/codapay/codapayServlet")) {
            Map<String, String> f = form(query);
            f.putAll(type.startsWith("application/x-www-form-urlencoded") ? form(new String(body, StandardCharsets.UTF_8)) : new HashMap<>());
            synchronized (state) { return html(hallo.payPage(path, f)); }
        }
        if (path.endsWith(".do")) {
            Map<String, String> f = form(query);
            if (type.startsWith("application/x-www-form-urlencoded")) f.putAll(form(new String(body, StandardCharsets.UTF_8)));
            else if (type.startsWith("multipart/")) f.putAll(Multipart.parse(type, body).fields);
            synchronized (state) { return json(live.handle(path.substring(1), f)); }
        }
        if ("POST".equals(r.getMethod())) {
            JsonObject answer;
            synchronized (state) {
                if (path.equals("/buriedpoint_logs")) answer = hallo.buryPoints(new String(body, StandardCharsets.UTF_8));
                else if (type.startsWith("multipart/")) answer = hallo.multipart(path, Multipart.parse(type, body));
                else {
                    Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
                    JsonObject params;
                    try {
                        params = new JsonParser().parse(f.containsKey("jsonData") ? f.get("jsonData") : "{}").getAsJsonObject();
                    } catch (RuntimeException e) {
                        return json(HalloApi.fail(1, "jsonData is not a JSON object"));
                    }
                    answer = hallo.form(path, params);
                }
            }
            if (answer != null) return json(answer);
        }
        return new MockResponse().setResponseCode(404).setBody("not served: " + r.getMethod() + " " + path);
    }

    private MockResponse file(String name) {
        State.Upload u;
        synchronized (state) { u = state.uploads.get(name); }
        if (u == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", u.contentType).setBody(new Buffer().write(u.bytes));
    }

    /** A plain square in the gift's colour, so gift pictures load without any outside address. */
    private MockResponse giftImage(String path) {
        JsonObject g;
        synchronized (state) {
            try { g = state.gift(Integer.parseInt(path.replaceAll("\\D", ""))); } catch (NumberFormatException e) { g = null; }
        }
        if (g == null) return new MockResponse().setResponseCode(404);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D gr = img.createGraphics();
        gr.setColor(Color.decode(g.get("color").getAsString()));
        gr.fillRect(0, 0, 96, 96);
        gr.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private static MockResponse html(String s) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + s + "</body></html>");
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // skip a malformed pair
            }
        }
        return m;
    }

    /** Starts the stand-in and prints its base URL; stops on Ctrl-C. */
    public static void main(String[] args) throws Exception {
        HalloServer s = new HalloServer();
        String url = s.start();
        System.out.println(url);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { s.shutdown(); } catch (IOException ignored) { }
        }));
        Thread.currentThread().join();
    }
}
