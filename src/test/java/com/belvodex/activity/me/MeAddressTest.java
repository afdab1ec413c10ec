/*
 * Drives the address screens of the Me tab against the test server: listing, adding, editing,
 * deleting and choosing an address for an order. Each test logs in as the same phone number and
 * then builds the activity under test. Where one screen starts another, the test takes the started
 * intent and builds the next screen from it, so the extras passed between screens are checked too.
 * Results are checked both on screen and in the server's addresses table, which openList also uses
 * to tell when the list has loaded.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.me.address.AddAddressActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.me.address.EditAddressActivity;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.ProductTest;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.AddressData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class MeAddressTest extends MeJobTestCase {

    /**
     * Returns the list once its adapter count equals the number of server rows whose user_id is 1,
     * so callers see every address of the logged-in account.
     */
    private static ListView openList(AddressActivity activity) throws Exception {
        ListView list = activity.findViewById(R.id.list_content);
        waitFor(() -> list.getAdapter().getCount() == server.where("addresses", "user_id", 1).size());
        return list;
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultMarked() throws Exception {
        logIn("13800000000");
        ListView list = openList(Robolectric.buildActivity(AddressActivity.class).setup().get());
        // Row 1 must exist for the not-default check below, and row 0 is expected to be the
        // default address.
        assertTrue(list.getAdapter().getCount() >= 2);
        // The address cell joins province, city, district and street with no separators, as the
        // confirm-order check at the end of editAnAddress also expects.
        assertEquals("北京市北京市东城区东长安街1号", rowText(list, 0, R.id.tv_address));
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void addAnAddressWithItsRegion() throws Exception {
        logIn("13800000000");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // false presses the text button of the title bar, not the icon, and that button starts the
        // add form.
        clickTitleRight(list, false);
        Intent intent = nextStarted(list);
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // Submitting the empty form first checks that validation stops at the missing consignee
        // before any request is made.
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("请填写收货人");

        type(activity.findViewById(R.id.et_name), "王五");
        type(activity.findViewById(R.id.et_phone), "13700000000");
        type(activity.findViewById(R.id.et_address), "建国路8号");
        // The region comes from chained pickers: pickFirst opens the first one and takes its first
        // entry, then each pickShownFirst confirms the first entry of the next, giving province,
        // city and district.
        pickFirst(activity.findViewById(R.id.btn_address_sel));
        pickShownFirst();
        pickShownFirst();
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("添加成功！");
        // The new row is found by consignee name. No label control is touched, so the expected 家
        // is what the form submits when nothing is picked.
        Map<String, Object> added = server.where("addresses", "consignee", "王五").get(0);
        assertEquals("北京市", added.get("province"));
        assertEquals("东城区", added.get("district"));
        assertEquals("家", added.get("label"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editAnAddress() throws Exception {
        logIn("13800000000");
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Row 1 is address id 2. Tapping it opens a bottom menu, and item 0 starts the edit screen
        // with the id as a string extra.
        clickRow(openList(addresses), 1);
        chooseMenuItem(0);
        Intent intent = nextStarted(addresses);
        assertEquals("2", intent.getStringExtra("address_id"));

        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        // The form loads address 2 asynchronously, so the test waits for its stored street before
        // typing over it.
        waitFor(() -> "科技园路2号".equals(((android.widget.TextView) activity.findViewById(R.id.et_address)).getText().toString()));
        type(activity.findViewById(R.id.et_address), "科技园路99号");
        // Toggles the default switch. The order check below expects the confirm screen to show
        // address 2 afterwards.
        activity.findViewById(R.id.sv_default).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("修改成功！");
        assertEquals("科技园路99号", server.find("addresses", 2).get("address"));
        // District and label are not edited, so they must come back from the server unchanged.
        assertEquals("南山区", server.find("addresses", 2).get("district"));
        assertEquals("公司", server.find("addresses", 2).get("label"));

        // Buying product 102 must prefill the confirm screen with the edited street, so the change
        // reaches other screens.
        ProductActivity product = ProductTest.open("102");
        product.findViewById(R.id.btn_buy_now).performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, nextStarted(product)).setup().get();
        assertEquals("广东省深圳市南山区科技园路99号", ((android.widget.TextView) confirm.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void deleteAnAddressTakesItOffTheList() throws Exception {
        logIn("13800000000");
        // A copy of address 2 is added and deleted, so the fixture rows stay as they were for
        // other tests.
        Map<String, Object> extra = new java.util.LinkedHashMap<>(server.find("addresses", 2));
        server.add("addresses", extra);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = openList(activity);
        int before = list.getAdapter().getCount();
        // The copy is expected as the last row, and menu item 1 deletes it.
        clickRow(list, before - 1);
        chooseMenuItem(1);
        confirmDialog("删除成功！");
        waitFor(() -> list.getAdapter().getCount() == before - 1);
        // The deleted row is looked up by the id the copy holds, and find must return null for it.
        assertEquals(null, server.find("addresses", extra.get("id")));
    }

    @Test
    public void chooseAnAddressForAnOrder() throws Exception {
        logIn("13800000000");
        ChooseAddressActivity activity = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        clickRow(list, 1);
        // A tap returns CHOOSE_RET with the whole AddressData serialized under CHOOSED_ADDRESS and
        // then finishes. Row 1 is the Nanshan address.
        assertEquals(ChooseAddressActivity.CHOOSE_RET, shadowOf(activity).getResultCode());
        AddressData picked = (AddressData) shadowOf(activity).getResultIntent()
                .getSerializableExtra(ChooseAddressActivity.CHOOSED_ADDRESS);
        assertEquals("南山区", picked.getDistrict());
        assertTrue(activity.isFinishing());
    }
}
