/*
 * Binds the activity_violation layout to typed fields, one for each view it looks up by id, with
 * the root kept privately. The constructor collects the views through mapBindings into an array
 * indexed by the slots in sViewsWithIds, then casts each slot into its field. The static inflate
 * and bind overloads either create the root or verify its tag before calling that constructor.
 * There are no bound variables, so requesting a rebind only resets the dirty flags.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityViolationBinding extends ViewDataBinding {
    /**
     * No included layouts, so no include slots are allocated.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot 0 is the root, and the nine ids fill slots 1 through 9, giving the
     * array length of 10 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCha;
    
    public final EditText etChejiahao;
    
    public final EditText etFadongjihao;
    
    public final EditText etMoney;
    
    private final LinearLayout mboundView0;
    
    public final TextView textView8;
    
    public final TextView textView9;
    
    public final ZQTitleView titleView;
    
    public final TextView tvDai;
    
    public final TextView tvJian;
    
    /**
     * All bits set until invalidateAll in the constructor replaces the value with a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_jian, 2);
        sViewsWithIds.put(R.id.tv_dai, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.textView8, 5);
        sViewsWithIds.put(R.id.et_chejiahao, 6);
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.et_fadongjihao, 8);
        sViewsWithIds.put(R.id.btn_cha, 9);
    }

    public ActivityViolationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine ids; a view whose runtime type differs from its field's
        // type makes that field's cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCha = (Button) bindings[9];
        this.etChejiahao = (EditText) bindings[6];
        this.etFadongjihao = (EditText) bindings[8];
        this.etMoney = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the string tag from the root, so bind's tag check will not accept this view a
        // second time.
        this.mboundView0.setTag(null);
        this.textView8 = (TextView) bindings[5];
        this.textView9 = (TextView) bindings[7];
        this.titleView = (com.smile.titlebar.ZQTitleView) bindings[1];
        this.tvDai = (TextView) bindings[3];
        this.tvJian = (TextView) bindings[2];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, and this layout needs only one bit for
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId because the layout defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share a lock so a concurrent invalidation cannot be lost; the value
            // read is unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ActivityViolationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViolationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityViolationBinding>inflate(inflater, com.belvodex.R.layout.activity_violation, root, attachToRoot, bindingComponent);
    }
    public static ActivityViolationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViolationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with no attach leaves the root without parent layout params; bind then
        // checks the tag on the result.
        return bind(inflater.inflate(com.belvodex.R.layout.activity_violation, null, false), bindingComponent);
    }
    public static ActivityViolationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViolationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout still carries the expected tag; other views, and
        // roots already bound, throw.
        if (!"layout/activity_violation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViolationBinding(bindingComponent, view);
    }
}
