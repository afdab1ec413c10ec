/*
 * Gives typed access to the views of the item_goods_list layout, whose root LinearLayout is kept
 * private in slot 0. The seven view ids are mapped to slots 1 to 7 in the static block.
 * mapBindings fills the slot array from the inflated tree, and the constructor casts each entry to
 * its field. The inflate and bind entry points all end in the constructor, with bind rejecting
 * roots whose tag is not this layout's. No data is bound: mDirtyFlags only records a pending
 * rebind, which executeBindings clears.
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

public class ItemGoodsListBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivGoodsImg;
    /**
     * Root view, slot 0; reachable from outside only through getRoot.
     */
    private final LinearLayout mboundView0;
    public final TextView tvGoodsDelete;
    public final TextView tvGoodsName;
    public final TextView tvGoodsPrice;
    public final TextView tvGoodsSalesVolume;
    public final TextView tvGoodsShelf;
    public final TextView tvGoodsStock;
    /**
     * Nonzero means a rebind is pending. Access is guarded by synchronizing on this.
     */
    private long mDirtyFlags;

    public ItemGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots 0 to 7: the root plus the seven ids below, so the array needs 8 entries.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Casts must match the layout's view classes, or a ClassCastException is thrown. For
        // example, R.id.iv_goods_img is mapped to slot 1.
        this.ivGoodsImg = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapBindings has placed it.
        this.mboundView0.setTag((Object) null);
        this.tvGoodsDelete = (TextView) bindings[7];
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsPrice = (TextView) bindings[3];
        this.tvGoodsSalesVolume = (TextView) bindings[4];
        this.tvGoodsShelf = (TextView) bindings[6];
        this.tvGoodsStock = (TextView) bindings[5];
        this.setRootTag(root);
        // Sets the pending flag and requests the first rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run at least once after the last invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes nothing.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and zeroed in one locked block so a concurrent invalidateAll keeps its flag.
            // No views are updated after that.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ItemGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches only when attachToRoot is true.
        return (ItemGoodsListBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_list, root, attachToRoot, bindingComponent);
    }

    public static ItemGoodsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_goods_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemGoodsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag passes; a null tag throws too.
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGoodsListBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once at class load, before any instance is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_goods_price, 3);
        sViewsWithIds.put(R.id.tv_goods_sales_volume, 4);
        sViewsWithIds.put(R.id.tv_goods_stock, 5);
        sViewsWithIds.put(R.id.tv_goods_shelf, 6);
        sViewsWithIds.put(R.id.tv_goods_delete, 7);
    }
}
