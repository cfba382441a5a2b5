/*
 * Binds RebateListActivity's back-button field and sends its clicks to onViewClicked(), which
 * closes the activity. The constructor throws if the view is missing or is not a RelativeLayout.
 * unbind nulls the field, removes the listener and may run only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class RebateListActivity_ViewBinding implements Unbinder {
  private RebateListActivity target;

  private View view2131231358;

  @UiThread
  public RebateListActivity_ViewBinding(RebateListActivity target) {
    // Searches the activity's window decor view, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateListActivity_ViewBinding(final RebateListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateListActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;

    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
