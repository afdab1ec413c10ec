/*
 * Checks two screens that hand their input back to the screen that opened them as a result: a
 * goods number and quantity screen, and a ratio and amount screen. Each first refuses an
 * incomplete form with a toast, then, once filled, sets its result code and extras, which the
 * tests read from the shadow activity.
 */
package com.belvodex.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;
import com.belvodex.entity.BDBL2Data;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NearResultScreensTest extends WalletJobCase {

    @Test
    public void goodsNumberAndQuantityComeBackForTheCode() throws Exception {
        logIn("13800000000");
        QrSetActivity activity = Robolectric.setupActivity(QrSetActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入商品货号");
        type(activity.findViewById(R.id.et_goods_sn), "A100");
        type(activity.findViewById(R.id.et_goods_num), "2");
        activity.findViewById(R.id.tv_submit).performClick();
        // 258 is the result code this screen returns; the str extra holds JSON with the goods
        // number and shop id 1, the id of the logged-in user.
        assertEquals(258, shadowOf(activity).getResultCode());
        JSONObject str = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("str"));
        assertEquals("A100", str.getString("goods_sn"));
        assertEquals("1", str.getString("shop_id"));
    }

    @Test
    public void aRatioAndAmountComeBack() throws Exception {
        logIn("13800000000");
        SetMoneyBDBLActivity activity = Robolectric.setupActivity(SetMoneyBDBLActivity.class);
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("请填写报单金额");
        type(activity.findViewById(R.id.pay_num), "100");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择报单比例");
        // The ratio list arrives from the server into the private field bdbl2Datas; picking before
        // it is filled would find no items.
        waitFor(() -> field(activity, "bdbl2Datas") != null);
        // The item at index 1 is the second ratio, whose value is 0.24 in the result.
        pickItem(activity.findViewById(R.id.btn_sel_bl), 1);
        activity.findViewById(R.id.btn_submit).performClick();
        // 0x0101 is 257, the result code this screen sets.
        assertEquals(0x0101, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("0.24", ((BDBL2Data) result.getSerializableExtra("bdbl")).getBd_bl());
        assertEquals("100", result.getStringExtra("money"));
        assertTrue(activity.isFinishing());
    }
}
