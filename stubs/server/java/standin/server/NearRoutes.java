// Stand-in for the app's backend server: routes of nearby shops, scan to pay, the collect-money QR.
package standin.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NearRoutes {

    static final int PAGE = 10;

    private NearRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/near.json");
        s.on("near/near_index", p -> {
            Map<String, Object> m = shops(s, "city", p.get("city"), "1");
            m.put("industry", s.table("industries"));
            return m;
        });
        s.on("near/near_more", p -> shops(s, "city", p.get("city"), p.get("page")));
        s.on("User2/search_shop", p -> shops(s, "shop_name", p.get("shop_name"), p.get("page")));
        s.on("JftxUser3/search_shop1", p -> shops(s, "industry_id", p.get("industry_id"), p.get("page")));
        s.on("Pay/bdbl", p -> StandInServer.ok("", s.table("bdbl")));
        // wymd (pay a nearby shop, with a ratio) and serviceShop (pay after a scan) both come here
        s.on("Pay/wymd", s.withUser((u, p) -> {
            BigDecimal money = money(p.get("money"));
            if (money.signum() <= 0) return StandInServer.fail("请输入买单金额");
            if (p.containsKey("bd_id") && s.where("bdbl", "bd_id", p.get("bd_id")).isEmpty()) {
                return StandInServer.fail("请选择报单比例");
            }
            String code = StandInServer.str(p.get("pay_code"));
            Map<String, Object> m = StandInServer.ok("", null);
            if (code.equals("1") || code.equals("2")) {
                Map<String, Object> order = new LinkedHashMap<>(p);
                order.put("out_trade_no", "WYMD" + System.nanoTime());
                s.add("pending_pays", order);
                m.put("zhzf", "0");
                m.put("result", code.equals("1") ? "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + money
                        : StandInServer.pick(new LinkedHashMap<>(), "appid", "partnerid", "prepayid", "noncestr",
                        "timestamp", "package", "sign"));
                return m;
            }
            String field = account(code);
            if (field == null) return StandInServer.fail("请选择支付方式");
            if (!take(u, field, money)) return StandInServer.fail("余额不足");
            paid(s, u, p.get("shop_id"), money);
            m.put("msg", "支付成功");
            m.put("zhzf", "1");
            return m;
        }));
        s.on("Pay/wymd_success", s.withUser((u, p) -> {
            for (Map<String, Object> o : s.where("pending_pays", "out_trade_no", p.get("out_trade_no"))) {
                s.delete("pending_pays", o.get("id"));
                paid(s, u, o.get("shop_id"), money(p.get("total_amount")));
                return StandInServer.ok("支付成功", null);
            }
            return StandInServer.fail("订单不存在");
        }));
        s.on("Pub/shop_evaluate", s.withUser((u, p) -> {
            int stars = Integer.parseInt(p.getOrDefault("msxf", "0")) + Integer.parseInt(p.getOrDefault("fwtd", "0"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("goods_id", "");
            c.put("shop_id", StandInServer.str(p.get("shop_id")));
            c.put("rank", stars >= 8 ? 1 : stars >= 4 ? 2 : 3);
            c.put("username", StandInServer.str(u.get("nickname")));
            c.put("head_pic", StandInServer.str(u.get("head_pic")));
            c.put("content", StandInServer.str(p.get("count")));
            c.put("add_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            for (int i = 1; i <= 3; i++) c.put("img" + i, StandInServer.str(p.get("img" + i)));
            s.add("comments", c);
            return StandInServer.ok("评价成功", null);
        }));
        // top up the balance: the Alipay order, then its success report credits it
        s.on("Pay/pay", s.withUser((u, p) -> {
            BigDecimal money = money(p.get("chongzmoney"));
            if (money.signum() <= 0) return StandInServer.fail("请输入金额");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("user_id", u.get("id"));
            order.put("out_trade_no", "CZ" + System.nanoTime());
            s.add("pending_pays", order);
            return StandInServer.ok("", "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + money);
        }));
        s.on("Pay/pay_success", s.withUser((u, p) -> {
            for (Map<String, Object> o : s.where("pending_pays", "out_trade_no", p.get("out_trade_no"))) {
                s.delete("pending_pays", o.get("id"));
                u.put("kyye", money(u.get("kyye")).add(money(p.get("total_amount"))).toString());
                return StandInServer.ok("充值成功", null);
            }
            return StandInServer.fail("订单不存在");
        }));
    }

    /** One page of the shops whose field holds the value (a name matches in part). */
    private static Map<String, Object> shops(StandInServer s, String key, String value, String page) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : s.table("near_shops")) {
            String v = StandInServer.str(r.get(key));
            if (key.equals("shop_name") ? v.contains(StandInServer.str(value)) : v.equals(StandInServer.str(value))) {
                l.add(r);
            }
        }
        int n = Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page));
        return StandInServer.ok("", new ArrayList<>(l.subList(Math.min(l.size(), (n - 1) * PAGE), Math.min(l.size(), n * PAGE))));
    }

    /** The user field a pay code spends: balance, shell-chain coins, consumption vouchers. */
    static String account(String payCode) {
        switch (payCode) {
            case "3":
                return "kyye";
            case "25":
                return "hkye";
            case "26":
                return "scxfye";
            default:
                return null;
        }
    }

    static BigDecimal money(Object o) {
        try {
            return new BigDecimal(StandInServer.str(o)).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Takes money off a user field; false (nothing taken) when it does not cover it. */
    static boolean take(Map<String, Object> u, String field, BigDecimal money) {
        BigDecimal left = money(u.get(field)).subtract(money);
        if (money.signum() <= 0 || left.signum() < 0) return false;
        u.put(field, left.toString());
        return true;
    }

    /** The shop record of a shop id, whichever screen asks for it, or null. */
    static Map<String, Object> shop(StandInServer s, Object shopId) {
        List<Map<String, Object>> l = s.where("near_shops", "shop_id", shopId);
        return l.isEmpty() ? null : l.get(0);
    }

    private static void paid(StandInServer s, Map<String, Object> u, Object shopId, BigDecimal money) {
        Map<String, Object> shop = shop(s, shopId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", u.get("id"));
        r.put("shop_id", StandInServer.str(shopId));
        r.put("shop_name", shop == null ? StandInServer.str(shopId) : shop.get("shop_name"));
        r.put("type", "消费");
        r.put("total_amount", money.toString());
        r.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        s.add("shop_payments", r);
    }
}
