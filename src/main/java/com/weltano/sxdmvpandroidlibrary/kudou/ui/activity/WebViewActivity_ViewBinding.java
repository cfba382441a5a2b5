/*
 * Binds WebViewActivity's views with Butter Knife. The constructor looks up the back button (a
 * RelativeLayout) and the WebView under a source view and stores them in the activity's fields. It
 * also routes back-button clicks to onViewClicked through a debouncing listener. unbind undoes all
 * of this and may run only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View toolbarBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binds against the window's decor view, so the content view must already be set; a missing id
    // makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.web = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
