/*
 * Checks the three-tab shopping cart against the test server: the total as items are selected,
 * counted and deleted. Each test builds a fresh ShopCar2Activity through tab, logged in as the
 * seeded user. It then reads rows and the total label from the chosen tab's fragment view.
 */
package com.belvodex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.store.shopcar.ShopCar2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShopCarTest extends JobTestCase {

    /** The cart tab `tab` (0 platform, 1 points, 2 merchant) once `rows` items have loaded. */
    private static View tab(int tab, int rows) throws Exception {
        // Logs in and builds a new activity on every call, so each test calls tab once.
        logIn("13800000000");
        ShopCar2Activity a = Robolectric.buildActivity(ShopCar2Activity.class).setup().get();
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_content)).getAdapter()).getItem(tab);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.list_content)).getCount() == rows);
        // Runs remaining queued main-thread work so the labels reflect the loaded rows before the
        // view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return f.getView();
    }

    private static View row(View tab, int i) {
        ListView list = (ListView) tab.findViewById(R.id.list_content);
        return list.getAdapter().getView(i, null, list);
    }

    private static String total(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_prive_all)).getText().toString();
    }

    @Test
    public void selectAndQuantityChangeTheTotal() throws Exception {
        View tab = tab(0, 2);
        assertEquals("总计: 139.00元", total(tab));
        row(tab, 0).findViewById(R.id.btn_addnum).performClick();
        // One more unit on row 0 adds 164.50 − 139.00 = 25.50.
        assertEquals("总计: 164.50元", total(tab));
        row(tab, 1).findViewById(R.id.ibtn_choose).performClick();
        // Deselecting row 1 removes its 164.50 − 76.50 = 88.00.
        assertEquals("总计: 76.50元", total(tab));
        tab.findViewById(R.id.ibtn_choose_all).performClick();
        // With row 0 still chosen, ibtn_choose_all clears the selection and the total falls to
        // 0.00, so checkout is refused.
        assertEquals("总计: 0.00元", total(tab));
        tab.findViewById(R.id.btn_jiesuan).performClick();
        waitForToast("请选择商品");
    }

    @Test
    public void pointsTabTotalsInPoints() throws Exception {
        View tab = tab(1, 0);
        waitFor(() -> "总计: 0.00积分".equals(total(tab)));
    }

    @Test
    public void deleteAnItem() throws Exception {
        // Two items at 10.00 with prom_type 2 and choosed true show up in tab 2, giving 2 × 10.00
        // = 20.00.
        for (String goods : new String[] {"104", "105"}) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", "1");
            c.put("goods_id", goods);
            c.put("goods_price", "10.00");
            c.put("goods_num", "1");
            c.put("prom_type", "2");
            c.put("choosed", true);
            server.add("cart", c);
        }
        // Row 0 is the 104 item, so its server row must be gone after the delete.
        Object id = server.where("cart", "goods_id", "104").get(0).get("id");
        View tab = tab(2, 2);
        assertEquals("总计: 20.00元", total(tab));
        row(tab, 0).findViewById(R.id.ibtn_delete).performClick();
        waitForToast("删除成功");
        assertNull(server.find("cart", id));
        assertEquals(1, ((ListView) tab.findViewById(R.id.list_content)).getCount());
        assertEquals("总计: 10.00元", total(tab));
    }
}
