/*
 * Binds the item_list_yhq layout, a root LinearLayout holding five id-bearing text views, to
 * public typed fields. Callers get an instance from an inflate overload or from bind, which checks
 * the root's layout tag. The constructor then maps the tree into a six-slot array and casts each
 * slot. A dirty-flag long, read and written only under the instance lock, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings. No variable is accepted, so a pass
 * changes no view.
 */
package com.belvodex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemListYhqBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five ids take slots 1 to 5; for example, tv_money goes to slot 2. Slot 0 is the root,
     * giving the array size of 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvodex.R.id.tv_rmb, 1);
        sViewsWithIds.put(com.belvodex.R.id.tv_money, 2);
        sViewsWithIds.put(com.belvodex.R.id.tv_min_money, 3);
        sViewsWithIds.put(com.belvodex.R.id.tv_date_mark, 4);
        sViewsWithIds.put(com.belvodex.R.id.tv_hava, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces the value to one bit. Any
     * non-zero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.LinearLayout lyContain;
    public final android.widget.TextView tvDateMark;
    public final android.widget.TextView tvHava;
    public final android.widget.TextView tvMinMoney;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvRmb;

    public ItemListYhqBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        // Each view whose id is in the table goes to its slot, and the root goes to slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lyContain = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping no longer needs it.
        this.lyContain.setTag(null);
        this.tvDateMark = (android.widget.TextView) bindings[4];
        this.tvHava = (android.widget.TextView) bindings[5];
        this.tvMinMoney = (android.widget.TextView) bindings[3];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvRmb = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root so it can be found from that view later.
        setRootTag(root);
        // Queues the first pass as soon as the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Refuses every variable id, so callers use the public fields to fill the views.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListYhqBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListYhqBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListYhqBinding)android.databinding.DataBindingUtil.<ItemListYhqBinding>inflate(inflater, com.belvodex.R.layout.item_list_yhq, root, attachToRoot, bindingComponent);
    }
    public static ItemListYhqBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListYhqBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, so the same tag check applies.
        return bind(inflater.inflate(com.belvodex.R.layout.item_list_yhq, null, false), bindingComponent);
    }
    public static ItemListYhqBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListYhqBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted; anything else, null included,
        // throws.
        if (!"layout/item_list_yhq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListYhqBinding(bindingComponent, view);
    }
}
