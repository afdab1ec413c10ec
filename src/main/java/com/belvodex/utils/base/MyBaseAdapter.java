/*
 * BaseAdapter backed by a publicly visible list. getView inflates a row only when the ListView
 * offers no recycled view, tags the new row with a fresh ViewHolder, and on reuse reads that
 * holder back, then hands the row, position and holder to the subclass. The holder caches
 * findViewById results by id, so each child is searched for once per row view. addAll appends
 * items and refreshes the list.
 */
package com.belvodex.utils.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the public list datas. A row is inflated from getItemResource() and filled
 * in getItemView(); its ViewHolder keeps the child views found so far.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    public List<T> datas;

    public MyBaseAdapter() {
        // The no-argument constructor starts from a new empty list. The other constructor keeps
        // the caller's list itself, so later changes to that list show up after
        // notifyDataSetChanged.
        this(new ArrayList<T>());
    }

    public MyBaseAdapter(List<T> datas) {
        this.datas = datas;
    }

    public void addAll(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent only supplies
            // layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag must stay this holder. The static utils ViewHolder.get casts a row's tag to
            // a SparseArray, so calling it on a row built here throws ClassCastException.
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public abstract int getItemResource();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    public static class ViewHolder {
        private SparseArray<View> views = new SparseArray<>();
        private View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
