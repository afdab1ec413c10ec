/*
 * Holder whose row is the root of a data-binding layout inflated from layoutRes against parent
 * without attaching. The generated binding is kept in the public field binding, which subclasses
 * fill in onBindViewHolder.
 */
package com.belvodex.utils.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holder whose row is inflated with data binding; subclasses fill binding in onBindViewHolder.
 */
public abstract class BaseRecyclerViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public B binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        // The binding must be inflated before super() can receive its root view, hence the chain
        // through the private constructor.
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }

    private BaseRecyclerViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void onBindViewHolder(T item, int position);
}
