/*
 * Tests the shop information screen, built in setUp once its industry 零售 has loaded. An empty shop
 * name is rejected. An address typed on the map screen comes back through a faked activity result
 * and is saved with the shop. A photo is added through the last cell of the upload grid.
 */
package com.belvodex.activity.shangjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShopInfoTest extends JobTestCase {

    private SJSHXXActivity shop;

    @Before
    public void setUp() throws Exception {
        logIn("13800000000");
        shop = Robolectric.buildActivity(SJSHXXActivity.class).setup().get();
        // The industry button's text marks the shop data as loaded, so each test starts from
        // filled fields.
        waitFor(() -> "零售".equals(text(shop, R.id.btn_sel_hangye)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shopInformationIsEditedWithAnAddressFromTheMap() throws Exception {
        type(shop.findViewById(R.id.et_shop_name), "");
        shop.findViewById(R.id.btn_submit).performClick();
        waitForToast("店铺名不能为空！");

        type(shop.findViewById(R.id.et_shop_name), "张三新店");
        shop.findViewById(R.id.et_shop_address).performClick();
        // The map screen is started for a result and receives the shop's city.
        Intent toMap = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals("北京市", toMap.getStringExtra("city"));
        ChooseAddressByMapActivity map = Robolectric.buildActivity(ChooseAddressByMapActivity.class, toMap).setup().get();
        type(map.findViewById(R.id.et_address), "北京市东城区二号");
        map.findViewById(R.id.btn_ok).performClick();
        // Delivers the map screen's result intent back to the shop screen with RESULT_OK, as
        // finishing the map screen would.
        shadowOf(shop).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        shop.findViewById(R.id.btn_submit).performClick();
        confirmDialog("提交成功");
        java.util.Map<String, Object> saved = server.table("merchant_shops").get(0);
        assertEquals("张三新店", saved.get("shop_name"));
        assertEquals("北京市东城区二号", saved.get("address"));
        // The industry is stored as code "2" while the button shows 零售.
        assertEquals("2", saved.get("industry"));
    }

    @Test
    public void aShopPhotoIsAddedThroughTheLastCell() throws Exception {
        final RecyclerView photos = shop.findViewById(R.id.list_upload);
        // There are two cells at start, and the last one opens the chooser. A successful upload
        // adds a cell and makes two shop_images rows for user 1.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        MerchantGoodsTest.row(photos, 1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        assertEquals(2, server.where("shop_images", "user_id", 1).size());
    }
}
