/*
 * Caches the list and the submit text view of one layout so callers reach them by field. A freshly
 * inflated tree or an existing root goes to bind, which accepts only a root tagged for this
 * layout. The constructor then maps the views, clears the tag, attaches itself to the root and
 * marks a rebind as pending. Because no values are bound, the rebind cycle only clears
 * mDirtyFlags.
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
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;

/**
 * Exposes the views of dialog_yhj_list by field. The layout declares no variables.
 */
public class DialogYhjListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // list gets slot 1 and tv_submit gets slot 2. Slot 0 is the root, so there are 3 slots in
        // all.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
    }
    // views
    @NonNull
    public final ListView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSubmit;
    /**
     * -1 marks everything dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public DialogYhjListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // tv_submit, registered as 2, is read back from bindings[2] into tvSubmit; each cast
        // throws ClassCastException if the layout's view type differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Without its tag, this root fails bind's check if it is bound a second time.
        this.mboundView0.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        setRootTag(root);
        // Sets the single dirty bit and asks for executeBindings to run.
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
            // True for any nonzero flags, which covers the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable can be set; false is returned whatever the id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock closes the pending state; nothing in the
            // layout needs a value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogYhjListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogYhjListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // root, when non-null, provides layout params, and attachToRoot decides whether the view
        // joins it.
        return (DialogYhjListBinding)DataBindingUtil.<DialogYhjListBinding>inflate(inflater, R.layout.dialog_yhj_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogYhjListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogYhjListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind.
        return bind(inflater.inflate(R.layout.dialog_yhj_list, null, false), bindingComponent);
    }
    @NonNull
    public static DialogYhjListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogYhjListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise a RuntimeException reports
        // the tag it found.
        if (!"layout/dialog_yhj_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogYhjListBinding(bindingComponent, view);
    }
}
