/*
 * Finds a ListView, an ImageButton, a TextView and a Button in one inflated layout and keeps them
 * in final fields for the code that drives them. All four inflate overloads end in bind, either
 * directly or through DataBindingUtil. bind constructs only when the root's tag matches this
 * layout. The constructor then maps ids to slots, assigns the fields, clears the root tag and
 * schedules a rebind; since no values are bound, each rebind only resets mDirtyFlags.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;

/**
 * Exposes the views of fragment_shop_car by field. The layout declares no variables.
 */
public class FragmentShopCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 go to list_content, ibtn_choose_all, tv_prive_all and btn_jiesuan. The root
        // keeps slot 0, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.list_content, 1);
        sViewsWithIds.put(R.id.ibtn_choose_all, 2);
        sViewsWithIds.put(R.id.tv_prive_all, 3);
        sViewsWithIds.put(R.id.btn_jiesuan, 4);
    }
    // views
    @NonNull
    public final Button btnJiesuan;
    @NonNull
    public final ImageButton ibtnChooseAll;
    @NonNull
    public final ListView listContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPriveAll;
    /**
     * Starting at -1 makes hasPendingBindings true before any invalidation.
     */
    private long mDirtyFlags = -1;

    public FragmentShopCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast reads the slot its id was given, for example btn_jiesuan from bindings[4]. A
        // layout view of a different type throws ClassCastException here.
        this.btnJiesuan = (Button) bindings[4];
        this.ibtnChooseAll = (ImageButton) bindings[2];
        this.listContent = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on it fails.
        this.mboundView0.setTag(null);
        this.tvPriveAll = (TextView) bindings[3];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Queues the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings take.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id and value, so the caller knows nothing was stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 given to super means no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps an invalidation from being
            // dropped; with nothing bound, no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root, attaching the view when attachToRoot is true, and
        // returns this binding.
        return (FragmentShopCarBinding)DataBindingUtil.<FragmentShopCarBinding>inflate(inflater, R.layout.fragment_shop_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the root no container layout params; bind then checks
        // the tag and constructs.
        return bind(inflater.inflate(R.layout.fragment_shop_car, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException naming that tag, before any field is
        // assigned.
        if (!"layout/fragment_shop_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopCarBinding(bindingComponent, view);
    }
}
