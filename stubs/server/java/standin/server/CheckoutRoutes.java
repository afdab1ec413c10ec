// Stand-in for the app's backend server: routes of checkout and shop payments.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pick;
import static standin.server.StandInServer.str;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckoutRoutes {

    static final String[] ORDER = {"order_id", "order_sn", "status", "prom_type", "order_amount", "total_amount",
            "goods_price", "invoice_no"};
    private static final String[] CART = {"id", "goods_id", "goods_name", "goods_num", "goods_price", "market_price", "img"};

    private CheckoutRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/checkout.json");
        // buy now: the goods' own price (or its spec's), whatever price the app sends
        s.on("Pub/now_pay", s.withUser((u, p) -> {
            Map<String, Object> g = s.find("goods", p.get("goods_id"));
            if (g == null) return fail("商品不存在");
            Object price = unitPrice(g, str(p.get("spec_key")));
            if (price == null) return fail("请选择商品规格");
            Map<String, Object> row = pick(g, "goods_name", "market_price");
            row.put("goods_id", str(g.get("id")));
            row.put("goods_num", str(p.get("num")));
            row.put("goods_price", str(price));
            row.put("img", "http://www.shop.example/" + str(g.get("original_img")));
            row.put("spec_key_name", str(p.get("spec_key")));
            List<Object> rows = new ArrayList<>();
            rows.add(row);
            return confirmAnswer(s, u, rows, money(price).multiply(money(p.get("num"))), "0".equals(str(g.get("gtype"))) ? 0 : 1);
        }));
        // cart checkout: c_josn is [cart id, count, cart id, count, ...]; those rows become the chosen ones
        s.on("Pub/cart_pay", s.withUser((u, p) -> {
            String[] ids = str(p.get("c_josn")).replaceAll("[\\[\\]\" ]", "").split(",");
            List<Object> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            int type = 0;
            for (int i = 0; i + 1 < ids.length; i += 2) {
                Map<String, Object> c = s.find("cart", ids[i]);
                if (c == null || !str(c.get("user_id")).equals(str(u.get("id")))) continue;
                c.put("goods_num", ids[i + 1]);
                type = Integer.parseInt(str(c.get("prom_type")).isEmpty() ? "0" : str(c.get("prom_type")));
                rows.add(pick(c, CART));
                sum = sum.add(money(c.get("goods_price")).multiply(money(ids[i + 1])));
            }
            if (rows.isEmpty()) return fail("请选择商品");
            for (Map<String, Object> c : s.where("cart", "user_id", u.get("id"))) {
                boolean chosen = false;
                for (int i = 0; i + 1 < ids.length; i += 2) chosen |= ids[i].equals(str(c.get("id")));
                c.put("choosed", chosen);
            }
            return confirmAnswer(s, u, rows, sum, type);
        }));
        // single-goods order; kyye is the balance (points for gtype 1) the buyer uses now
        s.on("Pub/now_buy", s.withUser((u, p) -> {
            Map<String, Object> g = s.find("goods", p.get("goods_id"));
            if (g == null) return fail("商品不存在");
            Object price = unitPrice(g, str(p.get("spec_key")));
            if (price == null) return fail("请选择商品规格");
            Map<String, Object> item = pick(g, "goods_name");
            item.put("goods_id", str(g.get("id")));
            item.put("goods_num", str(p.get("num")));
            item.put("goods_price", str(price));
            List<Object> goods = new ArrayList<>();
            goods.add(item);
            int gtype = Integer.parseInt(str(p.get("gtype")));
            return placeOrder(s, u, p, goods, money(price).multiply(money(p.get("num"))), gtype == 2 ? 3 : gtype);
        }));
        // cart order of the chosen rows of one kind (prom_type); they leave the cart
        s.on("Pub/cart_buy", s.withUser((u, p) -> {
            List<Object> goods = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> c : s.where("cart", "user_id", u.get("id"))) {
                if (Boolean.TRUE.equals(c.get("choosed")) && str(c.get("prom_type")).equals(str(p.get("prom_type")))) {
                    rows.add(c);
                    goods.add(pick(c, "goods_id", "goods_name", "goods_num", "goods_price"));
                    sum = sum.add(money(c.get("goods_price")).multiply(money(c.get("goods_num"))));
                }
            }
            if (rows.isEmpty()) return fail("购物车为空");
            Map<String, Object> answer = placeOrder(s, u, p, goods, sum, Integer.parseInt(str(p.get("prom_type"))));
            if ("1".equals(str(answer.get("status")))) s.table("cart").removeAll(rows);
            return answer;
        }));
        s.on("Pay/now_sj_pay", s.withUser((u, p) -> pay(s, u, p)));
        s.on("Pay/cart_sj_pay", s.withUser((u, p) -> pay(s, u, p)));
        s.on("Pay/now_sj_pay_success", s.withUser((u, p) -> paid(s, u, p)));
        s.on("Pay/cart_sj_pay_success", s.withUser((u, p) -> paid(s, u, p)));
        // my vouchers: type 0 unused, 1 used; goods_id "0" lists all, else those for that goods or for any goods
        s.on("Zht/myCoupon", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            int unused = 0;
            int used = 0;
            for (Map<String, Object> v : s.where("vouchers", "user_id", u.get("id"))) {
                boolean isUsed = "1".equals(str(v.get("used")));
                if (isUsed) used++; else unused++;
                String gid = str(p.get("goods_id"));
                boolean fits = "0".equals(gid) || gid.isEmpty() || "0".equals(str(v.get("goods_id"))) || gid.equals(str(v.get("goods_id")));
                if (fits && isUsed == "1".equals(str(p.get("type")))) l.add(voucher(v));
            }
            Map<String, Object> m = ok("", l);
            m.put("num", String.valueOf(unused));
            m.put("num2", String.valueOf(used));
            return m;
        }));
        // vouchers usable for each cart line: goodstr is [[goods id, line amount], ...]
        s.on("Zht/cartcoupon", s.withUser((u, p) -> {
            String[] parts = str(p.get("goodstr")).replaceAll("[\\[\\]\" ]", "").split(",");
            List<Object> out = new ArrayList<>();
            for (int i = 0; i + 1 < parts.length; i += 2) {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> v : s.where("vouchers", "user_id", u.get("id"))) {
                    boolean fits = "0".equals(str(v.get("goods_id"))) || parts[i].equals(str(v.get("goods_id")));
                    if (fits && !"1".equals(str(v.get("used"))) && money(parts[i + 1]).compareTo(money(v.get("condition"))) >= 0) {
                        l.add(voucher(v));
                    }
                }
                out.add(l);
            }
            return ok("", out);
        }));
    }

    private static Map<String, Object> voucher(Map<String, Object> v) {
        return pick(v, "id", "goods_id", "goods_name", "money", "condition", "end_time");
    }

    private static Object unitPrice(Map<String, Object> g, String specKey) {
        if (specKey.isEmpty()) return g.get("shop_price");
        Object specs = g.get("spec_goods_price");
        Object spec = specs instanceof Map ? ((Map<?, ?>) specs).get(specKey) : null;
        return spec == null ? null : ((Map<?, ?>) spec).get("price");
    }

    static BigDecimal money(Object o) {
        String v = str(o).trim();
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String amount(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What the confirm screens read: rows, money, the balance the buyer may use, default address, points ratio. */
    private static Map<String, Object> confirmAnswer(StandInServer s, Map<String, Object> u, List<Object> rows,
                                                     BigDecimal money, int type) {
        Map<String, Object> m = ok("", rows);
        m.put("money", amount(money));
        m.put("kyye", str(u.get(type == 1 ? "kyjf" : "kyye")));
        m.put("kyjf", str(u.get("kyjf")));
        for (Map<String, Object> a : s.where("addresses", "user_id", u.get("id"))) {
            if ("1".equals(str(a.get("is_default")))) m.put("address", address(a));
        }
        List<Object> bl = new ArrayList<>();
        Map<String, Object> ratio = new LinkedHashMap<>();
        ratio.put("bd_id", "1");
        ratio.put("bd_bl", "1");
        bl.add(ratio);
        m.put("bl", bl);
        return m;
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> r = pick(a, "consignee", "mobile", "province", "city", "district", "address", "is_default");
        r.put("address_id", str(a.get("id")));
        return r;
    }

    /** Makes an unpaid order; the balance used now (points for prom_type 1) is taken at once. */
    private static Map<String, Object> placeOrder(StandInServer s, Map<String, Object> u, Map<String, String> p,
                                                  List<Object> goods, BigDecimal total, int promType) {
        Map<String, Object> a = s.find("addresses", p.get("address_id"));
        if (a == null || !str(a.get("user_id")).equals(str(u.get("id")))) return fail("请选择收货地址");
        String field = promType == 1 ? "kyjf" : "kyye";
        BigDecimal use = money(p.get("kyye"));
        if (use.compareTo(money(u.get(field))) > 0 || use.compareTo(total) > 0) return fail("使用余额失败");
        u.put(field, amount(money(u.get(field)).subtract(use)));
        BigDecimal left = total.subtract(use);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", u.get("id"));
        o.put("order_sn", String.valueOf(System.currentTimeMillis()) + s.table("orders").size());
        o.put("status", left.signum() == 0 ? 2 : 1);
        o.put("prom_type", promType);
        o.put("order_amount", amount(left));
        o.put("total_amount", amount(left));
        o.put("goods_price", amount(total));
        o.put("invoice_no", "");
        o.put("address_id", str(a.get("id")));
        o.put("goods", goods);
        s.add("orders", o);
        o.put("order_id", str(o.get("id")));
        Map<String, Object> m = ok("下单成功", null);
        Map<String, Object> r = pick(o, ORDER);
        r.put("goods", goods);
        m.put("order", r);
        return m;
    }

    /**
     * Pays an unpaid order: vouchers first, then 1 Alipay / 2 WeChat (an order for the app to hand on),
     * 24 points, 25 and 26 balance alone, 21 and 22 balance and the rest by Alipay / WeChat.
     */
    private static Map<String, Object> pay(StandInServer s, Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = s.find("orders", p.get("order_id"));
        if (o == null || !str(o.get("user_id")).equals(str(u.get("id"))) || !"1".equals(str(o.get("status")))) {
            return fail("订单不存在或已支付");
        }
        BigDecimal due = money(o.get("order_amount"));
        for (String id : str(p.get("coupon_id")).split(",")) {
            Map<String, Object> v = s.find("vouchers", id.trim());
            if (v == null || !str(v.get("user_id")).equals(str(u.get("id"))) || "1".equals(str(v.get("used")))) continue;
            if (due.compareTo(money(v.get("condition"))) < 0) return fail("未达到优惠券使用条件");
            due = due.subtract(money(v.get("money"))).max(BigDecimal.ZERO);
            v.put("used", "1");
        }
        o.put("order_amount", amount(due));
        int code = Integer.parseInt(str(p.get("pay_code")));
        String field = code == 24 ? "kyjf" : "kyye";
        BigDecimal balance = money(u.get(field));
        if (code == 24 || code == 25 || code == 26 || code == 21 || code == 22) {
            if (balance.compareTo(due) >= 0) {
                u.put(field, amount(balance.subtract(due)));
                o.put("status", 2);
                Map<String, Object> m = ok("支付成功", null);
                m.put("zhzf", "1");
                return m;
            }
            if (code != 21 && code != 22) return fail(code == 24 ? "积分不足" : "余额不足");
            u.put(field, "0.00");
            due = due.subtract(balance);
            o.put("order_amount", amount(due));
            code -= 20;
        }
        Object result;
        if (code == 1) {
            // An Alipay app payment needs a signed order string that carries the app id and the
            // business content. This string carries only the order number and the amount, with no
            // signature, so the Alipay SDK would not accept it.
            result = "out_trade_no=" + o.get("order_sn") + "&total_amount=" + amount(due);
        } else {
            // A WeChat Pay app request needs the merchant's appid and partnerid, a prepayid issued
            // by WeChat's unified order, and a sign computed over the other fields. These fixed
            // values and the literal sign do not form a request the WeChat SDK would accept.
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx0000000000000000");
            wx.put("partnerid", "1000000000");
            wx.put("prepayid", "wx" + o.get("order_sn"));
            wx.put("noncestr", "stand-in");
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("package", "Sign=WXPay");
            wx.put("sign", "stand-in");
            result = wx;
        }
        Map<String, Object> m = ok("", result);
        m.put("zhzf", "0");
        return m;
    }

    /** Alipay's report of a paid order (out_trade_no is the order number). */
    private static Map<String, Object> paid(StandInServer s, Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> o : s.where("orders", "order_sn", p.get("out_trade_no"))) {
            if (str(o.get("user_id")).equals(str(u.get("id"))) && "1".equals(str(o.get("status")))) {
                o.put("status", 2);
                return ok("支付成功", null);
            }
        }
        return fail("订单不存在或已支付");
    }
}
