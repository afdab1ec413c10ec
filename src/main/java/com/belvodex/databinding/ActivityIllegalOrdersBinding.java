/*
 * Holds typed references to the views of the activity_illegal_orders layout: four EditText fields,
 * two TextViews, a submit button and the title bar inside a LinearLayout root. Views are located
 * once when the constructor runs mapBindings over the tree, and each lands in a final field by its
 * slot in sViewsWithIds. The layout binds no data; the dirty flag only tracks whether a rebind
 * pass is still queued.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ActivityIllegalOrdersBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText etName;
    public final EditText etNumber;
    public final EditText etNumbering;
    public final EditText etPhone;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ZQTitleView titleView;
    public final TextView tvCarNo;
    public final TextView tvNote;
    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_carNo, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_numbering, 5);
        sViewsWithIds.put(R.id.et_number, 6);
        sViewsWithIds.put(R.id.tv_note, 7);
        // btn_submit at 8 is the highest slot, which is why the constructor asks for an array of
        // 9.
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    public ActivityIllegalOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[8];
        this.etName = (EditText) bindings[3];
        this.etNumber = (EditText) bindings[6];
        this.etNumbering = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag once bind() has accepted it.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvCarNo = (TextView) bindings[2];
        this.tvNote = (TextView) bindings[7];
        // Stores the binding on the root view so DataBindingUtil can later return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the binding's monitor, then calls requestRebind outside it, which
     * schedules executeBindings instead of running it here.
     */
    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as its writers, so the answer reflects the latest
     * invalidateAll or executeBindings.
     */
    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change can require a rebind and the answer is always false.
     */
    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Delegates with the library's default component; attachToRoot true adds the inflated tree to
     * root.
     */
    public static ActivityIllegalOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIllegalOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIllegalOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_illegal_orders, root, attachToRoot, bindingComponent);
    }

    public static ActivityIllegalOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIllegalOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_illegal_orders, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityIllegalOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing root only if it carries the marker "layout/activity_illegal_orders_0";
     * otherwise the RuntimeException shows the tag that was found, such as null.
     */
    public static ActivityIllegalOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_illegal_orders_0".equals(view.getTag())) {
            return new ActivityIllegalOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
