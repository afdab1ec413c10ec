// Stand-in for the app's backend server: routes of the wallet: balances, ledgers, withdrawals, transfers, shell-chain coins, VIP.
package standin.server;

import static standin.server.NearRoutes.PAGE;
import static standin.server.NearRoutes.money;
import static standin.server.NearRoutes.take;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/wallet.json");
        // ledger rows of one account type (1 points, 2 balance, 5 shell-chain coins), newest first
        s.on("Zht/usermoneydetail", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("money_log", "user_id", u.get("id"))) {
                if (StandInServer.str(r.get("type")).equals(p.get("type"))) l.add(StandInServer.pick(r, "money", "date", "remark"));
            }
            Collections.reverse(l);
            return StandInServer.ok("", page(l, p.get("page")));
        }));
        s.on("JftxUser3/app_index", s.withUser((u, p) -> StandInServer.ok("", StandInServer.pick(u, "kyye", "scxfye", "hkye"))));
        s.on("Zht/drawindex", s.withUser((u, p) -> {
            Map<String, Object> m = StandInServer.ok("", u.get(drawField(p)));
            m.put("notice", "提现申请1-3个工作日内到账");
            return m;
        }));
        s.on("Zht/withdraw", s.withUser((u, p) -> {
            Map<String, Object> card = s.find("bank_cards", p.get("bank_id"));
            if (card == null || !StandInServer.str(card.get("user_id")).equals(StandInServer.str(u.get("id")))) {
                return StandInServer.fail("请选择银行卡");
            }
            BigDecimal money = money(p.get("money"));
            if (!take(u, drawField(p), money)) return StandInServer.fail("可提现金额不足");
            withdrawal(s, u, p, money);
            log(s, u, "2", "-" + money, "提现");
            return StandInServer.ok("提现申请已提交", null);
        }));
        s.on("Zht/drawlist", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("withdrawals", "user_id", u.get("id"))) {
                if (StandInServer.str(r.get("utype")).equals(p.get("utype"))) l.add(StandInServer.pick(r, "tx_money", "shstr", "time"));
            }
            Collections.reverse(l);
            return StandInServer.ok("", page(l, p.get("page")));
        }));
        // the withdrawal records of one utype as balance rows
        s.on("User1/txmx", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("withdrawals", "user_id", u.get("id"))) {
                if (!StandInServer.str(r.get("utype")).equals(p.get("utype"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("money", r.get("tx_money"));
                row.put("remark", r.get("shstr"));
                row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(Long.parseLong(StandInServer.str(r.get("time"))) * 1000)));
                l.add(row);
            }
            Collections.reverse(l);
            return StandInServer.ok("", page(l, p.get("page")));
        }));
        s.on("JftxUser3/xfz_sub_list", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("shop_payments", "user_id", u.get("id"))) {
                l.add(StandInServer.pick(r, "add_time", "shop_name", "type", "total_amount"));
            }
            Collections.reverse(l);
            return StandInServer.ok("", page(l, p.get("page")));
        }));
        // shell-chain coins (kept in hkye)
        s.on("Zht/beiInfo", s.withUser((u, p) -> {
            Map<String, Object> r = new LinkedHashMap<>(s.table("bei_info").get(0));
            r.put("tokenadd", StandInServer.str(u.get("tokenadd")));
            return StandInServer.ok("", r);
        }));
        s.on("Zht/beiout", s.withUser((u, p) -> {
            String address = StandInServer.str(p.get("tokenadd"));
            if (address.isEmpty()) return StandInServer.fail("请输入提币地址");
            if (!StandInServer.str(u.get("tokenadd")).isEmpty() && !address.equals(u.get("tokenadd"))) {
                return StandInServer.fail("提币地址与绑定地址不符");
            }
            BigDecimal num = money(p.get("num"));
            if (!take(u, "hkye", num)) return StandInServer.fail("中和链余额不足");
            u.put("tokenadd", address);
            log(s, u, "5", "-" + num, "提币");
            return StandInServer.ok("提币申请已提交", null);
        }));
        s.on("Zht/beibuy", s.withUser((u, p) -> {
            BigDecimal money = money(p.get("money"));
            if (money.signum() <= 0) return StandInServer.fail("请输入金额");
            String code = StandInServer.str(p.get("pay_code"));
            if (code.equals("1") || code.equals("2")) {
                return StandInServer.ok("", code.equals("1") ? "out_trade_no=BEI" + System.nanoTime() + "&total_amount=" + money
                        : StandInServer.pick(new LinkedHashMap<>(), "appid", "partnerid", "prepayid", "noncestr",
                        "timestamp", "package", "sign"));
            }
            if (!take(u, code.equals("5") ? "sjxfye" : "kyye", money)) return StandInServer.fail("余额不足");
            BigDecimal rate = money(s.table("bei_info").get(0).get("beirate"));
            BigDecimal coins = money.divide(rate, 2, BigDecimal.ROUND_DOWN);
            u.put("hkye", money(u.get("hkye")).add(coins).toString());
            log(s, u, "5", "+" + coins, "兑换");
            return StandInServer.ok("兑换成功", null);
        }));
        s.on("Zht/beitransimg", s.withUser((u, p) -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", u.get("id"));
            r.put("imgs", StandInServer.str(p.get("imgs")));
            r.put("sta", "待审核");
            r.put("cre_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.add("bei_trans", r);
            return StandInServer.ok("提交成功", null);
        }));
        s.on("Zht/beitranslist", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("bei_trans", "user_id", u.get("id"))) l.add(StandInServer.pick(r, "imgs", "sta", "cre_time"));
            Collections.reverse(l);
            return StandInServer.ok("", l);
        }));
        // transfer to another user: type 1 balance, 2 vouchers, 3 shell-chain coins
        s.on("Zht/mtom", s.withUser((u, p) -> {
            String field = "1".equals(p.get("type")) ? "kyye" : "2".equals(p.get("type")) ? "scxfye" : "3".equals(p.get("type")) ? "hkye" : null;
            if (field == null) return StandInServer.fail("请选择互转类型");
            Map<String, Object> to = s.user(p.get("mobile"));
            if (to == null) return StandInServer.fail("用户不存在");
            if (to == u) return StandInServer.fail("不能转给自己");
            BigDecimal num = money(p.get("num"));
            if (!take(u, field, num)) return StandInServer.fail("余额不足");
            to.put(field, money(to.get(field)).add(num).toString());
            for (Object[] side : new Object[][]{{u, "转给" + to.get("phone"), "-" + num}, {to, u.get("phone") + "转入", num.toString()}}) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", ((Map<?, ?>) side[0]).get("id"));
                row.put("remark", side[1]);
                row.put("money", side[2]);
                row.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                s.add("transfers", row);
            }
            return StandInServer.ok("转账成功", null);
        }));
        // transfer history, newest first, ten a page
        s.on("Zht/uulist", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("transfers", "user_id", u.get("id"))) l.add(0, StandInServer.pick(r, "date", "remark", "money"));
            return StandInServer.ok("", page(l, p.get("page")));
        }));
        // VIP ("1") or partner ("2"), paid by Alipay (utype 1) or WeChat (2); up_success marks it paid
        s.on("Pay/up_member", s.withUser((u, p) -> {
            Object price = s.table("vip_prices").get(0).get("2".equals(p.get("viptype")) ? "vip2" : "vip");
            if ("2".equals(p.get("utype"))) {
                return StandInServer.ok("", StandInServer.pick(new LinkedHashMap<>(), "appid", "partnerid", "prepayid",
                        "noncestr", "timestamp", "package", "sign"));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("user_id", u.get("id"));
            order.put("viptype", StandInServer.str(p.get("viptype")));
            order.put("out_trade_no", "VIP" + System.nanoTime());
            s.add("pending_pays", order);
            return StandInServer.ok("", "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + price);
        }));
        s.on("Pay/up_success", s.withUser((u, p) -> {
            for (Map<String, Object> o : s.where("pending_pays", "out_trade_no", p.get("out_trade_no"))) {
                s.delete("pending_pays", o.get("id"));
                u.put("viptype", o.get("viptype"));
                return StandInServer.ok("开通成功", null);
            }
            return StandInServer.fail("订单不存在");
        }));
    }

    /** The field a withdrawal of this utype spends: the balance, or (2) the merchant's funds. */
    private static String drawField(Map<String, String> p) {
        return "2".equals(p.get("utype")) ? "sjxfye" : "kyye";
    }

    /** Records a withdrawal under the request's utype, for the withdrawal lists. */
    static void withdrawal(StandInServer s, Map<String, Object> u, Map<String, String> p, BigDecimal money) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", u.get("id"));
        r.put("utype", StandInServer.str(p.get("utype")));
        r.put("tx_money", money.toString());
        r.put("shstr", "审核中");
        r.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        s.add("withdrawals", r);
    }

    private static void log(StandInServer s, Map<String, Object> u, String type, String money, String remark) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", u.get("id"));
        r.put("type", type);
        r.put("money", money);
        r.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.put("remark", remark);
        s.add("money_log", r);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> l, String page) {
        int n = Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page));
        return new ArrayList<>(l.subList(Math.min(l.size(), (n - 1) * PAGE), Math.min(l.size(), n * PAGE)));
    }
}
