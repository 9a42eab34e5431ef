/*
 * Backend replacement server (test source root, stubs/server/java). The app's own HTTP backend
 * can't be had, so this small loopback server stands in for it: started by the tests
 * (BackendServer.start(0)) and by hand (main). app.net.ServerAddress sends
 * https://host:19003/path?x to <iih.server>/19003/path?x; requests are dispatched on the path
 * after that port segment (the port first where two gates share a path, then the path, then its
 * last segment). JSON bodies, form bodies, query parameters and multipart fields are merged into
 * one parameter map. Replies are the flat envelope the callers read: status "000"/"999" and desc
 * beside the payload, with the upper-case RetCode/RetMsg block. State (users, SMS codes,
 * companies, orders, accounts, uploads, ...) is held in memory, seeded from stubs/server/seed.json
 * (system property iih.seed overrides); the order transition table is part of the seed.
 * WebSocketService's ws://host:9007/websocket/<partyId> arrives on the same port: a small front
 * relay hands upgrade requests to a Java-WebSocket server, which pushes the order events
 * {"type","list","reqOrderId"} (takeOrders, placeOrder, circulation, complete). The video-call
 * signalling socket ws://host:9020/artvc is served on the same port by SignalServer.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** A business error: answered with HTTP 200 and status "999". */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One request: gate port, path after the port, merged parameters, uploaded files. */
    static class Req {
        String port, path;
        JsonObject p = new JsonObject();
        Map<String, String> headers = new HashMap<>();
        List<String[]> fileNames = new ArrayList<>();
        List<byte[]> files = new ArrayList<>();

        String s(String key) {
            return str(p.get(key));
        }
    }

    interface Handler {
        JsonObject handle(Req r);
    }

    static final Gson GSON = new Gson();
    static final String SESSION_EXPIRED = "Login expired (过期), please log in again";

    private final HttpServer http;
    private final WebSocketServer ws;
    private final ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    /** The state. Tests may read or change it inside synchronized (server) { ... }. */
    public final List<JsonObject> users = new ArrayList<>(), companies = new ArrayList<>(), departments = new ArrayList<>(),
            orders = new ArrayList<>(), accounts = new ArrayList<>(), messages = new ArrayList<>(), pushes = new ArrayList<>();
    public JsonArray skills;
    public JsonObject statuses, transitions, config;
    /**
     * Uploaded bytes live only in this map, keyed by the path that upload and openAccCheck return.
     * They are lost when the process ends, unlike a file service that keeps them on storage.
     */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The video calls' signalling: rooms and their members. */
    public final SignalServer signals = new SignalServer();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final List<String> talkCodes = new ArrayList<>();
    JsonObject session;
    private int serial = 1000;

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, System.getProperty("iih.seed", "stubs/server/seed.json"));
    }

    public BackendServer(int port, String seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        fill(users, seed, "users");
        fill(companies, seed, "companies");
        fill(departments, seed, "departments");
        fill(orders, seed, "orders");
        fill(accounts, seed, "accounts");
        fill(messages, seed, "messages");
        skills = seed.getAsJsonArray("skills");
        statuses = seed.getAsJsonObject("statuses");
        transitions = seed.getAsJsonObject("transitions");
        config = seed.getAsJsonObject("config");
        routes();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(loopback, port));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        CountDownLatch wsUp = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(loopback, 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String path = handshake.getResourceDescriptor();
                conn.setAttachment(path.substring(path.lastIndexOf('/') + 1));
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                // the video-call SDK's signalling (ws://…:9020/artvc) goes to the signalling replacement
                if (conn.getResourceDescriptor().endsWith("/artvc")) {
                    signals.onMessage(conn, message);
                }
                // else the client's heartbeat ("<partyId>心跳检测"); nothing to answer
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                signals.onClose(conn);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                if (conn == null) {
                    ex.printStackTrace();
                    wsUp.countDown();
                }
            }

            @Override
            public void onStart() {
                wsUp.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        try {
            wsUp.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Thread accept = new Thread(this::accept, "backend-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
            ws.stop(500);
        } catch (IOException | InterruptedException ignored) {
            // stopping anyway
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Sends a new order to the staff of its store, as the customer side does (tests, by hand). */
    public synchronized void placeOrder(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("token");
        if (!o.has("reqOrdId")) {
            o.addProperty("reqOrdId", next("R"));
        }
        o.addProperty("statusId", "REQ_CREATED");
        orders.add(o);
        push("placeOrder", o);
    }

    /** Pushes an order event to the connected clients of the order's store. */
    void push(String type, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            if (contains(u.get("companyIds"), str(order.get("storeId")))) {
                list.add(str(u.get("partyId")));
            }
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.add("list", list);
        msg.addProperty("reqOrderId", str(order.get("reqOrdId")));
        for (WebSocket c : ws.getConnections()) {
            if (contains(list, String.valueOf((Object) c.getAttachment()))) {
                c.send(msg.toString());
            }
        }
    }

    // Front relay: one port for both; a websocket upgrade goes to ws, anything else to http.
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                pool.execute(() -> relay(c));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void relay(Socket c) {
        try (c) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, tail = 0;
            while (tail != 0x0d0a0d0a && (b = in.read()) >= 0) {
                head.write(b);
                tail = (tail << 8) | b;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), upgrade ? ws.getPort() : http.getAddress().getPort())) {
                s.getOutputStream().write(head.toByteArray());
                pool.execute(() -> {
                    try {
                        in.transferTo(s.getOutputStream());
                        s.shutdownOutput();
                    } catch (IOException ignored) {
                        // the other side closed
                    }
                });
                s.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
            // connection dropped
        }
    }

    /** The SMS code last sent to a phone (tests read it the way a user reads the message). */
    public synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend replacement listening on " + s.url() + " (run the app with -Diih.server=" + s.url() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            if (parts[0].matches("\\d+")) {
                r.port = parts[0];
                path = parts.length > 1 ? parts[1] : "";
            } else {
                r.port = "";
                path = path.replaceFirst("^/", "");
            }
            r.path = path;
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            form(r.p, ex.getRequestURI().getRawQuery());
            try {
                body(r, readAll(ex.getRequestBody()), r.headers.getOrDefault("content-type", ""));
            } catch (Fail f) {
                send(ex, 400, "application/json;charset=utf-8", fail(f.getMessage()).toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (files(ex, r)) {
                return;
            }
            Handler h = route(r.port, path);
            JsonObject reply;
            int code = 200;
            if (h == null) {
                reply = fail("No such endpoint: " + path);
                code = 404;
            } else {
                synchronized (this) {
                    try {
                        reply = h.handle(r);
                    } catch (Fail f) {
                        reply = fail(f.getMessage());
                    }
                }
            }
            send(ex, code, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", fail("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Handler route(String port, String path) {
        Handler h = routes.get(port + ":" + path);
        if (h == null) {
            h = routes.get(path);
        }
        if (h == null) {
            String last = path.substring(path.lastIndexOf('/') + 1);
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().endsWith("/" + last)) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    /** Plain file replies: uploaded images, the APK download and the H5 page host. */
    private boolean files(HttpExchange ex, Req r) throws IOException {
        if (r.path.endsWith("file/viewController")) {
            byte[] data;
            synchronized (this) {
                data = uploads.get(r.s("picturePath"));
            }
            if (data == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            } else {
                String name = r.s("picturePath").toLowerCase();
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg", data, null);
            }
            return true;
        }
        if (r.path.endsWith("file/apkDownLoadAPP")) {
            String v = str(config.getAsJsonObject("version").get("versionCode"));
            // The body is a short UTF-8 text holding the version code, not an Android package. The
            // download completes, but the bytes are not an APK that an installer could read,
            // unlike an app download endpoint, which serves the built package.
            byte[] apk = ("PK stand-in apk " + v).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/vnd.android.package-archive", apk,
                    "attachment; filename=\"iih-" + v + ".apk\"; filename*=UTF-8''iih-" + v + ".apk");
            return true;
        }
        if ("18092".equals(r.port)) {
            send(ex, 200, "text/html;charset=utf-8", WEB_PAGE.getBytes(StandardCharsets.UTF_8), null);
            return true;
        }
        return false;
    }

    static final String WEB_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>care</title></head><body>"
            + "<h3 id=\"route\"></h3><pre id=\"data\"></pre><script>"
            + "document.getElementById('route').textContent=location.hash.replace(/^#\\//,'');"
            + "function routeData(d){document.getElementById('data').textContent=d;}"
            + "</script></body></html>";

    private static void send(HttpExchange ex, int code, String type, byte[] data, String disposition) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (disposition != null) {
            ex.getResponseHeaders().set("Content-Disposition", disposition);
        }
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void form(JsonObject p, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.add(k, jsonOrString(v));
        }
    }

    /** A form value that holds JSON text (a nested list or map sent as a form field) is read as JSON. */
    private static JsonElement jsonOrString(String v) {
        String t = v.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException ignored) {
                // plain text after all
            }
        }
        return new JsonPrimitive(v);
    }

    private static void body(Req r, byte[] body, String type) {
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                throw new Fail("Malformed JSON body: " + e.getMessage());
            }
        } else if (!text.isEmpty()) {
            form(r.p, text);
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.fileNames.add(new String[]{name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")});
                r.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.p.add(name, jsonOrString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    // ---------------------------------------------------------------- envelope and helpers

    static JsonObject ok(JsonObject o) {
        if (!o.has("desc")) {
            o.addProperty("desc", "success");
        }
        o.addProperty("status", "000");
        o.addProperty("RetCode", "000000");
        o.addProperty("RetMsg", "success");
        o.addProperty("RetStatus", "S");
        o.addProperty("bosentRetCode", "000000");
        o.addProperty("bosentRetStatus", "S");
        return o;
    }

    static JsonObject ok() {
        return ok(new JsonObject());
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "999");
        o.addProperty("desc", msg);
        o.addProperty("RetCode", "999999");
        o.addProperty("RetMsg", msg);
        o.addProperty("RetStatus", "F");
        return o;
    }

    /** The returnCode block that OrderTimeResponse and BondMoneyModel read. */
    static JsonObject returnCode(JsonObject o) {
        JsonObject rc = new JsonObject();
        rc.addProperty("code", "success");
        rc.addProperty("message", "success");
        rc.addProperty("type", "S");
        o.add("returnCode", rc);
        return ok(o);
    }

    public static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static void fill(List<JsonObject> list, JsonObject seed, String key) {
        seed.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
    }

    public static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list) {
            if (value.equals(str(o.get(key)))) {
                return o;
            }
        }
        return null;
    }

    static boolean contains(JsonElement array, String value) {
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (value.equals(str(e))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private String next(String prefix) {
        return prefix + (++serial);
    }

    /**
     * The caller: by the token the app echoes (body or header) when one is sent, else by
     * userLoginId or partyId, else the last user who logged in or sent a token (the new request
     * stack sends no identity of its own). An unknown token means the session has expired.
     */
    JsonObject me(Req r) {
        String token = r.s("token").isEmpty() ? r.headers.getOrDefault("token", "") : r.s("token");
        if (!token.isEmpty()) {
            JsonObject u = find(users, "token", token);
            if (u == null) {
                throw new Fail(SESSION_EXPIRED);
            }
            session = u;
            return u;
        }
        for (String key : new String[]{"userLoginId", "partyId", "ownerPartyId"}) {
            String id = r.s(key);
            JsonObject u = find(users, "userLoginId", id);
            if (u == null) {
                u = find(users, "partyId", id);
            }
            if (u != null) {
                return u;
            }
        }
        if (session == null) {
            throw new Fail(SESSION_EXPIRED);
        }
        return session;
    }

    /** The user as the app reads it (UserInfoResponse): seed fields plus the company list. */
    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("companyIds");
        JsonArray list = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("companyIds")) {
            JsonObject c = find(companies, "partyId", str(id));
            if (c != null) {
                list.add(c.deepCopy());
            }
        }
        v.add("companyList", list);
        for (String key : new String[]{"roleTypeId", "responsibilityList", "permissionList", "skillList", "attachmentList"}) {
            if (!v.has(key)) {
                v.add(key, new JsonArray());
            }
        }
        return v;
    }

    void copy(Req r, JsonObject to, String... keys) {
        for (String k : keys) {
            if (r.p.has(k) && !r.p.get(k).isJsonNull()) {
                to.add(k, r.p.get(k).deepCopy());
            }
        }
    }

    // ---------------------------------------------------------------- routes

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // login, SMS, password
        on("BosentOrganizational/firstLanding", this::firstLanding);
        on("EhrExternal/sentSms", this::sentSms);
        on("BosentOrganizational/userLoginService", this::login);
        on("BosentOrganizational/checkUserOnChangePassword", this::changePassword);
        on("BosentOrganizational/logout", r -> {
            me(r).remove("token");
            session = null;
            return ok();
        });
        // user, roles, organisation
        on("BosentOrganizational2/getUserLoginInfo2", r -> ok(userView(me(r))));
        on("BosentOrganizational2/partyChooseRole", this::chooseRole);
        on("BosentOrganizational2/qryPartyRoleNotMember", r -> ok(data("roleTypeList", me(r).get("roleTypeId").deepCopy())));
        on("BosentOrganizational2/updatePersonInfo", r -> {
            copy(r, me(r), "firstName", "idNumber", "gender", "nation", "birthDate", "residenceLocation", "frontImage",
                    "backImage", "isAuthentication", "deviceToken", "skillList");
            return ok();
        });
        on("BosentOrganizational2/roleSkill", r -> ok(data("skillTypeList", skills.deepCopy())));
        on("BosentOrganizational/updatePersonImage", r -> {
            if (r.s("imageUrl").isEmpty()) {
                throw new Fail("No image given");
            }
            me(r).addProperty("userPhoto", r.s("imageUrl"));
            return ok();
        });
        on("BosentOrganizational/joinGroup", this::joinGroup);
        on("scene-org-famousDoctorHall/unOrBindDoctor", this::bindDoctor);
        on("storeFilter/listTeam", this::listTeam);
        on("BosentOrganizational2/updateDepartmentByUserLoginId", r -> {
            JsonObject u = me(r);
            List<String> ids = new ArrayList<>();
            if (r.p.get("departmentId") != null && r.p.get("departmentId").isJsonArray()) {
                r.p.getAsJsonArray("departmentId").forEach(e -> ids.add(str(e)));
            } else if (!r.s("departmentId").isEmpty()) {
                ids.add(r.s("departmentId"));
            }
            u.addProperty("departmentId", String.join(",", ids));
            u.addProperty("signedIn", "Y");
            return ok();
        });
        on("storeFilter/updateDeviceToken", r -> {
            me(r).addProperty("deviceTokenByUm", r.s("deviceTokenByUm"));
            return ok();
        });
        on("share/shareList", this::shareList);
        // work status and location (ehr/updatePersonInfo is also the new stack's CHANGE_ORDER_STATUS)
        on("ehr/updatePersonInfo", r -> {
            String st = r.s("status");
            if (!st.equals("9") && !st.equals("10")) {
                throw new Fail("Unknown work status: " + st);
            }
            JsonObject u = me(r);
            u.addProperty("workStatus", st);
            return ok(data("workStatus", new JsonPrimitive(st)));
        });
        on("ehr/createOrUpdateUserLog", r -> {
            JsonObject u = me(r);
            copy(r, u, "locationX", "locationY", "addressName");
            return ok();
        });
        on("ehr/appVersionGetInfo", r -> ok(config.getAsJsonObject("version").deepCopy()));
        // orders
        on("order/queryRequirementOrderList", this::orderList);
        on("order/requirementOrderProcess", this::orderProcess);
        on("order/reqOrdForDeviceId", this::bindDevice);
        on("order/requirementOrderForMonth", this::orderForMonth);
        on("order/orderRefund", r -> {
            JsonObject o = find(orders, "orderId", r.s("orderNo"));
            if (o == null) {
                throw new Fail("No such order: " + r.s("orderNo"));
            }
            // Only statusId changes. No payment is returned and no account in accounts is touched,
            // unlike a refund made through a payment service. The order is looked up by orderId
            // using the orderNo parameter, not by reqOrdId.
            o.addProperty("statusId", "ORDER_REFUND");
            return ok();
        });
        on("order/homeOrder", this::homeOrder);
        on("order/videoOrder", this::videoOrder);
        on("order/getOrderTime", this::getOrderTime);
        on("order/setOrderTime", r -> {
            JsonElement list = r.p.get("listOrderTime");
            if (list == null || !list.isJsonArray()) {
                throw new Fail("listOrderTime missing");
            }
            me(r).add("listOrderTime", list.deepCopy());
            return ok();
        });
        on("order/orderWXPay", this::wxPay);
        // wallet, bond
        on("finaccount/queryPartyAccount", this::accounts);
        on("finaccount/queryBondMoney", r -> {
            JsonObject u = me(r);
            boolean paid = false;
            for (JsonObject a : accounts) {
                if (str(a.get("ownerPartyId")).equals(str(u.get("partyId"))) && "MARGIN_ACCOUNT".equals(str(a.get("finAccountTypeId")))
                        && a.get("availableBalance").getAsBigDecimal().signum() > 0) {
                    paid = true;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("globalSwitch", paid ? "Y" : "N");
            o.addProperty("globalProductId", str(config.get("bondProductId")));
            return returnCode(o);
        });
        // WeChat binding, subscriptions, messages
        on("wechat/getWxToken", this::wxToken);
        on("wechat/findSubscribe", this::findSubscribe);
        on("wechat/subscribe", r -> subscribe(r, "Y"));
        on("wechat/unSubscribe", r -> subscribe(r, "N"));
        on("message/msgList", this::msgList);
        // face, video check, OCR
        on("file/getCode", r -> {
            String code = String.format("%04d", random.nextInt(10000));
            talkCodes.add(code);
            return ok(data("data", data("code", new JsonPrimitive(code))));
        });
        on("file/openAccCheck", this::openAccCheck);
        on("homePage/isFace", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("commonKey", "faceCompare");
            d.addProperty("commonValue", str(config.get("faceCompare")));
            return ok(data("data", d));
        });
        on("BosentOrganizational2/personVerify", this::personVerify);
        on("BosentOrganizational2/faceMatchController", this::faceMatch);
        on("BosentOrganizational2/idCardOCR", r -> {
            if (r.s("imageFile").isEmpty()) {
                throw new Fail("No image given");
            }
            JsonObject u = me(r);
            JsonObject o = new JsonObject();
            // The reply comes from the caller's account, not from the picture. imageFile only has
            // to be non-empty, and the stored firstName and idNumber are echoed back, as empty
            // strings when unset. An OCR service would instead return the text read off the ID
            // card.
            o.addProperty("name", str(u.get("firstName")));
            o.addProperty("idNumber", str(u.get("idNumber")));
            return ok(o);
        });
        // files
        on("ehr-file-service/file/uploads", this::upload);
        // the customer side placing an order (tests and manual runs)
        on("admin/placeOrder", r -> {
            placeOrder(r.p);
            return ok();
        });
        // pushes, RTC signature
        on("EhrUmeng/beingPushed", r -> {
            // The request is only appended to pushes, where tests can read it. Unlike a push
            // service such as Umeng, nothing is delivered to any device.
            pushes.add(r.p.deepCopy());
            return ok();
        });
        on("aliyun/getSignature", r -> {
            if (r.s("uid").isEmpty()) {
                throw new Fail("uid missing");
            }
            // The value is the Base64 of uid, a colon and the current milliseconds, made with no
            // key. For uid "7" it decodes straight back to "7:<millis>". Unlike a signature made
            // with a secret key, anyone can rebuild or decode it.
            String sig = Base64.getEncoder().encodeToString((r.s("uid") + ":" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
            return ok(data("data", data("signature", new JsonPrimitive(sig))));
        });
    }

    // ---------------------------------------------------------------- login

    JsonObject firstLanding(Req r) {
        String phone = r.s("phoneNumber");
        JsonObject u = find(users, "mobilePhone", phone);
        JsonObject o = new JsonObject();
        o.addProperty("isFirstLogin", u == null ? "Y" : str(u.get("isFirstLogin")).equals("Y") ? "Y" : "N");
        o.addProperty("agreementUrl", str(config.get("agreementUrl")));
        o.addProperty("browsingTime", str(config.get("browsingTime")));
        return ok(o);
    }

    JsonObject sentSms(Req r) {
        String phone = r.s("phoneNumbers");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("Invalid phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code goes only to standard output and to smsCodes, where checkCode and the public
        // smsCode method read it back. Unlike a live SMS gateway, nothing reaches the phone, so
        // the code can be learned only from this log line or from a call to smsCode.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok();
    }

    void checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 5 * 60_000) {
            throw new Fail("Wrong or expired verification code");
        }
    }

    JsonObject login(Req r) {
        String phone = r.s("phoneNumber");
        JsonObject u = find(users, "mobilePhone", phone);
        if ("password".equals(r.s("userLoginmode"))) {
            if (u == null || !u.has("password") || !str(u.get("password")).equals(r.s("passWord"))) {
                throw new Fail("Wrong phone number or password");
            }
        } else {
            checkCode(phone, r.s("verificationCode"));
            if (u == null) {
                u = new JsonObject();
                String id = next("1");
                u.addProperty("partyId", id);
                u.addProperty("userLoginId", phone);
                u.addProperty("mobilePhone", phone);
                u.addProperty("firstName", "");
                u.add("roleTypeId", new JsonArray());
                u.addProperty("isAuthentication", "");
                u.addProperty("needAuth", "0");
                u.add("companyIds", new JsonArray());
                users.add(u);
            }
        }
        if (!u.has("token")) {
            u.addProperty("token", "token-" + Long.toHexString(random.nextLong()));
        }
        u.addProperty("isFirstLogin", "N");
        u.addProperty("deviceTokenByUm", r.s("deviceTokenByUm"));
        session = u;
        JsonObject reply = ok(userView(u));
        if (u.getAsJsonArray("companyIds").size() == 0) {
            // A newly registered account has no organisation yet: this reply carries an empty
            // company list (the app then picks an identity and logs in again); the account now
            // gets its own organisation entry, which later logins carry.
            JsonObject c = new JsonObject();
            String id = next("2");
            c.addProperty("partyId", id);
            c.addProperty("enterpriseName", phone);
            c.addProperty("groupName", phone);
            c.addProperty("bosentLegalPerson", "A" + id);
            c.addProperty("merchantId", "M" + id);
            c.addProperty("isAuthentication", "N");
            companies.add(c);
            u.getAsJsonArray("companyIds").add(id);
            u.addProperty("storeId", id);
            u.addProperty("merchantId", "M" + id);
            u.addProperty("bosentLegalPerson", "A" + id);
        }
        return reply;
    }

    JsonObject changePassword(Req r) {
        String phone = r.s("phoneNumber");
        checkCode(phone, r.s("dentifyingCode"));
        JsonObject u = find(users, "mobilePhone", phone);
        if (u == null) {
            throw new Fail("No account for this phone number");
        }
        String pw = r.s("password");
        if (!pw.matches("^[a-zA-Z0-9\\W]{8,16}$")) {
            throw new Fail("The password must have 8 to 16 characters");
        }
        u.addProperty("password", pw);
        return ok();
    }

    JsonObject chooseRole(Req r) {
        JsonObject u = me(r);
        String role = r.s("roleTypeId");
        if (role.isEmpty()) {
            throw new Fail("No role given");
        }
        if (!contains(u.get("roleTypeId"), role)) {
            u.getAsJsonArray("roleTypeId").add(role);
        }
        u.addProperty("partyRoleId", role);
        u.addProperty("isAuthentication", "Y");
        return ok();
    }

    JsonObject joinGroup(Req r) {
        JsonObject c = find(companies, "bosentLegalPerson", r.s("inviteEnterpriseId"));
        if (c == null) {
            throw new Fail("No such team");
        }
        JsonObject u = me(r);
        if (!contains(u.get("companyIds"), str(c.get("partyId")))) {
            u.getAsJsonArray("companyIds").add(str(c.get("partyId")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("desc", "Joined " + str(c.get("enterpriseName")));
        return ok(o);
    }

    JsonObject bindDoctor(Req r) {
        JsonObject doctor = find(users, "partyId", r.s("partyIdTo"));
        if (doctor == null || !contains(doctor.get("roleTypeId"), "60003")) {
            throw new Fail("No such doctor");
        }
        JsonObject u = me(r);
        if (!u.has("doctors")) {
            u.add("doctors", new JsonArray());
        }
        if ("1".equals(r.s("sign"))) {
            if (!contains(u.get("doctors"), r.s("partyIdTo"))) {
                u.getAsJsonArray("doctors").add(r.s("partyIdTo"));
            }
        } else {
            u.getAsJsonArray("doctors").remove(new JsonPrimitive(r.s("partyIdTo")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("desc", "Bound to doctor " + str(doctor.get("firstName")));
        return ok(o);
    }

    JsonObject listTeam(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject d : departments) {
            if (r.s("merchantId").isEmpty() || r.s("merchantId").equals(str(d.get("merchantId")))) {
                JsonObject v = d.deepCopy();
                v.remove("merchantId");
                v.addProperty("select", false);
                list.add(v);
            }
        }
        return ok(data("data", list));
    }

    JsonObject shareList(Req r) {
        String phone = r.s("partyIdFrom");
        JsonArray top = new JsonArray();
        int count = 0, orderCount = 0;
        for (JsonObject u : users) {
            if (!phone.isEmpty() && phone.equals(str(u.get("referee")))) {
                count++;
                int n = 0;
                for (JsonObject o : orders) {
                    if (str(u.get("partyId")).equals(str(o.get("partyIdFrom")))) {
                        n++;
                    }
                }
                orderCount += n;
                if (top.size() < 5) {
                    JsonObject t = new JsonObject();
                    t.addProperty("firstName", str(u.get("firstName")));
                    t.addProperty("mobilePhone", str(u.get("mobilePhone")));
                    t.addProperty("partyId", str(u.get("partyId")));
                    t.addProperty("topCount", String.valueOf(n));
                    top.add(t);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(count));
        o.addProperty("currentAddUser", String.valueOf(count));
        o.addProperty("currentAddOrder", String.valueOf(orderCount));
        o.add("topList", top);
        return ok(o);
    }

    // ---------------------------------------------------------------- orders

    JsonObject status(String statusId) {
        JsonElement s = statuses.get(statusId);
        return s == null ? new JsonObject() : s.getAsJsonObject();
    }

    boolean terminal(JsonObject o) {
        JsonElement t = status(str(o.get("statusId"))).get("terminal");
        return t != null && t.getAsBoolean();
    }

    static String serveRole(String role) {
        return "MEMBER".equals(role) ? "60005" : role;
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject st = status(str(o.get("statusId")));
        v.addProperty("statusDesc", str(st.get("desc")));
        v.addProperty("statusType", terminal(o) ? "3" : str(o.get("partyIdProcess")).isEmpty() ? "1" : "2");
        if (st.has("button")) {
            v.addProperty("showButton", str(st.get("button")));
        }
        return v;
    }

    /** Which orders a role sees in a list: 1 = open to take, 2 = in progress, 3 = done. */
    List<JsonObject> select(JsonObject me, String role, String statusType, String date, String orderType) {
        role = serveRole(role);
        boolean institution = role.equals("60001") || role.equals("60002");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!date.isEmpty() && !date.equals(str(o.get("appointmentDate")))) {
                continue;
            }
            boolean open = "REQ_CREATED".equals(str(o.get("statusId"))) && str(o.get("partyIdProcess")).isEmpty();
            boolean mine = institution ? contains(me.get("companyIds"), str(o.get("storeId")))
                    : str(me.get("partyId")).equals(str(o.get("partyIdProcess")));
            boolean pick = switch (statusType) {
                case "1" -> open && (institution ? mine : role.equals(str(o.get("partyRole"))));
                case "3" -> mine && terminal(o);
                default -> mine && !open && !terminal(o);
            };
            if (pick && !orderType.isEmpty() && !orderType.equals(str(status(str(o.get("statusId"))).get("group")))) {
                pick = false;
            }
            if (pick) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject orderList(Req r) {
        JsonObject me = me(r);
        String role = r.s("partyRole").isEmpty() ? str(me.get("partyRoleId")) : r.s("partyRole");
        List<JsonObject> all = select(me, role, r.s("statusType"), r.s("date"), r.s("orderType"));
        // The doctor's order lists ask by kind (fromType): toTreat open, diagnosis done, a group in progress.
        String kind = r.s("fromType");
        if (!kind.isEmpty()) {
            all = select(me, role, kind.equals("toTreat") ? "1" : kind.equals("diagnosis") ? "3" : "2", r.s("date"),
                    kind.equals("toTreat") || kind.equals("diagnosis") ? "" : kind);
        }
        int size = r.s("pageSize").isEmpty() ? 10 : Integer.parseInt(r.s("pageSize"));
        int page = r.s("pageNum").isEmpty() ? 1 : Integer.parseInt(r.s("pageNum"));
        List<JsonObject> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        JsonArray list = new JsonArray();
        // Two reply shapes share this path: the grouped one (NewOrderResponse: groups of
        // {hospitalName, reqOrderList}) for the calls that send date or orderType, the flat one
        // (OrderResponse) for the order-taking lists.
        boolean grouped = (r.p.has("date") || r.p.has("orderType")) && !r.p.has("toTreat");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject o : slice) {
            if (grouped) {
                groups.computeIfAbsent(str(o.get("hospitalName")), k -> new JsonArray()).add(orderView(o));
            } else {
                list.add(orderView(o));
            }
        }
        groups.forEach((name, items) -> {
            JsonObject g = new JsonObject();
            g.addProperty("hospitalName", name);
            g.add("reqOrderList", items);
            list.add(g);
        });
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCount", String.valueOf(all.size()));
        reply.add("reqOrdList", list);
        return ok(reply);
    }

    JsonObject order(Req r) {
        JsonObject o = find(orders, "reqOrdId", r.s("reqOrdId"));
        if (o == null) {
            throw new Fail("No such order: " + r.s("reqOrdId"));
        }
        return o;
    }

    /**
     * Takes or advances an order. The app sends the status it shows; the server checks it is
     * still the order's status and moves it on through the transition table of the order's
     * serving role. refuse=Y sends an open or waiting order to REQ_REJECTED instead.
     */
    JsonObject orderProcess(Req r) {
        JsonObject me = me(r);
        JsonObject o = order(r);
        String cur = str(o.get("statusId"));
        if (!r.s("statusId").isEmpty() && !r.s("statusId").equals(cur)) {
            throw new Fail("The order's status has changed, please refresh");
        }
        String processor = str(o.get("partyIdProcess"));
        boolean take = processor.isEmpty();
        if (!take && !processor.equals(str(me.get("partyId"))) && !contains(me.get("companyIds"), str(o.get("storeId")))) {
            throw new Fail("This order has been taken by someone else");
        }
        String next;
        if ("Y".equals(r.s("refuse"))) {
            next = "REQ_REJECTED";
        } else {
            JsonObject table = transitions.getAsJsonObject(str(o.get("partyRole")));
            next = table == null ? "" : str(table.get(cur));
            if (next.isEmpty()) {
                throw new Fail("The order cannot move on from " + str(status(cur).get("desc")));
            }
        }
        if (take) {
            o.addProperty("partyIdProcess", str(me.get("partyId")));
            o.addProperty("partyNameProcess", r.s("partyName").isEmpty() ? str(me.get("firstName")) : r.s("partyName"));
            o.addProperty("partyImgProcess", r.s("partyImgUrl"));
            o.addProperty("partyPhoneProcess", str(me.get("mobilePhone")));
        }
        copy(r, o, "departmentId", "companyPartyId");
        if (!r.s("deviceId").isEmpty()) {
            o.addProperty("deviceId", r.s("deviceId"));
        }
        o.addProperty("statusId", next);
        if ("ORDER_COMPLETED".equals(next)) {
            credit(str(o.get("partyIdProcess")), o.get("earningPrice"));
        }
        push(take ? "takeOrders" : "ORDER_COMPLETED".equals(next) ? "complete" : "circulation", o);
        JsonObject reply = new JsonObject();
        reply.addProperty("statusId", next);
        reply.addProperty("desc", take && !"REQ_REJECTED".equals(next) ? "Order taken" : str(status(next).get("desc")));
        return ok(reply);
    }

    void credit(String partyId, JsonElement amount) {
        for (JsonObject a : accounts) {
            if (partyId.equals(str(a.get("ownerPartyId"))) && "VIRTUAL_ACCOUNT".equals(str(a.get("finAccountTypeId")))) {
                a.addProperty("availableBalance", a.get("availableBalance").getAsBigDecimal().add(new BigDecimal(str(amount).isEmpty() ? "0" : str(amount))));
            }
        }
    }

    JsonObject bindDevice(Req r) {
        JsonObject o = order(r);
        if (r.s("deviceId").isEmpty()) {
            throw new Fail("No device code scanned");
        }
        o.addProperty("deviceId", r.s("deviceId"));
        JsonObject table = transitions.getAsJsonObject(str(o.get("partyRole")));
        String cur = str(o.get("statusId"));
        if (r.s("statusId").equals(cur) && table != null && table.has(cur)) {
            o.addProperty("statusId", str(table.get(cur)));
            push("circulation", o);
        }
        return ok();
    }

    JsonObject orderForMonth(Req r) {
        String party = r.s("partyId").isEmpty() ? str(me(r).get("partyId")) : r.s("partyId");
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.s("yearMonth"));
        } catch (RuntimeException e) {
            throw new Fail("yearMonth must be yyyy-MM");
        }
        JsonArray list = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            String day = ym.atDay(d).toString();
            int n = 0;
            for (JsonObject o : orders) {
                if (day.equals(str(o.get("appointmentDate"))) && party.equals(str(o.get("partyIdProcess")))) {
                    n++;
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("monthDay", day);
            e.addProperty("counts", String.valueOf(n));
            list.add(e);
        }
        return ok(data("reqOrdForMonthList", list));
    }

    JsonObject homeOrder(Req r) {
        JsonObject me = me(r);
        String role = r.s("partyRole").isEmpty() ? str(me.get("partyRoleId")) : r.s("partyRole");
        JsonArray door = new JsonArray();
        select(me, role, "2", "", "doorCount").forEach(o -> door.add(orderView(o)));
        JsonObject reply = new JsonObject();
        reply.addProperty("listToTreat", select(me, role, "1", "", "").size());
        reply.addProperty("listDoorCount", door.size());
        reply.addProperty("listForService", select(me, role, "2", "", "forService").size());
        reply.addProperty("listDiagnosisCount", select(me, role, "3", "", "").size());
        reply.addProperty("listToCommunicate", 0);
        reply.add("listDoor", door);
        return ok(reply);
    }

    JsonObject videoOrder(Req r) {
        JsonObject o = order(r);
        JsonObject v = new JsonObject();
        for (String k : new String[]{"appointmentDate", "appointmentTime", "appointmentEndTime", "partyIdTo", "partyNameTo",
                "partyPhoneTo", "partyIdProcess", "partyNameProcess", "partyImgProcess", "statusId"}) {
            v.addProperty(k, str(o.get(k)));
        }
        v.addProperty("isVideoCall", "Y".equals(str(o.get("isVideoCall"))));
        v.addProperty("date", now("yyyy-MM-dd HH:mm"));
        return ok(v);
    }

    JsonObject getOrderTime(Req r) {
        JsonObject me = me(r);
        if (!me.has("listOrderTime")) {
            JsonArray week = new JsonArray();
            String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周天"};
            for (int i = 0; i < days.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("weekDay", names[i]);
                d.addProperty("week", days[i]);
                d.add("morning", GSON.toJsonTree(new String[]{"08:00", "12:00"}));
                d.add("afternoon", GSON.toJsonTree(new String[]{"14:00", "18:00"}));
                d.addProperty("takeOrders", i < 5 ? "Y" : "N");
                week.add(d);
            }
            me.add("listOrderTime", week);
        }
        JsonObject o = new JsonObject();
        o.addProperty("listOrderTime", me.get("listOrderTime").toString());
        return returnCode(o);
    }

    JsonObject wxPay(Req r) {
        if (r.s("orderNo").isEmpty()) {
            throw new Fail("orderNo missing");
        }
        // Every field here is made up. prepayid comes from the local serial counter, noncestr and
        // sign are random hex, and appid and partnerid are fixed. No order is opened with WeChat
        // Pay, whose sign is computed over the other fields, so this sign matches none of them.
        JsonObject d = new JsonObject();
        d.addProperty("appid", "YOUR_WECHAT_APP_ID");
        d.addProperty("partnerid", "1900000000");
        d.addProperty("prepayid", next("wx-prepay-"));
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("noncestr", Long.toHexString(random.nextLong()));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", Long.toHexString(random.nextLong()));
        return ok(data("resultData", d));
    }

    // ---------------------------------------------------------------- wallet, WeChat, messages

    JsonObject accounts(Req r) {
        String owner = r.s("ownerPartyId").isEmpty() ? str(me(r).get("partyId")) : r.s("ownerPartyId");
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts) {
            if (owner.equals(str(a.get("ownerPartyId")))
                    && (r.s("finAccountTypeId").isEmpty() || r.s("finAccountTypeId").equals(str(a.get("finAccountTypeId"))))) {
                list.add(a.deepCopy());
            }
        }
        return ok(data("accountList", list));
    }

    JsonObject wxToken(Req r) {
        JsonObject me = me(r);
        if (!r.s("code").isEmpty()) {
            // Any non-empty code binds WeChat. The code is stored as it is and is never exchanged
            // with WeChat for the user's identity, as an OAuth code from the WeChat SDK is, so a
            // made-up code binds just as a genuine one would.
            me.addProperty("wechat", "Y");
            me.addProperty("wechatCode", r.s("code"));
        }
        return ok(data("isBind", new JsonPrimitive("Y".equals(str(me.get("wechat"))) ? "1" : "0")));
    }

    JsonObject findSubscribe(Req r) {
        JsonObject me = me(r);
        JsonObject o = new JsonObject();
        // the notices are bound while WeChat is and the user has not unbound them all
        o.addProperty("wechat", "Y".equals(str(me.get("wechat"))) && !"N".equals(str(me.get("noticeBound"))) ? "Y" : "N");
        for (String scene : new String[]{"HOSPITAL_ORDER_UPDATE", "HOSPITAL_TASK_RESULT"}) {
            o.addProperty(scene, "Y".equals(str(me.get(scene))) ? "Y" : "N");
        }
        return ok(o);
    }

    JsonObject subscribe(Req r, String on) {
        JsonObject me = me(r);
        if (!"Y".equals(str(me.get("wechat")))) {
            throw new Fail("WeChat is not bound");
        }
        String scene = r.s("sceneCode");
        if (scene.isEmpty()) {
            me.addProperty("noticeBound", on);
        }
        for (String s : new String[]{"HOSPITAL_ORDER_UPDATE", "HOSPITAL_TASK_RESULT"}) {
            if (scene.isEmpty() || scene.equals(s)) {
                me.addProperty(s, on);
            }
        }
        return ok();
    }

    JsonObject msgList(Req r) {
        String party = str(me(r).get("partyId"));
        int size = r.s("size").isEmpty() ? 10 : Integer.parseInt(r.s("size"));
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            if (list.size() < size && party.equals(str(m.get("partyId")))
                    && (r.s("isRead").isEmpty() || r.s("isRead").equals(str(m.get("isRead"))))) {
                list.add(m.deepCopy());
            }
        }
        return ok(data("messageList", list));
    }

    // ---------------------------------------------------------------- face, video check, files

    JsonObject openAccCheck(Req r) {
        if (!talkCodes.contains(r.s("talkStr"))) {
            throw new Fail("The read-aloud code is wrong or expired");
        }
        if (r.s("file").isEmpty()) {
            throw new Fail("No video received");
        }
        byte[] video;
        try {
            video = Base64.getMimeDecoder().decode(r.s("file"));
        } catch (IllegalArgumentException e) {
            throw new Fail("The video is not base64");
        }
        // The video is stored under /video/ as decoded, and nothing checks whether the read-aloud
        // code is spoken in it. The only checks are that talkStr is an issued code and that file
        // is valid Base64, whereas a live video check judges the recording itself. The code is
        // removed only after both checks pass, so a failed attempt leaves it usable.
        talkCodes.remove(r.s("talkStr"));
        String path = "/video/" + next("") + "_" + (r.s("fileName").isEmpty() ? "check.mp4" : r.s("fileName"));
        uploads.put(path, video);
        JsonObject u = find(users, "partyId", r.s("id"));
        if (u != null) {
            u.addProperty("videoCheck", path);
        }
        return ok();
    }

    JsonObject personVerify(Req r) {
        JsonObject me = me(r);
        if (r.s("imageFile").isEmpty()) {
            throw new Fail("No face image received");
        }
        String id = str(me.get("idNumber"));
        if (!id.isEmpty() && !id.equalsIgnoreCase(r.s("idCard"))) {
            throw new Fail("The ID number does not match the account");
        }
        // The face picture is only checked for being present and is never compared with anything.
        // The one real check is that idCard equals the stored idNumber, ignoring case. An account
        // with no idNumber on file passes with any idCard. A live identity check would match the
        // face against the person's records.
        me.addProperty("faceVerified", "Y");
        return ok();
    }

    JsonObject faceMatch(Req r) {
        JsonElement images = r.p.get("imageFile");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() < 2) {
            throw new Fail("Two images are needed");
        }
        for (JsonElement e : images.getAsJsonArray()) {
            if (!e.isJsonObject() || str(e.getAsJsonObject().get("image")).isEmpty()) {
                throw new Fail("An image is empty");
            }
        }
        JsonObject result = new JsonObject();
        // The score is always 92.5 and face_list is always empty, whatever the two pictures show.
        // A face comparison service scores how alike the faces are, so here the app gets the same
        // result for every pair of images.
        result.addProperty("score", 92.5);
        result.add("face_list", new JsonArray());
        JsonObject baidu = new JsonObject();
        baidu.addProperty("error_code", 0);
        baidu.addProperty("error_msg", "SUCCESS");
        baidu.add("result", result);
        return ok(data("resultBaidu", baidu));
    }

    JsonObject upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("No file received");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < r.files.size(); i++) {
            String name = r.fileNames.get(i)[1].replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/upload/" + next("") + "_" + (name.isEmpty() ? "file" : name);
            uploads.put(path, r.files.get(i));
            JsonObject f = new JsonObject();
            f.addProperty("fileurlList", "/ehr-file-service/file/viewController?picturePath=" + URLEncoder.encode(path, StandardCharsets.UTF_8));
            f.addProperty("absolatePath", path);
            list.add(f);
        }
        return ok(data("fileurlList", list));
    }
}
