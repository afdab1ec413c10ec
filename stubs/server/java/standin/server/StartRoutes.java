// Stand-in for the app's backend server: routes of the start: main tabs, store home, log in, the Me tab.
package standin.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/start.json");
        s.on("Index/g_index_lbt", p -> StandInServer.ok("", s.table("banners")));
        s.on("Zht/goodsCate", p -> StandInServer.ok("", s.table("goods_cate")));
        s.on("Index/g_index_jptj", p -> StoreRoutes.page(s.table("goods"), p));
        s.on("User3/up_app", p -> StandInServer.ok("", s.table("app_version").get(0)));
        s.on("Zht/getmymoney", s.withUser((u, p) -> StandInServer.ok("", StandInServer.pick(u, "kyjf", "kyye",
                "scxfye", "sjxfye", "xfqfqk_ky", "xfqfqk_bky", "fhq_lj", "hkye", "hdye"))));
        // The goods of the daily share, and the share reported back.
        s.on("Fourth/shareGoods", p -> StandInServer.ok("", StandInServer.pick(s.table("goods").get(0),
                "goods_id", "goods_name", "shop_price", "original_img")));
        s.on("Fourth/shareOk", s.withUser((u, p) -> {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("user_id", u.get("id"));
            s.add("shares", share);
            return StandInServer.ok("分享成功", null);
        }));
        // WeChat sign-in: a known openid logs in (wxtype 1), another goes to bind or register (wxtype 2).
        s.on("Zht/userbyopenid", p -> {
            List<Map<String, Object>> l = s.where("users", "openid", p.get("openid"));
            Map<String, Object> r = new LinkedHashMap<>();
            if (l.isEmpty() || StandInServer.str(p.get("openid")).isEmpty()) {
                r.put("wxtype", "2");
                return StandInServer.ok("", r);
            }
            r = StandInServer.pick(l.get(0), "nickname", "head_pic", "user_type1", "user_type2", "user_type3", "user_type4", "type");
            r.put("user_id", StandInServer.str(l.get(0).get("id")));
            r.put("wxtype", "1");
            return StandInServer.ok("登录成功", r);
        });
        s.on("Zht/bindopenid", p -> {
            Map<String, Object> u = s.user(p.get("mobile"));
            if (u == null) return StandInServer.fail("该手机号未注册");
            u.put("openid", p.get("openid"));
            u.put("head_pic", p.get("iconurl"));
            return StandInServer.ok("绑定成功", null);
        });
    }
}
