/*
 * Binds the views of HomeFragment to its fields and wires the click on the activity image, then
 * releases them again on unbind. The constructor looks up every view as required and sets the
 * fragment's fields; homeTvAct also gets a debounced click listener that calls onViewClicked.
 * unbind nulls those fields and removes the listener, and it may run only once per binding.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.weltano.sxdmvpandroidlibrary.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null to mark the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the exact view it was attached to.
   */
  private View homeTvActView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeXbBanner = Utils.findRequiredViewAsType(source, R.id.home_xb_banner, "field 'homeXbBanner'", XBanner.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSetting = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolbarSetting'", TextView.class);
    target.home_tv_bg = Utils.findRequiredViewAsType(source, R.id.home_tv_bg, "field 'home_tv_bg'", ImageView.class);
    target.demoListRvDemociname = Utils.findRequiredViewAsType(source, R.id.addlist_rv_demociname, "field 'demoListRvDemociname'", RecyclerView.class);
    target.demoListSrDemociname = Utils.findRequiredViewAsType(source, R.id.addlist_sr_demociname, "field 'demoListSrDemociname'", SmartRefreshLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.footer_btn_more = Utils.findRequiredViewAsType(source, R.id.footer_btn_more, "field 'footer_btn_more'", Button.class);
    target.home_ns_view = Utils.findRequiredViewAsType(source, R.id.home_ns_view, "field 'home_ns_view'", NestedScrollView.class);
    // The view is fetched untyped first so that the same instance can be cast for the field,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.home_tv_act, "field 'homeTvAct' and method 'onViewClicked'");
    target.homeTvAct = Utils.castView(view, R.id.home_tv_act, "field 'homeTvAct'", ImageView.class);
    homeTvActView = view;
    // The debouncing listener filters rapid repeat clicks before it forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeXbBanner = null;
    target.toolbarTitle = null;
    target.toolbarSetting = null;
    target.home_tv_bg = null;
    target.demoListRvDemociname = null;
    target.demoListSrDemociname = null;
    target.toolbarBack = null;
    target.toolbar = null;
    target.footer_btn_more = null;
    target.home_ns_view = null;
    target.homeTvAct = null;

    // The listener is removed so the view no longer holds a click handler that captures the
    // fragment after unbinding.
    homeTvActView.setOnClickListener(null);
    homeTvActView = null;
  }
}
