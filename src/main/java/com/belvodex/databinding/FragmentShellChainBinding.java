/*
 * Gives typed access to the eight id'd views and the root of the fragment_shell_chain layout. The
 * static inflate and bind factories lead to the constructor, which fills a 9-slot array through
 * mapBindings and casts each slot into a field. The binding declares no variables and observes
 * nothing, so the only state is a dirty flag: invalidateAll sets it and executeBindings clears it,
 * both under a lock on this.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;

public class FragmentShellChainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_jine, 2);
        sViewsWithIds.put(R.id.et_shop_name, 3);
        sViewsWithIds.put(R.id.et_beilian_dizhi, 4);
        sViewsWithIds.put(R.id.et_auth_code, 5);
        sViewsWithIds.put(R.id.btn_get_auth_code, 6);
        sViewsWithIds.put(R.id.tv_tibi, 7);
        sViewsWithIds.put(R.id.tv_uba_chongzhi, 8);
    }
    /**
     * Has all bits set at first so the binding reads as pending. The constructor's invalidateAll
     * then narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnGetAuthCode;
    @NonNull
    public final com.belvodex.customeviews.ClearEditText etAuthCode;
    @NonNull
    public final android.widget.EditText etBeilianDizhi;
    @NonNull
    public final android.widget.EditText etShopName;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.smile.titlebar.ZQTitleView titleView;
    @NonNull
    public final android.widget.TextView tvJine;
    @NonNull
    public final android.widget.TextView tvTibi;
    @NonNull
    public final android.widget.TextView tvUbaChongzhi;

    /**
     * Expects a root that already passed the tag check in bind. Each slot must hold the declared
     * view type, or its cast throws.
     */
    public FragmentShellChainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and places each id'd view at its mapped slot, for example the
        // view with id et_auth_code at 5, which becomes etAuthCode.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (android.widget.Button) bindings[6];
        this.etAuthCode = (com.belvodex.customeviews.ClearEditText) bindings[5];
        this.etBeilianDizhi = (android.widget.EditText) bindings[4];
        this.etShopName = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later call to the static bind with the same view
        // fails the tag check.
        this.rootLayout.setTag(null);
        this.titleView = (com.smile.titlebar.ZQTitleView) bindings[1];
        this.tvJine = (android.widget.TextView) bindings[2];
        this.tvTibi = (android.widget.TextView) bindings[7];
        this.tvUbaChongzhi = (android.widget.TextView) bindings[8];
        // Associates this binding with the root view so the data binding library can find it from
        // there.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit while holding the lock, then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flag under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variableId is rejected with false, since the layout binds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flags to 0 under the lock; there are no expressions to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentShellChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_shell_chain through DataBindingUtil into the optional parent and returns
     * its binding.
     */
    @NonNull
    public static FragmentShellChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShellChainBinding)DataBindingUtil.<FragmentShellChainBinding>inflate(inflater, R.layout.fragment_shell_chain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShellChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then relies on bind to verify the tag before building.
     */
    @NonNull
    public static FragmentShellChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shell_chain, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShellChainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the root of fragment_shell_chain carries the expected tag. Any other view, or a root
     * already bound here (tag null), throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static FragmentShellChainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shell_chain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShellChainBinding(bindingComponent, view);
    }
}
