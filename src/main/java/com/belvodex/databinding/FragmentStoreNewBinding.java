/*
 * Binds the views of the fragment_store_new layout to typed public fields so callers can reach
 * them without findViewById, and binds no data to them. The static block maps each view id to a
 * slot index. mapBindings fills an array of those slots from the inflated tree, and the
 * constructor casts each slot to its field. Every inflate and bind factory ends in that
 * constructor, either through DataBindingUtil or through bind, which first checks the root's
 * layout tag. mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without touching any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.LJScrollview;
import com.belvodex.customeviews.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentStoreNewBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts that need bindings of their own, so
     * mapBindings has no includes to wire.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array and is filled once in the static block.
     * Slot 0 is not listed here because it holds the root, which is matched by its layout tag
     * rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Banner banner;
    public final Button btnMoreKuaibao;
    public final Button btnSearch;
    public final ClearEditText etSearch;
    public final ImageView ivSaoMa;
    public final ImageView ivZd1;
    public final ImageView ivZd2;
    public final ImageView ivZd3;
    public final RecyclerView listLove;
    public final LinearLayout lyZd1;
    public final LinearLayout lyZd2;
    public final LinearLayout lyZd3;
    public final RecyclerView recyGrideView;
    /**
     * This is the layout root: it comes from slot 0, not from an entry in sViewsWithIds.
     */
    public final SmartRefreshLayout refresh;
    public final LJScrollview scrollView;
    public final ImageView tv1;
    public final TextView tv2;
    public final ScrollTextView tvKuaibao;
    public final TextView tvMoreJp;
    public final TextView tvZdBack;
    public final TextView tvZdBack2;
    public final TextView tvZdBack3;
    public final TextView tvZdName1;
    public final TextView tvZdName2;
    public final TextView tvZdName3;
    public final TextView tvZdPrice1;
    public final TextView tvZdPrice2;
    public final TextView tvZdPrice3;
    /**
     * Nonzero while a rebind is pending. It is read and written only while holding the lock on
     * this.
     */
    private long mDirtyFlags;

    /**
     * The 0 passed to super is the number of observed fields; nothing is observed, which is why
     * onFieldChange has nothing to track.
     */
    public FragmentStoreNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, marking everything dirty until invalidateAll at the end of the
        // constructor narrows it to 1.
        this.mDirtyFlags = -1L;
        // The array size must be the highest slot in sViewsWithIds plus one: 27 + 1 = 28.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here. The indexes follow sViewsWithIds; for example, R.id.banner was put at 5, so the
        // Banner comes from bindings[5].
        this.banner = (Banner) bindings[5];
        this.btnMoreKuaibao = (Button) bindings[10];
        this.btnSearch = (Button) bindings[3];
        this.etSearch = (ClearEditText) bindings[2];
        this.ivSaoMa = (ImageView) bindings[4];
        this.ivZd1 = (ImageView) bindings[13];
        this.ivZd2 = (ImageView) bindings[18];
        this.ivZd3 = (ImageView) bindings[23];
        this.listLove = (RecyclerView) bindings[27];
        this.lyZd1 = (LinearLayout) bindings[12];
        this.lyZd2 = (LinearLayout) bindings[17];
        this.lyZd3 = (LinearLayout) bindings[22];
        this.recyGrideView = (RecyclerView) bindings[6];
        this.refresh = (SmartRefreshLayout) bindings[0];
        // Clears the plain layout tag on the root once mapBindings has used it to place the root
        // in slot 0.
        this.refresh.setTag((Object) null);
        this.scrollView = (LJScrollview) bindings[1];
        this.tv1 = (ImageView) bindings[7];
        this.tv2 = (TextView) bindings[8];
        this.tvKuaibao = (ScrollTextView) bindings[9];
        this.tvMoreJp = (TextView) bindings[11];
        this.tvZdBack = (TextView) bindings[16];
        this.tvZdBack2 = (TextView) bindings[21];
        this.tvZdBack3 = (TextView) bindings[26];
        this.tvZdName1 = (TextView) bindings[15];
        this.tvZdName2 = (TextView) bindings[20];
        this.tvZdName3 = (TextView) bindings[25];
        this.tvZdPrice1 = (TextView) bindings[14];
        this.tvZdPrice2 = (TextView) bindings[19];
        this.tvZdPrice3 = (TextView) bindings[24];
        // Ties this binding to its root view.
        this.setRootTag(root);
        // Requests the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        this.invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then calls requestRebind after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until executeBindings resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variable this class accepts, so every id is reported as not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so no field change asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags in one locked step so a concurrent invalidateAll is not lost.
     * There are no binding expressions, so no view is changed.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Same as the four-argument overload, using DataBindingUtil's default component.
     */
    public static FragmentStoreNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns its binding cast to this class.
        return (FragmentStoreNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_store_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentStoreNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent. bind then
        // checks the result's tag.
        return bind(inflater.inflate(R.layout.fragment_store_new, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentStoreNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals check, so only a root inflated from
        // fragment_store_new is accepted.
        if (!"layout/fragment_store_new_0".equals(view.getTag())) {
            // The message includes the actual tag, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentStoreNewBinding(bindingComponent, view);
        }
    }

    static {
        // Runs once when the class loads, before any constructor can pass this table to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.iv_sao_ma, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.recy_gride_view, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.tv_kuaibao, 9);
        sViewsWithIds.put(R.id.btn_more_kuaibao, 10);
        sViewsWithIds.put(R.id.tv_more_jp, 11);
        sViewsWithIds.put(R.id.ly_zd_1, 12);
        sViewsWithIds.put(R.id.iv_zd_1, 13);
        sViewsWithIds.put(R.id.tv_zd_price_1, 14);
        sViewsWithIds.put(R.id.tv_zd_name_1, 15);
        sViewsWithIds.put(R.id.tv_zd_back, 16);
        sViewsWithIds.put(R.id.ly_zd_2, 17);
        sViewsWithIds.put(R.id.iv_zd_2, 18);
        sViewsWithIds.put(R.id.tv_zd_price_2, 19);
        sViewsWithIds.put(R.id.tv_zd_name_2, 20);
        sViewsWithIds.put(R.id.tv_zd_back_2, 21);
        sViewsWithIds.put(R.id.ly_zd_3, 22);
        sViewsWithIds.put(R.id.iv_zd_3, 23);
        sViewsWithIds.put(R.id.tv_zd_price_3, 24);
        sViewsWithIds.put(R.id.tv_zd_name_3, 25);
        sViewsWithIds.put(R.id.tv_zd_back_3, 26);
        sViewsWithIds.put(R.id.list_love, 27);
    }
}
