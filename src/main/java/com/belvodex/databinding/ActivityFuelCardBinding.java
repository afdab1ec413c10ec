/*
 * Wraps the activity_fuel_card layout in a binding with final fields for its text, input, button
 * and list views. The inflate overloads either inflate through DataBindingUtil or inflate without
 * a parent and pass the result to bind, which checks the layout tag. The constructor then walks
 * the hierarchy once via mapBindings into a 13-slot array and casts each slot to its field. The
 * layout has no variables: setVariable refuses every id and executeBindings only resets
 * mDirtyFlags. That flag is set by invalidateAll, cleared by the pass, and both steps hold this
 * object's lock.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.smile.titlebar.ZQTitleView;

public class ActivityFuelCardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are slots in the mapBindings array; the twelve ids take 1 to 12, and 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    // The id Pay begins with a capital letter, so its field keeps the same capitalized name, Pay.
    sViewsWithIds.put(R.id.Pay, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.tv_select_phone_num, 4);
    sViewsWithIds.put(R.id.et_come, 5);
    sViewsWithIds.put(R.id.et_come_name, 6);
    sViewsWithIds.put(R.id.tv_select_come_num_l, 7);
    sViewsWithIds.put(R.id.tv_select_come_num, 8);
    sViewsWithIds.put(R.id.et_auth_code, 9);
    sViewsWithIds.put(R.id.btn_get_auth_code, 10);
    sViewsWithIds.put(R.id.recy_list, 11);
    sViewsWithIds.put(R.id.btn_logout, 12);
  }
  // views
  public final TextView Pay;
  public final Button btnGetAuthCode;
  public final Button btnLogout;
  public final ClearEditText etAuthCode;
  public final EditText etCome;
  public final EditText etComeName;
  public final EditText etPhone;
  private final LinearLayout mboundView0;
  public final RecyclerView recyList;
  public final ZQTitleView titleView;
  public final TextView tvSelectComeNum;
  public final TextView tvSelectComeNumL;
  public final TextView tvSelectPhoneNum;

  // runtime flag
  private long mDirtyFlags = -1L;

  public ActivityFuelCardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 13 is twelve id slots plus the root; btn_logout at slot 12 is the highest and becomes
    // btnLogout.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    // Each slot index must match the one registered above; a different view class at that index
    // makes the cast throw during construction.
    this.Pay = (TextView) bindings[2];
    this.btnGetAuthCode = (Button) bindings[10];
    this.btnLogout = (Button) bindings[12];
    this.etAuthCode = (ClearEditText) bindings[9];
    this.etCome = (EditText) bindings[5];
    this.etComeName = (EditText) bindings[6];
    this.etPhone = (EditText) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Nulling the root's plain tag removes the layout marker, so a repeat bind on this root
    // throws.
    this.mboundView0.setTag(null);
    // The list is a support-library RecyclerView, so the layout must declare that class at slot 11
    // for this cast to succeed.
    this.recyList = (RecyclerView) bindings[11];
    this.titleView = (ZQTitleView) bindings[1];
    this.tvSelectComeNum = (TextView) bindings[8];
    this.tvSelectComeNumL = (TextView) bindings[7];
    this.tvSelectPhoneNum = (TextView) bindings[4];
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings returns true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero flag means a pass is still due: 1 after invalidateAll, 0 after executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no layout variables, every id is refused and false is returned.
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
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step keeps a concurrent invalidateAll from
      // being lost.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityFuelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates with the given parent and attach flag and returns the binding it
    // creates.
    return (ActivityFuelCardBinding)DataBindingUtil.<ActivityFuelCardBinding>inflate(inflater, R.layout.activity_fuel_card, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then relies on bind to check the tag and
    // construct the binding.
    return bind(inflater.inflate(R.layout.activity_fuel_card, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFuelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuelCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this exact string; a null tag or another layout's tag throws, and the
    // message shows the tag found.
    if (!"layout/activity_fuel_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFuelCardBinding(bindingComponent, view);
  }
}
