/*
 * Wires ExtensionFragment's views and click handlers from the inflated layout and undoes both on
 * unbind. Each required view is looked up by id and cast to its field type, throwing if absent or
 * of another type. The back button calls the no-argument onViewClicked, while the four share icons
 * call onViewClicked(View), which switches on the view id. The clickable views are also kept in
 * their own fields so unbind can remove their listeners.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.weltano.sxdmvpandroidlibrary.R;

public class ExtensionFragment_ViewBinding implements Unbinder {
  private ExtensionFragment target;

  /**
   * The clickable views are held untyped here only so unbind can clear their listeners.
   */
  private View toolbarBackView;

  private View extIvWxView;

  private View extIvWxpyqView;

  private View extIvWxpqqView;

  private View extIvWxpwbView;

  @UiThread
  public ExtensionFragment_ViewBinding(final ExtensionFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // DebouncingOnClickListener forwards to doClick and drops further clicks until it re-enables
    // itself on the main thread, so a quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button uses the no-argument overload.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ext_tv_ypm = Utils.findRequiredViewAsType(source, R.id.ext_tv_ypm, "field 'ext_tv_ypm'", TextView.class);
    target.homeXbBanner = Utils.findRequiredViewAsType(source, R.id.home_xb_banner, "field 'homeXbBanner'", XBanner.class);
    target.releaseEtCont = Utils.findRequiredViewAsType(source, R.id.release_et_cont, "field 'releaseEtCont'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ext_iv_wx, "field 'extIvWx' and method 'onViewClicked'");
    target.extIvWx = Utils.castView(view, R.id.ext_iv_wx, "field 'extIvWx'", ImageView.class);
    extIvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each share icon passes itself, so the fragment can pick the platform from its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ext_iv_wxpyq, "field 'extIvWxpyq' and method 'onViewClicked'");
    target.extIvWxpyq = Utils.castView(view, R.id.ext_iv_wxpyq, "field 'extIvWxpyq'", ImageView.class);
    extIvWxpyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ext_iv_wxpqq, "field 'extIvWxpqq' and method 'onViewClicked'");
    target.extIvWxpqq = Utils.castView(view, R.id.ext_iv_wxpqq, "field 'extIvWxpqq'", ImageView.class);
    extIvWxpqqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ext_iv_wxpwb, "field 'extIvWxpwb' and method 'onViewClicked'");
    target.extIvWxpwb = Utils.castView(view, R.id.ext_iv_wxpwb, "field 'extIvWxpwb'", ImageView.class);
    extIvWxpwbView = view;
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
    ExtensionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ext_tv_ypm = null;
    target.homeXbBanner = null;
    target.releaseEtCont = null;
    target.toolbar = null;
    target.extIvWx = null;
    target.extIvWxpyq = null;
    target.extIvWxpqq = null;
    target.extIvWxpwb = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    extIvWxView.setOnClickListener(null);
    extIvWxView = null;
    extIvWxpyqView.setOnClickListener(null);
    extIvWxpyqView = null;
    extIvWxpqqView.setOnClickListener(null);
    extIvWxpqqView = null;
    extIvWxpwbView.setOnClickListener(null);
    extIvWxpwbView = null;
  }
}
