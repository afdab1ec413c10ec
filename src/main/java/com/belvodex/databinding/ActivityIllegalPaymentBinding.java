/*
 * Exposes the views of the activity_illegal_payment layout as typed fields: an amount label, four
 * LinearLayout rows, an auth-code ClearEditText with its button, a pay button and the title bar
 * under a RelativeLayout root. The constructor, reached from the inflate or bind overloads, has
 * the data binding library collect all ten views, root included, in one tree walk and casts each
 * slot to its field. Because no variable is bound, a rebind pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.smile.titlebar.ZQTitleView;

public class ActivityIllegalPaymentBinding extends ViewDataBinding {
    public final Button btnGetAuthCode;
    public final Button btnPay;
    public final ClearEditText etAuthCode;
    public final LinearLayout lyJinbei;
    public final LinearLayout lyWeixin;
    public final LinearLayout lyZhifubao;
    public final LinearLayout lyZhl;
    /**
     * Nonzero means a rebind is still queued; after construction 1 is the only value invalidateAll
     * ever sets.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ZQTitleView titleView;
    public final TextView tvAmount;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are what the constructor indexes; 9 slots plus the root's slot 0 give
        // the array size 10.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.ly_zhifubao, 3);
        sViewsWithIds.put(R.id.ly_weixin, 4);
        sViewsWithIds.put(R.id.ly_jinbei, 5);
        sViewsWithIds.put(R.id.ly_zhl, 6);
        sViewsWithIds.put(R.id.et_auth_code, 7);
        sViewsWithIds.put(R.id.btn_get_auth_code, 8);
        sViewsWithIds.put(R.id.btn_pay, 9);
    }

    public ActivityIllegalPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[8];
        this.btnPay = (Button) bindings[9];
        // The view at slot 7 must be a ClearEditText or subclass, or the cast throws
        // ClassCastException while the binding is built.
        this.etAuthCode = (ClearEditText) bindings[7];
        this.lyJinbei = (LinearLayout) bindings[5];
        this.lyWeixin = (LinearLayout) bindings[4];
        this.lyZhifubao = (LinearLayout) bindings[3];
        this.lyZhl = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that identified the processed layout root.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvAmount = (TextView) bindings[2];
        setRootTag(root);
        // Queues a first rebind pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    /**
     * Replaces the -1 from construction, or the 0 left by a finished pass, with 1 and asks the
     * base class to schedule executeBindings.
     */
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

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Captures and resets the flags under the lock shared with invalidateAll; no view receives a
     * value.
     */
    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityIllegalPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIllegalPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityIllegalPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_illegal_payment, root, attachToRoot, bindingComponent);
    }

    public static ActivityIllegalPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout attributes are not turned into layout params; bind() then
     * checks the tag.
     */
    public static ActivityIllegalPaymentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_illegal_payment, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityIllegalPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any root lacking the "layout/activity_illegal_payment_0" tag, so
     * a view from another layout cannot be wrapped.
     */
    public static ActivityIllegalPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_illegal_payment_0".equals(view.getTag())) {
            return new ActivityIllegalPaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
