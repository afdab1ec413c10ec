/*
 * Holds typed references to the views of the fragment_walle_info layout and binds no data to them.
 * The static table assigns slots 1 to 7 by view id. The constructor takes each view from the array
 * that mapBindings fills and casts it, and keeps the root LinearLayout private in slot 0. The
 * inflate factories reach the constructor through DataBindingUtil or through bind after a tag
 * check. The dirty flag only tracks whether a rebind is pending, and executeBindings clears it
 * without updating views.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentWalleInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout linearLayout4;
    public final ListView listContent;
    /**
     * Root of the layout, taken from slot 0. It is private because callers use getRoot for it.
     */
    private final LinearLayout mboundView0;
    /**
     * Unlike the root, this refresh layout is found by id and sits in slot 3.
     */
    public final SmartRefreshLayout refresh;
    public final TextView tvMoney;
    public final TextView tvTibi;
    public final TextView tvType;
    public final TextView tvUbaChongzhi;
    /**
     * Pending-rebind flag, read and written only under the lock on this.
     */
    private long mDirtyFlags;

    public FragmentWalleInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty and is narrowed to 1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        // Size 8 covers the root in slot 0 plus the highest id slot, 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.linearLayout4 = (LinearLayout) bindings[5];
        this.listContent = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag((Object) null);
        this.refresh = (SmartRefreshLayout) bindings[3];
        this.tvMoney = (TextView) bindings[1];
        this.tvTibi = (TextView) bindings[7];
        this.tvType = (TextView) bindings[2];
        this.tvUbaChongzhi = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Called after the lock is released, so scheduling the rebind happens without holding it.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variables are declared, so every id is reported as unhandled.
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
            // The read and the reset happen together under the lock, so an invalidateAll that
            // arrives meanwhile stays pending. Nothing is bound afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static FragmentWalleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWalleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWalleInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_walle_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentWalleInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWalleInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent or attachment, then validated by bind.
        return bind(inflater.inflate(R.layout.fragment_walle_info, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentWalleInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWalleInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as a tag from another layout.
        if (!"layout/fragment_walle_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentWalleInfoBinding(bindingComponent, view);
        }
    }

    static {
        // Runs once at class load. The slot order follows the put calls, e.g. R.id.tv_money gets 1
        // and tvMoney is read from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.list_content, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.tv_uba_chongzhi, 6);
        sViewsWithIds.put(R.id.tv_tibi, 7);
    }
}
