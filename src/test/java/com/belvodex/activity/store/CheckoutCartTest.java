/*
 * Drives cart checkout. A cart tab's fragment loads, and its 结算 button opens the confirm screen.
 * The balance field lowers the amount due, and submitting creates an order and opens a pay screen,
 * which pays with an SMS code and the pay password. Tab 0 holds cash goods paid with a coupon and
 * the balance; tab 1 holds the points good that addPointsCartRow adds.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.PayShopCart2Activity;
import com.belvodex.activity.me.PayShopCartActivity;
import com.belvodex.activity.me.ShopCarYhqSelActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.store.shopcar.ShopCar2Activity;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

public class CheckoutCartTest extends JobTestCase {

    @Before
    public void setUp() throws Exception {
        logIn("13800000000");
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
    }

    /** The cart's tab `tab` once `rows` items have loaded, its 结算 pressed (ShopCarFragment.jiesuan): the confirm screen. */
    private static ConfirmOrder2Activity checkout(int tab, int rows) throws Exception {
        ShopCar2Activity cart = Robolectric.buildActivity(ShopCar2Activity.class).setup().get();
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) cart.findViewById(R.id.vp_content)).getAdapter()).getItem(tab);
        // The wait covers both the fragment's view existing and its list reaching the expected row
        // count.
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.list_content)).getCount() == rows);
        f.getView().findViewById(R.id.btn_jiesuan).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ConfirmOrder2Activity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Requests a code, waits for the sent toast, then types the code the server recorded.
     */
    private static void authCode(android.app.Activity pay) throws Exception {
        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
    }

    @Test
    public void placesACartOrderAndPaysItWithACoupon() throws Exception {
        ConfirmOrder2Activity confirm = checkout(0, 2);
        assertEquals("实付款：￥139.0", text(confirm.findViewById(R.id.tv_amount)));
        // The total is 139.0, so using 140 of balance must be refused, while 6 brings the amount
        // due to 133.0.
        type(confirm.findViewById(R.id.et_yu_e), "140");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        waitForToast("使用余额失败");
        type(confirm.findViewById(R.id.et_yu_e), "6");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        assertEquals("实付款：￥133.0", text(confirm.findViewById(R.id.tv_amount)));
        // Runs posted work so the submit click is accepted after the previous click.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayShopCart2Activity.class.getName(), next.getComponent().getClassName());
        // The pay screen receives 133.00 with two decimals, while the confirm screen shows 133.0.
        assertEquals("133.00", next.getStringExtra("order_amount"));
        // Submitting clears the chosen cart rows and already takes the 6 of balance, leaving
        // 994.00.
        assertTrue(server.where("cart", "choosed", true).isEmpty());
        assertEquals("994.00", server.user("13800000000").get("kyye"));

        PayShopCart2Activity pay = Robolectric.buildActivity(PayShopCart2Activity.class, next).setup().get();
        pay.findViewById(R.id.tv_sel_yhq).performClick();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        ShopCarYhqSelActivity sel = Robolectric.buildActivity(ShopCarYhqSelActivity.class, chooser).setup().get();
        final ListView coupons = sel.findViewById(R.id.list_content);
        // Three coupons load. Checking the first returns selStr "1", which is delivered to the pay
        // screen with result code 258.
        waitFor(() -> coupons.getAdapter().getCount() == 3);
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.check_box).performClick();
        sel.findViewById(R.id.tv_submit).performClick();
        assertEquals("1", shadowOf(sel).getResultIntent().getStringExtra("selStr"));
        shadowOf(pay).receiveResult(chooser, 258, shadowOf(sel).getResultIntent());

        authCode(pay);
        pay.findViewById(R.id.btn_pay_way_9).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.find("orders", next.getStringExtra("order_id")).get("status"));
        assertEquals("1", server.find("vouchers", 1).get("used"));
        // Paying drops the balance by 123.00, from 994.00 to 871.00, and marks voucher 1 used.
        assertEquals("871.00", server.user("13800000000").get("kyye"));
    }

    @Test
    public void closingTheBalanceSwitchRestoresTheAmountToPay() throws Exception {
        Object id = addPointsCartRow();
        try {
            ConfirmOrder2Activity confirm = checkout(1, 1);
            // The switch is turned on before 20 is applied, taking 120 down to 100; turning it off
            // must bring back 120.
            confirm.findViewById(R.id.sv_syye).performClick();
            type(confirm.findViewById(R.id.et_yu_e), "20");
            confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
            assertEquals("实付积分：100.0", text(confirm.findViewById(R.id.tv_amount)));
            confirm.findViewById(R.id.sv_syye).performClick();
            assertEquals("实付积分：120.0", text(confirm.findViewById(R.id.tv_amount)));
        } finally {
            // Removes the added row so it does not stay in tab 1 after this test.
            server.delete("cart", id);
        }
    }

    @Test
    public void paysAPointsCartOrderWithPoints() throws Exception {
        addPointsCartRow();
        ConfirmOrder2Activity confirm = checkout(1, 1);
        assertEquals("实付积分：120.0", text(confirm.findViewById(R.id.tv_amount)));
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayShopCartActivity.class.getName(), next.getComponent().getClassName());

        PayShopCartActivity pay = Robolectric.buildActivity(PayShopCartActivity.class, next).setup().get();
        // The pay screen shows the full 120.00 points due, and paying leaves kyjf at 380.00.
        assertEquals("120.00", text(pay.findViewById(R.id.tv_non_payment)));
        authCode(pay);
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功！");
        assertEquals("380.00", server.user("13800000000").get("kyjf"));
        assertEquals(2, server.find("orders", next.getStringExtra("order_id")).get("status"));
    }

    // One chosen cart row of a points good (prom_type 1) at 120; returns its id.
    private Object addPointsCartRow() {
        // Builds the row for server.add, which returns the stored row; its generated id is what
        // callers get back.
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", "1");
        c.put("goods_id", "106");
        c.put("goods_name", "积分台灯");
        c.put("goods_price", "120.00");
        c.put("goods_num", "1");
        c.put("prom_type", "1");
        c.put("choosed", true);
        return server.add("cart", c).get("id");
    }
}
