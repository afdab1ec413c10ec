/*
 * Checks the merchant page reached from a product screen under Robolectric. For product 104 the
 * store button must start the page for shop 7, which shows the shop's name and address, lists two
 * goods on its second tab and filters reviews to one row from its third tab; for product 101 the
 * button must start nothing.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.near.shopinfo.PingjiaShopFragment;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreInfoTest extends JobTestCase {

    @Test
    public void merchantPageWithItsThreeTabs() throws Exception {
        ProductActivity product = ProductTest.open("104");
        product.findViewById(R.id.btn_store_chakan).performClick();
        Intent intent = shadowOf(product).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra(StoreInfoActivity.SHOP_ID));

        // The screen is built from the captured intent so it sees the same SHOP_ID extra.
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
        waitFor(() -> "好味小店".equals(((TextView) a.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("广州市天河区体育西路1号", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The null check covers the moment before the goods tab's view exists.
        waitFor(() -> a.findViewById(R.id.list_content) != null && ((ListView) a.findViewById(R.id.list_content)).getCount() == 2);
        ListView goods = (ListView) a.findViewById(R.id.list_content);
        // Position 1 is the second row, so the expected start is the second listed good.
        goods.performItemClick(null, 1, 1);
        assertEquals("105", ((Goods) shadowOf(a).getNextStartedActivity().getSerializableExtra(ProductActivity.GOODS)).getGoods_id());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> "中评(1)".equals(((TextView) a.findViewById(R.id.rbtn3)).getText().toString()));
        a.findViewById(R.id.rbtn3).performClick();
        waitFor(() -> {
            // The review list is found through its fragment because the goods tab also has a view
            // with id list_content.
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof PingjiaShopFragment) {
                    return ((ListView) f.getView().findViewById(R.id.list_content)).getCount() == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void platformGoodsHaveNoMerchantPage() throws Exception {
        ProductActivity product = ProductTest.open("101");
        product.findViewById(R.id.btn_store_chakan).performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(product).getNextStartedActivity());
    }
}
