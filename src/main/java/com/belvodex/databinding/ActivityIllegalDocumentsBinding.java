/*
 * Gives typed access to the views of the activity_illegal_documents layout: an upload button, a
 * name field, a RecyclerView, a LinearLayout and the title bar under a RelativeLayout root. The
 * constructor asks the data binding library to walk the tree once into a six-slot array and copies
 * the slots into final fields; the inflate and bind overloads are the ways to reach it. Nothing is
 * data-bound, so invalidateAll and executeBindings only set and clear mDirtyFlags.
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
import android.widget.RelativeLayout;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityIllegalDocumentsBinding extends ViewDataBinding {
    public final Button btnUpload;
    public final EditText etName;
    public final LinearLayout linearLayout7;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final RecyclerView recyGrideView;
    public final ZQTitleView titleView;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Static initializers run in textual order, so this map exists before the static block below
     * fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow; slot 0 belongs to the root RelativeLayout.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.recy_gride_view, 4);
        sViewsWithIds.put(R.id.btn_upload, 5);
    }

    public ActivityIllegalDocumentsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 keeps the flag nonzero until invalidateAll at the end of the constructor narrows it
        // to 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnUpload = (Button) bindings[5];
        this.etName = (EditText) bindings[3];
        this.linearLayout7 = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyGrideView = (RecyclerView) bindings[4];
        // The view at slot 1 must be a ZQTitleView or subclass, or this cast throws
        // ClassCastException during construction.
        this.titleView = (ZQTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
     * Every call returns false, since the binding holds no variables.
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
     * Only resets the flags; afterwards hasPendingBindings reports false until the next
     * invalidateAll.
     */
    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityIllegalDocumentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIllegalDocumentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIllegalDocumentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_illegal_documents, root, attachToRoot, bindingComponent);
    }

    public static ActivityIllegalDocumentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false yields a detached tree, which bind() then checks by
     * its root tag.
     */
    public static ActivityIllegalDocumentsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_illegal_documents, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityIllegalDocumentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag is not "layout/activity_illegal_documents_0", including a null tag, makes
     * this throw a RuntimeException quoting the tag.
     */
    public static ActivityIllegalDocumentsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_illegal_documents_0".equals(view.getTag())) {
            return new ActivityIllegalDocumentsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
