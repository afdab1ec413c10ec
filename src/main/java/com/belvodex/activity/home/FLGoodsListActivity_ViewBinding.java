/*
 * Looks up each bound view of the activity by id under a root view and stores it in the matching
 * field, then nulls those fields again on unbind. The one-argument constructor uses the window's
 * decor view as that root, so it has to run after setContentView, as onCreate does. A missing id
 * or a view of the wrong type makes findRequiredViewAsType fail, and the quoted field name is used
 * in its error.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FLGoodsListActivity_ViewBinding implements Unbinder {
    private FLGoodsListActivity target;

    @UiThread
    public FLGoodsListActivity_ViewBinding(FLGoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FLGoodsListActivity_ViewBinding(FLGoodsListActivity target, View source) {
        this.target = target;

        target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
        target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
        target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
        target.listLove = Utils.findRequiredViewAsType(source, R.id.list_love, "field 'listLove'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FLGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw at the check above.
        this.target = null;

        target.tvZx = null;
        target.tvXl = null;
        target.tvJg = null;
        target.listLove = null;
        target.refrensh = null;
        target.etSearch = null;
        target.btnSearch = null;
    }
}
