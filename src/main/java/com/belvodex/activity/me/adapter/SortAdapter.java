/*
 * List adapter for SortModel items. Each row is built in code as a vertical LinearLayout holding a
 * letter heading and a name. For every position it compares the row with the first position whose
 * letter matches, and only that first row shows the heading. The list must therefore already be
 * sorted by letter for each letter to appear once. updateListView swaps in a new list and redraws.
 */
package com.belvodex.activity.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belvodex.entity.SortModel;

import java.util.List;

/**
 * Station list: a letter heading above the first station of each letter.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list;
    /**
     * Used only to build rows in code; no layout resource is involved.
     */
    private final Context mContext;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying it, then notifies so the visible rows
     * rebind.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView tvLetter;
        TextView tvTitle;
        // A recycled view is assumed to be the LinearLayout made here, with the letter at child 0
        // and the name at child 1.
        if (view == null) {
            LinearLayout ly = new LinearLayout(mContext);
            ly.setOrientation(LinearLayout.VERTICAL);
            tvLetter = new TextView(mContext);
            tvTitle = new TextView(mContext);
            ly.addView(tvLetter);
            ly.addView(tvTitle);
            view = ly;
        } else {
            tvLetter = (TextView) ((LinearLayout) view).getChildAt(0);
            tvTitle = (TextView) ((LinearLayout) view).getChildAt(1);
        }
        SortModel model = list.get(position);
        int section = getSectionForPosition(position);
        // Example: with letters "A", "A", "B", position 1 maps back to position 0, so its heading
        // is hidden. Position 2 is the first "B" and shows its heading.
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(model.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvTitle.setText(model.getName());
        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first character of the sort letters as a char code, so "A" gives 65.
        // An empty string throws StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Compares the upper-cased first letter with the section code, so "a" matches the
            // section for "A"; the earliest match wins.
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // Returns -1 when no item starts with that letter; getView then treats the row as not the
        // first of its letter.
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
