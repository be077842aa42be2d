// Stand-in for the maker's live backend (BaseConfig.LIVE_HOST): an HTTP server on 127.0.0.1
// serving the POST endpoints of lib_live's request beans (bean/, bean/watch/) from in-memory state
// (LiveBackendData, seeded from live_backend_seed.json), in the reply envelope
// {"code","msg","data"}. Where the real backend tells a room's IM group (explaining, comment and
// praise switches, live paused/resumed/closed, mute), it sends that custom message through the IM
// stand-in as the admin client "Open_Admin".
package com.belnerel.stub.backend;

import com.belnerel.stub.backend.LiveBackendData.ConfigImg;
import com.belnerel.stub.backend.LiveBackendData.Counts;
import com.belnerel.stub.backend.LiveBackendData.Muted;
import com.belnerel.stub.backend.LiveBackendData.Product;
import com.belnerel.stub.backend.LiveBackendData.Room;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveBackendStub {

    public static final String ADMIN_ID = "Open_Admin";
    /** MutedUntil (seconds) of a mute with no end, as IM reports it */
    private static final long MUTED_FOREVER = 4294967295L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A report kept by /live/app/liveRoomReportRecord/save. */
    public static final class Report {
        public final String roomId, reportContent;

        Report(String roomId, String reportContent) {
            this.roomId = roomId;
            this.reportContent = reportContent;
        }
    }

    private interface Handler {
        Object handle(JsonObject body);
    }

    /** A business error, answered as {"code":code,"msg":msg,"data":null}. */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final LiveBackendData data;
    private final List<Report> reports = new ArrayList<>();
    /** IM accounts handed out: account -> {nickName, faceUrl} */
    private final Map<String, String[]> profiles = new HashMap<>();
    private final HttpServer server;
    private final V2TIMManager admin;

    /** Starts the server on 127.0.0.1:port (0 = any free port), state seeded afresh. */
    public static LiveBackendStub start(int port) throws IOException {
        return new LiveBackendStub(port);
    }

    private LiveBackendStub(int port) throws IOException {
        data = LiveBackendData.load();
        on("/live/app/liveImRoom/info", this::room);
        on("/live/app/liveImRoom/infoOfView", this::room);
        on("/live/app/liveImRoom/recommend", this::recommend);
        on("/live/app/liveImRoom/operateLive", this::operateLive);
        on("/live/app/liveImRoom/modifyRoomSet", this::modifyRoomSet);
        on("/live/app/liveImRoom/modifyDecorateImg", this::modifyDecorateImg);
        on("/live/app/liveRoomProduct/list", this::productList);
        on("/live/app/liveRoomProduct/listOfView", this::productList);
        on("/live/app/liveRoomProduct/modifySet", this::productModifySet);
        on("/live/app/liveRoomData/simpleInfo", this::simpleInfo);
        on("/live/app/liveRoomData/productBuyInfo", this::productBuyInfo);
        on("/live/im/app/groupMutedAccount", this::groupMutedAccount);
        on("/live/im/app/forbidAppSendMsg", this::forbidAppSendMsg);
        on("/live/im/getUserAccountInfo", this::userAccountInfo);
        on("/goods/cart/app/v1/cartCount", b -> obj("count", data.cartCount));
        on("/live/app/liveRoomReportRecord/save", this::saveReport);

        // The seeded muted members are IM accounts whose profiles the backend registered.
        data.mutedMembers.values().forEach(list -> list.forEach(m -> registerProfile(m.Member_Account, m.nikName, m.headerIcon)));
        admin = V2TIMManager.createClient(ADMIN_ID, "Live admin", "");
        for (Room r : data.rooms) {
            if (r.liveState == 1 && r.startTimeFact == null) r.startTimeFact = now(); // live since start-up
            admin.joinGroup(r.tencentGroupId, "", IGNORE);
        }

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        admin.logout(IGNORE);
    }

    /** The reports kept so far, oldest first. */
    public synchronized List<Report> getReports() {
        return new ArrayList<>(reports);
    }

    /*----------------------------- HTTP -----------------------------*/

    private void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            if (handler == null) throw new Fail("404", "no such path");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!body.isJsonObject()) throw new Fail("400", "body is not a JSON object");
            Object payload;
            synchronized (this) {
                payload = handler.handle(body.getAsJsonObject());
            }
            reply.addProperty("code", "200");
            reply.addProperty("msg", "success");
            reply.add("data", gson.toJsonTree(payload));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) { // malformed JSON, a field of the wrong type
            reply.addProperty("code", "400");
            reply.addProperty("msg", String.valueOf(e.getMessage()));
            reply.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /*----------------------------- rooms -----------------------------*/

    private Room room(JsonObject b) {
        String roomId = str(b, "roomId", true);
        for (Room r : data.rooms) {
            if (r.roomId.equals(roomId)) return r;
        }
        throw new Fail("404", "no room " + roomId);
    }

    private Object recommend(JsonObject b) {
        int asked = num(b, "liveState");
        // The finish page (asks 2) offers an upcoming room with its start countdown, the cancel
        // page (asks 3) living rooms; other values ask for rooms in that state.
        int wanted = asked == 2 ? 0 : asked == 3 ? 1 : asked;
        List<Room> list = new ArrayList<>();
        for (Room r : data.rooms) {
            if (r.liveState == wanted) list.add(r);
        }
        return list;
    }

    /** operateType (LiveOperateBean): 1 start or resume, 4 pause, 2 close. */
    private Object operateLive(JsonObject b) {
        Room r = room(b);
        int op = num(b, "operateType");
        if (r.liveState == 2 || r.liveState == 3) throw new Fail("400", "the live has ended");
        switch (op) {
            case 1:
                if (r.liveState == 1) break;
                String type = r.liveState == 0 ? "LIVE_START" : "LIVE_RESUME";
                if (r.liveState == 0) r.startTimeFact = now();
                r.liveState = 1;
                r.livePausedTime = null;
                notice(r, msg(type));
                break;
            case 4:
                if (r.liveState != 1) throw new Fail("400", "the live is not running");
                r.liveState = 4;
                r.livePausedTime = System.currentTimeMillis();
                JsonObject m = msg("LIVE_PAUSE");
                m.addProperty("content", String.valueOf(r.livePausedTime));
                notice(r, m);
                break;
            case 2:
                boolean cancel = r.liveState == 0; // closed before it started
                r.liveState = cancel ? 3 : 2;
                if (!cancel) r.endTimeFact = now();
                r.livePausedTime = null;
                notice(r, msg(cancel ? "LIVE_CANCEL" : "LIVE_FINISH"));
                break;
            default:
                throw new Fail("400", "unknown operateType " + op);
        }
        return true;
    }

    /** type (ModifyRoomSetBean): 10/11 praise off/on, 20/21 comment off/on. */
    private Object modifyRoomSet(JsonObject b) {
        Room r = room(b);
        int type = num(b, "type");
        int on = type % 10;
        if (on > 1) throw new Fail("400", "unknown type " + type);
        if (type / 10 == 1) {
            r.imRoomConfigQueryVo.isLike = on;
            notice(r, msg(on == 1 ? "OPEN_LIKE" : "CLOSE_LIKE"));
        } else if (type / 10 == 2) {
            r.imRoomConfigQueryVo.isComment = on;
            notice(r, msg(on == 1 ? "OPEN_CHAT" : "CLOSE_CHAT"));
        } else {
            throw new Fail("400", "unknown type " + type);
        }
        return new JsonObject();
    }

    private Object modifyDecorateImg(JsonObject b) {
        Room r = room(b);
        if (!b.has("liveRoomConfigImgList") || !b.get("liveRoomConfigImgList").isJsonArray()) {
            throw new Fail("400", "liveRoomConfigImgList is required");
        }
        r.imRoomConfigQueryVo.liveRoomConfigImgList =
                gson.fromJson(b.get("liveRoomConfigImgList"), new TypeToken<List<ConfigImg>>() {}.getType());
        return true;
    }

    /*----------------------------- products -----------------------------*/

    private List<Product> products(Room r) {
        return data.products.computeIfAbsent(r.roomId, k -> new ArrayList<>());
    }

    /** isHidden given: only the products with that flag (0 leaves hidden ones out). */
    private Object productList(JsonObject b) {
        Room r = room(b);
        Integer hidden = has(b, "isHidden") ? num(b, "isHidden") : null;
        List<Product> list = new ArrayList<>();
        for (Product p : products(r)) {
            if (hidden == null || p.isHidden == hidden) list.add(p);
        }
        return list;
    }

    /** type (LiveProductModifySetBean): 11 hide, 20 explain (one at a time), 21 stop explaining. */
    private Object productModifySet(JsonObject b) {
        Room r = room(b);
        int type = num(b, "type");
        if (type != 11 && type != 20 && type != 21) throw new Fail("400", "unsupported type " + type);
        JsonArray params = b.has("productSpuModifyParams") && b.get("productSpuModifyParams").isJsonArray()
                ? b.getAsJsonArray("productSpuModifyParams") : new JsonArray();
        if (params.isEmpty()) throw new Fail("400", "productSpuModifyParams is required");
        List<Product> chosen = new ArrayList<>();
        for (JsonElement e : params) {
            chosen.add(product(r, e.getAsJsonObject()));
        }
        for (Product p : chosen) {
            if (type == 20) {
                for (Product other : products(r)) {
                    other.isExplain = 0;
                }
                p.isExplain = 1;
                notice(r, goodsMsg("START_EXPLAIN", p));
            } else if (p.isExplain == 1) { // 21, or hiding the product being explained
                p.isExplain = 0;
                notice(r, goodsMsg("FINISH_EXPLAIN", p));
            }
            if (type == 11) p.isHidden = 1;
        }
        return true;
    }

    /** By recordId, or by spuId when there is none. */
    private Product product(Room r, JsonObject ref) {
        String recordId = str(ref, "recordId", false);
        String spuId = str(ref, "spuId", recordId == null);
        for (Product p : products(r)) {
            if (recordId != null ? recordId.equals(p.recordId) : spuId.equals(p.spuId)) return p;
        }
        throw new Fail("404", "no product " + (recordId != null ? recordId : spuId) + " in room " + r.roomId);
    }

    /*----------------------------- room data -----------------------------*/

    private Counts counts(Room r) {
        return data.counts.computeIfAbsent(r.roomId, k -> new Counts());
    }

    /** Read as SimpleInfoResponse (strings) and TJLiveCountResponse (numbers). */
    private Object simpleInfo(JsonObject b) {
        Room r = room(b);
        Counts c = counts(r);
        JsonObject o = obj("viewCount", c.viewCount);
        o.addProperty("likeCount", c.likeCount);
        o.addProperty("viewPerson", c.viewPerson);
        o.addProperty("hotNum", c.viewCount + c.likeCount / 10f);
        o.addProperty("viewTime", liveTime(r));
        return o;
    }

    /** hh:mm:ss from the real start to the end, or to now while it runs. */
    private static String liveTime(Room r) {
        long s = 0;
        if (r.startTimeFact != null) {
            LocalDateTime end = r.endTimeFact != null ? LocalDateTime.parse(r.endTimeFact, TIME) : LocalDateTime.now();
            s = Math.max(0, Duration.between(LocalDateTime.parse(r.startTimeFact, TIME), end).getSeconds());
        }
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private Object productBuyInfo(JsonObject b) {
        Room r = room(b);
        String spuId = str(b, "spuId", true);
        for (Product p : products(r)) {
            if (spuId.equals(p.spuId)) {
                JsonObject o = obj("productUvPerson", p.buyerCount);
                o.addProperty("productNum", p.saleNum);
                return o;
            }
        }
        throw new Fail("404", "no product " + spuId + " in room " + r.roomId);
    }

    private Object saveReport(JsonObject b) {
        Room r = room(b);
        reports.add(new Report(r.roomId, str(b, "reportContent", true)));
        return new JsonObject();
    }

    /*----------------------------- IM -----------------------------*/

    private Room roomOfGroup(JsonObject b) {
        String groupId = str(b, "groupId", true);
        for (Room r : data.rooms) {
            if (groupId.equals(r.tencentGroupId)) return r;
        }
        throw new Fail("404", "no group " + groupId);
    }

    private List<Muted> muted(Room r) {
        return data.mutedMembers.computeIfAbsent(r.tencentGroupId, k -> new ArrayList<>());
    }

    private Object groupMutedAccount(JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("mutedAccountList", gson.toJsonTree(muted(roomOfGroup(b))));
        return o;
    }

    /** shutUpTime > 0 mutes the members until unmuted, 0 unmutes them. */
    private Object forbidAppSendMsg(JsonObject b) {
        Room r = roomOfGroup(b);
        int shutUpTime = num(b, "shutUpTime");
        JsonArray members = b.has("membersAccount") && b.get("membersAccount").isJsonArray()
                ? b.getAsJsonArray("membersAccount") : new JsonArray();
        if (members.isEmpty()) throw new Fail("400", "membersAccount is required");
        List<Muted> muted = muted(r);
        for (JsonElement e : members) {
            String account = e.getAsString();
            String[] profile = profiles.getOrDefault(account, new String[2]);
            muted.removeIf(m -> account.equals(m.Member_Account));
            if (shutUpTime > 0) {
                Muted m = new Muted();
                m.Member_Account = account;
                m.nikName = profile[0];
                m.headerIcon = profile[1];
                m.MutedUntil = MUTED_FOREVER;
                muted.add(m);
            }
            JsonObject at = obj("id", account);
            at.addProperty("nickName", profile[0]);
            JsonObject m = msg(shutUpTime > 0 ? "SHUTUP" : "RELEASE_SHUTUP");
            m.add("atUserBean", at);
            notice(r, m);
        }
        return new JsonObject();
    }

    /**
     * The IM account and a user sig. A room's anchor (known by mobile) gets an id holding
     * "Open_Admin", as the chat takes such senders for the anchor; others get "user_...".
     */
    private Object userAccountInfo(JsonObject b) {
        String mobile = str(b, "mobile", false);
        String nickName = str(b, "nickName", mobile == null);
        String account = null;
        for (Room r : data.rooms) {
            if (mobile != null && mobile.equals(r.anchorUserPhone)) account = ADMIN_ID + "_" + r.anchorUserId;
        }
        if (account == null) {
            account = "user_" + (mobile != null ? mobile : Integer.toHexString(nickName.hashCode()));
        }
        registerProfile(account, nickName, str(b, "faceUrl", false));
        // The sign here is only the Base64 of the account and an expiry a week ahead, unlike a
        // Tencent IM UserSig, which is signed with the app's secret key.
        String sig = account + ":" + (System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        JsonObject o = obj("userAccount", account);
        o.addProperty("userSign", Base64.getEncoder().encodeToString(sig.getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    private void registerProfile(String account, String nickName, String faceUrl) {
        profiles.put(account, new String[]{nickName, faceUrl});
        V2TIMManager.putUserProfile(account, nickName, faceUrl);
    }

    /** An IMMessageBean of the given IMMessageType. */
    private static JsonObject msg(String type) {
        return obj("type", type);
    }

    /** The product as IMGoodsMessageBean in extInfo.info. */
    private static JsonObject goodsMsg(String type, Product p) {
        JsonObject info = obj("spuId", p.spuId);
        info.addProperty("skuId", p.skuId);
        info.addProperty("serialNo", p.serialNo);
        info.addProperty("url", p.spuImgUrl);
        info.addProperty("name", p.spuName);
        info.addProperty("price", p.skuPrice);
        info.addProperty("isTop", p.isTop);
        JsonObject ext = new JsonObject();
        ext.add("info", info);
        JsonObject m = msg(type);
        m.add("extInfo", ext);
        return m;
    }

    private void notice(Room r, JsonObject message) {
        admin.sendGroupCustomMessage(message.toString().getBytes(StandardCharsets.UTF_8), r.tencentGroupId, 1,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        System.err.println("LiveBackendStub: notice to " + r.tencentGroupId + " failed: " + code + " " + desc);
                    }
                });
    }

    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
            System.err.println("LiveBackendStub: IM error " + code + " " + desc);
        }
    };

    /*----------------------------- helpers -----------------------------*/

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, (String) value);
        return o;
    }

    private static boolean has(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull();
    }

    /** A string field; blank counts as missing. */
    private static String str(JsonObject b, String key, boolean required) {
        String s = has(b, key) ? b.get(key).getAsString() : null;
        if (s != null && s.isBlank()) s = null;
        if (s == null && required) throw new Fail("400", key + " is required");
        return s;
    }

    /** A required number field (a numeric string is taken too). */
    private static int num(JsonObject b, String key) {
        if (!has(b, key)) throw new Fail("400", key + " is required");
        return b.get(key).getAsInt();
    }
}
