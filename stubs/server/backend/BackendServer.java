// Replacement for the app's backend server and for the business-information site, which cannot be
// had here. It listens on this machine (Constant.SERVER_PATH) and keeps users, captchas, companies,
// orders, uploads and site sessions in memory; services, purchased services, news, banners and
// enterprises come from seed.json beside this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public final class BackendServer {
    public static final int PORT = 8089;
    private static final String BASE = "http://localhost:" + PORT + "/";
    private static final String WECHAT_APP_ID = "wx_backend_app";
    private static final String WECHAT_PARTNER_ID = "backend_partner";
    private static final String WECHAT_KEY = "backend_sign_key";

    private static BackendServer sInstance;

    private final ServerSocket mServerSocket;
    private static final Gson GSON = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    private final JsonObject mSeed;
    private int mNextId = 1;

    private final Map<String, String> mCaptchas = new HashMap<>();
    private final Map<String, JsonObject> mUsersByPhone = new HashMap<>();
    private final Map<String, JsonObject> mUsersByToken = new HashMap<>();
    private final List<JsonObject> mCompanies = new ArrayList<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** How many news pages of each type were asked for. */
    private final Map<String, Integer> mNewsPageRequests = new HashMap<>();
    /** Site sessions by cookie value: the _csrf token and the code of the last security picture. */
    private final Map<String, String[]> mSessions = new HashMap<>();

    /**
     * Starts the server once for this JVM and gives it.
     */
    public static synchronized BackendServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new BackendServer();
        }
        return sInstance;
    }

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            mSeed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mServerSocket = new ServerSocket(PORT);
        Thread acceptor = new Thread(() -> {
            while (!mServerSocket.isClosed()) {
                try {
                    Socket socket = mServerSocket.accept();
                    Thread connection = new Thread(() -> serve(socket), "backend-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    // Closed: the server stops.
                }
            }
        }, "backend");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The captcha last sent to a phone; there is no SMS here, so it is also printed. */
    public synchronized String captchaOf(String phoneNumber) {
        return mCaptchas.get(phoneNumber);
    }

    /** The serial number the server gave an order, in digits. */
    public synchronized String serialNumberOf(String orderId) {
        for (JsonObject order : mOrders) {
            if (order.get("id").getAsString().equals(orderId)) {
                return order.get("serialNumber").getAsString();
            }
        }
        return null;
    }

    public synchronized int newsPageRequestsOf(String type) {
        return mNewsPageRequests.getOrDefault(type, 0);
    }

    /** The code of the security picture last shown to a site session (cookie "SESSION=..."). */
    public synchronized String securityCodeOf(String cookie) {
        String[] session = mSessions.get(cookie);
        return session == null ? null : session[1];
    }

    /**
     * One HTTP/1.1 exchange per connection: the request line, headers and a body of Content-Length
     * bytes in, one answer out, then the connection closes.
     */
    private void serve(Socket socket) {
        try (Socket client = socket; InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            String[] requestLine = readLine(in).split(" ");
            Exchange exchange = new Exchange(requestLine[0], requestLine[1]);
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                exchange.requestHeaders.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            String length = exchange.requestHeaders.get("content-length");
            byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
            for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; ) {
                read += n;
            }
            handle(exchange, body);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(exchange.status).append(" \r\n");
            for (String[] header : exchange.responseHeaders) {
                head.append(header[0]).append(": ").append(header[1]).append("\r\n");
            }
            head.append("Content-Length: ").append(exchange.body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(exchange.body);
        } catch (IOException | RuntimeException e) {
            System.out.println("[backend] " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static final class Exchange {
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, String> requestHeaders = new HashMap<>();
        final List<String[]> responseHeaders = new ArrayList<>();
        int status;
        byte[] body;

        Exchange(String method, String target) {
            this.method = method;
            int question = target.indexOf('?');
            this.path = question < 0 ? target : target.substring(0, question);
            this.rawQuery = question < 0 ? null : target.substring(question + 1);
        }
    }

    private synchronized void handle(Exchange exchange, byte[] body) {
        try {
            String path = exchange.path;
            Map<String, String> query = parseForm(exchange.rawQuery);
            if ("GET".equals(exchange.method)) {
                serveGet(exchange, path);
            } else if (path.equals("/pub/indsearch")) {
                siteSearch(exchange, parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (path.startsWith("/common/upload")) {
                upload(exchange, query, body);
            } else {
                JsonElement request = JsonParser.parseString(body.length == 0 ? "null" : new String(body, StandardCharsets.UTF_8));
                JsonObject data = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
                String route = path.replaceAll("^/|/$", "");
                sendJson(exchange, api(route, data, mUsersByToken.get(query.get("token"))));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String route, JsonObject data, JsonObject user) {
        switch (route) {
            case "common/getSplash": {
                JsonObject splash = new JsonObject();
                splash.addProperty("url", BASE + mSeed.get("splash").getAsString());
                return ok(splash);
            }
            case "common/getBanner": {
                JsonArray banners = new JsonArray();
                for (JsonElement seed : mSeed.getAsJsonArray("banners")) {
                    JsonObject banner = seed.getAsJsonObject().deepCopy();
                    banner.addProperty("url", BASE + banner.get("url").getAsString());
                    banner.addProperty("bannerUrl", BASE + banner.get("bannerUrl").getAsString());
                    banners.add(banner);
                }
                return ok(banners);
            }
            case "information/getNewsList":
                mNewsPageRequests.merge(text(data, "type"), 1, Integer::sum);
                return ok(newsPage(text(data, "type"), text(data, "lastNewsId"), data.get("pageSize").getAsInt()));
            case "service/getAllServices": {
                JsonArray services = new JsonArray();
                for (JsonElement seed : mSeed.getAsJsonArray("services")) {
                    JsonObject service = seed.getAsJsonObject().deepCopy();
                    service.remove("protocol");
                    service.addProperty("protocolUrl", BASE + "protocol/" + service.get("id").getAsString());
                    services.add(service);
                }
                return ok(services);
            }
            case "user/getCaptcha":
                return sendCaptcha(text(data, "phoneNumber"));
            case "user/login":
                return login(text(data, "phoneNumber"), text(data, "captcha"));
        }
        if (user == null) {
            return fail("TOKEN_INVALID", "登录已失效，请重新登录");
        }
        if (route.matches("company/(addCompany|editCompanyById)") && text(data, "name").isEmpty()) {
            return fail("ERROR", "公司名称不能为空");
        }
        switch (route) {
            case "user/logout":
                mUsersByToken.remove(user.get("token").getAsString());
                return ok("已退出");
            case "company/getMyCompanies":
                return ok(ownedBy(mCompanies, "user_id", user));
            case "company/addCompany": {
                JsonObject company = companyFields(data);
                company.addProperty("id", "c" + mNextId++);
                company.addProperty("user_id", user.get("userId").getAsString());
                mCompanies.add(company);
                return ok(company);
            }
            case "company/editCompanyById": {
                JsonObject company = findOwn(ownedBy(mCompanies, "user_id", user), text(data, "id"));
                if (company == null) {
                    return fail("ERROR", "没有这家公司");
                }
                for (Map.Entry<String, JsonElement> field : companyFields(data).entrySet()) {
                    company.add(field.getKey(), field.getValue());
                }
                return ok(company);
            }
            case "order/createOrder":
                return createOrder(user, data);
            case "order/getMyOrders": {
                JsonArray orders = new JsonArray();
                JsonArray own = ownedBy(mOrders, "userId", user);
                for (int i = own.size() - 1; i >= 0; i--) {
                    JsonObject order = own.get(i).getAsJsonObject().deepCopy();
                    order.remove("userId");
                    orders.add(order);
                }
                return ok(orders);
            }
            case "pay/prePay":
                return prePay(user, text(data, "orderId"), text(data, "gateway"));
            case "myService/getMyServices": {
                JsonArray myServices = new JsonArray();
                for (JsonElement seed : myServicesOf(user)) {
                    JsonObject myService = seed.getAsJsonObject().deepCopy();
                    myService.remove("tasks");
                    myServices.add(myService);
                }
                return ok(myServices);
            }
            case "task/getTasksByMyServiceId": {
                JsonObject myService = findOwn(myServicesOf(user), text(data, "id"));
                return myService == null ? fail("ERROR", "没有这项服务") : ok(myService.get("tasks"));
            }
            default:
                return fail("NOT_FOUND", "没有这个接口：" + route);
        }
    }

    private JsonObject sendCaptcha(String phoneNumber) {
        if (!phoneNumber.matches("1\\d{10}")) {
            return fail("ERROR", "请输入正确的手机号");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCaptchas.put(phoneNumber, code);
        System.out.println("[backend] 验证码 " + phoneNumber + ": " + code);
        return ok("验证码已发送");
    }

    private JsonObject login(String phoneNumber, String captcha) {
        if (captcha.isEmpty() || !captcha.equals(mCaptchas.get(phoneNumber))) {
            return fail("ERROR", "验证码错误");
        }
        mCaptchas.remove(phoneNumber);
        JsonObject user = mUsersByPhone.get(phoneNumber);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "u" + mNextId++);
            user.addProperty("name", "用户" + phoneNumber.substring(phoneNumber.length() - 4));
            user.addProperty("phoneNumber", phoneNumber);
            user.addProperty("sex", 0);
            user.addProperty("avatar", BASE + "images/avatar.png");
            user.addProperty("avatarThumb", BASE + "images/avatar-thumb.png");
            mUsersByPhone.put(phoneNumber, user);
        }
        String token = randomHex(16);
        user.addProperty("token", token);
        mUsersByToken.put(token, user);
        return ok(user);
    }

    private JsonObject createOrder(JsonObject user, JsonObject data) {
        JsonObject service = findOwn(mSeed.getAsJsonArray("services"), text(data, "productId"));
        JsonObject company = findOwn(ownedBy(mCompanies, "user_id", user), text(data, "companyId"));
        int quantity = data.has("quantity") ? data.get("quantity").getAsInt() : 0;
        if (service == null || company == null || quantity < 1) {
            return fail("ERROR", "订单信息不完整");
        }
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "name", "unit", "price"}) {
            item.add(field, service.get(field));
        }
        item.addProperty("quantity", quantity);
        item.addProperty("companyName", company.get("name").getAsString());
        item.addProperty("companyId", company.get("id").getAsString());

        JsonObject order = new JsonObject();
        JsonArray items = new JsonArray();
        items.add(item);
        order.addProperty("id", "o" + mNextId);
        order.add("items", items);
        order.addProperty("amount", service.get("price").getAsDouble() * quantity);
        long now = System.currentTimeMillis();
        order.addProperty("serialNumber", Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", mNextId++ % 10000)));
        order.addProperty("orderTime", now);
        order.addProperty("companyName", company.get("name").getAsString());
        order.addProperty("conpanyId", company.get("id").getAsString());
        order.addProperty("isPaid", 0);
        order.addProperty("userId", user.get("userId").getAsString());
        mOrders.add(order);

        JsonObject answer = new JsonObject();
        answer.addProperty("id", order.get("id").getAsString());
        return ok(answer);
    }

    private JsonObject prePay(JsonObject user, String orderId, String gateway) {
        JsonObject order = findOwn(ownedBy(mOrders, "userId", user), orderId);
        if (order == null) {
            return fail("ERROR", "没有这个订单");
        }
        if (order.get("isPaid").getAsInt() == 1) {
            return fail("ERROR", "订单已支付");
        }
        if (!"wechat".equals(gateway)) {
            return fail("ERROR", "暂不支持该支付方式");
        }
        JsonObject prepay = new JsonObject();
        prepay.addProperty("appId", WECHAT_APP_ID);
        prepay.addProperty("partnerId", WECHAT_PARTNER_ID);
        prepay.addProperty("prepayId", "wx" + randomHex(12));
        prepay.addProperty("nonceStr", randomHex(8));
        prepay.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        prepay.addProperty("packageValue", "Sign=WXPay");
        prepay.addProperty("sign", md5("appid=" + WECHAT_APP_ID + "&noncestr=" + prepay.get("nonceStr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + WECHAT_PARTNER_ID + "&prepayid=" + prepay.get("prepayId").getAsString()
                + "&timestamp=" + prepay.get("timeStamp").getAsLong() + "&key=" + WECHAT_KEY).toUpperCase());
        order.addProperty("prepayId", prepay.get("prepayId").getAsString());
        return ok(prepay);
    }

    /**
     * Seeded news of one type, oldest first; a page starts after the news with id lastNewsId.
     */
    private JsonArray newsPage(String type, String lastNewsId, int pageSize) {
        JsonArray page = new JsonArray();
        boolean started = lastNewsId.isEmpty();
        for (JsonElement seed : mSeed.getAsJsonArray("news")) {
            JsonObject news = seed.getAsJsonObject();
            if (!news.get("type").getAsString().equals(type)) {
                continue;
            }
            if (started && page.size() < pageSize) {
                JsonObject item = news.deepCopy();
                item.addProperty("url", BASE + "news/" + news.get("id").getAsString());
                item.addProperty("thumb", BASE + "images/news-" + news.get("id").getAsString() + ".png");
                page.add(item);
            }
            started |= news.get("id").getAsString().equals(lastNewsId);
        }
        return page;
    }

    /**
     * The stored items whose userField names the user, in the order they were stored.
     */
    private static JsonArray ownedBy(List<JsonObject> items, String userField, JsonObject user) {
        JsonArray own = new JsonArray();
        for (JsonObject item : items) {
            if (item.get(userField).getAsString().equals(user.get("userId").getAsString())) {
                own.add(item);
            }
        }
        return own;
    }

    private static JsonObject companyFields(JsonObject data) {
        JsonObject company = new JsonObject();
        for (String field : new String[]{"name", "trcNumber", "blNumber"}) {
            company.addProperty(field, text(data, field));
        }
        return company;
    }

    private JsonArray myServicesOf(JsonObject user) {
        JsonObject seeded = mSeed.getAsJsonObject("myServices");
        String phoneNumber = user.get("phoneNumber").getAsString();
        return seeded.has(phoneNumber) ? seeded.getAsJsonArray(phoneNumber) : new JsonArray();
    }

    private static JsonObject findOwn(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private void upload(Exchange exchange, Map<String, String> query, byte[] body) {
        if (mUsersByToken.get(query.get("token")) == null) {
            sendJson(exchange, fail("TOKEN_INVALID", "登录已失效，请重新登录"));
            return;
        }
        String contentType = exchange.requestHeaders.get("content-type");
        String boundary = contentType == null ? "" : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            String headers = headerEnd < 0 ? "" : part.substring(0, headerEnd);
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = query.get("usage") + "-" + mNextId++ + "-" + fileName;
                mFiles.put(name, content);
                sendJson(exchange, ok(BASE + "files/" + name));
                return;
            }
        }
        sendJson(exchange, fail("ERROR", "没有收到文件"));
    }

    private void serveGet(Exchange exchange, String path) {
        if (path.equals("/")) {
            String session = randomHex(16);
            String csrf = randomHex(16);
            mSessions.put("SESSION=" + session, new String[]{csrf, null});
            exchange.responseHeaders.add(new String[]{"Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly"});
            sendHtml(exchange, 200, "<html><head><meta name=\"_csrf\" content=\"" + csrf + "\"/><title>企业信息查询</title></head>"
                    + "<body><form method=\"post\" action=\"/pub/indsearch\"><input name=\"kw\"/><img src=\"/securitycode\"/>"
                    + "<input name=\"secode\"/></form></body></html>");
        } else if (path.equals("/securitycode")) {
            String[] session = mSessions.get(exchange.requestHeaders.get("cookie"));
            if (session == null) {
                sendHtml(exchange, 403, "会话无效");
                return;
            }
            session[1] = String.format("%04d", mRandom.nextInt(10000));
            send(exchange, 200, "image/png", Png.securityCode(session[1]));
        } else if (path.startsWith("/images/")) {
            send(exchange, 200, "image/png", Png.solid(90, 60, path.hashCode()));
        } else if (path.startsWith("/files/") && mFiles.containsKey(path.substring(7))) {
            send(exchange, 200, "application/octet-stream", mFiles.get(path.substring(7)));
        } else {
            String page = path.startsWith("/news/") ? page("news", path.substring(6), "title", "summary")
                    : path.startsWith("/protocol/") ? page("services", path.substring(10), "name", "protocol") : null;
            sendHtml(exchange, page == null ? 404 : 200, page == null ? "没有这个页面" : page);
        }
    }

    private String page(String seedList, String id, String titleField, String textField) {
        JsonObject item = findOwn(mSeed.getAsJsonArray(seedList), id);
        return item == null ? null : "<html><head><title>" + item.get(titleField).getAsString() + "</title></head><body><h1>"
                + item.get(titleField).getAsString() + "</h1><p>" + item.get(textField).getAsString() + "</p></body></html>";
    }

    /**
     * The seeded enterprises whose name holds kw, when the cookie, _csrf and md5 of the shown code
     * match the session.
     */
    private void siteSearch(Exchange exchange, Map<String, String> form) {
        String[] session = mSessions.get(exchange.requestHeaders.get("cookie"));
        if (session == null || !session[0].equals(form.get("_csrf"))) {
            sendHtml(exchange, 403, "会话无效，请刷新页面");
            return;
        }
        if (session[1] == null || !md5(session[1]).equals(form.get("secode"))) {
            sendHtml(exchange, 403, "验证码错误");
            return;
        }
        String keyword = form.containsKey("kw") ? form.get("kw") : "";
        JsonArray found = new JsonArray();
        for (JsonElement name : mSeed.getAsJsonArray("enterprises")) {
            if (!keyword.isEmpty() && name.getAsString().contains(keyword)) {
                JsonObject enterprise = new JsonObject();
                enterprise.add("name", name);
                found.add(enterprise);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(found).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(Object content) {
        return answer("OK", content);
    }

    private static JsonObject fail(String status, String message) {
        return answer(status, message);
    }

    private static JsonObject answer(String status, Object content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        return answer;
    }

    private static String text(JsonObject data, String field) {
        JsonElement value = data.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return values;
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        mRandom.nextBytes(value);
        return hex(value);
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private void sendJson(Exchange exchange, JsonObject answer) {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(Exchange exchange, int status, String html) {
        send(exchange, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(Exchange exchange, int status, String type, byte[] body) {
        exchange.responseHeaders.add(new String[]{"Content-Type", type});
        exchange.status = status;
        exchange.body = body;
    }

    /**
     * PNG pictures drawn without a font: plain colour blocks, and the security code as
     * seven-segment digits.
     */
    static final class Png {
        private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

        static byte[] solid(int width, int height, int seed) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x406080 | (seed & 0x3F3F3F) << 1));
            graphics.fillRect(0, 0, width, height);
            return encode(image);
        }

        static byte[] securityCode(String code) {
            BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0xF0F0F0));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            graphics.setColor(new Color(0x1A237E));
            for (int i = 0; i < code.length(); i++) {
                int segments = SEGMENTS[code.charAt(i) - '0'];
                int x = 8 + 24 * i;
                int[][] bars = {{x + 2, 4, 12, 3}, {x + 14, 6, 3, 13}, {x + 14, 21, 3, 13}, {x + 2, 33, 12, 3},
                        {x, 21, 3, 13}, {x, 6, 3, 13}, {x + 2, 18, 12, 3}};
                for (int s = 0; s < 7; s++) {
                    if ((segments >> s & 1) != 0) {
                        graphics.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                    }
                }
            }
            return encode(image);
        }

        private static byte[] encode(BufferedImage image) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return png.toByteArray();
        }
    }
}
