/*
 * Exposes the views of the antivity_shell_chain_recharge layout as typed public fields and keeps
 * the root view in a private field. Construction hands the root view to mapBindings, which fills a
 * 16-slot array from the id-to-slot table in sViewsWithIds. Each slot is then cast to its declared
 * view type. The inflate and bind overloads converge on that constructor, and bind refuses any
 * view whose tag does not match this layout. Since the layout binds no variables, the dirty flags
 * only track whether a pass is pending, and executeBindings updates no view.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.smile.titlebar.ZQTitleView;

public class AntivityShellChainRechargeBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 15; slot 0 is the root, so the array needs 16 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnGetAuthCode;
    
    public final Button btnSubmit;
    
    /**
     * Declared as ClearEditText, so the view at et_auth_code must be that type or a subclass, or
     * the constructor's cast throws.
     */
    public final ClearEditText etAuthCode;
    
    public final EditText etBeilianDizhi;
    
    public final EditText etGoumaiJine;
    
    /**
     * A TextView field despite its et_ prefix; the cast accepts an EditText, because EditText
     * extends TextView.
     */
    public final TextView etShopName;
    
    public final ImageView imageView2;
    
    public final LinearLayout lyHuokuan;
    
    public final LinearLayout lyJinbei;
    
    public final LinearLayout lyWeixin;
    
    public final LinearLayout lyZhifubao;
    
    private final LinearLayout mboundView0;
    
    public final TextView textView7;
    
    public final ZQTitleView titleView;
    
    public final TextView tvBeuzhu;
    
    public final TextView tvZhishu;
    
    /**
     * Every bit set at first, so hasPendingBindings would report true even before the constructor
     * runs invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.tv_zhishu, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.et_goumai_jine, 5);
        sViewsWithIds.put(R.id.et_shop_name, 6);
        sViewsWithIds.put(R.id.et_beilian_dizhi, 7);
        sViewsWithIds.put(R.id.et_auth_code, 8);
        sViewsWithIds.put(R.id.btn_get_auth_code, 9);
        sViewsWithIds.put(R.id.ly_zhifubao, 10);
        sViewsWithIds.put(R.id.ly_weixin, 11);
        sViewsWithIds.put(R.id.ly_huokuan, 12);
        sViewsWithIds.put(R.id.ly_jinbei, 13);
        sViewsWithIds.put(R.id.tv_beuzhu, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }

    public AntivityShellChainRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root plus fifteen ids. An id absent from the inflated tree leaves its slot
        // and field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnGetAuthCode = (Button) bindings[9];
        this.btnSubmit = (Button) bindings[15];
        this.etAuthCode = (ClearEditText) bindings[8];
        this.etBeilianDizhi = (EditText) bindings[7];
        this.etGoumaiJine = (EditText) bindings[5];
        this.etShopName = (TextView) bindings[6];
        this.imageView2 = (ImageView) bindings[2];
        this.lyHuokuan = (LinearLayout) bindings[12];
        this.lyJinbei = (LinearLayout) bindings[13];
        this.lyWeixin = (LinearLayout) bindings[11];
        this.lyZhifubao = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's string tag, so a later bind on this view fails its tag check.
        this.mboundView0.setTag(null);
        this.textView7 = (TextView) bindings[4];
        this.titleView = (com.smile.titlebar.ZQTitleView) bindings[1];
        this.tvBeuzhu = (TextView) bindings[14];
        this.tvZhishu = (TextView) bindings[3];
        // Records this binding on the root so the library can later find it from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from an invalidation until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock ensures that an invalidation arriving
            // during the swap is not dropped; nothing reads the copied flags afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static AntivityShellChainRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AntivityShellChainRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AntivityShellChainRechargeBinding>inflate(inflater, com.belvodex.R.layout.antivity_shell_chain_recharge, root, attachToRoot, bindingComponent);
    }
    public static AntivityShellChainRechargeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AntivityShellChainRechargeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied,
        // then routes through bind for the tag check.
        return bind(inflater.inflate(com.belvodex.R.layout.antivity_shell_chain_recharge, null, false), bindingComponent);
    }
    public static AntivityShellChainRechargeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AntivityShellChainRechargeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A fresh root from this layout carries the expected string tag. A view from any other
        // layout, or a root already bound whose tag was cleared, raises a RuntimeException.
        if (!"layout/antivity_shell_chain_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AntivityShellChainRechargeBinding(bindingComponent, view);
    }
}
