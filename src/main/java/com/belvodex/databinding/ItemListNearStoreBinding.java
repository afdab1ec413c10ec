/*
 * Exposes the views of the item_list_near_store layout as typed fields, keeping the root
 * LinearLayout private in slot 0, and binds no data. The static block gives the five id-bearing
 * views slots 1 to 5. mapBindings fills those slots from the inflated tree, and the constructor
 * casts them into fields. All factories reach the constructor either through DataBindingUtil or
 * through bind's tag check. mDirtyFlags merely marks a pending rebind, set by invalidateAll and
 * cleared by executeBindings without changing any view.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;

public class ItemListNearStoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivPic;
    /**
     * Root view in slot 0, private because getRoot already exposes it.
     */
    private final LinearLayout mboundView0;
    public final TextView nearCommentTv;
    public final TextView nearDistanceTv;
    public final TextView tvAddress;
    public final TextView tvStoreName;
    /**
     * Pending-rebind marker, accessed only under the lock on this.
     */
    private long mDirtyFlags;

    public ItemListNearStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks all bits dirty until invalidateAll sets the flags to 1.
        this.mDirtyFlags = -1L;
        // 6 slots: the root at 0 and the five ids mapped to 1 through 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The indexes follow sViewsWithIds; for example, R.id.near_distance_tv is 4, so
        // nearDistanceTv is read from bindings[4].
        this.ivPic = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched.
        this.mboundView0.setTag((Object) null);
        this.nearCommentTv = (TextView) bindings[5];
        this.nearDistanceTv = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[3];
        this.tvStoreName = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks for a rebind after releasing the lock.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every variable id is refused, since the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset together under the lock. There are no expressions, so no view
            // changes.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ItemListNearStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListNearStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemListNearStoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_near_store, root, attachToRoot, bindingComponent);
    }

    public static ItemListNearStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListNearStoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_list_near_store, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemListNearStoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListNearStoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or a tag from another layout with a RuntimeException.
        if (!"layout/item_list_near_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemListNearStoreBinding(bindingComponent, view);
        }
    }

    static {
        // Populated at class load, so the table is ready before any mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.near_distance_tv, 4);
        sViewsWithIds.put(R.id.near_comment_tv, 5);
    }
}
