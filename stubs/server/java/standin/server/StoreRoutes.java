// Stand-in for the app's backend server: routes of the store: goods, categories, merchant pages, reviews and the cart.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class StoreRoutes {

    private static final int PAGE = 10;
    private static final String[] GOODS = {"goods_id", "goods_name", "shop_price", "market_price", "original_img", "sales_sum", "give_integral"};
    private static final String[] CART = {"id", "goods_id", "goods_name", "goods_price", "market_price", "goods_num", "img", "spec_key"};

    private StoreRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/store.json");
        // search by name (goods_name) or by category (cat_id, sorted by cxtype 1 id / 2 sales / 3 price, ordertype 1 down / 2 up)
        s.on("User1/search_goods", p -> {
            String name = StandInServer.str(p.get("goods_name"));
            String cat = StandInServer.str(p.get("cat_id"));
            List<Map<String, Object>> l = goods(s, g -> StandInServer.str(g.get("goods_name")).contains(name)
                    && (cat.isEmpty() || cat.equals(StandInServer.str(g.get("cat_id")))));
            String by = "2".equals(p.get("cxtype")) ? "sales_sum" : "3".equals(p.get("cxtype")) ? "shop_price" : "id";
            l.sort(Comparator.comparingDouble(g -> Double.parseDouble(StandInServer.str(g.get(by)))));
            if ("1".equals(p.get("ordertype"))) java.util.Collections.reverse(l);
            return page(l, p);
        });
        s.on("User1/search_cate", p -> page(goods(s, g -> StandInServer.str(p.get("id")).equals(StandInServer.str(g.get("type_id")))), p));
        s.on("Index/goods_type", p -> StandInServer.ok("", s.table("goods_type")));
        s.on("Index/g_index_zptm", p -> fullImages(page(goods(s, g -> "1".equals(StandInServer.str(g.get("gtype")))), p)));
        s.on("Index/g_index_rqsp", p -> fullImages(page(goods(s, g -> "1".equals(StandInServer.str(g.get("rqsp")))), p)));
        s.on("Shop/shop_goods", p -> page(goods(s, g -> StandInServer.str(p.get("shop_id")).equals(StandInServer.str(g.get("shop_id")))), p));

        s.on("Pub/goodsinfo", p -> {
            Map<String, Object> g = s.find("goods", p.get("goods_id"));
            if (g == null) return StandInServer.fail("商品不存在");
            Map<String, Object> m = StandInServer.ok("", StandInServer.pick(g, "goods_name", "store_count", "shop_price", "market_price",
                    "sales_sum", "gtype", "exchange_integral", "ztmoney", "cash1", "cash2", "cash3"));
            Map<String, Object> shop = NearRoutes.shop(s, g.get("shop_id"));
            m.put("shop_userid", g.get("shop_userid"));
            m.put("shop_id", g.get("shop_id"));
            m.put("shop_name", shop == null ? "" : shop.get("shop_name"));
            m.put("phone", shop == null ? "4008001234" : shop.get("phone"));
            m.put("sc", s.table("goods_collect").stream().anyMatch(c -> c.get("user_id").equals(p.get("user_id"))
                    && c.get("goods_id").equals(p.get("goods_id"))) ? 1 : 0);
            List<Map<String, Object>> imgs = new ArrayList<>();
            imgs.add(img("http://www.shop.example/" + g.get("original_img")));
            m.put("goods_img", imgs);
            return m;
        });
        s.on("User1/kefu", p -> StandInServer.ok("", "4008001234"));
        s.on("Pub/spec", p -> {
            Map<String, Object> g = s.find("goods", p.get("goods_id"));
            Map<String, Object> m = StandInServer.ok("", null);
            m.put("filter_spec", g == null || g.get("filter_spec") == null ? new LinkedHashMap<>() : g.get("filter_spec"));
            m.put("spec_goods_price", g == null || g.get("spec_goods_price") == null ? new LinkedHashMap<>() : g.get("spec_goods_price"));
            return m;
        });
        s.on("User1/sc_goods", s.withUser((u, p) -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", p.get("user_id"));
            c.put("goods_id", p.get("goods_id"));
            s.add("goods_collect", c);
            return StandInServer.ok("收藏成功", null);
        }));
        s.on("User2/qxspsc", s.withUser((u, p) -> {
            s.table("goods_collect").removeIf(c -> c.get("user_id").equals(p.get("user_id")) && c.get("goods_id").equals(p.get("goods_id")));
            return StandInServer.ok("取消收藏成功", null);
        }));

        s.on("Zht/goodscoupon", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("goods_coupons", "goods_id", p.get("goods_id"))) {
                Map<String, Object> r = new LinkedHashMap<>(c);
                r.put("ishave", held(s, p.get("user_id"), c.get("coupon_id")) ? "1" : "0");
                l.add(r);
            }
            return StandInServer.ok("", l);
        });
        s.on("Zht/getCoupon", s.withUser((u, p) -> {
            if (held(s, p.get("user_id"), p.get("coupon_id"))) return StandInServer.fail("已领取");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", p.get("user_id"));
            c.put("coupon_id", p.get("coupon_id"));
            c.put("goods_id", p.get("goods_id"));
            s.add("user_coupons", c);
            return StandInServer.ok("领取成功", null);
        }));

        s.on("Pub/evaluate_list", p -> reviews(s, "goods_id", p));
        s.on("User2/sjpjlb", p -> reviews(s, "shop_id", p));
        s.on("User2/shopinfo_lbt", p -> {
            Map<String, Object> shop = NearRoutes.shop(s, p.get("shop_id"));
            List<Map<String, Object>> l = new ArrayList<>();
            if (shop != null) for (Object i : (List<?>) shop.getOrDefault("images", new ArrayList<>())) l.add(img(i));
            return StandInServer.ok("", l);
        });
        s.on("JftxUser3/shopinfo", p -> {
            Map<String, Object> shop = NearRoutes.shop(s, p.get("shop_id"));
            return shop == null ? StandInServer.fail("店铺不存在")
                    : StandInServer.ok("", StandInServer.pick(shop, "shop_name", "phone", "address", "business"));
        });

        // the cart keeps the unit price from the goods (or its spec), whatever price the app sends
        s.on("Pub/add_car", s.withUser((u, p) -> {
            Map<String, Object> g = s.find("goods", p.get("goods_id"));
            if (g == null) return StandInServer.fail("商品不存在");
            String key = StandInServer.str(p.get("spec_key"));
            Object price = g.get("shop_price");
            if (!key.isEmpty()) {
                Map<?, ?> spec = (Map<?, ?>) ((Map<?, ?>) g.get("spec_goods_price")).get(key);
                if (spec == null) return StandInServer.fail("请选择商品规格");
                price = spec.get("price");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", p.get("user_id"));
            c.put("goods_id", g.get("goods_id"));
            c.put("goods_name", g.get("goods_name"));
            c.put("goods_price", price);
            c.put("market_price", g.get("market_price"));
            c.put("goods_num", p.get("goods_num"));
            c.put("img", "http://www.shop.example/" + g.get("original_img"));
            c.put("prom_type", p.get("prom_type"));
            c.put("spec_key", key);
            c.put("choosed", true);
            s.add("cart", c);
            return StandInServer.ok("加入购物车成功", null);
        }));
        s.on("User2/cart_list", s.withUser((u, p) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("cart", "user_id", p.get("user_id"))) {
                if (StandInServer.str(c.get("prom_type")).equals(p.get("prom_type"))) {
                    Map<String, Object> r = StandInServer.pick(c, CART);
                    r.put("choosed", c.get("choosed"));
                    l.add(r);
                }
            }
            return StandInServer.ok("", l);
        }));
        s.on("User2/cart_del", s.withUser((u, p) -> {
            Map<String, Object> c = s.find("cart", p.get("cart_id"));
            if (c == null || !StandInServer.str(c.get("user_id")).equals(p.get("user_id"))) return StandInServer.fail("商品不存在");
            s.delete("cart", p.get("cart_id"));
            return StandInServer.ok("删除成功", null);
        }));
    }

    private static List<Map<String, Object>> goods(StandInServer s, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods")) {
            if (f.test(g)) l.add(g);
        }
        return l;
    }

    /** One page (param page, from 1) of the goods, with the page number. */
    static Map<String, Object> page(List<Map<String, Object>> l, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(l.size(), page * PAGE); i++) out.add(StandInServer.pick(l.get(i), GOODS));
        Map<String, Object> m = StandInServer.ok("", out);
        m.put("page", page);
        return m;
    }

    /** The index lists give each picture as a full URL: their screens load it as given. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fullImages(Map<String, Object> m) {
        for (Map<String, Object> g : (List<Map<String, Object>>) m.get("result")) {
            g.put("original_img", "http://www.shop.example/" + g.get("original_img"));
        }
        return m;
    }

    /** Reviews of a goods item or shop, filtered by lblx (0 all, else the rank), with the count of each. */
    private static Map<String, Object> reviews(StandInServer s, String key, Map<String, String> p) {
        List<Map<String, Object>> all = s.where("comments", key, p.get(key));
        int lblx = Integer.parseInt(p.getOrDefault("lblx", "0"));
        List<Map<String, Object>> l = new ArrayList<>();
        int[] count = new int[4];
        for (Map<String, Object> c : all) {
            int rank = Integer.parseInt(StandInServer.str(c.get("rank")));
            count[0]++;
            count[rank]++;
            if (lblx == 0 || lblx == rank) l.add(c);
        }
        Map<String, Object> m = page(new ArrayList<>(), p);
        int page = (Integer) m.get("page");
        m.put("result", l.subList(Math.min(l.size(), (page - 1) * PAGE), Math.min(l.size(), page * PAGE)));
        for (int i = 0; i < 4; i++) m.put("count" + (i + 1), count[i]);
        return m;
    }

    private static boolean held(StandInServer s, Object userId, Object couponId) {
        for (Map<String, Object> c : s.where("user_coupons", "user_id", userId)) {
            if (StandInServer.str(c.get("coupon_id")).equals(StandInServer.str(couponId))) return true;
        }
        return false;
    }

    private static Map<String, Object> img(Object url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("image_url", url);
        return m;
    }
}
