/*
 * Finds each required view of a ConfirmOrder2Activity layout by id, casts it and stores it in the
 * matching field of the activity. It also gives five of those views debounced click listeners that
 * all forward to the activity's onViewClicked. Those five views are kept in this object's own
 * fields, so unbind can remove their listeners after it has nulled every activity field. The
 * constructor has to run on the UI thread before the activity reads any bound field. unbind can
 * run only once, because a second call finds target already null and throws.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.SwitchView;
import com.smile.titlebar.ZQTitleView;

public class ConfirmOrder2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConfirmOrder2Activity target;

  /**
   * Held here separately because unbind nulls the activity's fields first and still needs these
   * references to remove the click listeners.
   */
  private View viewIbtnChoose;
  private View viewBtnConfirmYuE;
  private View viewBtnConfirmJifen;
  private View viewBtnSubmit;
  private View viewLyAddress;

  @UiThread
  public ConfirmOrder2Activity_ViewBinding(ConfirmOrder2Activity target) {
    // Uses the window's decor view as the search root, so every id below is looked up in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrder2Activity_ViewBinding(final ConfirmOrder2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first, so the same reference can be
    // cast into the field and also given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the method, because this one view both fills
    // ibtnChoose and triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibtn_choose, "field 'ibtnChoose' and method 'onViewClicked'");
    target.ibtnChoose = Utils.castView(view, R.id.ibtn_choose, "field 'ibtnChoose'", ImageButton.class);
    viewIbtnChoose = view;
    // The debouncing listener ignores repeated clicks in quick succession and hands the clicked
    // view on. onViewClicked tells the five sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollListView.class);
    target.etYuE = Utils.findRequiredViewAsType(source, R.id.et_yu_e, "field 'etYuE'", EditText.class);
    target.tvKyye = Utils.findRequiredViewAsType(source, R.id.tv_kyye, "field 'tvKyye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_yu_e, "field 'btnConfirmYuE' and method 'onViewClicked'");
    target.btnConfirmYuE = Utils.castView(view, R.id.btn_confirm_yu_e, "field 'btnConfirmYuE'", Button.class);
    viewBtnConfirmYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_jifen, "field 'btnConfirmJifen' and method 'onViewClicked'");
    target.btnConfirmJifen = Utils.castView(view, R.id.btn_confirm_jifen, "field 'btnConfirmJifen'", Button.class);
    viewBtnConfirmJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpje = Utils.findRequiredViewAsType(source, R.id.tv_spje, "field 'tvSpje'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvSyye = Utils.findRequiredViewAsType(source, R.id.tv_syye, "field 'tvSyye'", TextView.class);
    target.tvSyjf = Utils.findRequiredViewAsType(source, R.id.tv_syjf, "field 'tvSyjf'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.svSyye = Utils.findRequiredViewAsType(source, R.id.sv_syye, "field 'svSyye'", SwitchView.class);
    target.svSyjf = Utils.findRequiredViewAsType(source, R.id.sv_syjf, "field 'svSyjf'", SwitchView.class);
    target.rlSyye = Utils.findRequiredViewAsType(source, R.id.rl_syye, "field 'rlSyye'", RelativeLayout.class);
    target.rlSyjf = Utils.findRequiredViewAsType(source, R.id.rl_syjf, "field 'rlSyjf'", RelativeLayout.class);
    // The address row is clickable too, so it is the fifth view kept for unbind and it sends its
    // clicks to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_address, "field 'lyAddress' and method 'onViewClicked'");
    target.lyAddress = Utils.castView(view, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    viewLyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobie = Utils.findRequiredViewAsType(source, R.id.tv_mobie, "field 'tvMobie'", TextView.class);
    target.tvTxAddressSel = Utils.findRequiredViewAsType(source, R.id.tv_tx_address_sel, "field 'tvTxAddressSel'", TextView.class);
    target.tvSyye1 = Utils.findRequiredViewAsType(source, R.id.tv_syye_1, "field 'tvSyye1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrder2Activity target = this.target;
    // Guards a second call, which would otherwise reach the listener views below after they have
    // already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity even if a later
    // step fails.
    this.target = null;

    // After this, reading any of these activity fields gives null rather than a view from the
    // released layout.
    target.titleView = null;
    target.tvName = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.ibtnChoose = null;
    target.listContent = null;
    target.etYuE = null;
    target.tvKyye = null;
    target.btnConfirmYuE = null;
    target.etJifen = null;
    target.tvJifen = null;
    target.btnConfirmJifen = null;
    target.tvSpje = null;
    target.tvYunfei = null;
    target.tvSyye = null;
    target.tvSyjf = null;
    target.tvAmount = null;
    target.btnSubmit = null;
    target.lyBottom = null;
    target.svSyye = null;
    target.svSyjf = null;
    target.rlSyye = null;
    target.rlSyjf = null;
    target.lyAddress = null;
    target.tvMobie = null;
    target.tvTxAddressSel = null;
    target.tvSyye1 = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    viewIbtnChoose.setOnClickListener(null);
    viewIbtnChoose = null;
    viewBtnConfirmYuE.setOnClickListener(null);
    viewBtnConfirmYuE = null;
    viewBtnConfirmJifen.setOnClickListener(null);
    viewBtnConfirmJifen = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLyAddress.setOnClickListener(null);
    viewLyAddress = null;
  }
}
