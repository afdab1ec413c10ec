/*
 * Connects ProductActivity to its layout. It fills the activity's titleView, fyContent and
 * btnProduct fields, and puts click listeners on four views that call showProduct,
 * showProductInfo, showPingjia and showShopCart. Each clicked view is also kept in a field, so
 * unbind can remove its listener and clear the activity's fields.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ProductActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as cleared.
     */
    private ProductActivity target;

    private View view2131755622;
    private View view2131755623;
    private View view2131755607;
    private View view2131755624;

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target) {
        // With no root given, views are looked up from the window's decor view, so setContentView
        // must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
        target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
        // btn_product is both a field and a click target. The other three views are only click
        // targets, so only their views are kept, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'showProduct'");
        target.btnProduct = Utils.castView(view, R.id.btn_product, "field 'btnProduct'", Button.class);
        view2131755622 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not run showProduct twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showProduct(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_info, "method 'showProductInfo'");
        view2131755623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showProductInfo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pingjia, "method 'showPingjia'");
        view2131755607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPingjia(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_gouwuche, "method 'showShopCart'");
        view2131755624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showShopCart(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductActivity target = this.target;
        // A second unbind throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.fyContent = null;
        target.btnProduct = null;

        // The listeners reference target, so removing them stops the views from holding the
        // activity.
        view2131755622.setOnClickListener(null);
        view2131755622 = null;
        view2131755623.setOnClickListener(null);
        view2131755623 = null;
        view2131755607.setOnClickListener(null);
        view2131755607 = null;
        view2131755624.setOnClickListener(null);
        view2131755624 = null;
    }
}
