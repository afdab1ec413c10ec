/*
 * Builds a field-per-view handle over an inflated activity_replace_phone tree, exposing a
 * TextView, a plain EditText, a ClearEditText and two buttons. The static inflate and bind
 * overloads create instances. The constructor casts each mapped slot to its field type, clears the
 * root's layout tag, registers itself on the root and marks itself dirty. The dirty-flag word is
 * the only state that changes, and every access to it holds this object's lock. invalidateAll sets
 * the word and asks for a rebind, and executeBindings resets it to zero without writing to any
 * view.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;

/**
 * Exposes the views of activity_replace_phone by field. The layout declares no variables.
 */
public class ActivityReplacePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the ids in the order they are put here: tv_yuan_phone,
        // et_xin_phonea, et_auth_code, btn_get_auth_code, btn_genghuan.
        sViewsWithIds.put(R.id.tv_yuan_phone, 1);
        sViewsWithIds.put(R.id.et_xin_phonea, 2);
        sViewsWithIds.put(R.id.et_auth_code, 3);
        sViewsWithIds.put(R.id.btn_get_auth_code, 4);
        sViewsWithIds.put(R.id.btn_genghuan, 5);
    }
    // views
    @NonNull
    public final Button btnGenghuan;
    @NonNull
    public final Button btnGetAuthCode;
    @NonNull
    public final ClearEditText etAuthCode;
    @NonNull
    public final EditText etXinPhonea;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvYuanPhone;
    /**
     * Begins at -1, so hasPendingBindings is true from construction until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public ActivityReplacePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers the root in slot 0 plus the five mapped views, the highest slot being
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGenghuan = (Button) bindings[5];
        this.btnGetAuthCode = (Button) bindings[4];
        // The view with id et_auth_code must be a ClearEditText in the layout, or this cast throws
        // ClassCastException.
        this.etAuthCode = (ClearEditText) bindings[3];
        this.etXinPhonea = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so a second bind on the same root
        // fails the tag test.
        this.mboundView0.setTag(null);
        this.tvYuanPhone = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set and the lock released, so the rebind it schedules runs
        // with a pending state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is accepted: the method answers false for every id and keeps nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // invalidateAll from being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReplacePhoneBinding)DataBindingUtil.<ActivityReplacePhoneBinding>inflate(inflater, R.layout.activity_replace_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // The view is created with no parent and not attached, and bind then confirms its tag
        // before construction.
        return bind(inflater.inflate(R.layout.activity_replace_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReplacePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplacePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or already-cleared root tag leads to a RuntimeException that reports the
        // tag actually found.
        if (!"layout/activity_replace_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReplacePhoneBinding(bindingComponent, view);
    }
}
