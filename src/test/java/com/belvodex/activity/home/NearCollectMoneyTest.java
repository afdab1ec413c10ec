/*
 * Tests the merchant's collect-money code: the code is shown, redrawn after an amount is set,
 * saved, then decoded through the scan screen so that the payment screen opens with the shop and
 * amount taken from it. scan writes the bitmap to a temporary PNG and names it in the
 * stub.qrcode.image property for the scanner to read, then builds the scan screen and returns the
 * intent it started. The second test checks that an empty amount and a code the app does not
 * accept are both refused.
 */
package com.belvodex.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.WalletJobCase;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class NearCollectMoneyTest extends WalletJobCase {

    /** Points the scanner's camera at the image and returns what the scan started. */
    private static Intent scan(Bitmap code) throws Exception {
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's pixels reach the scanner unchanged whatever the
            // quality argument.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("stub.qrcode.image", file.getPath());
        // Camera and storage permissions are granted before the scan screen is built, so its
        // permission checks pass during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRGetActivity scanner = Robolectric.buildActivity(QRGetActivity.class).setup().get();
        // Idling lets the scan result, posted to the main looper, run; getNextStartedActivity then
        // returns what it started, or null if nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void aCustomerScansTheCollectMoneyCodeAndPaysIt() throws Exception {
        logInToPay();
        ScanCodeActivity collect = Robolectric.setupActivity(ScanCodeActivity.class);
        ImageView code = collect.findViewById(R.id.iv_link_code);
        // The code image is drawn after the answer arrives; its first drawable is kept so the
        // redraw after setting an amount can be told apart by identity.
        waitFor(() -> code.getDrawable() != null);
        final Object first = code.getDrawable();
        collect.findViewById(R.id.btn_set_money).performClick();
        // Setting an amount opens a popup window whose content holds the amount field and its OK
        // button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(popup.findViewById(R.id.et_money), "50");
        popup.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> code.getDrawable() != first);
        collect.findViewById(R.id.btn_save_img).performClick();
        waitForToast("保存成功！");

        // The bitmap now displayed, which carries the 50 amount, is scanned.
        Intent pay = scan(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals(FuKuanActivity.class.getName(), pay.getComponent().getClassName());
        // The scanned info names shop 1, and the payment screen's amount field is filled with 50.
        assertEquals("1", new JSONObject(pay.getStringExtra("info")).getString("shop_id"));
        FuKuanActivity activity = Robolectric.buildActivity(FuKuanActivity.class, pay).setup().get();
        assertEquals("50", ((TextView) activity.findViewById(R.id.et_goods_money)).getText().toString());
        // The first pay way is picked, the SMS code is entered, then the payment is submitted.
        pickItem(activity.findViewById(R.id.btn_sel_pay_way), 0);
        smsCode(activity, R.id.et_auth_code);
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("付款成功");
        // After paying 50 the payer's usable balance on the server is 950.00.
        assertEquals("950.00", server.user("13800000000").get("kyye"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyAmountOrAForeignCodeIsRefused() throws Exception {
        logIn("13800000000");
        ScanCodeActivity collect = Robolectric.setupActivity(ScanCodeActivity.class);
        collect.findViewById(R.id.btn_set_money).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // OK is pressed with the amount field left empty.
        popup.findViewById(R.id.btn_ok).performClick();
        waitForToast("文本信息不能为空！");

        // A code built here from plain JSON with a shop and an amount is not in the form the app
        // produces, so the scan starts nothing and a dialog refuses it.
        Bitmap foreign = QRCodeEncoder.syncEncodeQRCode("{\"shop_id\":\"1\",\"money\":\"9\"}", 300, Color.BLACK, Color.WHITE, null);
        assertEquals(null, scan(foreign));
        confirmDialog("不是有效的二维码");
    }
}
