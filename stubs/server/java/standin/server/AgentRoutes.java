// Stand-in for the app's backend server: routes of the agent centre.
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

/**
 * Registers the agent-centre handlers on the server, all but qisjmx through withUser. Handlers for
 * the agent's own data find the caller's row with agent and fail with the same message when there
 * is none. They then read that row or change its money and txed strings with BigDecimal, writing
 * results back at scale 2. Shop lists and income totals use MerchantRoutes.page and
 * MerchantRoutes.sum, so paging and totals match the merchant screens.
 */
final class AgentRoutes {

    private AgentRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/agent.json");
        s.on("JftxUser3/to_d_index", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            return a == null ? fail("您还不是代理商") : ok("", pick(a, "nickname", "money"));
        }));
        s.on("JftxUser3/dlqy", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            return a == null ? fail("您还不是代理商") : ok("", pick(a, "dlqy", "dlqyid"));
        }));
        s.on("JftxUser3/qixia_shop", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            if (a == null) return fail("您还不是代理商");
            Map<String, Object> r = pick(a, "nickname");
            r.put("qu", a.get("dlqy"));
            return ok("", r);
        }));
        s.on("JftxUser3/qu_qixia_shops", s.withUser((u, p) -> {
            // Shops of the region named by dlqyid are cut by MerchantRoutes.page into pages of
            // ten, newest first, and its page number is read back below.
            Map<String, Object> m = MerchantRoutes.page(s.where("region_shops", "dlqyid", p.get("dlqyid")), p);
            if (!((List<?>) m.get("result")).isEmpty()) return m;
            // the screen reads back the last page that had shops
            Map<String, Object> f = fail("没有更多数据了");
            // Example: an empty page 3 answers with page "2", the last page that had shops; an
            // empty page 1 stays "1" because of the max.
            f.put("page", String.valueOf(Math.max(1, Integer.parseInt(str(m.get("page"))) - 1)));
            return f;
        }));
        s.on("JftxUser3/qixia_search", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String q = str(p.get("name"));
            for (Map<String, Object> r : s.where("region_shops", "dlqyid", p.get("dlqy_id"))) {
                // A shop matches when its name contains the query or its mobile equals it exactly;
                // an empty name matches every shop of the region, since every string contains the
                // empty string.
                if (str(r.get("shop_name")).contains(q) || str(r.get("mobile")).equals(q)) l.add(r);
            }
            return l.isEmpty() ? fail("没有找到相关商家") : ok("", l);
        }));
        s.on("JftxUser3/qisjmx", p -> {
            // Without withUser any shop is looked up by the user_id parameter; its name comes from
            // the first matching row, and total sums every income row at scale 2, so 12.5 and 3
            // give 15.50.
            List<Map<String, Object>> shops = s.where("region_shops", "user_id", p.get("user_id"));
            if (shops.isEmpty()) return fail("店铺不存在");
            List<Map<String, Object>> l = s.where("shop_income", "user_id", p.get("user_id"));
            Map<String, Object> m = ok("", l);
            m.put("shop_name", shops.get(0).get("shop_name"));
            m.put("total", MerchantRoutes.sum(l, "total_amount").toString());
            return m;
        });
        s.on("JftxUser3/bysy", s.withUser((u, p) -> {
            List<Map<String, Object>> l = s.where("month_rebate", "user_id", u.get("id"));
            // The list is paged, but jifen sums every rebate of the user, so it is the same on
            // every page.
            Map<String, Object> m = MerchantRoutes.page(l, p);
            m.put("jifen", MerchantRoutes.sum(l, "money").toString());
            return m;
        }));
        s.on("JftxUser3/subform_total", s.withUser((u, p) ->
                ok("", MerchantRoutes.sum(s.where("subform", "agent_id", u.get("id")), "money").toString())));
        s.on("Eleven/agent_to_user", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            Map<String, Object> to = s.user(p.get("mobile"));
            if (a == null) return fail("您还不是代理商");
            if (to == null) return fail("用户不存在");
            // A blank amount becomes zero, which the positive-amount check below rejects.
            BigDecimal money = new BigDecimal(str(p.get("money")).isEmpty() ? "0" : p.get("money"));
            // Example: agent money 100.00 and an amount of 30 leave 70.00; an amount of 120 leaves
            // -20 and fails with no balance changed.
            BigDecimal left = new BigDecimal(str(a.get("money"))).subtract(money);
            if (money.signum() <= 0) return fail("请输入转赠金额");
            if (left.signum() < 0) return fail("可转赠收益不足");
            // setScale(2) has no rounding mode, so an amount with more than two decimals throws
            // ArithmeticException here, before either balance is written.
            to.put("kyye", new BigDecimal(str(to.get("kyye"))).add(money).setScale(2).toString());
            a.put("money", left.setScale(2).toString());
            return ok("转赠成功", null);
        }));
        // withdrawal of agent earnings by type (key -> [name, introduction, money])
        s.on("JftxUser3/yetx", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            if (a == null) return fail("您还不是代理商");
            Map<String, Object> list = new LinkedHashMap<>();
            // Only one withdrawal type, key "1", is offered, and its money is the agent's whole
            // money balance.
            list.put("1", new Object[]{"代理收益", "可提现的代理收益", str(a.get("money"))});
            Map<String, Object> m = ok("", null);
            m.put("list", list);
            m.put("txed", str(a.get("txed")));
            return m;
        }));
        s.on("JftxUser3/tx", s.withUser((u, p) -> {
            Map<String, Object> a = agent(s, u);
            if (a == null) return fail("您还不是代理商");
            Map<String, Object> card = s.find("bank_cards", p.get("bank_id"));
            // The card must exist and belong to the caller; both ids go through str before they
            // are compared.
            if (card == null || !str(card.get("user_id")).equals(str(u.get("id")))) return fail("请选择银行卡");
            BigDecimal money = new BigDecimal(str(p.get("tx_money")).isEmpty() ? "0" : p.get("tx_money"));
            BigDecimal left = new BigDecimal(str(a.get("money"))).subtract(money);
            // A zero, blank or overdrawn amount gets the same message, and nothing is changed.
            if (money.signum() <= 0 || left.signum() < 0) return fail("可提现金额不足");
            a.put("money", left.setScale(2).toString());
            // Example: money 100.00, txed 20.00 and a withdrawal of 30 give money 70.00 and txed
            // 50.00.
            a.put("txed", new BigDecimal(str(a.get("txed"))).add(money).setScale(2).toString());
            // WalletRoutes.withdrawal is called only after both balances are written, with the
            // amount at scale 2.
            WalletRoutes.withdrawal(s, u, p, money.setScale(2));
            return ok("提现成功", null);
        }));
    }

    private static Map<String, Object> agent(StandInServer s, Map<String, Object> u) {
        // The first agents row for the caller's id, or null, which the handlers turn into the
        // not-an-agent message.
        List<Map<String, Object>> l = s.where("agents", "user_id", u.get("id"));
        return l.isEmpty() ? null : l.get(0);
    }
}
