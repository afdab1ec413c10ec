/*
 * Exercises the merchant centre for a user who is logged in with a pay password set (logInToPay).
 * It covers the dashboard figures, the screen each button opens, the blocks for a shop under
 * review or with no shop, filing a sales report paid from the balance, withdrawing merchant funds,
 * and buying a level upgrade. Most tests reach their screen by building the dashboard with
 * centre(), clicking a button through open(), and building the activity named by the started
 * intent. The test that changes shared server rows restores them in finally.
 */
package com.belvodex.activity.shangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.home.ScanCodeActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.AddingGoodsActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.activity.me.MyGoodsActivity;
import com.belvodex.activity.me.phonecost.ConversionActivity;
import com.belvodex.activity.near.WalletJobCase;
import com.belvodex.entity.BankCard;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantCentreTest extends WalletJobCase {

    @Before
    public void setUp() {
        logInToPay();
    }

    /**
     * Reads a view's current text; the cast fails if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh dashboard and waits for the shop name 张三小店. That marks the server data as
     * shown, so the figures can be asserted right after.
     */
    private static BusinessCenterActivity centre() throws Exception {
        final BusinessCenterActivity c = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        waitFor(() -> "张三小店".equals(text(c, R.id.tv_dpmc)));
        return c;
    }

    /**
     * Clicks the view, runs later() so work the click posted can happen, then takes the next
     * started intent. The result is null if nothing was started.
     */
    private static Intent open(Activity from, int id) {
        from.findViewById(id).performClick();
        later();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTheShopAndEachButtonOpensItsScreen() throws Exception {
        BusinessCenterActivity c = centre();
        assertEquals("300.00", text(c, R.id.tv_dpsy));
        assertEquals("120.00", text(c, R.id.tv_jifen));
        assertEquals("50.00", text(c, R.id.tv_wfjf));
        assertEquals("15.00", text(c, R.id.tv_yfjf));
        // Pairs of clicked view id and expected target class. The income figure tv_dpsy and the
        // button btn_xfmx both lead to SJXFMXActivity.
        Object[][] buttons = {{R.id.tv_dpsy, SJXFMXActivity.class}, {R.id.tv_jifen, IntegralActivity.class},
                {R.id.ly_wfjf, SJWFJFActivity.class}, {R.id.ly_yfjf, SJYFJFActivity.class},
                {R.id.btn_shxx, SJSHXXActivity.class}, {R.id.btn_tjsp, AddingGoodsActivity.class},
                {R.id.btn_splb, MyGoodsActivity.class}, {R.id.btn_baodan, BaodanActivity.class},
                {R.id.btn_xfmx, SJXFMXActivity.class}, {R.id.btn_tx, SqTiXianActivity.class},
                {R.id.btn_money_code, ScanCodeActivity.class}, {R.id.btn_fhq, FHQActivity.class},
                {R.id.btn_open_level, OpenLevelActivity.class}};
        for (Object[] b : buttons) {
            Intent i = open(c, (Integer) b[0]);
            assertEquals(((Class<?>) b[1]).getName(), i.getComponent().getClassName());
            // Only the buttons that pass data get their extras checked: the pending points 50.00,
            // goods id "0" for a new good, and user type 2 for both withdrawal and vouchers.
            if (b[0].equals(R.id.ly_wfjf)) assertEquals("50.00", i.getStringExtra("data"));
            if (b[0].equals(R.id.btn_tjsp)) assertEquals("0", i.getStringExtra("goodsid"));
            if (b[0].equals(R.id.btn_tx)) assertEquals(2, i.getIntExtra("uType", 0));
            if (b[0].equals(R.id.btn_fhq)) assertEquals(2, i.getIntExtra(FHQActivity.UTYPE, 0));
        }
        // The conversion button carries the shop income 300.00 as its amount.
        Intent z = open(c, R.id.btn_zhuanhuan);
        assertEquals(ConversionActivity.class.getName(), z.getComponent().getClassName());
        assertEquals("300.00", z.getStringExtra("jine"));
    }

    @Test
    public void aShopUnderReviewOrNotYetApprovedOpensNothing() throws Exception {
        // Kept so finally can put user_id back on the first shop row.
        Map<String, Object> shop = server.table("merchant_shops").get(0);
        // sjtype "3" makes the shop count as under review. The finally block restores "2" and
        // user_id 1, which the other tests' dashboard expectations depend on.
        server.user("13800000000").put("sjtype", "3");
        try {
            BusinessCenterActivity c = centre();
            // The dashboard records sjtype_2 in preferences; waiting for it ensures the click
            // below is judged by the loaded state.
            waitFor(() -> SPUtils.share().getBoolean("sjtype_2", false));
            c.findViewById(R.id.btn_baodan).performClick();
            confirmDialog("商家信息审核中！");
            assertNull(shadowOf(c).getNextStartedActivity());

            // With user_id 0 the shop no longer belongs to user 1, so the second dashboard finds
            // no shop and blocks with a different toast.
            shop.put("user_id", 0);
            BusinessCenterActivity none = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
            later();
            none.findViewById(R.id.ly_wfjf).performClick();
            waitForToast("请等待总部审核");
            assertNull(shadowOf(none).getNextStartedActivity());
        } finally {
            server.user("13800000000").put("sjtype", "2");
            shop.put("user_id", 1);
        }
    }

    @Test
    public void aSalesReportIsFiledAndItsFeePaidFromTheBalance() throws Exception {
        final BaodanActivity b = Robolectric.buildActivity(BaodanActivity.class, open(centre(), R.id.btn_baodan)).setup().get();
        // The fee asserted below is derived from the screen's bdbl2Data field, so the test waits
        // for that field to load before typing. An amount of 100 gives 12.00, a 12% rate in the
        // test data.
        waitFor(() -> field(b, "bdbl2Data") != null);
        type(b.findViewById(R.id.et_phone), "13800000000");
        type(b.findViewById(R.id.et_money), "100");
        assertEquals("12.00", text(b, R.id.tv_bdfeiyong));
        type(b.findViewById(R.id.et_goods_name), "毛巾");
        type(b.findViewById(R.id.et_goods_num), "2");
        b.findViewById(R.id.btn_submit).performClick();
        // Submitting before a code is entered fails on the code; after the code is entered, it
        // fails on the missing pay way.
        waitForToast("请输入验证码");
        smsCode(b, R.id.et_auth_code);
        later();
        b.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择支付方式");

        // Item 2 of the pay-way list is 金贝, which pays from the kyye balance checked below.
        pickItem(b.findViewById(R.id.btn_sel_pay_way), 2);
        assertEquals("金贝", text(b, R.id.btn_sel_pay_way));
        String before = (String) server.user("13800000000").get("kyye");
        b.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        confirmDialog("支付成功");
        // The balance must drop by exactly the 12.00 fee. BigDecimal keeps the two-decimal scale,
        // so for example "100.00" minus "12.00" gives "88.00", matching the server's string.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("12.00")).toString(),
                server.user("13800000000").get("kyye"));
        Map<String, Object> report = server.table("sales_reports").get(0);
        assertEquals("100", report.get("money"));
        assertEquals("毛巾", report.get("goods_name"));
        assertEquals("2", report.get("goods_num"));
    }

    @Test
    public void merchantFundsAreWithdrawnToACardAndListed() throws Exception {
        // Sets 500.00 of withdrawable funds, which the screen must show before the test goes on.
        server.user("13800000000").put("sjxfye", "500.00");
        final SqTiXianActivity w = Robolectric.buildActivity(SqTiXianActivity.class, open(centre(), R.id.btn_tx)).setup().get();
        waitFor(() -> "500.00".equals(text(w, R.id.tv_ktxed)));
        smsCode(w, R.id.et_auth_code);
        w.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择银行卡");

        w.findViewById(R.id.btn_sel_bank_card).performClick();
        // The card is chosen through an activity started for a result. The test fakes
        // BankcardsActivity's answer: a card built from JSON, returned with RET_BANK_ITEM as the
        // result code.
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(BankcardsActivity.class.getName(), pick.getComponent().getClassName());
        BankCard card = new Gson().fromJson("{\"id\":\"1\",\"cart_no\":\"6222020200112233445\"}", BankCard.class);
        shadowOf(w).receiveResult(pick, BankcardsActivity.RET_BANK_ITEM, new Intent().putExtra("bankcard", card));
        assertEquals("6222020200112233445", text(w, R.id.btn_sel_bank_card));
        // Two withdrawals of 200 and 100 take the 500.00 down to 500 − 300 = 200.00.
        for (String money : new String[]{"200", "100"}) {
            type(w.findViewById(R.id.et_tx_jin_e), money);
            later();
            w.findViewById(R.id.btn_submit).performClick();
            confirmDialog("提现申请已提交");
        }
        assertEquals("200.00", server.user("13800000000").get("sjxfye"));

        // The title bar's right button opens the withdrawal history, passing user type 2 like the
        // dashboard does.
        titleRight(w);
        Intent history = shadowOf(w).getNextStartedActivity();
        assertEquals(2, history.getIntExtra("uType", 0));
        TxMxActivity list = Robolectric.buildActivity(TxMxActivity.class, history).setup().get();
        final ListView rows = list.findViewById(R.id.list_content);
        // The asserted order lists the later 100.00 withdrawal before the 200.00 one.
        waitFor(() -> rows.getCount() == 2);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_left)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("100.00", "200.00"), shown);
    }

    @Test
    public void theMerchantLevelIsUpgradedWithTheBalance() throws Exception {
        // 2100.00 covers the 1999.00 upgrade once and leaves 101.00, too little for the second
        // purchase at the end.
        server.user("13800000000").put("kyye", "2100.00");
        // appIndex fills preferences such as openvipmane3, and the upgrade screen is built only
        // after that value is non-empty.
        com.belvodex.http.HttpUtils.appIndex();
        waitFor(() -> !SPUtils.share().getString("openvipmane3").isEmpty());
        OpenLevelActivity up = Robolectric.buildActivity(OpenLevelActivity.class, open(centre(), R.id.btn_open_level)).setup().get();
        assertEquals("1999.00", text(up, R.id.tv_vip_money));
        up.findViewById(R.id.btn_buy_now).performClick();
        payPassword("123456");
        confirmDialog("升级成功");
        assertEquals("101.00", server.user("13800000000").get("kyye"));
        // After the upgrade sjtype_3 becomes 4, and a new dashboard then shows 高级商家.
        waitFor(() -> SPUtils.share().getInt("sjtype_3", 0) == 4);
        assertEquals("高级商家", text(Robolectric.buildActivity(BusinessCenterActivity.class).setup().get(), R.id.tv_sj_type));
        SPUtils.share().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rbtn_me).performClick();
        // Opening the Me tab must update SJTYPE to "4" before the shop-centre entry is clicked.
        waitFor(() -> "4".equals(SPUtils.share().getString("SJTYPE")));
        main.findViewById(R.id.tv_shop_center).performClick();
        assertEquals(BusinessCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A second purchase with 101.00 left must fail with 余额不足 and add no second level_ups row.
        Robolectric.buildActivity(OpenLevelActivity.class).setup().get().findViewById(R.id.btn_buy_now).performClick();
        payPassword("123456");
        waitForToast("余额不足");
        assertEquals(1, server.table("level_ups").size());
    }
}
