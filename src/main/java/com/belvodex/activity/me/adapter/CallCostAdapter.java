/*
 * A RecyclerView adapter that lists amounts with a single selection. The adapter itself is the
 * click listener of every row, and it finds the position from the tag that is set on each bind. A
 * tap stores that position, informs the optional listener and redraws every row, so the old
 * highlight goes away and the new one appears.
 */
package com.belvodex.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.CallCostData;

import java.util.ArrayList;
import java.util.List;

public class CallCostAdapter extends RecyclerView.Adapter<CallCostAdapter.PhoneCallHolder> implements View.OnClickListener {
    /**
     * The public list can be filled from outside. The second constructor uses the caller's list
     * directly.
     */
    public List<CallCostData> datas = new ArrayList<>();
    /**
     * Defaults to 0, so the first row starts selected.
     */
    private int selectedIndex = 0;
    private OnItemClickListener onItemClickListener = null;

    public CallCostAdapter() {
    }

    public CallCostAdapter(List<CallCostData> datas) {
        this.datas = datas;
    }

    @Override
    public PhoneCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_call_cost, parent, false);
        PhoneCallHolder viewHolder = new PhoneCallHolder(itemView);
        // One shared listener serves all rows, and the position comes from the view tag.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhoneCallHolder holder, int position) {
        // The tag is reset on every bind because a recycled holder can show a different position.
        holder.itemView.setTag(position);
        // Appends the unit to the price, for example "30" becomes "30元".
        holder.tvMarkPrice.setText(new StringBuffer(datas.get(position).getMark_price()).append("元"));
        holder.lyContain.setSelected(position == selectedIndex);
        holder.tvMarkPrice.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // The listener is called with the new index before the rows are redrawn.
        selectedIndex = (int) v.getTag();
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, selectedIndex);
        // A full refresh redraws both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list for the change
        // to show.
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class PhoneCallHolder extends RecyclerView.ViewHolder {

        LinearLayout lyContain;
        TextView tvMarkPrice;

        PhoneCallHolder(View itemView) {
            super(itemView);
            lyContain = (LinearLayout) itemView.findViewById(R.id.ly_contain);
            tvMarkPrice = (TextView) itemView.findViewById(R.id.tv_mark_price);
        }
    }

}
