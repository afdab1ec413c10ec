/*
 * Walks the shop checkout end to end against the test server. A seeded 25.50 goods item is bought
 * from its page, and the ConfirmOrderActivity that opens applies amounts from et_yu_e and
 * et_jifen. It also takes a voucher chosen in DJQActivity and an address chosen in
 * ChooseAddressActivity, and submitting leads to PayXsActivity. Robolectric builds each screen
 * from the intent the previous one started, and receiveResult delivers results back, so no real
 * activity stack exists. setUp logs in and inserts a fresh goods row, and every test buys that
 * row's id.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.activity.me.djq.DJQActivity;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.me.order.OrderPayTest;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.AddressData;
import com.belvodex.entity.OrderData;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class CheckoutOrderTest extends JobTestCase {

    /**
     * Id read back from the row that server.add returns in setUp, so the tests never hard-code it.
     */
    private String goodsId;

    @Before
    public void setUp() throws Exception {
        logIn("13800000000");
        SPUtils.share().put("isIdentityVerify", true);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goods_name", "竹制果盘");
        g.put("shop_price", "25.50");
        g.put("gtype", 0);
        goodsId = String.valueOf(server.add("goods", g).get("id"));
    }

    /** The goods page's 立即购买 (ProductFragment.buyNow2), num raised in the spec dialog, and the confirm screen it opens. */
    private ConfirmOrderActivity buyNow(int num) throws Exception {
        ProductActivity product = ProductTest.open(goodsId);
        // With num 1 the spec dialog is never opened. Otherwise btn_add_1 is clicked num − 1
        // times, so num 2 means one click.
        if (num > 1) {
            product.findViewById(R.id.btn_guige).performClick();
            for (int i = 1; i < num; i++) ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_1).performClick();
            // Runs the main-thread work posted by the dialog clicks before buying.
            shadowOf(Looper.getMainLooper()).idle();
        }
        product.findViewById(R.id.btn_buy_now).performClick();
        // Buying may wait on a server reply, so the wait polls with peek, which leaves the intent
        // queued for getNextStartedActivity to consume.
        waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void placesAnOrderUsingBalanceAndPaysItWithAVoucher() throws Exception {
        ConfirmOrderActivity confirm = buyNow(2);
        assertEquals("张三", text(confirm.findViewById(R.id.tv_name)));
        // 2 × 25.50 = 51.0 is the amount due before any deduction.
        assertEquals("实付款：￥51.0", text(confirm.findViewById(R.id.tv_amount)));
        type(confirm.findViewById(R.id.et_yu_e), "60");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        // 60 is more than the 51.0 due, so the entry must be refused with a toast.
        waitForToast("使用余额失败");
        type(confirm.findViewById(R.id.et_yu_e), "10");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        // Accepting 10 lowers the amount due to 51.0 − 10 = 41.0.
        assertEquals("实付款：￥41.0", text(confirm.findViewById(R.id.tv_amount)));

        confirm.findViewById(R.id.tv_sel_yhq).performClick();
        Intent chooser = shadowOf(confirm).getNextStartedActivity();
        DJQActivity djq = Robolectric.buildActivity(DJQActivity.class, chooser).setup().get();
        ListView vouchers = djq.findViewById(R.id.list_content);
        waitFor(() -> vouchers.getAdapter().getCount() == 1);
        vouchers.performItemClick(null, 0, 0);
        // The voucher screen's result intent is handed back to the confirm screen as if
        // DJQActivity had finished.
        shadowOf(confirm).receiveResult(chooser, 258, shadowOf(djq).getResultIntent());
        assertEquals("已选择30.00元优惠券", text(confirm.findViewById(R.id.tv_sel_yhq)));

        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayXsActivity.class.getName(), next.getComponent().getClassName());
        OrderData order = (OrderData) next.getSerializableExtra("order_data");
        // The created order keeps 41.00, the amount left after the 10 deduction.
        assertEquals("41.00", order.getOrder_amount());
        // The order already exists on the server with status 1, and kyye is already 990.00 before
        // any payment step.
        assertEquals(1, server.find("orders", order.getOrder_id()).get("status"));
        assertEquals("990.00", server.user("13800000000").get("kyye"));

        SPUtils.share().put("isSetPayPwd", true);
        PayXsActivity pay = Robolectric.buildActivity(PayXsActivity.class, next).setup().get();
        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        // The code typed is the one the test server recorded for this phone after
        // btn_get_auth_code was clicked.
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        pay.findViewById(R.id.btn_pay_way_12).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
        // Only after payment is voucher 2 marked used, and kyye falls to 954.00.
        assertEquals("1", server.find("vouchers", 2).get("used"));
        assertEquals("954.00", server.user("13800000000").get("kyye"));
    }

    @Test
    public void balanceAndPointsTogetherMayNotExceedTheOrderMoney() throws Exception {
        ConfirmOrderActivity confirm = buyNow(2);
        type(confirm.findViewById(R.id.et_yu_e), "40");
        confirm.findViewById(R.id.btn_confirm_yu_e).performClick();
        assertEquals("实付款：￥11.0", text(confirm.findViewById(R.id.tv_amount)));
        // 40 leaves 51.0 − 40 = 11.0 due. Adding 20 through et_jifen would make 60 against 51.0,
        // so it must be refused and the amount due must stay at 11.0.
        type(confirm.findViewById(R.id.et_jifen), "20");
        confirm.findViewById(R.id.btn_confirm_jifen).performClick();
        waitForToast("使用积分失败");
        assertEquals("实付款：￥11.0", text(confirm.findViewById(R.id.tv_amount)));
    }

    @Test
    public void needsADeliveryAddress() throws Exception {
        // Sets this second user's kyye and kyjf to 0.00 before logIn, so the confirm screen loads
        // those values.
        server.user("13900000401").put("kyye", "0.00");
        server.user("13900000401").put("kyjf", "0.00");
        logIn("13900000401");
        ConfirmOrderActivity confirm = buyNow(1);
        confirm.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择收货地址~");

        confirm.findViewById(R.id.ibtn_choose).performClick();
        Intent chooser = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ChooseAddressActivity.class.getName(), chooser.getComponent().getClassName());
        // Builds the address the chooser would return with the project's Gson helper, so the JSON
        // keys must match AddressData's field names.
        AddressData picked = GsonUtil.parseJsonWithGson("{\"address_id\":\"7\",\"consignee\":\"李四\",\"mobile\":\"13900000000\","
                + "\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"科技园路2号\",\"is_default\":\"0\"}", AddressData.class);
        shadowOf(confirm).receiveResult(chooser, 65537, new Intent().putExtra("choosed_address", picked));
        assertEquals("李四", text(confirm.findViewById(R.id.tv_name)));
        // The address line is the province, city, district and street joined with no separator.
        assertEquals("广东省深圳市南山区科技园路2号", text(confirm.findViewById(R.id.tv_address)));
    }
}
