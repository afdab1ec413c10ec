/*
 * Binds the activity_fu_kuan layout's views to typed final fields: a money input, an auth-code
 * input, three buttons, a checkbox and a title view. The factories create or receive the root;
 * bind verifies the root's layout tag, and the constructor fills an 8-slot array via mapBindings.
 * The views are then cast into fields, the root is tagged, and a first rebind is requested. No
 * variables exist, so a binding pass only resets mDirtyFlags, which is always accessed under this
 * object's lock.
 */
package com.belvodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.smile.titlebar.ZQTitleView;

public class ActivityFuKuanBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The values are array slots, not view ids; 1 to 7 are used, and slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.et_goods_money, 2);
    sViewsWithIds.put(R.id.btn_sel_pay_way, 3);
    sViewsWithIds.put(R.id.checkbox_cash, 4);
    sViewsWithIds.put(R.id.et_auth_code, 5);
    sViewsWithIds.put(R.id.btn_get_auth_code, 6);
    sViewsWithIds.put(R.id.btn_submit, 7);
  }
  // views
  public final Button btnGetAuthCode;
  public final Button btnSelPayWay;
  public final Button btnSubmit;
  public final CheckBox checkboxCash;
  public final ClearEditText etAuthCode;
  public final EditText etGoodsMoney;
  private final LinearLayout mboundView0;
  public final ZQTitleView titleView;

  // runtime flag
  private long mDirtyFlags = -1L;

  public ActivityFuKuanBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 8 covers slots 0 to 7; for example, btn_submit at slot 7 is the highest and becomes
    // btnSubmit.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnGetAuthCode = (Button) bindings[6];
    this.btnSelPayWay = (Button) bindings[3];
    this.btnSubmit = (Button) bindings[7];
    this.checkboxCash = (CheckBox) bindings[4];
    // The cast requires the view at slot 5 to be a ClearEditText, and a layout holding a plain
    // EditText there throws ClassCastException.
    this.etAuthCode = (ClearEditText) bindings[5];
    this.etGoodsMoney = (EditText) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's plain tag drops the layout marker, so bind refuses this root if it is
    // passed in again.
    this.mboundView0.setTag(null);
    this.titleView = (ZQTitleView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 1 marks the binding dirty; requestRebind then schedules the pass that
        // will clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
    // No variable id is handled, so the result is always false.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the reset form one locked step, so an invalidation racing with this pass
      // leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // This overload lets DataBindingUtil inflate into the given parent and return the binding
    // directly, without the tag check done in bind below.
    return (ActivityFuKuanBinding)DataBindingUtil.<ActivityFuKuanBinding>inflate(inflater, R.layout.activity_fu_kuan, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_fu_kuan, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFuKuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuKuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A missing or foreign tag fails the equals test, and the exception reports the tag that was
    // found.
    if (!"layout/activity_fu_kuan_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFuKuanBinding(bindingComponent, view);
  }
}
