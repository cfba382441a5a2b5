/*
 * Connects ActActivity's annotated fields to views found under a root view. Clicks on the back
 * view and the open button are routed to onViewClicked, which decides what to do by view id.
 * unbind reverses this by clearing each field and removing both click listeners, and it can run
 * only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class ActActivity_ViewBinding implements Unbinder {
  private ActActivity target;

  private View viewSource;
  private View viewSource1;

  @UiThread
  public ActActivity_ViewBinding(ActActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActActivity_ViewBinding(final ActActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // The view is kept so unbind can detach its listener later.
    viewSource = view;
    // The debouncing listener suppresses a repeated click in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_btn_opencar, "field 'act_btn_opencar' and method 'onViewClicked'");
    target.act_btn_opencar = Utils.castView(view, R.id.act_btn_opencar, "field 'act_btn_opencar'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actIvBg = Utils.findRequiredViewAsType(source, R.id.act_iv_bg, "field 'actIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.act_btn_opencar = null;
    target.actIvBg = null;

    // Removing each listener drops its reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
