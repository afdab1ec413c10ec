/*
 * Hosts three fragments for one goods item (product details, an info page and reviews) in the
 * fy_content frame, and switches between them with its buttons. Each switch runs one transaction
 * that hides every fragment created so far, then adds the chosen one the first time or shows it
 * after that, so only one is visible. Fragments are added under fixed tags, and init looks them up
 * by those tags, so fragments the fragment manager restores after recreation are reused. The goods
 * comes from the intent, and when it is present the product tab opens at start.
 */
package com.belvodex.activity.store.goodsinfo;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.store.shopcar.ShopCar2Activity;
import com.belvodex.entity.Goods;
import com.belvodex.utils.Tools;
import com.smile.titlebar.ZQTitleView;

public class ProductActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.btn_product)
    Button btnProduct;

    public static String GOODS = "goods";

    private Goods goods = null;
    private ProductFragment productFragment = null;
    private ProductInfoFragment productInfoFragment = null;
    private PingjiaGoodsFragment pingjiaGoodsFragment = null;
    private boolean isyouhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // The goods and the isyouhui flag come from the launching intent; isyouhui defaults to
        // false.
        goods = (Goods) getIntent().getSerializableExtra(GOODS);
        isyouhui = getIntent().getBooleanExtra("isyouhui", false);
        // These return null on a first launch, and each field then stays null until its tab is
        // first opened.
        productFragment = (ProductFragment) getSupportFragmentManager().findFragmentByTag("product");
        productInfoFragment = (ProductInfoFragment) getSupportFragmentManager().findFragmentByTag("productInfo");
        pingjiaGoodsFragment = (PingjiaGoodsFragment) getSupportFragmentManager().findFragmentByTag("pingjia");
        // Without goods no tab opens at start, and the info and review buttons return at once.
        if (goods != null) {
            btnProduct.performClick();
        }
    }

    @OnClick(R.id.btn_product)
    public void showProduct(View view) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAll(ft);

        if (productFragment == null) {
            productFragment = ProductFragment.newInstance(goods);
            ft.add(R.id.fy_content, productFragment, "product");
        } else {
            ft.show(productFragment);
        }
        ft.commit();
    }

    @OnClick(R.id.btn_info)
    public void showProductInfo(View view) {
        // goods.getGoods_id() below needs goods, so a click before it is set does nothing.
        if (goods == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAll(ft);

        if (productInfoFragment == null) {
            productInfoFragment = ProductInfoFragment.newInstance(goods.getGoods_id());
            ft.add(R.id.fy_content, productInfoFragment, "productInfo");
        } else {
            ft.show(productInfoFragment);
        }
        ft.commit();
    }

    @OnClick(R.id.btn_pingjia)
    public void showPingjia(View view) {
        if (goods == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAll(ft);

        if (pingjiaGoodsFragment == null) {
            pingjiaGoodsFragment = PingjiaGoodsFragment.newInstance(goods.getGoods_id());
            ft.add(R.id.fy_content, pingjiaGoodsFragment, "pingjia");
        } else {
            ft.show(pingjiaGoodsFragment);
        }
        ft.commit();
    }

    @OnClick(R.id.ibtn_gouwuche)
    public void showShopCart(View view) {
        Tools.toActivity(this, ShopCar2Activity.class);
    }

    /**
     * Called before add or show in the same transaction, so the chosen fragment ends up the only
     * visible one. Null fields are skipped because their fragments have not been added yet.
     */
    private void hideAll(FragmentTransaction ft) {
        if (productFragment != null) {
            ft.hide(productFragment);
        }
        if (productInfoFragment != null) {
            ft.hide(productInfoFragment);
        }
        if (pingjiaGoodsFragment != null) {
            ft.hide(pingjiaGoodsFragment);
        }
    }
}
