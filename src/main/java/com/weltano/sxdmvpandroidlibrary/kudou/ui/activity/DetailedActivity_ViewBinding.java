/*
 * Binds DetailedActivity's five view fields to the layout by ID, checking each one's type. Only
 * the back button gets a debounced listener, which calls onViewClicked with the clicked view. That
 * view is kept so unbind can detach its listener after clearing the fields.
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

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  private View view2131231358;

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // Resolves views from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView throws if the ID is
    // missing, and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and type-checks, throwing at bind time if a layout edit
    // drops or changes any of these views.
    target.demoListRvName = Utils.findRequiredViewAsType(source, R.id.demo_list_rv_name, "field 'demoListRvName'", RecyclerView.class);
    target.detailedLlName = Utils.findRequiredViewAsType(source, R.id.detailed_ll_name, "field 'detailedLlName'", LoadingLayout.class);
    target.detailedSrDemociname = Utils.findRequiredViewAsType(source, R.id.detailed_sr_demociname, "field 'detailedSrDemociname'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails on this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.demoListRvName = null;
    target.detailedLlName = null;
    target.detailedSrDemociname = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
