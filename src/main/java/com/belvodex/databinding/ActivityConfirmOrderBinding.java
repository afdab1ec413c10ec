/*
 * Exposes the 23 views of the confirm-order layout, including two SwitchView and EditText pairs
 * with their RelativeLayout rows and confirm buttons, a NoScrollListView and the address and
 * amount TextViews; the root is kept private. The constructor finds them all in one mapBindings
 * pass keyed by sViewsWithIds, marks the binding dirty and asks for a rebind. The inflate
 * overloads lead to DataBindingUtil or to bind, which insists on this layout's root tag. No
 * variables are declared, so setVariable refuses everything and executeBindings only clears the
 * dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.SwitchView;
import com.smile.titlebar.ZQTitleView;

/**
 * Exposes the views of activity_confirm_order by field. The layout declares no variables.
 */
public class ActivityConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twenty-two ids fill slots 1 to 22; slot 0 is the root, hence the 23 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_tx_address_sel, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_mobie, 4);
        sViewsWithIds.put(R.id.tv_default, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.list_content, 7);
        sViewsWithIds.put(R.id.tv_sel_yhq, 8);
        sViewsWithIds.put(R.id.tv_kyye, 9);
        // sv_syye at 10 and sv_syjf at 16 are the SwitchView slots, each followed by its row,
        // input and confirm button.
        sViewsWithIds.put(R.id.sv_syye, 10);
        sViewsWithIds.put(R.id.rl_syye, 11);
        sViewsWithIds.put(R.id.et_yu_e, 12);
        sViewsWithIds.put(R.id.btn_confirm_yu_e, 13);
        sViewsWithIds.put(R.id.tv_syye, 14);
        sViewsWithIds.put(R.id.tv_jifen, 15);
        sViewsWithIds.put(R.id.sv_syjf, 16);
        sViewsWithIds.put(R.id.rl_syjf, 17);
        sViewsWithIds.put(R.id.et_jifen, 18);
        sViewsWithIds.put(R.id.btn_confirm_jifen, 19);
        sViewsWithIds.put(R.id.tv_syjf, 20);
        sViewsWithIds.put(R.id.tv_spje, 21);
        sViewsWithIds.put(R.id.tv_amount, 22);
    }
    // views
    @NonNull
    public final Button btnConfirmJifen;
    @NonNull
    public final Button btnConfirmYuE;
    @NonNull
    public final EditText etJifen;
    @NonNull
    public final EditText etYuE;
    @NonNull
    public final NoScrollListView listContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlSyjf;
    @NonNull
    public final RelativeLayout rlSyye;
    @NonNull
    public final SwitchView svSyjf;
    @NonNull
    public final SwitchView svSyye;
    @NonNull
    public final ZQTitleView titleView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvJifen;
    @NonNull
    public final TextView tvKyye;
    @NonNull
    public final TextView tvMobie;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelYhq;
    @NonNull
    public final TextView tvSpje;
    @NonNull
    public final TextView tvSyjf;
    @NonNull
    public final TextView tvSyye;
    @NonNull
    public final TextView tvTxAddressSel;
    /**
     * All bits are set at construction; invalidateAll at the end of the constructor reduces the
     * value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 23 is one more than the largest slot, 22, which tv_amount uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnConfirmJifen = (Button) bindings[19];
        this.btnConfirmYuE = (Button) bindings[13];
        this.etJifen = (EditText) bindings[18];
        this.etYuE = (EditText) bindings[12];
        this.listContent = (NoScrollListView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag makes any later bind on the same view throw.
        this.mboundView0.setTag(null);
        this.rlSyjf = (RelativeLayout) bindings[17];
        this.rlSyye = (RelativeLayout) bindings[11];
        this.svSyjf = (SwitchView) bindings[16];
        this.svSyye = (SwitchView) bindings[10];
        this.titleView = (ZQTitleView) bindings[1];
        this.tvAddress = (TextView) bindings[6];
        this.tvAmount = (TextView) bindings[22];
        this.tvDefault = (TextView) bindings[5];
        this.tvJifen = (TextView) bindings[15];
        this.tvKyye = (TextView) bindings[9];
        this.tvMobie = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvSelYhq = (TextView) bindings[8];
        this.tvSpje = (TextView) bindings[21];
        this.tvSyjf = (TextView) bindings[20];
        this.tvSyye = (TextView) bindings[14];
        this.tvTxAddressSel = (TextView) bindings[2];
        // Stores this binding on the root so the data binding library can find it from the view.
        setRootTag(root);
        // Flags everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are overwritten rather than combined, since bit 0 is the only one defined.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a
            // half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // With no variables declared, every id is refused and the value ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen together under the lock; an invalidateAll arriving later sets
            // the bit again for the next pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching only if asked, and has DataBindingUtil create
        // the binding.
        return (ActivityConfirmOrderBinding)DataBindingUtil.<ActivityConfirmOrderBinding>inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes do not become layout params,
        // then checked by bind.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the tag generated for this layout's root; a missing or foreign tag
        // throws.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
