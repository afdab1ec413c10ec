package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.PayShopCart2Activity;
import com.belvodex.activity.me.PayShopCartActivity;
import com.belvodex.activity.me.ShopCarYhqSelActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.me.order.OrderPayTest;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

public class CheckoutCartTest extends JobTestCase {

    @Before
    public void setUp() throws Exception {
        OrderPayTest.armClicks();
        logIn("13800000000");
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        server.add("addresses", CheckoutOrderTest.address());
    }

    private static Object cart(String goodsId, String name, String price, String promType) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", "1");
        c.put("goods_id", goodsId);
        c.put("goods_name", name);
        c.put("goods_price", price);
        c.put("goods_num", "1");
        c.put("prom_type", promType);
        return server.add("cart", c).get("id");
    }

    /** The cart's 结算 (ShopCarFragment.jiesuan): what it hands on to the confirm screen. */
    private static ConfirmOrder2Activity checkout(String cJson, int gtype) throws Exception {
        final String[] list = new String[1];
        new HttpRequest().jiesuan(2, cJson, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                list[0] = result.toString();
            }
        });
        waitFor(() -> list[0] != null);
        return Robolectric.buildActivity(ConfirmOrder2Activity.class,
                new Intent().putExtra("goods_list", list[0]).putExtra("gtype", gtype)).setup().get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void authCode(android.app.Activity pay) throws Exception {
        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
    }

    @Test
    public void placesACartOrderAndPaysItWithACoupon() throws Exception {
        ConfirmOrder2Activity confirm = checkout("[" + cart("101", "白瓷茶杯", "25.50", "0") + ",2,"
                + cart("105", "香薰蜡烛", "35.00", "0") + ",1]", 0);
        assertEquals("实付款：￥86.0", text(confirm.findViewById(R.id.tv_amount)));
        type(confirm.findViewById(R.id.et_yu_e), "100");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        waitForToast("使用余额失败");
        type(confirm.findViewById(R.id.et_yu_e), "6");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        assertEquals("实付款：￥80.0", text(confirm.findViewById(R.id.tv_amount)));
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayShopCart2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("80.00", next.getStringExtra("order_amount"));
        assertTrue(server.where("cart", "choosed", true).isEmpty());
        assertEquals("994.00", server.user("13800000000").get("kyye"));

        PayShopCart2Activity pay = Robolectric.buildActivity(PayShopCart2Activity.class, next).setup().get();
        pay.findViewById(R.id.tv_sel_yhq).performClick();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        ShopCarYhqSelActivity sel = Robolectric.buildActivity(ShopCarYhqSelActivity.class, chooser).setup().get();
        final ListView coupons = sel.findViewById(R.id.list_content);
        waitFor(() -> coupons.getAdapter().getCount() == 3);
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.check_box).performClick();
        sel.findViewById(R.id.tv_submit).performClick();
        assertEquals("1", shadowOf(sel).getResultIntent().getStringExtra("selStr"));
        shadowOf(pay).receiveResult(chooser, 258, shadowOf(sel).getResultIntent());

        authCode(pay);
        pay.findViewById(R.id.btn_pay_way_9).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        OrderPayTest.enterPayPassword("123456");
        confirmDialog("支付成功");
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.find("orders", next.getStringExtra("order_id")).get("status"));
        assertEquals("1", server.find("vouchers", 1).get("used"));
        assertEquals("924.00", server.user("13800000000").get("kyye"));
    }

    @Test
    public void paysAPointsCartOrderWithPoints() throws Exception {
        ConfirmOrder2Activity confirm = checkout("[" + cart("106", "积分台灯", "120.00", "1") + ",1]", 1);
        assertEquals("实付积分：120.0", text(confirm.findViewById(R.id.tv_amount)));
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayShopCartActivity.class.getName(), next.getComponent().getClassName());

        PayShopCartActivity pay = Robolectric.buildActivity(PayShopCartActivity.class, next).setup().get();
        assertEquals("120.00", text(pay.findViewById(R.id.tv_non_payment)));
        authCode(pay);
        pay.findViewById(R.id.btn_submit).performClick();
        OrderPayTest.enterPayPassword("123456");
        confirmDialog("支付成功！");
        assertEquals("380.00", server.user("13800000000").get("kyjf"));
        assertEquals(2, server.find("orders", next.getStringExtra("order_id")).get("status"));
    }
}
