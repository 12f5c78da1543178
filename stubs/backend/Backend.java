// Stand-in for the app's servers (the *.example hosts): a small HTTP server on loopback that answers the
// Retrofit paths, the app.php c/m/a calls, the mall/portal/cms paths and the ppage config, from seed.json and its own state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One generic handler: the request is reduced to a key (Retrofit path such as Login/msgCode, "c/m/a" for app.php,
 * or the plain path for mall/api/easyapi calls) and its params (query, form, multipart text parts and the JSON
 * "data" field the app signs). seed.json "routes" maps each key to an operation below; its tables, users and
 * ppage entries are the stored state. Answers use the app's envelope {respCode, respContent, respTime, data}.
 * Start: {@code java -cp <classes>:gson.jar backend.Backend [port]}; the app reaches it with -Dmdd.backend=http://127.0.0.1:PORT.
 */
public final class Backend {
    static final int OK = 1000, NOT_REGISTERED = 1001, BAD_PASSWORD = 1002, NO_DATA = 1003, CODE_WRONG = 2002,
            CODE_EXPIRED = 2004, NOT_FOUND = 3003, NEW_VERSION = 8000, LATEST = 8001, TOKEN_EXPIRED = 9991, PAY_PASSWORD = 1016;
    static final Gson GSON = new Gson();
    /** Request fields that sign or route a call rather than describe it (not stored on orders). */
    static final String SIGNING = ",,data,token,timeSign,sign,appv,apiv,ptf,time,ev,c,m,a,p_debug,userid,";
    static final SecureRandom RANDOM = new SecureRandom();

    static HttpServer server;
    static JsonObject seed;
    static final Map<String, String> smsCodes = new LinkedHashMap<>();    // mobile -> code issued
    static final Map<String, String> tokens = new LinkedHashMap<>();      // token -> mobile
    static final Map<String, JsonObject> users = new LinkedHashMap<>();   // mobile -> user
    static final Map<String, JsonObject> orders = new LinkedHashMap<>();  // orderNumber -> order
    static long sequence;

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        String method, key, path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();

        String get(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null && !value.isEmpty()) return value;
            }
            return null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mdd.backend.port", 8090);
        System.out.println("backend stand-in on " + start(port));
    }

    /** Starts (or restarts) on loopback with fresh state from the seed; port 0 picks a free port. Returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        Path seedFile = Paths.get(System.getProperty("mdd.backend.seed", "stubs/backend/seed.json"));
        seed = readJson(seedFile);
        // seed-*.json beside it add their routes, tables, ppage entries and users to seed.json's
        try (DirectoryStream<Path> parts = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path part : parts) {
                for (Map.Entry<String, JsonElement> e : readJson(part).entrySet()) {
                    JsonElement into = seed.get(e.getKey());
                    if (into == null) seed.add(e.getKey(), e.getValue());
                    else if (into.isJsonArray()) into.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    else for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) into.getAsJsonObject().add(f.getKey(), f.getValue());
                }
            }
        }
        smsCodes.clear();
        release = null;
        tokens.clear();
        orders.clear();
        users.clear();
        sequence = 0;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "mobile"), user.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::exchange);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The code the SMS to this mobile carried (what a user would read on the phone), or null. */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A test's own call: the WeChat Pay / Alipay order is now paid (their servers would notify so). */
    public static synchronized void markPaid(String orderNumber) {
        JsonObject order = orders.get(orderNumber);
        order.addProperty("status", 1);
        if (order.has("recharge")) {   // a top-up paid by WeChat Pay / Alipay credits the wallet
            JsonObject user = users.get(str(order, "mobile"));
            user.addProperty("balance", String.format("%.2f", Double.parseDouble(str(user, "balance")) + Double.parseDouble(str(order, "money"))));
        }
    }

    public static synchronized JsonObject order(String orderNumber) {
        return orders.get(orderNumber);
    }

    static void exchange(HttpExchange ex) throws IOException {
        String answer;
        synchronized (Backend.class) {
            Req req = read(ex);
            Object data = null;
            int code = OK;
            String message = "成功";
            try {
                if (req.path.startsWith("apk/") && release != null && str(release, "up_url").endsWith(req.path)) {
                    byte[] apk = ("PK apk " + req.path).getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    ex.sendResponseHeaders(200, apk.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(apk);
                    }
                    return;
                }
                if (req.path.startsWith("ppage/")) {
                    answer = ppageFile(req.path.substring(6).replace(".json", ""));
                    send(ex, answer);
                    return;
                }
                JsonObject route = seed.getAsJsonObject("routes").getAsJsonObject(req.key);
                if (route == null) throw new Fail(NO_DATA, "没有更多数据！");
                data = run(route, req);
                if (data instanceof Fail) {   // a success code other than 1000 (8000 / 8001)
                    code = ((Fail) data).code;
                    message = ((Fail) data).getMessage();
                    data = route.get("data");
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("respCode", code);
            envelope.addProperty("respContent", message);
            envelope.addProperty("respTime", System.currentTimeMillis() / 1000);
            envelope.add("data", GSON.toJsonTree(data));
            answer = envelope.toString();
        }
        send(ex, answer);
    }

    static void send(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        form(ex.getRequestURI().getRawQuery(), req.params);
        String type = String.valueOf(req.headers.get("content-type"));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
            while (m.find()) req.params.put(m.group(1), m.group(2));
        } else if (body.trim().startsWith("{")) {
            merge(body, req.params);
        } else {
            form(body, req.params);
        }
        if (req.params.containsKey("data")) merge(req.params.get("data"), req.params);  // Retrofit: signed JSON "data"
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/index\\.php/v[0-9.]+", "").replaceFirst("^/", "");
        req.path = path;
        req.key = path.equals("app.php") || path.isEmpty()
                ? dash(req.get("c")) + "/" + dash(req.get("m")) + "/" + dash(req.get("a")) : path;
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static void merge(String json, Map<String, String> into) {
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                into.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } catch (RuntimeException notAnObject) {
            // a plain string value stays as it is
        }
    }

    static String dash(String s) {
        return s == null ? "-" : s;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ------------------------------------------------------------------ operations (seed.json "routes" -> op)

    static Object run(JsonObject route, Req req) throws Fail {
        String op = str(route, "op");
        switch (op) {
            case "obj":
                return route.get("data");
            case "ppage":
                return ppage(req);
            case "sms":
                return sms(req);
            case "checkSms":
                checkSms(req);
                return null;
            case "smsLogin":
                checkSms(req);
                return session(users.containsKey(req.get("mobile")) ? users.get(req.get("mobile")) : newUser(req.get("mobile"), null));
            case "register":
                checkSms(req);
                return session(newUser(req.get("mobile"), req.get("psw")));
            case "login":
                return login(req);
            case "user":
                return view(user(req));
            case "setPayPwd": {
                JsonObject user = user(req);
                if (req.get("code") != null) checkSms(req);
                user.addProperty("payPassword", req.get("psw", "payPsw", "pwd"));
                return null;
            }
            case "recharge": {
                if (req.get("price", "money") == null) {
                    JsonObject data = new JsonObject();
                    data.add("list", table(route));
                    data.addProperty("wallet", str(user(req), "balance"));
                    return data;
                }
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("recharge", true);
                req.params.put("orderNumber", str(order, "orderNumber"));
                req.params.remove("payPsw");
                return pay(route, req);
            }
            case "fav": {
                JsonObject user = user(req);
                if (!user.has("favs")) user.add("favs", new JsonArray());
                JsonArray favs = user.getAsJsonArray("favs");
                String id = req.get("id", "sid", "stoId", "gid");
                JsonObject row = find(table(route), id);
                if ("del".equals(req.get("a"))) favs.remove(row);
                else if ("add".equals(req.get("a")) && !favs.contains(row)) favs.add(row);
                return page(route, req, favs);
            }
            case "wallet": {
                JsonObject data = new JsonObject();
                data.addProperty("wallet", str(user(req), "balance"));
                return data;
            }
            case "list":
                return page(route, req, table(route));
            case "get":
                return find(table(route), req.get(param(route, "idParam", "id"), "id", "gid", "goods_id"));
            case "create":
                return create(route, req);
            case "orders": {
                JsonArray mine = new JsonArray();
                String mobile = str(user(req), "mobile");
                String status = req.get(param(route, "statusParam", "status"));
                String prefix = str(route, "prefix");
                for (JsonObject order : orders.values()) {
                    if (mobile.equals(str(order, "mobile")) && (prefix == null ? !order.has("recharge") : str(order, "orderNumber").matches("(" + prefix + ").*"))
                            && (status == null || status.equals(str(route, "all")) || status.equals(str(order, "status")))) {
                        mine.add(order);
                    }
                }
                return page(route, req, mine);
            }
            case "order":
                return orderOf(req);
            case "pay":
                return pay(route, req);
            case "payState": {
                JsonObject data = new JsonObject();
                data.addProperty("payState", "1".equals(str(orderOf(req), "status")) ? 1 : 0);
                return data;
            }
            case "version": {
                String latest = str(route, "latest");
                boolean newer = latest.compareTo(String.valueOf(req.get("versionName", "up_version", "version"))) > 0;
                return newer ? new Fail(NEW_VERSION, "有新版本更新了！") : new Fail(LATEST, "当前已是最新版本");
            }
            case "search":
                return page(route, req, matching(route, req));
            case "appVer":
                return appVersion(req);
            default:
                throw new Fail(NO_DATA, "没有更多数据！");
        }
    }

    /** A release a test published (publishRelease; a null version withdraws it): offered to apps whose build date (ver_date) is older. */
    static JsonObject release;

    public static synchronized void publishRelease(String version, String date, String upType, String description) {
        release = version == null ? null : new JsonObject();
        if (release == null) return;
        release.addProperty("up_version", version);
        release.addProperty("date", date);
        release.addProperty("up_type", upType);
        release.addProperty("up_des", description);
        release.addProperty("up_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apk/mdd_" + version + ".apk");
    }

    static Object appVersion(Req req) {
        if (release != null && str(release, "date").compareTo(defaulted(req.get("ver_date"), "")) > 0) return release;
        JsonObject none = new JsonObject();
        none.addProperty("up_type", "0");
        return none;
    }

    /** Rows of the route's table whose "fields" hold the request's keyword (sent plain or URL-encoded), of the asked type if rows have one. */
    static JsonArray matching(JsonObject route, Req req) {
        String word = defaulted(req.get(param(route, "keyParam", "keyword")), "");
        try {
            word = URLDecoder.decode(word, "UTF-8");
        } catch (IOException | IllegalArgumentException plain) {
            // not encoded
        }
        String type = req.get("type");
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(route)) {
            JsonObject row = e.getAsJsonObject();
            if (type != null && row.has("type") && !type.equals(str(row, "type"))) continue;
            for (String field : str(route, "fields").split(",")) {
                if (String.valueOf(str(row, field)).contains(word)) {
                    rows.add(row);
                    break;
                }
            }
        }
        return rows;
    }

    static String param(JsonObject route, String option, String fallback) {
        String name = str(route, option);
        return name == null ? fallback : name;
    }

    static JsonArray table(JsonObject route) {
        return seed.getAsJsonObject("tables").getAsJsonArray(str(route, "table"));
    }

    static JsonObject find(JsonArray table, String id) throws Fail {
        for (JsonElement row : table) {
            if (id != null && id.equals(str(row.getAsJsonObject(), "id"))) return row.getAsJsonObject();
        }
        throw new Fail(NOT_FOUND, "无此项目");
    }

    /** Pages by the request's page (1-based) and size; "wrap" names the list field of an object answer. */
    static Object page(JsonObject route, Req req, JsonArray all) throws Fail {
        int page = Integer.parseInt(String.valueOf(defaulted(req.get("page", "p", "pageNum", "currPage", "pages"), "1")));
        int size = Integer.parseInt(String.valueOf(defaulted(req.get("num", "size", "pageSize", "limit", "page_size", "pagenum"), param(route, "size", "10"))));
        JsonArray items = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && items.size() < size; i++) items.add(all.get(i));
        String wrap = str(route, "wrap");
        if (wrap == null) {
            if (items.size() == 0 && page > 1) throw new Fail(NO_DATA, "没有更多数据！");
            return items;
        }
        JsonObject data = new JsonObject();
        data.add(wrap, items);
        data.addProperty("total", all.size());
        data.addProperty("page", page);
        data.addProperty("totalPage", (all.size() + size - 1) / size);
        data.addProperty("current_page", page);
        data.addProperty("last_page", (all.size() + size - 1) / size);
        data.addProperty("has_next", page * size < all.size() ? "1" : "0");
        return data;
    }

    static String defaulted(String value, String fallback) {
        return value == null ? fallback : value;
    }

    // ------------------------------------------------------------------ ppage config

    /** Answers each asked uk with its version, rs=1 when the app's copy is current, the file7 URL and the items inline. */
    static Object ppage(Req req) {
        JsonArray asked = JsonParser.parseString(defaulted(req.get("p_prms", "p_pparams"), "[]")).getAsJsonArray();
        JsonArray answer = new JsonArray();
        JsonObject config = seed.getAsJsonObject("ppage");
        for (JsonElement e : asked) {
            String uk = str(e.getAsJsonObject(), "uk");
            JsonObject entry = config.getAsJsonObject(uk);
            if (entry == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("uk", uk);
            item.addProperty("v", str(entry, "v"));
            item.addProperty("rs", str(entry, "v").equals(str(e.getAsJsonObject(), "v")) ? "1" : "0");
            item.addProperty("file7", "http://file.example/ppage/" + uk + ".json");
            item.add("json", entry.get("mapinfos"));
            answer.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data_ppage", answer);
        return data;
    }

    static String ppageFile(String uk) {
        JsonObject entry = seed.getAsJsonObject("ppage").getAsJsonObject(uk);
        JsonObject file = new JsonObject();
        file.addProperty("respCode", entry == null ? String.valueOf(NO_DATA) : String.valueOf(OK));
        JsonObject data = new JsonObject();
        data.add("mapinfos", entry == null ? null : entry.get("mapinfos"));
        file.add("data", data);
        return file.toString();
    }

    // ------------------------------------------------------------------ SMS, users and sessions

    static Object sms(Req req) throws Fail {
        String mobile = req.get("mobile", "phone");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1005, "手机号错误");
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return data;
    }

    static void checkSms(Req req) throws Fail {
        String issued = smsCodes.get(req.get("mobile", "phone"));
        if (issued == null) throw new Fail(CODE_EXPIRED, "验证码已过期");
        if (!issued.equals(req.get("code", "msgCode", "verify"))) throw new Fail(CODE_WRONG, "短信验证码错误");
    }

    static JsonObject newUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(20000 + users.size()));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("psw", password == null ? "" : password);
        user.addProperty("balance", "0.00");
        users.put(mobile, user);
        return user;
    }

    static Object login(Req req) throws Fail {
        JsonObject user = users.get(req.get("mobile"));
        if (user == null) throw new Fail(NOT_REGISTERED, "手机号码未注册");
        String psw = str(user, "psw");
        if (!(psw.equalsIgnoreCase(req.get("psw")) || md5(psw).equalsIgnoreCase(req.get("psw")))) throw new Fail(BAD_PASSWORD, "密码错误");
        return session(user);
    }

    static JsonObject session(JsonObject user) {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), str(user, "mobile"));
        JsonObject view = view(user);
        view.addProperty("token", token.toString());
        return view;
    }

    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("psw");
        view.remove("payPassword");
        return view;
    }

    static JsonObject user(Req req) throws Fail {
        String mobile = tokens.get(defaulted(req.get("token"), String.valueOf(req.headers.get("token"))));
        if (mobile == null) throw new Fail(TOKEN_EXPIRED, "登录失效，请重新登录");
        return users.get(mobile);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ orders and payment

    /** Creates an unpaid order of the logged-in user; its money comes from the request or the table row it names. */
    static Object create(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (!SIGNING.contains("," + p.getKey() + ",")) order.addProperty(p.getKey(), p.getValue());
        }
        String money = req.get("money", "price", "totalPrice", "total_price");
        if (money == null && route.has("table") && !"recharge".equals(str(route, "op"))) {
            JsonObject row = find(table(route), req.get(param(route, "idParam", "id"), "id", "gid", "goods_id", "pro_id", "serviceId"));
            int count = Integer.parseInt(defaulted(req.get("num", "count"), "1"));
            money = String.format("%.2f", Double.parseDouble(str(row, "price")) * count);
            order.add("goods", row);
        }
        sequence++;
        String orderNumber = str(route, "prefix") == null ? "MDD" : str(route, "prefix");
        orderNumber += System.currentTimeMillis() / 1000 + String.format("%04d", sequence);
        order.addProperty("orderId", String.valueOf(sequence));
        order.addProperty("id", String.valueOf(sequence));
        order.addProperty("orderNumber", orderNumber);
        order.addProperty("order_no", orderNumber);
        order.addProperty("orderno", orderNumber);
        order.addProperty("orderNo", orderNumber);
        order.addProperty("oid", String.valueOf(sequence));
        order.addProperty("money", money == null ? "0.00" : money);
        order.addProperty("actualMoney", str(order, "money"));
        order.addProperty("status", 0);
        order.addProperty("mobile", str(user, "mobile"));
        orders.put(orderNumber, order);
        return order;
    }

    static JsonObject orderOf(Req req) throws Fail {
        String number = req.get("orderNumber", "order_no", "orderNo", "orderno", "oid");
        if (number != null && orders.containsKey(number)) return orders.get(number);
        String id = req.get("orderId", "id", "oid");
        for (JsonObject order : orders.values()) {
            if (str(order, "orderId").equals(id)) return order;
        }
        throw new Fail(NOT_FOUND, "订单不存在");
    }

    /** Wallet payment with the payment password is done here; WeChat Pay / Alipay get prepay data and stay unpaid. */
    static Object pay(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = orderOf(req);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        data.addProperty("orderNumber", str(order, "orderNumber"));
        String password = req.get(param(route, "pswParam", "payPsw"), "payPwd", "pwd");
        if (password != null) {
            String stored = str(user, "payPassword");
            if (stored == null || !(md5(stored).equalsIgnoreCase(password) || stored.equals(password))) throw new Fail(PAY_PASSWORD, "支付密码错误");
            double balance = Double.parseDouble(str(user, "balance"));
            double money = Double.parseDouble(str(order, "money"));
            if ("1".equals(str(order, "status"))) throw new Fail(1001, "订单已支付");
            if (balance < money) throw new Fail(2018, "余额不足");
            user.addProperty("balance", String.format("%.2f", balance - money));
            order.addProperty("status", 1);
            data.addProperty("payState", "1");
            return data;
        }
        order.addProperty("payWay", defaulted(req.get("type", "payType", "pay_type"), ""));
        data.addProperty("payState", "0");
        data.addProperty("appid", "wx-standin");
        data.addProperty("mch_id", "standin");
        data.addProperty("nonce_str", Long.toHexString(RANDOM.nextLong()));
        data.addProperty("prepay_id", "prepay-" + str(order, "orderNumber"));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", md5(str(order, "orderNumber")));
        data.addProperty("orderInfo", "out_trade_no=" + str(order, "orderNumber") + "&total_amount=" + str(order, "money"));
        return data;
    }
}
