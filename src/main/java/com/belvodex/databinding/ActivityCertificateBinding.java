/*
 * Gives typed access to the certificate layout's two ImageViews, three TextViews and ZQTitleView,
 * found once in the constructor by mapBindings from the id-to-slot table; the root is kept
 * private. The inflate overloads build the tree and end in bind or DataBindingUtil, and bind
 * refuses views without this layout's root tag. With no variables, binding work reduces to setting
 * and clearing one dirty bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

/**
 * Exposes the views of activity_certificate by field. The layout declares no variables.
 */
public class ActivityCertificateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids take slots 1 to 6, leaving 0 for the root and making 7 the array size used
        // below.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.im_ewm, 2);
        sViewsWithIds.put(R.id.tv_dizhi, 3);
        sViewsWithIds.put(R.id.tv_fuzhi, 4);
        sViewsWithIds.put(R.id.im_pingzheng, 5);
        sViewsWithIds.put(R.id.tv_tijiao, 6);
    }
    // views
    @NonNull
    public final ImageView imEwm;
    @NonNull
    public final ImageView imPingzheng;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZQTitleView titleView;
    @NonNull
    public final TextView tvDizhi;
    @NonNull
    public final TextView tvFuzhi;
    @NonNull
    public final TextView tvTijiao;
    /**
     * Holds pending-rebind bits; -1 marks everything dirty until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's subtree once and fills a 7-entry array, placing each view at the slot
        // sViewsWithIds gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imEwm = (ImageView) bindings[2];
        this.imPingzheng = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once bound, the root loses its layout tag, so the tag check in bind no longer matches
        // it.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvDizhi = (TextView) bindings[3];
        this.tvFuzhi = (TextView) bindings[4];
        this.tvTijiao = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request comes after the lock is released, so the flag is already written when
        // executeBindings takes it.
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
        // Returns false for every id, telling the caller the variable does not belong to this
        // layout.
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
            dirtyFlags = mDirtyFlags;
            // Only resets the flag; the copied value has no views to drive.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCertificateBinding)DataBindingUtil.<ActivityCertificateBinding>inflate(inflater, R.layout.activity_certificate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then applies the same tag check as bind(View).
        return bind(inflater.inflate(R.layout.activity_certificate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or comes from another layout throws a RuntimeException naming
        // that tag.
        if (!"layout/activity_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificateBinding(bindingComponent, view);
    }
}
