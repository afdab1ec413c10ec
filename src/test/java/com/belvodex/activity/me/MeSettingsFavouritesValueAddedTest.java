/*
 * Runs the settings, favourites and value-added screens against the test server. Both ways of
 * leaving the account, changing the bound phone and logging out, must end with MainActivity
 * started and the stored user cleared, which assertRestarted checks. The favourites test sends its
 * collect requests through HttpRequest directly and hosts the list fragment in a bare
 * FragmentActivity. The value-added tests follow a purchase from the goods list through
 * ConfirmOrderActivity to the payment screen and check the order written on the server.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.adapter.StoreCollectAdapter;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.ComfirmOrderData;
import com.belvodex.entity.Goods;
import com.belvodex.entity.OrderData;
import com.belvodex.entity.StoreData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Change the bound phone, log out, favourites, value-added goods. */
public class MeSettingsFavouritesValueAddedTest extends LifeTestCase {

    /**
     * Reads a TextView's text under any view, whether a list row or a whole window's decor view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the next screen is MainActivity, that the stored user_id is cleared and that
     * firstin is set.
     */
    private static void assertRestarted(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.share().getString("user_id"));
        assertTrue(SPUtils.share().getBoolean("firstin", false));
    }

    @Test
    public void changeTheBoundPhoneThenLogsOut() throws Exception {
        // A fresh user is added, so changing the phone leaves the fixture account that other tests
        // log in with untouched.
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", "13700000001");
        Object id = server.add("users", u).get("id");
        logIn("13700000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_change_bind_phone).performClick();
        ReplacePhoneActivity a = Robolectric.buildActivity(ReplacePhoneActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("原绑定手机号：13700000001", text(a.getWindow().getDecorView(), R.id.tv_yuan_phone));
        a.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        // The code just sent is read back from the server, so the test can type a wrong code first
        // and then the right one.
        String code = server.phoneCode("13700000001");

        type(a.findViewById(R.id.et_xin_phonea), "13700000002");
        // Appending a digit makes the code wrong, and after the rejection the server must still
        // hold the old phone.
        type(a.findViewById(R.id.et_auth_code), code + "9");
        a.findViewById(R.id.btn_genghuan).performClick();
        waitForToast("验证码错误");
        assertEquals("13700000001", server.find("users", id).get("phone"));

        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the double-click guard
        type(a.findViewById(R.id.et_auth_code), code);
        a.findViewById(R.id.btn_genghuan).performClick();
        waitForToast("更换手机号成功");
        assertEquals("13700000002", server.find("users", id).get("phone"));
        // A successful change ends the session the same way the logout button does.
        assertRestarted(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettings() {
        logIn("13800000000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        assertRestarted(shadowOf(setting).getNextStartedActivity());
        // Logging out also clears the isLogin flag.
        assertFalse(SPUtils.share().getBoolean("isLogin", false));
    }

    @Test
    public void favouriteGoodsAndShops() throws Exception {
        logIn("13800000000");
        AtomicInteger done = new AtomicInteger();
        for (String g : new String[]{"101", "102"}) {
            // collectProduct adds the goods to the logged-in user's favourites. Only a success
            // increments done, so a failed request never satisfies the wait below.
            new HttpRequest().collectProduct(g, new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    done.incrementAndGet();
                }
            });
            // one after the other, so the list keeps this order
            int sent = g.equals("101") ? 1 : 2;
            // sent is the number of callbacks expected so far: 1 after 101 and 2 after 102.
            waitFor(() -> done.get() == sent);
        }
        // nothing in the app hosts the fragment yet: a plain activity does
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductCollectFragment f = new ProductCollectFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.list_content);
        // Rows 0 and 1 follow the order the two products were collected in.
        View second = row(list, 1);
        assertEquals("白瓷茶杯", text(row(list, 0), R.id.tv_product_name));
        assertEquals("紫砂茶壶", text(second, R.id.tv_product_name));
        // Tapping a favourite starts ProductActivity with the Goods object under
        // ProductActivity.GOODS.
        second.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((Goods) next.getSerializableExtra(ProductActivity.GOODS)).getGoods_id());

        // favourite shops: StoreCollectAdapter over HttpRequest.favorateStore, which nothing calls yet
        StoreCollectAdapter shops = new StoreCollectAdapter();
        // The bare ListView gives the adapter a parent to inflate its rows into.
        ListView shopList = new ListView(host);
        shopList.setAdapter(shops);
        new HttpRequest().favorateStore(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The result field holds a JSON array of stores, which is parsed and appended to
                // the adapter.
                shops.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), StoreData.class));
            }
        });
        waitFor(() -> shops.getCount() == 2);
        assertEquals("老北京炸酱面", text(shops.getView(0, null, shopList), R.id.tv_store_name));
        assertEquals("王府井咖啡", text(shops.getView(1, null, shopList), R.id.tv_store_name));
    }

    @Test
    public void aReusedValueAddedRowStartsAtOne() throws Exception {
        logIn("13800000000");
        ValueAddedAreaActivity a = Robolectric.buildActivity(ValueAddedAreaActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        // Row 1 is bound and its count raised from 1 to 2. Then the same holder is bound to item
        // 0, whose count must start again at 1, and paying from it must send num 1.
        View r = row(list, 1);
        r.findViewById(R.id.btn_addnum).performClick();
        assertEquals("2", text(r, R.id.tv_num));
        // Rebinding the holder to another position does what the RecyclerView does when it
        // recycles a row.
        list.getAdapter().bindViewHolder(list.findContainingViewHolder(r), 0);
        assertEquals("商家推广服务", text(r, R.id.tv_goods_name));
        r.findViewById(R.id.btn_pay).performClick();
        // The order screen is started asynchronously, so the test waits before reading the intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("num"));
    }

    @Test
    public void buyValueAddedGoods() throws Exception {
        logIn("13800000000");
        ValueAddedAreaActivity a = Robolectric.buildActivity(ValueAddedAreaActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        assertEquals("商家推广服务", text(row(list, 0), R.id.tv_goods_name));
        View r = row(list, 1);
        assertEquals("店铺装修服务", text(r, R.id.tv_goods_name));
        r.findViewById(R.id.btn_desc).performClick();
        // Pressing decrease at 1 leaves the count at 1, so the quantity does not drop below one.
        assertEquals("1", text(r, R.id.tv_num));
        r.findViewById(R.id.btn_addnum).performClick();
        r.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        ComfirmOrderData data = (ComfirmOrderData) next.getSerializableExtra("comfirmOrderData");
        // The confirm data carries type 2, and the chosen quantity 2 travels as a string.
        assertEquals(2, data.getType());
        assertEquals("2", data.getResult().get(0).getGoods_num());

        // With identity unverified, submitting shows a prompt and starts MeInfoActivity instead of
        // placing the order.
        SPUtils.share().put("isIdentityVerify", false);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // 598.0 is the total for two of row 1's service, so 299 each: 2 × 299 = 598.
        assertEquals("实付款：￥598.0", text(confirm.getWindow().getDecorView(), R.id.tv_amount));
        confirm.findViewById(R.id.btn_submit).performClick();
        confirmDialog("请先进行实名认证");
        assertEquals(MeInfoActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        SPUtils.share().put("isIdentityVerify", true);
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayZzqActivity.class.getName(), pay.getComponent().getClassName());
        // Goods 902 is the service in row 1. The order amount comes back with two decimals, and
        // the server stores the order with prom_type 3.
        assertEquals("902", pay.getStringExtra("goodsId"));
        OrderData order = (OrderData) pay.getSerializableExtra("order_data");
        assertEquals("598.00", order.getOrder_amount());
        assertEquals(3, server.find("orders", order.getOrder_id()).get("prom_type"));
    }
}
