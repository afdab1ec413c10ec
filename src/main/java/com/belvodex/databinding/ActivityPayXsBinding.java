/*
 * Inflates or wraps the activity_pay_xs layout and hands callers a title view, two text views, six
 * payment radio buttons, an auth-code field and two buttons as final fields. The static factories
 * either check the root's tag and construct the binding, or pass inflation to DataBindingUtil. The
 * constructor maps thirteen slots from the view tree, casts each slot to its widget type, clears
 * the root's layout tag and queues a rebind. The layout binds no data, so callers must select
 * radio buttons, read the code and handle clicks on these fields themselves, and the rebind pass
 * only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.smile.titlebar.ZQTitleView;

/**
 * Exposes the views of activity_pay_xs by field. The layout declares no variables.
 */
public class ActivityPayXsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_non_payment, 2);
        sViewsWithIds.put(R.id.tv_sel_yhq, 3);
        sViewsWithIds.put(R.id.btn_pay_way_1, 4);
        sViewsWithIds.put(R.id.btn_pay_way_2, 5);
        sViewsWithIds.put(R.id.btn_pay_way_9, 6);
        sViewsWithIds.put(R.id.btn_pay_way_10, 7);
        sViewsWithIds.put(R.id.btn_pay_way_11, 8);
        sViewsWithIds.put(R.id.btn_pay_way_12, 9);
        sViewsWithIds.put(R.id.et_auth_code, 10);
        sViewsWithIds.put(R.id.btn_get_auth_code, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    // views
    @NonNull
    public final Button btnGetAuthCode;
    @NonNull
    public final RadioButton btnPayWay1;
    @NonNull
    public final RadioButton btnPayWay10;
    @NonNull
    public final RadioButton btnPayWay11;
    @NonNull
    public final RadioButton btnPayWay12;
    @NonNull
    public final RadioButton btnPayWay2;
    @NonNull
    public final RadioButton btnPayWay9;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ClearEditText etAuthCode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZQTitleView titleView;
    @NonNull
    public final TextView tvNonPayment;
    @NonNull
    public final TextView tvSelYhq;
    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings under this object's lock.
     */
    private long mDirtyFlags = -1;

    public ActivityPayXsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root and the twelve ids above, slots 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[11];
        // The field names keep the ids' digits, but the slot differs: btnPayWay1 reads slot 4 and
        // btnPayWay12 reads slot 9.
        this.btnPayWay1 = (RadioButton) bindings[4];
        this.btnPayWay10 = (RadioButton) bindings[7];
        this.btnPayWay11 = (RadioButton) bindings[8];
        this.btnPayWay12 = (RadioButton) bindings[9];
        this.btnPayWay2 = (RadioButton) bindings[5];
        this.btnPayWay9 = (RadioButton) bindings[6];
        this.btnSubmit = (Button) bindings[12];
        // ClearEditText and ZQTitleView are cast like any other view; a different class at that id
        // throws ClassCastException.
        this.etAuthCode = (ClearEditText) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag makes a repeat bind() on this view throw.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvNonPayment = (TextView) bindings[2];
        this.tvSelYhq = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which is where the 0x1 set above is cleared.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flag under the lock; with no expressions, no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPayXsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayXsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation with root and attachToRoot and creates this binding.
        return (ActivityPayXsBinding)DataBindingUtil.<ActivityPayXsBinding>inflate(inflater, R.layout.activity_pay_xs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayXsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayXsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes straight to the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pay_xs, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayXsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayXsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_pay_xs passes; a null tag yields a message ending in
        // null.
        if (!"layout/activity_pay_xs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayXsBinding(bindingComponent, view);
    }
}
