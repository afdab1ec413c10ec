/*
 * Holds typed references to the views of the activity_djq layout, which are looked up by id once
 * when the binding is built. The static inflate and bind factories produce a tagged root view and
 * hand it to the constructor. The constructor fills an array through sViewsWithIds, keeps the
 * views, tags the root and calls invalidateAll. No variables are declared, so binding passes
 * change no view; mDirtyFlags is the only mutable state, set by invalidateAll and cleared by
 * executeBindings under this object's lock.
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
import android.widget.TextView;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityDjqBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the view's slot in the array returned by mapBindings; slot 0 is kept for the
    // root, so these six ids take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.ly_wsy, 2);
    sViewsWithIds.put(R.id.tv_wsy, 3);
    sViewsWithIds.put(R.id.ly_ysy, 4);
    sViewsWithIds.put(R.id.tv_ysy, 5);
    sViewsWithIds.put(R.id.list_content, 6);
  }
  // views
  public final ListView listContent;
  public final LinearLayout lyWsy;
  public final LinearLayout lyYsy;
  private final LinearLayout mboundView0;
  public final ZQTitleView titleView;
  public final TextView tvWsy;
  public final TextView tvYsy;

  // runtime flag
  private long mDirtyFlags = -1L;

  public ActivityDjqBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The size 7 is the six id slots plus the root, and it must exceed the largest slot used; for
    // example, list_content maps to 6 and is read back as listContent below.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.listContent = (ListView) bindings[6];
    this.lyWsy = (LinearLayout) bindings[2];
    this.lyYsy = (LinearLayout) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Slot 0 is the root, and clearing its plain tag removes the layout marker that bind checks,
    // so calling bind a second time on this root throws.
    this.mboundView0.setTag(null);
    this.titleView = (ZQTitleView) bindings[1];
    this.tvWsy = (TextView) bindings[3];
    this.tvYsy = (TextView) bindings[5];
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first executeBindings
    // pass clears it.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = false;
      // No variable id is recognized, so every call reports false to its caller.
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
      // The flags are read and reset in a single locked step, so an invalidateAll that arrives
      // during the pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDjqBinding)DataBindingUtil.<ActivityDjqBinding>inflate(inflater, R.layout.activity_djq, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDjqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, then routes through bind, so the inflated root
    // must carry this layout's tag.
    return bind(inflater.inflate(R.layout.activity_djq, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityDjqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDjqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The literal is the receiver, so a null tag simply fails the check; the message includes
    // whatever tag was found.
    if (!"layout/activity_djq_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDjqBinding(bindingComponent, view);
  }
}
