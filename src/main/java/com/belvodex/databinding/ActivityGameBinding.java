/*
 * Gives typed access to the views of the activity_game layout, found once instead of by repeated
 * lookups. The inflate overloads build the view tree and the bind overloads wrap an existing root,
 * both arriving at the constructor, which has the data binding library walk the tree into an array
 * indexed by the slots in sViewsWithIds and copies each slot into a final field. Nothing is
 * data-bound, so the only state afterwards is a dirty flag that invalidateAll sets and
 * executeBindings clears.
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

public class ActivityGameBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads
     * slot 0 as the root, so these run 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBgItem;
    public final ImageView ivBorderAnimi;
    public final ImageView ivItem1;
    public final ImageView ivItem2;
    public final ImageView ivItem3;
    public final ImageView ivItem4;
    public final ImageView ivItem6;
    public final ImageView ivItem7;
    public final ImageView ivItem8;
    public final ImageView ivItem9;
    public final ImageView ivStart;
    /**
     * Nonzero while a rebind is pending: it starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView tvRuler;
    public final TextView tvUserName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the constructor casts; for example iv_start takes 8,
        // between iv_item_4 at 7 and iv_item_6 at 9.
        sViewsWithIds.put(R.id.tv_user_name, 1);
        sViewsWithIds.put(R.id.iv_border_animi, 2);
        sViewsWithIds.put(R.id.iv_bg_item, 3);
        sViewsWithIds.put(R.id.iv_item_1, 4);
        sViewsWithIds.put(R.id.iv_item_2, 5);
        sViewsWithIds.put(R.id.iv_item_3, 6);
        sViewsWithIds.put(R.id.iv_item_4, 7);
        sViewsWithIds.put(R.id.iv_start, 8);
        sViewsWithIds.put(R.id.iv_item_6, 9);
        sViewsWithIds.put(R.id.iv_item_7, 10);
        sViewsWithIds.put(R.id.iv_item_8, 11);
        sViewsWithIds.put(R.id.iv_item_9, 12);
        sViewsWithIds.put(R.id.tv_ruler, 13);
    }

    public ActivityGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 14 covers slots 0 through 13, the root plus the 13 registered ids, and must stay
        // above the largest slot number.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBgItem = (ImageView) bindings[3];
        this.ivBorderAnimi = (ImageView) bindings[2];
        this.ivItem1 = (ImageView) bindings[4];
        this.ivItem2 = (ImageView) bindings[5];
        this.ivItem3 = (ImageView) bindings[6];
        this.ivItem4 = (ImageView) bindings[7];
        this.ivItem6 = (ImageView) bindings[9];
        this.ivItem7 = (ImageView) bindings[10];
        this.ivItem8 = (ImageView) bindings[11];
        this.ivItem9 = (ImageView) bindings[12];
        this.ivStart = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind() matched.
        this.mboundView0.setTag((Object) null);
        this.tvRuler = (TextView) bindings[13];
        this.tvUserName = (TextView) bindings[1];
        // Attaches this binding to the root so DataBindingUtil can later return it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the same lock invalidateAll uses, so an invalidation racing
     * this pass lands either before the clear or stays pending for the next one; no view is
     * touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params, then goes through
     * bind() for the tag check.
     */
    public static ActivityGameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_game, null, false), bindingComponent);
    }

    public static ActivityGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root carrying the marker "layout/activity_game_0" is accepted; any other tag, null
     * included, raises a RuntimeException naming it, and a null view fails at getTag().
     */
    public static ActivityGameBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_game_0".equals(view.getTag())) {
            return new ActivityGameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
