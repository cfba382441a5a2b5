/*
 * Binds MyCarActivity's toolbar back area, title and two buttons from a view tree. The title is
 * only looked up. The back area and both buttons also get debouncing click listeners that call the
 * activity's onViewClicked, and each of these views is kept in a field here for unbind. unbind
 * clears the activity's view fields and the listeners, and a second call throws.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View toolbarBackView;
  private View mycarBtnSjView;
  private View mycarBtnPtView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and names the field and method from this string
    // in the error; castView then throws if the back area is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so no View field is kept for it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mycar_btn_sj, "field 'mycarBtnSj' and method 'onViewClicked'");
    target.mycarBtnSj = Utils.castView(view, R.id.mycar_btn_sj, "field 'mycarBtnSj'", Button.class);
    mycarBtnSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycar_btn_pt, "field 'mycarBtnPt' and method 'onViewClicked'");
    target.mycarBtnPt = Utils.castView(view, R.id.mycar_btn_pt, "field 'mycarBtnPt'", Button.class);
    mycarBtnPtView = view;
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
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching the
    // fields twice.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mycarBtnSj = null;
    target.mycarBtnPt = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    mycarBtnSjView.setOnClickListener(null);
    mycarBtnSjView = null;
    mycarBtnPtView.setOnClickListener(null);
    mycarBtnPtView = null;
  }
}
