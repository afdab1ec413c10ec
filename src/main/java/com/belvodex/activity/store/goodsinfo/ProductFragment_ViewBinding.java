/*
 * Fills ProductFragment's view fields from a given root view and routes clicks on ten of those
 * views to the fragment's single onViewClicked handler. Each view with a listener is also kept in
 * its own field so unbind can remove the listener. unbind then nulls every field the constructor
 * set. Only the constructor that takes a source view exists, so the caller must supply the
 * fragment's inflated root.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.youth.banner.Banner;

public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ProductFragment target;

    /**
     * Each of these holds a view that got a listener in the constructor, so unbind can detach it
     * after the fragment's own fields are nulled.
     */
    private View view2131755433;
    private View view2131755891;
    private View view2131755880;
    private View view2131755889;
    private View view2131755890;
    private View view2131755892;
    private View view2131755591;
    private View view2131755877;
    private View view2131755882;
    private View view2131755885;

    /**
     * Views are looked up inside source only. If a required view is missing or has another type,
     * the lookup throws with the quoted description in its message, and binding stops partway.
     */
    @UiThread
    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        View view;
        // Fields bound with findRequiredViewAsType, like these, are for display only and get no
        // listener.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPruTitle = Utils.findRequiredViewAsType(source, R.id.tv_pru_title, "field 'tvPruTitle'", TextView.class);
        // The description names both the field and the handler, so a failure message tells which
        // one lacked its view.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view2131755433 = view;
        // All ten listeners pass the clicked view as p0 to the same onViewClicked, so that view is
        // the only thing telling the handler which control was pressed. The debouncing wrapper
        // drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Price, discount, review and store text fields are filled here without listeners. The
        // fragment writes into them itself.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        target.tvZhqkou = Utils.findRequiredViewAsType(source, R.id.tv_zhqkou, "field 'tvZhqkou'", TextView.class);
        target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        target.tvFanliDesc = Utils.findRequiredViewAsType(source, R.id.tv_fanli_desc, "field 'tvFanliDesc'", TextView.class);
        target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
        target.tvShangchengjuan = Utils.findRequiredViewAsType(source, R.id.tv_shangchengjuan, "field 'tvShangchengjuan'", TextView.class);
        target.tvYinbei = Utils.findRequiredViewAsType(source, R.id.tv_yinbei, "field 'tvYinbei'", TextView.class);
        // Same pattern as the share button: find the view once, cast it into the field, keep it
        // for unbind, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
        view2131755891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guige, "field 'btnGuige' and method 'onViewClicked'");
        target.btnGuige = Utils.castView(view, R.id.btn_guige, "field 'btnGuige'", Button.class);
        view2131755880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
        target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
        view2131755889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
        target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", Button.class);
        view2131755890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-to-cart and buy-now buttons go to the same handler as every other control here.
        view = Utils.findRequiredView(source, R.id.btn_add_shop_car, "field 'btnAddShopCar' and method 'onViewClicked'");
        target.btnAddShopCar = Utils.castView(view, R.id.btn_add_shop_car, "field 'btnAddShopCar'", Button.class);
        view2131755892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        view2131755591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
        target.tvHasSel = Utils.findRequiredViewAsType(source, R.id.tv_has_sel, "field 'tvHasSel'", TextView.class);
        // ibtnToShop is an ImageButton, so castView checks for that type rather than Button.
        view = Utils.findRequiredView(source, R.id.ibtn_to_shop, "field 'ibtnToShop' and method 'onViewClicked'");
        target.ibtnToShop = Utils.castView(view, R.id.ibtn_to_shop, "field 'ibtnToShop'", ImageButton.class);
        view2131755877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A TextView can be a click target too. tvGetYhq gets the same forwarding listener as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.tv_get_yhq, "field 'tvGetYhq' and method 'onViewClicked'");
        target.tvGetYhq = Utils.castView(view, R.id.tv_get_yhq, "field 'tvGetYhq'", TextView.class);
        view2131755882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
        // btnStore is bound as a RelativeLayout and gets no listener here, unlike btnStoreChakan
        // below.
        target.btnStore = Utils.findRequiredViewAsType(source, R.id.btn_store, "field 'btnStore'", RelativeLayout.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_store_chakan, "field 'btnStoreChakan' and method 'onViewClicked'");
        target.btnStoreChakan = Utils.castView(view, R.id.btn_store_chakan, "field 'btnStoreChakan'", Button.class);
        view2131755885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvPstoreName is filled from R.id.tv_store_name. The field name and the id
        // differ, so a rename on either side must keep this pairing.
        target.tvPstoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvPstoreName'", TextView.class);
        target.layZhifu = Utils.findRequiredViewAsType(source, R.id.lay_zhifu, "field 'layZhifu'", LinearLayout.class);
        target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
        target.tvYinbei1 = Utils.findRequiredViewAsType(source, R.id.tv_yinbei1, "field 'tvYinbei1'", TextView.class);
        target.tvYinbei2 = Utils.findRequiredViewAsType(source, R.id.tv_yinbei2, "field 'tvYinbei2'", TextView.class);
        target.tvYinbei3 = Utils.findRequiredViewAsType(source, R.id.tv_yinbei3, "field 'tvYinbei3'", TextView.class);
        target.tvJinbei = Utils.findRequiredViewAsType(source, R.id.tv_jinbei, "field 'tvJinbei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFragment target = this.target;
        // A second call fails here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields in the same order the constructor filled them, so the fragment
        // keeps no view references after unbind.
        target.banner = null;
        target.tvPruTitle = null;
        target.btnShare = null;
        target.tvPrice = null;
        target.tvPriceOld = null;
        target.tvZhqkou = null;
        target.tvPingjia = null;
        target.tvFanliDesc = null;
        target.tvStoreCount = null;
        target.tvShangchengjuan = null;
        target.tvYinbei = null;
        target.btnCollect = null;
        target.btnGuige = null;
        target.btnHome = null;
        target.btnKefu = null;
        target.btnAddShopCar = null;
        target.btnBuyNow = null;
        target.lyBottom = null;
        target.tvHasSel = null;
        target.ibtnToShop = null;
        target.tvGetYhq = null;
        target.xiaoliang = null;
        target.btnStore = null;
        target.circleImageView = null;
        target.btnStoreChakan = null;
        target.tvPstoreName = null;
        target.layZhifu = null;
        target.tvQuan = null;
        target.tvYinbei1 = null;
        target.tvYinbei2 = null;
        target.tvYinbei3 = null;
        target.tvJinbei = null;

        // The anonymous listeners capture target, so each is removed from its view before the view
        // field is dropped. After this no view holds the fragment.
        view2131755433.setOnClickListener(null);
        view2131755433 = null;
        view2131755891.setOnClickListener(null);
        view2131755891 = null;
        view2131755880.setOnClickListener(null);
        view2131755880 = null;
        view2131755889.setOnClickListener(null);
        view2131755889 = null;
        view2131755890.setOnClickListener(null);
        view2131755890 = null;
        view2131755892.setOnClickListener(null);
        view2131755892 = null;
        view2131755591.setOnClickListener(null);
        view2131755591 = null;
        view2131755877.setOnClickListener(null);
        view2131755877 = null;
        view2131755882.setOnClickListener(null);
        view2131755882 = null;
        view2131755885.setOnClickListener(null);
        view2131755885 = null;
    }
}
