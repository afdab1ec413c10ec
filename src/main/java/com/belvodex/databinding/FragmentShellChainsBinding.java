/*
 * Gives typed access to the seven id'd views and the root of the fragment_shell_chains layout,
 * including a list and a SmartRefreshLayout. The static inflate overloads feed a view to bind or
 * to DataBindingUtil, and both lead to the constructor. The constructor has mapBindings fill an
 * 8-slot array and casts the slots into fields. Only a dirty flag is kept: invalidateAll sets it
 * and executeBindings clears it, under a lock on this, because the binding has no variables or
 * observed fields.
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

public class FragmentShellChainsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.list_content, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.tv_uba_chongzhi, 6);
        sViewsWithIds.put(R.id.tv_tibi, 7);
    }
    /**
     * All bits are set initially, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final android.widget.ListView listContent;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvTibi;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvUbaChongzhi;

    /**
     * Builds the binding over a root whose layout tag has been checked. A view whose type differs
     * from its field's type makes the cast below throw.
     */
    public FragmentShellChainsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Puts the root at slot 0 and each mapped view at its slot, for example the view with id
        // list_content at 4, which is cast to ListView for listContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.linearLayout4 = (android.widget.LinearLayout) bindings[5];
        this.listContent = (android.widget.ListView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, after which the static bind rejects this same view.
        this.rootLayout.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tvMoney = (android.widget.TextView) bindings[1];
        this.tvTibi = (android.widget.TextView) bindings[7];
        this.tvType = (android.widget.TextView) bindings[2];
        this.tvUbaChongzhi = (android.widget.TextView) bindings[6];
        // Registers this binding on the root view for later lookup through the library.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero, from construction until executeBindings has run.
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
     * Returns false for any variableId; nothing can be set on this binding.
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
     * Clears the flags inside the lock so that hasPendingBindings turns false; no view values are
     * assigned.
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
    public static FragmentShellChainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_shell_chains, optionally attaching it to root, and returns
     * the binding for the inflated view.
     */
    @NonNull
    public static FragmentShellChainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShellChainsBinding)DataBindingUtil.<FragmentShellChainsBinding>inflate(inflater, R.layout.fragment_shell_chains, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShellChainsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent,
     * then checks the tag in bind.
     */
    @NonNull
    public static FragmentShellChainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shell_chains, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShellChainsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view other than an unbound root of fragment_shell_chains, throwing a
     * RuntimeException that shows the tag it found.
     */
    @NonNull
    public static FragmentShellChainsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shell_chains_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShellChainsBinding(bindingComponent, view);
    }
}
