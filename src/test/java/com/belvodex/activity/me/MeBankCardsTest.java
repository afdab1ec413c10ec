/*
 * Covers the bank card list of the Me tab: picking a card for a withdrawal, the real-name gate
 * before adding a card, and adding one. The list's mode comes from the BeChooser extra. The add
 * path depends on the is_smrz flag in shared preferences, which each test sets before pressing the
 * add button.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.entity.BankCard;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeBankCardsTest extends MeJobTestCase {

    @Test
    public void pickACardForWithdrawal() throws Exception {
        logIn("13800000000");
        // With BeChooser set, tapping a row returns that card to the caller instead of managing
        // it.
        Intent chooser = new Intent().putExtra("BeChooser", true);
        BankcardsActivity activity = Robolectric.buildActivity(BankcardsActivity.class, chooser).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        // The first two rows come from user 1's fixture cards.
        assertEquals("工商银行", rowText(list, 0, R.id.tv_bank_name));
        assertEquals("6217000010001234567", rowText(list, 1, R.id.tv_card_no));

        clickRow(list, 1);
        assertTrue(activity.isFinishing());
        // The card comes back serialized under the bankcard key with RET_BANK_ITEM as the result
        // code. Its number getter is getCart_no, matching the cart_no column.
        assertEquals(BankcardsActivity.RET_BANK_ITEM, shadowOf(activity).getResultCode());
        BankCard card = (BankCard) shadowOf(activity).getResultIntent().getSerializableExtra("bankcard");
        assertEquals("6217000010001234567", card.getCart_no());
    }

    @Test
    public void addingACardNeedsRealNameFirst() throws Exception {
        logIn("13800000000");
        // Without real-name verification, the add button shows a prompt and, once it is confirmed,
        // starts MeInfoActivity instead of the add form.
        SPUtils.share().put("is_smrz", false);
        BankcardsActivity activity = Robolectric.buildActivity(BankcardsActivity.class).setup().get();
        // true presses the icon button of the title bar.
        clickTitleRight(activity, true);
        confirmDialog("请先实名认证!");
        assertEquals(MeInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void addACard() throws Exception {
        logIn("13800000000");
        SPUtils.share().put("is_smrz", true);
        BankcardsActivity list = Robolectric.buildActivity(BankcardsActivity.class).setup().get();
        clickTitleRight(list, true);
        Intent intent = nextStarted(list);
        assertEquals(AddBankCardActivity.class.getName(), intent.getComponent().getClassName());

        AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // Here an empty form is reported by a toast, while a successful add below ends with a
        // dialog.
        waitForToast("请输入持卡人姓名");

        type(activity.findViewById(R.id.et_name), "张三");
        type(activity.findViewById(R.id.et_bank_num), "6228480012345678901");
        type(activity.findViewById(R.id.et_bank_type), "农业银行");
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("添加成功！");
        assertTrue(activity.isFinishing());
        assertEquals("农业银行", server.where("bank_cards", "cart_no", "6228480012345678901").get(0).get("bank_name"));
        // Three rows for user 1 after one add means the fixtures hold two.
        assertEquals(3, server.where("bank_cards", "user_id", 1).size());
    }
}
