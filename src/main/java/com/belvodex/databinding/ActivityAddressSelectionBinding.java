/*
 * Data binding for the activity_address_selection layout, a filter field, a list, a text view, a
 * side bar and a title view under a LinearLayout root. The constructor maps six slots, root at
 * slot 0 and the five ids after it, and casts each into a public final field. No variables or
 * expressions exist, so the dirty-flag methods only track whether a rebind pass is pending. The
 * static factories inflate or wrap a view and end in the constructor after a tag check.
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
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.utils.SideBar;
import com.smile.titlebar.ZQTitleView;

public class ActivityAddressSelectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.filter_edit, 2);
        sViewsWithIds.put(R.id.country_lvcountry, 3);
        sViewsWithIds.put(R.id.dialog, 4);
        sViewsWithIds.put(R.id.sidrbar, 5);
    }
    // views
    @NonNull
    public final ListView countryLvcountry;
    @NonNull
    public final TextView dialog;
    @NonNull
    public final ClearEditText filterEdit;
    /**
     * Every bit set at creation, so hasPendingBindings is true before the constructor's
     * invalidateAll reduces it to bit 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SideBar sidrbar;
    @NonNull
    public final ZQTitleView titleView;

    public ActivityAddressSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countryLvcountry = (ListView) bindings[3];
        this.dialog = (TextView) bindings[4];
        this.filterEdit = (ClearEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the root's tag drops the layout tag that bind checked, so a second static bind
        // on the same root would throw.
        this.mboundView0.setTag(null);
        this.sidrbar = (SideBar) bindings[5];
        this.titleView = (ZQTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set; executeBindings resets the flags to 0 under the same lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and applies nothing, since no view property is bound to
        // an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddressSelectionBinding)DataBindingUtil.<ActivityAddressSelectionBinding>inflate(inflater, R.layout.activity_address_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check and construction.
        return bind(inflater.inflate(R.layout.activity_address_selection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddressSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_address_selection_0" is accepted; a view from
        // another layout, or one with no tag, throws a RuntimeException that quotes the tag it
        // found.
        if (!"layout/activity_address_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressSelectionBinding(bindingComponent, view);
    }
}
