/*
 * Tests moving balance to another user and buying or activating membership through
 * OpenVipActivity. The transfer test seeds a second user, sends 150 with a code and pay password,
 * and checks both balances and the transfer history. The membership tests check the price shown
 * for each type, the pending payment row a purchase creates, and that an activation code is used
 * up once accepted.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletTransferAndVipTest extends WalletJobCase {

    @Test
    public void transferBalanceToAnotherUser() throws Exception {
        logInToPay();
        Map<String, Object> friend = new HashMap<>();
        friend.put("phone", "13900000009");
        friend.put("kyye", "0.00");
        // The receiving user starts at 0.00 so the amount credited can be read off directly.
        server.add("users", friend);
        ZhHzActivity activity = Robolectric.setupActivity(ZhHzActivity.class);
        TextView balance = activity.findViewById(R.id.tv_jinbei);
        waitFor(() -> balance.getText().toString().equals("1000.00"));
        // Submitting with an empty phone number is refused first.
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入手机号");
        type(activity.findViewById(R.id.et_phone), "13900000009");
        type(activity.findViewById(R.id.et_money), "150");
        smsCode(activity, R.id.et_auth_code);
        later();
        activity.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        waitFor(activity::isFinishing);
        // 1000.00 less the 150 transferred leaves 850.00, and the receiver holds 150.00.
        assertEquals("850.00", server.user("13800000000").get("kyye"));
        assertEquals("150.00", server.user("13900000009").get("kyye"));

        ZhHzInfoActivity history = Robolectric.setupActivity(ZhHzInfoActivity.class);
        android.widget.ListView rows = history.findViewById(R.id.list_content);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // The history's one entry names the receiving phone in its remark.
        assertEquals("转给13900000009", ((com.belvodex.entity.ZhhzInfoData) rows.getAdapter().getItem(0)).getRemark());
    }

    @Test
    public void buyPartnerMembershipOrdersItsPriceAndACodeIsAskedFor() throws Exception {
        logInToPay();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class)
                .putExtra("type", "vip").putExtra("type1", "1");
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.tv_vip_money);
        // The default membership type costs 399.00; choosing item 1 switches the price to 999.00.
        waitFor(() -> price.getText().toString().equals("399.00"));
        pickItem(activity.findViewById(R.id.tv_vip_type), 1);
        assertEquals("999.00", price.getText().toString());
        activity.findViewById(R.id.btn_buy_now).performClick();
        // Buying creates a pending payment for vip type "2", whose trade number starts with "VIP".
        waitFor(() -> server.where("pending_pays", "viptype", "2").size() == 1);
        assertTrue(String.valueOf(server.where("pending_pays", "viptype", "2").get(0).get("out_trade_no")).startsWith("VIP"));

        activity.findViewById(R.id.btn_buy_hhr).performClick();
        // The activation button refuses an empty code.
        waitForToast("请输入激活码");
    }

    @Test
    public void activateMembershipWithACode() throws Exception {
        logInToPay();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class)
                .putExtra("type", "vip").putExtra("type1", "1");
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class, intent).setup().get();
        type(activity.findViewById(R.id.et_jhm), "JH0009");
        activity.findViewById(R.id.btn_buy_hhr).performClick();
        // A code with no matching row is refused without changing the user.
        waitForToast("没有可用的激活码");
        type(activity.findViewById(R.id.et_jhm), "JH0002");
        activity.findViewById(R.id.btn_buy_hhr).performClick();
        confirmDialog("激活成功");
        assertEquals("1", server.user("13800000000").get("partnertype"));
        // An accepted code sets partnertype to "1" and its act_codes row is removed, so it cannot
        // be used again.
        assertTrue(server.where("act_codes", "code", "JH0002").isEmpty());
    }
}
