/*
 * Binds the item_value_added_area layout to public typed fields for its eight id-bearing views
 * under a root LinearLayout. Both inflate paths end in a binding whose constructor maps the view
 * tree into a nine-slot array through the static id table and casts each slot. Views passed in
 * directly must first pass the tag check in bind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag long under the instance lock. setVariable refuses every id,
 * so the binding pass leaves all views untouched.
 */
package com.belvodex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemValueAddedAreaBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which is why the constructor asks for
     * 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvodex.R.id.iv_pic, 1);
        sViewsWithIds.put(com.belvodex.R.id.tv_goods_name, 2);
        sViewsWithIds.put(com.belvodex.R.id.tv_price, 3);
        sViewsWithIds.put(com.belvodex.R.id.tv_mark_price, 4);
        sViewsWithIds.put(com.belvodex.R.id.btn_desc, 5);
        sViewsWithIds.put(com.belvodex.R.id.tv_num, 6);
        sViewsWithIds.put(com.belvodex.R.id.btn_addnum, 7);
        sViewsWithIds.put(com.belvodex.R.id.btn_pay, 8);
    }
    /**
     * Every bit is set at first so the binding is pending from creation. The constructor's
     * invalidateAll then leaves a single bit set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.Button btnAddnum;
    public final android.widget.Button btnDesc;
    /**
     * Slot 8 is cast to TextView, so the view with id btn_pay may be any TextView, a Button
     * included.
     */
    public final android.widget.TextView btnPay;
    public final android.widget.ImageView ivPic;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvMarkPrice;
    /**
     * tv_num is read as a plain TextView here, so the layout only has to give that id a TextView
     * or a subclass.
     */
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvPrice;

    public ItemValueAddedAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Fills the nine slots from the id table. For example, the view with id tv_mark_price
        // lands in slot 4 and becomes tvMarkPrice.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAddnum = (android.widget.Button) bindings[7];
        this.btnDesc = (android.widget.Button) bindings[5];
        this.btnPay = (android.widget.TextView) bindings[8];
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping because it was only needed for the check
        // in bind.
        this.mboundView0.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvMarkPrice = (android.widget.TextView) bindings[4];
        this.tvNum = (android.widget.TextView) bindings[6];
        this.tvPrice = (android.widget.TextView) bindings[3];
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Queues a first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with the other flag methods, so no thread sees a
                // half-written long.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock, and the pass itself runs later in executeBindings.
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
            // Rejects every variable id with false, so the fields are the only way to reach the
            // views.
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
            // Takes and resets the flags atomically, so a later invalidateAll starts a new pending
            // state rather than being wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemValueAddedAreaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemValueAddedAreaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating against the given parent lets that parent supply layout params even when the
        // view is not attached.
        return (ItemValueAddedAreaBinding)android.databinding.DataBindingUtil.<ItemValueAddedAreaBinding>inflate(inflater, com.belvodex.R.layout.item_value_added_area, root, attachToRoot, bindingComponent);
    }
    public static ItemValueAddedAreaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemValueAddedAreaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and sends the result through bind, so a wrong layout
        // resource would fail the tag check.
        return bind(inflater.inflate(com.belvodex.R.layout.item_value_added_area, null, false), bindingComponent);
    }
    public static ItemValueAddedAreaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemValueAddedAreaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a mismatch or a null tag throws instead of
        // building a binding with wrong casts.
        if (!"layout/item_value_added_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemValueAddedAreaBinding(bindingComponent, view);
    }
}
