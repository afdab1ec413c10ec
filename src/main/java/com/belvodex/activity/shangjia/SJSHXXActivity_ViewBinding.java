/*
 * Binds SJSHXXActivity's annotated fields to views found by id, and routes taps on the address
 * field, the industry button and the submit button to its onViewClicked. The constructor fills the
 * fields and keeps the three clickable views. unbind nulls the fields, removes those listeners,
 * and works only once.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class SJSHXXActivity_ViewBinding implements Unbinder {
  private SJSHXXActivity target;

  private View etShopAddressView;
  private View btnSelHangyeView;
  private View btnSubmitView;

  @UiThread
  public SJSHXXActivity_ViewBinding(SJSHXXActivity target) {
    // The one-argument form looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJSHXXActivity_ViewBinding(final SJSHXXActivity target, View source) {
    this.target = target;

    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShopOw = Utils.findRequiredViewAsType(source, R.id.et_shop_ow, "field 'etShopOw'", EditText.class);
    // etShopAddress is both a field and a click target, so its view is found once, cast to
    // EditText and given a listener.
    view = Utils.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress' and method 'onViewClicked'");
    target.etShopAddress = Utils.castView(view, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    etShopAddressView = view;
    // doClick forwards the tapped view to onViewClicked, where its id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_hangye, "field 'btnSelHangye' and method 'onViewClicked'");
    target.btnSelHangye = Utils.castView(view, R.id.btn_sel_hangye, "field 'btnSelHangye'", Button.class);
    btnSelHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    // The submit button has no field. Its view is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SJSHXXActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.etPhone = null;
    target.etShopOw = null;
    target.etShopAddress = null;
    target.etDesc = null;
    target.btnSelHangye = null;
    target.listUpload = null;

    // Removing the listeners stops these views from holding references to the activity.
    etShopAddressView.setOnClickListener(null);
    etShopAddressView = null;
    btnSelHangyeView.setOnClickListener(null);
    btnSelHangyeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
