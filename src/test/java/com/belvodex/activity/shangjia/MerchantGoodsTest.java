/*
 * Tests goods management: listing goods, taking one off the shelf, deleting, adding a new good
 * that needs a home picture, building one price row per spec combination, and editing a good from
 * its row. The row helper binds a RecyclerView row straight through the adapter so its views can
 * be clicked without layout, and ShopInfoTest reuses it.
 */
package com.belvodex.activity.shangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.activity.me.AddingGoodsActivity;
import com.belvodex.activity.me.MyGoodsActivity;
import com.belvodex.activity.me.adapter.AddingGoodsAdapters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MerchantGoodsTest extends JobTestCase {

    @Before
    public void setUp() {
        logIn("13800000000");
    }

    /**
     * Returns the goods list once at least one item has loaded; callers then bind rows by
     * position.
     */
    private static RecyclerView goods(MyGoodsActivity a) throws Exception {
        final RecyclerView list = a.findViewById(R.id.list_content);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void goodsAreListedPutOffTheShelfAndDeleted() throws Exception {
        MyGoodsActivity activity = Robolectric.setupActivity(MyGoodsActivity.class);
        RecyclerView list = goods(activity);
        assertEquals(server.table("my_goods").size(), list.getAdapter().getItemCount());
        // Row 0 is the good with id 1. Its label names the action: 下架 while the good is on sale,
        // and 上架 once it is off.
        TextView shelf = row(list, 0).findViewById(R.id.tv_goods_shelf);
        assertEquals("下架", shelf.getText().toString());
        shelf.performClick();
        waitForToast("下架成功");
        assertEquals("0", server.find("my_goods", 1).get("is_on_sale"));
        // The clicked view is itself the one checked, so the label must change on that bound view
        // and not only on a later rebind.
        assertEquals("上架", shelf.getText().toString());

        // Row 1 is the good with id 2; after deletion the list count must still equal the table
        // size.
        row(list, 1).findViewById(R.id.tv_goods_delete).performClick();
        waitForToast("删除成功");
        assertNull(server.find("my_goods", 2));
        assertEquals(server.table("my_goods").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void newGoodsNeedAHomePictureAndAreAdded() throws Exception {
        final AddingGoodsActivity add = Robolectric.buildActivity(AddingGoodsActivity.class,
                new Intent().putExtra("goodsid", "0")).setup().get();
        type(add.findViewById(R.id.et_shop_name), "水杯");
        type(add.findViewById(R.id.et_shop_Price), "9.90");
        type(add.findViewById(R.id.goods_miaosu), "玻璃水杯");
        add.findViewById(R.id.btn_login).performClick();
        // The count is read after the click; the unchanged size after the toast shows nothing was
        // added without a picture.
        int before = server.table("my_goods").size();
        waitForToast("请选着商品首页图片");
        assertEquals(before, server.table("my_goods").size());

        // Item 0 of the picture chooser starts the upload, which is confirmed by the 上传成功 toast.
        add.findViewById(R.id.im_sy_img1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("上传成功");
        add.findViewById(R.id.btn_login).performClick();
        confirmDialog("添加成功");
        // The new good is appended at index before and starts on sale ("1").
        assertEquals("水杯", server.table("my_goods").get(before).get("goods_name"));
        assertEquals("1", server.table("my_goods").get(before).get("is_on_sale"));
    }

    @Test
    public void chosenSpecItemsGiveOnePriceRowPerCombination() throws Exception {
        final AddingGoodsActivity add = Robolectric.buildActivity(AddingGoodsActivity.class,
                new Intent().putExtra("goodsid", "0")).setup().get();
        final ListView specs = add.findViewById(R.id.list_specification);
        // the spec types the screen loads at start must have come before the picker opens
        waitFor(() -> !((java.util.List<?>) field(add, "guige")).isEmpty());
        // Picking the first spec type must yield two spec groups in list_specification.
        pickFirst(add.findViewById(R.id.ry_shop_specification));
        waitFor(() -> specs.getAdapter().getCount() == 2);
        final RecyclerView rows = add.findViewById(R.id.list_goods);
        // getView with a null convertView inflates a fresh row, whose grid click reaches the
        // screen's listener.
        GridView colours = (GridView) specs.getAdapter().getView(0, null, specs).findViewById(R.id.item_specification);
        // One item of the first group gives one price row, and a second item gives two. One item
        // of the second group keeps two rows (2 × 1) but names them, for example "红 L".
        colours.performItemClick(null, 0, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        colours.performItemClick(null, 1, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        GridView sizes = (GridView) specs.getAdapter().getView(1, null, specs).findViewById(R.id.item_specification);
        sizes.performItemClick(null, 1, 0);
        waitFor(() -> "红 L".equals(((AddingGoodsAdapters) rows.getAdapter()).getData().get(0).getGuige()));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void goodsAreEditedFromTheirRow() throws Exception {
        MyGoodsActivity activity = Robolectric.setupActivity(MyGoodsActivity.class);
        // Clicking a row first shows a warning that specs must be re-chosen; confirming it starts
        // the edit screen with the good loaded.
        row(goods(activity), 0).performClick();
        confirmDialog("修改商品时，规格参数请重新选择");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddingGoodsActivity edit = Robolectric.buildActivity(AddingGoodsActivity.class, intent).setup().get();
        assertEquals("毛巾", ((TextView) edit.findViewById(R.id.et_shop_name)).getText().toString());
        type(edit.findViewById(R.id.et_shop_Price), "12.00");
        edit.findViewById(R.id.btn_login).performClick();
        confirmDialog("修改成功");
        // The edited price is stored exactly as typed.
        assertEquals("12.00", server.find("my_goods", 1).get("shop_price"));
    }

    /** The row view of the list's adapter at this position, bound as the list would bind it. */
    @SuppressWarnings("unchecked")
    static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
