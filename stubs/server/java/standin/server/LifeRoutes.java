// Stand-in for the app's backend server: routes of life services: fuel card, top-up, tickets, violations, lucky draw, codes.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.str;

final class LifeRoutes {

    private LifeRoutes() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON array of objects sent as text (passengers, tickets). */
    static List<Map<String, Object>> parseList(String json) {
        List<Map<String, Object>> l = json.isEmpty() ? null : new Gson().fromJson(json,
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        return l == null ? new ArrayList<>() : l;
    }

    static double num(Object o) {
        return str(o).isEmpty() ? 0 : Double.parseDouble(str(o));
    }

    /** Takes money from the balance; false when it is short. */
    static boolean payFromBalance(Map<String, Object> u, double amount) {
        double left = num(u.get("kyye")) - amount;
        if (left < 0) return false;
        u.put("kyye", String.format("%.2f", left));
        return true;
    }

    /** What a non-balance channel answers: the order string for Alipay, the request for WeChat. */
    static Object channelAnswer(String payCode, String sn) {
        // Both answers here carry less than the payment SDKs need. The WeChat map has only appid
        // and prepayid, with no partnerid, nonce, timestamp or sign. The Alipay string has only
        // out_trade_no and no signature.
        if ("2".equals(payCode)) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx-stand-in");
            wx.put("prepayid", sn);
            return wx;
        }
        return "out_trade_no=" + sn;
    }

    static void register(StandInServer s) {
        s.seed("/life.json");
        rechargeRoutes(s);
        ticketRoutes(s);
        violationRoutes(s);
        codeRoutes(s);
        luckRoutes(s);
        // value-added goods: rows of the shared goods table marked zzq, bought through Pub/now_pay
        s.on("Fourth/increments", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : s.where("goods", "zzq", "1")) {
                Map<String, Object> r = StandInServer.pick(g, "goods_name", "shop_price", "market_price");
                r.put("goods_id", str(g.get("id")));
                r.put("original_img", "http://www.shop.example/" + str(g.get("original_img")));
                list.add(r);
            }
            return ok("", list);
        });
    }

    // ---- phone top-up and fuel card (type 1 phone, 2 fuel card) ----
    private static void rechargeRoutes(StandInServer s) {
        s.on("Zht/telquery", p -> {
            if (!str(p.get("mobile")).matches("1\\d{10}")) return fail("手机号码有误");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("cardname", "话费" + p.get("cardnum") + "元");
            r.put("inprice", String.format("%.2f", num(p.get("cardnum")) * 0.98));
            return ok("", r);
        });
        s.on("Zht/juheapi", s.withUser((u, p) -> {
            String pay = str(p.get("pay_code"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("user_id", u.get("id"));
            o.put("type", str(p.get("type")));
            o.put("mobile", "2".equals(p.get("type")) ? str(p.get("game_userid")) : str(p.get("phone")));
            o.put("order_amount", str(p.get("price")));
            o.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            o.put("order_status", "0");
            if ("3".equals(pay) || "4".equals(pay)) {
                if (!payFromBalance(u, num(p.get("price")))) return fail("余额不足");
                o.put("order_status", "4");
            }
            s.add("jh_orders", o);
            o.put("order_sn", "JH" + o.get("id"));
            return ok("3".equals(pay) || "4".equals(pay) ? "充值成功" : "下单成功", channelAnswer(pay, str(o.get("order_sn"))));
        }));
        s.on("Zht/jhorderlist", s.withUser((u, p) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(str(p.get("page")))) {
                for (Map<String, Object> o : s.where("jh_orders", "user_id", u.get("id"))) {
                    if (str(o.get("type")).equals(p.get("type"))) list.add(0, StandInServer.pick(o, "order_sn", "add_time", "mobile", "order_amount", "order_status"));
                }
            }
            return ok("", list);
        }));
        s.on("Zht/ordersta", p -> {
            List<Map<String, Object>> l = s.where("jh_orders", "order_sn", p.get("ordersn"));
            if (l.isEmpty()) return fail("订单不存在");
            return ok("4".equals(l.get(0).get("order_status")) ? "充值成功" : "待支付", null);
        });
        s.on("Eleven/amt_s_u", s.withUser((u, p) -> {
            double money = num(p.get("money"));
            if (money <= 0 || money > num(u.get("jfzye"))) return fail("可转换金额不足");
            u.put("jfzye", String.format("%.2f", num(u.get("jfzye")) - money));
            u.put("kyye", String.format("%.2f", num(u.get("kyye")) + money));
            return ok("转换成功", null);
        }));
    }

    // ---- train tickets ----
    private static void ticketRoutes(StandInServer s) {
        s.on("Zht/getallstation", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> st : s.table("stations")) list.add(StandInServer.pick(st, "name", "code"));
            return ok("", list);
        });
        s.on("Zht/ticketsquery", p -> {
            if (str(p.get("train_date")).isEmpty()) return fail("请选择出发日期");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.where("trains", "from_station_code", p.get("from_station"))) {
                if (str(t.get("to_station_code")).equals(p.get("to_station"))) list.add(t);
            }
            if (list.isEmpty()) return fail("没有查询到车次");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return ok("", r);
        });
        s.on("Zht/ticketsubmit", s.withUser((u, p) -> {
            List<Map<String, Object>> passengers = parseList(str(p.get("passengers")));
            if (passengers.isEmpty()) return fail("请最少购买一个乘客");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("user_id", u.get("id"));
            o.put("cre_time", now());
            for (String k : new String[]{"train_date", "checi", "from_station_name", "to_station_name", "orderamount"}) {
                o.put(k, str(p.get(k)));
            }
            o.put("status", "2");
            int n = 0;
            for (Map<String, Object> ps : passengers) {
                ps.put("sta", "1");
                ps.put("cxin", "0" + (++n) + "车");
                ps.put("ticket_no", "T" + System.nanoTime() % 100000 + n);
            }
            o.put("passengers", passengers);
            s.add("ticket_orders", o);
            Map<String, Object> r = StandInServer.pick(o, "id", "orderamount");
            r.put("orderid", str(o.get("id")));
            return ok("占座成功", r);
        }));
        s.on("Zht/ticketslist", s.withUser((u, p) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(str(p.get("page")))) {
                for (Map<String, Object> o : s.where("ticket_orders", "user_id", u.get("id"))) {
                    list.add(0, StandInServer.pick(o, "id", "cre_time", "from_station_name", "to_station_name", "checi", "train_date",
                            "orderamount", "status"));
                }
            }
            return ok("", list);
        }));
        s.on("Zht/ticketsdetail", s.withUser((u, p) -> {
            Map<String, Object> o = ownOrder(s, u, p.get("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> r = StandInServer.pick(o, "from_station_name", "to_station_name", "train_date", "checi",
                    "orderamount", "status");
            r.put("orderid", str(o.get("id")));
            Map<String, Object> m = ok("", r);
            m.put("passengers", o.get("passengers"));
            return m;
        }));
        s.on("Zht/ticketscancel", s.withUser((u, p) -> {
            Map<String, Object> o = ownOrder(s, u, p.get("orderid"));
            if (o == null || !"2".equals(o.get("status"))) return fail("订单不可取消");
            o.put("status", "1");
            return ok("取消成功", null);
        }));
        s.on("Zht/tkforpay", s.withUser((u, p) -> {
            Map<String, Object> o = ownOrder(s, u, p.get("orderid"));
            if (o == null || !"2".equals(o.get("status"))) return fail("订单不可支付");
            String pay = str(p.get("pay_code"));
            if ("3".equals(pay) || "4".equals(pay)) {
                if (!payFromBalance(u, num(o.get("orderamount")))) return fail("余额不足");
                o.put("status", "3");
                return ok("支付成功", null);
            }
            return ok("", channelAnswer(pay, "CP" + o.get("id")));
        }));
        s.on("Zht/ticketspay", s.withUser((u, p) -> {
            Map<String, Object> o = ownOrder(s, u, p.get("orderid"));
            if (o == null || !"3".equals(o.get("status"))) return fail("订单未支付");
            o.put("status", "4");
            return ok("出票成功", null);
        }));
        s.on("Zht/ticketsrefundr", s.withUser((u, p) -> {
            Map<String, Object> o = ownOrder(s, u, p.get("orderid"));
            if (o == null || !("3".equals(o.get("status")) || "4".equals(o.get("status")))) return fail("订单不可退票");
            int done = 0;
            for (Map<String, Object> t : parseList(str(p.get("tickets")))) {
                for (Object x : (List<?>) o.get("passengers")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> ps = (Map<String, Object>) x;
                    if (str(ps.get("ticket_no")).equals(str(t.get("ticket_no"))) && "1".equals(ps.get("sta"))) {
                        ps.put("sta", "3");
                        u.put("kyye", String.format("%.2f", num(u.get("kyye")) + num(ps.get("price"))));
                        done++;
                    }
                }
            }
            if (done == 0) return fail("车票不可退");
            o.put("status", "7");
            return ok("退票成功", null);
        }));
    }

    private static Map<String, Object> ownOrder(StandInServer s, Map<String, Object> u, Object id) {
        Map<String, Object> o = s.find("ticket_orders", id);
        return o != null && str(o.get("user_id")).equals(str(u.get("id"))) ? o : null;
    }

    // ---- traffic violations ----
    private static void violationRoutes(StandInServer s) {
        s.on("Wzdj/citylist", p -> {
            List<Map<String, Object>> l = s.where("wz_cities", "fixname", p.get("fixname"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("canQuery", !l.isEmpty());
            if (!l.isEmpty()) r.putAll(StandInServer.pick(l.get(0), "provinceId", "cityId", "frameLength", "engineLength"));
            return ok("", r);
        });
        s.on("Wzdj/querywz", p -> {
            List<Map<String, Object>> c = s.where("wz_cities", "cityId", p.get("cityid"));
            if (c.isEmpty()) return fail("您所在地区不支持查询");
            if (!"0".equals(c.get(0).get("frameLength")) && str(p.get("frameno")).isEmpty()) return fail("请输入车辆识别号");
            return ok("", s.where("wz_records", "carNo", p.get("carno")));
        });
        s.on("Wzdj/submitOrder", s.withUser((u, p) -> {
            List<Map<String, Object>> l = s.where("wz_records", "recordId", p.get("recordids"));
            if (l.isEmpty() || !Boolean.TRUE.equals(l.get(0).get("canHandle"))) return fail("此违章不支持处理");
            Map<String, Object> rec = l.get(0);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("user_id", u.get("id"));
            for (String k : new String[]{"recordids", "carno", "contactname", "tel", "dirfileno", "dirno"}) o.put(k, str(p.get(k)));
            o.put("reason", rec.get("behavior"));
            o.put("address", rec.get("address"));
            o.put("time", rec.get("time"));
            o.put("deductpoint", str(rec.get("deductPoint")));
            o.put("total", String.valueOf((long) (num(rec.get("fine")) + num(rec.get("zhinajin")) + num(rec.get("serviceFee")))));
            o.put("files", str(rec.get("files")));
            o.put("submit_time", now());
            o.put("status", "0");
            o.put("sta", "待支付");
            s.add("wz_orders", o);
            o.put("user_orderid", "WZ" + o.get("id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userOrderId", o.get("user_orderid"));
            r.put("total", o.get("total"));
            r.put("files", o.get("files"));
            return ok("提交成功", r);
        }));
        s.on("Wzdj/imgupload", s.withUser((u, p) -> {
            Map<String, Object> o = wzOrder(s, u, p.get("userorderid"));
            if (o == null) return fail("订单不存在");
            o.put("filesjson", str(p.get("files")));
            o.put("ownername", str(p.get("ownername")));
            return ok("上传成功", null);
        }));
        s.on("Wzdj/nowpay", s.withUser((u, p) -> {
            Map<String, Object> o = wzOrder(s, u, p.get("userorderid"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(o.get("status"))) return fail("订单已支付");
            String pay = str(p.get("pay_code"));
            if ("3".equals(pay) || "4".equals(pay)) {
                if (!payFromBalance(u, num(o.get("total")))) return fail("余额不足");
                o.put("status", "2");
                o.put("sta", "办理中");
                o.put("pay_time", now());
                return ok("支付成功", null);
            }
            return ok("", channelAnswer(pay, str(o.get("user_orderid"))));
        }));
        s.on("Wzdj/orderList", s.withUser((u, p) -> ok("", s.where("wz_orders", "user_id", u.get("id")))));
        s.on("Wzdj/orderDetail", s.withUser((u, p) -> {
            Map<String, Object> o = wzOrder(s, u, p.get("userorderid"));
            return o == null ? fail("订单不存在") : ok("", StandInServer.pick(o, "sta", "status"));
        }));
    }

    private static Map<String, Object> wzOrder(StandInServer s, Map<String, Object> u, Object userOrderId) {
        for (Map<String, Object> o : s.where("wz_orders", "user_orderid", userOrderId)) {
            if (str(o.get("user_id")).equals(str(u.get("id")))) return o;
        }
        return null;
    }

    // ---- activation codes ----
    private static void codeRoutes(StandInServer s) {
        s.on("Zht/codelist", s.withUser((u, p) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.where("act_codes", "user_id", u.get("id"))) {
                Map<String, Object> r = StandInServer.pick(c, "id", "code");
                r.put("isself", c.get("isself"));
                r.put("userid", str(c.get("user_id")));
                list.add(r);
            }
            return ok("", list);
        }));
        s.on("Zht/getname", p -> {
            Map<String, Object> u = s.user(p.get("mobile"));
            if ("2".equals(p.get("type"))) {
                // WeChat sign-up: quiet 0 offers to bind a registered phone, 1 asks for a full registration
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("quiet", u == null ? "1" : "0");
                r.put("notice", u == null ? "" : "该手机号已注册，是否绑定微信？");
                return ok("", r);
            }
            if (u == null) return fail("用户不存在");
            String name = str(u.get("real_name")).isEmpty() ? str(u.get("nickname")) : str(u.get("real_name"));
            if (p.get("type") == null || "0".equals(p.get("type"))) return ok("", name);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("real_name", name);
            r.put("user_id", str(u.get("id")));
            return ok("", r);
        });
        // Gives the member one of the codes this user may give (isself 0).
        s.on("Zht/giveCode", s.withUser((u, p) -> {
            Map<String, Object> to = s.user(p.get("mobile"));
            if (to == null) return fail("用户不存在");
            for (Map<String, Object> c : s.where("act_codes", "user_id", u.get("id"))) {
                if ("0".equals(str(c.get("isself")))) {
                    c.put("user_id", to.get("id"));
                    c.put("isself", 1L);
                    return ok("转赠成功", null);
                }
            }
            return fail("没有可转赠的激活码");
        }));
        // Activates the member (user_id) with the code typed in (code_id) or else a code of the giver (code_user_id).
        s.on("Zht/codeup", p -> {
            Map<String, Object> to = s.find("users", p.get("user_id"));
            if (to == null) return fail("会员信息异常");
            boolean typed = p.get("code_id") != null;
            for (Map<String, Object> c : typed ? s.where("act_codes", "code", p.get("code_id"))
                    : s.where("act_codes", "user_id", p.get("code_user_id"))) {
                s.delete("act_codes", c.get("id"));
                to.put("partnertype", "1");
                Map<String, Object> use = new LinkedHashMap<>();
                use.put("user_id", str(c.get("user_id")));
                use.put("code", c.get("code"));
                use.put("mobile", str(to.get("phone")));
                use.put("to_user_id", str(to.get("id")));
                use.put("up_time", now());
                use.put("use_time", now());
                s.add("code_uses", use);
                return ok("激活成功", null);
            }
            return fail("没有可用的激活码");
        });
        s.on("Zht/codeuselist", s.withUser((u, p) -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("total", String.valueOf(s.where("act_codes", "user_id", u.get("id")).size()));
            r.put("uselist", s.where("code_uses", "user_id", str(u.get("id"))));
            return ok("", r);
        }));
    }

    // ---- lucky draw: pay to enter the current draw, one spin per entry, a prize of kind 1 wants an address ----
    private static void luckRoutes(StandInServer s) {
        s.on("Zht/luckstatus", p -> {
            Map<String, Object> g = s.table("luck_games").get(0);
            if (!"1".equals(str(g.get("status")))) {
                Map<String, Object> closed = fail("抽奖活动未开启");
                closed.put("status", -1);
                return closed;
            }
            Map<String, Object> m = ok("", g.get("prizes"));
            m.put("status", 1);
            m.put("game_serialnum", str(g.get("serialnum")));
            return m;
        });
        s.on("Zht/lucknote", p -> ok("", str(s.table("luck_games").get(0).get("note"))));
        s.on("Zht/userlucksta", s.withUser((u, p) -> ok("", entry(s, u, p.get("serialnum")) == null ? "1" : "0")));
        s.on("Zht/lucksinto", s.withUser((u, p) -> {
            Map<String, Object> g = game(s, p.get("serialnum"));
            if (g == null) return fail("抽奖活动未开启");
            if (entry(s, u, p.get("serialnum")) != null) return fail("您已付款");
            String field = "2".equals(p.get("type")) ? "kyjf" : "kyye";
            double left = num(u.get(field)) - num(g.get("price"));
            if (left < 0) return fail("余额不足");
            u.put(field, String.format("%.2f", left));
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("user_id", u.get("id"));
            e.put("serialnum", str(p.get("serialnum")));
            e.put("spun", "0");
            s.add("luck_entries", e);
            return ok("付款成功", null);
        }));
        s.on("Zht/isluck", s.withUser((u, p) -> {
            Map<String, Object> e = entry(s, u, p.get("serialnum"));
            if (e == null || "1".equals(e.get("spun"))) return fail("请先付款");
            e.put("spun", "1");
            int level = s.where("luck_wins", "serialnum", p.get("serialnum")).size() % 3 + 1;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("user_id", u.get("id"));
            w.put("serialnum", str(p.get("serialnum")));
            w.put("level", level);
            w.put("kind", level == 1 ? "1" : "2");
            w.put("addid", "");
            s.add("luck_wins", w);
            Map<String, Object> m = ok("恭喜您获得" + new String[]{"一", "二", "三"}[level - 1] + "等奖", null);
            m.put("level", level);
            m.put("kind", w.get("kind"));
            return m;
        }));
        s.on("Zht/luckaddress", s.withUser((u, p) -> {
            for (Map<String, Object> w : s.where("luck_wins", "serialnum", p.get("serialnum"))) {
                if (str(w.get("user_id")).equals(str(u.get("id"))) && "1".equals(w.get("kind")) && str(w.get("addid")).isEmpty()) {
                    if (str(p.get("addid")).isEmpty()) return fail("请选择地址");
                    w.put("addid", str(p.get("addid")));
                    return ok("地址提交成功", null);
                }
            }
            return fail("没有待领取的奖品");
        }));
    }

    private static Map<String, Object> game(StandInServer s, Object serial) {
        List<Map<String, Object>> l = s.where("luck_games", "serialnum", serial);
        return l.isEmpty() || !"1".equals(str(l.get(0).get("status"))) ? null : l.get(0);
    }

    private static Map<String, Object> entry(StandInServer s, Map<String, Object> u, Object serial) {
        for (Map<String, Object> e : s.where("luck_entries", "serialnum", serial)) {
            if (str(e.get("user_id")).equals(str(u.get("id")))) return e;
        }
        return null;
    }
}
