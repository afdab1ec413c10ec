/*
 * Holds the ten views of the balance-withdrawal layout, nine found by id plus the root, after one
 * tree walk in the constructor. The static inflate overloads either let DataBindingUtil inflate
 * and bind in one step, or inflate detached and pass the view to bind, which checks the root's
 * layout tag first. No variables are declared, so the dirty flag only tracks whether a rebind was
 * requested and executeBindings has no views to update.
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
import com.smile.titlebar.ZQTitleView;

/**
 * Exposes the views of activity_balance_withdrawal by field. The layout declares no variables.
 */
public class ActivityBalanceWithdrawalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleView takes slot 1 and btn_submit slot 9; the highest slot plus one gives the 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_ktxed, 2);
        sViewsWithIds.put(R.id.et_tx_jin_e, 3);
        sViewsWithIds.put(R.id.btn_tx_all, 4);
        sViewsWithIds.put(R.id.btn_sel_bank_card, 5);
        sViewsWithIds.put(R.id.et_auth_code, 6);
        sViewsWithIds.put(R.id.btn_get_auth_code, 7);
        sViewsWithIds.put(R.id.tv_txsm, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }
    // views
    @NonNull
    public final Button btnGetAuthCode;
    @NonNull
    public final Button btnSelBankCard;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final Button btnTxAll;
    @NonNull
    public final ClearEditText etAuthCode;
    @NonNull
    public final EditText etTxJinE;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZQTitleView titleView;
    @NonNull
    public final TextView tvKtxed;
    @NonNull
    public final TextView tvTxsm;
    /**
     * Set to all ones at first; the constructor's invalidateAll replaces it with bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityBalanceWithdrawalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view class the layout places at that slot, or
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[7];
        this.btnSelBankCard = (Button) bindings[5];
        this.btnSubmit = (Button) bindings[9];
        this.btnTxAll = (Button) bindings[4];
        // Slot 6 is typed as ClearEditText, unlike the plain EditText in slot 3.
        this.etAuthCode = (ClearEditText) bindings[6];
        this.etTxJinE = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the marker tag gone, bind on this root would throw; setRootTag then stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvKtxed = (TextView) bindings[2];
        this.tvTxsm = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; with no variables there are no other bits to set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // No variable ids are known, so the result is false and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole effect; hasPendingBindings reports false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding for this layout.
        return (ActivityBalanceWithdrawalBinding)DataBindingUtil.<ActivityBalanceWithdrawalBinding>inflate(inflater, R.layout.activity_balance_withdrawal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_balance_withdrawal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceWithdrawalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_balance_withdrawal, whose root carries this
        // generated tag.
        if (!"layout/activity_balance_withdrawal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceWithdrawalBinding(bindingComponent, view);
    }
}
