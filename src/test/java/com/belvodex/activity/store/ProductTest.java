/*
 * Covers the goods detail page, opened the same way a goods list opens it. Each test checks one
 * part against the test server: the detail fields, points pricing, spec and quantity selection,
 * cart, favourite, coupon, share, dial, review filter or info tab. open and the text helpers are
 * also used by other tests, such as the checkout tests that start from this page. Most actions are
 * answered asynchronously, so each check waits for a toast, a server row or a view state before
 * asserting.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ProductTest extends JobTestCase {

    /** The goods page as a goods list opens it: the list's item as extra. */
    public static ProductActivity open(String goodsId) throws Exception {
        // Only the goods id is set, and the page fetches the rest from the server.
        Goods goods = new Goods();
        goods.setGoods_id(goodsId);
        Intent intent = new Intent().putExtra(ProductActivity.GOODS, goods);
        final ProductActivity a = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // The title view may not exist yet while the content loads, so the wait checks that it
        // exists before reading its text.
        waitFor(() -> a.findViewById(R.id.tv_pru_title) != null && text(a, R.id.tv_pru_title).length() > 0);
        return a;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(ProductActivity a, int id) {
        // Searches the whole window, so views inside the page's fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Picks item `child` of spec category `parent` in the open spec dialog. */
    static void pickSpec(Dialog dialog, int parent, int child) {
        ListView list = (ListView) dialog.findViewById(R.id.list_guige);
        // Row parent is built fresh from the adapter, and clicking tag child in it fires the
        // listener the adapter attached.
        View row = list.getAdapter().getView(parent, null, list);
        ((ViewGroup) row.findViewById(R.id.ly_tags)).getChildAt(child).performClick();
    }

    @Test
    public void showsTheGoodsDetails() throws Exception {
        ProductActivity a = open("104");
        assertEquals("槐花蜂蜜", text(a, R.id.tv_pru_title));
        assertEquals("￥45.00", text(a, R.id.tv_price));
        assertEquals("库存: 30", text(a, R.id.tv_store_count));
        assertEquals("好味小店", text(a, R.id.tv_store_name));
        // Goods 104 shows btn_store, unlike points goods 103 in the next test, where it and
        // ibtn_to_shop are GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_store).getVisibility());
    }

    @Test
    public void pointsGoodsArePricedInPoints() throws Exception {
        ProductActivity a = open("103");
        assertEquals("积分:300", text(a, R.id.tv_price));
        assertEquals("原积分: 360", text(a, R.id.tv_price_old));
        assertEquals(View.GONE, a.findViewById(R.id.ibtn_to_shop).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_store).getVisibility());
    }

    @Test
    public void specAndQuantitySetThePriceAndAddToTheCart() throws Exception {
        logIn("13800000000");
        ProductActivity a = open("101");
        // the spec categories come in their own request after the goods
        Object fragment = a.getSupportFragmentManager().findFragmentById(R.id.fy_content);
        // Waiting on the fragment's private list, read reflectively, is how the test knows that
        // the spec request has returned.
        waitFor(() -> !((java.util.List<?>) field(fragment, "guiGeFenleiDatas")).isEmpty());
        a.findViewById(R.id.btn_add_shop_car).performClick();
        // Adding to the cart with no spec chosen is refused with a toast, and the spec dialog is
        // left showing.
        waitForToast("请输入商品规格");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        pickSpec(dialog, 0, 0);
        pickSpec(dialog, 1, 1);
        // One tag from each of the two categories gives a unit price of 20.0.
        assertEquals("￥20.0", text(a, R.id.tv_price));
        dialog.findViewById(R.id.btn_add_1).performClick();
        pickSpec(dialog, 1, 1);
        // After btn_add_1 the quantity is 2, and picking the same tag again shows 2 × 20.0 = 40.0.
        assertEquals("￥40.0", text(a, R.id.tv_price));
        assertEquals("已选： 白色 小", text(a, R.id.tv_has_sel));

        int before = server.table("cart").size();
        dialog.findViewById(R.id.btn_add_shop_car).performClick();
        waitForToast("加入购物车成功");
        // The new row is read at the table's old size, which is the index it takes when appended.
        Map<String, Object> row = server.table("cart").get(before);
        assertEquals("101", row.get("goods_id"));
        assertEquals("6_12", row.get("spec_key"));
        assertEquals("2", row.get("goods_num"));
        // goods_num 2 with goods_price 20.00 shows that the cart row stores the unit price, not
        // the 40.0 total.
        assertEquals("20.00", row.get("goods_price"));
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        logIn("13800000000");
        ProductActivity a = open("102");
        View collect = a.findViewById(R.id.btn_collect);
        collect.performClick();
        waitForToast("收藏成功");
        // The button's selected state and the count of goods_collect rows for 102 move together: 1
        // after the first click, 0 after the second.
        assertTrue(collect.isSelected());
        assertEquals(1, server.where("goods_collect", "goods_id", "102").size());
        collect.performClick();
        waitForToast("取消收藏成功");
        assertEquals(0, server.where("goods_collect", "goods_id", "102").size());
    }

    @Test
    public void claimsAGoodsCoupon() throws Exception {
        logIn("13800000000");
        ProductActivity a = open("101");
        a.findViewById(R.id.tv_get_yhq).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = (ListView) dialog.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 starts unclaimed, and claiming it creates the user_coupons row for coupon 2.
        assertEquals("未领取", text(row, R.id.tv_hava));
        row.findViewById(R.id.tv_hava).performClick();
        waitFor(() -> server.where("user_coupons", "coupon_id", "2").size() == 1);
        // The row is rebuilt from the adapter, so the label reflects data refreshed after the
        // claim rather than the clicked view.
        waitFor(() -> "已领取".equals(text(list.getAdapter().getView(1, null, list), R.id.tv_hava)));
    }

    @Test
    public void sharesTheGoods() throws Exception {
        ProductActivity a = open("101");
        a.findViewById(R.id.btn_share).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void callsTheShop() throws Exception {
        ProductActivity a = open("104");
        a.findViewById(R.id.btn_kefu).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the shop's number and does not place a call.
        assertEquals("tel:02088886666", dial.getDataString());
    }

    @Test
    public void reviewsFilteredByRating() throws Exception {
        final ProductActivity a = open("101");
        a.findViewById(R.id.btn_pingjia).performClick();
        // The review list appears only after the tab switch, so the wait checks that it exists
        // before counting its three reviews.
        waitFor(() -> a.findViewById(R.id.list_content) != null && ((ListView) a.findViewById(R.id.list_content)).getCount() == 3);
        final ListView list = (ListView) a.findViewById(R.id.list_content);
        // rbtn4's label carries its count of 1, and clicking it narrows the list to that one
        // review.
        assertEquals("差评(1)", text(a, R.id.rbtn4));
        a.findViewById(R.id.rbtn4).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("有点小", text(list.getAdapter().getView(0, null, list), R.id.tv_content));
    }

    @Test
    public void infoTabShowsTheGoodsPage() throws Exception {
        ProductActivity a = open("102");
        a.findViewById(R.id.btn_info).performClick();
        // Runs pending main-thread work so the WebView has been given its URL before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = (WebView) a.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL instead of loading it. Only the ending
        // is checked, so the base address may differ.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("goodsInfo?id=102"));
    }
}
