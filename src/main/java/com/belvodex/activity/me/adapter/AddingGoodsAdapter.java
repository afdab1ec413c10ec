/*
 * A list adapter for groups of goods specifications. Each row shows the group name and a one-row
 * grid of its spec items, whose width grows with the item count. Tapping a cell reports the row
 * position and the cell index to the listener set through setOnItemDeleteClickListener.
 */
package com.belvodex.activity.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.NonScrollGridView;
import com.belvodex.entity.AddingGoodsData;
import com.belvodex.utils.DensityUtil;
import com.belvodex.utils.base.MyBaseAdapter;

public class AddingGoodsAdapter extends MyBaseAdapter<AddingGoodsData> {
    private Context context = null;
    private onItemDeleteListener mOnItemDeleteListener;

    public AddingGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemResource() {
        return R.layout.itme_adding_goods;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final AddingGoodsData orderData = datas.get(position);
        TextView tvSpecification = holder.getView(R.id.item_goods_specification);
        tvSpecification.setText(orderData.getName());
        NonScrollGridView list_goods = holder.getView(R.id.item_specification);
        ViewGroup.LayoutParams params = list_goods.getLayoutParams();
        // Each column is 110 dp wide, converted to pixels. For example, 3 items give 330 dp of
        // width.
        int adsd = DensityUtil.dip2px(context, 110);
        params.width = datas.get(position).getSpec_item().size() * adsd;
        list_goods.setLayoutParams(params);
        // The number of columns equals the number of items, so all items sit in a single row.
        list_goods.setNumColumns(datas.get(position).getSpec_item().size());
        list_goods.setAdapter(new SpecificationAdapter(context, orderData.getSpec_item()));
        list_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                // The listener is used without a null check, so it must be set before the first
                // tap. It receives the outer row position and the tapped cell index.
                mOnItemDeleteListener.onDeleteClick(position, itemIndex);
            }
        });
        return convertView;
    }


    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i, int p);
    }


}
