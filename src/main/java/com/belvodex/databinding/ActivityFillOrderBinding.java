/*
 * Gives typed access to the thirty-two id-bearing views of the activity_fill_order layout, with no
 * data variables bound to them. The factories either inflate the layout or accept an already
 * inflated root; bind checks the root's layout tag before calling the constructor. The constructor
 * asks mapBindings to walk the hierarchy once into a 33-slot array, then casts each slot into a
 * final field. After construction, the only moving part is mDirtyFlags: invalidateAll sets it and
 * requests a rebind, and executeBindings takes and clears it. Both happen while holding this
 * object's monitor.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityFillOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 9 to 24 form four repeating groups of four ids each: a fill_zuo layout, its fill_zuoci
    // and fill_zuoci_jia texts and a fill_yupiao text. Group n starts at slot 9 + 4·(n−1), so
    // group 3 uses slots 17, 18, 19 and 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.fill_qi_name, 2);
    sViewsWithIds.put(R.id.fill_qi_tame, 3);
    sViewsWithIds.put(R.id.fill_qi_riqi, 4);
    sViewsWithIds.put(R.id.fill_banchi, 5);
    sViewsWithIds.put(R.id.fill_zi_name, 6);
    sViewsWithIds.put(R.id.fill_zi_tame, 7);
    sViewsWithIds.put(R.id.fill_zi_zuo, 8);
    sViewsWithIds.put(R.id.fill_zuo_1, 9);
    sViewsWithIds.put(R.id.fill_zuoci_1, 10);
    sViewsWithIds.put(R.id.fill_zuoci_1_jia, 11);
    sViewsWithIds.put(R.id.fill_yupiao_1, 12);
    sViewsWithIds.put(R.id.fill_zuo_2, 13);
    sViewsWithIds.put(R.id.fill_zuoci_2, 14);
    sViewsWithIds.put(R.id.fill_zuoci_2_jia, 15);
    sViewsWithIds.put(R.id.fill_yupiao_2, 16);
    sViewsWithIds.put(R.id.fill_zuo_3, 17);
    sViewsWithIds.put(R.id.fill_zuoci_3, 18);
    sViewsWithIds.put(R.id.fill_zuoci_3_jia, 19);
    sViewsWithIds.put(R.id.fill_yupiao_3, 20);
    sViewsWithIds.put(R.id.fill_zuo_4, 21);
    sViewsWithIds.put(R.id.fill_zuoci_4, 22);
    sViewsWithIds.put(R.id.fill_zuoci_4_jia, 23);
    sViewsWithIds.put(R.id.fill_yupiao_4, 24);
    sViewsWithIds.put(R.id.fill_tianjia_chengren, 25);
    sViewsWithIds.put(R.id.fill_tianjia_ertong, 26);
    sViewsWithIds.put(R.id.linearLayout2, 27);
    sViewsWithIds.put(R.id.list_contenta, 28);
    sViewsWithIds.put(R.id.relativeLayout4, 29);
    sViewsWithIds.put(R.id.textView4, 30);
    sViewsWithIds.put(R.id.fill_zonngjiage, 31);
    sViewsWithIds.put(R.id.fill_zhifu, 32);
  }
  // views
  public final TextView fillBanchi;
  public final TextView fillQiName;
  public final TextView fillQiRiqi;
  public final TextView fillQiTame;
  public final TextView fillTianjiaChengren;
  public final TextView fillTianjiaErtong;
  public final TextView fillYupiao1;
  public final TextView fillYupiao2;
  public final TextView fillYupiao3;
  public final TextView fillYupiao4;
  public final TextView fillZhifu;
  public final TextView fillZiName;
  public final TextView fillZiTame;
  public final TextView fillZiZuo;
  public final TextView fillZonngjiage;
  public final LinearLayout fillZuo1;
  public final LinearLayout fillZuo2;
  public final LinearLayout fillZuo3;
  public final LinearLayout fillZuo4;
  public final TextView fillZuoci1;
  public final TextView fillZuoci1Jia;
  public final TextView fillZuoci2;
  public final TextView fillZuoci2Jia;
  public final TextView fillZuoci3;
  public final TextView fillZuoci3Jia;
  public final TextView fillZuoci4;
  public final TextView fillZuoci4Jia;
  public final LinearLayout linearLayout2;
  public final ListView listContenta;
  private final RelativeLayout mboundView0;
  public final RelativeLayout relativeLayout4;
  public final TextView textView4;
  public final ZQTitleView titleView;

  // runtime flag
  private long mDirtyFlags = -1L;

  public ActivityFillOrderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 33 is the 32 mapped ids plus slot 0 for the root; a slot past the end would fail, so this
    // count must grow whenever an id with a higher slot is added.
    final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
    // The fields are assigned in name order, not slot order, so each index has to be checked
    // against sViewsWithIds; for example, fillBanchi reads slot 5 because fill_banchi maps to 5.
    this.fillBanchi = (TextView) bindings[5];
    this.fillQiName = (TextView) bindings[2];
    this.fillQiRiqi = (TextView) bindings[4];
    this.fillQiTame = (TextView) bindings[3];
    this.fillTianjiaChengren = (TextView) bindings[25];
    this.fillTianjiaErtong = (TextView) bindings[26];
    this.fillYupiao1 = (TextView) bindings[12];
    this.fillYupiao2 = (TextView) bindings[16];
    this.fillYupiao3 = (TextView) bindings[20];
    this.fillYupiao4 = (TextView) bindings[24];
    this.fillZhifu = (TextView) bindings[32];
    this.fillZiName = (TextView) bindings[6];
    this.fillZiTame = (TextView) bindings[7];
    this.fillZiZuo = (TextView) bindings[8];
    this.fillZonngjiage = (TextView) bindings[31];
    // These are the four group containers at slots 9, 13, 17 and 21, four apart; their text views
    // sit in the three slots that follow each one.
    this.fillZuo1 = (LinearLayout) bindings[9];
    this.fillZuo2 = (LinearLayout) bindings[13];
    this.fillZuo3 = (LinearLayout) bindings[17];
    this.fillZuo4 = (LinearLayout) bindings[21];
    this.fillZuoci1 = (TextView) bindings[10];
    this.fillZuoci1Jia = (TextView) bindings[11];
    this.fillZuoci2 = (TextView) bindings[14];
    this.fillZuoci2Jia = (TextView) bindings[15];
    this.fillZuoci3 = (TextView) bindings[18];
    this.fillZuoci3Jia = (TextView) bindings[19];
    this.fillZuoci4 = (TextView) bindings[22];
    this.fillZuoci4Jia = (TextView) bindings[23];
    this.linearLayout2 = (LinearLayout) bindings[27];
    // A view whose class does not match the cast, such as a non-ListView at slot 28, makes this
    // constructor throw ClassCastException.
    this.listContenta = (ListView) bindings[28];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root is slot 0; nulling its plain tag removes the string that bind compares, so a second
    // bind on the same root is rejected.
    this.mboundView0.setTag(null);
    this.relativeLayout4 = (RelativeLayout) bindings[29];
    this.textView4 = (TextView) bindings[30];
    this.titleView = (ZQTitleView) bindings[1];
    setRootTag(root);
    // This sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
      // Any set bit counts as pending: the flag is 1 after invalidateAll and 0 after a pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every id is refused and false is returned.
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
      // Taking and zeroing the flags together under the lock means a concurrent invalidateAll is
      // seen by the next pass rather than overwritten.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityFillOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFillOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil performs the inflation with the given parent and attach choice and returns
    // the binding it built, so the parent's layout params apply here, unlike the parentless
    // overload below.
    return (ActivityFillOrderBinding)DataBindingUtil.<ActivityFillOrderBinding>inflate(inflater, R.layout.activity_fill_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFillOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, then validates the result through bind.
    return bind(inflater.inflate(R.layout.activity_fill_order, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFillOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFillOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The expected tag names this layout, so a root inflated from any other layout, or one with no
    // tag, throws here before any cast runs.
    if (!"layout/activity_fill_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFillOrderBinding(bindingComponent, view);
  }
}
