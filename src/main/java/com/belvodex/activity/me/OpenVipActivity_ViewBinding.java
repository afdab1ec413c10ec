/*
 * Binds the views of an OpenVipActivity to its fields, by looking up each required view by id in a
 * source view, casting it and storing it on the activity. Clicks on the pay-way button, the buy
 * button and the VIP-type text are all sent to the activity's single onViewClicked, which tells
 * them apart by the clicked view. The three clickable views are kept so that unbind can detach
 * their listeners. unbind may run only once after construction.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Held only so that unbind can remove the click listeners attached in the constructor.
   */
  private View btnSelPayWayView;
  private View btnBuyHhrView;
  private View tvVipTypeView;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, with a message naming the field and the method, if the layout lacks this
    // id. A layout change therefore breaks here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    btnSelPayWayView = view;
    // The debouncing listener drops a click that follows one it has just passed on, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_hhr, "field 'btnBuyHhr' and method 'onViewClicked'");
    target.btnBuyHhr = Utils.castView(view, R.id.btn_buy_hhr, "field 'btnBuyHhr'", Button.class);
    btnBuyHhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_type, "field 'tvVipType' and method 'onViewClicked'");
    target.tvVipType = Utils.castView(view, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    tvVipTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipType1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_money1, "field 'tvVipType1'", TextView.class);
    target.etJhm = Utils.findRequiredViewAsType(source, R.id.et_jhm, "field 'etJhm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelPayWay = null;
    target.btnBuyHhr = null;
    target.tvVipMoney = null;
    target.btnBuyNow = null;
    target.tvVipType = null;
    target.tvVipType1 = null;
    target.etJhm = null;

    // Removing the listeners stops the anonymous classes, which capture the target, from keeping
    // the activity reachable through its views.
    btnSelPayWayView.setOnClickListener(null);
    btnSelPayWayView = null;
    btnBuyHhrView.setOnClickListener(null);
    btnBuyHhrView = null;
    tvVipTypeView.setOnClickListener(null);
    tvVipTypeView = null;
  }
}
