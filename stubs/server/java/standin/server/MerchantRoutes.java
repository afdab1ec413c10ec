// Stand-in for the app's backend server: routes of the merchant centre.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pick;
import static standin.server.StandInServer.str;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Registers the merchant-centre handlers: shop application and profile, shop images, paged income
 * and points lists, sales reports and level upgrades, the merchant's own goods with spec
 * combinations, and dividend vouchers. Payments go through pay. It either takes the amount from a
 * balance at once or stores a pending record whose out_trade_no a later success route hands to
 * paid. Amounts are strings worked with BigDecimal. page and sum also serve AgentRoutes, so
 * changing them changes the agent screens too.
 */
final class MerchantRoutes {

    /**
     * Page n holds rows (n-1)*10 up to n*10 of the newest-first list.
     */
    private static final int PAGE = 10;

    private MerchantRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/merchant.json");
        s.on("JftxUser3/up_shops", s.withUser((u, p) -> {
            // All seven fields must be non-empty; the whole request is then stored as the
            // application.
            for (String k : new String[]{"shop_name", "province", "city", "frsfzzm", "frsfzfm", "dpmt", "licence"}) {
                if (str(p.get(k)).isEmpty()) return fail("请完善申请资料");
            }
            Map<String, Object> a = new LinkedHashMap<>(p);
            a.put("user_id", u.get("id"));
            s.add("shop_applies", a);
            // sjtype 3 marks an application waiting for review; upgraded later sets 4.
            u.put("sjtype", "3");
            return ok("提交成功，请等待审核", null);
        }));
        s.on("JftxUser3/to_s_index", s.withUser((u, p) -> {
            Map<String, Object> shop = shop(s, u);
            if (shop == null) return fail("请等待总部审核");
            Map<String, Object> m = ok("", null);
            m.putAll(pick(shop, "shop_name", "isok", "jfzye", "rljf", "head_pic"));
            // dfjf sums the points rows in state 0 and yfjf those in state 1, each at scale 2.
            m.put("dfjf", sum(points(s, u, "0"), "jifen").toString());
            m.put("yfjf", sum(points(s, u, "1"), "jifen").toString());
            return m;
        }));
        s.on("User1/up_up_shops", s.withUser((u, p) -> {
            Map<String, Object> shop = shop(s, u);
            if (shop == null) return fail("店铺不存在");
            Map<String, Object> m = ok("", pick(shop, "shop_name", "people", "phone", "address", "business", "industry", "city"));
            // The whole industry table is sent beside the picked shop fields.
            m.put("industry", s.table("industry"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> i : s.where("shop_images", "user_id", u.get("id"))) images.add(pick(i, "id", "image_url"));
            m.put("images", images);
            return m;
        }));
        s.on("JftxUser3/up_s_shops", s.withUser((u, p) -> {
            Map<String, Object> shop = shop(s, u);
            if (shop == null) return fail("店铺不存在");
            if (str(p.get("shop_name")).isEmpty() || str(p.get("industry")).isEmpty()) return fail("请完善店铺信息");
            for (String k : new String[]{"shop_name", "phone", "people", "address", "business", "industry", "j_w_du"}) {
                // Every listed key is written, so one missing from the request is stored as null.
                shop.put(k, p.get(k));
            }
            return ok("提交成功", null);
        }));
        s.on("User1/upload_shops", s.withUser((u, p) -> {
            if (str(p.get("images")).isEmpty()) return fail("上传失败");
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("user_id", u.get("id"));
            img.put("image_url", "Public/upload/shop/" + p.get("images"));
            s.add("shop_images", img);
            Map<String, Object> m = ok("上传成功", img.get("image_url"));
            // The id is read only after add has stored the image row, and goes out as text beside
            // the URL.
            m.put("id", str(img.get("id")));
            return m;
        }));
        s.on("User1/upload_shops_update", s.withUser((u, p) -> {
            Map<String, Object> img = s.find("shop_images", p.get("id"));
            if (img == null || str(p.get("images")).isEmpty()) return fail("上传失败");
            img.put("image_url", "Public/upload/shop/" + p.get("images"));
            return ok("上传成功", img.get("image_url"));
        }));
        s.on("User1/del_shop_img", s.withUser((u, p) -> s.delete("shop_images", p.get("id")) ? ok("删除成功", null) : fail("图片不存在")));
        // These four lists all go through page, newest first.
        s.on("JftxUser3/sj_sub_list", s.withUser((u, p) -> page(s.where("shop_income", "user_id", u.get("id")), p)));
        s.on("Eleven/rangli_log", s.withUser((u, p) -> page(s.where("rangli_log", "user_id", u.get("id")), p)));
        s.on("JftxUser3/dfjf", s.withUser((u, p) -> page(points(s, u, "0"), p)));
        s.on("JftxUser3/yfjfpage", s.withUser((u, p) -> page(points(s, u, "1"), p)));

        // a customer's sales report: its fee is paid from a balance, or through Alipay / WeChat and reported after
        s.on("Pay/sjbd", s.withUser((u, p) -> {
            if (s.user(p.get("phone")) == null) return fail("用户不存在");
            BigDecimal fee = money(p.get("fu"));
            // Both the reported sales and the fee must be positive; text that does not parse
            // counts as zero and fails here.
            if (money(p.get("money")).signum() <= 0 || fee.signum() <= 0) return fail("请输入金额");
            Map<String, Object> report = new LinkedHashMap<>(p);
            report.put("user_id", u.get("id"));
            // The report keeps every request field plus the caller's id, and only the fee is
            // charged.
            return pay(s, u, p.get("pay_code"), fee, "sales_reports", report);
        }));
        s.on("Pay/sjbd_success", s.withUser((u, p) -> paid(s, "sales_reports", p.get("out_trade_no"))));
        // merchant level upgrade, priced by the seed
        s.on("Zht/upshops", s.withUser((u, p) -> {
            Map<String, Object> up = new LinkedHashMap<>();
            up.put("user_id", u.get("id"));
            // The price is that of the first shop_level row; utype is the pay code handed to pay.
            Map<String, Object> m = pay(s, u, p.get("utype"), money(str(s.table("shop_level").get(0).get("price"))), "level_ups", up);
            // pay sets state "1" only when a balance paid, so the upgrade applies at once; an
            // Alipay or WeChat order waits for upshops_success.
            return "1".equals(up.get("state")) ? upgraded(u, m) : m;
        }));
        s.on("Zht/upshops_success", s.withUser((u, p) -> upgraded(u, paid(s, "level_ups", p.get("out_trade_no")))));

        // goods of the merchant's shop
        s.on("Zht/shop_goods", s.withUser((u, p) -> ok("", s.where("my_goods", "user_id", u.get("id")))));
        s.on("Zht/goods_ons", s.withUser((u, p) -> {
            Map<String, Object> g = s.find("my_goods", p.get("goods_id"));
            if (g == null || !str(g.get("user_id")).equals(str(u.get("id")))) return fail("商品不存在");
            String type = str(p.get("type"));
            // type "2" deletes the goods; any other value is stored as is_on_sale, and only "1"
            // gets the on-sale message.
            if (type.equals("2")) {
                s.delete("my_goods", g.get("id"));
                return ok("删除成功", null);
            }
            g.put("is_on_sale", type);
            return ok(type.equals("1") ? "上架成功" : "下架成功", null);
        }));
        s.on("Zht/goods_add", s.withUser((u, p) -> {
            if (str(p.get("goods_name")).isEmpty() || str(p.get("shop_price")).isEmpty()) return fail("请完善商品信息");
            // goods_id "0" starts a new row; any other id must name stored goods.
            Map<String, Object> g = "0".equals(p.get("goods_id")) ? new LinkedHashMap<>() : s.find("my_goods", p.get("goods_id"));
            if (g == null) return fail("商品不存在");
            for (String k : new String[]{"goods_name", "cat_id", "market_price", "shop_price", "store_count", "is_on_sale",
                    "banner", "detail_img", "spec_type", "item"}) {
                g.put(k, str(p.get(k)));
            }
            g.put("goods_content", str(p.get("detail")));
            // cat_name comes from the goods_type row whose id is cat_id; with no such row an
            // earlier cat_name stays.
            for (Map<String, Object> c : s.where("goods_type", "id", p.get("cat_id"))) g.put("cat_name", c.get("name"));
            // Only a new row lacks an id, so this branch stores it and copies the id into goods_id
            // as text.
            if (!g.containsKey("id")) {
                g.put("user_id", u.get("id"));
                g.put("sales_sum", "0");
                s.add("my_goods", g);
                g.put("goods_id", str(g.get("id")));
                return ok("添加成功", null);
            }
            return ok("修改成功", null);
        }));
        s.on("Zht/goodstype", p -> ok("", s.table("spec_type")));
        s.on("Zht/goodspec", p -> ok("", s.where("spec", "type_id", p.get("type_id"))));
        // spec_arr maps each spec to an array of item ids; a blank one becomes {} and so an empty
        // list.
        s.on("Zht/specinput", p -> ok("", combinations(s, JsonParser.parseString(str(p.get("spec_arr")).isEmpty() ? "{}" : p.get("spec_arr")).getAsJsonObject())));

        // dividend vouchers
        s.on("JftxUser3/fhq", s.withUser((u, p) -> {
            List<Map<String, Object>> l = vouchers(s, u, p);
            BigDecimal all = sum(l, "fhqz"), paid = sum(l, "yffhqz");
            Map<String, Object> m = ok("", null);
            m.put("fhqz", all.toString());
            m.put("yffhqz", paid.toString());
            // Example: vouchers worth 100.00 with 40.00 paid out give kyfhqz 60.00.
            m.put("kyfhqz", all.subtract(paid).toString());
            return m;
        }));
        s.on("JftxUser3/fhq_list", s.withUser((u, p) -> ok("", vouchers(s, u, p))));
        s.on("JftxUser3/fhq_info", s.withUser((u, p) -> {
            for (Map<String, Object> f : vouchers(s, u, p)) {
                // Only vouchers of the requested utype are searched, and the id is matched on the
                // text of fhq_id.
                if (!str(f.get("fhq_id")).equals(p.get("id"))) continue;
                Map<String, Object> r = pick(f, "fhq_id", "fhqz", "yffhqz");
                r.put("kyfhqz", new BigDecimal(str(f.get("fhqz"))).subtract(new BigDecimal(str(f.get("yffhqz")))).toString());
                Map<String, Object> m = ok("", r);
                m.put("fhq_list", s.where("fhq_log", "fhq_id", f.get("fhq_id")));
                return m;
            }
            return fail("分红券不存在");
        }));
    }

    /**
     * Text BigDecimal cannot parse, such as an empty string, gives zero instead of an exception.
     */
    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(str(v));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Takes the amount from the balance the pay code names, or leaves the record pending for Alipay (1) / WeChat (2). */
    private static Map<String, Object> pay(StandInServer s, Map<String, Object> u, String code, BigDecimal amount,
                                           String table, Map<String, Object> rec) {
        // Pay codes 3, 5 and 25 name the kyye, sjxfye and hkye balances, 1 and 2 leave a pending
        // record, and any other code fails without storing the record.
        String field = "3".equals(code) ? "kyye" : "5".equals(code) ? "sjxfye" : "25".equals(code) ? "hkye" : null;
        rec.put("amount", amount.toString());
        if ("1".equals(code) || "2".equals(code)) {
            rec.put("state", "0");
            // The trade number joins the table name and System.nanoTime; paid finds the record by
            // it later.
            rec.put("out_trade_no", table + System.nanoTime());
            s.add(table, rec);
            // Alipay gets a query string such as out_trade_no=level_ups123&total_amount=50.00.
            return ok("", "1".equals(code) ? "out_trade_no=" + rec.get("out_trade_no") + "&total_amount=" + amount
                    : pick(new LinkedHashMap<String, Object>(), "appid", "partnerid", "prepayid", "noncestr", "timestamp", "package", "sign"));
        }
        if (field == null) return fail("请选择支付方式");
        // Example: kyye 100.00 and an amount of 30 leave 70.00 and store the record in state 1; an
        // amount of 120 fails and stores nothing.
        BigDecimal left = money(str(u.get(field))).subtract(amount);
        if (left.signum() < 0) return fail("余额不足");
        u.put(field, left.setScale(2).toString());
        rec.put("state", "1");
        s.add(table, rec);
        return ok("支付成功", null);
    }

    private static Map<String, Object> paid(StandInServer s, String table, String outTradeNo) {
        // Only the first record with that trade number is marked; it answers success even if
        // already paid, and fails when none exists.
        for (Map<String, Object> r : s.where(table, "out_trade_no", outTradeNo)) {
            r.put("state", "1");
            return ok("支付成功", null);
        }
        return fail("订单不存在");
    }

    /** A paid upgrade makes the user a senior merchant (sjtype 4). */
    private static Map<String, Object> upgraded(Map<String, Object> u, Map<String, Object> m) {
        if ("1".equals(str(m.get("status")))) u.put("sjtype", "4");
        return m;
    }

    private static Map<String, Object> shop(StandInServer s, Map<String, Object> u) {
        List<Map<String, Object>> l = s.where("merchant_shops", "user_id", u.get("id"));
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<Map<String, Object>> points(StandInServer s, Map<String, Object> u, String state) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : s.where("merchant_points", "user_id", u.get("id"))) {
            // state is compared as text: "0" for pending points, "1" for paid ones.
            if (str(r.get("state")).equals(state)) l.add(r);
        }
        return l;
    }

    private static List<Map<String, Object>> vouchers(StandInServer s, Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : s.where("fhq", "user_id", u.get("id"))) {
            // A missing utype parameter matches no voucher, so lists and totals come out empty.
            if (str(f.get("utype")).equals(p.get("utype"))) l.add(f);
        }
        return l;
    }

    /** Every choice of one selected item per spec: names joined for guige, ids joined for the key. */
    private static List<Map<String, Object>> combinations(StandInServer s, JsonObject chosen) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Starts from one empty row and multiplies the rows by each spec's item count:
        // {"1":["3","4"],"2":["7"]} gives the names of 3 and 7 with price "3_7", then those of 4
        // and 7 with "4_7".
        rows.add(new LinkedHashMap<>());
        for (String spec : chosen.keySet()) {
            JsonArray ids = chosen.getAsJsonArray(spec);
            List<Map<String, Object>> next = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                for (int i = 0; i < ids.size(); i++) {
                    String id = ids.get(i).getAsString();
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("guige", (str(row.get("guige")) + " " + itemName(s, id)).trim());
                    r.put("price", row.containsKey("price") ? row.get("price") + "_" + id : id);
                    r.put("price_num", "");
                    r.put("store_count_num", "");
                    next.add(r);
                }
            }
            rows = next;
        }
        // Without specs the single empty start row is dropped, so the answer is an empty list.
        return chosen.size() == 0 ? new ArrayList<Map<String, Object>>() : rows;
    }

    @SuppressWarnings("unchecked")
    private static String itemName(StandInServer s, String id) {
        for (Map<String, Object> spec : s.table("spec")) {
            // Ids are searched in every spec's spec_item list; an id not found is used as its own
            // name.
            for (Map<String, Object> item : (List<Map<String, Object>>) spec.get("spec_item")) {
                if (str(item.get("id")).equals(id)) return str(item.get("item"));
            }
        }
        return id;
    }

    static BigDecimal sum(List<Map<String, Object>> l, String key) {
        // Starting at scale 2 makes an empty list sum to 0.00 and keeps at least two decimals in
        // the total.
        BigDecimal t = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> r : l) t = t.add(new BigDecimal(str(r.get(key))));
        return t;
    }

    /** One page of rows (newest first) with the page number the screens read. */
    static Map<String, Object> page(List<Map<String, Object>> l, Map<String, String> p) {
        // A blank page means 1, and anything below 1 is raised to 1.
        int n = Math.max(1, Integer.parseInt(str(p.get("page")).isEmpty() ? "1" : p.get("page")));
        List<Map<String, Object>> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        // Example: 25 rows at page 3 give the oldest 5; page 4 gives an empty list, as both ends
        // are clamped to the size.
        Map<String, Object> m = ok("", new ArrayList<>(r.subList(Math.min(r.size(), (n - 1) * PAGE), Math.min(r.size(), n * PAGE))));
        m.put("page", String.valueOf(n));
        return m;
    }
}
