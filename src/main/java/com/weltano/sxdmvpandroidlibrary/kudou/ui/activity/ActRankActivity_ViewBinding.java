/*
 * Connects ActRankActivity's annotated fields to views under a root view. Only the back view gets
 * a click listener, and it forwards to onViewClicked. unbind clears every field and that listener,
 * and it can run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class ActRankActivity_ViewBinding implements Unbinder {
  private ActRankActivity target;

  private View viewSource;

  @UiThread
  public ActRankActivity_ViewBinding(ActRankActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRankActivity_ViewBinding(final ActRankActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.actRantkTvTime = Utils.findRequiredViewAsType(source, R.id.act_rantk_tv_time, "field 'actRantkTvTime'", TextView.class);
    target.actrankRvDemociname = Utils.findRequiredViewAsType(source, R.id.actrank_rv_demociname, "field 'actrankRvDemociname'", RecyclerView.class);
    // The cast checks that the view at this id is a SmartRefreshLayout and throws otherwise.
    target.actrankSrDemociname = Utils.findRequiredViewAsType(source, R.id.actrank_sr_demociname, "field 'actrankSrDemociname'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRankActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.actRantkTvTime = null;
    target.actrankRvDemociname = null;
    target.actrankSrDemociname = null;

    // Detaching the listener drops its reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
