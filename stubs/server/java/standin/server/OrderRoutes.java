// Stand-in for the app's backend server: routes of shop orders.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pick;
import static standin.server.StandInServer.str;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/orders.json");
        // type 0 lists every order, 1-4 those of that status (to pay, to ship, to receive, to review)
        s.on("Pub/order", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "user_id", u.get("id"))) {
                if ("0".equals(p.get("type")) || str(o.get("status")).equals(p.get("type"))) {
                    Map<String, Object> r = pick(o, CheckoutRoutes.ORDER);
                    r.put("order_id", str(o.get("id")));
                    r.put("status", o.get("status"));
                    r.put("prom_type", o.get("prom_type"));
                    r.put("goods", o.get("goods"));
                    l.add(r);
                }
            }
            Collections.reverse(l);
            return ok("", l);
        }));
        s.on("Pub/remove_order", s.withUser((u, p) -> {
            Map<String, Object> o = own(s, u, p, 1);
            if (o == null) return fail("订单不能取消");
            s.delete("orders", o.get("id"));
            return ok("取消订单成功", null);
        }));
        s.on("Pub/confirm_order", s.withUser((u, p) -> {
            Map<String, Object> o = own(s, u, p, 3);
            if (o == null) return fail("订单不能确认收货");
            o.put("status", 4);
            return ok("确认收货成功,评价后开启分红,请尽快评价!", null);
        }));
        s.on("Pub/return_order_sub", s.withUser((u, p) -> {
            if (str(p.get("reason")).trim().isEmpty()) return fail("请输入原因");
            Map<String, Object> o = own(s, u, p, 2);
            if (o == null) o = own(s, u, p, 3);
            if (o == null) return fail("订单不能退货");
            o.put("status", 6);
            o.put("reason", p.get("reason"));
            return ok("提交成功", null);
        }));
        s.on("Pub/evaluate", s.withUser((u, p) -> {
            Map<String, Object> o = own(s, u, p, 4);
            if (o == null) return fail("订单不能评价");
            o.put("status", 5);
            o.putAll(pick(new java.util.LinkedHashMap<>(p), "service_rank", "deliver_rank", "goods_rank", "content",
                    "noname", "img1", "img2", "img3"));
            return ok("评价成功", null);
        }));
    }

    /** The user's order named by order_id when it has the given status, else null. */
    private static Map<String, Object> own(StandInServer s, Map<String, Object> u, Map<String, String> p, int status) {
        Map<String, Object> o = s.find("orders", p.get("order_id"));
        boolean mine = o != null && str(o.get("user_id")).equals(str(u.get("id")));
        return mine && str(o.get("status")).equals(String.valueOf(status)) ? o : null;
    }
}
