/*
 * Binds the activity_mutual layout's eleven views to typed fields: two buttons, two EditTexts,
 * three TextViews, a RecyclerView, a LinearLayout and the title bar inside a LinearLayout root.
 * Lookup happens once in the constructor through the data binding library's mapBindings, driven by
 * the id-to-slot table built in the static block. No variables are bound, so the only runtime
 * state is a flag marking whether a rebind pass is pending.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityMutualBinding extends ViewDataBinding {
    public final Button btnKaitong;
    public final Button btnSubmit;
    public final EditText etPhone;
    public final LinearLayout linearLayout8;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RecyclerView recyView;
    public final ZQTitleView titleView;
    public final EditText tvHysjh;
    public final TextView tvJhmzl;
    public final TextView tvKtzh;
    public final TextView tvName;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; the constructor's casts read the same numbers, so a change here needs a
     * matching change there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_jhmzl, 2);
        sViewsWithIds.put(R.id.tv_hysjh, 3);
        sViewsWithIds.put(R.id.tv_ktzh, 4);
        sViewsWithIds.put(R.id.btn_kaitong, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
        sViewsWithIds.put(R.id.linearLayout8, 9);
        // recy_view at 10 is the largest slot, hence the array of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.recy_view, 10);
    }

    public ActivityMutualBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnKaitong = (Button) bindings[5];
        this.btnSubmit = (Button) bindings[8];
        this.etPhone = (EditText) bindings[6];
        this.linearLayout8 = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyView = (RecyclerView) bindings[10];
        this.titleView = (ZQTitleView) bindings[1];
        // Declared as an EditText, so slot 3 must hold an EditText or subclass; any other view
        // class makes construction throw ClassCastException.
        this.tvHysjh = (EditText) bindings[3];
        this.tvJhmzl = (TextView) bindings[2];
        this.tvKtzh = (TextView) bindings[4];
        this.tvName = (TextView) bindings[7];
        // Stores this binding on the root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block; it schedules executeBindings rather than running
        // it inline.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every variable id with false, since the binding stores no variables.
     */
    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and binds nothing, since no view depends on data.
     */
    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies DataBindingUtil's default component to the four-argument overload below.
     */
    public static ActivityMutualBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMutualBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMutualBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mutual, root, attachToRoot, bindingComponent);
    }

    public static ActivityMutualBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMutualBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mutual, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMutualBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/activity_mutual_0"; any other tag, null included, causes
     * a RuntimeException naming it.
     */
    public static ActivityMutualBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_mutual_0".equals(view.getTag())) {
            return new ActivityMutualBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
