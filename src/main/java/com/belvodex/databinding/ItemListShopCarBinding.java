/*
 * Binds the item_list_shop_car layout to typed public fields so callers can reach its eleven
 * id-bearing views directly. An instance comes from an inflate overload or from bind, which checks
 * the root's layout tag. The constructor then uses the static id table to place each view in a
 * slot of an array and casts each slot into a final field. A dirty-flag long, guarded by the
 * instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings. setVariable accepts nothing, so a binding pass never writes to a view.
 */
package com.belvodex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemListShopCarBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so eleven ids plus the root give the array size of 12 used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvodex.R.id.tv_gonghuoshang, 1);
        sViewsWithIds.put(com.belvodex.R.id.ibtn_choose, 2);
        sViewsWithIds.put(com.belvodex.R.id.iv_pic, 3);
        sViewsWithIds.put(com.belvodex.R.id.tv_goods_name, 4);
        sViewsWithIds.put(com.belvodex.R.id.btn_desc, 5);
        sViewsWithIds.put(com.belvodex.R.id.tv_num, 6);
        sViewsWithIds.put(com.belvodex.R.id.btn_addnum, 7);
        sViewsWithIds.put(com.belvodex.R.id.ly_ly1, 8);
        sViewsWithIds.put(com.belvodex.R.id.tv_price_old, 9);
        sViewsWithIds.put(com.belvodex.R.id.tv_price, 10);
        sViewsWithIds.put(com.belvodex.R.id.ibtn_delete, 11);
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit. Zero means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.Button btnAddnum;
    public final android.widget.Button btnDesc;
    public final android.widget.ImageButton ibtnChoose;
    public final android.widget.ImageButton ibtnDelete;
    public final android.widget.ImageView ivPic;
    public final android.widget.LinearLayout lyLy1;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvGonghuoshang;
    public final android.widget.TextView tvGoodsName;
    /**
     * This slot is cast to EditText, not TextView, so the view with id tv_num must be an EditText
     * or a subclass, or the constructor throws ClassCastException.
     */
    public final android.widget.EditText tvNum;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceOld;

    public ItemListShopCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills the 12-slot array from the id table. For example, the
        // view with id btn_addnum lands in slot 7 and becomes btnAddnum below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAddnum = (android.widget.Button) bindings[7];
        this.btnDesc = (android.widget.Button) bindings[5];
        this.ibtnChoose = (android.widget.ImageButton) bindings[2];
        this.ibtnDelete = (android.widget.ImageButton) bindings[11];
        this.ivPic = (android.widget.ImageView) bindings[3];
        this.lyLy1 = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed to identify the layout for bind, so it is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.tvGonghuoshang = (android.widget.TextView) bindings[1];
        this.tvGoodsName = (android.widget.TextView) bindings[4];
        this.tvNum = (android.widget.EditText) bindings[6];
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvPriceOld = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock that hasPendingBindings and executeBindings use,
        // so the 64-bit value is never seen half-written by another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule a pass that ends in
        // executeBindings rather than running one here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Every variable id is refused with false, so no data can be set on this binding and
            // its views are reached only through the public fields.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so an invalidation that arrives during a pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemListShopCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListShopCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so layout params come from that
        // parent even when attachToRoot is false.
        return (ItemListShopCarBinding)android.databinding.DataBindingUtil.<ItemListShopCarBinding>inflate(inflater, com.belvodex.R.layout.item_list_shop_car, root, attachToRoot, bindingComponent);
    }
    public static ItemListShopCarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListShopCarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(com.belvodex.R.layout.item_list_shop_car, null, false), bindingComponent);
    }
    public static ItemListShopCarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListShopCarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one with a null tag, throws
        // here rather than reaching the casts in the constructor.
        if (!"layout/item_list_shop_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListShopCarBinding(bindingComponent, view);
    }
}
