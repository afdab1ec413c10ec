/*
 * Binds SPFLActivity's two ListView fields to views by id and clears them on unbind. unbind can
 * run only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;

public class SPFLActivity_ViewBinding implements Unbinder {
  private SPFLActivity target;

  @UiThread
  public SPFLActivity_ViewBinding(SPFLActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as
    // SPFLActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPFLActivity_ViewBinding(SPFLActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails here, with the quoted field name in the error
    // message.
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPFLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLeft = null;
    target.listRight = null;
  }
}
