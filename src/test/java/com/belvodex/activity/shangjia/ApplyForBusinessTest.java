/*
 * Checks the merchant application screen. Submitting without accepting the agreement gives a
 * toast. With shop name, address, region and all four photos filled in, the application is sent,
 * and both the SJTYPE preference and the server records then show "3".
 */
package com.belvodex.activity.shangjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ApplyForBusinessTest extends JobTestCase {

    @Test
    public void applicationNeedsConsentAndIsSentWithItsPhotos() throws Exception {
        logIn("13800000000");
        final ApplyForBusinessActivity apply = Robolectric.setupActivity(ApplyForBusinessActivity.class);
        apply.findViewById(R.id.btn_submit).performClick();
        waitForToast("请同意用户注册协议");

        apply.findViewById(R.id.btn_accepet).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        type(apply.findViewById(R.id.et_shop_name), "张三小店");
        type(apply.findViewById(R.id.et_shop_address), "东城区一号");
        pickFirst(apply.findViewById(R.id.btn_sel_province));
        pickFirst(apply.findViewById(R.id.btn_sel_city));
        int[] photos = {R.id.ibtn_id_card_1, R.id.ibtn_id_card_2, R.id.ibtn_men_tou, R.id.ibtn_licence};
        for (int i = 0; i < photos.length; i++) {
            // Each photo upload is awaited by its toast, so the target count is one more than now;
            // without this wait the next photo's dialog could open before the previous upload
            // ends.
            final int shown = ShadowToast.shownToastCount() + 1;
            apply.findViewById(photos[i]).performClick();
            // Item 0 of the chooser dialog that the photo button opens.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            waitFor(() -> ShadowToast.shownToastCount() == shown);
        }
        apply.findViewById(R.id.btn_submit).performClick();
        confirmDialog("提交成功，请等待审核");
        assertEquals("3", SPUtils.share().getString("SJTYPE"));
        // The province is stored as its code 110000, not as the name shown in the picker.
        assertEquals("110000", server.table("shop_applies").get(0).get("province"));
        assertEquals("东城区一号", server.table("shop_applies").get(0).get("address"));
        assertEquals("3", server.user("13800000000").get("sjtype"));
    }
}
