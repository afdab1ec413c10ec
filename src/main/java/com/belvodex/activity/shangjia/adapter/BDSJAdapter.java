/*
 * Feeds an ExpandableListView from a list of DealGroupData, where each group holds its own list of
 * DealData rows. Groups and children are drawn with the same item layout through one helper. A
 * group shows its total and title, and a child shows its money and remark, in the left and centre
 * text views. Ids are plain positions and are declared unstable, and no child row is selectable.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DealData;
import com.belvodex.entity.DealGroupData;

import java.util.ArrayList;

/**
 * Sales-report groups (title and total) with their rows (amount and remark).
 */
public class BDSJAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference. Changes made to the caller's list appear after notifyDataSetChanged.
     */
    private ArrayList<DealGroupData> groups;

    public BDSJAdapter(ArrayList<DealGroupData> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null reports zero children, so it expands to nothing instead of
        // throwing.
        return groups.get(groupPosition).getList() == null ? 0 : groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check here. The list view asks only for children below
        // getChildrenCount, which is 0 for a null list.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they shift when groups are inserted or removed.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DealGroupData group = groups.get(groupPosition);
        return row(convertView, parent, group.getTotal(), group.getTitle());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DealData data = groups.get(groupPosition).getList().get(childPosition);
        return row(convertView, parent, data.getMoney(), data.getRemark());
    }

    /**
     * convertView is reused whenever it is given, so group and child rows recycle into each other.
     * This works because both kinds use the same layout and every call sets both text views.
     */
    private View row(View convertView, ViewGroup parent, String left, String center) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_jianglijilu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_left)).setText(left);
        ((TextView) convertView.findViewById(R.id.tv_center)).setText(center);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
