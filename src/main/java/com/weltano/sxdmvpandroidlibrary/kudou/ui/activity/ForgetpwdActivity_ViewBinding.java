/*
 * Binds ForgetpwdActivity's phone and password fields, submit button and code text view from a
 * view tree, and sends clicks on the button and the code view to the activity's single
 * onViewClicked, which tells them apart by view id. The constructor keeps every view that got a
 * listener so that unbind can detach it later. unbind nulls the activity's fields and those
 * listeners, and it may run only once per binding.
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

public class ForgetpwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private ForgetpwdActivity target;

  private View forgetpwdBtnSumitView;
  private View forgetpwdTvCodeView;

  @UiThread
  public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwdActivity_ViewBinding(final ForgetpwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
    // description string only goes into that error message.
    target.forgetpwdEtPhone = Utils.findRequiredViewAsType(source, R.id.forgetpwd_et_phone, "field 'forgetpwdEtPhone'", EditText.class);
    target.forgetpwdEtPwd = Utils.findRequiredViewAsType(source, R.id.forgetpwd_et_pwd, "field 'forgetpwdEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_btn_sumit, "field 'forgetpwdBtnSumit' and method 'onViewClicked'");
    target.forgetpwdBtnSumit = Utils.castView(view, R.id.forgetpwd_btn_sumit, "field 'forgetpwdBtnSumit'", Button.class);
    forgetpwdBtnSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd_tv_code, "field 'forgetpwdTvCode' and method 'onViewClicked'");
    target.forgetpwdTvCode = Utils.castView(view, R.id.forgetpwd_tv_code, "field 'forgetpwdTvCode'", TextView.class);
    forgetpwdTvCodeView = view;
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
    ForgetpwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetpwdEtPhone = null;
    target.forgetpwdEtPwd = null;
    target.forgetpwdBtnSumit = null;
    target.forgetpwdTvCode = null;

    forgetpwdBtnSumitView.setOnClickListener(null);
    forgetpwdBtnSumitView = null;
    forgetpwdTvCodeView.setOnClickListener(null);
    forgetpwdTvCodeView = null;
  }
}
