// Stand-in for the app's servers (the *.example hosts): a small HTTP server on loopback that answers the
// Retrofit paths, the app.php c/m/a calls, the mall/portal/cms paths and the ppage config, from seed.json and its own state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
    static final Map<String, JsonObject> payCodes = new LinkedHashMap<>(); // identification -> payment code
    static long sequence;
    static JsonObject asking;   // the user of the request being answered, if signed in
    static final Map<String, JsonObject> bargains = new LinkedHashMap<>(); // bId -> bargain

    static final class Fail extends Exception {
        final int code;
        JsonElement data;   // the answer's data beside a success code other than 1000 (else the route's "data")

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        String method, key, path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;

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
        java.util.List<Path> parts = new java.util.ArrayList<>();
        try (DirectoryStream<Path> found = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path part : found) parts.add(part);
        }
        java.util.Collections.sort(parts);   // in name order: a later file's route replaces an earlier one's
        {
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
        qiniuFiles.clear();
        release = null;
        bargains.clear();
        tokens.clear();
        orders.clear();   // payCodes stay: a code handed out still answers the screen that polls it
        users.clear();
        sequence = 0;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "mobile"), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement order : seed.has("orders") ? seed.getAsJsonArray("orders") : new JsonArray()) {   // what users bought before (a partner order, which no booking makes)
            orders.put(str(order.getAsJsonObject(), "orderNumber"), order.getAsJsonObject().deepCopy());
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
        if (order.has("recharge")) {   // a top-up paid by WeChat Pay / Alipay credits the wallet, one of order_type 2 the 万用金 (coin_val1)
            JsonObject user = users.get(str(order, "mobile"));
            double gift = Double.parseDouble(defaulted(str(order, "gift"), "0"));   // the tier's gift (reduceMoneyas) beside
            String field = "2".equals(str(order, "order_type")) ? "coin_val1" : "balance";
            add(user, field, Double.parseDouble(str(order, "money")) + gift);
            record(user, field, "充值", Double.parseDouble(str(order, "money")));
            if (gift > 0) record(user, field, "充值赠送", gift);
        }
        settle(order);
    }

    /** A test's own call: the store served the paid service order (its staff would mark it so); it waits for the user's review. */
    public static synchronized void markServed(String orderNumber) {
        JsonObject order = orders.get(orderNumber);
        order.addProperty("status", 4);
        order.addProperty("iscomment", "1");
    }

    /** The stored user of this mobile, as the server holds it (a test's look at the server's state). */
    public static synchronized JsonObject account(String mobile) {
        return users.get(mobile);
    }

    public static synchronized String userBalance(String mobile) {
        return str(users.get(mobile), "balance");
    }

    public static synchronized JsonObject order(String orderNumber) {
        return orders.get(orderNumber);
    }

    static void exchange(HttpExchange ex) throws IOException {
        String answer;
        synchronized (Backend.class) {
            Req req = read(ex);
            try {
                asking = user(req);
            } catch (Fail signedOut) {
                asking = null;
            }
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
                if (String.valueOf(req.headers.get("x-mdd-host")).startsWith("img") && req.method.equals("GET")) {   // an image the answers name
                    sendImage(ex, req.path);
                    return;
                }
                if (req.path.startsWith("ppage/")) {
                    answer = ppageFile(req.path.substring(6).replace(".json", ""));
                    send(ex, answer);
                    return;
                }
                JsonObject route = seed.getAsJsonObject("routes").getAsJsonObject(req.key);
                if (route == null) throw new Fail(NO_DATA, "没有更多数据！");
                if ("picture".equals(str(route, "op"))) {   // a picture the app loads from this call (the picture code): the plain placeholder, as the answers' images
                    sendImage(ex, req.key);
                    return;
                }
                data = run(route, req);
                if (route.has("message")) message = str(route, "message");   // what the app shows for this call's success
                if (data instanceof Raw) {
                    sendRaw(ex, (Raw) data);
                    return;
                }
                if (data instanceof Fail) {   // a success code other than 1000 (8000 / 8001)
                    code = ((Fail) data).code;
                    message = ((Fail) data).getMessage();
                    data = ((Fail) data).data != null ? ((Fail) data).data : route.get("data");
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
                data = new JsonArray();   // a failure answers an empty data too, as the app's server did: the app then shows respContent
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("respCode", code);
            envelope.addProperty("respContent", message);
            envelope.addProperty("respTime", System.currentTimeMillis() / 1000);
            envelope.add("data", GSON.toJsonTree(data));
            if (req.params.containsKey("p_prms") && !req.key.endsWith("/ppage/-")) {   // list calls ask for their banner/nav config too
                JsonArray config = ((JsonObject) ppage(req)).getAsJsonArray("data_ppage");
                JsonElement own = envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data").get("data_ppage") : null;
                if (own != null && own.isJsonArray()) own.getAsJsonArray().addAll(config);   // the app reads a data_ppage inside the data before the top one
                else envelope.add("data_ppage", config);
            }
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

    static byte[] placeholder;

    /** The file uploaded under this key, else a plain placeholder picture (grey, 120 x 120 PNG). */
    static void sendImage(HttpExchange ex, String key) throws IOException {
        byte[] image = qiniuFiles.get(key);
        if (image == null) {
            if (placeholder == null) {
                java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) picture.setRGB(x, y, 0xDDDDDD);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(picture, "png", png);
                placeholder = png.toByteArray();
            }
            image = placeholder;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, image.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(image);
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
        req.body = readAll(ex.getRequestBody());
        String body = new String(req.body, StandardCharsets.UTF_8);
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
        if (path.isEmpty() && req.key.equals("-/-/-")) req.key = "/";   // a plain POST to the root (no c, m, a): Qiniu's form upload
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
            case "checkSms": {   // the code checked: an identity the next step carries
                checkSms(req);
                JsonObject checked = new JsonObject();
                checked.addProperty("identity", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
                if (asking != null) asking.add("smsIdentity", checked.get("identity"));   // the signed-in user's, for the step it opens
                return checked;
            }
            case "smsLogin":
                checkSms(req);
                return session(users.containsKey(req.get("mobile")) ? users.get(req.get("mobile")) : newUser(req.get("mobile"), null));
            case "register":
                checkSms(req);
                JsonObject registered = newUser(req.get("mobile"), req.get("psw"));
                if (req.get("nickname") != null) registered.addProperty("nickname", req.get("nickname"));
                return session(registered);
            case "login":
                return login(req);
            case "user":
                return view(user(req));
            case "setPayPwd": {
                JsonObject user = user(req);
                if (req.get("code") != null) checkSms(req);
                if (req.get("psw", "payPsw", "pwd") == null) throw new Fail(1005, "请输入支付密码");
                user.addProperty("payPassword", req.get("psw", "payPsw", "pwd"));
                return null;
            }
            case "recharge": {
                if (Double.parseDouble(defaulted(req.get("price", "money"), "0")) <= 0) {   // no amount yet: the tiers
                    JsonObject data = new JsonObject();
                    data.add("list", table(route));
                    data.addProperty("wallet", str(user(req), "balance"));
                    return data;
                }
                JsonObject tier = req.get("id") != null ? find(table(route), req.get("id")) : null;   // a tier: its amount and its gift
                if (tier != null) req.params.put("price", str(tier, "meetMoney"));
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("recharge", true);
                if (tier != null) {
                    order.addProperty("gift", str(tier, "reduceMoneyas"));
                    order.addProperty("giftDays", str(tier, "giftDays"));   // how long the gift stays valid
                }
                req.params.put("orderNumber", str(order, "orderNumber"));
                req.params.remove("payPsw");
                return pay(route, req);
            }
            case "fav": {
                JsonObject user = user(req);
                if (!user.has("favs")) user.add("favs", new JsonArray());
                JsonArray favs = user.getAsJsonArray("favs");
                String id = req.get("id", "sid", "stoId", "gid", "rid");
                JsonObject row = req.get("a") == null ? null : renamed(route, find(table(route), id));   // a row only to add or delete: the list call names none
                if ("del".equals(req.get("a"))) favs.remove(row);
                else if ("add".equals(req.get("a")) && !favs.contains(row)) favs.add(row);
                return page(route, req, favs);
            }
            case "wallet": {
                JsonObject data = new JsonObject();
                data.addProperty("wallet", str(user(req), "balance"));
                return data;
            }
            case "list": {   // route "names" also sets row fields under the names the caller reads
                JsonArray rows = new JsonArray();
                for (JsonElement row : filtered(route, req, table(route))) {
                    if (route.has("own") && !str(user(req), "mobile").equals(str(row.getAsJsonObject(), "owner"))) continue;   // "own": only the rows the user saved (save keeps their mobile)
                    if (route.has("ownBy") && !String.valueOf(str(user(req), str(route, "ownBy"))).equals(str(row.getAsJsonObject(), str(route, "ownBy")))) continue;   // "ownBy": only the rows whose field is the user's own (a merchant's offers: its merId), as rowDel checks
                    rows.add(atStore(route, req, turnover(route, renamed(route, row.getAsJsonObject()))));
                }
                Object data = page(route, req, rows);
                if (route.has("memberAs")) ((JsonObject) data).addProperty(str(route, "memberAs"), holds(user(req), str(route, "memberPrefix"), "1") ? "1" : "0");   // whether the user is a member (a paid order of memberPrefix)
                for (Map.Entry<String, JsonElement> c : route.has("counts") ? route.getAsJsonObject("counts").entrySet() : new JsonObject().entrySet()) {   // {name: {field: value}}: how many rows listed have it
                    int n = 0;
                    for (JsonElement row : rows) for (Map.Entry<String, JsonElement> w : c.getValue().getAsJsonObject().entrySet()) if (w.getValue().getAsString().equals(str(row.getAsJsonObject(), w.getKey()))) n++;
                    ((JsonObject) data).addProperty(c.getKey(), String.valueOf(n));
                }
                if (route.has("tree")) ((JsonObject) data).add("category", tree(route, table(route)));   // the category tree of all the table's stores, to pick from
                if (route.has("beside")) {   // other tables' rows beside the list, each under its name (a store list's bargain and group-buy strips)
                    for (Map.Entry<String, JsonElement> b : route.getAsJsonObject("beside").entrySet()) {
                        ((JsonObject) data).add(b.getKey(), filtered(b.getValue().getAsJsonObject(), req, table(b.getValue().getAsJsonObject())));
                    }
                }
                return data;
            }
            case "mine": {   // the user's own row of the table (route "own": its owner the user's mobile), else route "fail"
                for (JsonElement row : owned(route, req)) return renamed(route, row.getAsJsonObject());
                throw new Fail(NOT_FOUND, str(route, "fail"));
            }
            case "get": {
                JsonObject row = find(table(route), req.get(param(route, "idParam", "id"), "id", "gid", "goods_id"));
                if (route.has("echo")) {
                    row = row.deepCopy();   // with the request's own values of the "echo" fields (what was scanned)
                    for (String field : str(route, "echo").split(",")) row.addProperty(field, defaulted(req.get(field), ""));
                }
                if (route.has("current")) {   // each offer with the asking user's own balance it draws on (route "current": its field)
                    row = row.deepCopy();
                    for (JsonElement offer : row.getAsJsonArray("discountList")) offer.getAsJsonObject().addProperty("money_current", amount(asking, str(route, "current")));
                }
                if (route.has("collects")) {   // checkCollect 1 while the asking user holds the row among its favourites of that type, else 2
                    row = row.deepCopy();
                    row.addProperty("checkCollect", collected(route, req, row) ? 1 : 2);
                }
                if (route.has("with")) {   // under each "with" name, the answer of the route it names for the same request
                    row = row.deepCopy();
                    with(route, req, row);
                }
                return refs(route, renamed(route, row));
            }
            case "create":
                return create(route, req);
            case "orders": {
                JsonArray mine = new JsonArray();
                String mobile = str(user(req), "mobile");
                String status = defaulted(req.get(param(route, "statusParam", "status")), str(route, "only"));   // route "only": the stored status listed when the request names none
                boolean all = status == null || status.equals(str(route, "all"));   // route "all": the request's own status (before any mapping) that lists every order
                if (status != null && route.has("tabs")) status = defaulted(str(route.getAsJsonObject("tabs"), status), status);   // a tab's value -> the status it lists
                if (route.has("statuses") && route.getAsJsonObject("statuses").has(String.valueOf(status))) status = str(route.getAsJsonObject("statuses"), status);   // the list's own numbering of the stored status
                String prefix = str(route, "prefix");
                for (JsonObject order : orders.values()) {
                    lapse(order);
                    if (mobile.equals(str(order, "mobile")) && (prefix == null ? !order.has("recharge") : str(order, "orderNumber").matches("(" + prefix + ").*"))
                            && (all || status.equals(str(order, "status")))) {
                        JsonObject row = renamed(route, order);
                        if (route.has("statusText")) row.add(param(route, "statusAs", "status_str"), route.getAsJsonObject("statusText").get(str(order, "status")));
                        if (route.has("keep") && "0".equals(str(order, "status"))) row.addProperty("expire_time", order.get("madeAt").getAsLong() + route.get("keep").getAsLong() * 60);   // an unpaid order's pay window ends, in seconds
                        if (route.has("deletable")) row.addProperty("isdelete", ("," + str(route, "deletable") + ",").contains("," + str(order, "status") + ",") ? "1" : "0");
                        if (route.has("channels")) row.add("sell_web_name", route.getAsJsonObject("channels").get(str(order, "orderNumber").replaceAll("[0-9].*", "")));   // the shop channel by the order's prefix
                        if (route.has("lur") && order.has("is_lur")) lurButtons(order, row);
                        if (route.has("lines")) {   // the order's goods as a one-row list under that name, the row stating the order's status text too
                            JsonObject line = order.getAsJsonObject("goods").deepCopy();
                            line.add(param(route, "statusAs", "status_str"), route.getAsJsonObject("statusText").get(str(order, "status")));
                            JsonArray lines = new JsonArray();
                            lines.add(line);
                            row.add(str(route, "lines"), lines);
                        }
                        mine.add(row);
                    }
                }
                return page(route, req, mine);
            }
            case "orderCounts": {   // how many of the user's orders (with route "has": those holding that field) each route "counts" entry [prefix ("": any but top-ups), statuses] holds; with "as", a list of {key: entry's name, as: count, or with "marks" [none, some] the mark of it}
                String mobile = str(user(req), "mobile");
                JsonObject counts = new JsonObject();
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, JsonElement> count : route.getAsJsonObject("counts").entrySet()) {
                    String prefix = count.getValue().getAsJsonArray().get(0).getAsString(), statuses = "," + count.getValue().getAsJsonArray().get(1).getAsString() + ",";
                    int n = 0;
                    for (JsonObject order : orders.values()) {
                        if (mobile.equals(str(order, "mobile")) && (prefix.isEmpty() ? !order.has("recharge") : str(order, "orderNumber").matches("(" + prefix + ").*"))
                                && statuses.contains("," + str(lapse(order), "status") + ",") && (!route.has("has") || order.has(str(route, "has")))) n++;
                    }
                    counts.addProperty(count.getKey(), String.valueOf(n));
                    JsonObject row = new JsonObject();
                    row.addProperty(param(route, "key", "status"), count.getKey());
                    row.add(param(route, "as", "count"), route.has("marks") ? route.getAsJsonArray("marks").get(n > 0 ? 1 : 0) : new JsonPrimitive(n));
                    rows.add(row);
                }
                return route.has("as") ? rows : counts;
            }
            case "orderDel": {   // the user's own order, while its status is one the route's "deletable" lists
                JsonObject order = orderOf(req);
                if (!str(user(req), "mobile").equals(str(order, "mobile")) || route.has("prefix") && !str(order, "orderNumber").startsWith(str(route, "prefix"))) throw new Fail(NOT_FOUND, "订单不存在");   // route "prefix": of that list's orders only
                if (!("," + str(route, "deletable") + ",").contains("," + str(order, "status") + ",")) throw new Fail(1001, "该订单不能删除");
                orders.remove(str(order, "orderNumber"));
                return null;
            }
            case "orderMove": {   // the user's own order of route "prefix" moved by the request's type: route "moves" {type: [from statuses, to status]}, to "-" deleted
                JsonObject order = orderOf(req);
                JsonArray move = route.getAsJsonObject("moves").getAsJsonArray(String.valueOf(req.get("type")));
                if (!str(user(req), "mobile").equals(str(order, "mobile")) || !str(order, "orderNumber").startsWith(str(route, "prefix"))) throw new Fail(NOT_FOUND, "订单不存在");
                if (move == null || !("," + move.get(0).getAsString() + ",").contains("," + str(order, "status") + ",")) throw new Fail(1001, "该订单不能操作");
                if ("-".equals(move.get(1).getAsString())) orders.remove(str(order, "orderNumber"));
                else order.addProperty("status", move.get(1).getAsString());
                return null;
            }
            case "rowDel": {   // the table's row of the request's id, while its route "ownBy" field is the user's own (a merchant's offer: its merId)
                JsonObject row = find(table(route), req.get("id"));
                if (!String.valueOf(str(user(req), str(route, "ownBy"))).equals(str(row, str(route, "ownBy")))) throw new Fail(NOT_FOUND, "无此项目");
                table(route).remove(row);
                return null;
            }
            case "earnOrder":
                return earnOrder(route, req);
            case "toline": {   // a paid earn-group order joins the dividend queue, once
                JsonObject order = orderOf(req);
                if (!str(user(req), "mobile").equals(str(order, "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                if (!"1".equals(str(order, "status")) || order.has("inlist")) throw new Fail(1001, "该订单不能申请加权分红");
                order.addProperty("inlist", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                return null;
            }
            case "referrals":
                return referrals(route, req);
            case "teamDeal":
                return teamDeal(route, req);
            case "inviter": {   // an invite code is a member's mobile number
                JsonObject inviter = users.get(req.get("invite_code"));
                if (inviter == null) return new Fail(NOT_FOUND, "邀请码不存在");   // answered with the route's data, as the app expects
                JsonObject data = new JsonObject();
                data.addProperty("invite_code", req.get("invite_code"));
                data.addProperty("invite_mobile", str(inviter, "mobile"));
                return data;
            }
            case "order": {   // "names" also sets fields under the names a page reads; "payNames" names the way it was paid (as "discountStr")
                JsonObject order = renamed(route, route.has("with") ? (JsonObject) orderWith(route, req) : orderOf(req));
                if (route.has("payNames")) order.add("discountStr", route.getAsJsonObject("payNames").get(defaulted(str(order, "payWay"), "")));
                return order;
            }
            case "byOrder": {   // the user's 百业 order as its detail shows it: named as the list names it, its state's text and buttons
                JsonObject order = orderOf(req);
                if (!mobileOf(order).equals(str(user(req), "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                JsonObject row = renamed(route, order);
                row.add("status_str", route.getAsJsonObject("statusText").get(str(order, "status")));
                if (order.has("is_lur")) lurButtons(order, row);
                return row;
            }
            case "place":
                return place(route, req);
            case "lurChange":
                return lurChange(route, req);
            case "pay":
                return pay(route, req);
            case "rechargeDone": {   // the user's paid top-up (none named: the last) as its success page reads it: the D值 it credited and its amount and gift (";": a new line)
                JsonObject order = req.get("orderNumber") != null ? orderOf(req) : null;
                if (order == null) for (JsonObject o : orders.values()) if (o.has("recharge") && "1".equals(str(o, "status")) && str(user(req), "mobile").equals(str(o, "mobile"))) order = o;
                if (order == null || !str(user(req), "mobile").equals(str(order, "mobile")) || !"1".equals(str(order, "status"))) throw new Fail(NOT_FOUND, "订单未支付");
                JsonObject data = new JsonObject();
                data.addProperty("integral", "dcoin".equals(str(order, "credit")) ? (int) Double.parseDouble(str(order, "creditMoney")) : 0);
                data.addProperty("integralMsg", "充值" + str(order, "money") + "元;赠送" + defaulted(str(order, "gift"), "0") + "元");
                return data;
            }
            case "payState": {
                JsonObject data = new JsonObject();
                data.addProperty("payState", "1".equals(str(orderOf(req), "status")) ? 1 : 0);
                return data;
            }
            case "checkout":
                return checkout(route, req);
            case "book":
                return book(route, req);
            case "o2oOrders":
                return o2oOrders(route, req);
            case "comment": {   // a served order's review, a row of the table under its store, technician and service; the order then reviewed ("iscomment" 2)
                JsonObject user = user(req);
                JsonObject order = orderOf(req);
                if (!"4".equals(str(order, "status")) || !"1".equals(str(order, "iscomment"))) throw new Fail(NOT_FOUND, "订单未完成服务");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(table(route).size() + 1));
                comment.addProperty("orderId", str(order, "orderId"));
                comment.addProperty("beauty", str(order, "beauty_id"));
                comment.addProperty("beautician", str(order, "btId"));
                comment.addProperty("service", str(order, "service_ids"));
                comment.addProperty("nickname", str(user, "nickname"));
                comment.addProperty("headerimg", str(user, "headerimg"));
                comment.addProperty("content", req.get("content"));
                comment.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                comment.add("image", GSON.toJsonTree(req.get("photos") == null ? new String[0] : req.get("photos").split(",")));
                comment.addProperty("satisfy", req.get("storeScore", "satisfaction"));   // a partner order's review sends its score as satisfaction
                comment.addProperty("professional", req.get("professionalScore"));
                comment.addProperty("communication", req.get("etiquetteScore"));
                comment.addProperty("punctuality", req.get("skillScore"));
                table(route).add(comment);
                order.addProperty("iscomment", "2");
                return null;
            }
            case "commentShow": {   // the order's review from the table ("names" add the detail's spelling), with the order
                JsonObject order = orderOf(req);
                JsonObject data = new JsonObject();
                for (JsonElement row : table(route)) if (str(order, "orderId").equals(str(row.getAsJsonObject(), "orderId"))) data.add("comment", renamed(route, row.getAsJsonObject()));
                if (!data.has("comment")) throw new Fail(NO_DATA, "暂无评价");
                data.add("order", order);
                return renamed(route, data);
            }
            case "refund": {   // isPost 1: what a refund of the paid order returns; 2: the request stored, the order refunding (route "status")
                JsonObject order = orderOf(req);
                if (!mobileOf(order).equals(str(user(req), "mobile")) || !"1".equals(str(order, "status"))) throw new Fail(NOT_FOUND, "订单不可退款");
                JsonObject data = route.getAsJsonObject("data").deepCopy();
                data.addProperty("refundMoney", str(order, "money"));
                data.addProperty("refundPrice", str(order, "money"));
                data.addProperty("isPost", req.get("isPost"));
                data.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                if (!"2".equals(req.get("isPost"))) return data;
                JsonObject refund = new JsonObject();
                refund.addProperty("createTime", str(data, "createtime"));
                refund.addProperty("refundPrice", str(order, "money"));
                refund.addProperty("state", "0");
                refund.addProperty("refundMsg", str(data, "refundMsg"));
                refund.addProperty("prompt", str(data, "prompt"));
                order.add("refund", refund);
                order.addProperty("status", str(route, "status"));
                return data;
            }
            case "paidGoods": {   // the user's paid order (order_no) as its pay result lists its goods, each with the route's "fields" (the exchange buttons' words), until exchanged
                JsonObject order = orderOf(req);
                if (!str(user(req), "mobile").equals(str(order, "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("oid", str(order, "orderId"));
                data.addProperty("order_no", str(order, "orderNumber"));
                data.addProperty("o_type", "0");
                data.add("goods", new JsonArray());
                if (!"1".equals(str(order, "status")) || order.has("exchanged") || !order.has("goods")) return data;
                JsonObject goods = order.getAsJsonObject("goods").deepCopy();
                for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) goods.add(f.getKey(), f.getValue());
                data.getAsJsonArray("goods").add(goods);
                return data;
            }
            case "exchange": {   // a paid order's goods exchanged once: type 1 to cash (a payback row of the table, its money), 2 to vouchers (the user's route "voucher" field)
                JsonObject user = user(req);
                JsonObject order = orderOf(req);
                if (!str(user, "mobile").equals(str(order, "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                if (!"1".equals(str(order, "status")) || order.has("exchanged")) throw new Fail(1001, "该订单不能兑换");
                double money = Double.parseDouble(str(order, "money"));
                if ("1".equals(req.get("type"))) {
                    String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
                    JsonObject row = new JsonObject();
                    row.addProperty("owner", str(user, "mobile"));
                    row.addProperty("order_no", str(order, "orderNumber"));
                    row.addProperty("name", str(route, "title"));
                    row.addProperty("type", "1");
                    row.addProperty("add_time", now);
                    row.addProperty("pay_time", now);
                    row.addProperty("money", str(order, "money"));
                    JsonObject line = new JsonObject();
                    line.add("name", order.getAsJsonObject("goods").get("name"));
                    line.addProperty("money", str(order, "money"));
                    line.addProperty("status", "4");
                    line.addProperty("status_str", "已回款");
                    row.add("ug_arr", new JsonArray());
                    row.getAsJsonArray("ug_arr").add(line);
                    table(route).add(row);
                } else {
                    add(user, str(route, "voucher"), money);
                }
                order.addProperty("exchanged", req.get("type"));
                return null;
            }
            case "refundShow": {
                JsonObject order = orderOf(req);
                if (!mobileOf(order).equals(str(user(req), "mobile")) || !order.has("refund")) throw new Fail(NOT_FOUND, "无退款记录");
                return order.get("refund");
            }
            case "share":   // the share card of the row the request's type and id name: the type's "names" give its title, content and image
                return share(route, req);
            case "count":   // the route's data, each {"$count": {table, where}} in it the number of that table's rows with those fields
                return counted(route.get("data").deepCopy());
            case "workDays":
                return workDays(route, req);
            case "workTimes":
                return workTimes(req, Long.parseLong(defaulted(req.get("day"), "0")));
            case "appt": {   // a store appointment: to be served (status "1"), unused (state "0"), with its store (route "names": store fields as the list's) and a code to show at the store
                JsonObject store = renamed(route, find(table(route), req.get("stoid")));
                route = route.deepCopy();
                route.remove("table");
                JsonObject appt = (JsonObject) create(route, req);
                appt.addProperty("status", "1");
                appt.addProperty("state", "0");
                appt.addProperty("state_name", "待服务");
                for (String field : new String[]{"store_name", "store_img", "store_address"}) appt.addProperty(field, str(store, field));
                for (JsonElement industry : store.has("ser_info") ? store.getAsJsonArray("ser_info") : new JsonArray()) {   // the store's service of the type booked
                    if (String.valueOf(req.get("type")).equals(str(industry.getAsJsonObject(), "type"))) appt.addProperty("type_name", str(industry.getAsJsonObject(), "type_name"));
                }
                appt.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
                return appt;
            }
            case "filter": {   // table rows whose route "field"s equal the request's route "param"s (or route "default"s), pair by pair
                JsonArray rows = new JsonArray();
                String[] fields = str(route, "field").split(","), params = param(route, "param", "").split(","), defaults = param(route, "default", "").split(",", -1);
                for (JsonElement row : table(route)) {
                    boolean match = true;
                    for (int i = 0; i < fields.length; i++) {
                        String field = fields[i].startsWith("$") ? req.get(fields[i].substring(1)) : fields[i];   // "$type": the field the request's type names
                        String wanted = defaulted(i < params.length ? req.get(params[i]) : null, i < defaults.length && !defaults[i].isEmpty() ? defaults[i] : null);
                        match &= wanted == null || wanted.equals(str(row.getAsJsonObject(), field));
                    }
                    for (Map.Entry<String, JsonElement> r : route.has("reach") ? route.getAsJsonObject("reach").entrySet() : new JsonObject().entrySet()) {   // the row's threshold field, reached by the request's amount
                        match &= Double.parseDouble(str(row.getAsJsonObject(), r.getKey())) <= Double.parseDouble(defaulted(req.get(r.getValue().getAsString()), "0"));
                    }
                    if (match) rows.add(renamed(route, row.getAsJsonObject()));
                }
                return page(route, req, rows);
            }
            case "o2oOrder":
                if (!mobileOf(orderOf(req)).equals(str(user(req), "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                return o2oRow(route, orderOf(req));
            case "o2oCancel": {   // with route "prefix": only an unpaid order of that prefix, closed to route "status"
                JsonObject order = orderOf(req);
                if (!mobileOf(order).equals(str(user(req), "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
                if (route.has("prefix") && !(str(order, "orderNumber").startsWith(str(route, "prefix")) && "0".equals(str(order, "status")))) throw new Fail(1001, "该订单不能取消");
                if ("2".equals(req.get("cancelType"))) orders.remove(str(order, "orderNumber"));
                else if (route.has("status")) order.addProperty("status", str(route, "status"));
                else order.addProperty("status", "0".equals(str(order, "status")) ? 6 : 7);
                return null;
            }
            case "walletCheck": {
                JsonObject user = user(req);
                if (str(user, "payPassword") == null) throw new Fail(2027, "请先设置支付密码");
                if (Double.parseDouble(str(user, "balance")) < Double.parseDouble(str(orderOf(req), "money"))) throw new Fail(2018, "余额不足");
                return null;
            }
            case "version": {   // the published release (publishRelease), when newer than the asking app's version
                if (release == null || !newer(str(release, "up_version"), String.valueOf(req.get("versionName", "up_version", "version")))) return new Fail(LATEST, "当前已是最新版本");
                Fail update = new Fail(NEW_VERSION, "有新版本更新了！");
                JsonObject data = new JsonObject();
                data.addProperty("versionName", str(release, "up_version"));
                data.addProperty("downloadurl", str(release, "up_url"));
                data.addProperty("enforce", "1".equals(str(release, "up_type")) ? "2" : "1");
                data.add("content", GSON.toJsonTree(new String[] {str(release, "up_des")}));
                update.data = data;
                return update;
            }
            case "search": {   // route "count" names a search route: each row's "total" is the number of rows that route finds by the row's title
                JsonObject own = route.has("types") ? route.getAsJsonObject("types").getAsJsonObject(String.valueOf(req.get("type"))) : null;   // "types": a request type's own search {table, fields, names} (the stores by name)
                JsonObject searched = own != null ? own : route;
                Req asked = req;
                if (own != null) {   // its table's rows hold a "type" of their own, which the request's does not choose
                    asked = new Req();
                    asked.params.putAll(req.params);
                    asked.params.remove("type");
                }
                JsonArray rows = new JsonArray();
                for (JsonElement row : matching(searched, asked)) {
                    JsonObject counted = renamed(searched, row.getAsJsonObject()).deepCopy();
                    if (route.has("count")) {
                        Req by = new Req();
                        by.params.put("keyword", str(counted, "title"));
                        counted.addProperty("total", String.valueOf(matching(seed.getAsJsonObject("routes").getAsJsonObject(str(route, "count")), by).size()));
                    }
                    rows.add(counted);
                }
                return page(route, req, rows);
            }
            case "columns": {   // each route "columns" entry {table, where, fields}: the rows where allows, as those fields (one field: its values)
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("columns").entrySet()) {
                    JsonObject spec = c.getValue().getAsJsonObject();
                    String[] fields = str(spec, "fields").split(",");
                    JsonArray list = new JsonArray();
                    for (JsonElement row : filtered(spec, req, table(spec))) {
                        JsonObject item = new JsonObject();
                        for (String f : fields) item.add(f, row.getAsJsonObject().get(f));
                        list.add(fields.length == 1 ? item.get(fields[0]) : item);
                    }
                    data.add(c.getKey(), list);
                }
                return data;
            }
            case "appVer":
                return appVersion(req);
            case "setUser":
                return setUser(route, req);
            case "bindInviter": {   // the inviter is the user whose inviteCode the request's autocode is
                JsonObject user = user(req);
                for (JsonObject inviter : users.values()) {
                    if (inviter != user && req.get("autocode") != null && req.get("autocode").equals(str(inviter, "inviteCode"))) {
                        user.addProperty("inviter", str(inviter, "userid"));
                        user.addProperty("inviteTime", java.time.LocalDate.now().toString());
                        return null;
                    }
                }
                throw new Fail(NOT_FOUND, "邀请码不存在");
            }
            case "friendOrders": {   // an agent's friend (friendId: a user the asker invited) and their orders of route "prefix", each with the asker's route "rate" share once paid
                JsonObject user = user(req), friend = null;
                for (JsonObject u : users.values()) if (String.valueOf(req.get("friendId")).equals(str(u, "userid")) && str(user, "userid").equals(str(u, "inviter"))) friend = u;
                if (friend == null) throw new Fail(NOT_FOUND, "好友不存在");
                double rate = Double.parseDouble(str(route, "rate")), paid = 0;
                JsonArray rows = new JsonArray();
                for (JsonObject order : orders.values()) {
                    if (!str(friend, "mobile").equals(str(order, "mobile")) || !str(order, "orderNumber").matches("(" + str(route, "prefix") + ").*") || order.has("recharge")) continue;
                    double money = route.getAsJsonObject("paid").has(str(order, "status")) ? Double.parseDouble(str(order, "money")) : 0;   // route "paid": the stored statuses that count as paid
                    paid += money;
                    JsonObject row = renamed(route, order);
                    row.add("state", route.getAsJsonObject("states").get(str(order, "status")));   // the list's own numbering of the stored status
                    row.addProperty("payTime", String.valueOf(order.get("madeAt").getAsLong() * 1000));
                    row.addProperty("actualPrice", str(order, "money"));
                    row.addProperty("orderTotalIncome", String.format("%.2f", money * rate));
                    rows.add(row);
                }
                JsonObject data = (JsonObject) page(route, req, rows);
                for (String field : new String[]{"nickname", "headerimg"}) data.addProperty(field, defaulted(str(friend, field), ""));
                data.addProperty("mobile", masked(friend));
                data.addProperty("icon", "");
                data.addProperty("consumeMoney", String.format("%.2f", paid));
                data.addProperty("totalIncome", String.format("%.2f", paid * rate));
                return data;
            }
            case "brokerTeam": {   // the user's team at the level the request's query names (route "levels": 1 the users the user invited, 2 theirs…): those users, or with a table the rows they own (route "own": level 1 the user's own), each with the user's route "rate" share
                JsonObject user = user(req);
                int level = route.getAsJsonObject("levels").has(defaulted(req.get("query"), "")) ? route.getAsJsonObject("levels").get(defaulted(req.get("query"), "")).getAsInt() : 1;
                java.util.List<JsonObject> team = new java.util.ArrayList<>();
                team.add(user);
                for (int depth = route.has("own") ? 1 : 0; depth < level; depth++) {
                    java.util.List<JsonObject> next = new java.util.ArrayList<>();
                    for (JsonObject u : users.values()) for (JsonObject lead : team) if (str(lead, "userid").equals(str(u, "inviter"))) next.add(u);
                    team = next;
                }
                double rate = Double.parseDouble(str(route, "rate"));
                JsonArray rows = new JsonArray();
                for (JsonObject member : team) {
                    if (route.has("table")) {
                        for (JsonElement e : table(route)) {
                            if (!str(member, "mobile").equals(str(e.getAsJsonObject(), "owner"))) continue;
                            JsonObject row = renamed(route, e.getAsJsonObject());
                            row.addProperty("uid", str(member, "userid"));
                            row.addProperty("nickname", str(member, "nickname"));
                            row.add("status_msg", route.getAsJsonObject("statusText").get(str(row, "status")));
                            row.addProperty("rec_money", String.format("%.2f", Double.parseDouble(defaulted(str(row, "hospital_money"), "0")) * rate));
                            rows.add(row);
                        }
                        continue;
                    }
                    double paid = 0;
                    for (JsonObject order : orders.values()) if (str(member, "mobile").equals(str(order, "mobile")) && "1".equals(str(order, "status")) && !order.has("recharge")) paid += Double.parseDouble(str(order, "money"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(member, "userid"));
                    for (String field : new String[]{"nickname", "headerimg"}) row.addProperty(field, defaulted(str(member, field), ""));
                    row.addProperty("mobile", masked(member));
                    row.addProperty("bind_time_ymd", defaulted(str(member, "inviteTime"), ""));
                    row.addProperty("bind_time_hi", "");
                    row.addProperty("rec_money", String.format("%.2f", paid * rate));
                    rows.add(row);
                }
                JsonObject data = (JsonObject) page(route, req, rows);
                data.addProperty("rec_scale", Math.round(rate * 100) + "%");
                return data;
            }
            case "friends": {   // the users whose inviter is the logged-in user
                String me = str(user(req), "userid");
                JsonArray friends = new JsonArray();
                for (JsonObject friend : users.values()) if (me.equals(str(friend, "inviter"))) friends.add(renamed(route, view(friend)));   // route "names": as the caller's rows read them
                return page(route, req, friends);
            }
            case "referrer": {   // the inviter's mobile as "superior"; type 2 makes the user of the request's mobile the inviter, once
                JsonObject user = user(req);
                if ("2".equals(req.get("type"))) {
                    JsonObject inviter = users.get(req.params.get("mobile"));
                    if (inviter == null || inviter == user) throw new Fail(NOT_REGISTERED, "推荐人不存在");
                    if (user.has("inviter")) throw new Fail(NOT_FOUND, "已有推荐人");
                    user.addProperty("inviter", str(inviter, "userid"));
                    user.addProperty("inviteTime", java.time.LocalDate.now().toString());
                }
                JsonObject data = new JsonObject();
                data.addProperty("superior", "");
                for (JsonObject inviter : users.values()) if (str(inviter, "userid").equals(str(user, "inviter"))) data.addProperty("superior", str(inviter, "mobile"));
                return data;
            }
            case "collect":
                return collect(route, req);
            case "rows":
                return rows(route, req);
            case "wechatLogin":
                return wechatLogin(req);
            case "bindMobile":
                return bindMobile(req);
            case "listBy": {   // the table's rows whose "match" field equals the request's param of that name
                JsonArray matching = new JsonArray();
                String field = str(route, "match");
                for (JsonElement row : table(route)) if (String.valueOf(req.get(field)).equals(str(row.getAsJsonObject(), field))) matching.add(renamed(route, row.getAsJsonObject()));
                return refs(route, (JsonElement) page(route, req, matching));
            }
            case "logout":
                user(req);
                tokens.remove(defaulted(req.get("token"), String.valueOf(req.headers.get("token"))));
                return null;
            case "daily":
                return daily(route, req);
            case "dailyStat":
                return dailyStat(route, req);
            case "bargain":
                return bargain(route, req);
            case "claimState": {   // "done" once the user holds a paid order of the route's prefix (of the row asked, or route "row", with a table), else "open"; the route's data filled from the user beside
                String id = defaulted(req.get(param(route, "idParam", "id")), str(route, "row"));
                boolean done = false;
                for (JsonObject order : orders.values()) {
                    done |= str(user(req), "mobile").equals(str(order, "mobile")) && str(order, "orderNumber").startsWith(str(route, "prefix")) && "1".equals(str(order, "status"))
                            && (!route.has("table") || order.has("goods") && str(order.getAsJsonObject("goods"), "id").equals(id));
                }
                JsonObject data = route.has("table") ? find(table(route), id).deepCopy() : new JsonObject();   // a row keeps its own state until done
                if (route.has("data")) for (Map.Entry<String, JsonElement> e : counted(fill(route.get("data").deepCopy(), user(req))).getAsJsonObject().entrySet()) data.add(e.getKey(), e.getValue());   // its {"$count"}s counted once filled (a "$mobile" owner: the user's own rows)
                if (route.has("with")) with(route, req, data);   // under each "with" name, the answer of the route it names for the same request
                if (done || !data.has(param(route, "field", "status"))) data.addProperty(param(route, "field", "status"), str(route, done ? "done" : "open"));
                if (done && route.has("renew") && req.get("renew") != null) data.addProperty(param(route, "field", "status"), str(route, "renew"));   // the row held, asked to renew
                if (!done && route.has("upgrade") && held(route, user(req)) != null && Double.parseDouble(str(held(route, user(req)), "price")) < Double.parseDouble(str(data, "price"))) data.addProperty(param(route, "field", "status"), str(route, "upgrade"));   // above the row held: its upgrade
                if (route.has("ulist")) {   // a holder's upgrades: the rows of that table offered as upgrades (buy_status "1") of which the user holds no paid order
                    JsonArray ulist = new JsonArray();
                    for (JsonElement e : done ? table(route, "ulist") : new JsonArray()) {
                        boolean held = false;
                        for (JsonObject o : orders.values()) held |= str(user(req), "mobile").equals(str(o, "mobile")) && "1".equals(str(o, "status")) && o.has("goods") && str(o.getAsJsonObject("goods"), "id").equals(str(e.getAsJsonObject(), "id"));
                        JsonObject level = new JsonObject();
                        level.add("id", e.getAsJsonObject().get("id"));
                        level.add("title", e.getAsJsonObject().get("title"));
                        if ("1".equals(str(e.getAsJsonObject(), "buy_status")) && !held) ulist.add(level);
                    }
                    data.add("ulist", ulist);
                    data.addProperty("is_upgrade", ulist.size() > 0 ? "1" : "0");
                    if (ulist.size() > 0) data.add("upgrade_item_id", ulist.get(0).getAsJsonObject().get("id"));
                }
                return renamed(route, data);
            }
            case "park5g": {   // the 5G park as claimState answers it, its "member" block with the user's earnings and fans
                JsonObject as = route.deepCopy();
                as.addProperty("op", "claimState");
                JsonObject data = (JsonObject) run(as, req);
                member5g(seed.getAsJsonObject("routes").getAsJsonObject(str(route, "earnings")), user(req), data.getAsJsonObject("member"));
                return data;
            }
            case "earn5g": {   // the user's 5G earnings (those of the request's type), their total and today's
                JsonArray all = earnings(route, user(req));
                JsonObject data = (JsonObject) page(route, req, filtered(route, req, all));
                String total = sum(all, null);
                data.addProperty("balance_total", total);
                data.addProperty("balance", total);   // nothing of it withdrawn
                data.addProperty("balance_today", sum(all, java.time.LocalDate.now().toString()));
                return data;
            }
            case "fans5g":   // the user's fans, of the request's member_type (route "filter")
                return page(route, req, filtered(route, req, fans(user(req), str(route, "memberPrefix"))));
            case "upgradeRenew": {   // an order of the row above the user's held one (type 1), or of the held one again (type 2), as the route's create makes it
                JsonObject held = held(route, user(req)), target = "2".equals(req.get("type")) ? held : null;
                if (held == null) throw new Fail(NOT_FOUND, "您还不是会员");
                for (JsonElement e : "1".equals(req.get("type")) ? table(route) : new JsonArray()) {
                    double price = Double.parseDouble(str(e.getAsJsonObject(), "price"));
                    if (price > Double.parseDouble(str(held, "price")) && (target == null || price < Double.parseDouble(str(target, "price")))) target = e.getAsJsonObject();
                }
                if (target == null) throw new Fail(1001, "已是最高等级");
                req.params.put(param(route, "idParam", "id"), str(target, "id"));
                return create(route, req);
            }
            case "memberOrder": {   // the row at its price, less its route "off" field for a member (a paid order of route "memberPrefix")
                JsonObject row = find(table(route), req.get(param(route, "idParam", "id")));
                boolean member = holds(user(req), str(route, "memberPrefix"), "1");
                req.params.put("money", String.format("%.2f", Double.parseDouble(str(row, "price")) - (member ? Double.parseDouble(str(row, str(route, "off"))) : 0)));
                JsonObject order = (JsonObject) create(route, req);
                order.add("goods", row);
                return order;
            }
            case "secKill": {   // the flash sale of the asked service (else of the route's rows): today from its secKillStart to its secKillEnd
                long now = System.currentTimeMillis() / 1000, start = Long.MAX_VALUE, end = 0;
                boolean soldOut = true;
                String asked = req.get("serviceId", "id");
                JsonObject data = new JsonObject();
                for (JsonElement e : filtered(route, req, table(route))) {
                    JsonObject row = e.getAsJsonObject();
                    long to = today(str(row, "secKillEnd"));
                    if ((asked != null && !asked.equals(str(row, "id"))) || to <= now) continue;
                    start = Math.min(start, today(str(row, "secKillStart")));
                    end = end == 0 ? to : Math.min(end, to);
                    soldOut &= Integer.parseInt(str(row, "saleNum")) >= Integer.parseInt(str(row, "limitNum"));
                    if (asked == null || !"2".equals(defaulted(req.get("serviceType"), "2"))) continue;   // a service page opened as a flash sale (type 2, as the sale's list opens it), not as a group-buy or booking
                    JsonObject sale = new JsonObject();   // the asked service's sale, as its page reads it: the sale's price, stock and the countdown to its end
                    sale.addProperty("pormotionPrice", str(row, "pormotionPrice"));
                    sale.addProperty("discount", str(row, "discount"));
                    sale.addProperty("limitNum", str(row, "limitNum"));
                    sale.addProperty("countDown", to);
                    sale.addProperty("openStatus", start > now ? 2 : 3);
                    data.add("sale", sale);
                }
                data.addProperty("status", end == 0 ? "0" : soldOut ? "1" : start > now ? "2" : "3");
                data.addProperty("overTime", String.valueOf(end));
                data.addProperty("secKillOverTime", String.valueOf(end));
                data.addProperty("buyStatus", end == 0 ? 3 : soldOut ? 2 : 1);   // as the service page's dialog numbers them: 2 sold out, 3 ended
                return data;
            }
            case "commission": {   // what paying the request's money at the store costs: the money and the store's commission_rate share of it
                JsonObject store = find(table(route), req.get(param(route, "idParam", "id")));
                double money = Double.parseDouble(defaulted(req.get("money"), "0"));
                JsonObject data = new JsonObject();
                data.addProperty("money", String.format("%.2f", money));
                data.addProperty("commission", String.format("%.2f", money * (1 + Double.parseDouble(defaulted(str(store, "commission_rate"), "0")))));
                data.addProperty("be_careful", "");
                return data;
            }
            case "expedite": {   // the speed-up rules (route data) with what the user has paid into the queue of route "prefix" so far
                JsonObject data = route.getAsJsonObject("data").deepCopy();
                data.addProperty("subtitle", String.format(str(route, "spent"), paid(user(req), str(route, "prefix"))));
                return data;
            }
            case "myBargains": {   // the user's own bargains on rows of the route's table: bargaining ("1") until their deadline, then route "ended" ("4"); the button of route "buttons" for that status (btn_do); of the status asked (route "filter")
                JsonArray mine = new JsonArray();
                for (JsonObject b : bargains.values()) {
                    boolean ofTable = false;
                    for (JsonElement r : table(route)) ofTable |= str(b, "serviceId").equals(str(r.getAsJsonObject(), "id"));
                    if (!ofTable || !str(user(req), "mobile").equals(str(b, "mobile"))) continue;
                    JsonObject row = renamed(route, b);
                    JsonObject bought = orders.get(defaulted(str(b, "orderNumber"), ""));
                    row.addProperty("status", bought != null && "1".equals(str(bought, "status")) ? param(route, "bought", "2")
                            : Long.parseLong(str(b, "pastTimeInt")) > System.currentTimeMillis() / 1000 ? "1" : param(route, "ended", "4"));
                    if (route.has("buttons")) row.add("btn_do", route.getAsJsonObject("buttons").get(str(row, "status")));
                    mine.add(row);
                }
                return page(route, req, filtered(route, req, mine));
            }
            case "bargainGet": {
                JsonObject bargain = bargains.get(req.get("bId", "bargainId", "id"));
                if (bargain == null) throw new Fail(NOT_FOUND, "砍价不存在");
                return route.has("part") ? bargain.get(str(route, "part")) : renamed(route, bargain);
            }
            case "queue": {   // the paid orders of the route's prefix as placed: the user's, with their place in the queue
                JsonArray mine = new JsonArray();
                String mobile = str(user(req), "mobile");
                int place = 0;
                for (JsonObject order : orders.values()) {
                    if (!"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(str(route, "prefix"))) continue;
                    place++;
                    if (!mobile.equals(str(order, "mobile"))) continue;
                    JsonObject row = renamed(route, order);
                    row.addProperty(param(route, "placeAs", "place"), String.valueOf(place));
                    if (route.has("row")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("row").entrySet()) row.add(e.getKey(), e.getValue());
                    mine.add(row);
                }
                return page(route, req, mine);
            }
            case "ptJoin": {   // a group-buy order: alone (type 0), a new group (type 1) or a join of the group "activeid"
                String group = req.get("activeid");
                if (group != null) {
                    if (!orders.containsKey(group)) throw new Fail(NOT_FOUND, "拼团不存在");
                    req.params.put("goodsid", str(orders.get(group), "goodsid"));
                    req.params.put("type", "2");
                }
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("orderid", str(order, "id"));
                order.addProperty("prices", str(order, "money"));
                order.addProperty("types", str(order, "type"));
                order.addProperty("activeid", group != null ? group : "1".equals(str(order, "type")) ? str(order, "orderNumber") : "");
                return order;
            }
            case "ptGroups": {   // the paid new groups of the goods "goodsid", each with its paid members so far
                JsonArray groups = new JsonArray();
                long now = System.currentTimeMillis() / 1000;
                for (JsonObject order : orders.values()) {
                    if (!"1".equals(str(order, "types")) || !"1".equals(str(order, "status")) || !String.valueOf(req.get("goodsid")).equals(str(order, "goodsid"))) continue;
                    int members = 0;
                    for (JsonObject o : orders.values()) if (str(order, "activeid").equals(str(o, "activeid")) && "1".equals(str(o, "status"))) members++;
                    JsonObject starter = users.get(str(order, "mobile"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(order, "id"));
                    row.addProperty("activeid", str(order, "activeid"));
                    row.addProperty("goodsid", str(order, "goodsid"));
                    row.addProperty("username", str(starter, "nickname"));
                    row.addProperty("userimage", str(starter, "headerimg"));
                    row.addProperty("isalready", members);
                    row.addProperty("paystatus", 1);
                    row.addProperty("stime", now);
                    row.addProperty("etime", String.valueOf(now + 86400));
                    row.addProperty("prices", str(order, "prices"));
                    groups.add(row);
                }
                return groups;
            }
            case "walletPay": {   // the order paid from the signed-in user's balance
                JsonObject user = user(req);
                JsonObject order = orderOf(req);
                double money = Double.parseDouble(str(order, "money"));
                if ("1".equals(str(order, "status"))) throw new Fail(1001, "订单已支付");
                if (Double.parseDouble(amount(user, "balance")) < money) throw new Fail(2018, "余额不足");
                add(user, "balance", -money);
                record(user, "balance", "订单支付", -money);
                order.addProperty("paidFrom", "wallet");
                order.addProperty("status", 1);
                settle(order);
                return null;
            }
            case "groupOrder":
                return groupOrder(route, req);
            case "ptGroupList":
                return ptGroupList(route, req);
            case "group":
                return group(route, req);
            case "bargainOrder": {   // buys the bargain at its current price
                JsonObject bargain = bargains.get(req.get("id", "bId"));
                if (bargain == null) throw new Fail(NOT_FOUND, "砍价不存在");
                req.params.put("money", str(bargain, "nowPrice"));
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("order_title", str(bargain, "title"));
                order.addProperty("store_name", str(bargain, "store_name"));
                bargain.addProperty("orderNumber", str(order, "orderNumber"));   // bought once this order is paid
                return order;
            }
            case "pack":   // "guests": the Mine tab asks it signed out when made, and caches the pack (no user's figures) that its first login's bindData reads
                return pack(route.has("guests") && asking == null ? new JsonObject() : user(req));
            case "payApp":
                return payApp(route, req);
            case "tierGift": {   // the gift of the highest tier (route "tiers") the request's price (in fen) reaches, as the top-up screen's pay text reads it
                double money = Double.parseDouble(defaulted(req.get("price"), "0")) / 100;
                String gift = null;
                for (JsonElement t : table(route, "tiers")) if (Double.parseDouble(str(t.getAsJsonObject(), "meetMoney")) <= money) gift = str(t.getAsJsonObject(), "reduceMoneyas");
                JsonObject data = new JsonObject();
                data.addProperty("reward_coin_val2", defaulted(gift, "0"));
                data.addProperty("reward_des", gift == null ? "" : String.format(str(route, "des"), gift));
                return data;
            }
            case "convert":
                return convert(route, req);
            case "move":
                return move(route, req);
            case "rowsMove":
                return rowsMove(route, req);
            case "log":
                return log(route, req);
            case "withdraw":
                return withdraw(route, req);
            case "payAccount": {   // the user's own Alipay / WeChat account (the user's "field", answered "as"; none: unauthorized) and the user's last withdrawal ("surplus")
                JsonObject user = user(req);
                if (route.has("bind")) {   // the account the user just authorized in the payment app (its code names it), after the SMS check's identity
                    if (!String.valueOf(req.get("identity")).equals(str(user, "smsIdentity"))) throw new Fail(CODE_WRONG, "请先验证手机号");
                    String bound = req.get(str(route, "bind"));
                    if (route.has("bindKey")) bound = str(JsonParser.parseString(defaulted(bound, "{}")).getAsJsonObject(), str(route, "bindKey"));   // a sign-in's profile (JSON): the identity it names
                    if (bound == null) throw new Fail(1005, "授权信息错误");
                    user.addProperty(str(route, "field"), bound);
                }
                JsonObject data = route.getAsJsonObject("data").deepCopy();
                data.addProperty(str(route, "as"), str(user, str(route, "field")));
                data.addProperty("unauthorized", user.has(str(route, "field")) ? 0 : 1);
                data.addProperty("nick_name", str(user, "nickname"));
                data.addProperty("avatar", str(user, "headerimg"));
                JsonArray done = user.has("withdrawals") ? user.getAsJsonArray("withdrawals") : new JsonArray();
                data.addProperty("surplus", done.size() == 0 ? "0" : str(done.get(done.size() - 1).getAsJsonObject(), "apply_money"));
                return data;
            }
            case "ecard":
                return ecard(route, req);
            case "walletLog":
                return walletLog(route, req);
            case "memberCards": {   // the user's paid cards of the request's type (route "types": type -> order prefix) as the card lists read them; the route "paged" type as a page inside "wrap"
                JsonObject user = user(req);
                String type = defaulted(req.get("type"), ""), prefix = str(route.getAsJsonObject("types"), type);
                JsonArray cards = new JsonArray();
                for (JsonObject order : orders.values()) {
                    if (prefix == null || !str(user, "mobile").equals(str(order, "mobile")) || !"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(prefix)) continue;
                    JsonObject goods = order.getAsJsonObject("goods"), card = new JsonObject(), renew = new JsonObject();
                    for (String name : new String[]{"name", "cardName"}) card.addProperty(name, str(goods, "title"));
                    card.addProperty("cardNumber", str(order, "orderNumber").replaceAll("\\D", ""));
                    card.addProperty("createtime", str(order, "paidTime"));
                    card.addProperty("expireTime", str(goods, "expire_time"));
                    card.addProperty("state", 1);
                    card.addProperty("beautyId", str(order, "beautyId"));   // a store's card: the store it was bought for
                    card.addProperty("beautyName", str(order, "p_beautyName"));
                    card.addProperty("inviteMobile", str(order, "inviteMobile"));
                    renew.addProperty("type", str(route, "renew"));
                    renew.addProperty("itemId", str(goods, "id"));
                    card.add("renew", renew);
                    cards.add(card);
                }
                JsonObject as = route.deepCopy();
                if (!type.equals(str(route, "paged"))) as.remove("wrap");
                return page(as, req, cards);
            }
            case "storeCards":
                return storeCards(route, req);
            case "paidOrders":
                return paidOrders(route, req);
            case "cardRecharge":
                return cardRecharge(route, req);
            case "trade":
                return trade(route, req);
            case "createCredit": {   // an order that, once paid, credits its money to the "credit" balance
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("credit", str(route, "credit"));
                order.addProperty("creditMoney", route.has("creditField") ? str(order.getAsJsonObject("goods"), str(route, "creditField")) : str(order, "money"));
                order.addProperty("payFrom", str(route, "payFrom"));
                return order;
            }
            case "createFor": {   // an order of the table row whose "match" field equals the request's "param", priced by the row's "price" field
                JsonObject row = null;
                for (JsonElement e : table(route)) if (String.valueOf(req.get(str(route, "param"))).equals(str(e.getAsJsonObject(), str(route, "match")))) row = e.getAsJsonObject();
                if (row == null) throw new Fail(NOT_FOUND, str(route, "fail"));
                req.params.put("money", str(row, param(route, "price", "price")));
                JsonObject order = (JsonObject) create(route, req);
                order.add("goods", row);
                order.addProperty("title", str(row, "title"));
                if (route.has("credit")) {   // once paid, the row's "creditField" is credited to the "credit" balance (as createCredit)
                    order.addProperty("credit", str(route, "credit"));
                    order.addProperty("creditMoney", str(row, str(route, "creditField")));
                }
                return order;
            }
            case "buyWith": {   // the table's route "row" bought with the user's "field" balance (red-envelope money): a paid order of route "prefix", settled as paid ones are; answers the row's gift
                JsonObject user = user(req);
                JsonObject row = find(table(route), str(route, "row"));
                if (holds(user, str(route, "prefix"), "1")) throw new Fail(NO_DATA, "已开通" + str(row, "title"));
                if (Double.parseDouble(amount(user, str(route, "field"))) < Double.parseDouble(str(row, "price"))) throw new Fail(2018, "红包余额不足");
                JsonObject order = (JsonObject) create(route, req);
                add(user, str(route, "field"), -Double.parseDouble(str(order, "money")));
                order.addProperty("status", 1);
                settle(order);
                JsonObject gift = new JsonObject();
                gift.addProperty("give_mdd", defaulted(str(row, "give_mdd"), "0"));
                gift.addProperty("msg", "已用红包开通" + str(row, "title"));
                return gift;
            }
            case "give": {   // the "from" balance to another member, named by the request's mobile
                JsonObject user = user(req);
                JsonObject to = users.get(req.params.get("mobile"));
                if (to == null || to == user) throw new Fail(NOT_REGISTERED, "对方账户不存在");
                double money = Double.parseDouble(defaulted(req.get(param(route, "amountParam", "money")), "0"));
                if (money <= 0 || Double.parseDouble(amount(user, str(route, "from"))) < money) throw new Fail(2018, "余额不足");
                add(user, str(route, "from"), -money);
                add(to, str(route, "from"), money);
                return null;
            }
            case "balances": {
                JsonObject data = pack(user(req));
                if (route.has("table")) data.add("list", table(route));
                if (route.has("as")) data.addProperty(str(route, "as"), str(data, str(route, "field")));
                if (route.has("data")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("data").entrySet()) data.add(e.getKey(), e.getValue());
                return data;
    }

            case "payParams":
                return payParams(route, req);
            case "save":
                return save(route, req);
            case "ledger": {   // a page of the table's records (the user's, with "own"), with their money summed under "sumAs" (names, comma-separated) and the wallet as "money" where sumAs names no "money"
                JsonArray rows = filtered(route, req, owned(route, req)), within = new JsonArray();   // route "codes": the rows holding the codes sent
                java.time.LocalDate[] span = span(req.get(param(route, "periodParam", "-")));   // route "periodParam": the period asked (see span), the rows whose "periodField" day lies in it
                for (JsonElement row : rows) {
                    java.time.LocalDate day = span == null ? null : java.time.LocalDate.parse(str(row.getAsJsonObject(), str(route, "periodField")).substring(0, 10));
                    if (day == null || !day.isBefore(span[0]) && !day.isAfter(span[1])) within.add(row);
                }
                rows = within;
                JsonObject data = (JsonObject) fill(((JsonObject) page(route, req, rows)).deepCopy(), user(req));   // its fields' "$field"s filled from the user
                if (span != null) data.addProperty(str(route, "periodAs"), span[0] + " 至 " + span[1]);
                double sum = 0;
                for (JsonElement row : rows) sum += Double.parseDouble(defaulted(str(row.getAsJsonObject(), "money"), "0"));
                for (JsonElement w : route.has("less") && user(req).has("withdrawals") ? user(req).getAsJsonArray("withdrawals") : new JsonArray())   // "less": the withdraw type drawing on these rows, the user's withdrawals of it taken off
                    if (str(route, "less").equals(str(w.getAsJsonObject(), "type"))) sum -= Double.parseDouble(str(w.getAsJsonObject(), "apply_money"));
                for (String as : str(route, "sumAs").split(",")) data.addProperty(as, String.format("%.2f", sum));
                if (!data.has("money")) data.addProperty("money", str(user(req), "balance"));
                if (route.has("agents")) data.add(str(route, "agentsAs"), agents(route, user(req)));   // the user's approved agent identities
                return data;
            }
            case "userObj": {   // the route's data with each "$field" string filled from the logged-in user; with a table, its rows (the user's, with "own") summed under "sumAs" and, with "wrap", a page of them
                JsonElement data = fill(route.get("data").deepCopy(), route.has("guests") && asking == null ? new JsonObject() : user(req));   // "guests": a page a signed-out user sees too, with no user's figures
                JsonArray rows = route.has("table") ? owned(route, req) : new JsonArray();
                double sum = 0;
                for (JsonElement row : rows) sum += Double.parseDouble(defaulted(str(row.getAsJsonObject(), "money"), "0"));
                if (route.has("sumAs")) for (String as : str(route, "sumAs").split(",")) data.getAsJsonObject().addProperty(as, String.format("%.2f", sum));
                for (Map.Entry<String, JsonElement> s : route.has("sums") ? route.getAsJsonObject("sums").entrySet() : new JsonObject().entrySet()) {   // {name: {"where": …}}: the money of the rows it allows, summed
                    double part = 0;
                    for (JsonElement row : rows) if (where(s.getValue().getAsJsonObject(), row.getAsJsonObject())) part += Double.parseDouble(defaulted(str(row.getAsJsonObject(), "money"), "0"));
                    data.getAsJsonObject().addProperty(s.getKey(), String.format("%.2f", part));
                }
                if (route.has("wrap")) for (Map.Entry<String, JsonElement> e : ((JsonObject) page(route, req, rows)).entrySet()) data.getAsJsonObject().add(e.getKey(), e.getValue());
                if (route.has("prefix")) data.getAsJsonObject().addProperty(str(route, "field"), str(route, holds(user(req), str(route, "prefix"), "1") ? "done" : "open"));   // as claimState
                return data;
            }
            case "payCode":
                return payCode(req);
            case "ownStore":
                return ownStore(route, req);
            case "notices":
                return page(route, req, notices(route, user(req), req.get("type")));
            case "codeFor": {   // the row the request names (route "idParam"), with a payment code of the user's to show at the till
                JsonObject row = renamed(route, find(table(route), req.get(param(route, "idParam", "id"))));
                for (Map.Entry<String, JsonElement> e : ((JsonObject) payCode(req)).entrySet()) row.add(e.getKey(), e.getValue());
                return row;
            }
            case "payCodeCollect": {   // a merchant scanned a customer's code and asks this amount of it
                JsonObject merchant = user(req);
                JsonObject code = payCodes.get(req.get("identification"));
                if (code == null) throw new Fail(NOT_FOUND, "二维码已失效");
                code.addProperty("money", req.get("money"));
                code.addProperty("merchant", str(merchant, "mobile"));
                code.addProperty("merId", str(merchant, "merId"));
                code.addProperty("merName", str(merchant, "nickname"));
                code.addProperty("merPic", str(merchant, "headerimg"));
                code.addProperty("customer_id", str(users.get(str(code, "mobile")), "userid"));
                code.addProperty("customer_name", str(users.get(str(code, "mobile")), "nickname"));
                return renamed(route, code);   // route "names": the fields under the names a caller reads (the payer's nickname)
            }
            case "store":
                return store(route, req);
            case "redeemed": {   // the merchant's store's coupon orders (route prefix) paid today, counted by the coupon's title
                JsonObject merchant = user(req);
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                Map<String, JsonObject> counted = new LinkedHashMap<>();
                for (JsonObject order : orders.values()) {
                    if (!str(order, "orderNumber").startsWith(str(route, "prefix")) || !"1".equals(str(order, "status")) || !String.valueOf(str(merchant, "merId")).equals(str(order, "redeemedAt"))
                            || !String.valueOf(str(order, "paidTime")).startsWith(today)) continue;
                    String title = str(order.getAsJsonObject("goods"), "title");
                    if (!counted.containsKey(title)) counted.put(title, new JsonObject());
                    counted.get(title).addProperty("title", title);
                    counted.get(title).addProperty("total", String.valueOf(Integer.parseInt(defaulted(str(counted.get(title), "total"), "0")) + 1));
                }
                JsonArray rows = new JsonArray();
                for (JsonObject row : counted.values()) rows.add(row);
                return page(route, req, rows);
            }
            case "qiniuToken":
                return qiniuToken(route);
            case "qiniuUpload":
                return qiniuUpload(req);
            case "payCodeScanned": {
                JsonObject code = payCodes.get(req.get("identification"));
                if (code == null || !code.has("money")) throw new Fail(NO_DATA, "未扫码");
                return code;
            }
            case "payCodeAsk": {   // a payment code's state: 1 once its order is paid, route "asked" once a merchant asked an amount, else 3
                JsonObject code = payCodes.get(req.get("identification"));
                if (code == null) throw new Fail(NOT_FOUND, "二维码已失效");
                JsonObject order = orders.get(defaulted(str(code, "orderNumber"), ""));
                JsonObject data = code.deepCopy();
                data.addProperty("status", order != null && "1".equals(str(order, "status")) ? "1" : code.has("money") ? str(route, "asked") : "3");
                data.addProperty("msg", order != null && "1".equals(str(order, "status")) ? "收款成功" : code.has("money") ? "等待顾客付款" : "等待商家输入金额");
                return data;
            }
            case "payCodePaid": {   // the merchant's result of a code it collected on: the customer, and the paid order's money as taken into the merchant's balance
                JsonObject code = payCodes.get(req.get("identification"));
                JsonObject order = code == null ? null : orders.get(defaulted(str(code, "orderNumber"), ""));
                if (order == null || !"1".equals(str(order, "status")) || !str(user(req), "mobile").equals(str(code, "merchant"))) throw new Fail(NOT_FOUND, "订单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("nickname", str(code, "customer_name"));
                for (String field : new String[]{"scanMoney", "actualMoney", "storeIncome"}) data.addProperty(field, str(order, "money"));
                data.addProperty("payWay", defaulted(str(order, "payWay"), ""));   // the pay way's number, as the screen parses it
                data.addProperty("storeWallet", str(user(req), "balance"));
                return data;
            }
            case "payCodeOrder": {   // the customer's order of the amount a merchant asked of the code; once paid the merchant's balance takes it
                JsonObject code = payCodes.get(req.get("identification"));
                if (code == null || !code.has("money")) throw new Fail(NOT_FOUND, "二维码已失效");
                if (!str(code, "mobile").equals(str(user(req), "mobile"))) throw new Fail(NOT_FOUND, "二维码已失效");
                req.params.put("money", str(code, "money"));
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("payee", str(code, "merchant"));
                order.addProperty("merName", str(code, "merName"));
                code.addProperty("orderNumber", str(order, "orderNumber"));
                JsonObject data = order.deepCopy();
                data.addProperty("status", "1");
                data.addProperty("actual_money", str(order, "money"));
                return data;
            }
            case "couponOrder": {   // a coupon of the user's (the request's cid, usable: state 1) redeemed at the store the code names: a paid order of nothing to pay, its code answering the poll
                JsonObject coupon = find(table(route), req.get("cid"));
                if (!"1".equals(str(coupon, "state"))) throw new Fail(NOT_FOUND, "优惠券已使用或已过期");
                JsonObject store = find(table(route, "ofStore"), req.get("userToken"));
                req.params.put("money", "0.00");
                JsonObject order = (JsonObject) create(route, req);
                order.add("goods", coupon.deepCopy());
                order.addProperty("redeemedAt", str(store, "merId"));   // the store's redemption (not a payment it takes)
                order.addProperty("status", 1);
                settle(order);
                coupon.addProperty("state", "2");   // used
                JsonObject code = new JsonObject();
                code.addProperty("mobile", str(user(req), "mobile"));
                code.addProperty("identification", defaulted(req.get("identification"), str(order, "orderNumber")));
                code.addProperty("orderNumber", str(order, "orderNumber"));
                payCodes.put(str(code, "identification"), code);
                JsonObject data = code.deepCopy();
                data.addProperty("order_number", str(order, "orderNumber"));
                data.addProperty("status", "1");
                data.addProperty("pay_success", "0");
                data.addProperty("order_msg", str(store, "name") + " " + str(coupon, "title") + " " + str(coupon, "couponTitle"));
                return data;
            }
            case "detail":
                return detail(route, req);
            case "areas":   // the districts of the asked city, each town with how many of the table's stores (of the asked industry) stand in it
                return areas(route, req);
            case "areaStores":   // the table's stores in the asked city, district or town (of the asked industry), sorted as asked, each with its industry's name and its services
                return areaStores(route, req);
            case "team":
                return team(route, req);
            case "teams":
                return teams(route, req);
            case "pageOf":
                return pageOf(route, req);
            case "topUp": {   // an order adding its money, once paid, to the claim on another order (the request's oid)
                String of = req.get("oid");
                JsonObject order = (JsonObject) create(route, req);
                order.addProperty("topUpOf", of);
                return order;
            }
            case "invoice":
                return invoice(route, req);
            case "withAddress": {   // the row the request names (or the route's data), with the user's default address as "address" (or "as")
                JsonObject row = (route.has("table") ? find(table(route), req.get("id")) : route.getAsJsonObject("data")).deepCopy();
                row.add(param(route, "as", "address"), address(route, user(req), null));
                return row;
            }
            case "claim": {   // an order of the row sent to the user's address that aid names; with nothing to pay it is settled at once
                if (route.has("memberPrefix") && !holds(user(req), str(route, "memberPrefix"), "1")) return new Fail(NOT_FOUND, str(route, "notMember"));   // for members only (answered with the route's data, as the app expects)
                JsonObject address = address(route, user(req), req.get("aid"));
                if (address.size() == 0) throw new Fail(NOT_FOUND, "请选择收货地址");
                JsonObject order = (JsonObject) create(route, req);
                for (Map.Entry<String, JsonElement> e : address.entrySet()) order.add(e.getKey(), e.getValue());
                order.addProperty("appt_ymd", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                if (Double.parseDouble(str(order, "money")) <= 0) order.addProperty("status", 1);
                return order;
            }
            case "userHas": {   // as userObj, or the route's failure ("code", "fail") while the user lacks its "need" field
                JsonObject user = user(req);
                if (str(user, str(route, "need")) == null) throw new Fail(Integer.parseInt(str(route, "code")), str(route, "fail"));
                return fill(route.get("data").deepCopy(), user);
            }
            case "cardCheck":
                return cardCheck(route, req);
            case "trades":
                return trades(route, req);
            case "proxyLevels": {   // the agents' levels (the table's rows, lowest first) an agent recommends (up to the agent's own identity) and those above to upgrade to, each with the route "rate" share of its fee
                JsonArray held = agents(route, user(req)), levels = table(route);
                if (held.size() == 0) throw new Fail(NOT_FOUND, "您还不是代理");
                int own = 0;
                for (int i = 0; i < levels.size(); i++) for (JsonElement a : held) if (str(levels.get(i).getAsJsonObject(), "id").equals(str(a.getAsJsonObject(), "identity"))) own = Math.max(own, i);
                JsonObject data = new JsonObject();
                data.add("recommend", new JsonArray());
                data.add("upgrade", new JsonArray());
                for (int i = 0; i < levels.size(); i++) {
                    JsonObject level = levels.get(i).getAsJsonObject(), row = new JsonObject();
                    for (String name : new String[]{"serviceId", "serviceName"}) row.add(name, level.get("id"));
                    row.add("price", level.get("money"));
                    row.addProperty("earnPrice", String.format("%.2f", Double.parseDouble(str(level, "money")) * Double.parseDouble(str(route, "rate"))));
                    row.addProperty("icon", "");
                    row.addProperty("level", String.valueOf(i + 1));
                    data.getAsJsonArray(i <= own ? "recommend" : "upgrade").add(row);
                }
                return data;
            }
            case "proxyCode": {   // an agent's invite code: the user's agentCode (given once), which the code checks find; with the share card (route data) that sends it
                JsonObject user = user(req);
                if (agents(route, user).size() == 0) throw new Fail(9999, "您还不是代理，暂不能生成邀请码");
                if (str(user, "agentCode") == null) user.addProperty("agentCode", "DL" + str(user, "userid"));
                JsonObject data = route.getAsJsonObject("data").deepCopy();
                data.addProperty("code", str(user, "agentCode"));
                data.addProperty("shareUrl", str(route, "url") + str(user, "agentCode"));
                return data;
            }
            case "shareList": {   // the table's rows to share (their route "keep" fields), each with the user's route "percent" share of its price and a link carrying the user's invite code; with "agents", an agent's (its identity as levelStr)
                JsonObject user = user(req);
                JsonArray held = route.has("agents") ? agents(route, user) : null;
                if (held != null && held.size() == 0) throw new Fail(NOT_FOUND, "您还不是代理");
                double percent = Double.parseDouble(str(route, "percent"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : filtered(route, req, table(route))) {
                    JsonObject row = new JsonObject();
                    for (String field : str(route, "keep").split(",")) row.add(field, e.getAsJsonObject().get(field));   // route "keep": the row's fields the list reads
                    row.addProperty("income", Math.round(Double.parseDouble(str(row, "price")) * percent) / 100.0);
                    row.addProperty("shareUrl", str(route, "url") + str(row, "serviceId") + "&code=" + defaulted(str(user, "inviteCode"), ""));
                    rows.add(row);
                }
                JsonObject data = fill(((JsonObject) page(route, req, rows)).deepCopy(), user).getAsJsonObject();   // its fields' "$field"s filled from the user
                if (held != null) data.add("levelStr", held.get(0).getAsJsonObject().get("identity"));
                data.addProperty("incomePercent", str(route, "percent"));
                return data;
            }
            case "bindArea": {   // an agent binds a district (areaId: one of a table city's "list"): the agent's approved identity is now of that city and district
                JsonObject user = user(req), city = null, district = null;
                for (JsonElement e : table(route)) for (JsonElement d : e.getAsJsonObject().getAsJsonArray("list")) if (String.valueOf(req.get("areaId")).equals(str(d.getAsJsonObject(), "id"))) { city = e.getAsJsonObject(); district = d.getAsJsonObject(); }
                if (district == null) throw new Fail(NOT_FOUND, "请选择区县");
                boolean bound = false;
                for (JsonElement e : table(route, "agents")) {
                    JsonObject row = e.getAsJsonObject();
                    if (!str(user, "userid").equals(str(row, "uid")) || !"1".equals(str(row, "status"))) continue;
                    row.addProperty("area", str(city, "city") + str(district, "name"));
                    row.addProperty("area_identity", str(row, "area") + " " + str(row, "identity"));
                    bound = true;
                }
                if (!bound) throw new Fail(NOT_FOUND, "您还不是代理");
                return null;
            }
            case "agentApps":
                return agentApps(route, req);
            case "links":
                return links(route, req);
            case "text":   // a text record: the route "field" of the table's route "row" (a page's rules)
                return str(find(table(route), str(route, "row")), str(route, "field"));
            case "brokerLevel": {   // a broker level (the request's level, else route "row") with how many bought it (paid orders of route "prefix") and whether the user did; "inviter": the user's inviter as its recommender
                JsonObject user = user(req), row = find(table(route), defaulted(req.get("level"), str(route, "row"))).deepCopy();
                int bought = 0;
                boolean mine = false;
                for (JsonObject order : orders.values()) {
                    if (!"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(str(route, "prefix")) || !order.has("goods") || !str(row, "id").equals(str(order.getAsJsonObject("goods"), "id"))) continue;
                    bought++;
                    mine |= str(user, "mobile").equals(str(order, "mobile"));
                }
                row.addProperty("PRO_BUY_NUM", String.valueOf(bought));
                row.addProperty("isAgent", mine ? "1" : "0");
                row.addProperty("level", str(row, "id"));
                for (JsonObject u : route.has("inviter") ? users.values() : new java.util.ArrayList<JsonObject>()) {
                    if (!str(u, "userid").equals(str(user, "inviter"))) continue;
                    row.addProperty("recommendUser", str(u, "nickname"));
                    row.addProperty("recommendMobile", str(u, "mobile"));
                }
                return renamed(route, row);
            }
            case "agentSign":
                return agentSign(route, req);
            case "getIn": {   // the route's data with the row idParam names (else route "row") under "as" and its "lift" fields beside it, also under route "names"; no id: the data alone
                JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
                String id = defaulted(req.get(param(route, "idParam", "id")), str(route, "row"));
                if (route.has("beside")) for (Map.Entry<String, JsonElement> b : route.getAsJsonObject("beside").entrySet()) data.add(b.getKey(), table(b.getValue().getAsJsonObject()));   // other tables' rows, each under its name
                if (route.has("codeAs") && req.get("code") != null) data.add(str(route, "codeAs"), codeOwner(req.get("code"), param(route, "codeOf", "inviteCode")));   // the member whose invite code (route "codeOf": or agent code) the request's code is
                if (id == null) return data;
                JsonObject row = item(route, id);
                data.add(str(route, "as"), row);
                for (String field : param(route, "lift", "").split(",")) if (row.has(field)) data.add(field, row.get(field));
                return renamed(route, data);
            }
            case "codeOwner":   // a member's own invite code (the request's code): whose it is
                return codeOwner(req.get("code"), "inviteCode");
            case "update":
                return update(route, req);
            case "createRow":
                return createRow(route, req);
            case "cart": {   // the goods idParam names as a one-row "goods" list priced as the total; has_pay "1" while an order of the route's prefix waits for payment
                JsonObject goods = find(table(route), req.get(param(route, "idParam", "id")));
                boolean waiting = holds(user(req), str(route, "prefix"), "0");
                JsonObject data = new JsonObject();
                data.add("goods", new JsonArray());
                data.getAsJsonArray("goods").add(goods);
                data.addProperty("total_price", str(goods, "price"));
                data.addProperty("has_pay", waiting ? "1" : "0");
                return data;
            }
            case "ticket": {   // a queue number the next call of the flow names
                JsonObject data = new JsonObject();
                data.addProperty(param(route, "field", "idt"), String.valueOf(++sequence));
                return data;
            }
            default:
                throw new Fail(NO_DATA, "没有更多数据！");
        }
    }

    /** The user's address of this id (null: the default one), its fields renamed by the route's "names"; empty if none. */
    static JsonObject address(JsonObject route, JsonObject user, String id) {
        JsonObject out = new JsonObject();
        for (JsonElement e : user.has("addresses") ? user.getAsJsonArray("addresses") : new JsonArray()) {
            JsonObject row = e.getAsJsonObject();
            if (id == null ? "2".equals(str(row, "isdefault")) : id.equals(str(row, "id"))) {
                for (Map.Entry<String, JsonElement> n : route.getAsJsonObject("names").entrySet()) {
                    StringBuilder joined = new StringBuilder();   // "a+b": the fields written one after the other
                    for (String field : n.getKey().split("\\+")) joined.append(defaulted(str(row, field), ""));
                    out.add(n.getValue().getAsString(), n.getKey().contains("+") ? new JsonPrimitive(joined.toString()) : row.get(n.getKey()));
                }
            }
        }
        return out;
    }

    /** A card number's check (the card issuer's BIN service): valid by its Luhn digit, the bank by the route's "banks" prefixes. */
    static Raw cardCheck(JsonObject route, Req req) {
        String no = defaulted(req.get("cardNo"), "");
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        JsonObject data = new JsonObject();
        data.addProperty("validated", no.matches("\\d{16,19}") && sum % 10 == 0);
        for (Map.Entry<String, JsonElement> bank : route.getAsJsonObject("banks").entrySet()) {
            if (no.startsWith(bank.getKey())) data.addProperty("bank", bank.getValue().getAsString());
        }
        return new Raw(200, data);
    }

    /**
     * Coin trades as records, newest first, the amount as "dcoin": those the user started ("list") or those made to the user
     * ("rlist"); one of either by rid ("detail"); on one made to the user, its payment voucher, a Qiniu key ("bvoucher": the
     * route's "imgHost" before it, and the trade then in the route's "vouchedStatus"); on one the user started, its completion
     * ("complete": the trade then in the route's "doneStatus").
     */
    static Object trades(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String a = defaulted(req.get("a"), "list");
        JsonArray rows = new JsonArray();
        for (JsonObject from : users.values()) {
            JsonArray made = from.has("trades") ? from.getAsJsonArray("trades") : new JsonArray();
            for (int i = made.size() - 1; i >= 0; i--) {
                JsonObject trade = made.get(i).getAsJsonObject();
                boolean started = from == user, received = str(user, "mobile").equals(str(trade, "mobile"));
                boolean wanted = a.equals("list") ? started : a.equals("rlist") ? received
                        : (a.equals("detail") ? started || received : a.equals("complete") ? started : received) && str(trade, "rid").equals(req.get("rid"));
                if (!wanted) continue;
                if (a.equals("complete")) {   // the initiator confirms the receiver's payment: the trade is done
                    trade.addProperty("status", str(route, "doneStatus"));
                    trade.addProperty("last_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    return null;
                }
                if (a.equals("bvoucher")) {
                    trade.addProperty("bvoucher", str(route, "imgHost") + req.get("img"));
                    trade.addProperty("status", str(route, "vouchedStatus"));
                    return null;
                }
                JsonObject row = trade.deepCopy();
                row.addProperty("dcoin", str(row, "num"));
                if (!started) row.addProperty("nickname", str(from, "nickname"));
                rows.add(row);
            }
        }
        if (a.endsWith("list")) return page(route, req, rows);
        if (rows.size() == 0) throw new Fail(NOT_FOUND, "交易不存在");
        return rows.get(0);
    }

    /**
     * Agent applications, one row each in the route's table, by route "a": "inviter" (the agent who invited the user, as the
     * form's recommender), "code" (the agent whose agentCode the request's code is), "submit" (a pending row of the user under
     * the agent of its recommendCode, answered with its e-signature page as signUrl), "mine" / "detail" (the user's own rows),
     * "team" / "review" (the rows under the user as their agent), "set" (a team row in route "from" takes route "status",
     * the request's reason and the time; an approved applicant gets an agentCode) or "filter" (the agent's income filter: aid
     * the user's approved areas, bid the applicants the user recommended, cid route "periods" by row, each under its route
     * "titles" and led by the first period). Rows show the route's statusText and explain.
     */
    static Object agentApps(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String a = str(route, "a"), now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        if (a.equals("inviter") || a.equals("code") || a.equals("submit")) {
            String code = a.equals("code") ? req.get("code") : req.get("recommendCode");
            JsonObject agent = null;
            for (JsonObject u : users.values()) {
                if (str(u, "agentCode") != null && (a.equals("inviter") ? str(u, "userid").equals(str(user, "inviter")) : str(u, "agentCode").equals(code))) agent = u;
            }
            if (agent == null || agent == user) throw new Fail(NOT_FOUND, str(route, "fail"));
            JsonObject data = new JsonObject();
            if (a.equals("submit")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(++sequence));
                row.addProperty("uid", str(user, "userid"));
                row.addProperty("avatar", defaulted(str(user, "headerimg"), ""));
                row.addProperty("realname", req.get("name"));
                row.addProperty("mobile", req.get("mobile"));
                row.addProperty("id_number", req.get("IDcard"));
                row.addProperty("idcard", req.get("IDcard"));
                row.addProperty("area", defaulted(req.get("city"), "") + defaulted(req.get("county"), ""));
                row.addProperty("address", req.get("address"));
                row.addProperty("identity", req.get("county") != null ? "区县代理" : "市级代理");
                row.addProperty("area_identity", str(row, "area") + " " + str(row, "identity"));
                row.addProperty("tj_uid", str(agent, "userid"));
                row.addProperty("tj_mobile", str(agent, "mobile"));
                row.addProperty("share_name", str(agent, "nickname"));
                row.addProperty("email", "");
                row.addProperty("status", "0");
                row.addProperty("apply_time", now);
                row.addProperty("time", now);
                row.addProperty("t_ymd", now.substring(0, 10));
                row.addProperty("t_hi", now.substring(11));
                table(route).add(row);
                data.addProperty("signUrl", str(route, "signUrl") + str(row, "id"));
                return data;
            }
            data.addProperty("recommendName", str(agent, "nickname"));
            data.addProperty("recommendUser", str(agent, "nickname"));
            data.addProperty("recommendCode", str(agent, "agentCode"));
            data.addProperty("recommendMobile", str(agent, "mobile"));
            data.addProperty("mobile", str(user, "mobile"));
            return data;
        }
        if (a.equals("filter")) {
            JsonArray periods = route.getAsJsonArray("periods"), list = new JsonArray();
            for (String vname : new String[]{"aid", "bid", "cid"}) {
                JsonObject category = new JsonObject();
                JsonArray detail = new JsonArray();
                category.add("title", route.getAsJsonObject("titles").get(vname));
                category.addProperty("vname", vname);
                category.add("detail", detail);
                if (vname.equals("cid")) for (int i = 0; i < periods.size(); i++) detail.add(choice(periods.get(i).getAsString(), String.valueOf(i)));
                else {
                    detail.add(choice(periods.get(0).getAsString(), ""));   // 全部: nothing sent
                    for (JsonElement e : table(route)) {
                        JsonObject row = e.getAsJsonObject();
                        if (vname.equals("aid") && str(user, "userid").equals(str(row, "uid")) && "1".equals(str(row, "status"))) detail.add(choice(str(row, "area"), str(row, "area_identity")));
                        if (vname.equals("bid") && str(user, "userid").equals(str(row, "tj_uid"))) detail.add(choice(str(row, "realname"), str(row, "uid")));
                    }
                }
                list.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }
        boolean mine = a.equals("mine") || a.equals("detail");
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(route)) {
            JsonObject row = e.getAsJsonObject();
            boolean ofUser = str(user, "userid").equals(str(row, mine ? "uid" : "tj_uid"));
            boolean asked = a.equals("mine") || a.equals("team") || String.valueOf(req.get("id")).equals(str(row, "id"));
            if (!ofUser || !asked) continue;
            if (a.equals("set")) {
                if (!str(route, "from").equals(str(row, "status"))) throw new Fail(NOT_FOUND, "该代理状态已变更");
                row.addProperty("status", str(route, "status"));
                row.addProperty("reason", defaulted(req.get("p_reason", "reason"), ""));
                row.addProperty("remark", str(row, "reason"));
                row.addProperty("time", now);
                for (JsonObject applicant : users.values()) {
                    if (str(applicant, "userid").equals(str(row, "uid")) && "1".equals(str(row, "status")) && str(applicant, "agentCode") == null) applicant.addProperty("agentCode", "DL" + str(applicant, "userid"));
                }
                return null;
            }
            JsonObject shown = row.deepCopy();
            shown.add("status_text", route.getAsJsonObject("statusText").get(str(row, "status")));
            if (route.has("explain")) shown.add("explain", route.getAsJsonObject("explain").get(str(row, "status")));
            rows.add(shown);
        }
        if (a.equals("mine") || a.equals("team")) return page(route, req, rows);
        if (rows.size() == 0) throw new Fail(NOT_FOUND, "申请不存在");
        return rows.get(0);
    }

    /** A filter's choice: its text and the value it sends. */
    static JsonObject choice(String text, String v) {
        JsonObject choice = new JsonObject();
        choice.addProperty("text", text);
        choice.addProperty("v", v);
        return choice;
    }

    /**
     * An H5 page (route "title", then route "text", each "{param}" in it the request's value) with a link for each row of the table:
     * route "link" + the row's id as the app's {"id": …}, named by its title, price and term.
     */
    static Raw links(JsonObject route, Req req) {
        String text = defaulted(str(route, "text"), "");
        for (Map.Entry<String, String> p : req.params.entrySet()) text = text.replace("{" + p.getKey() + "}", p.getValue().replace("<", "&lt;"));   // an invite's code
        StringBuilder page = new StringBuilder("<html><body><h3>" + str(route, "title") + "</h3>" + text);
        for (JsonElement e : route.has("table") ? table(route) : new JsonArray()) {
            JsonObject row = e.getAsJsonObject(), id = new JsonObject();
            id.addProperty("id", str(row, "id"));
            try {
                page.append("<p><a href=\"").append(str(route, "link")).append(java.net.URLEncoder.encode(id.toString(), "UTF-8")).append("\">")
                        .append(str(row, "title")).append(" ¥").append(str(row, "price")).append(" ").append(str(row, "expire_time")).append("</a></p>");
            } catch (java.io.UnsupportedEncodingException x) {
                throw new IllegalStateException(x);
            }
        }
        Raw raw = new Raw(200, new JsonObject());
        raw.page = page.append("</body></html>").toString();
        return raw;
    }

    /**
     * The e-signature of an agent application (the request's id or signId, as submit's signUrl names it): without "sign",
     * its page, whose 确认签署 link calls the route's "signPath"; with it, the signature recorded on the row (once) and the
     * applicant's fee order made (route "fees": the table of each identity's fee), answered as the app's app://topay of it
     * (a link followed from the page is sent on to it).
     */
    static Object agentSign(JsonObject route, Req req) throws Fail {
        JsonObject row = find(table(route), req.get("signId", "id"));
        Raw raw = new Raw(200, new JsonObject());
        if (!route.has("sign")) {
            raw.page = "<html><body><h3>代理协议签署</h3><p>" + str(row, "realname") + " " + str(row, "area_identity") + "</p><p>代理费 "
                    + str(find(table(route, "fees"), str(row, "identity")), "money") + " 元</p><a id=\"sign\" href=\"/" + str(route, "signPath") + "?signId=" + str(row, "id") + "\">确认签署</a></body></html>";
            return raw;
        }
        if (row.has("signed")) throw new Fail(NOT_FOUND, "已签署");
        row.addProperty("signed", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        req.params.put("money", str(find(table(route, "fees"), str(row, "identity")), "money"));
        JsonObject applicant = null;
        for (JsonObject u : users.values()) if (str(u, "userid").equals(str(row, "uid"))) applicant = u;
        JsonObject order = (JsonObject) create(route, req, applicant);
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", str(order, "oid"));
        pay.addProperty("orderNumber", str(order, "orderNumber"));
        pay.addProperty("serviceType", "2");
        pay.addProperty("shopResultPrice", Double.parseDouble(str(order, "money")));
        pay.addProperty("isDetail", "2");
        pay.addProperty("id", str(row, "id"));
        Raw next = new Raw(302, new JsonObject());
        try {
            next.location = "app://topay?" + java.net.URLEncoder.encode(pay.toString(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if ("GET".equals(req.method)) return next;
        JsonObject data = new JsonObject();
        data.addProperty("url", next.location);
        return data;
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

    /** Whether dotted version a is after b, part by part as numbers ("2.10.0" after "2.9.1"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length && y[i].matches("[0-9]+") ? y[i] : "0");
            if (d != 0) return d > 0;
        }
        return false;
    }

    static Object appVersion(Req req) {
        if (release != null && str(release, "date").compareTo(defaulted(req.get("ver_date"), "")) > 0) return release;
        JsonObject none = new JsonObject();
        none.addProperty("up_type", "0");
        return none;
    }

    /** Rows of the route's table whose "fields" (a.b: field b of object a) hold the request's keyword (sent plain or URL-encoded), of the asked type if rows have one. */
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
                String[] path = field.split("\\.");   // "show.effect": a field of the row's object "show"
                if (String.valueOf(path.length == 2 ? str(row.getAsJsonObject(path[0]), path[1]) : str(row, field)).contains(word)) {
                    rows.add(row);
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * WeChat sign-in with the authorised profile (JSON "p_datas"): the user of that unionid, or a new one with no phone
     * yet (bindMobile "0"), who is held under "wx:" + unionid until a phone is bound.
     */
    static Object wechatLogin(Req req) throws Fail {
        JsonObject profile = JsonParser.parseString(defaulted(req.get("p_datas"), "{}")).getAsJsonObject();
        String unionid = str(profile, "unionid");
        if (unionid == null) throw new Fail(1005, "授权信息错误");
        for (JsonObject user : users.values()) {
            if (unionid.equals(str(user, "unionid"))) return wechatSession(user);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(20000 + users.size()));
        user.addProperty("unionid", unionid);
        user.addProperty("nickname", defaulted(str(profile, "name"), "微信用户"));
        user.addProperty("headerimg", defaulted(str(profile, "iconurl"), ""));
        user.addProperty("psw", "");
        user.addProperty("balance", "0.00");
        users.put("wx:" + unionid, user);
        return wechatSession(user);
    }

    static JsonObject wechatSession(JsonObject user) {
        JsonObject view = session(user);
        view.addProperty("bindMobile", str(user, "mobile") == null ? "0" : "1");
        if (str(user, "mobile") == null) tokens.put(str(view, "token"), "wx:" + str(user, "unionid"));
        return view;
    }

    /** Binds the SMS-checked mobile to the WeChat user of the token; a registered mobile takes the WeChat account over. */
    static Object bindMobile(Req req) throws Fail {
        JsonObject wechat = user(req);
        checkSms(req);
        String mobile = req.get("mobile");
        users.remove("wx:" + str(wechat, "unionid"));
        JsonObject user = users.containsKey(mobile) ? users.get(mobile) : wechat;
        user.addProperty("unionid", str(wechat, "unionid"));
        user.addProperty("mobile", mobile);
        users.put(mobile, user);
        return wechatSession(user);
    }

    /**
     * Rows the logged-in user keeps under "key" (addresses): "action" list (the default one, "flag" = "on", first), edit
     * (with an id: that row, else a new one; "fields" maps a row field to the request params that may carry it), delete,
     * or setdefault. A row saved or set as the default makes every other row "off".
     */
    static Object rows(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String key = str(route, "key"), flag = str(route, "flag"), on = str(route, "on"), off = str(route, "off");
        if (!user.has(key)) user.add(key, new JsonArray());
        JsonArray rows = user.getAsJsonArray(key);
        String action = defaulted(str(route, "action"), "list");
        if (action.equals("list")) {
            JsonArray sorted = new JsonArray();
            for (JsonElement row : rows) if (on.equals(str(row.getAsJsonObject(), flag))) sorted.add(row);
            for (JsonElement row : rows) if (!on.equals(str(row.getAsJsonObject(), flag))) sorted.add(row);
            return sorted;
        }
        JsonObject row;
        if (action.equals("edit") && req.get("id") == null) {
            row = new JsonObject();
            row.addProperty("id", String.valueOf(++sequence));
            row.addProperty(flag, off);
            rows.add(row);
        } else {
            row = find(rows, req.get("id"));
        }
        if (action.equals("delete")) {
            rows.remove(row);
            return null;
        }
        if (action.equals("edit")) {
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) {
                String value = req.get(f.getValue().getAsString().split(","));
                if (value != null) row.addProperty(f.getKey(), value);
            }
        } else {
            row.addProperty(flag, on);
        }
        if (on.equals(str(row, flag))) {
            for (JsonElement other : rows) if (other != row) other.getAsJsonObject().addProperty(flag, off);
        }
        return row;
    }

    /**
     * The logged-in user's favourites by "type": with "collectid", state 2 removes and any other state adds the row of
     * that id from the table "tables" names for the type; without it, the type's favourites page by page, with their count,
     * each also under the names route "names" gives for the type (a store's id as its beautyId).
     */
    static Object collect(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String type = defaulted(req.get("type"), param(route, "type", "1"));   // route "type": the kind a list of one kind (the goods) holds
        if (!user.has("collects")) user.add("collects", new JsonObject());
        JsonObject all = user.getAsJsonObject("collects");
        if (!all.has(type)) all.add(type, new JsonArray());
        JsonArray mine = all.getAsJsonArray(type);
        if (req.get("collectid") != null) {
            JsonElement table = route.getAsJsonObject("tables").get(type);
            if (table == null) throw new Fail(NOT_FOUND, "无此项目");
            JsonObject row = find(seed.getAsJsonObject("tables").getAsJsonArray(table.getAsString()), req.get("collectid"));
            if ("2".equals(req.get("state"))) mine.remove(row);
            else if (!mine.contains(row)) mine.add(row);
            return null;
        }
        JsonArray shown = new JsonArray();
        for (JsonElement row : mine) shown.add(alsoNamed(route.has("names") ? route.getAsJsonObject("names").get(type) : null, row.getAsJsonObject()));
        Object data = page(route, req, shown);
        if (data instanceof JsonObject) ((JsonObject) data).addProperty("collectNum", String.valueOf(mine.size()));
        return data;
    }

    /**
     * Sets fields of the logged-in user (or, with "sms", of the user whose issued SMS code the request carries) from the
     * request: "fields" maps a user field to the request params that may carry it; "check" names a field whose stored
     * value the request's "checkParam" must match first (an old password), and "fail" is the message when it does not;
     * "session" answers the user with a new token; "wrap" answers {wrap: user} plus the route's "data" fields.
     */
    static Object setUser(JsonObject route, Req req) throws Fail {
        JsonObject user;
        if (route.has("sms")) {
            checkSms(req);
            user = users.get(req.get("mobile", "phone"));
            if (user == null) throw new Fail(NOT_REGISTERED, "手机号码未注册");
        } else {
            user = user(req);
        }
        if (route.has("check")) {
            String stored = defaulted(str(user, str(route, "check")), "");
            String given = req.get(str(route, "checkParam").split(","));
            if (given == null || !(stored.equalsIgnoreCase(given) || md5(stored).equalsIgnoreCase(given))) throw new Fail(BAD_PASSWORD, str(route, "fail"));
        }
        if (route.has("fields")) {
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) {
                String value = req.get(f.getValue().getAsString().split(","));
                if (value != null) user.addProperty(f.getKey(), defaulted(str(route, "imgHost"), "") + value);   // "imgHost": an uploaded image's key, named by its URL
            }
        }
        if (route.has("session")) return session(user);
        if (!route.has("wrap")) return view(user);
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.add(str(route, "wrap"), view(user));
        for (String field : param(route, "lift", "").split(",")) if (user.has(field)) data.add(field, user.get(field));   // user fields also read at the top
        if (route.has("notices")) data.addProperty("msgCount", notices(seed.getAsJsonObject("routes").getAsJsonObject(str(route, "notices")), user, null).size());   // the user's notices, as that route lists them
        return data;
    }

    /**
     * The user's notices of a type (null: all): the table's rows for everyone (no "mobile") or for this user; then, of the
     * route's "orderType", one for each of the user's orders, newest first, whose status route "orderNotices" titles.
     */
    static JsonArray notices(JsonObject route, JsonObject user, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(route)) {
            JsonObject row = e.getAsJsonObject();
            if ((type == null || type.equals(str(row, "type"))) && (!row.has("mobile") || str(user, "mobile").equals(str(row, "mobile")))) out.add(row);
        }
        if (type != null && !type.equals(str(route, "orderType"))) return out;
        java.util.List<JsonObject> newest = new java.util.ArrayList<>(orders.values());
        java.util.Collections.reverse(newest);
        for (JsonObject order : newest) {
            String title = str(route.getAsJsonObject("orderNotices"), String.valueOf(str(order, "status")));
            if (title == null || order.has("recharge") || !str(user, "mobile").equals(str(order, "mobile"))) continue;
            JsonObject notice = new JsonObject();
            notice.addProperty("type", str(route, "orderType"));
            notice.addProperty("title", title);
            notice.addProperty("content", "订单号：" + str(order, "orderNumber"));
            notice.addProperty("havaDeatil", false);
            out.add(notice);
        }
        return out;
    }

    static JsonElement fill(JsonElement e, JsonObject user) {
        if (e.isJsonPrimitive() && e.getAsString().matches("(http\\S*=)?\\$.*")) {   // "$field" or "$field|default", also after a link's "…=" (the link carries the value)
            String link = e.getAsString().substring(0, e.getAsString().indexOf('$'));
            String[] field = e.getAsString().substring(link.length() + 1).split("\\|", 2);
            JsonObject of = user;
            if (field[0].startsWith("^")) {   // "$^field": that field of the user's inviter
                of = null;
                for (JsonObject u : users.values()) if (str(u, "userid").equals(str(user, "inviter"))) of = u;
            }
            return GSON.toJsonTree(link + defaulted(str(of, field[0].replace("^", "")), field.length > 1 ? field[1] : ""));
        }
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, fill(e.getAsJsonArray().get(i), user));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(fill(f.getValue(), user));
        return e;
    }

    /** Adds the request's fields (over the route's data) as a row of the route's table, or updates the row its id names; lists show it after. */
    static Object save(JsonObject route, Req req) throws Fail {
        user(req);
        if (route.has("codeIn")) find(table(route, "codeIn"), req.get("code"));   // a code the stand-in issued (a row of that table), as its check of the code does
        String id = req.get(param(route, "idParam", "id"));
        JsonObject row;
        if (id == null) {
            row = route.has("ofStore") ? ownStore(route, req) : route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();   // the fields a new row starts with
            row.addProperty("id", String.valueOf(++sequence));
            table(route).add(row);
        } else {
            row = find(table(route), id);
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String key = p.getKey().startsWith("p_") ? p.getKey().substring(2) : p.getKey();   // p_ marks free text
            if (("," + str(route, "json") + ",").contains("," + key + ",")) row.add(key, JsonParser.parseString(p.getValue()));   // "json": fields sent as JSON text
            else if (!SIGNING.contains("," + key + ",") && !key.equals("id")) row.addProperty(key, p.getValue());
        }
        row.addProperty(param(route, "timeAs", "apply_time"), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        if (route.has("own")) row.addProperty("owner", str(user(req), "mobile"));
        if (route.has("status")) row.addProperty("status", str(route, "status"));
        return row;
    }

    /**
     * The logged-in merchant's own store: the row of the "ofStore" table with the user's merId, as route "fromStore"
     * fields (name: the store's field) over the route's "data"; a user with no store is refused.
     */
    static JsonObject ownStore(JsonObject route, Req req) throws Fail {
        String merId = str(user(req), "merId");
        for (JsonElement e : table(route, "ofStore")) {
            if (merId == null || !merId.equals(str(e.getAsJsonObject(), "merId"))) continue;
            JsonObject out = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fromStore").entrySet()) out.add(f.getKey(), e.getAsJsonObject().get(f.getValue().getAsString()));
            return out;
        }
        throw new Fail(NOT_FOUND, "您还不是商家");
    }

    /** A customer's payment code: a qr.example link naming a fresh identification that a merchant's scan fills in. */
    static Object payCode(Req req) throws Fail {
        JsonObject user = user(req);
        String id = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        JsonObject code = new JsonObject();
        code.addProperty("mobile", str(user, "mobile"));
        code.addProperty("identification", id);
        payCodes.put(id, code);
        JsonObject data = new JsonObject();
        data.addProperty("userQRcode", "http://qr.example/pay?qo3bA5B0z=" + str(user, "userid") + "&scanType="
                + ("2".equals(req.get("scanType")) ? "scanRecharge" : "scanPay") + "&identification=" + id
                + "&expireTime=" + (System.currentTimeMillis() / 1000 + 60));
        data.addProperty("explainUrl", "http://wap.example/paycode/rules");
        data.addProperty("identification", id);
        return data;
    }

    /** The cashier's view of an unpaid order: the route's fixed fields (pay ways), its amount and the user's wallet. */
    static Object payParams(JsonObject route, Req req) throws Fail {
        JsonObject order = orderOf(req);
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        data.addProperty("orderNumber", str(order, "orderNumber"));
        data.addProperty("actualPrice", str(order, "money"));
        data.addProperty("scanPrice", str(order, "money"));
        data.addProperty("wallet", str(user(req), "balance"));
        return data;
    }

    static String param(JsonObject route, String option, String fallback) {
        String name = str(route, option);
        return name == null ? fallback : name;
    }

    /** The table's rows; with route "own", only those the user owns ("owner": their mobile, as save keeps it). */
    static JsonArray owned(JsonObject route, Req req) throws Fail {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table(route)) if (!route.has("own") || str(user(req), "mobile").equals(str(row.getAsJsonObject(), "owner"))) rows.add(row);
        return rows;
    }

    static JsonArray table(JsonObject route) {
        return table(route, "table");
    }

    /** The table the route's option names; of a table seed "held" lists, the asking user's own copy (their coupons). */
    static JsonArray table(JsonObject route, String option) {
        String name = str(route, option);
        if (asking == null || !seed.has("held") || !seed.getAsJsonArray("held").contains(new JsonPrimitive(name))) return seed.getAsJsonObject("tables").getAsJsonArray(name);
        if (!asking.has("held")) asking.add("held", new JsonObject());
        if (!asking.getAsJsonObject("held").has(name)) asking.getAsJsonObject("held").add(name, seed.getAsJsonObject("tables").getAsJsonArray(name).deepCopy());
        return asking.getAsJsonObject("held").getAsJsonArray(name);
    }

    /**
     * "filter" names a row field: when the request sends a value for it, only rows with that value are listed;
     * "where" (see where) keeps only the rows it allows.
     */
    static JsonArray filtered(JsonObject route, Req req, JsonArray rows) {
        String field = str(route, "filter");
        String wanted = field == null ? null : req.get(field);
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            boolean asked = wanted == null || wanted.equals(str(route, "all")) || wanted.equals(str(row.getAsJsonObject(), field));
            for (Map.Entry<String, JsonElement> m : route.has("codes") ? route.getAsJsonObject("codes").entrySet() : new JsonObject().entrySet()) {   // {param: field}: a code the request sends, the row's field holds
                asked &= req.get(m.getKey()) == null || req.get(m.getKey()).equals(str(row.getAsJsonObject(), m.getValue().getAsString()));
            }
            if (asked && where(route, row.getAsJsonObject())) out.add(row);
        }
        return out;
    }

    /** The rows' category tree: route "tree" lists each level's "code,text" fields; a level's entries are the rows' distinct codes under their parent's, each {code, text, children}. */
    static JsonArray tree(JsonObject route, JsonArray rows) {
        JsonArray top = new JsonArray();
        for (JsonElement row : rows) {
            JsonArray level = top;
            for (JsonElement fields : route.getAsJsonArray("tree")) {
                String[] f = fields.getAsString().split(",");
                String code = str(row.getAsJsonObject(), f[0]);
                if (code == null) break;
                JsonObject entry = null;
                for (JsonElement e : level) if (code.equals(str(e.getAsJsonObject(), "code"))) entry = e.getAsJsonObject();
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("code", code);
                    entry.add("text", row.getAsJsonObject().get(f[1]));
                    entry.add("children", new JsonArray());
                    level.add(entry);
                }
                level = entry.getAsJsonArray("children");
            }
        }
        return top;
    }

    /** Whether each field that route "where" names holds, in the row, one of the comma-separated values given for it. */
    static boolean where(JsonObject route, JsonObject row) {
        if (!route.has("where")) return true;
        for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
            if (!("," + w.getValue().getAsString() + ",").contains("," + str(row, w.getKey()) + ",")) return false;
        }
        return true;
    }

    /** With route "refs" {table, field, names}: each object of the answer naming a row of that table by its field gets the row's fields, renamed by names (one record an item). */
    static JsonElement refs(JsonObject route, JsonElement answer) throws Fail {
        if (!route.has("refs")) return answer;
        JsonObject refs = route.getAsJsonObject("refs");
        JsonElement out = answer.deepCopy();
        java.util.Deque<JsonElement> todo = new java.util.ArrayDeque<>();
        todo.push(out);
        while (!todo.isEmpty()) {
            JsonElement e = todo.pop();
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) todo.push(x);
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) todo.push(f.getValue());
            if (!o.has(str(refs, "field")) || "0".equals(str(o, str(refs, "field")))) continue;   // "0" names no row (a platform project's store)
            JsonObject row = find(table(refs), str(o, str(refs, "field")));
            for (Map.Entry<String, JsonElement> n : refs.getAsJsonObject("names").entrySet()) o.add(n.getValue().getAsString(), row.get(n.getKey()));
        }
        return out;
    }

    /** With route "turnover" (a name): the row with its store's paid orders (order "merId" = the row's merId) summed under that name. */
    static JsonObject turnover(JsonObject route, JsonObject row) {
        if (!route.has("turnover")) return row;
        double sum = 0;
        for (JsonObject order : orders.values()) if ("1".equals(str(order, "status")) && String.valueOf(str(row, "merId")).equals(str(order, "merId"))) sum += Double.parseDouble(str(order, "money"));
        JsonObject out = row.deepCopy();
        out.addProperty(str(route, "turnover"), String.format("%.2f", sum));
        return out;
    }

    /** With route "store" {table, field}: the row with its store's name and, when the request says where it stands (lat, lng), its distance (km) from there. */
    static JsonObject atStore(JsonObject route, Req req, JsonObject row) throws Fail {
        if (!route.has("store")) return row;
        JsonObject spec = route.getAsJsonObject("store");
        JsonObject store = find(table(spec), str(row, str(spec, "field")));
        JsonObject out = row.deepCopy();
        out.add("store_name", store.get("store_name"));
        out.remove("distance");
        if (req.get("lat") != null && req.get("lng") != null) {
            double la1 = Math.toRadians(Double.parseDouble(req.get("lat"))), la2 = Math.toRadians(Double.parseDouble(str(store, "lat")));
            double lng = Math.toRadians(Double.parseDouble(req.get("lng")) - Double.parseDouble(str(store, "lng")));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(lng)));
            out.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", km));
        }
        return out;
    }

    /** The member whose own invite code (inviteCode, as bindInviter reads it; else another of the fields named) code is, as their nickname and mobile; none, or the asker's own: 邀请码不存在. */
    static JsonObject codeOwner(String code, String fields) throws Fail {
        for (JsonObject u : users.values()) {
            boolean owns = false;
            for (String field : fields.split(",")) owns |= code != null && code.equals(str(u, field));   // e.g. "inviteCode,agentCode": a member's or an agent's code
            if (u == asking || !owns) continue;
            JsonObject owner = new JsonObject();
            owner.add("nickname", u.get("nickname"));
            owner.add("mobile", u.get("mobile"));
            return owner;
        }
        throw new Fail(NOT_FOUND, "邀请码不存在");
    }

    static JsonObject find(JsonArray table, String id) throws Fail {
        for (JsonElement row : table) {
            if (id != null && id.equals(str(row.getAsJsonObject(), "id"))) return row.getAsJsonObject();
        }
        throw new Fail(NOT_FOUND, "无此项目");
    }

    /** The row of this id in the route's table, else in the table route "orIn" names (a member item, else an agents' service). */
    static JsonObject item(JsonObject route, String id) throws Fail {
        try {
            return find(table(route), id);
        } catch (Fail none) {
            if (!route.has("orIn")) throw none;
            return find(table(route, "orIn"), id);
        }
    }

    /** Pages by the request's page (1-based) and size; "wrap" names the list field of an object answer; past the last page a bare list answers "endCode" ("emptyEnd": an empty first page too). */
    static Object page(JsonObject route, Req req, JsonArray all) throws Fail {
        int page = Integer.parseInt(String.valueOf(defaulted(req.get("page", "p", "pageNum", "currPage", "pages"), "1")));
        int size = Integer.parseInt(String.valueOf(defaulted(req.get("num", "size", "pageSize", "limit", "page_size", "pagenum"), param(route, "size", "10"))));
        JsonArray items = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && items.size() < size; i++) items.add(all.get(i));
        String wrap = str(route, "wrap");
        if (wrap == null) {
            if (items.size() == 0 && (page > 1 || route.has("emptyEnd"))) throw new Fail(route.has("endCode") ? route.get("endCode").getAsInt() : NO_DATA, "没有更多数据！");
            return items;
        }
        JsonObject data = new JsonObject();
        data.add(wrap, items);
        if (route.has("fields")) {   // fixed fields beside the list; "alias" names further fields holding the same page
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("fields").entrySet()) data.add(f.getKey(), f.getValue());
        }
        if (route.has("alias")) for (JsonElement alias : route.getAsJsonArray("alias")) data.add(alias.getAsString(), items);
        data.addProperty("total", all.size());
        data.addProperty("page", page);
        data.addProperty("totalPage", (all.size() + size - 1) / size);
        data.addProperty("current_page", page);
        data.addProperty("last_page", (all.size() + size - 1) / size);
        data.addProperty("has_next", page * size < all.size() ? "1" : "0");
        if (route.has("ispage")) data.addProperty("ispage", page * size < all.size() ? "2" : "1");   // the promotion lists' flag: "1" on the last page
        return data;
    }

    /** Today at this "HH:mm", in seconds. */
    static long today(String hhmm) {
        return java.time.LocalDate.now().atTime(java.time.LocalTime.parse(hhmm)).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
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
            item.add("json", entry.has("favState") ? favState(req, e.getAsJsonObject(), str(entry, "favState")) : entry.get("mapinfos"));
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
        String mobile = defaulted(req.get("mobile", "phone"), str(asking, "mobile"));   // none asked: the signed-in user's own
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
        return create(route, req, user(req));
    }

    static Object create(JsonObject route, Req req, JsonObject user) throws Fail {
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (!SIGNING.contains("," + p.getKey() + ",")) order.addProperty(p.getKey(), p.getValue());
        }
        if (route.has("data")) {   // fixed fields the order carries (its pay-from type)
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("data").entrySet()) order.add(f.getKey(), f.getValue());
        }
        String money = req.get("money", "price", "totalPrice", "total_price");
        if (money == null) money = str(route, "money");   // a fixed-price offer
        String prefix = str(route, "prefix");
        if (money == null && route.has("table") && !"recharge".equals(str(route, "op"))) {
            JsonObject row = item(route, defaulted(req.get(param(route, "idParam", "id"), "id", "gid", "goods_id", "pro_id", "serviceId"), str(route, "row")));   // route "row": the one item a page sells
            int count = Integer.parseInt(defaulted(req.get("num", "count"), "1"));
            money = String.format("%.2f", Double.parseDouble(str(row, "price")) * count);
            order.add("goods", row);
            order.addProperty("quantity", String.valueOf(count));
            if (route.has("orIn") && !table(route).contains(row)) prefix = str(route, "orPrefix");   // a row of the "orIn" table (an agents' service): an order of that table's kind
            if (route.has("merge")) for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!order.has(e.getKey())) order.add(e.getKey(), e.getValue());
            if (route.has("copy")) {   // order fields named after the goods row's fields
                for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("copy").entrySet()) order.add(c.getKey(), row.get(c.getValue().getAsString()));
            }
        }
        if (route.has("store")) {   // the table's row whose "store" field is the request's param of that name (the store paid)
            for (JsonElement row : table(route)) if (String.valueOf(req.get(param(route, "storeParam", str(route, "store")))).equals(str(row.getAsJsonObject(), str(route, "store")))) order.add("goods", row);   // route "storeParam": the param naming it, if named otherwise
        }
        if (route.has("positive") && Double.parseDouble(defaulted(money, "0")) <= 0) throw new Fail(NO_DATA, "请输入有效金额");   // an amount of the user's own: none is no order
        sequence++;
        String orderNumber = prefix == null ? "MDD" : prefix;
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
        if (route.has("mobileAs")) order.add(str(route, "mobileAs"), order.get("mobile"));   // the mobile the request sent (a card's 手机号: its leader's) kept beside the buyer's own
        order.addProperty("mobile", str(user, "mobile"));
        order.addProperty("madeAt", System.currentTimeMillis() / 1000);   // when it was made (seconds)
        orders.put(orderNumber, order);
        return order;
    }

    static JsonObject orderOf(Req req) throws Fail {
        String number = req.get("orderNumber", "order_no", "orderNo", "orderno", "oid");
        if (number != null && orders.containsKey(number)) return lapse(orders.get(number));
        String id = req.get("orderId", "id", "oid", "orderid");
        for (JsonObject order : orders.values()) {
            if (str(order, "orderId").equals(id)) return lapse(order);
        }
        throw new Fail(NOT_FOUND, "订单不存在");
    }

    /** An unpaid order with a pay window ("keep" minutes from madeAt, as its route made it) closes to its "lapse" status once the window has passed. */
    static JsonObject lapse(JsonObject order) {
        if (order.has("keep") && "0".equals(str(order, "status")) && System.currentTimeMillis() / 1000 > order.get("madeAt").getAsLong() + order.get("keep").getAsLong() * 60) order.add("status", order.get("lapse"));
        return order;
    }

    /** Wallet payment with the payment password is done here; WeChat Pay / Alipay get prepay data and stay unpaid. */
    static Object pay(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = orderOf(req);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        data.addProperty("orderNumber", str(order, "orderNumber"));
        String password = req.get(param(route, "pswParam", "payPsw"), "payPwd", "pwd");
        order.addProperty("payWay", defaulted(req.get("type", "payType", "pay_type"), ""));
        if (password != null) {
            String stored = str(user, "payPassword");
            if (stored == null || !(md5(stored).equalsIgnoreCase(password) || stored.equals(password))) throw new Fail(PAY_PASSWORD, "支付密码错误");
            double balance = Double.parseDouble(str(user, "balance"));
            double money = Double.parseDouble(str(order, "money"));
            if ("1".equals(str(order, "status"))) throw new Fail(1001, "订单已支付");
            if (balance < money) throw new Fail(2018, "余额不足");
            user.addProperty("balance", String.format("%.2f", balance - money));
            record(user, "balance", "订单支付", -money);
            order.addProperty("paidFrom", "wallet");
            order.addProperty("status", 1);
            settle(order);
            data.addProperty("payState", param(route, "paidState", "1"));
            return data;
        }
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

    // ------------------------------------------------------------------ checkout (G3)

    /** The order to pay with the user's balance: a coupon from the route's table (once) lowers its money. */
    static Object checkout(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = orderOf(req);
        String couponId = req.get("couponId", "coupon_id");
        if (couponId != null && route.has("table") && !order.has("couponId")) {
            JsonObject coupon = find(table(route), couponId);
            if (Double.parseDouble(str(coupon, "money")) > Double.parseDouble(str(order, "money"))) throw new Fail(1001, "订单未满" + str(coupon, "money") + "元，不能使用此券");
            order.addProperty("couponId", couponId);
            order.addProperty("reducePrice", str(coupon, "couponMoney"));
            if (coupon.has("state")) coupon.addProperty("state", "2");   // used
            order.addProperty("money", String.format("%.2f", Math.max(0, Double.parseDouble(str(order, "money")) - Double.parseDouble(str(coupon, "couponMoney")))));
        }
        JsonObject data = order.deepCopy();
        data.addProperty("actualPrice", str(order, "money"));
        data.addProperty("wallet", str(user, "balance"));
        JsonObject sale = "2".equals(str(order, "promotionType")) ? order.getAsJsonObject("goods") : null;   // a flash sale's order: 3 once the sale has ended today, 2 once its stock is sold (as the confirm page's dialog numbers them)
        data.addProperty("buyStatus", sale == null ? 1 : today(str(sale, "secKillEnd")) <= System.currentTimeMillis() / 1000 ? 3 : Integer.parseInt(str(sale, "saleNum")) >= Integer.parseInt(str(sale, "limitNum")) ? 2 : 1);
        data.addProperty("scanPrice", str(order, "money"));
        data.addProperty("dcoin", defaulted(str(order, "dcoin"), "0"));
        if (order.has("keep")) {   // an order with a pay window: when it was made and when its window ends (seconds), the cashier's count-down
            data.addProperty("createtime", order.get("madeAt").getAsLong());
            data.addProperty("expireTime", order.get("madeAt").getAsLong() + order.get("keep").getAsLong() * 60);
        }   // the D-coin the order takes beside its money
        data.addProperty("totalDcoin", amount(user, "dcoin"));
        if (route.has("data")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("data").entrySet()) data.add(e.getKey(), e.getValue());
        return data;
    }

    /** The technician's (bt_id) next route "days" (or num) days from today, each fully booked (isFull 1) when none of its slots is free. */
    static Object workDays(JsonObject route, Req req) throws Fail {
        JsonArray days = new JsonArray();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int i = 0; i < Integer.parseInt(defaulted(req.get("num"), param(route, "days", "7"))); i++) {
            java.time.LocalDate date = today.plusDays(i);
            long stamp = date.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            int free = 0;
            for (JsonElement slot : workTimes(req, stamp)) free += slot.getAsJsonObject().get("reserve").getAsInt();
            JsonObject day = new JsonObject();
            day.addProperty("calendar", String.format("%02d-%02d", date.getMonthValue(), date.getDayOfMonth()));
            day.addProperty("week", "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
            day.addProperty("isFull", free == 0 ? 1 : 0);
            day.addProperty("timeStamp", stamp);
            days.add(day);
        }
        return days;
    }

    /** The technician's (bt_id) slots on the day starting at {@code day} (seconds): its "workHours", each free (reserve 1) unless an order not cancelled holds it. */
    static JsonArray workTimes(Req req, long day) throws Fail {
        JsonObject bt = find(seed.getAsJsonObject("tables").getAsJsonArray("beauticians"), req.get("bt_id"));
        JsonArray slots = new JsonArray();
        for (JsonElement hour : bt.getAsJsonArray("workHours")) {
            String[] hm = hour.getAsString().split(":");
            long times = day + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
            boolean taken = false;
            for (JsonObject order : orders.values()) {
                taken |= str(bt, "id").equals(str(order, "btId")) && String.valueOf(times).equals(str(order, "reserveTime")) && !"6".equals(str(order, "status"));
            }
            JsonObject slot = new JsonObject();
            slot.addProperty("times", times);
            slot.addProperty("reserve", taken ? 0 : 1);
            slots.add(slot);
        }
        return slots;
    }

    /** The share card of the row the request's "type" and "id" name: route "types" give each type's table and the "names" of its title, content and image. */
    static Object share(JsonObject route, Req req) throws Fail {
        JsonObject type = route.getAsJsonObject("types").getAsJsonObject(String.valueOf(req.get("type")));
        if (type == null) throw new Fail(NOT_FOUND, "无此项目");
        JsonObject card = renamed(type, find(table(type), req.get("id")));
        card.addProperty("url", str(route, "url") + "?type=" + req.get("type") + "&id=" + req.get("id"));
        return card;
    }

    /** {@code e} with each {"$count": {table, where}} in it replaced by the number of that table's rows whose fields equal "where"'s. */
    static JsonElement counted(JsonElement e) {
        if (e.isJsonObject() && e.getAsJsonObject().has("$count")) {
            JsonObject count = e.getAsJsonObject().getAsJsonObject("$count");
            int n = 0;
            for (JsonElement row : table(count)) {
                boolean match = true;
                for (Map.Entry<String, JsonElement> w : count.getAsJsonObject("where").entrySet()) match &= w.getValue().getAsString().equals(str(row.getAsJsonObject(), w.getKey()));
                if (match) n++;
            }
            return new JsonPrimitive(String.valueOf(n));
        }
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, counted(e.getAsJsonArray().get(i)));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(counted(f.getValue()));
        return e;
    }

    /** A service appointment: an unpaid order with its technician and time (seconds) written out. */
    static Object book(JsonObject route, Req req) throws Fail {
        String[] ids = defaulted(req.get("service_ids"), "").split(",");
        JsonObject first = null;
        StringBuilder names = new StringBuilder();
        JsonArray uses = new JsonArray();
        if ("2".equals(req.get("isPackageBuy"))) {   // services of the user's packages (JSON [{orderId, child: [{id}]}]): each used once, paid by the package
            req.params.put("money", "0.00");
            for (JsonElement use : JsonParser.parseString(req.get("service_ids")).getAsJsonArray()) {
                uses.add(usePack(route, use.getAsJsonObject()));
                names.append(names.length() > 0 ? "、" : "").append(str(uses.get(uses.size() - 1).getAsJsonObject(), "serviceName"));
            }
        } else if (ids.length > 1) {   // several services: one order of their sum, named after them all, listing each
            double sum = 0;
            int minutes = 0;
            JsonArray each = new JsonArray();
            for (String id : ids) {
                JsonObject row = find(table(route), id);
                if (first == null) first = row.deepCopy();
                each.addAll(row.getAsJsonArray("service"));
                sum += Double.parseDouble(str(row, "price"));
                minutes += Integer.parseInt(str(row, "serviceTime"));
                names.append(names.length() > 0 ? "、" : "").append(str(row, "serviceName"));
            }
            req.params.put("money", String.format("%.2f", sum));
            first.add("service", each);
            first.addProperty("price", String.format("%.2f", sum));
            first.addProperty("serviceTime", String.valueOf(minutes));
        }
        JsonObject bargain = "9".equals(req.get("promotionType")) ? bargains.get(defaulted(req.get("teamId"), "")) : null;   // the user's bargain (its bId sent as the team)
        if (bargain != null && !str(bargain, "mobile").equals(str(user(req), "mobile"))) throw new Fail(NOT_FOUND, "砍价不存在");
        JsonObject order = (JsonObject) create(route, req);
        if (first != null) for (Map.Entry<String, JsonElement> e : first.entrySet()) if (!order.has(e.getKey())) order.add(e.getKey(), e.getValue());
        String price = bargain != null ? str(bargain, "nowPrice") : "2".equals(req.get("promotionType")) ? str(find(table(route), ids[0]), "pormotionPrice") : null;   // a bargain at its current price, a flash sale at its sale price
        if (price != null) for (String f : new String[]{"money", "actualMoney", "price"}) order.addProperty(f, price);
        if (bargain != null) bargain.addProperty("orderNumber", str(order, "orderNumber"));   // bought once this order is paid
        if (names.length() > 0) order.addProperty("serviceName", names.toString());
        order.addProperty("userMobile", req.get("telphone"));   // the contact phone given on the form
        if (uses.size() > 0) order.addProperty("status", 1);
        String time = defaulted(req.get("reserve_time"), "0");
        order.addProperty("orderType", defaulted(req.get("promotionType"), "1"));
        order.addProperty("serviceType", str(order, "orderType"));   // booked as a group-buy ("3"), a bargain...: what the confirm page pays as
        order.addProperty("orderType", uses.size() > 0 ? "2" : defaulted(req.get("promotionType"), "1"));
        order.addProperty("reserveTime", time);
        order.addProperty("reserveTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(time) * 1000)));
        if (req.get("bt_id") != null) {
            JsonObject bt = find(seed.getAsJsonObject("tables").getAsJsonArray("beauticians"), req.get("bt_id"));
            order.addProperty("btId", str(bt, "id"));
            order.addProperty("btName", str(bt, "name"));
            order.addProperty("headpic", str(bt, "headpic"));
        }
        for (JsonElement use : uses) {   // the usage records, kept with the order made
            JsonObject record = use.getAsJsonObject();
            record.addProperty("id", String.valueOf(table(route, "records").size() + 1));
            record.addProperty("mobile", str(order, "mobile"));
            record.addProperty("orderNumber", str(order, "orderNumber"));
            record.addProperty("btName", str(order, "btName"));
            record.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            table(route, "records").add(record);
        }
        return order;
    }

    /** One service of each child named of a package (route "packs", by the pack's orderId) used up; returns the usage to record. */
    static JsonObject usePack(JsonObject route, JsonObject use) throws Fail {
        JsonObject pack = null;
        for (JsonElement row : table(route, "packs")) if (str(use, "orderId").equals(str(row.getAsJsonObject(), "orderId"))) pack = row.getAsJsonObject();
        if (pack == null) throw new Fail(NOT_FOUND, "无此套餐");
        JsonObject record = new JsonObject();
        JsonArray used = new JsonArray();
        for (JsonElement c : use.getAsJsonArray("child")) {
            JsonObject child = find(pack.getAsJsonArray("child"), str(c.getAsJsonObject(), "id"));
            int left = Integer.parseInt(str(child, "surplusTotal"));
            if (left <= 0) throw new Fail(NOT_FOUND, "套餐次数已用完");
            child.addProperty("surplusTotal", String.valueOf(left - 1));
            JsonObject line = new JsonObject();
            line.addProperty("serviceName", str(child, "serviceName"));
            line.addProperty("nums", "1");
            used.add(line);
        }
        record.addProperty("serviceName", str(pack, "name"));
        record.addProperty("beautyName", str(pack, "beautyName"));
        record.add("child", used);
        return record;
    }

    // ------------------------------------------------------------------ once-a-day claims (red envelopes)

    /** Claims route "money" once a day into the user's "field" total and records; a second claim answers "again" or fails. */
    static Object daily(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String field = str(route, "field");
        String today = java.time.LocalDate.now().toString();
        if (today.equals(str(user, field + "Day"))) {
            if (route.has("again")) return route.get("again");
            throw new Fail(NO_DATA, "今天已领取");
        }
        String money = str(route, "money");
        if (route.has("rate")) {   // a share (route "rate") of what the user has paid for; nothing paid: route "none", or no envelope
            money = String.format("%.2f", paid(user, str(route, "prefix")) * Double.parseDouble(str(route, "rate")));
            if (Double.parseDouble(money) <= 0) {
                if (route.has("none")) return route.get("none");
                return new Fail(NO_DATA, "暂无红包可领");   // with the route's data, as the app expects
            }
        }
        double total = Double.parseDouble(defaulted(str(user, field + "Total"), "0")) + Double.parseDouble(money);
        user.addProperty(field + "Day", today);
        user.addProperty(field + "Today", money);
        user.addProperty(field + "Total", String.format("%.2f", total));
        if (route.has("credit")) add(user, str(route, "credit"), Double.parseDouble(money));   // route "credit": the user's balance the claimed money goes to, to withdraw or spend
        claimLog(user, field, money, "领取红包" + money + "元");
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty(param(route, "moneyAs", "money"), money);
        data.addProperty("time", today);
        return data;
    }

    /** A record of red-envelope money the user got (a claim, an order turned into it), in the user's log of that field. */
    static void claimLog(JsonObject user, String field, String money, String msg) {
        if (!user.has(field + "Log")) user.add(field + "Log", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("name", str(user, "nickname"));
        record.addProperty("ranking", String.valueOf(user.getAsJsonArray(field + "Log").size() + 1));
        record.addProperty("type", "1");
        record.addProperty("msg", msg);
        record.addProperty("time", java.time.LocalDate.now().toString());
        user.getAsJsonArray(field + "Log").add(record);
    }

    /** The user's claim state: "names" maps got/total/today to the answer's fields, set inside "into" (or the top). */
    static Object dailyStat(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String field = str(route, "field");
        JsonObject names = route.getAsJsonObject("names");
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        JsonObject into = data;
        if (route.has("into")) {
            if (!data.has(str(route, "into"))) data.add(str(route, "into"), new JsonObject());
            into = data.getAsJsonObject(str(route, "into"));
        }
        boolean got = java.time.LocalDate.now().toString().equals(str(user, field + "Day"));
        if (names.has("got")) into.addProperty(str(names, "got"), got ? param(route, "gotIs", "1") : param(route, "openIs", "0"));
        if (names.has("total")) into.addProperty(str(names, "total"), defaulted(str(user, field + "Total"), "0.00"));
        if (names.has("today")) into.addProperty(str(names, "today"), got ? str(user, field + "Today") : "0.00");
        data.add("list", user.has(field + "Log") ? user.get(field + "Log") : new JsonArray());
        if (route.has("wrap")) {   // a page of the claims, newest first, with has_next from the rows; "rows": each named as route "rows" names its fields
            JsonArray newest = new JsonArray();
            for (int i = data.getAsJsonArray("list").size() - 1; i >= 0; i--) newest.add(alsoNamed(route.get("rows"), data.getAsJsonArray("list").get(i).getAsJsonObject()));
            JsonObject page = (JsonObject) page(route, req, newest);
            data.add("list", page.get(str(route, "wrap")));
            data.add("has_next", page.get("has_next"));
        }
        if (route.has("holds")) data.addProperty(str(route, "holds"), paid(user, str(route, "prefix")) > 0 ? "1" : "0");   // an envelope to claim
        if (route.has("rank")) data.add("list", ranks(route, field));
        if (route.has("queue")) {   // the user's queued paid orders of route "prefix", as placed: waiting ("list"), or turned into red-envelope money ("list1")
            data.add("list", new JsonArray());
            data.add("list1", new JsonArray());
            int place = 0;
            for (JsonObject order : orders.values()) {
                if (!"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(str(route, "prefix")) || "0".equals(str(order, "line_up"))) continue;
                place++;
                if (!str(user, "mobile").equals(str(order, "mobile"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("order_no", str(order, "orderNumber"));
                for (String name : new String[]{"money", "money_all"}) row.addProperty(name, str(order, "money"));
                for (String name : new String[]{"money_get", "money_all_get"}) row.addProperty(name, order.has("changed") ? str(order, "money") : "0.00");
                row.addProperty("rank_num", String.valueOf(place));
                row.addProperty("wait_num", String.valueOf(place - 1));
                data.getAsJsonArray(order.has("changed") ? "list1" : "list").add(row);
            }
        }
        return data;
    }

    // ------------------------------------------------------------------ 5G park: fans and earnings

    /** Those the user invited (level 1), then those they invited (level 2), as the fans list shows them; member_type 2: a 5G member (a paid order of memberPrefix), else 1. */
    static JsonArray fans(JsonObject user, String memberPrefix) {
        JsonArray fans = new JsonArray();
        java.util.List<String> inviters = java.util.Collections.singletonList(str(user, "userid"));
        for (int level = 1; level <= 2; level++) {
            java.util.List<String> invited = new java.util.ArrayList<>();
            for (JsonObject fan : users.values()) {
                if (!inviters.contains(str(fan, "inviter"))) continue;
                invited.add(str(fan, "userid"));
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(fan, "userid"));
                for (String field : new String[]{"mobile", "nickname", "headerimg"}) row.addProperty(field, str(fan, field));
                row.addProperty("add_time", str(fan, "inviteTime"));
                row.addProperty("ulevel", String.valueOf(level));
                row.addProperty("level_title", level == 1 ? "一级粉丝" : "二级粉丝");
                row.addProperty("member_type", holds(fan, memberPrefix, "1") ? "2" : "1");
                fans.add(row);
            }
            inviters = invited;
        }
        return fans;
    }

    /** Route "rates" (by the fan's level) of each paid order of a fan whose number a route "rights" prefix matches, typed by it; the balance after each. */
    static JsonArray earnings(JsonObject route, JsonObject user) {
        JsonArray records = new JsonArray();
        double balance = 0;
        for (JsonObject order : orders.values()) {
            if (!"1".equals(str(order, "status"))) continue;
            for (JsonElement f : fans(user, str(route, "memberPrefix"))) {
                if (!str(f.getAsJsonObject(), "mobile").equals(str(order, "mobile"))) continue;
                for (JsonElement r : route.getAsJsonArray("rights")) {
                    JsonObject right = r.getAsJsonObject();
                    if (!str(order, "orderNumber").matches("(" + str(right, "prefix") + ").*")) continue;
                    double money = Double.parseDouble(str(order, "money")) * route.getAsJsonArray("rates").get(Integer.parseInt(str(f.getAsJsonObject(), "ulevel")) - 1).getAsDouble();
                    balance += money;
                    JsonObject record = new JsonObject();
                    record.addProperty("id", str(order, "id"));
                    record.addProperty("money", String.format("%.2f", money));
                    record.addProperty("add_time", str(order, "paidTime").substring(0, 16));
                    record.addProperty("type", str(right, "type"));
                    record.addProperty("fmt_type", str(right, "fmt_type"));
                    record.addProperty("balance_new", String.format("%.2f", balance));
                    records.add(record);
                }
            }
        }
        return records;
    }

    /** The money of the records made on this day (all when null). */
    static String sum(JsonArray records, String day) {
        double sum = 0;
        for (JsonElement r : records) if (day == null || str(r.getAsJsonObject(), "add_time").startsWith(day)) sum += Double.parseDouble(str(r.getAsJsonObject(), "money"));
        return String.format("%.2f", sum);
    }

    /** The 5G park's member block: the user's earnings (as the earnings route computes them) and fan counts. */
    static void member5g(JsonObject earnRoute, JsonObject user, JsonObject member) {
        String total = sum(earnings(earnRoute, user), null);
        member.addProperty("balance", total);
        member.addProperty("balance_total", total);
        java.time.YearMonth month = java.time.YearMonth.now();
        int[] counts = new int[6];   // this month, last month, direct, indirect, members, all
        for (JsonElement f : fans(user, str(earnRoute, "memberPrefix"))) {
            JsonObject fan = f.getAsJsonObject();
            String joined = defaulted(str(fan, "add_time"), "");
            if (joined.startsWith(month.toString())) counts[0]++;
            if (joined.startsWith(month.minusMonths(1).toString())) counts[1]++;
            counts["1".equals(str(fan, "ulevel")) ? 2 : 3]++;
            if ("2".equals(str(fan, "member_type"))) counts[4]++;
            counts[5]++;
        }
        JsonObject num = new JsonObject();
        String[] names = {"this_month_total", "last_month_total", "direct_total", "indirect_total", "fans_vip_total", "fans_gen_total"};
        for (int i = 0; i < names.length; i++) num.addProperty(names[i], String.valueOf(counts[i]));
        member.add("fans_num", num);
    }

    /** What the user has paid for: the money of the user's paid orders of this prefix (regex alternatives; any when null), top-ups aside. */
    static double paid(JsonObject user, String prefix) {
        double sum = 0;
        for (JsonObject order : orders.values()) {
            if (str(user, "mobile").equals(str(order, "mobile")) && "1".equals(str(order, "status")) && !order.has("recharge")
                    && (prefix == null || str(order, "orderNumber").matches("(" + prefix + ").*"))) sum += Double.parseDouble(str(order, "money"));
        }
        return sum;
    }

    /** Today's claims of every user, the largest first: their ranking, name and money, worded by route "rank" (msg_pre, msg_next). */
    static JsonArray ranks(JsonObject route, final String field) {
        String today = java.time.LocalDate.now().toString();
        java.util.List<JsonObject> claims = new java.util.ArrayList<>();
        for (JsonObject user : users.values()) if (today.equals(str(user, field + "Day"))) claims.add(user);
        java.util.Collections.sort(claims, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Double.parseDouble(str(b, field + "Today")), Double.parseDouble(str(a, field + "Today")));
            }
        });
        JsonArray ranks = new JsonArray();
        for (JsonObject user : claims) {
            JsonObject row = route.getAsJsonObject("rank").deepCopy();
            row.addProperty("ranking", String.valueOf(ranks.size() + 1));
            row.addProperty("name", str(user, "nickname"));
            row.addProperty("money", str(user, field + "Today"));
            row.addProperty("time", today);
            ranks.add(row);
        }
        return ranks;
    }

    // ------------------------------------------------------------------ bargains

    /** Starts the user's bargain on a row (price down to minimumPrice): the launcher's own cut is route "cut" of the range. */
    static Object bargain(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject row = find(table(route), req.get(param(route, "idParam", "serviceId"), "id"));
        JsonObject data = new JsonObject();
        for (JsonObject b : bargains.values()) {
            if (str(row, "id").equals(str(b, "serviceId")) && str(user, "mobile").equals(str(b, "mobile"))) {
                data.addProperty("bId", Integer.parseInt(str(b, "bId")));
                data.addProperty("status", 2);
                return renamed(route, data);
            }
        }
        double price = Double.parseDouble(str(row, "price")), min = Double.parseDouble(str(row, "minimumPrice"));
        double cut = Math.round((price - min) * Double.parseDouble(param(route, "cut", "0.3")) * 100) / 100.0;
        long deadline = System.currentTimeMillis() / 1000 + 2 * 86400;
        String bId = String.valueOf(bargains.size() + 1);
        JsonObject b = row.deepCopy();
        b.addProperty("bId", bId);
        b.addProperty("serviceId", str(row, "id"));
        b.addProperty("mobile", str(user, "mobile"));
        b.addProperty("nowPrice", String.format("%.2f", price - cut));
        b.addProperty("alreadyPrice", String.format("%.2f", cut));
        b.addProperty("helpCutPrice", String.format("%.2f", cut));
        b.addProperty("schedule", String.format("%.0f", cut * 100 / (price - min)));
        b.addProperty("bargainNum", "1");
        b.addProperty("pastTimeInt", String.valueOf(deadline));
        b.addProperty("pastTime", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(deadline * 1000)));
        b.addProperty("helpHeaderimg", str(user, "headerimg"));
        JsonObject help = new JsonObject();
        help.addProperty("helpName", str(user, "nickname"));
        help.addProperty("helpHeaderimg", str(user, "headerimg"));
        help.addProperty("helpCutPrice", String.format("%.2f", cut));
        help.addProperty("afterPrice", String.format("%.2f", price - cut));
        help.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        help.addProperty("nickname", str(user, "nickname"));
        help.addProperty("headerimg", str(user, "headerimg"));
        help.addProperty("cut_price", String.format("%.2f", cut));
        JsonObject helpBean = new JsonObject();
        helpBean.add("list", new JsonArray());
        helpBean.getAsJsonArray("list").add(help);
        helpBean.addProperty("ispage", "0");
        b.add("help", helpBean);
        b.add("list", helpBean.get("list"));
        b.add("kj_user", help);
        if (route.has("share")) {   // the invite to help cut: the route's share text, its url naming the bargain
            JsonObject share = route.getAsJsonObject("share").deepCopy();
            share.addProperty("url", str(share, "url") + bId);
            b.add("shareInfo", share);
        }
        bargains.put(bId, b);
        data.addProperty("bId", Integer.parseInt(bId));
        data.addProperty("status", 1);
        return renamed(route, data);
    }

    /** The object with its fields also under these names, as a route's "names" gives them (none: as it is). */
    static JsonObject alsoNamed(JsonElement names, JsonObject o) {
        JsonObject route = new JsonObject();
        if (names != null) route.add("names", names);
        return renamed(route, o);
    }

    /** A copy with route "names" (from -> to) also set under their other names, for callers that spell fields their own way. */
    static JsonObject renamed(JsonObject route, JsonObject o) {
        if (!route.has("names")) return o;
        JsonObject out = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("names").entrySet()) {
            String[] path = e.getKey().split("\\.");   // "goods.title": a field of a nested object
            JsonElement v = o;
            for (String name : path) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(name) : null;
            if (v == null) continue;
            for (String target : e.getValue().getAsString().split(",")) {   // "a,b": set under each name
                String[] to = target.split("\\.");   // "active.goodsdetail": set inside nested objects
                JsonObject into = out;
                for (int i = 0; i < to.length - 1; i++) {
                    if (!into.has(to[i]) || !into.get(to[i]).isJsonObject()) into.add(to[i], new JsonObject());
                    into = into.getAsJsonObject(to[i]);
                }
                into.add(to[to.length - 1], v.deepCopy());   // a copy: later names may write inside it
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ group-buys

    /** Orders a row as a group-buy: a new group (named by the order) or a join of "groupParam"; a full group answers "full". */
    static Object groupOrder(JsonObject route, Req req) throws Fail {
        String group = req.get(param(route, "groupParam", "pt_group_id"));
        if (group != null && groupMembers(group).size() >= Integer.parseInt(str(find(table(route), req.get(param(route, "idParam", "id"))), "groupNum"))) {
            JsonObject full = new JsonObject();
            full.addProperty("status", str(route, "full"));
            full.addProperty("pt_group_id", group);
            return full;
        }
        JsonObject order = (JsonObject) create(route, req);
        order.addProperty("ptGroup", group == null ? str(order, "orderNumber") : group);
        JsonObject answer = order.deepCopy();
        answer.addProperty("status", "1");
        answer.addProperty("pt_group_id", str(order, "ptGroup"));
        return answer;
    }

    /** The open groups of the row (pro_id / goods_id): groups of its paid group orders with fewer members than its groupNum; is_join "1" where the user is in one. */
    static Object ptGroupList(JsonObject route, Req req) throws Fail {
        String mobile = String.valueOf(tokens.get(defaulted(req.get("token"), String.valueOf(req.headers.get("token")))));
        JsonObject row = find(table(route), req.get("pro_id", "goods_id"));
        int total = Integer.parseInt(defaulted(str(row, "groupNum"), "0"));
        java.util.Set<String> seen = new java.util.HashSet<>();
        JsonArray open = new JsonArray();
        for (JsonObject order : orders.values()) {
            String group = str(order, "ptGroup");
            if (group == null || !order.has("goods") || !str(row, "id").equals(str(order.getAsJsonObject("goods"), "id")) || !seen.add(group)) continue;
            JsonArray members = groupMembers(group);
            if (members.size() == 0 || members.size() >= total) continue;
            JsonObject master = users.get(str(members.get(0).getAsJsonObject(), "mobile"));
            boolean joined = false;
            for (JsonElement m : members) joined |= mobile.equals(str(m.getAsJsonObject(), "mobile"));
            JsonObject g = new JsonObject();
            g.addProperty("pt_group_id", group);
            g.addProperty("unique", group);
            g.addProperty("uid", str(master, "userid"));
            g.addProperty("name", str(master, "nickname"));
            g.addProperty("avatar", str(master, "headerimg"));
            g.addProperty("buy_num", String.valueOf(members.size()));
            g.addProperty("surplus_ppl", String.valueOf(total - members.size()));
            g.addProperty("total_num", String.valueOf(total));
            g.addProperty("price", str(row, "pt_price"));
            g.addProperty("status", "0");
            g.addProperty("is_join", joined ? "1" : "0");
            g.addProperty("over_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            open.add(g);
        }
        return page(route, req, open);
    }

    static JsonArray groupMembers(String group) {
        JsonArray members = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (group.equals(str(order, "ptGroup")) && "1".equals(str(order, "status"))) members.add(order);
        }
        return members;
    }

    /** A group by one of its orders or its id: its paid members and how many are still missing. */
    static Object group(JsonObject route, Req req) throws Fail {
        String mobile = str(user(req), "mobile");
        String group = req.get("pt_group_id", "group_id");
        if (group == null) group = str(orderOf(req), "ptGroup");
        JsonArray members = groupMembers(group);
        if (members.size() == 0) throw new Fail(NOT_FOUND, "拼团不存在");
        JsonObject row = members.get(0).getAsJsonObject().getAsJsonObject("goods");
        int total = Integer.parseInt(str(row, "groupNum"));
        JsonObject data = new JsonObject();
        data.addProperty("goods_id", str(row, "id"));
        data.addProperty("name", str(row, "name"));
        data.addProperty("total_num", String.valueOf(total));
        data.addProperty("surplus_ppl", String.valueOf(Math.max(total - members.size(), 0)));
        data.addProperty("status", members.size() >= total ? "2" : param(route, "open", "1"));   // the open state as the asking page numbers it
        data.addProperty("pt_group_id", group);
        data.addProperty("pt_master", str(users(str(members.get(0).getAsJsonObject(), "mobile")), "nickname"));
        data.addProperty("buy_num", String.valueOf(members.size()));
        data.addProperty("over_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        data.addProperty("top_subtitle", members.size() >= total ? "拼团成功" : "还差" + (total - members.size()) + "人拼团成功");
        JsonArray users = new JsonArray();
        for (JsonElement m : members) {
            JsonObject member = users(str(m.getAsJsonObject(), "mobile"));
            JsonObject u = new JsonObject();
            u.addProperty("name", str(member, "nickname"));
            u.addProperty("avatar", str(member, "headerimg"));
            u.addProperty("is_self", mobile.equals(str(member, "mobile")) ? "1" : "0");
            if (mobile.equals(str(member, "mobile"))) data.addProperty("is_join", "1");
            users.add(u);
        }
        data.add("users_list", users);
        if (route.has("share")) {   // the invite to join: the route's share text, its url naming the group
            JsonObject share = route.getAsJsonObject("share").deepCopy();
            share.addProperty("url", str(share, "url") + group);
            data.add("share_info", share);
        }
        return renamed(route, data);
    }

    static JsonObject users(String mobile) {
        return users.get(mobile);
    }

    /**
     * A team deal (the row the request's id names) with its open teams as "ptm_list": the paid orders of the route's prefix
     * for it that started a team (buy_type 2, no group_id), each with the paid orders that joined it (group_id = its order
     * number), while fewer than the row's "pintuan_num"; is_me "1" on the team the user started.
     */
    static Object teamDeal(JsonObject route, Req req) throws Fail {
        JsonObject row = find(table(route), req.get("id")).deepCopy();
        String mobile = tokens.get(defaulted(req.get("token"), String.valueOf(req.headers.get("token"))));
        int size = Integer.parseInt(str(row, "pintuan_num"));
        JsonArray open = new JsonArray();
        for (JsonObject lead : orders.values()) {
            if (!"1".equals(str(lead, "status")) || !str(lead, "orderNumber").startsWith(str(route, "prefix")) || !"2".equals(str(lead, "buy_type"))
                    || !defaulted(str(lead, "group_id"), "").isEmpty() || !str(row, "id").equals(str(lead.getAsJsonObject("goods"), "id"))) continue;
            int members = 0;
            for (JsonObject order : orders.values()) if ("1".equals(str(order, "status")) && (order == lead || str(lead, "orderNumber").equals(str(order, "group_id")))) members++;
            if (members >= size) continue;
            JsonObject leader = users.get(str(lead, "mobile"));
            JsonObject team = new JsonObject();
            team.addProperty("group_id", str(lead, "orderNumber"));
            team.addProperty("name", str(leader, "nickname"));
            team.addProperty("avatar", str(leader, "headerimg"));
            team.addProperty("surplus", String.valueOf(size - members));
            team.addProperty("is_me", str(lead, "mobile").equals(mobile) ? "1" : "0");
            JsonObject share = row.getAsJsonObject("share_info").deepCopy();
            share.addProperty("url", str(share, "url") + "?group_id=" + str(lead, "orderNumber"));
            team.add("share_info", share);
            open.add(team);
        }
        row.add("ptm_list", open);
        return row;
    }

    // ------------------------------------------------------------------ earn-group (rb) orders, teams and rebates

    /**
     * Once paid, an order bought with another member's invite code (its mobile) credits that member its rebate
     * (the goods' p_money) to the earn-group balance "rbBalance", as a record, and joins the team of the member's
     * last paid order of the same goods.
     */
    static void rebate(JsonObject order) {
        JsonObject inviter = users.get(String.valueOf(str(order, "invite_code")));
        if (!order.has("p_money") || inviter == null || str(inviter, "mobile").equals(str(order, "mobile"))) return;
        add(inviter, "rbBalance", Double.parseDouble(str(order, "p_money")));
        record(inviter, "rbBalance", "推荐返现", Double.parseDouble(str(order, "p_money")));
        JsonArray records = inviter.getAsJsonArray("records");
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();   // as the earn-group balance lists it
        record.addProperty("type", "推荐返现");
        record.addProperty("action", "1");
        record.addProperty("money", str(order, "p_money"));
        record.addProperty("time", str(order, "paidTime"));
        for (JsonObject lead : orders.values()) {
            if (lead != order && "1".equals(str(lead, "status")) && str(inviter, "mobile").equals(str(lead, "mobile")) && !lead.has("team")
                    && str(lead, "orderNumber").startsWith(str(order, "orderNumber").substring(0, 2))
                    && str(lead.getAsJsonObject("goods"), "id").equals(str(order.getAsJsonObject("goods"), "id"))) order.addProperty("team", str(lead, "orderNumber"));
        }
    }

    /** The paid orders of the team order {@code lead} leads: lead itself, then those that joined it. */
    static java.util.List<JsonObject> team(String lead) {
        java.util.List<JsonObject> team = new java.util.ArrayList<>();
        for (JsonObject order : orders.values()) {
            if ("1".equals(str(order, "status")) && (lead.equals(str(order, "orderNumber")) || lead.equals(str(order, "team")))) team.add(order);
        }
        return team;
    }

    /**
     * The user's earn-group order as its detail reads it: its status in words (route "statusText", "explain"), how and
     * when it was paid, its team (route "teamSize" places), and once paid its redemption code, its invite share, and
     * whether it may join the dividend queue (can_appt "1") or is in it (inlist_status "3").
     */
    static Object earnOrder(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = orderOf(req);
        if (!str(user, "mobile").equals(str(order, "mobile"))) throw new Fail(NOT_FOUND, "订单不存在");
        boolean paid = "1".equals(str(order, "status"));
        JsonObject data = order.deepCopy();
        data.addProperty("actual_money", str(order, "money"));
        data.addProperty("freight", "0.00");
        data.add("fmt_status", route.getAsJsonObject("statusText").get(str(order, "status")));
        data.add("status_explain", route.getAsJsonObject("explain").get(str(order, "status")));
        data.addProperty("pay_way", paid ? str(order, "payWay") : "");
        data.addProperty("pay_time", paid ? str(order, "paidTime") : "");
        JsonArray members = new JsonArray();
        for (JsonObject member : team(order.has("team") ? str(order, "team") : str(order, "orderNumber"))) {
            JsonObject head = new JsonObject();
            head.addProperty("headerimg", str(users.get(str(member, "mobile")), "headerimg"));
            members.add(head);
        }
        data.add("ptu_list", members);
        data.addProperty("ptu_num", Integer.parseInt(str(route, "teamSize")));
        data.addProperty("inlist_status", order.has("inlist") ? "3" : "0");
        data.addProperty("can_appt", paid && !order.has("inlist") ? "1" : "0");
        if (!paid) return data;
        if (!order.has("voucher_code")) order.addProperty("voucher_code", String.valueOf(1000000000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 9000000000L));
        data.addProperty("voucher_code", str(order, "voucher_code"));
        data.addProperty("voucher_qr_code_url", "http://qr.example/voucher?code=" + str(order, "voucher_code"));
        JsonObject share = new JsonObject();
        share.addProperty("url", "http://wap.example/rb/goods.html?id=" + str(order.getAsJsonObject("goods"), "id") + "&invite_code=" + str(user, "mobile"));
        share.addProperty("title", str(order, "order_title"));
        share.addProperty("subtitle", str(route, "shareText"));
        share.addProperty("img", str(order, "order_img"));
        data.add("share_info", share);
        data.addProperty("invite_code", str(user, "mobile"));
        data.addProperty("invite_qr_code_url", str(share, "url"));
        return data;
    }

    /**
     * The user's paid orders of the route's prefix, each with the friends' paid orders in its team ("recommend": who,
     * the rebate, bought) and its queue state in words (route "inlistText"); the earn-group balance beside them.
     */
    static Object referrals(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonArray rows = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (!str(user, "mobile").equals(str(order, "mobile")) || !"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(str(route, "prefix"))) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "order_no", "order_title", "order_img", "money"}) row.addProperty(field, str(order, field));
            row.add("inlist_status", route.getAsJsonObject("inlistText").get(order.has("inlist") ? "3" : "0"));
            JsonArray friends = new JsonArray();
            for (JsonObject member : team(str(order, "orderNumber"))) {
                if (member == order) continue;
                JsonObject friend = new JsonObject();
                friend.addProperty("order_title", str(users.get(str(member, "mobile")), "nickname") + "的订单");
                friend.addProperty("p_money", str(member, "p_money"));
                friend.addProperty("buy", "已购买");
                friends.add(friend);
            }
            row.add("recommend", friends);
            rows.add(row);
        }
        JsonObject data = (JsonObject) page(route, req, rows);
        data.addProperty("balance", amount(user, "rbBalance"));
        return data;
    }

    // ------------------------------------------------------------------ G5: wallet and money

    /** The number of the order made last (what the app got back from the server). */
    public static synchronized String lastOrder() {
        String last = null;
        for (String number : orders.keySet()) last = number;
        return last;
    }

    static String amount(JsonObject user, String field) {
        return defaulted(str(user, field), "0.00");
    }

    static void add(JsonObject user, String field, double money) {
        user.addProperty(field, String.format("%.2f", Double.parseDouble(amount(user, field)) + money));
    }

    /** The user's balances: wallet, D-coin, MDD, universal money (coin_val1) and frozen MDD. */
    static JsonObject pack(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("wallet", amount(user, "balance"));
        for (String field : new String[]{"dcoin", "mdcoin", "coin_val1", "coin_val2", "surplus"}) data.addProperty(field, amount(user, field));
        return data;
    }

    /** A top-up of subtotal fen: WeChat / Alipay answer their pay data and stay unpaid; the wallet pays at once. */
    static Object payApp(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        double money = Double.parseDouble(defaulted(req.get("subtotal"), "0")) / 100;
        if (money <= 0) throw new Fail(NO_DATA, "请输入充值金额");
        req.params.put("money", String.format("%.2f", money));
        JsonObject order = (JsonObject) create(route, req);
        order.addProperty("recharge", true);
        for (JsonElement t : route.has("tiers") ? table(route, "tiers") : new JsonArray()) {   // the highest tier the amount reaches: its gift (reduceMoneyas), as the screen shows
            if (Double.parseDouble(str(t.getAsJsonObject(), "meetMoney")) > money) continue;
            order.addProperty("gift", str(t.getAsJsonObject(), "reduceMoneyas"));
            order.addProperty("giftDays", str(t.getAsJsonObject(), "giftDays"));   // how long the gift stays valid
        }
        String way = str(route, "way");
        order.addProperty("payWay", way);
        if ("wallet".equals(way)) {
            if (Double.parseDouble(amount(user, "balance")) < money) throw new Fail(2018, "余额不足");
            add(user, "balance", -money);
            double gift = Double.parseDouble(defaulted(str(order, "gift"), "0"));   // its tier's gift beside, as paid by WeChat / Alipay
            add(user, "coin_val1", money + gift);
            record(user, "balance", "转入一卡通", -money);
            record(user, "coin_val1", "钱包转入", money);
            if (gift > 0) record(user, "coin_val1", "充值赠送", gift);
            order.addProperty("status", 1);
            return str(order, "orderNumber");
        }
        if ("alipay".equals(way)) return "out_trade_no=" + str(order, "orderNumber") + "&total_amount=" + str(order, "money");
        JsonObject data = new JsonObject();
        data.addProperty("appid", "wx-standin");
        data.addProperty("partnerid", "standin");
        data.addProperty("prepayid", "prepay-" + str(order, "orderNumber"));
        data.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", md5(str(order, "orderNumber")));
        data.addProperty("orderNumber", str(order, "orderNumber"));
        return data;
    }

    /** An exchange code of the table: checked, or (with the SMS code) redeemed once into the wallet. */
    static Object convert(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject code = null;
        for (JsonElement row : table(route)) {
            if (str(row.getAsJsonObject(), "convert").equals(req.get("convert"))) code = row.getAsJsonObject();
        }
        if (code == null) throw new Fail(NOT_FOUND, "兑换码不存在");
        if (code.has("usedBy")) throw new Fail(1001, "兑换码已使用");
        if (req.get("code") == null) return null;
        checkSms(req);
        code.addProperty("usedBy", str(user, "mobile"));
        add(user, "balance", Double.parseDouble(str(code, "money")));
        record(user, "balance", "兑换码兑换", Double.parseDouble(str(code, "money")));
        return null;
    }

    /**
     * Moves the request's money from the user's "from" balance to the "to" balance (the "key" param, e.g. a store id,
     * names which one); each side records the move; more than the balance fails.
     */
    static Object move(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        double money = Double.parseDouble(defaulted(req.get(param(route, "amountParam", "money"), "price", "amount", "num", "coin"), "0"));
        if (money <= 0) throw new Fail(NO_DATA, "请输入有效金额");
        String from = str(route, "from");
        if (Double.parseDouble(amount(user, from)) < money) throw new Fail(2018, "余额不足");
        String to = str(route, "to") + (route.has("key") ? "_" + req.get(str(route, "key")) : "");
        add(user, from, -money);
        add(user, to, money);
        record(user, from, str(route, "title"), -money);
        record(user, to, str(route, "title"), money);
        return null;
    }

    /**
     * Moves the request's money out of the user's rows of the table (their money summed where route "where" allows) into
     * the "to" balance: a row of minus the money with route "row"'s fields keeps the move in the table; more than the sum fails.
     */
    static Object rowsMove(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        double money = Double.parseDouble(defaulted(req.get("money"), "0")), sum = 0;
        for (JsonElement row : owned(route, req)) if (where(route, row.getAsJsonObject())) sum += Double.parseDouble(str(row.getAsJsonObject(), "money"));
        if (money <= 0) throw new Fail(NO_DATA, "请输入有效金额");
        if (money > sum + 0.001) throw new Fail(2018, "余额不足");
        JsonObject moved = route.getAsJsonObject("row").deepCopy();
        moved.addProperty("owner", str(user, "mobile"));
        moved.addProperty("id", String.valueOf(++sequence));
        moved.addProperty("money", String.format("%.2f", -money));
        moved.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        table(route).add(moved);
        add(user, str(route, "to"), money);
        record(user, str(route, "to"), str(moved, "title"), money);
        return null;
    }

    /** Records a change of the user's balance "field" (signed money) under the title, after the user's other records. */
    static void record(JsonObject user, String field, String title, double money) {
        if (!user.has("records")) user.add("records", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(user.getAsJsonArray("records").size() + 1));
        record.addProperty("field", field);
        record.addProperty("coin_des", title);
        record.addProperty("val", String.format("%s%.2f", money < 0 ? "-" : "+", Math.abs(money)));
        record.addProperty("dday", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        user.getAsJsonArray("records").add(record);
    }

    /** The user's records of one balance ("field"), newest first, continued after last_id; action_type 1 lists incomes, 2 outgoings. */
    static Object log(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonArray mine = new JsonArray();
        JsonArray all = user.has("records") ? user.getAsJsonArray("records") : new JsonArray();
        int after = Integer.parseInt(defaulted(req.get("last_id"), "0"));
        String action = defaulted(req.get("action_type"), "0");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            int id = Integer.parseInt(str(record, "id"));
            if (action.equals(str(record, "val").startsWith("+") ? "2" : "1")) continue;
            if (str(route, "field").equals(str(record, "field")) && (after == 0 || id < after)) mine.add(record);
        }
        JsonObject data = (JsonObject) page(route, req, mine);
        JsonArray list = data.getAsJsonArray(str(route, "wrap"));
        data.addProperty("last_id", list.size() == 0 ? "0" : str(list.get(list.size() - 1).getAsJsonObject(), "id"));
        data.addProperty(param(route, "as", str(route, "field")), amount(user, str(route, "field")));
        data.addProperty("card_price", amount(user, str(route, "field")));   // the header's usable and frozen amounts
        data.addProperty("md2_freeze", amount(user, "md2_freeze"));
        return data;
    }

    /**
     * The user's records of one balance as the wallet's detail pages list them, newest first: route "field", or "fields"
     * by the request's "typeParam" (a field ending in "_" takes the request's "key" after it). The "actionParam" 1 lists
     * incomes, 2 outgoings, anything else all. Beside the page, inside "into" (or at the top) with route "data": the
     * balance under each "as" name, the incomes' sum under each "incomeAs" name and today's under "todayAs", each
     * "amounts" name (-> field) the user's amount, and for a keyed field each "row" name (-> field) that field of the
     * table row the key names.
     */
    static Object walletLog(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String field = route.has("fields") ? str(route.getAsJsonObject("fields"), String.valueOf(req.get(str(route, "typeParam")))) : str(route, "field");
        if (field == null) throw new Fail(NOT_FOUND, "无此钱包");
        boolean keyed = field.endsWith("_");   // one of several (a store's card): the request's key names which
        if (keyed) field += req.get(str(route, "key"));
        String action = String.valueOf(req.get(param(route, "actionParam", "action_type")));
        if (route.has("actions")) action = defaulted(str(route.getAsJsonObject("actions"), action), action);   // route "actions": a screen's own codes as these
        String today = java.time.LocalDate.now().toString();
        double income = 0, todayIncome = 0;
        JsonArray rows = new JsonArray();
        JsonArray all = user.has("records") ? user.getAsJsonArray("records") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (!field.equals(str(record, "field"))) continue;
            boolean in = str(record, "val").startsWith("+");
            double money = Double.parseDouble(str(record, "val").substring(1));
            if (in) income += money;
            if (in && str(record, "dday").startsWith(today)) todayIncome += money;
            if (action.equals(in ? "2" : "1")) continue;
            if (route.has("monthParam") && !str(record, "dday").startsWith(String.valueOf(req.get(str(route, "monthParam"))))) continue;   // the month asked (yyyy-MM)
            JsonObject row = new JsonObject();
            row.addProperty("id", str(record, "id"));
            for (String name : new String[]{"action", "optionType"}) row.addProperty(name, in ? "1" : "2");
            row.addProperty("symbol", in ? "+" : "-");
            for (String name : new String[]{"money", "Dcoin"}) row.addProperty(name, str(record, "val").substring(1));
            row.addProperty("fmt_money", str(record, "val"));
            for (String name : new String[]{"type", "title", "fmt_type"}) row.addProperty(name, str(record, "coin_des"));
            for (String name : new String[]{"createtime", "createTime", "time", "add_time", "date"}) row.addProperty(name, str(record, "dday"));
            rows.add(renamed(route, row));
        }
        Object page = page(route, req, rows);
        if (!(page instanceof JsonObject)) return page;   // a bare list
        JsonObject data = (JsonObject) page;
        data.addProperty("ispage", "1".equals(str(data, "has_next")) ? "0" : "1");   // "1": the last page
        JsonObject top = data;
        if (route.has("into")) data.add(str(route, "into"), top = new JsonObject());
        if (route.has("data")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("data").entrySet()) top.add(e.getKey(), e.getValue());
        for (JsonElement name : route.has("as") ? route.getAsJsonArray("as") : new JsonArray()) top.addProperty(name.getAsString(), amount(user, field));
        for (JsonElement name : route.has("incomeAs") ? route.getAsJsonArray("incomeAs") : new JsonArray()) top.addProperty(name.getAsString(), String.format("%.2f", income));
        if (route.has("todayAs")) top.addProperty(str(route, "todayAs"), String.format("%.2f", todayIncome));
        if (route.has("amounts")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("amounts").entrySet()) top.addProperty(e.getKey(), amount(user, e.getValue().getAsString()));
        if (route.has("row") && keyed) {
            JsonObject row = find(table(route), req.get(str(route, "key")));
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("row").entrySet()) top.add(e.getKey(), row.get(e.getValue().getAsString()));
        }
        return data;
    }

    /** The user's store cards (balances "storeCard_" + store id) with their store from the table: merId, merName, merPic, money. */
    static Object storeCards(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonArray cards = new JsonArray();
        for (JsonElement e : table(route)) {
            JsonObject store = e.getAsJsonObject();
            if (!user.has("storeCard_" + str(store, "id"))) continue;
            JsonObject card = new JsonObject();
            card.addProperty("merId", str(store, "id"));
            card.addProperty("merName", str(store, "store_name"));
            card.addProperty("merPic", str(store, "store_img"));
            card.addProperty("money", amount(user, "storeCard_" + str(store, "id")));
            cards.add(card);
        }
        JsonObject data = (JsonObject) page(route, req, cards);
        data.addProperty("ispage", "1".equals(str(data, "has_next")) ? "0" : "1");
        return data;
    }

    /**
     * The user's paid orders, newest first, as the balance record pages show them: top-ups of the wallet (route
     * "recharge": those paid a way that route "ways" names) or orders paid from the wallet.
     */
    static Object paidOrders(JsonObject route, Req req) throws Fail {
        String mobile = str(user(req), "mobile");
        boolean recharges = route.has("recharge");
        JsonArray rows = new JsonArray();
        java.util.List<JsonObject> newest = new java.util.ArrayList<>(orders.values());
        java.util.Collections.reverse(newest);
        for (JsonObject order : newest) {
            String way = recharges && order.has("recharge") && !"2".equals(str(order, "order_type")) ? str(route.getAsJsonObject("ways"), String.valueOf(str(order, "payWay"))) : null;
            if (!mobile.equals(str(order, "mobile")) || !"1".equals(str(order, "status"))
                    || (recharges ? way == null : !"wallet".equals(str(order, "paidFrom")))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("orderNumber", str(order, "orderNumber"));
            for (String name : new String[]{"price", "actualAmount", "actualPrice"}) row.addProperty(name, str(order, "money"));
            for (String name : new String[]{"payTime", "createtime"}) row.addProperty(name, str(order, "paidTime"));
            row.addProperty("type", "1");
            row.addProperty("typeStr", "充值成功");
            row.addProperty("rechargeType", recharges ? way : "钱包");
            row.addProperty("giftAmount", String.format("%.2f", Double.parseDouble(defaulted(str(order, "gift"), "0"))));   // the top-up tier's gift
            if (order.has("giftDays")) {   // the gift's validity: its tier's days from payment
                row.addProperty("expiretime", "有效期至：" + java.time.LocalDate.parse(str(order, "paidTime").substring(0, 10)).plusDays(Long.parseLong(str(order, "giftDays"))));
            }
            rows.add(row);
        }
        return page(route, req, rows);
    }

    /**
     * A card top-up of the request's money: an order that, once paid, credits the "card" balance and MDD (mdcoin) at
     * the rates of the rules the route "rules" names (the one record its preview shows): the highest tier at or under
     * the money gives rt_payconsume and rt_mdd, else ratio and ratio_mdd.
     */
    static Object cardRecharge(JsonObject route, Req req) throws Fail {
        double money = Double.parseDouble(defaulted(req.get("money"), "0"));
        if (money <= 0) throw new Fail(NO_DATA, "请输入有效金额");
        JsonObject rules = seed.getAsJsonObject("routes").getAsJsonObject(str(route, "rules")).getAsJsonObject("data");
        double card = Double.parseDouble(str(rules, "ratio")), mdd = Double.parseDouble(str(rules, "ratio_mdd"));
        for (JsonElement e : rules.getAsJsonArray("special_list")) {
            JsonObject tier = e.getAsJsonObject();
            if (Double.parseDouble(str(tier, "money")) > money) continue;
            card = Double.parseDouble(str(tier, "rt_payconsume"));
            mdd = Double.parseDouble(str(tier, "rt_mdd"));
        }
        JsonObject order = (JsonObject) create(route, req);
        JsonObject credits = new JsonObject();
        credits.addProperty(str(route, "card"), money * card);
        credits.addProperty("mdcoin", money * mdd);
        order.add("credits", credits);
        order.addProperty("payFrom", str(route, "payFrom"));
        return order;
    }

    /**
     * Earnings withdrawal: the balance ("preview"), a withdrawal up to it ("op", recorded) and the records ("log"), one by id
     * ("logdetail"). Route "cents": the amount is sent in fen; "card": to the user's bound bank card, shown in the preview.
     */
    static Object withdraw(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String field = route.has("types") && route.getAsJsonObject("types").has(String.valueOf(req.get("type")))
                ? str(route.getAsJsonObject("types"), req.get("type")) : str(route, "field");   // "types": the balance a withdraw type draws on
        if (!user.has("withdrawals")) user.add("withdrawals", new JsonArray());
        JsonArray done = user.getAsJsonArray("withdrawals");
        JsonArray rows = route.has("tables") && route.getAsJsonObject("tables").has(String.valueOf(req.get("type")))   // "tables": the user's rows a withdraw type draws on (their money summed, less the user's withdrawals of the type)
                ? seed.getAsJsonObject("tables").getAsJsonArray(str(route.getAsJsonObject("tables"), req.get("type"))) : null;
        double sum = 0;
        for (JsonElement r : rows != null ? rows : new JsonArray()) if (str(user, "mobile").equals(str(r.getAsJsonObject(), "owner"))) sum += Double.parseDouble(str(r.getAsJsonObject(), "money"));
        for (JsonElement w : rows != null ? done : new JsonArray()) if (req.get("type").equals(str(w.getAsJsonObject(), "type"))) sum -= Double.parseDouble(str(w.getAsJsonObject(), "apply_money"));
        String balance = rows != null ? String.format("%.2f", sum) : amount(user, field);
        String source = rows != null ? str(route.getAsJsonObject("tables"), req.get("type")) : field;   // what a withdrawal draws on, kept as its "from"
        String a = defaulted(str(route, "action"), req.get("a"));
        if ("op".equals(a)) {
            double money = Double.parseDouble(defaulted(req.get("money", "price"), "0")) / (route.has("cents") ? 100 : 1);
            if (money < Double.parseDouble(str(route, "min"))) throw new Fail(NO_DATA, "提现金额不能少于" + str(route, "min") + "元");
            if (money > Double.parseDouble(balance)) throw new Fail(2018, "可提现余额不足");
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(done.size() + 1));
            record.addProperty("apply_money", String.format("%.2f", money));
            record.addProperty("actual_money", String.format("%.2f", money));
            record.addProperty("apply_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            record.addProperty("status", "1");
            record.addProperty("fmt_status", "审核中");
            record.addProperty("type", defaulted(req.get("type"), param(route, "type", "")));   // route "type": the record list type of a page that sends none
            record.addProperty("from", source);
            if (route.has("card")) record.addProperty("fmt_way", str(user, "bankName") + "(" + str(card(user), "bank_number_short") + ")");
            done.add(record);
            if (rows == null) add(user, field, -money);
            return null;
        }
        if ("log".equals(a)) {
            JsonArray newest = new JsonArray();
            for (int i = done.size() - 1; i >= 0; i--) newest.add(renamed(route, done.get(i).getAsJsonObject()));
            return page(route, req, filtered(route, req, newest));
        }
        if ("logdetail".equals(a)) return find(done, req.get("id"));
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance);
        data.addProperty("fmt_balance", balance);
        data.addProperty("withdraw_limit_min", str(route, "min"));
        data.addProperty("withdraw_fee", "0");
        data.addProperty("is_withdraw", "1");
        boolean enough = Double.parseDouble(balance) >= Double.parseDouble(str(route, "min"));
        data.addProperty("withdraw_status", enough ? "1" : "0");   // the agent summary's say
        data.addProperty("withdraw_msg", enough ? "" : "可提现余额不足" + str(route, "min") + "元");
        if (route.has("note")) data.addProperty("msg", String.format(str(route, "note"), str(route, "min")));   // the withdraw page's 提现说明, with the route's minimum
        double withdrawn = 0;
        for (JsonElement w : done) if (!w.getAsJsonObject().has("from") || source.equals(str(w.getAsJsonObject(), "from"))) withdrawn += Double.parseDouble(str(w.getAsJsonObject(), "apply_money"));   // what was drawn on this balance
        data.addProperty("money_total", route.has("total") ? amount(user, str(route, "total")) : String.format("%.2f", Double.parseDouble(balance) + withdrawn));   // route "total": the user's field of all ever credited
        if (route.has("buys")) {   // the table row (route "buys") the balance may buy: a user holding no paid order of route "prefix" whose balance covers it is offered it (state "3")
            JsonObject level = find(table(route), str(route, "buys"));
            JsonObject tips = new JsonObject();
            tips.addProperty("price", str(level, "price"));
            tips.addProperty("level_name", str(level, "title"));
            tips.addProperty("give_mdd", defaulted(str(level, "give_mdd"), "0"));
            data.add("member_tips", tips);
            if (!holds(user, str(route, "prefix"), "1") && Double.parseDouble(balance) >= Double.parseDouble(str(level, "price"))) data.addProperty("withdraw_status", "3");
        }
        data.addProperty("totalCount", balance);
        if (route.has("data")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("data").entrySet()) data.add(e.getKey(), e.getValue());
        if (route.has("agents")) {   // is_agent "1" with the user's agent identities as "agent", else "0"
            JsonArray agent = agents(route, user);
            data.addProperty("is_agent", agent.size() > 0 ? "1" : "0");
            data.add("agent", agent);
        }
        if (route.has("card") && user.has("bankNumber")) {
            data.add("withdraw_voucher_info", card(user));
            data.addProperty("bankName", str(user, "bankName"));   // as the agent's withdraw page reads the card
            data.addProperty("bankNumber", str(user, "bankNumber"));
            data.addProperty("bankShortNumber", str(card(user), "bank_number_short"));
            data.addProperty("userName", str(user, "bankUser"));
        }
        return data;
    }

    /** The user's approved applications of the table route "agents" names: their area, identity and name. */
    static JsonArray agents(JsonObject route, JsonObject user) {
        JsonArray agent = new JsonArray();
        for (JsonElement e : table(route, "agents")) {
            JsonObject row = e.getAsJsonObject();
            if (!str(user, "userid").equals(str(row, "uid")) || !"1".equals(str(row, "status"))) continue;
            JsonObject held = new JsonObject();
            for (String f : new String[] {"area", "identity", "status", "realname"}) held.add(f, row.get(f));
            held.addProperty("status_text", "正常");
            agent.add(held);
        }
        return agent;
    }

    /** The user's bound bank card as the withdraw screens show it. */
    static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        String number = defaulted(str(user, "bankNumber"), "");
        card.addProperty("bank_name", str(user, "bankName"));
        card.addProperty("bank_number", number);
        card.addProperty("bank_number_short", number.substring(Math.max(0, number.length() - 4)));
        card.addProperty("user_name", str(user, "bankUser"));
        return card;
    }

    /** Electronic shopping cards: face value by number and password, activation once into the "field" balance, my activated cards. */
    static Object ecard(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        if (!user.has("ecards")) user.add("ecards", new JsonArray());
        if ("get_card_succ_list".equals(req.get("a"))) return page(route, req, user.getAsJsonArray("ecards"));
        JsonObject card = null;
        for (JsonElement row : table(route)) {
            JsonObject c = row.getAsJsonObject();
            if (str(c, "no").equals(req.get("no")) && md5(str(c, "pwd")).equalsIgnoreCase(String.valueOf(req.get("pwd")))) card = c;
        }
        if (card == null) throw new Fail(NOT_FOUND, "卡号或密码错误");
        if (card.has("usedBy")) throw new Fail(1001, "该卡已激活");
        JsonObject view = new JsonObject();
        view.addProperty("id", str(card, "id"));
        view.addProperty("no", str(card, "no"));
        view.addProperty("money", str(card, "money"));
        if (!"receive_card".equals(req.get("a"))) return view;
        card.addProperty("usedBy", str(user, "mobile"));
        add(user, str(route, "field"), Double.parseDouble(str(card, "money")));
        record(user, str(route, "field"), "激活电子购物卡", Double.parseDouble(str(card, "money")));
        view.addProperty("idt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        user.getAsJsonArray("ecards").add(view);
        return null;
    }

    /** A paid order does what it was for: credits its balance, pays its inviter's rebate, or carries out the coin trade whose fee it is. */
    static void settle(JsonObject order) {
        JsonObject user = users.get(str(order, "mobile"));
        order.addProperty("paidTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        rebate(order);
        JsonObject sale = "2".equals(str(order, "promotionType")) ? order.getAsJsonObject("goods") : null;   // a flash sale's order counts against its stock
        if (sale != null) sale.addProperty("saleNum", String.valueOf(Integer.parseInt(str(sale, "saleNum")) + Integer.parseInt(str(order, "quantity"))));
        if (order.has("credit")) {
            add(user, str(order, "credit"), Double.parseDouble(str(order, "creditMoney")));
            record(user, str(order, "credit"), "充值", Double.parseDouble(str(order, "creditMoney")));
        }
        if (order.has("credits")) {   // a card top-up: the card and its MDD
            for (Map.Entry<String, JsonElement> c : order.getAsJsonObject("credits").entrySet()) {
                add(user, c.getKey(), c.getValue().getAsDouble());
                record(user, c.getKey(), "一卡通充值", c.getValue().getAsDouble());
            }
        }
        if (order.has("payee")) {   // a merchant's collection
            add(users.get(str(order, "payee")), "balance", Double.parseDouble(str(order, "money")));
            record(users.get(str(order, "payee")), "balance", "扫码收款", Double.parseDouble(str(order, "money")));
        }
        if (order.has("joins")) join(order);   // a 美约荟 card naming a leader's phone: the buyer joins the leader's team
        if (order.has("grant") && (!order.has("grantAs") || order.getAsJsonObject("goods").has(str(order, "grantAs")))) user.addProperty(str(order, "grant"), order.has("grantAs") ? str(order.getAsJsonObject("goods"), str(order, "grantAs")) : "1");   // a card bought: the user holds what it grants (isBcuser: a 美约荟 spokesman; levelTitle: the level's title); a row without that field (an agents' service) grants nothing
        if (order.has("spread")) spread(order, user);   // bought with a member's invite code: its owner's share
        if (order.has("tradeTo")) {
            double num = Double.parseDouble(str(order, "tradeNum"));
            add(user, str(order, "tradeField"), -num);
            add(users.get(str(order, "tradeTo")), str(order, "tradeField"), num);
            order.getAsJsonObject("trade").addProperty("status", "11");   // fee paid: the receiver's voucher awaited
        }
    }

    /** A paid order bought with a member's invite code ("code"): its owner's "spread" row (route data: table, rate of the paid money, row's fixed fields). */
    static void spread(JsonObject order, JsonObject user) {
        JsonObject spread = order.getAsJsonObject("spread");
        for (JsonObject owner : users.values()) {
            if (owner == user || !String.valueOf(str(order, "code")).equals(str(owner, "inviteCode"))) continue;
            JsonObject row = spread.getAsJsonObject("row").deepCopy();
            row.addProperty("owner", str(owner, "mobile"));
            row.addProperty("nickname", str(user, "nickname"));
            row.addProperty("sourceMobile", masked(user));
            row.addProperty("serviceName", str(order.getAsJsonObject("goods"), "title"));
            row.addProperty("price", str(order.getAsJsonObject("goods"), "price"));
            row.addProperty("orderPrice", str(order, "money"));
            row.addProperty("money", String.format("%.2f", Double.parseDouble(str(order, "money")) * Double.parseDouble(str(spread, "rate"))));
            table(spread).add(row);
        }
    }

    /** The user's mobile as income and team rows show it: 138****0041. */
    static String masked(JsonObject user) {
        return str(user, "mobile").replaceFirst("^(\\d{3})\\d{4}", "$1****");
    }

    /**
     * A paid card order's buyer in the team table its "joins" names: type 1 (直推好友) of the leader whose phone it named, and type 2
     * (间推好友) of the one the leader's own paid card named (the leader being that one's direct member); as the seed's rows read.
     */
    static void join(JsonObject order) {
        JsonObject buyer = users.get(str(order, "mobile"));
        String leader = str(order, "leader"), paid = str(order, "paidTime");
        for (int type = 1; type <= 2 && users.containsKey(leader) && !leader.equals(str(buyer, "mobile")); type++) {
            JsonObject row = new JsonObject();
            row.addProperty("owner", leader);
            row.addProperty("type", String.valueOf(type));
            row.addProperty("nickname", str(buyer, "nickname"));
            row.addProperty("level_title", str(order, "level_title"));
            row.addProperty("mobile", masked(buyer));
            row.addProperty("ymd", paid.substring(0, 10));
            row.addProperty("hm", paid.substring(11, 16));
            row.addProperty("money", "0.00");
            row.addProperty("headerimg", str(buyer, "headerimg"));
            table(order, "joins").add(row);
            String direct = leader;
            leader = null;
            for (JsonObject o : orders.values()) if (o.has("joins") && "1".equals(str(o, "status")) && direct.equals(str(o, "mobile"))) leader = str(o, "leader");
        }
    }

    /** Coins to a mobile for a fee: confirm (receiver and fee), do (the trade, its rid), create_fee_order (the fee order). */
    static Object trade(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        String field = str(route, "field");
        if (!user.has("trades")) user.add("trades", new JsonArray());
        if ("create_fee_order".equals(req.get("a"))) {
            JsonObject trade = find(user.getAsJsonArray("trades"), req.get("rid"));
            req.params.put("money", str(trade, "fee"));
            JsonObject order = (JsonObject) create(route, req);
            order.addProperty("tradeTo", str(trade, "mobile"));
            order.addProperty("tradeNum", str(trade, "num"));
            order.addProperty("tradeField", field);
            order.add("trade", trade);
            return order;
        }
        JsonObject to = users.get(req.params.get("mobile"));
        if (to == null || to == user) throw new Fail(NOT_REGISTERED, "收款方账户不存在");
        double num = Double.parseDouble(defaulted(req.get("num"), "0"));
        if (num <= 0 || num > Double.parseDouble(amount(user, field))) throw new Fail(2018, "余额不足");
        JsonObject trade = new JsonObject();
        trade.addProperty("id", str(user, "userid") + "-" + (user.getAsJsonArray("trades").size() + 1));
        trade.addProperty("status", "10");   // its fee unpaid
        trade.addProperty("rid", str(trade, "id"));
        trade.addProperty("mobile", str(to, "mobile"));
        trade.addProperty("nickname", str(to, "nickname"));
        trade.addProperty("num", String.format("%.2f", num));
        trade.addProperty("fee_scale", str(route, "rate"));
        trade.addProperty("fee", String.format("%.2f", num * Double.parseDouble(str(route, "rate"))));
        trade.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        if ("do".equals(req.get("a"))) user.getAsJsonArray("trades").add(trade);
        return trade;
    }

    /** The priciest row of the route's table that the user holds a paid order of (route "prefix"), or null. */
    static JsonObject held(JsonObject route, JsonObject user) {
        JsonObject held = null;
        for (JsonObject order : orders.values()) {
            if (!str(user, "mobile").equals(str(order, "mobile")) || !str(order, "orderNumber").startsWith(str(route, "prefix")) || !"1".equals(str(order, "status")) || !order.has("goods")) continue;
            for (JsonElement e : table(route)) {
                if (str(e.getAsJsonObject(), "id").equals(str(order.getAsJsonObject("goods"), "id")) && (held == null || Double.parseDouble(str(e.getAsJsonObject(), "price")) > Double.parseDouble(str(held, "price")))) held = e.getAsJsonObject();
            }
        }
        return held;
    }

    /** Whether the user holds an order of this number prefix in this status. */
    static boolean holds(JsonObject user, String prefix, String status) {
        for (JsonObject order : orders.values()) {
            if (str(user, "mobile").equals(str(order, "mobile")) && str(order, "orderNumber").startsWith(prefix) && status.equals(str(lapse(order), "status"))) return true;
        }
        return false;
    }

    static String mobileOf(JsonObject order) {
        return str(order, "mobile");
    }

    /**
     * The user's service orders as the app's list shows them: route "states" maps the stored status to the
     * app's [state, note]; "types" maps the asked type to the statuses it lists (an unknown type lists all).
     */
    static Object o2oOrders(JsonObject route, Req req) throws Fail {
        String mobile = str(user(req), "mobile");
        JsonObject types = route.getAsJsonObject("types");
        String wanted = types.has(String.valueOf(req.get("type"))) ? "," + types.get(req.get("type")).getAsString() + "," : null;
        JsonArray mine = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (!mobile.equals(mobileOf(order)) || !order.has("reserveTime") || (wanted != null && !wanted.contains("," + str(order, "status") + ","))) continue;
            mine.add(o2oRow(route, order));
        }
        return page(route, req, mine);
    }

    static JsonObject o2oRow(JsonObject route, JsonObject order) {
        JsonArray state = route.getAsJsonObject("states").getAsJsonArray(str(order, "status"));
        JsonObject row = order.deepCopy();
        row.addProperty("state", state.get(0).getAsString());
        row.addProperty("stateNotes", state.get(1).getAsString());
        row.addProperty("actualPrice", str(order, "money"));
        row.addProperty("reducePrice", defaulted(str(order, "reducePrice"), "0"));
        row.addProperty("couponId", defaulted(str(order, "couponId"), "0"));
        if (route.has("perYuan")) row.addProperty("integral", String.valueOf((int) (Double.parseDouble(str(order, "money")) * route.get("perYuan").getAsDouble())));   // the D value the order gives
        if (!row.has("orderTrack")) row.add("orderTrack", new JsonArray());
        if (!row.has("iscomment")) row.addProperty("iscomment", "0");
        if (route.has("keep")) row.addProperty("expireTime", String.valueOf(order.get("madeAt").getAsLong() + route.get("keep").getAsLong() * 60));   // when the pay timer ends, in seconds
        if (route.has("keep")) row.addProperty("countdown", Math.max(0, route.get("keep").getAsLong() - (System.currentTimeMillis() / 1000 - order.get("madeAt").getAsLong()) / 60));   // the minutes an unpaid order is kept
        return row;
    }

    // ------------------------------------------------------------------ G4: store detail

    /** A row of the table with, under each "with" name, the rows of that table whose "field" is the row's id (or its "key" field) and that its "where" allows (their "names" added; their count under "countAs"; at most "limit" of them). */
    static Object detail(JsonObject route, Req req) throws Fail {
        JsonObject row = find(table(route), req.get(param(route, "idParam", "id"), "id")).deepCopy();
        if (route.has("collects")) row.addProperty("collect", collected(route, req, row));   // whether the asking user holds the row among its favourites of that type
        for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("with").entrySet()) {
            JsonObject with = w.getValue().getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (JsonElement r : table(with)) if (str(row, param(with, "key", "id")).equals(str(r.getAsJsonObject(), str(with, "field"))) && where(with, r.getAsJsonObject())) rows.add(with.has("values") ? r.getAsJsonObject().get(str(with, "values")) : renamed(with, r.getAsJsonObject()));   // "values": that field of each row alone
            if (with.has("moreAs")) row.addProperty(str(with, "moreAs"), rows.size() > with.get("limit").getAsInt() ? "1" : "0");   // whether rows lie past the "limit" shown
            while (with.has("limit") && rows.size() > with.get("limit").getAsInt()) rows.remove(rows.size() - 1);
            row.add(w.getKey(), rows);
            if (with.has("countAs")) row.addProperty(str(with, "countAs"), rows.size());
        }
        return row;
    }

    /** Whether the asking user (its userid) holds the row among its favourites of route "collects"'s type. */
    static boolean collected(JsonObject route, Req req, JsonObject row) {
        JsonObject asker = null;
        for (JsonObject u : users.values()) if (String.valueOf(req.get("userid")).equals(str(u, "userid"))) asker = u;
        boolean held = false;
        JsonElement mine = asker != null && asker.has("collects") ? asker.getAsJsonObject("collects").get(str(route, "collects")) : null;
        for (JsonElement fav : mine != null ? mine.getAsJsonArray() : new JsonArray()) held |= str(row, "id").equals(str(fav.getAsJsonObject(), "id"));
        return held;
    }

    /** The request's areaId as a city, district or town code that route "districts" knows; any other (the app's default before a city is chosen) is the first open city. */
    static String areaOf(JsonObject route, Req req) {
        String asked = String.valueOf(req.get("areaId"));
        for (JsonElement d : table(route, "districts")) {
            JsonObject district = d.getAsJsonObject();
            if (asked.equals(str(district, "city")) || asked.equals(str(district, "district"))) return asked;
            for (JsonElement town : district.getAsJsonArray("towns")) if (asked.equals(str(town.getAsJsonObject(), "street"))) return asked;
        }
        return str(seed.getAsJsonObject("tables").getAsJsonArray("cities").get(0).getAsJsonObject(), "areaId");
    }

    /** The table's stores (of the request's industry, their "type") in the asked area: its city, district or street field. */
    static JsonArray inArea(JsonObject route, Req req, String area) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(route)) {
            JsonObject row = e.getAsJsonObject();
            if ((req.get("industry") == null || req.get("industry").equals(str(row, "type")))
                    && (area.equals(str(row, "city")) || area.equals(str(row, "district")) || area.equals(str(row, "street")))) rows.add(row);
        }
        return rows;
    }

    static Object areas(JsonObject route, Req req) {
        String city = areaOf(route, req);
        JsonArray stores = inArea(route, req, city);
        JsonArray answer = new JsonArray();
        for (JsonElement d : table(route, "districts")) {
            JsonObject district = d.getAsJsonObject().deepCopy();
            if (!city.equals(str(district, "city")) && !city.equals(str(district, "district"))) continue;
            for (JsonElement t : district.getAsJsonArray("towns")) {
                JsonObject town = t.getAsJsonObject();
                int total = 0;
                for (JsonElement s : stores) if (str(town, "street").equals(str(s.getAsJsonObject(), "street"))) total++;
                town.addProperty("total", total);
                town.addProperty("nearby", 0);
                town.addProperty("parentName", str(district, "name"));
            }
            answer.add(district);
        }
        return answer;
    }

    static Object areaStores(JsonObject route, Req req) throws Fail {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : inArea(route, req, areaOf(route, req))) {
            JsonObject row = renamed(route, e.getAsJsonObject().deepCopy());
            for (JsonElement i : table(route, "industries")) if (str(row, "type").equals(str(i.getAsJsonObject(), "id"))) row.add("name", i.getAsJsonObject().get("industryName"));
            JsonArray services = new JsonArray();
            for (JsonElement s : table(route, "services")) if (str(row, "id").equals(str(s.getAsJsonObject(), "beautyId"))) services.add(s);
            row.add("service", services);
            rows.add(row);
        }
        String sort = defaulted(str(route.getAsJsonObject("sorts"), String.valueOf(req.get("sort"))), "");   // "field" nearest first, "-field" highest first
        if (!sort.isEmpty()) {
            String field = sort.replace("-", "");
            rows.sort(java.util.Comparator.comparingDouble((JsonObject r) -> Double.parseDouble(str(r, field).replaceAll("[^0-9.]", ""))));
            if (sort.startsWith("-")) java.util.Collections.reverse(rows);
        }
        JsonArray sorted = new JsonArray();
        for (JsonObject r : rows) sorted.add(r);
        return page(route, req, sorted);
    }

    /** A page of the "with" table's rows whose "field" is the id of the table's row the request names (and that its "where" allows), that row beside them under "as" (its fields also under the names route "asNames" gives). */
    static Object pageOf(JsonObject route, Req req) throws Fail {
        JsonObject row = find(table(route), req.get(param(route, "idParam", "id"), "id"));
        JsonObject with = route.getAsJsonObject("with");
        JsonArray rows = new JsonArray();
        for (JsonElement r : table(with)) if (str(row, "id").equals(str(r.getAsJsonObject(), str(with, "field"))) && where(with, r.getAsJsonObject())) rows.add(renamed(route, r.getAsJsonObject()));
        JsonObject data = (JsonObject) page(route, req, rows);
        data.add(str(route, "as"), alsoNamed(route.get("asNames"), row));
        return data;
    }

    /** A "favState" config entry: {field: "1"} when the user's favourites hold the row the ask's "other" names (rid), else "0". */
    static JsonObject favState(Req req, JsonObject asked, String field) {
        JsonObject user = users.get(tokens.get(defaulted(req.get("token"), String.valueOf(req.headers.get("token")))));
        String rid = asked.has("other") ? str(asked.getAsJsonObject("other"), "rid") : null;
        boolean fav = false;
        if (user != null && user.has("favs")) for (JsonElement f : user.getAsJsonArray("favs")) fav |= str(f.getAsJsonObject(), "id").equals(rid);
        JsonObject json = new JsonObject();
        json.addProperty(field, fav ? "1" : "0");
        return json;
    }

    // ------------------------------------------------------------------ G4: service group-buys

    /**
     * A service group-buy by one of its orders: the group is the order that started it (no teamId) and the paid
     * orders that joined it (teamId = its orderId); route "limit" members within route "hours" of the first ask.
     */
    static Object team(JsonObject route, Req req) throws Fail {
        String mobile = str(user(req), "mobile");
        JsonObject mine = orderOf(req);
        String lead = defaulted(str(mine, "teamId"), "").isEmpty() ? str(mine, "orderId") : str(mine, "teamId");
        java.util.List<JsonObject> members = members(lead);
        JsonObject first = members.isEmpty() ? null : members.get(0);
        JsonArray images = new JsonArray();
        for (JsonObject order : members) {
            JsonObject image = new JsonObject();
            image.addProperty("headerimg", str(users.get(str(order, "mobile")), "headerimg"));
            image.addProperty("myself", mobile.equals(str(order, "mobile")) ? "2" : "1");
            images.add(image);
        }
        if (first == null || !String.valueOf(str(route, "promotionType")).equals(str(first, "promotionType"))) throw new Fail(NOT_FOUND, "拼团不存在");
        int hours = Integer.parseInt(str(route, "hours")), limit = Integer.parseInt(str(route, "limit"));
        teamEnd(first, hours);
        JsonObject data = route.getAsJsonObject("data").deepCopy();
        data.addProperty("serviceId", str(first, "service_ids"));
        data.addProperty("serviceName", str(first, "serviceName"));
        data.addProperty("limitNum", String.valueOf(limit));
        data.addProperty("numCurr", String.valueOf(images.size()));
        data.addProperty("surplusNum", String.valueOf(Math.max(limit - images.size(), 0)));
        data.addProperty("astrictTime", String.valueOf(hours));
        data.addProperty("pastTime", str(first, "teamEnd"));
        data.add("images", images);
        return data;
    }

    /** The paid orders of the group that order lead started: lead itself, then those whose teamId is lead. */
    static java.util.List<JsonObject> members(String lead) {
        java.util.List<JsonObject> members = new java.util.ArrayList<>();
        for (JsonObject order : orders.values()) {
            if ("1".equals(str(order, "status")) && (lead.equals(str(order, "orderId")) || lead.equals(str(order, "teamId")))) members.add(order);
        }
        return members;
    }

    /** When the group its lead order started closes (seconds): route "hours" after it was first looked at. */
    static String teamEnd(JsonObject lead, int hours) {
        if (!lead.has("teamEnd")) lead.addProperty("teamEnd", String.valueOf(System.currentTimeMillis() / 1000 + hours * 3600L));
        return str(lead, "teamEnd");
    }

    /**
     * The open groups of a service (the request's serviceId), a page of them as "list": paid lead orders of route
     * "promotionType" whose group has fewer than route "limit" members; inTeam 2 with the user's orderId where the user is in it.
     */
    static Object teams(JsonObject route, Req req) throws Fail {
        String mobile = tokens.get(defaulted(req.get("token"), String.valueOf(req.headers.get("token"))));
        int limit = Integer.parseInt(str(route, "limit"));
        JsonArray open = new JsonArray();
        for (JsonObject lead : orders.values()) {
            if (!"1".equals(str(lead, "status")) || !defaulted(str(lead, "teamId"), "").isEmpty() || !str(route, "promotionType").equals(str(lead, "promotionType"))
                    || !String.valueOf(req.get("serviceId", "id")).equals(str(lead, "service_ids"))) continue;
            java.util.List<JsonObject> members = members(str(lead, "orderId"));
            if (members.size() >= limit) continue;
            JsonObject row = new JsonObject();
            JsonArray images = new JsonArray();
            for (JsonObject order : members) {
                images.add(str(users.get(str(order, "mobile")), "headerimg"));
                if (str(order, "mobile").equals(mobile)) {
                    row.addProperty("inTeam", 2);
                    row.addProperty("orderId", str(order, "orderId"));
                }
            }
            row.addProperty("id", str(lead, "orderId"));
            row.addProperty("pname", str(users.get(str(lead, "mobile")), "nickname"));
            row.addProperty("pheaderimg", str(users.get(str(lead, "mobile")), "headerimg"));
            row.add("images", images);
            row.addProperty("num", String.valueOf(members.size()));
            row.addProperty("surplusNum", String.valueOf(limit - members.size()));
            row.addProperty("pastTime", teamEnd(lead, Integer.parseInt(str(route, "hours"))));
            open.add(row);
        }
        JsonObject data = (JsonObject) page(route, req, open);
        data.addProperty("ispage", "1".equals(str(data, "has_next")) ? "0" : "1");   // "1": no further page, the list starts over
        JsonObject service = find(table(route), req.get("serviceId", "id"));   // its group price and title
        data.addProperty("pormotionPrice", str(service, "pormotionPrice"));
        data.addProperty("actTitle", limit + "人团 " + str(service, "pormotionPrice") + "元");
        return data;
    }

    /** Under each route "with" name, the answer of the route it names for the same request ("route#field": that field of its answer). */
    static void with(JsonObject route, Req req, JsonObject into) throws Fail {
        for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("with").entrySet()) {
            String[] named = w.getValue().getAsString().split("#");
            JsonElement answer = GSON.toJsonTree(run(seed.getAsJsonObject("routes").getAsJsonObject(named[0]), req));
            into.add(w.getKey(), named.length > 1 ? answer.getAsJsonObject().get(named[1]) : answer);
        }
    }

    /** The order with, under each route "with" name, the answer of the route it names for the same request (none where that fails). */
    static Object orderWith(JsonObject route, Req req) throws Fail {
        JsonObject data = orderOf(req).deepCopy();
        for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("with").entrySet()) {
            try {
                data.add(w.getKey(), GSON.toJsonTree(run(seed.getAsJsonObject("routes").getAsJsonObject(w.getValue().getAsString()), req)));
            } catch (Fail none) {
                // the order has no such part (an order in no group)
            }
        }
        return data;
    }

    // ------------------------------------------------------------------ G6: the merchant's store

    /**
     * The logged-in merchant's store from its paid orders (order "merId" = the user's merId), by route "part": "info"
     * (the store and its income), "flow" (the payments, newest first) or "customers" (who paid, with their totals).
     */
    static Object store(JsonObject route, Req req) throws Fail {
        JsonObject merchant = user(req);
        JsonArray flow = new JsonArray();
        Map<String, JsonObject> customers = new LinkedHashMap<>();
        double income = 0, dcoins = 0;
        String period = defaulted(req.get(param(route, "periodParam", "-")), "0");   // route "periodParam": the request's period, by the picker's row (PERIODS); else every payment
        period = period.matches("[0-5]") ? period : "0";
        for (JsonObject order : orders.values()) {
            if (!"1".equals(str(order, "status")) || !String.valueOf(str(merchant, "merId")).equals(str(order, "merId")) || !paidIn(period, str(order, "paidTime"))) continue;
            double money = Double.parseDouble(str(order, "money"));
            double consumed = Double.parseDouble(defaulted(str(order, "dcoin"), "0")), subsidy = Double.parseDouble(defaulted(str(order, "subsidyDcoin"), "0"));   // the order's own D值: what the customer paid beside the money (as the cashier reads it) and the platform's subsidy on it
            income += money;
            dcoins += consumed + subsidy;
            JsonObject payer = users.get(str(order, "mobile"));
            JsonObject row = new JsonObject();
            row.addProperty("title", "门店收款");
            row.addProperty("nickname", str(payer, "nickname"));
            row.addProperty("headerimg", str(payer, "headerimg"));
            row.addProperty("type", "1");
            row.addProperty("actionType", "1");
            row.addProperty("storeIncome", String.format("%.2f", money));
            row.addProperty("consumeDcoin", String.format("%.2f", consumed));
            row.addProperty("subsidyDcoin", String.format("%.2f", subsidy));
            row.addProperty("dcoin", String.format("%.2f", consumed + subsidy));   // the D值 the store took
            row.addProperty("createtime", str(order, "paidTime"));
            flow.add(row);   // newest first: reversed below
            JsonObject customer = customers.containsKey(str(order, "mobile")) ? customers.get(str(order, "mobile")) : row.deepCopy();
            customer.addProperty("money", String.format("%.2f", money));
            customer.addProperty("totalMoney", String.format("%.2f", money + Double.parseDouble(defaulted(str(customers.get(str(order, "mobile")), "totalMoney"), "0"))));
            customers.put(str(order, "mobile"), customer);
        }
        if ("info".equals(str(route, "part"))) {
            JsonObject info = new JsonObject();
            for (String field : new String[]{"merId", "storeQRcode"}) info.addProperty(field, str(merchant, field));
            info.addProperty("name", str(merchant, "nickname"));
            info.addProperty("account", str(merchant, "nickname"));
            info.addProperty("phone", str(merchant, "mobile"));
            info.addProperty("picInfo", str(merchant, "headerimg"));
            info.addProperty("totalIncome", String.format("%.2f", income));
            info.addProperty("surplusIncome", String.format("%.2f", income));
            info.addProperty("merTotalDcoin", String.format("%.2f", dcoins));   // 累计D值 / 可用D值: the D值 its orders brought (none spent: every row is an income)
            info.addProperty("merSurplusDcoin", String.format("%.2f", dcoins));
            info.addProperty("isInternal", "0");
            for (JsonElement row : route.has("ofStore") ? table(route, "ofStore") : new JsonArray()) {   // 今日核销 for an internal store: its row's flag
                if (String.valueOf(str(merchant, "merId")).equals(str(row.getAsJsonObject(), "merId"))) info.add("isInternal", row.getAsJsonObject().get("isInternal"));
            }
            return renamed(route, info);
        }
        JsonArray rows = new JsonArray();
        if ("customers".equals(str(route, "part"))) for (JsonObject c : customers.values()) rows.add(c);
        else for (int i = flow.size() - 1; i >= 0; i--) {
            String kind = req.get(param(route, "kindParam", "-"));   // route "kindParam": the request's 1 lists incomes, 2 spendings (the row's actionType), route "all" every row
            if (kind == null || kind.equals(str(route, "all")) || kind.equals(str(flow.get(i).getAsJsonObject(), "actionType"))) rows.add(flow.get(i));
        }
        JsonObject data = (JsonObject) page(route, req, rows);
        data.addProperty("ispage", "1".equals(str(data, "has_next")) ? "0" : "1");   // "1": the last page
        JsonObject total = new JsonObject();
        total.addProperty("income", String.format("%.2f", income));
        total.addProperty("dcoin", String.format("%.2f", dcoins));   // the period's D值, as "info" counts it
        total.addProperty("timeStr", PERIODS[Integer.parseInt(period)]);
        data.add("storeData", total);
        return data;
    }

    /** The periods a store's figures are asked for, by code, in the words of the app's period picker. */
    static final String[] PERIODS = {"全部", "今天", "近七天", "本月", "本季度", "本年"};

    /** Whether a time "yyyy-MM-dd HH:mm:ss" falls in a period: 0 all, 1 today, 2 the last seven days (today among them), 3 this month, 4 this season, 5 this year. */
    static boolean paidIn(String period, String time) {
        if ("0".equals(period)) return true;
        java.time.LocalDate day = java.time.LocalDate.parse(time.substring(0, 10)), today = java.time.LocalDate.now();
        if ("2".equals(period)) return !day.isBefore(today.minusDays(6)) && !day.isAfter(today);
        return day.getYear() == today.getYear() && ("5".equals(period) || "4".equals(period) && (day.getMonthValue() - 1) / 3 == (today.getMonthValue() - 1) / 3
                || day.getMonthValue() == today.getMonthValue() && ("3".equals(period) || day.getDayOfMonth() == today.getDayOfMonth()));
    }

    /** The first and last day of a period by the agent income screen's row (1 today, 2 this week, 3 this month, 4 this season, 5 this year) or "diy,start,end"; null: every day (0, none). */
    static java.time.LocalDate[] span(String period) {
        if (period == null || !period.matches("[1-5]|diy,.*")) return null;
        if (period.startsWith("diy,")) return new java.time.LocalDate[]{java.time.LocalDate.parse(period.split(",")[1]), java.time.LocalDate.parse(period.split(",")[2])};
        java.time.LocalDate today = java.time.LocalDate.now();
        int row = Integer.parseInt(period);
        java.time.LocalDate from = row == 1 ? today : row == 2 ? today.with(java.time.DayOfWeek.MONDAY) : row == 3 ? today.withDayOfMonth(1)
                : row == 4 ? today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1) : today.withDayOfYear(1);
        return new java.time.LocalDate[]{from, row == 1 ? today : row == 2 ? from.plusDays(6) : from.plusMonths(row == 3 ? 1 : row == 4 ? 3 : 12).minusDays(1)};
    }

    // ------------------------------------------------------------------ Qiniu: upload tokens and form uploads

    /** An outside service's own answer (not the app's envelope): HTTP status and JSON body. */
    static final class Raw {
        final int status;
        final JsonObject body;
        String page, location;   // an HTML page instead of the body; a redirect's target

        Raw(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    static final byte[] QINIU_SECRET = Long.toHexString(RANDOM.nextLong()).getBytes(StandardCharsets.UTF_8);
    static final Map<String, byte[]> qiniuFiles = new LinkedHashMap<>();   // key -> bytes uploaded

    /** The bytes uploaded to Qiniu under this key, or null. */
    public static synchronized byte[] uploaded(String key) {
        return qiniuFiles.get(key);
    }

    static void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        byte[] bytes = (raw.page != null ? raw.page : raw.body.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw.page != null ? "text/html; charset=utf-8" : "application/json");
        if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        ex.sendResponseHeaders(raw.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String base64(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().encodeToString(bytes);
    }

    static byte[] digest(String algorithm, byte[] bytes, int from, int to) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(bytes, from, to - from);
            return md.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String qiniuSign(String policy) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(QINIU_SECRET, "HmacSHA1"));
            return base64(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An upload token for the route's bucket, valid an hour: AccessKey:EncodedSign:EncodedPutPolicy. */
    static String qiniuToken(JsonObject route) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", str(route, "bucket"));
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return "standin:" + qiniuSign(encoded) + ":" + encoded;
    }

    /** Qiniu's form upload (multipart token, key, file): a token signed here and still valid stores the file under key. */
    static Raw qiniuUpload(Req req) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);   // one char a byte: the file's bytes survive
        String boundary = Pattern.quote("\r\n--" + String.valueOf(req.headers.get("content-type")).replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
        Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)" + boundary, Pattern.DOTALL).matcher(body);
        while (m.find()) parts.put(m.group(1), m.group(2).getBytes(StandardCharsets.ISO_8859_1));
        String[] token = new String(parts.containsKey("token") ? parts.get("token") : new byte[0], StandardCharsets.UTF_8).split(":");
        JsonObject answer = new JsonObject();
        if (token.length != 3 || !qiniuSign(token[2]).equals(token[1])
                || JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            answer.addProperty("error", "bad token");
            return new Raw(401, answer);
        }
        byte[] file = parts.get("file");
        if (file == null) {
            answer.addProperty("error", "file is empty");
            return new Raw(400, answer);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : base64(digest("SHA-1", file, 0, file.length));
        qiniuFiles.put(key, file);
        // the hash is Qiniu's etag: the SHA-1 of a file of one 4 MB block (prefix 0x16), else the SHA-1 of its blocks' SHA-1s (0x96)
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        int count = 0;
        for (int at = 0; at < file.length || count == 0; at += 4 << 20, count++) {
            blocks.write(digest("SHA-1", file, at, Math.min(file.length, at + (4 << 20))), 0, 20);
        }
        byte[] sha = count == 1 ? blocks.toByteArray() : digest("SHA-1", blocks.toByteArray(), 0, blocks.size());
        byte[] etag = new byte[21];
        etag[0] = (byte) (count == 1 ? 0x16 : 0x96);
        System.arraycopy(sha, 0, etag, 1, 20);
        answer.addProperty("hash", base64(etag));
        answer.addProperty("key", key);
        return new Raw(200, answer);
    }

    // ------------------------------------------------------------------ G4: consume-to-earn claims

    /**
     * The claim on an order (the request's oid), by the app.php action: upload_invoice keeps the invoice's money and
     * image for review (route "status"); the others answer the claim: invoice, paid top-ups, total, review state.
     */
    static Object invoice(JsonObject route, Req req) throws Fail {
        user(req);
        JsonObject order = orderOf(req);
        if ("upload_invoice".equals(req.get("a"))) {
            order.addProperty("invoiceMoney", req.get("invoice_money"));
            order.addProperty("invoiceImg", str(route, "imgHost") + req.get("invoice_img"));
            order.addProperty("invoiceStatus", str(route, "status"));
            return null;
        }
        double added = 0;
        for (JsonObject o : orders.values()) {
            if (str(order, "orderId").equals(str(o, "topUpOf")) && "1".equals(str(o, "status"))) added += Double.parseDouble(str(o, "money"));
        }
        String money = defaulted(str(order, "invoiceMoney"), "0");
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("is_new", order.has("invoiceImg") ? "0" : "1");
        data.addProperty("supply_money", String.format("%.2f", added));
        data.addProperty("money_add", String.format("%.2f", added));
        data.addProperty("money_fp", money);
        data.addProperty("money_all", String.format("%.2f", Double.parseDouble(money) + added));
        data.addProperty("invoice_img", str(order, "invoiceImg"));
        data.addProperty("img_fp", str(order, "invoiceImg"));
        data.addProperty("status", str(order, "invoiceStatus"));
        data.add("adv_img", new JsonArray());
        return data;
    }

    /**
     * The queue of the route's prefix (paid orders, as placed) at the order the request names: its place ("rank", also
     * "replace_str" for the title's blank), the orders before it ("wait") and its money.
     */
    static Object place(JsonObject route, Req req) throws Fail {
        JsonObject mine = orderOf(req);
        int place = 0, at = 0;
        for (JsonObject order : orders.values()) {
            if (!"1".equals(str(order, "status")) || !str(order, "orderNumber").startsWith(str(route, "prefix")) || "0".equals(str(order, "line_up"))) continue;   // line_up 0: paid out, not queued
            place++;
            if (order == mine) at = place;
        }
        if (at == 0) throw new Fail(NOT_FOUND, "订单未排队");
        JsonObject row = new JsonObject();
        row.addProperty("money", str(mine, "money"));
        row.addProperty("rank", String.valueOf(at));
        row.addProperty("wait", String.valueOf(at - 1));
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("replace_str", String.valueOf(at));
        data.add("list", new JsonArray());
        data.getAsJsonArray("list").add(row);
        data.addProperty("has_next", "0");
        return data;
    }

    /**
     * A paid consume-to-earn order turned into red-envelope money: "detail" shows its amounts and whether it is done
     * (is_changed "2"); "change" does it once, adding its money to the user's red-envelope total (route "field").
     */
    static Object lurChange(JsonObject route, Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject order = orderOf(req);
        if (!mobileOf(order).equals(str(user, "mobile")) || !order.has("is_lur")) throw new Fail(NOT_FOUND, "订单不存在");
        if ("change".equals(req.get("a"))) {
            JsonObject answer = new JsonObject();
            boolean can = "1".equals(str(order, "status")) && !order.has("changed");
            answer.addProperty("status", can ? "1" : "0");
            answer.addProperty("explain", can ? "转入成功" : "该订单不能转入红包");
            if (can) {
                order.addProperty("changed", true);
                add(user, str(route, "field") + "Total", Double.parseDouble(str(order, "money")));
                claimLog(user, str(route, "field"), str(order, "money"), "订单转入红包" + str(order, "money") + "元");
            }
            return answer;
        }
        JsonObject data = route.has("data") ? route.getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("actual_money", str(order, "money"));
        data.addProperty("consume_money", str(order, "money"));
        data.addProperty("lur_money", str(order, "money"));
        data.addProperty("is_changed", order.has("changed") ? "2" : "0");
        return data;
    }

    /**
     * A consume-to-earn order's state as its list and detail show it: unpaid 0; converted to red-envelope money 7; claimed
     * 4 (its claim shown, message box 2); a paid queued one (line_up 1) 3, to claim (message box 0: claim or top up
     * first); another paid one 6, to convert.
     */
    static void lurButtons(JsonObject order, JsonObject row) {
        boolean claimed = order.has("invoiceImg");
        row.addProperty("btn_status", !"1".equals(str(order, "status")) ? "0" : order.has("changed") ? "7" : claimed ? "4" : "1".equals(str(order, "line_up")) ? "3" : "6");
        row.addProperty("is_show_msg_box", claimed ? "2" : "0");
    }

    /**
     * The row idParam names takes the request's fields (sent JSON lists and objects as such; route "names" renames them) and then
     * the route's data; "smsTo" names the param holding the phone the request's SMS code was sent to.
     */
    static Object update(JsonObject route, Req req) throws Fail {
        user(req);
        return take(route, req, find(table(route), req.get(param(route, "idParam", "id"))));
    }

    static JsonObject take(JsonObject route, Req req, JsonObject row) throws Fail {
        if (route.has("smsTo")) {
            String issued = smsCodes.get(req.get(str(route, "smsTo")));
            if (issued == null) throw new Fail(CODE_EXPIRED, "验证码已过期");
            if (!issued.equals(req.get("code"))) throw new Fail(CODE_WRONG, "短信验证码错误");
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (SIGNING.contains("," + p.getKey() + ",") || p.getKey().equals("code")) continue;
            String key = route.has("names") && route.getAsJsonObject("names").has(p.getKey()) ? str(route.getAsJsonObject("names"), p.getKey()) : p.getKey();
            JsonElement value = p.getValue().startsWith("[") || p.getValue().startsWith("{") ? JsonParser.parseString(p.getValue()) : new JsonPrimitive(p.getValue());
            row.add(key, ("," + str(route, "images") + ",").contains("," + p.getKey() + ",") ? hosted(value, str(route, "imgHost")) : value);   // "images": uploaded images' keys (alone or inside the JSON sent), named by their URL
        }
        for (JsonElement l : route.has("lookup") ? route.getAsJsonArray("lookup") : new JsonArray()) {   // names kept beside the ids sent: {table, param, key (the row field the id is), from, as}
            JsonObject look = l.getAsJsonObject(), hit = found(table(look), str(look, "key"), req.get(str(look, "param")));
            if (hit != null) row.add(str(look, "as"), hit.get(str(look, "from")));
        }
        if (route.has("data")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("data").entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
        return row;
    }

    /** e with each string in it (an uploaded image's key) named by its URL, host before it. */
    static JsonElement hosted(JsonElement e, String host) {
        if (e.isJsonPrimitive()) return new JsonPrimitive(host + e.getAsString());
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, hosted(e.getAsJsonArray().get(i), host));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(hosted(f.getValue(), host));
        return e;
    }

    /** The first object in e (at any depth) whose field holds value. */
    static JsonObject found(JsonElement e, String field, String value) {
        if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        JsonArray inner = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) inner.add(f.getValue());
        for (JsonElement x : inner) {
            JsonObject hit = found(x, field, value);
            if (hit != null) return hit;
        }
        return null;
    }

    /** An order (with the route's "orderData") whose request is also kept (as update takes it) as a new row of the table, under the order's oid. */
    static Object createRow(JsonObject route, Req req) throws Fail {
        JsonObject plain = route.deepCopy();
        plain.remove("table");
        plain.remove("data");
        if (route.has("orderData")) plain.add("data", route.get("orderData"));   // the order's own fixed fields (its pay-from type)
        JsonObject order = (JsonObject) create(plain, req);
        JsonObject row = take(route, req, new JsonObject());
        row.addProperty("id", str(order, "oid"));
        row.addProperty("oid", str(order, "oid"));
        row.addProperty("order_no", str(order, "orderNumber"));
        row.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        row.addProperty("owner", str(user(req), "mobile"));   // the uploader, whose list shows it
        table(route).add(row);
        return order;
    }
}
