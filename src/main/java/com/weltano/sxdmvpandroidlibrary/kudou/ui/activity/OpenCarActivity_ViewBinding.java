/*
 * Binds an OpenCarActivity's view fields to the views with matching ids inside a source view, and
 * sends clicks on the back button and the open-car button to its onViewClicked(View). The
 * constructor does every lookup at once and throws if a required view is missing or has the wrong
 * class. unbind reverses this by nulling each field and detaching both click listeners. The two
 * stored views exist so unbind can still reach the buttons after the target's fields are cleared,
 * and unbind may run only once per binding.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class OpenCarActivity_ViewBinding implements Unbinder {
  private OpenCarActivity target;

  private View view2131231358;

  private View view2131231135;

  @UiThread
  public OpenCarActivity_ViewBinding(OpenCarActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCarActivity_ViewBinding(final OpenCarActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so that the same reference can be cast for the field and
    // kept in view2131231358 for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    // The debouncing listener ignores further clicks until the current one has been handled; both
    // buttons share one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The list and refresh layout are only assigned here; they get no listeners, so unbind just
    // nulls them.
    target.opencarRvDemociname = Utils.findRequiredViewAsType(source, R.id.opencar_rv_demociname, "field 'opencarRvDemociname'", RecyclerView.class);
    target.opencarSrDemociname = Utils.findRequiredViewAsType(source, R.id.opencar_sr_demociname, "field 'opencarSrDemociname'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.opencar_btn_opencar, "field 'opencarBtnOpencar' and method 'onViewClicked'");
    target.opencarBtnOpencar = Utils.castView(view, R.id.opencar_btn_opencar, "field 'opencarBtnOpencar'", Button.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCarActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.opencarRvDemociname = null;
    target.opencarSrDemociname = null;
    target.opencarBtnOpencar = null;

    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
  }
}
