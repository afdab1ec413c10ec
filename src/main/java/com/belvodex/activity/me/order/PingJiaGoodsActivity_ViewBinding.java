/*
 * Wires PingJiaGoodsActivity's annotated fields to views in its layout and routes clicks on the
 * upload and submit buttons to onViewClicked. The constructor finds each required view by id and
 * casts it to the field's type, and it fails if a view is missing or of the wrong class. unbind
 * reverses this by nulling every field and removing the two click listeners, and it may run only
 * once.
 */
package com.belvodex.activity.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PingJiaGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value marks the bindings as already released.
     */
    private PingJiaGoodsActivity target;

    /**
     * The upload and submit buttons are kept in these two fields so unbind can detach their
     * listeners.
     */
    private View view2131755616;

    private View view2131755201;

    @UiThread
    public PingJiaGoodsActivity_ViewBinding(PingJiaGoodsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PingJiaGoodsActivity_ViewBinding(final PingJiaGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.etPjContent = Utils.findRequiredViewAsType(source, R.id.et_pj_content, "field 'etPjContent'", EditText.class);
        // The message names both the field and the click method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.ibtn_upload, "field 'ibtnUpload' and method 'onViewClicked'");
        target.ibtnUpload = Utils.castView(view, R.id.ibtn_upload, "field 'ibtnUpload'", ImageButton.class);
        view2131755616 = view;
        // Debouncing ignores clicks that follow in quick succession, so a double tap does not open
        // the picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131755201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ratingbarMsxf = Utils.findRequiredViewAsType(source, R.id.ratingbar_msxf, "field 'ratingbarMsxf'", MaterialRatingBar.class);
        target.ratingbarFwtd = Utils.findRequiredViewAsType(source, R.id.ratingbar_fwtd, "field 'ratingbarFwtd'", MaterialRatingBar.class);
        target.ratingbarWuliu = Utils.findRequiredViewAsType(source, R.id.ratingbar_wuliu, "field 'ratingbarWuliu'", MaterialRatingBar.class);
        target.lyWuliu = Utils.findRequiredViewAsType(source, R.id.ly_wuliu, "field 'lyWuliu'", LinearLayout.class);
        target.cbNiming = Utils.findRequiredViewAsType(source, R.id.niming, "field 'cbNiming'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PingJiaGoodsActivity target = this.target;
        // A second call fails here instead of touching fields of an activity whose bindings are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.etPjContent = null;
        target.ibtnUpload = null;
        target.listUpload = null;
        target.btnSubmit = null;
        target.ratingbarMsxf = null;
        target.ratingbarFwtd = null;
        target.ratingbarWuliu = null;
        target.lyWuliu = null;
        target.cbNiming = null;

        // Listeners are removed so these views no longer hold a reference back to the activity.
        view2131755616.setOnClickListener(null);
        view2131755616 = null;
        view2131755201.setOnClickListener(null);
        view2131755201 = null;
    }
}
