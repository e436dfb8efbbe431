package com.lms.ledtool.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for LED Tool's API server (ApiConstants.BASE_URL), which can't be had here: a plain JDK HTTP server that
 * keeps everything in memory. It serves every path the app's clients call. WeChat sign-in and WeChat Pay are services
 * that are not rebuilt: a login answers one user per code, and an order stays unpaid, so its confirmation answers
 * unpaid, until a test's own call to {@link #markOrderPaid(String)} marks it paid. The app finds it through the
 * system property {@code ledtool.api.base_url}.
 */
public class ApiStubServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1);

    private final Map<String, User> usersByCode = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Plan> plans = new ArrayList<>();

    public ApiStubServer(int port) throws IOException {
        plans.add(new Plan(1, "月度会员", "30 天会员", 12, 18, 30, false));
        plans.add(new Plan(2, "年度会员", "365 天会员", 68, 128, 365, true));
        plans.add(new Plan(3, "永久会员", "一次购买，永久有效", 98, 198, 0, false));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: WeChat Pay reports this order paid. */
    public synchronized void markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order != null) {
            order.paid = true;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String method = ex.getRequestMethod();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (path.equals("/api/app-usage/record") && method.equals("POST")) {
                send(ex, 200, ok(null));
            } else if (path.equals("/api/auth/wechat/login") && method.equals("POST")) {
                login(ex, in);
            } else if (path.equals("/api/app-membership/plans") && method.equals("GET")) {
                send(ex, 200, ok(gson.toJsonTree(plans)));
            } else if (path.equals("/app/findAllAppInfo") && method.equals("GET")) {
                send(ex, 200, ok(gson.toJsonTree(appInfos())));
            } else if (path.equals("/home/getADMsg") && method.equals("GET")) {
                send(ex, 200, ok(gson.toJsonTree(new ArrayList<>())));
            } else {
                User user = usersByToken.get(bearer(ex));
                if (user == null) {
                    send(ex, 401, error(401, "未登录"));
                } else if (path.equals("/api/user/info") && method.equals("GET")) {
                    send(ex, 200, ok(user.info()));
                } else if (path.equals("/api/user/account") && method.equals("DELETE")) {
                    usersByCode.values().remove(user);
                    usersByToken.values().removeIf(u -> u == user);
                    send(ex, 200, ok(null));
                } else if (path.equals("/api/app-membership/wechat/prepay") && method.equals("POST")) {
                    prepay(ex, user, in);
                } else if (path.equals("/api/membership/wechat/confirm") && method.equals("POST")) {
                    confirm(ex, user, in);
                } else if (path.startsWith("/api/anniversaries")) {
                    anniversaries(ex, user, method, path, uri.getQuery(), in);
                } else {
                    send(ex, 404, error(404, "not found"));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(400, "bad request: " + e.getMessage()));
        }
    }

    private void login(HttpExchange ex, JsonObject in) throws IOException {
        String code = str(in, "code");
        if (code == null || code.isEmpty()) {
            send(ex, 200, error(400, "code 无效"));
            return;
        }
        User user = usersByCode.computeIfAbsent(code, c -> new User(ids.getAndIncrement()));
        user.lastLoginTime = LocalDateTime.now().format(TIME);
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("refreshToken", UUID.randomUUID().toString());
        data.add("userInfo", user.info());
        JsonObject membership = new JsonObject();
        membership.addProperty("isVip", user.vip);
        membership.addProperty("vipExpireTime", user.vipExpireTime);
        membership.add("plans", gson.toJsonTree(plans));
        data.add("membershipInfo", membership);
        send(ex, 200, ok(data));
    }

    private void prepay(HttpExchange ex, User user, JsonObject in) throws IOException {
        Plan plan = null;
        for (Plan p : plans) {
            if (p.planId == in.get("planId").getAsInt()) {
                plan = p;
            }
        }
        if (plan == null) {
            send(ex, 200, error(404, "套餐不存在"));
            return;
        }
        Order order = new Order("LT" + ids.getAndIncrement(), user, plan);
        orders.put(order.orderNo, order);
        long now = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.orderNo);
        data.addProperty("orderId", orders.size());
        data.addProperty("planName", plan.planName);
        data.addProperty("amount", plan.price);
        data.addProperty("durationDays", plan.durationDays);
        data.addProperty("status", "NOTPAY");
        data.addProperty("appId", str(in, "appId"));
        data.addProperty("partnerId", "1900000109");
        data.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(now / 1000));
        // The sign is the uppercase hex MD5 of this object's JSON as built so far, not a WeChat
        // Pay signature made with a merchant key.
        data.addProperty("sign", md5(data.toString()));
        JsonObject out = ok(data);
        out.addProperty("timestamp", now);
        send(ex, 200, out);
    }

    private void confirm(HttpExchange ex, User user, JsonObject in) throws IOException {
        Order order = orders.get(str(in, "orderNo"));
        if (order == null || order.user != user) {
            send(ex, 200, error(404, "订单不存在"));
        } else if (!order.paid) {
            send(ex, 200, error(402, "订单未支付"));
        } else {
            user.vip = true;
            user.vipPlanName = order.plan.planName;
            user.vipExpireTime = order.plan.durationDays == 0 ? null
                    : LocalDateTime.now().plusDays(order.plan.durationDays).format(TIME);
            send(ex, 200, ok(null));
        }
    }

    private void anniversaries(HttpExchange ex, User user, String method, String path, String query, JsonObject in)
            throws IOException {
        String rest = path.substring("/api/anniversaries".length());
        if (rest.isEmpty() || rest.equals("/")) {
            if (method.equals("GET")) {
                String type = query != null && query.startsWith("type=") ? query.substring(5) : null;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : user.anniversaries.values()) {
                    if (type == null || type.equals(str(a, "type"))) {
                        list.add(withDerived(a));
                    }
                }
                send(ex, 200, ok(gson.toJsonTree(list)));
            } else if (method.equals("POST")) {
                JsonObject a = checked(in);
                if (a == null) {
                    send(ex, 200, error(400, "标题和日期必填"));
                    return;
                }
                long id = ids.getAndIncrement();
                a.addProperty("id", id);
                user.anniversaries.put(id, a);
                send(ex, 200, ok(withDerived(a)));
            } else {
                send(ex, 405, error(405, "method not allowed"));
            }
            return;
        }
        long id = Long.parseLong(rest.substring(1));
        JsonObject existing = user.anniversaries.get(id);
        if (existing == null) {
            send(ex, 200, error(404, "纪念日不存在"));
        } else if (method.equals("GET")) {
            send(ex, 200, ok(withDerived(existing)));
        } else if (method.equals("PUT")) {
            JsonObject a = checked(in);
            if (a == null) {
                send(ex, 200, error(400, "标题和日期必填"));
                return;
            }
            a.addProperty("id", id);
            user.anniversaries.put(id, a);
            send(ex, 200, ok(withDerived(a)));
        } else if (method.equals("DELETE")) {
            user.anniversaries.remove(id);
            send(ex, 200, ok(null));
        } else {
            send(ex, 405, error(405, "method not allowed"));
        }
    }

    /** The stored fields of an anniversary, or null when the title or a valid date is missing. */
    private JsonObject checked(JsonObject in) {
        String title = str(in, "title");
        String date = str(in, "targetDate");
        if (title == null || title.trim().isEmpty() || date == null) {
            return null;
        }
        LocalDate.parse(date);
        JsonObject a = new JsonObject();
        for (String key : new String[]{"title", "type", "targetDate", "repeatType", "remindTime", "email", "note"}) {
            if (in.has(key) && !in.get(key).isJsonNull()) {
                a.add(key, in.get(key));
            }
        }
        a.addProperty("remindEnabled", in.has("remindEnabled") && in.get("remindEnabled").getAsBoolean());
        a.addProperty("remindDaysBefore", in.has("remindDaysBefore") ? in.get("remindDaysBefore").getAsInt() : 0);
        return a;
    }

    /** Adds the days until the next yearly occurrence, the days since the date, and the full years. */
    private JsonObject withDerived(JsonObject stored) {
        JsonObject a = stored.deepCopy();
        LocalDate date = LocalDate.parse(str(a, "targetDate"));
        LocalDate today = LocalDate.now();
        int years = today.isBefore(date) ? 0 : (int) ChronoUnit.YEARS.between(date, today);
        LocalDate next = date.plusYears(years);
        if (next.isBefore(today)) {
            next = date.plusYears(years + 1);
        }
        a.addProperty("daysUntilNext", ChronoUnit.DAYS.between(today, next));
        a.addProperty("daysSinceStart", today.isBefore(date) ? -1 : ChronoUnit.DAYS.between(date, today));
        a.addProperty("anniversaryYears", years);
        a.addProperty("isToday", next.equals(today));
        a.addProperty("nextOccurrenceDate", next.toString());
        return a;
    }

    /** The maker's app catalogue beyond the six the About page lists itself. */
    private List<Map<String, String>> appInfos() {
        Map<String, String> app = new LinkedHashMap<>();
        app.put("packageName", "com.zenviria.bookkeeping");
        app.put("name", "记账清单");
        app.put("title", "记账清单");
        app.put("subtitle", "收支一目了然");
        List<Map<String, String>> list = new ArrayList<>();
        list.add(app);
        return list;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "ok");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class User {
        final long userId;
        final Map<Long, JsonObject> anniversaries = new LinkedHashMap<>();
        boolean vip;
        String vipPlanName;
        String vipExpireTime;
        String lastLoginTime;

        User(long userId) {
            this.userId = userId;
        }

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("nickname", "微信用户" + userId);
            o.addProperty("avatarUrl", "");
            o.addProperty("isVip", vip);
            o.addProperty("vipExpireTime", vipExpireTime);
            o.addProperty("vipPlanName", vipPlanName);
            o.addProperty("lastLoginTime", lastLoginTime);
            return o;
        }
    }

    private static final class Plan {
        final int planId;
        final String planName;
        final String description;
        final double price;
        final double originalPrice;
        final int durationDays;
        final boolean recommended;

        Plan(int planId, String planName, String description, double price, double originalPrice, int durationDays,
             boolean recommended) {
            this.planId = planId;
            this.planName = planName;
            this.description = description;
            this.price = price;
            this.originalPrice = originalPrice;
            this.durationDays = durationDays;
            this.recommended = recommended;
        }
    }

    private static final class Order {
        final String orderNo;
        final User user;
        final Plan plan;
        boolean paid;

        Order(String orderNo, User user, Plan plan) {
            this.orderNo = orderNo;
            this.user = user;
            this.plan = plan;
        }
    }
}
