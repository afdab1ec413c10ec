/*
 * Binds the item_violation_list layout, a root LinearLayout with six id-bearing text views, to
 * public TextView fields. An instance comes either from an inflate overload or from bind, which
 * rejects a view whose tag does not name this layout. The constructor maps the tree into a
 * seven-slot array through the static id table and casts each slot. A dirty-flag long, touched
 * only under the instance lock, links invalidateAll, hasPendingBindings and executeBindings. No
 * variable can be set, so passes only reset the flags.
 */
package com.belvodex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemViolationListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6 and the root fills slot 0, giving the array size of 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvodex.R.id.tv_item_top, 1);
        sViewsWithIds.put(com.belvodex.R.id.tv_carNo, 2);
        sViewsWithIds.put(com.belvodex.R.id.tv_address, 3);
        sViewsWithIds.put(com.belvodex.R.id.tv_behavior, 4);
        sViewsWithIds.put(com.belvodex.R.id.tv_serviceFee, 5);
        sViewsWithIds.put(com.belvodex.R.id.tv_time, 6);
    }
    /**
     * Starts with all bits set so hasPendingBindings is true from creation onward; the
     * constructor's invalidateAll then sets a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvBehavior;
    public final android.widget.TextView tvCarNo;
    public final android.widget.TextView tvItemTop;
    public final android.widget.TextView tvServiceFee;
    public final android.widget.TextView tvTime;

    public ItemViolationListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        // Walks the tree once. For example, the view with id tv_serviceFee goes to slot 5 and
        // becomes tvServiceFee.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag once mapping is done, since it was only needed for the check in
        // bind.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvBehavior = (android.widget.TextView) bindings[4];
        this.tvCarNo = (android.widget.TextView) bindings[2];
        this.tvItemTop = (android.widget.TextView) bindings[1];
        this.tvServiceFee = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[6];
        // Ties this binding to its root view for later lookup.
        setRootTag(root);
        // Queues the first pass as the last constructor step, after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares the lock with hasPendingBindings and executeBindings, so a 64-bit write
                // is never seen half-done.
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any non-zero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Every variable id is refused, so the row's text is set through the public fields
            // instead.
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
            // Reading and clearing together under the lock keeps an invalidation made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemViolationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The given parent supplies layout params during inflation whether or not the view is
        // attached to it.
        return (ItemViolationListBinding)android.databinding.DataBindingUtil.<ItemViolationListBinding>inflate(inflater, com.belvodex.R.layout.item_violation_list, root, attachToRoot, bindingComponent);
    }
    public static ItemViolationListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the tag check still applies.
        return bind(inflater.inflate(com.belvodex.R.layout.item_violation_list, null, false), bindingComponent);
    }
    public static ItemViolationListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a null tag or one from another layout throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_violation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViolationListBinding(bindingComponent, view);
    }
}
