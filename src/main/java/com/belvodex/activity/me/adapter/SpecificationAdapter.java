/*
 * List adapter for one specification's items: each cell shows the item text and is marked selected
 * when its bng value is 1. Selection is read from the item objects on every bind. Changing bng and
 * then calling notifyDataSetChanged therefore updates the cells.
 */
package com.belvodex.activity.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.specificationbent;

import java.util.List;

/**
 * Cells of one spec's items; a chosen item (bng 1) is shown selected.
 */
public class SpecificationAdapter extends BaseAdapter {
    private Context context;
    private List<specificationbent> items;

    public SpecificationAdapter(Context context, List<specificationbent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no view is recycled. The text view is looked up on every call
            // because no holder is kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_specification, parent, false);
        }
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_spec_item);
        tvItem.setText(items.get(position).getTiem());
        // setSelected drives the cell's selected state; any bng value other than 1, including 0,
        // shows as unselected.
        tvItem.setSelected(items.get(position).getBng() == 1);
        return convertView;
    }
}
