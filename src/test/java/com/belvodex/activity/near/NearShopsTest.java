/*
 * Hosts NearFragment in a bare AppCompatActivity with the city set to 北京市, then checks its shop
 * list. The checks cover the first page of ten, a pull-up that loads two more, the choice that
 * opens a shop or its pay screen, and search by name and by industry. The fields view and list
 * hold the fragment's views for every test.
 */
package com.belvodex.activity.near;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NearShopsTest extends WalletJobCase {

    private AppCompatActivity host;
    private View view;
    private ListView list;

    @Before
    public void openNearTab() throws Exception {
        SPUtils.share().put("location_city", "北京市");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearFragment fragment = new NearFragment();
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        view = fragment.getView();
        list = view.findViewById(R.id.list_content);
        waitFor(() -> list.getCount() == 10);
    }

    private String name(int row) {
        View item = list.getAdapter().getView(row, null, list);
        return ((TextView) item.findViewById(R.id.tv_store_name)).getText().toString();
    }

    @Test
    public void nearbyShopsPageOnAndOpenTheShopOrItsPayScreen() throws Exception {
        assertEquals("老北京炸酱面", name(0));
        View refresh = view.findViewById(R.id.refresh);
        scrollToEnd(list);
        // A touch down at y 900 and up at y 0 drags the list upward at its end, which loads the
        // next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> list.getCount() == 12);
        assertEquals("星光影院", name(11));

        // Clicking row 1 brings up a choice: item 1 opens the pay screen and item 0 the shop page,
        // both for shop 102.
        pickFrom(() -> shadowOf(list).performItemClick(1), 1);
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(NearPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("102", pay.getStringExtra(NearPayActivity.BUSINESS_ID));
        pickFrom(() -> shadowOf(list).performItemClick(1), 0);
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("102", info.getStringExtra("shop_id"));
        StoreInfoActivity shop = Robolectric.buildActivity(StoreInfoActivity.class, info).setup().get();
        waitFor(() -> "东城水果铺".equals(((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString()));
    }

    @Test
    public void searchShopsByNameAndByIndustry() throws Exception {
        view.findViewById(R.id.btn_search).performClick();
        // An empty search box gives only this toast.
        waitForToast("请输入商家名称");
        type(view.findViewById(R.id.et_search), "面");
        view.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("小城面包", name(1));

        // Picking industry 0 replaces the name results with five shops.
        pickItem(view.findViewById(R.id.btn_sel_industry), 0);
        waitFor(() -> list.getCount() == 5);
        assertEquals("珠江茶楼", name(4));
    }
}
