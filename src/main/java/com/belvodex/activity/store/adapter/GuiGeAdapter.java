/*
 * Lists spec categories, each shown as a name plus a row of TextView tags built from its GuiGeData
 * items. A tag shows as selected when its item id equals the category's selected id. Tapping a tag
 * stores it with setSel, redraws every row so the highlight moves, then reports the category and
 * item positions to an optional listener.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.GuiGeData;
import com.belvodex.entity.GuiGeFenleiData;
import com.belvodex.utils.base.MyBaseAdapter;

import java.util.ArrayList;

/**
 * Spec categories of a goods item, one row each, with its items as tappable tags. A tap stores
 * the pick in the category before reporting it.
 */
public class GuiGeAdapter extends MyBaseAdapter<GuiGeFenleiData> {

    private onTagItemClick onTagItemClick = null;

    public GuiGeAdapter(ArrayList<GuiGeFenleiData> datas) {
        super(datas);
    }

    public void setOnTagItemClick(onTagItemClick onTagItemClick) {
        this.onTagItemClick = onTagItemClick;
    }

    public interface onTagItemClick {
        void oncilck(int parentPostion, int childPosition);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_guige;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tvName = holder.getView(R.id.tv_name);
        LinearLayout lyTags = holder.getView(R.id.ly_tags);
        final GuiGeFenleiData fenlei = datas.get(position);
        tvName.setText(fenlei.getName());
        // Rows are recycled, so the previous category's tags must be removed before this one's are
        // added.
        lyTags.removeAllViews();
        for (int i = 0; i < fenlei.getData().size(); i++) {
            final int child = i;
            final GuiGeData item = (GuiGeData) fenlei.getData().get(i);
            TextView tag = new TextView(convertView.getContext());
            tag.setText(item.getItem());
            // equals is called on the item id, so item ids must be non-null. A category with no
            // pick yet, that is a null selected id, matches no tag.
            tag.setSelected(item.getItem_id().equals(fenlei.getSelItemID()));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the redraw and the callback, so both see the new pick.
                    fenlei.setSel(item.getItem_id(), item.getItem());
                    notifyDataSetChanged();
                    if (onTagItemClick != null) {
                        // position and child are captured per tag. For example, the third tag of
                        // the second category reports (1, 2).
                        onTagItemClick.oncilck(position, child);
                    }
                }
            });
            lyTags.addView(tag);
        }
        return convertView;
    }
}
