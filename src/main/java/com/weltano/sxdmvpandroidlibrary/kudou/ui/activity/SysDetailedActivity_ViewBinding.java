/*
 * Binds SysDetailedActivity's title, back button, list, refresh layout and loading layout to views
 * found by id, and forwards back-button clicks to onViewClicked. Lookups throw if an id is missing
 * or a view is not of the field's type. unbind, allowed once, nulls the fields and removes the
 * only click listener.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.library.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class SysDetailedActivity_ViewBinding implements Unbinder {
  private SysDetailedActivity target;

  /**
   * Only the back button has a listener, so it is the only view kept for unbind.
   */
  private View toolbarBackView;

  @UiThread
  public SysDetailedActivity_ViewBinding(SysDetailedActivity target) {
    // Searches the window's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysDetailedActivity_ViewBinding(final SysDetailedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // The listener keeps target reachable from the view until unbind removes it. Rapid repeat taps
    // are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.demoListRvName = Utils.findRequiredViewAsType(source, R.id.demo_list_rv_name, "field 'demoListRvName'", RecyclerView.class);
    target.detailedLlName = Utils.findRequiredViewAsType(source, R.id.detailed_ll_name, "field 'detailedLlName'", LoadingLayout.class);
    target.detailedSrDemociname = Utils.findRequiredViewAsType(source, R.id.detailed_sr_demociname, "field 'detailedSrDemociname'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysDetailedActivity target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.demoListRvName = null;
    target.detailedLlName = null;
    target.detailedSrDemociname = null;

    // Removing the listener after the fields cuts the view's remaining link to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
