/*
 * Data binding for the activity_adding_goods layout, which exposes the layout's views as public
 * final fields and has no binding variables. The constructor asks mapBindings to fill a 28-slot
 * array: slot 0 is the root RelativeLayout and slots 1 to 27 are the views listed in
 * sViewsWithIds. It then casts each slot into its field. Every static inflate and bind factory
 * ends in the constructor, and bind first checks the root's layout tag. invalidateAll sets the
 * dirty flags and executeBindings clears them, with no expressions to apply.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.utils.MyListView;
import com.smile.titlebar.ZQTitleView;

public class ActivityAddingGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the indices
     * the constructor reads, or a cast would pick up the wrong view or fail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.im_sy_img1, 2);
        sViewsWithIds.put(R.id.im_sy_img2, 3);
        sViewsWithIds.put(R.id.im_sy_img3, 4);
        sViewsWithIds.put(R.id.im_sy_img4, 5);
        sViewsWithIds.put(R.id.et_shop_name, 6);
        sViewsWithIds.put(R.id.ry_shop_category, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.et_shop_category, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.et_shop_market_price, 11);
        sViewsWithIds.put(R.id.et_shop_Price, 12);
        sViewsWithIds.put(R.id.et_shop_kucun, 13);
        sViewsWithIds.put(R.id.ry_shop_specification, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.et_shop_specification, 16);
        sViewsWithIds.put(R.id.imageView7, 17);
        sViewsWithIds.put(R.id.list_specification, 18);
        sViewsWithIds.put(R.id.list_goods, 19);
        sViewsWithIds.put(R.id.cb_liji, 20);
        sViewsWithIds.put(R.id.cb_zanbu, 21);
        sViewsWithIds.put(R.id.im_xq_img1, 22);
        sViewsWithIds.put(R.id.im_xq_img2, 23);
        sViewsWithIds.put(R.id.im_xq_img3, 24);
        sViewsWithIds.put(R.id.im_xq_img4, 25);
        sViewsWithIds.put(R.id.goods_miaosu, 26);
        sViewsWithIds.put(R.id.btn_login, 27);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cbLiji;
    @NonNull
    public final CheckBox cbZanbu;
    @NonNull
    public final TextView etShopCategory;
    @NonNull
    public final EditText etShopKucun;
    @NonNull
    public final EditText etShopMarketPrice;
    @NonNull
    public final EditText etShopName;
    @NonNull
    public final EditText etShopPrice;
    @NonNull
    public final TextView etShopSpecification;
    @NonNull
    public final EditText goodsMiaosu;
    @NonNull
    public final ImageView imSyImg1;
    @NonNull
    public final ImageView imSyImg2;
    @NonNull
    public final ImageView imSyImg3;
    @NonNull
    public final ImageView imSyImg4;
    @NonNull
    public final ImageView imXqImg1;
    @NonNull
    public final ImageView imXqImg2;
    @NonNull
    public final ImageView imXqImg3;
    @NonNull
    public final ImageView imXqImg4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final RecyclerView listGoods;
    @NonNull
    public final MyListView listSpecification;
    /**
     * Starts at -1, every bit set, so the binding reports pending work from creation; the
     * constructor's invalidateAll call narrows it to bit 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout ryShopCategory;
    @NonNull
    public final RelativeLayout ryShopSpecification;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final ZQTitleView titleView;

    public ActivityAddingGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the slot count: the 27 id entries in sViewsWithIds plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[27];
        this.cbLiji = (CheckBox) bindings[20];
        this.cbZanbu = (CheckBox) bindings[21];
        this.etShopCategory = (TextView) bindings[9];
        this.etShopKucun = (EditText) bindings[13];
        this.etShopMarketPrice = (EditText) bindings[11];
        this.etShopName = (EditText) bindings[6];
        this.etShopPrice = (EditText) bindings[12];
        this.etShopSpecification = (TextView) bindings[16];
        this.goodsMiaosu = (EditText) bindings[26];
        this.imSyImg1 = (ImageView) bindings[2];
        this.imSyImg2 = (ImageView) bindings[3];
        this.imSyImg3 = (ImageView) bindings[4];
        this.imSyImg4 = (ImageView) bindings[5];
        this.imXqImg1 = (ImageView) bindings[22];
        this.imXqImg2 = (ImageView) bindings[23];
        this.imXqImg3 = (ImageView) bindings[24];
        this.imXqImg4 = (ImageView) bindings[25];
        this.imageView5 = (ImageView) bindings[10];
        this.imageView7 = (ImageView) bindings[17];
        this.listGoods = (RecyclerView) bindings[19];
        this.listSpecification = (MyListView) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind checked, so calling the static
        // bind again on this same root would fail that check.
        this.mboundView0.setTag(null);
        this.ryShopCategory = (RelativeLayout) bindings[7];
        this.ryShopSpecification = (RelativeLayout) bindings[14];
        this.textView2 = (TextView) bindings[8];
        this.textView6 = (TextView) bindings[15];
        this.titleView = (ZQTitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's monitor, the same lock hasPendingBindings and
        // executeBindings take when they read it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only while a flag is set; after executeBindings has run it stays false until
     * invalidateAll runs again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled here.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only snapshots and clears the flags inside the lock; with no expressions there is
        // nothing to write to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddingGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddingGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent and attachToRoot arguments apply, whereas the
        // overload below inflates with no parent and binds directly.
        return (ActivityAddingGoodsBinding)DataBindingUtil.<ActivityAddingGoodsBinding>inflate(inflater, R.layout.activity_adding_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddingGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_adding_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddingGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddingGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_adding_goods_0"; any other tag,
        // including null, throws with the actual tag in the message.
        if (!"layout/activity_adding_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddingGoodsBinding(bindingComponent, view);
    }
}
