/*
 * Connects MainActivity's button fields to their views by resource id and routes four of those
 * buttons' clicks to the activity's tab handlers through debouncing listeners. It keeps each
 * clickable view so unbind can remove its listener, then clears the target's fields. The friend
 * button gets only a field binding, no listener.
 */
package com.belvodex.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

/**
 * 主页面_查看_绑定
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View nearView;
    private View storeView;
    private View meView;
    private View shopCarView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // One view lookup fills both the field and the click target; the stored view lets unbind
        // remove the listener later.
        view = Utils.findRequiredView(source, R.id.rbtn_near, "field 'rbtnNear' and method 'showNear'");
        target.rbtnNear = Utils.castView(view, R.id.rbtn_near, "field 'rbtnNear'", Button.class);
        nearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNear(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_store, "field 'rbtnStore' and method 'showMyStore'");
        target.rbtnStore = Utils.castView(view, R.id.rbtn_store, "field 'rbtnStore'", Button.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyStore(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_me, "field 'rbtnMe' and method 'showMe'");
        target.rbtnMe = Utils.castView(view, R.id.rbtn_me, "field 'rbtnMe'", Button.class);
        meView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMe(p0);
            }
        });
        // Field-only binding; its click handling is set in MainActivity.checkVersion.
        target.jiaoyou = Utils.findRequiredViewAsType(source, R.id.rbtn_friend, "field 'jiaoyou'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_shop_car, "field 'fenlei' and method 'showHome'");
        target.fenlei = Utils.castView(view, R.id.btn_shop_car, "field 'fenlei'", Button.class);
        shopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHome(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran, so a second call fails rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rbtnNear = null;
        target.rbtnStore = null;
        target.rbtnMe = null;
        target.jiaoyou = null;
        target.fenlei = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        nearView.setOnClickListener(null);
        nearView = null;
        storeView.setOnClickListener(null);
        storeView = null;
        meView.setOnClickListener(null);
        meView = null;
        shopCarView.setOnClickListener(null);
        shopCarView = null;
    }
}
