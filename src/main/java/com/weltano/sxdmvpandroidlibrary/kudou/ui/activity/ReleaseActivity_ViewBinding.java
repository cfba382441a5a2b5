/*
 * Binds ReleaseActivity's five view fields from its layout and routes toolbar back clicks to
 * onViewClicked. Only toolbarBack gets a listener here, because the activity sets the submit
 * button's listener itself in initData. unbind nulls the fields and removes that one listener, and
 * it throws if called twice.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View toolbarBackView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from the layout, naming both the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.releaseEtLink = Utils.findRequiredViewAsType(source, R.id.release_et_link, "field 'releaseEtLink'", EditText.class);
    target.releaseEtCont = Utils.findRequiredViewAsType(source, R.id.release_et_cont, "field 'releaseEtCont'", EditText.class);
    target.carBtnSubmit = Utils.findRequiredViewAsType(source, R.id.car_btn_submit, "field 'carBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // target doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.releaseEtLink = null;
    target.releaseEtCont = null;
    target.carBtnSubmit = null;

    // Clearing the listener drops the activity reference captured by the anonymous class.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
