/*
 * Checks the goods list screens against the test server's seeded goods. It covers search results
 * with paging, a category list with a sort toggle, the points and coupon zones, a two-pane
 * category browser, a per-type list, and the failure toast shown when the server is down. Lists
 * are read by building each row from the adapter and joining the names with a trailing comma. Item
 * clicks are checked through the goods id in the intent they start.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.home.FLGoodsListActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GoodsType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoodsListsTest extends JobTestCase {

    /** Names shown in the list (view id `list`, row text `name`) once it holds `count` rows. */
    private static String names(Activity a, int list, int name, int count) throws Exception {
        // Waits for the row count to equal count exactly, so any later page or reload must finish
        // first. The result always ends with a comma: two rows give "a,b,".
        ListView l = (ListView) a.findViewById(list);
        waitFor(() -> l.getCount() == count);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(((TextView) l.getAdapter().getView(i, null, l).findViewById(name)).getText()).append(',');
        }
        return s.toString();
    }

    private static String openedGoods(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next screen
        // started. If nothing was started, it throws a NullPointerException.
        return ((Goods) shadowOf(a).getNextStartedActivity().getSerializableExtra(ProductActivity.GOODS)).getGoods_id();
    }

    /** A finger's push up on the list, scrolled to its end, through the window. */
    private static void push(Activity a, ListView list) {
        later();
        scrollToEnd(list);
        int[] xy = new int[2];
        list.getLocationInWindow(xy);
        View window = a.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // The drag starts on the list's bottom pixel row, moves to its top edge and lifts there,
        // with all three events stamped with one time. They are sent through the decor view so
        // that parent views such as a refresh layout see the gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, xy[1] + list.getHeight() - 1, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, xy[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, xy[1], 0));
    }

    @Test
    public void searchGoodsByName() throws Exception {
        // Ten new matches on top of the two seeded names containing the search text make twelve,
        // which is more than the first page shows.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goods_name", "瓷盘" + i);
            server.add("goods", goods);
        }
        Intent intent = new Intent().putExtra(GoodsListActivity.GOOD_TYPE_NAME, "瓷");
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        assertTrue(names(a, R.id.list_content, R.id.tv_goods_name, 10).startsWith("白瓷茶杯,青瓷茶叶罐,瓷盘0,"));
        // Pushing up at the end of the list loads the next page, giving 2 + 10 = 12 rows with the
        // last two added names at the end.
        push(a, (ListView) a.findViewById(R.id.list_content));
        assertTrue(names(a, R.id.list_content, R.id.tv_goods_name, 12).endsWith("瓷盘8,瓷盘9,"));
        ((ListView) a.findViewById(R.id.list_content)).performItemClick(null, 1, 1);
        assertEquals("106", openedGoods(a));
    }

    @Test
    public void categoryGoodsWithSortButtons() throws Exception {
        FLGoodsListActivity a = Robolectric.buildActivity(FLGoodsListActivity.class, new Intent().putExtra("id", "12")).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list_love);
        // The three goods of category 12 load first.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.tv_jg).performClick();
        // Each tv_jg click reloads the list in the other order. The wait also checks the count
        // because the list can be empty or partial while it reloads.
        waitFor(() -> "东北大米".equals(desc(list, 1)) && list.getAdapter().getItemCount() == 3);
        assertEquals("西湖绿茶", desc(list, 0));
        a.findViewById(R.id.tv_jg).performClick();
        waitFor(() -> "槐花蜂蜜".equals(desc(list, 0)) && list.getAdapter().getItemCount() == 3);
        assertEquals("西湖绿茶", desc(list, 2));

        type(a.findViewById(R.id.et_search), "瓷");
        a.findViewById(R.id.btn_search).performClick();
        // The search box hands its text to GoodsListActivity under the same extra key that the
        // search test uses.
        assertEquals("瓷", shadowOf(a).getNextStartedActivity().getStringExtra(GoodsListActivity.GOOD_TYPE_NAME));
    }

    private static String desc(RecyclerView list, int i) {
        // Returns an empty string for a position past the end, so waitFor conditions can poll
        // while the adapter is being refilled.
        if (list.getAdapter().getItemCount() <= i) {
            return "";
        }
        // A new holder of view type 0 is bound off screen, so this works whether or not the
        // RecyclerView has laid out any rows.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(h, i);
        return ((TextView) h.itemView.findViewById(R.id.tv_desc)).getText().toString();
    }

    @Test
    public void pointsGoods() throws Exception {
        ZPRMActivity a = Robolectric.buildActivity(ZPRMActivity.class).setup().get();
        assertEquals("西湖绿茶,青瓷茶叶罐,", names(a, R.id.list_content, R.id.tv_goods_name, 2));
        ((ListView) a.findViewById(R.id.list_content)).performItemClick(null, 0, 0);
        assertEquals("103", openedGoods(a));
    }

    @Test
    public void couponZoneGoods() throws Exception {
        RQSPActivity a = Robolectric.buildActivity(RQSPActivity.class).setup().get();
        assertEquals("白瓷茶杯,槐花蜂蜜,", names(a, R.id.list_content, R.id.tv_goods_name, 2));
        ((ListView) a.findViewById(R.id.list_content)).performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        // This zone marks the goods it opens with isyouhui set to true.
        assertTrue(next.getBooleanExtra("isyouhui", false));
        assertEquals("104", ((Goods) next.getSerializableExtra(ProductActivity.GOODS)).getGoods_id());
    }

    @Test
    public void twoPaneCategories() throws Exception {
        SPFLActivity a = Robolectric.buildActivity(SPFLActivity.class).setup().get();
        assertEquals("茶具,食品,", names(a, R.id.list_left, R.id.tv_content, 2));
        // The right pane starts with the first category's goods. Clicking the second left row
        // swaps in that category's three goods.
        assertEquals("白瓷茶杯,紫砂茶壶,青瓷茶叶罐,", names(a, R.id.list_right, R.id.tv_goods_name, 3));
        ((ListView) a.findViewById(R.id.list_left)).performItemClick(null, 1, 1);
        assertEquals("西湖绿茶,槐花蜂蜜,东北大米,", names(a, R.id.list_right, R.id.tv_goods_name, 3));
        ((ListView) a.findViewById(R.id.list_right)).performItemClick(null, 2, 2);
        assertEquals("105", openedGoods(a));
    }

    @Test
    public void categoriesThatCannotLoadSaySo() throws Exception {
        // The server is restarted in finally, so a failed wait does not leave it down for the
        // tests that follow.
        stopServer();
        try {
            Robolectric.buildActivity(SPFLActivity.class).setup();
            waitForToast("加载失败");
        } finally {
            startServer();
        }
    }

    @Test
    public void goodsOfAType() throws Exception {
        // The type object carries only id 21, and the list still loads the same three goods as the
        // first category pane.
        Intent intent = new Intent().putExtra(SPFLListActivity.GOOD_TYPE_NAME, new GoodsType(new JSONObject("{\"id\": \"21\"}")));
        SPFLListActivity a = Robolectric.buildActivity(SPFLListActivity.class, intent).setup().get();
        assertEquals("白瓷茶杯,紫砂茶壶,青瓷茶叶罐,", names(a, R.id.list_content, R.id.tv_goods_name, 3));
    }
}
