/*
 * Checks the store home page inside MainActivity against the test server. It covers the category
 * grid, the guess-you-like list, the two featured names and the news line, as well as loading
 * more, refreshing and where grid items lead. openStore must run first in each test, because it
 * sets the main and store fields the helpers read and waits until all four parts have loaded.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.home.FLGoodsListActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.FuelCardActivity;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.activity.me.phonecost.PrepaidRefillActivity;
import com.belvodex.databinding.FragmentStoreNewBinding;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class StoreHomeTest extends JobTestCase {

    /**
     * Set by openStore; count and clickCategory both depend on it.
     */
    private MainActivity main;
    private FragmentStoreNewBinding store;

    private MainActivity openStore() throws Exception {
        // Written before setupActivity, so the preference is already present when MainActivity
        // starts.
        SPUtils.share().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        main = Robolectric.setupActivity(MainActivity.class);
        // The binding is recovered from the fragment's root view, which works only because that
        // view was inflated through data binding.
        store = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentById(R.id.fy_content).getView());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(R.id.list_love) > 0 && count(R.id.recy_gride_view) > 0
                        && !"".equals(text(store.tvZdName1)) && !"".equals(text(store.tvKuaibao));
            }
        });
        return main;
    }

    private int count(int id) {
        // Looks the RecyclerView up by id across the whole activity.
        return ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private Intent clickCategory(int position) {
        RecyclerView grid = store.recyGrideView;
        // Robolectric does not lay views out on its own, so the grid is measured and laid out at
        // 1000 × 2000. Without that, findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void storeHomeShowsItsPartsAndReadsTheNews() throws Exception {
        openStore();
        assertEquals(6, count(R.id.recy_gride_view));
        assertEquals(8, count(R.id.list_love));
        assertEquals("西湖绿茶", text(store.tvZdName1));
        assertEquals("青瓷茶叶罐", text(store.tvZdName2));
        assertEquals("系统升级通知", text(store.tvKuaibao));

        store.tvKuaibao.performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("arrtical_id"));
    }

    @Test
    public void guessYouLikeLoadsMoreAndRefreshStartsAgain() throws Exception {
        for (int i = 0; i < 3; i++) {
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goods_name", "加购商品" + i);
            server.add("goods", goods);
        }
        openStore();
        // 8 seeded goods plus 3 added make 11, and the first load shows 10 of them.
        assertEquals(10, count(R.id.list_love));
        View refresh = store.refresh;
        // Scrolls to the bottom of the content so the upward drag acts on the end of the list.
        store.scrollView.scrollTo(0, store.scrollView.getChildAt(0).getHeight());
        long now = SystemClock.uptimeMillis();
        // A press at y 900 lifted at y 100, with no move events in between, is the whole gesture
        // sent to the refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100, 0));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Loading more brings in the 11th goods.
                return count(R.id.list_love) == 11;
            }
        });
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(R.id.list_love) == 10;
            }
        });
    }

    @Test
    public void categoryGridOpensTheLifeServicesAndGoodsLists() throws Exception {
        openStore();
        assertEquals(PrepaidRefillActivity.class.getName(), clickCategory(0).getComponent().getClassName());
        assertEquals(FuelCardActivity.class.getName(), clickCategory(1).getComponent().getClassName());
        // Position 5 opens the goods list for category 11, while positions 0 and 1 open the two
        // life-service screens.
        Intent goods = clickCategory(5);
        assertEquals(FLGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("11", goods.getStringExtra("id"));
    }
}
