/*
 * Gives typed access to the views of the fragment_me_zht layout. A static table assigns each view
 * that has an id a slot number. The constructor has mapBindings fill a 44-slot array from the
 * inflated tree and casts each slot into a public final field. The static inflate and bind
 * factories are the ways to build an instance, and each path ends in that constructor. The binding
 * has no variables and no observed fields, so the dirty-flag methods only record whether a rebind
 * is pending: invalidateAll sets the flag and executeBindings clears it, both under a lock on
 * this.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;

public class FragmentMeZhtBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // If a view is added or removed, the slot numbers here, the size 44 and the indexes cast
        // in the constructor must all change together, or a field gets the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.iv_sao_ma, 1);
        sViewsWithIds.put(R.id.btn_setting, 2);
        sViewsWithIds.put(R.id.ly_me_info, 3);
        sViewsWithIds.put(R.id.civ_photo, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.ly_open_vip, 6);
        sViewsWithIds.put(R.id.iv_vip, 7);
        sViewsWithIds.put(R.id.btn_open_vip, 8);
        sViewsWithIds.put(R.id.btn_open_hhr, 9);
        sViewsWithIds.put(R.id.rl_me_info, 10);
        sViewsWithIds.put(R.id.tv_shop_center, 11);
        sViewsWithIds.put(R.id.tv_dls_center, 12);
        sViewsWithIds.put(R.id.tv_all_order, 13);
        sViewsWithIds.put(R.id.tv_order1, 14);
        sViewsWithIds.put(R.id.tv_order2, 15);
        sViewsWithIds.put(R.id.tv_order3, 16);
        sViewsWithIds.put(R.id.tv_order4, 17);
        sViewsWithIds.put(R.id.tv_zzq, 18);
        sViewsWithIds.put(R.id.tv_info, 19);
        sViewsWithIds.put(R.id.tv_yin, 20);
        sViewsWithIds.put(R.id.tv_jin, 21);
        sViewsWithIds.put(R.id.tv_scq, 22);
        sViewsWithIds.put(R.id.tv_dyq, 23);
        sViewsWithIds.put(R.id.tv_yljf, 24);
        sViewsWithIds.put(R.id.tv_gqjf, 25);
        sViewsWithIds.put(R.id.tv_txjf, 26);
        sViewsWithIds.put(R.id.tv_info_fenqi, 27);
        sViewsWithIds.put(R.id.tv_keyong, 28);
        sViewsWithIds.put(R.id.tv_bukeyong, 29);
        sViewsWithIds.put(R.id.tv_wdtg, 30);
        sViewsWithIds.put(R.id.tv_yqhy, 31);
        sViewsWithIds.put(R.id.tv_add_bank_card, 32);
        sViewsWithIds.put(R.id.tv_address, 33);
        sViewsWithIds.put(R.id.tv_help, 34);
        sViewsWithIds.put(R.id.tv_message, 35);
        sViewsWithIds.put(R.id.tv_setting, 36);
        sViewsWithIds.put(R.id.tv_huzhaun, 37);
        sViewsWithIds.put(R.id.ty_pengzheng, 38);
        sViewsWithIds.put(R.id.tv_game, 39);
        sViewsWithIds.put(R.id.rbtn_friend, 40);
        sViewsWithIds.put(R.id.ty_weiz, 41);
        sViewsWithIds.put(R.id.didi, 42);
        sViewsWithIds.put(R.id.tv_youxi, 43);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor calls
     * invalidateAll, which narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView btnOpenHhr;
    @NonNull
    public final android.widget.TextView btnOpenVip;
    @NonNull
    public final com.belvodex.customeviews.DHButton btnSetting;
    @NonNull
    public final com.belvodex.customeviews.CircleImageView civPhoto;
    @NonNull
    public final android.widget.TextView didi;
    @NonNull
    public final android.widget.ImageView ivSaoMa;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.LinearLayout lyMeInfo;
    @NonNull
    public final android.widget.LinearLayout lyOpenVip;
    /**
     * Kept private because callers reach the root through the base class; the field exists so the
     * constructor can clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView rootLayout;
    @NonNull
    public final android.widget.TextView rbtnFriend;
    @NonNull
    public final android.widget.RelativeLayout rlMeInfo;
    @NonNull
    public final android.widget.TextView tvAddBankCard;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAllOrder;
    @NonNull
    public final android.widget.TextView tvBukeyong;
    @NonNull
    public final com.belvodex.customeviews.DHTextView tvDlsCenter;
    @NonNull
    public final android.widget.TextView tvDyq;
    @NonNull
    public final android.widget.TextView tvGame;
    @NonNull
    public final android.widget.TextView tvGqjf;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final android.widget.TextView tvHuzhaun;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvInfoFenqi;
    @NonNull
    public final android.widget.TextView tvJin;
    @NonNull
    public final android.widget.TextView tvKeyong;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvOrder1;
    @NonNull
    public final android.widget.TextView tvOrder2;
    @NonNull
    public final android.widget.TextView tvOrder3;
    @NonNull
    public final android.widget.TextView tvOrder4;
    @NonNull
    public final android.widget.TextView tvScq;
    @NonNull
    public final android.widget.TextView tvSetting;
    @NonNull
    public final com.belvodex.customeviews.DHTextView tvShopCenter;
    @NonNull
    public final android.widget.TextView tvTxjf;
    @NonNull
    public final android.widget.TextView tvWdtg;
    @NonNull
    public final android.widget.TextView tvYin;
    @NonNull
    public final android.widget.TextView tvYljf;
    @NonNull
    public final android.widget.TextView tvYouxi;
    @NonNull
    public final android.widget.TextView tvYqhy;
    @NonNull
    public final android.widget.TextView tvZzq;
    @NonNull
    public final android.widget.TextView tyPengzheng;
    @NonNull
    public final android.widget.TextView tyWeiz;

    /**
     * Builds the binding over an already inflated root whose tag has been checked. A view in slot
     * N must have the declared type, or the matching cast throws ClassCastException.
     */
    public FragmentMeZhtBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding tracks, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree once and puts each view whose id is in sViewsWithIds at its slot,
        // with the root at index 0. For example, the view with id tv_nickname is mapped to 5 and
        // is cast below into tvNickname.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.btnOpenHhr = (android.widget.TextView) bindings[9];
        this.btnOpenVip = (android.widget.TextView) bindings[8];
        this.btnSetting = (com.belvodex.customeviews.DHButton) bindings[2];
        this.civPhoto = (com.belvodex.customeviews.CircleImageView) bindings[4];
        this.didi = (android.widget.TextView) bindings[42];
        this.ivSaoMa = (android.widget.ImageView) bindings[1];
        this.ivVip = (android.widget.ImageView) bindings[7];
        this.lyMeInfo = (android.widget.LinearLayout) bindings[3];
        this.lyOpenVip = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that bind checked. Calling the static bind again on this same view
        // therefore fails its tag check.
        this.rootLayout.setTag(null);
        this.rbtnFriend = (android.widget.TextView) bindings[40];
        this.rlMeInfo = (android.widget.RelativeLayout) bindings[10];
        this.tvAddBankCard = (android.widget.TextView) bindings[32];
        this.tvAddress = (android.widget.TextView) bindings[33];
        this.tvAllOrder = (android.widget.TextView) bindings[13];
        this.tvBukeyong = (android.widget.TextView) bindings[29];
        this.tvDlsCenter = (com.belvodex.customeviews.DHTextView) bindings[12];
        this.tvDyq = (android.widget.TextView) bindings[23];
        this.tvGame = (android.widget.TextView) bindings[39];
        this.tvGqjf = (android.widget.TextView) bindings[25];
        this.tvHelp = (android.widget.TextView) bindings[34];
        this.tvHuzhaun = (android.widget.TextView) bindings[37];
        this.tvInfo = (android.widget.TextView) bindings[19];
        this.tvInfoFenqi = (android.widget.TextView) bindings[27];
        this.tvJin = (android.widget.TextView) bindings[21];
        this.tvKeyong = (android.widget.TextView) bindings[28];
        this.tvMessage = (android.widget.TextView) bindings[35];
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvOrder1 = (android.widget.TextView) bindings[14];
        this.tvOrder2 = (android.widget.TextView) bindings[15];
        this.tvOrder3 = (android.widget.TextView) bindings[16];
        this.tvOrder4 = (android.widget.TextView) bindings[17];
        this.tvScq = (android.widget.TextView) bindings[22];
        this.tvSetting = (android.widget.TextView) bindings[36];
        this.tvShopCenter = (com.belvodex.customeviews.DHTextView) bindings[11];
        this.tvTxjf = (android.widget.TextView) bindings[26];
        this.tvWdtg = (android.widget.TextView) bindings[30];
        this.tvYin = (android.widget.TextView) bindings[20];
        this.tvYljf = (android.widget.TextView) bindings[24];
        this.tvYouxi = (android.widget.TextView) bindings[43];
        this.tvYqhy = (android.widget.TextView) bindings[31];
        this.tvZzq = (android.widget.TextView) bindings[18];
        this.tyPengzheng = (android.widget.TextView) bindings[38];
        this.tyWeiz = (android.widget.TextView) bindings[41];
        // Attaches this binding to the root view so that the data binding library can look it up
        // from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside it. The call to
     * requestRebind schedules executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings uses to clear it. It returns true
     * from construction until the first executeBindings has run, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every variableId, so setting any variable on this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Never asks for a rebind on a field change, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a copy of the dirty flags and resets them to 0 inside the lock, so that
     * hasPendingBindings then reports false. No view is updated here because the layout binds no
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates with the library's default DataBindingComponent. Use this overload when no custom
     * component is needed.
     */
    @NonNull
    public static FragmentMeZhtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_me_zht into the given parent, which may be null, attaching
     * only when attachToRoot is true. It then returns the binding for the new root.
     */
    @NonNull
    public static FragmentMeZhtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMeZhtBinding)DataBindingUtil.<FragmentMeZhtBinding>inflate(inflater, R.layout.fragment_me_zht, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component, going through the tag check in bind.
     */
    @NonNull
    public static FragmentMeZhtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, so any layout_ attributes on the layout's root
     * are not resolved against a parent. The result then goes to bind, which checks the tag before
     * constructing.
     */
    @NonNull
    public static FragmentMeZhtBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_me_zht, null, false), bindingComponent);
    }
    /**
     * Wraps a view that was inflated elsewhere from this layout, using the default component.
     */
    @NonNull
    public static FragmentMeZhtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only the root view of fragment_me_zht, identified by its layout tag.
     */
    @NonNull
    public static FragmentMeZhtBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, a child view, or a root whose tag the constructor has
        // already cleared (tag null) fails here. The RuntimeException message includes the tag
        // that was found.
        if (!"layout/fragment_me_zht_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeZhtBinding(bindingComponent, view);
    }
}
