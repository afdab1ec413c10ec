/*
 * Gives callers typed references to the views of the activity_ticketing layout, so they need not
 * look each view up by id. The constructor has mapBindings walk the inflated tree once. Each view
 * whose id is listed in sViewsWithIds lands at that index of an array, and each slot is then cast
 * into its field. Every static inflate and bind overload ends in that constructor, after the root
 * has been created or its tag checked. The binding holds no variables or expressions, so its
 * dirty-flag cycle only sets and clears state and never writes to a view.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityTicketingBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids here start at 1, and the highest slot, 15, fixes the array length of 16 used in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ZQTitleView ZQTitleView;
    
    public final Button btnInquire;
    
    public final ImageView crpTu;
    
    public final ImageView etpTu;
    
    public final ImageView imageView;
    
    private final LinearLayout mboundView0;
    
    public final TextView riqi;
    
    public final TextView textView3;
    
    public final LinearLayout ticketingAdult;
    
    public final LinearLayout ticketingChild;
    
    public final RelativeLayout ticketingChooseAddress;
    
    public final LinearLayout ticketingEnd;
    
    public final LinearLayout ticketingOriginating;
    
    public final ImageView ticketingSwap;
    
    public final TextView tvQidian;
    
    public final TextView tvZongdian;
    
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.ZQTitleView, 1);
        sViewsWithIds.put(R.id.ticketing_originating, 2);
        sViewsWithIds.put(R.id.tv_qidian, 3);
        sViewsWithIds.put(R.id.ticketing_swap, 4);
        sViewsWithIds.put(R.id.ticketing_end, 5);
        sViewsWithIds.put(R.id.tv_zongdian, 6);
        sViewsWithIds.put(R.id.ticketing_choose_address, 7);
        sViewsWithIds.put(R.id.riqi, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.ticketing_child, 11);
        sViewsWithIds.put(R.id.etp_tu, 12);
        sViewsWithIds.put(R.id.ticketing_adult, 13);
        sViewsWithIds.put(R.id.crp_tu, 14);
        sViewsWithIds.put(R.id.btn_inquire, 15);
    }

    public ActivityTicketingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 16 covers the root plus the fifteen mapped ids; a slot holds null if its id
        // is not found in the tree, and a view of another type at an id makes the matching cast
        // below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ZQTitleView = (com.smile.titlebar.ZQTitleView) bindings[1];
        this.btnInquire = (Button) bindings[15];
        this.crpTu = (ImageView) bindings[14];
        this.etpTu = (ImageView) bindings[12];
        this.imageView = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain string tag that bind checks, so after this that check no longer matches
        // on this root view.
        this.mboundView0.setTag(null);
        this.riqi = (TextView) bindings[8];
        this.textView3 = (TextView) bindings[9];
        this.ticketingAdult = (LinearLayout) bindings[13];
        this.ticketingChild = (LinearLayout) bindings[11];
        this.ticketingChooseAddress = (RelativeLayout) bindings[7];
        this.ticketingEnd = (LinearLayout) bindings[5];
        this.ticketingOriginating = (LinearLayout) bindings[2];
        this.ticketingSwap = (ImageView) bindings[4];
        this.tvQidian = (TextView) bindings[3];
        this.tvZongdian = (TextView) bindings[6];
        // Stores this binding on the root view so the data binding library can find the binding
        // from the view later.
        setRootTag(root);
        // Sets the flags to one bit and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here: with no variables, any nonzero value just means a pass
                // is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation until the next executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps an invalidateAll from another
            // thread from being lost between the two steps; the copied value is not used, since no
            // view depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ActivityTicketingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTicketingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTicketingBinding>inflate(inflater, com.belvodex.R.layout.activity_ticketing, root, attachToRoot, bindingComponent);
    }
    public static ActivityTicketingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTicketingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root gets no layout params
        // from a parent, and the new view then passes through bind's tag check.
        return bind(inflater.inflate(com.belvodex.R.layout.activity_ticketing, null, false), bindingComponent);
    }
    public static ActivityTicketingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTicketingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root freshly inflated from this layout carries this tag. Any other view, or a root
        // whose tag the constructor already cleared, throws here instead of being bound.
        if (!"layout/activity_ticketing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketingBinding(bindingComponent, view);
    }
}
