// Stand-in for the app's backend server: answers the app's API calls from in-memory state (for tests).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StandInServer {

    /** One API route: request parameters in, JSON object (as a map) out. */
    public interface Route {
        Map<String, Object> handle(Map<String, String> p);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static byte[] png;

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Object> seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    @SuppressWarnings("unchecked")
    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        }
        Map<String, Object> seeded = (Map<String, Object>) seed.get("tables");
        for (Map.Entry<String, Object> e : seeded.entrySet()) {
            table(e.getKey()).addAll((List<Map<String, Object>>) e.getValue());
        }
        userRoutes();
        MeRoutes.register(this);
        StoreRoutes.register(this);
        CheckoutRoutes.register(this);
        NearRoutes.register(this);
        WalletRoutes.register(this);
        OrderRoutes.register(this);
        MerchantRoutes.register(this);
        AgentRoutes.register(this);
        LifeRoutes.register(this);
        FriendsRoutes.register(this);
        StartRoutes.register(this);
    }

    /** Adds the tables of another seed file (a classpath resource) to the state. */
    @SuppressWarnings("unchecked")
    void seed(String resource) {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            Map<String, Object> more = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            for (Map.Entry<String, Object> e : ((Map<String, Object>) more.get("tables")).entrySet()) {
                table(e.getKey()).addAll((List<Map<String, Object>>) e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 18080);
        start(port);
        System.out.println("stand-in server on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    // ---- state for tests and for routes ----

    public synchronized Map<String, Object> user(String phone) {
        List<Map<String, Object>> l = where("users", "phone", phone);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The SMS code last sent to a phone, or null. */
    public synchronized String phoneCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** Adds a record with the next free id; returns it. */
    public synchronized Map<String, Object> add(String name, Map<String, Object> rec) {
        long max = 0;
        for (Map<String, Object> r : table(name)) max = Math.max(max, Long.parseLong(str(r.get("id"))));
        rec.put("id", max + 1);
        table(name).add(rec);
        return rec;
    }

    public synchronized Map<String, Object> find(String name, Object id) {
        List<Map<String, Object>> l = where(name, "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized List<Map<String, Object>> where(String name, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(name)) {
            if (str(r.get(key)).equals(str(value))) out.add(r);
        }
        return out;
    }

    public synchronized boolean edit(String name, Object id, Map<String, Object> changes) {
        Map<String, Object> r = find(name, id);
        if (r != null) r.putAll(changes);
        return r != null;
    }

    public synchronized boolean delete(String name, Object id) {
        return table(name).remove(find(name, id));
    }

    public synchronized void on(String route, Route r) {
        routes.put(route.toLowerCase(Locale.ROOT), r);
    }

    // ---- answers ----

    public static Map<String, Object> ok(String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", msg);
        if (result != null) m.put("result", result);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", msg);
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, str(from.get(k)));
        return m;
    }

    boolean codeOk(String phone, String code) {
        boolean ok = code != null && code.equals(codes.get(phone));
        if (ok) codes.remove(phone);
        return ok;
    }

    private boolean verified(Map<String, Object> u) {
        return !str(u.get("real_name")).isEmpty() && !str(u.get("idcode")).isEmpty();
    }

    /** Runs the route with the user named by user_id, or refuses. */
    Route withUser(UserRoute r) {
        return p -> {
            Map<String, Object> u = find("users", p.get("user_id"));
            return u == null ? fail("用户不存在") : r.handle(u, p);
        };
    }

    interface UserRoute {
        Map<String, Object> handle(Map<String, Object> u, Map<String, String> p);
    }

    @SuppressWarnings("unchecked")
    private void userRoutes() {
        on("User1/get_phone_code", p -> {
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(p.get("phone"), code);
            Map<String, Object> m = ok("发送成功", code);
            m.put("data", code);
            return m;
        });
        on("JftxUser3/reg", p -> {
            String phone = str(p.get("phone"));
            if (phone.isEmpty()) return fail("请输入手机号");
            if (user(phone) != null) return fail("该手机号已注册");
            if (!codeOk(phone, p.get("code"))) return fail("验证码错误");
            if (str(p.get("password1")).isEmpty() || !p.get("password1").equals(p.get("password2"))) {
                return fail("两次输入的密码不一致");
            }
            Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) seed.get("new_user"));
            u.put("phone", phone);
            u.put("password", p.get("password1"));
            u.put("nickname", phone);
            for (String k : new String[]{"province", "city", "district", "tuijian", "openid"}) {
                if (p.containsKey(k)) u.put(k, p.get(k));
            }
            if (p.containsKey("head")) u.put("head_pic", p.get("head"));
            add("users", u);
            return ok("注册成功", null);
        });
        on("JftxUser3/login", p -> {
            Map<String, Object> u = user(p.get("phone"));
            if (u == null || !str(u.get("password")).equals(p.get("password"))) return fail("账号或密码错误");
            Map<String, Object> r = pick(u, "nickname", "head_pic", "user_type1", "user_type2", "user_type3",
                    "user_type4", "type");
            r.put("user_id", str(u.get("id")));
            return ok("登录成功", r);
        });
        on("JftxUser3/f_password", p -> {
            Map<String, Object> u = user(p.get("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(str(p.get("phone")), p.get("code"))) return fail("验证码错误");
            if (str(p.get("password1")).isEmpty() || !p.get("password1").equals(p.get("password2"))) {
                return fail("两次输入的密码不一致");
            }
            u.put("password", p.get("password1"));
            return ok("密码重置成功", null);
        });
        on("JftxUser3/password_upd", withUser((u, p) -> {
            if (!str(u.get("password")).equals(p.get("password"))) return fail("原密码错误");
            if (str(p.get("password_new1")).isEmpty() || !p.get("password_new1").equals(p.get("password_new2"))) {
                return fail("两次输入的密码不一致");
            }
            u.put("password", p.get("password_new1"));
            return ok("修改成功", null);
        }));
        on("JftxUser3/pay_password", withUser((u, p) -> {
            if (str(p.get("pay_password1")).isEmpty() || !p.get("pay_password1").equals(p.get("pay_password2"))) {
                return fail("两次输入的密码不一致");
            }
            u.put("pay_password", p.get("pay_password1"));
            return ok("设置成功", null);
        }));
        on("JftxUser3/find_password", p -> {
            Map<String, Object> u = user(p.get("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(str(p.get("phone")), p.get("code"))) return fail("验证码错误");
            if (str(p.get("pay_password1")).isEmpty() || !p.get("pay_password1").equals(p.get("pay_password2"))) {
                return fail("两次输入的密码不一致");
            }
            u.put("pay_password", p.get("pay_password1"));
            return ok("设置成功", null);
        });
        on("JftxUser3/yz_pwd", withUser((u, p) -> {
            String pay = str(u.get("pay_password"));
            return !pay.isEmpty() && pay.equals(p.get("pay_password")) ? ok("验证成功", null) : fail("支付密码错误");
        }));
        on("JftxUser3/pdzfmm", withUser((u, p) -> ok("", str(u.get("pay_password")).isEmpty() ? 0 : 1)));
        on("JftxUser3/pdsmrz", withUser((u, p) -> ok("", verified(u) ? 1 : 0)));
        on("JftxUser3/user_details", withUser((u, p) -> {
            Map<String, Object> r = pick(u, "real_name", "idcode", "dengji");
            r.put("user_head_pic", str(u.get("head_pic")));
            r.put("mobile", str(u.get("phone")));
            r.put("zc_regoin", str(u.get("province")) + str(u.get("city")) + str(u.get("district")));
            return ok("", r);
        }));
        on("Personal/grzx_index", withUser((u, p) -> {
            Map<String, Object> m = ok("", null);
            m.putAll(pick(u, "viptype", "sjtype", "dlstype", "partnertype", "phone"));
            m.put("smrz", verified(u) ? "1" : "0");
            return m;
        }));
        on("Pub/app_index", p -> {
            Map<String, Object> m = ok("", null);
            m.putAll((Map<String, Object>) seed.get("app_index"));
            return m;
        });
        on("Pub/zffs_wzzs", p -> ok("", seed.get("words")));
        on("Pub/ssx_sh", p -> regions("0"));
        on("Pub/ssx_s", p -> regions(p.get("id")));
        on("Pub/ssx_x", p -> regions(p.get("id")));
    }

    private Map<String, Object> regions(String parent) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> r : where("region", "parent_id", parent)) data.add(pick(r, "id", "name"));
        Map<String, Object> m = ok("", null);
        m.put("data", data);
        return m;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            int i = lower.indexOf("/api/");
            boolean image = lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg");
            if ("GET".equals(ex.getRequestMethod()) && (i < 0 || image)) {
                send(ex, "image/png", png());
                return;
            }
            Map<String, String> p = params(ex);
            String key = i < 0 ? "" : lower.substring(i + 5).replaceAll("^/+|/+$", "");
            Map<String, Object> answer;
            synchronized (this) {
                Route r = routes.get(key);
                answer = r == null ? fail("unknown route " + path) : r.handle(p);
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    GSON.toJson(fail("server error " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query and body parameters; a multipart file part gives its file name as the value. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && at >= 0) {
            String boundary = "--" + type.substring(at + 9).replaceAll(";.*$", "").replace("\"", "");
            String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                Matcher name = NAME.matcher(head);
                if (!name.find()) continue;
                Matcher file = FILE.matcher(head);
                p.put(name.group(1), file.find() ? file.group(1)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            decode(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** A small one-colour placeholder image for every picture the app loads. */
    private static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xCCCCCC);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }
}
