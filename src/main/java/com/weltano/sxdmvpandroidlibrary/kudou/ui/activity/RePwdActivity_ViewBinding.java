/*
 * Finds RePwdActivity's four view fields in a source view and wires clicks on the submit button to
 * onViewClicked(), which takes no arguments. The constructor throws if any required view is
 * missing or has the wrong class. unbind clears the fields and the listener and may be called only
 * once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class RePwdActivity_ViewBinding implements Unbinder {
  private RePwdActivity target;

  private View view2131231214;

  @UiThread
  public RePwdActivity_ViewBinding(RePwdActivity target) {
    // Searches the activity's whole window decor view, so its content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePwdActivity_ViewBinding(final RePwdActivity target, View source) {
    this.target = target;

    View view;
    target.repwdTvName = Utils.findRequiredViewAsType(source, R.id.repwd_tv_name, "field 'repwdTvName'", TextView.class);
    target.repwdEtPwd = Utils.findRequiredViewAsType(source, R.id.repwd_et_pwd, "field 'repwdEtPwd'", EditText.class);
    // The submit button is the only view also kept in view2131231214, so unbind can remove its
    // listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.repwd_btn_sumit, "field 'repwdBtnSumit' and method 'onViewClicked'");
    target.repwdBtnSumit = Utils.castView(view, R.id.repwd_btn_sumit, "field 'repwdBtnSumit'", Button.class);
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no parameter.
        target.onViewClicked();
      }
    });
    target.repwdEtRepwd = Utils.findRequiredViewAsType(source, R.id.repwd_et_repwd, "field 'repwdEtRepwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePwdActivity target = this.target;
    // Throws on a repeated call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repwdTvName = null;
    target.repwdEtPwd = null;
    target.repwdBtnSumit = null;
    target.repwdEtRepwd = null;

    view2131231214.setOnClickListener(null);
    view2131231214 = null;
  }
}
