/*
 * Gives typed fields for the views of the item_mutual layout: a root LinearLayout and four
 * TextViews. The static inflate and bind methods create or verify the view tree, and the
 * constructor has mapBindings gather the views into slots that fill the fields. Nothing is bound
 * to data, so executeBindings only clears mDirtyFlags. That flag is shared with invalidateAll and
 * hasPendingBindings under the object's lock.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;

/**
 * Exposes the views of item_mutual by field. The layout declares no variables.
 */
public class ItemMutualBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots: tv_jhm is 1, tv_syzh is 2, sysj is 3 and zssj is 4. Slot 0 is reserved for the tagged
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_jhm, 1);
        sViewsWithIds.put(R.id.tv_syzh, 2);
        sViewsWithIds.put(R.id.sysj, 3);
        sViewsWithIds.put(R.id.zssj, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView sysj;
    @NonNull
    public final TextView tvJhm;
    @NonNull
    public final TextView tvSyzh;
    @NonNull
    public final TextView zssj;
    /**
     * Begins with all bits set. It is cut to 0x1 by the constructor's invalidateAll, and to 0 by
     * each executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemMutualBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // A size of 5 is the root plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind tested. setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        // Each field reads its slot from sViewsWithIds. For example, sysj takes slot 3 and zssj
        // takes slot 4.
        this.sysj = (TextView) bindings[3];
        this.tvJhm = (TextView) bindings[1];
        this.tvSyzh = (TextView) bindings[2];
        this.zssj = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0 counts as settled; -1 or 0x1 mean a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every id is declined.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, and applies no view changes afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemMutualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMutualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ItemMutualBinding)DataBindingUtil.<ItemMutualBinding>inflate(inflater, R.layout.item_mutual, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMutualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMutualBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then uses bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_mutual, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMutualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMutualBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, is rejected with RuntimeException.
        if (!"layout/item_mutual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMutualBinding(bindingComponent, view);
    }
}
