// Stand-in for the app's backend server: routes of the Me tab: profile, addresses, bank cards, team, messages and help.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the Me-tab handlers; addressRoutes and fansRoutes add the address and fans groups.
 * Most run through withUser and write straight onto the user map or add rows to tables such as
 * bank_cards, addresses and feedback. Replies are built with pick, so only the named fields reach
 * the app, and stored ids go out as text under names such as article_id, address_id and user_id.
 * Fans follow the referral chain: a user's tuijian holds the phone of the user who referred them.
 */
final class MeRoutes {

    private MeRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/me.json");
        // Messages and help share the articles table, split by kind.
        s.on("User1/xiao_xi", p -> StandInServer.ok("", articles(s, "msg")));
        s.on("JftxUser3/bang", p -> StandInServer.ok("", articles(s, "help")));
        s.on("User1/xiao_info", p -> {
            Map<String, Object> a = s.find("articles", p.get("article_id"));
            if (a == null) return StandInServer.fail("文章不存在");
            Map<String, Object> r = StandInServer.pick(a, "title", "content", "add_time");
            // acturl is a page on a fixed host built from the article id.
            r.put("acturl", "http://www.mall.example/Mobile/Article/info?id=" + a.get("id"));
            return StandInServer.ok("", r);
        });
        s.on("JftxUser3/user_details_upd", s.withUser((u, p) -> {
            if (StandInServer.str(p.get("real_name")).isEmpty()) return StandInServer.fail("请输入姓名");
            // An ID number must be 17 digits followed by a digit, X or x; only the pattern is
            // checked.
            if (!StandInServer.str(p.get("idcode")).matches("\\d{17}[\\dXx]")) return StandInServer.fail("身份证号格式不正确");
            u.put("real_name", p.get("real_name"));
            u.put("idcode", p.get("idcode"));
            return StandInServer.ok("修改成功", null);
        }));
        s.on("JftxUser3/upload_head", s.withUser((u, p) -> {
            if (StandInServer.str(p.get("attach")).isEmpty()) return StandInServer.fail("上传失败");
            // The stored path joins the user id and the sent file name, and is returned as the
            // data.
            u.put("head_pic", "Public/upload/head/" + u.get("id") + "_" + p.get("attach"));
            return StandInServer.ok("上传成功", u.get("head_pic"));
        }));
        s.on("Eleven/change_area", s.withUser((u, p) -> {
            // Each level must be a region whose parent_id matches the id found one level up,
            // starting from 0 for the province; if two rows match, the later one wins. Example:
            // province id 1, then a city with parent_id 1 and id 12, then a district with
            // parent_id 12.
            Object parent = 0;
            for (String k : new String[]{"province", "city", "district"}) {
                Map<String, Object> r = null;
                for (Map<String, Object> x : s.where("region", "name", p.get(k))) {
                    if (StandInServer.str(x.get("parent_id")).equals(StandInServer.str(parent))) r = x;
                }
                if (r == null) return StandInServer.fail("请选择地区");
                parent = r.get("id");
            }
            // The three names are copied onto the user only after all three levels were found.
            u.putAll(StandInServer.pick(new LinkedHashMap<>(p), "province", "city", "district"));
            return StandInServer.ok("修改成功", null);
        }));
        s.on("Eleven/change_mobile", s.withUser((u, p) -> {
            // The code goes to the phone bound now (ReplacePhoneActivity asks for it there).
            if (!StandInServer.str(p.get("mobile")).matches("1\\d{10}")) return StandInServer.fail("请输入正确的手机号");
            // The code is checked against the phone the user has now; the new number must then
            // belong to no user yet.
            if (!s.codeOk(StandInServer.str(u.get("phone")), p.get("code"))) return StandInServer.fail("验证码错误");
            if (s.user(p.get("mobile")) != null) return StandInServer.fail("该手机号已注册");
            u.put("phone", p.get("mobile"));
            return StandInServer.ok("更换成功", null);
        }));
        s.on("JftxUser3/bank", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("bank_cards", "user_id", u.get("id"))) {
                l.add(StandInServer.pick(c, "id", "name", "cart_no", "bank_name"));
            }
            return StandInServer.ok("", l);
        }));
        s.on("JftxUser3/add_bank", s.withUser((u, p) -> {
            // 12 to 19 digits, with no further check.
            if (!StandInServer.str(p.get("cart_no")).matches("\\d{12,19}")) return StandInServer.fail("银行卡号不正确");
            // The holder must equal the real_name set by user_details_upd; while real_name is
            // unset this never matches, so no card can be added.
            if (!StandInServer.str(p.get("name")).equals(u.get("real_name"))) return StandInServer.fail("持卡人须与实名一致");
            Map<String, Object> c = StandInServer.pick(new LinkedHashMap<>(p), "name", "cart_no", "bank_name");
            c.put("user_id", u.get("id"));
            s.add("bank_cards", c);
            return StandInServer.ok("添加成功", null);
        }));
        // Favourite goods: the store's collect table joined with its goods.
        s.on("User1/favorites_goods", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("goods_collect", "user_id", u.get("id"))) {
                // Each collected goods_id expands to every goods row with that id; a collected id
                // with no goods row adds nothing.
                for (Map<String, Object> g : s.where("goods", "goods_id", c.get("goods_id"))) {
                    l.add(StandInServer.pick(g, "goods_id", "goods_name", "shop_price", "market_price", "sales_sum", "original_img"));
                }
            }
            return StandInServer.ok("", l);
        }));
        // Favourite shops: the shop_collect table joined with the merchants the near tab lists.
        s.on("User1/favorites_sj", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("shop_collect", "user_id", u.get("id"))) {
                // The same join against near_shops by shop_id.
                for (Map<String, Object> shop : s.where("near_shops", "shop_id", c.get("shop_id"))) {
                    l.add(StandInServer.pick(shop, "shop_id", "shop_name", "men_img", "address"));
                }
            }
            return StandInServer.ok("", l);
        }));
        addressRoutes(s);
        fansRoutes(s);
        // The link carries the caller's phone as tuijian, the field fans follows from referrer to
        // referred.
        s.on("JftxUser3/qrcode", s.withUser((u, p) ->
                StandInServer.ok("", "http://www.mall.example/Mobile/User/reg?tuijian=" + u.get("phone"))));
        s.on("Personal/grzx_lyfk", s.withUser((u, p) -> {
            if (StandInServer.str(p.get("note")).isEmpty()) return StandInServer.fail("请输入反馈内容");
            Map<String, Object> f = StandInServer.pick(new LinkedHashMap<>(p), "phone", "note");
            f.put("user_id", u.get("id"));
            s.add("feedback", f);
            return StandInServer.ok("提交成功", null);
        }));
    }

    private static List<Object> articles(StandInServer s, String kind) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : s.where("articles", "kind", kind)) {
            Map<String, Object> m = StandInServer.pick(a, "title", "add_time");
            m.put("article_id", StandInServer.str(a.get("id")));
            l.add(m);
        }
        return l;
    }

    /**
     * The address fields that add and update accept and that address sends back.
     */
    private static final String[] ADDRESS = {"consignee", "mobile", "province", "city", "district", "address", "label", "is_default"};

    private static void addressRoutes(StandInServer s) {
        s.on("User1/address", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : s.where("addresses", "user_id", u.get("id"))) l.add(address(a));
            return StandInServer.ok("", l);
        }));
        s.on("User1/address_edit", p -> {
            // No withUser: the address is looked up by id alone.
            Map<String, Object> a = s.find("addresses", p.get("address_id"));
            return a == null ? StandInServer.fail("地址不存在") : StandInServer.ok("", address(a));
        });
        s.on("User1/address_add", s.withUser((u, p) -> {
            String bad = checkAddress(p);
            if (bad != null) return StandInServer.fail(bad);
            Map<String, Object> a = StandInServer.pick(new LinkedHashMap<>(p), ADDRESS);
            a.put("user_id", u.get("id"));
            // Runs before add, while the new row is not yet stored, so every stored address of the
            // user can lose its default flag.
            keepOneDefault(s, u, a);
            s.add("addresses", a);
            return StandInServer.ok("添加成功", null);
        }));
        s.on("User1/address_update", s.withUser((u, p) -> {
            Map<String, Object> a = s.find("addresses", p.get("address_id"));
            // The address must belong to the caller; ids are compared as text.
            if (a == null || !StandInServer.str(a.get("user_id")).equals(StandInServer.str(u.get("id")))) {
                return StandInServer.fail("地址不存在");
            }
            String bad = checkAddress(p);
            if (bad != null) return StandInServer.fail(bad);
            a.putAll(StandInServer.pick(new LinkedHashMap<>(p), ADDRESS));
            keepOneDefault(s, u, a);
            return StandInServer.ok("修改成功", null);
        }));
        s.on("User1/address_del", p -> s.delete("addresses", p.get("address_id"))
                ? StandInServer.ok("删除成功", null) : StandInServer.fail("地址不存在"));
    }

    /**
     * Returns the first error message, or null when consignee, an 11-digit mobile starting with 1
     * and address are all given.
     */
    private static String checkAddress(Map<String, String> p) {
        if (StandInServer.str(p.get("consignee")).isEmpty()) return "请填写收货人";
        if (!StandInServer.str(p.get("mobile")).matches("1\\d{10}")) return "请填写正确的手机号";
        if (StandInServer.str(p.get("address")).isEmpty()) return "请填写详细地址";
        return null;
    }

    private static void keepOneDefault(StandInServer s, Map<String, Object> u, Map<String, Object> a) {
        // Only an is_default of exactly "1" clears the others; the row itself is skipped by
        // identity, so it keeps its "1".
        if (!"1".equals(a.get("is_default"))) return;
        for (Map<String, Object> o : s.where("addresses", "user_id", u.get("id"))) if (o != a) o.put("is_default", "0");
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> m = StandInServer.pick(a, ADDRESS);
        m.put("address_id", StandInServer.str(a.get("id")));
        return m;
    }

    // Fans: level 1 are the users whose referrer (tuijian) is my phone, level n+1 those referred by level n.
    private static List<Map<String, Object>> fans(StandInServer s, Map<String, Object> u, int level) {
        // Walks the referral chain one level per pass from the caller, so a level of 0 or less
        // returns the caller alone. Example: if A referred B and C and B referred D, level 1 gives
        // B and C, and level 2 gives D.
        List<Map<String, Object>> now = new ArrayList<>();
        now.add(u);
        for (int i = 0; i < level; i++) {
            List<Map<String, Object>> next = new ArrayList<>();
            for (Map<String, Object> f : now) next.addAll(s.where("users", "tuijian", f.get("phone")));
            now = next;
        }
        return now;
    }

    private static String sum(List<Map<String, Object>> users) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> f : users) {
            String x = StandInServer.str(f.get("xfje"));
            if (!x.isEmpty()) t = t.add(new BigDecimal(x));
        }
        // Blank xfje counts as zero; setScale(2) has no rounding mode, so a value with more than
        // two decimals throws, and toPlainString avoids exponent form.
        return t.setScale(2).toPlainString();
    }

    private static Map<String, Object> fan(Map<String, Object> f) {
        Map<String, Object> m = StandInServer.pick(f, "head_pic", "reg_time", "user_type1", "user_type4");
        m.put("user_id", StandInServer.str(f.get("id")));
        m.put("mobile", StandInServer.str(f.get("phone")));
        return m;
    }

    private static void fansRoutes(StandInServer s) {
        s.on("JftxUser3/user_fans", s.withUser((u, p) -> {
            List<Map<String, Object>> direct = fans(s, u, 1);
            List<Map<String, Object>> team = new ArrayList<>(fans(s, u, 2));
            team.addAll(fans(s, u, 3));
            Map<String, Object> amt = new LinkedHashMap<>();
            amt.put("ztrs", String.valueOf(direct.size()));
            amt.put("jtrs", String.valueOf(team.size()));
            amt.put("ztyj", sum(direct));
            // jtrs counts levels 2 and 3 only, while tdyj also adds the direct fans. Example:
            // direct fans with xfje 10 and 5 and one level-2 fan with 3 give ztrs 2, jtrs 1, ztyj
            // 15.00 and tdyj 18.00.
            team.addAll(direct);
            amt.put("tdyj", sum(team));
            Map<String, Object> m = StandInServer.ok("", null);
            m.put("amt", amt);
            return m;
        }));
        s.on("JftxUser3/user_fans_fens", s.withUser((u, p) -> {
            int level;
            try {
                // fen is the level asked for; text that is not a number fails, and 0 or less lists
                // the caller.
                level = Integer.parseInt(StandInServer.str(p.get("fen")));
            } catch (NumberFormatException e) {
                return StandInServer.fail("参数错误");
            }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : fans(s, u, level)) l.add(fan(f));
            return StandInServer.ok("", l);
        }));
        s.on("JftxUser3/user_fans_info", s.withUser((u, p) -> {
            Map<String, Object> f = s.find("users", p.get("uid"));
            if (f == null) return StandInServer.fail("用户不存在");
            Map<String, Object> r = fan(f);
            r.put("xfje", StandInServer.str(f.get("xfje")));
            // The level label is built from the type parameter as sent.
            r.put("type", StandInServer.str(p.get("type")) + "级粉丝");
            return StandInServer.ok("", r);
        }));
        s.on("JftxUser3/user_fans_shop", s.withUser((u, p) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : fans(s, u, 1)) {
                // Only direct fans whose sjtype is "1" are listed.
                if ("1".equals(StandInServer.str(f.get("sjtype")))) l.add(fan(f));
            }
            return StandInServer.ok("", l);
        }));
    }
}
