/*
 * Wires LoginActivity's two text fields and three clickable views from a view tree. The fields are
 * assigned directly, and the submit button plus the register and forgot-password text views each
 * get a debouncing listener that forwards to the activity's onViewClicked. Each view that has a
 * listener is kept in its own field so that unbind can clear it, and unbind must be called at most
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnSumitView;
  private View loginTvRegView;
  private View loginTvForgetpwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView has to have happened
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.login_btn_sumit, "field 'loginBtnSumit' and method 'onViewClicked'");
    target.loginBtnSumit = Utils.castView(view, R.id.login_btn_sumit, "field 'loginBtnSumit'", Button.class);
    loginBtnSumitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_reg, "field 'loginTvReg' and method 'onViewClicked'");
    target.loginTvReg = Utils.castView(view, R.id.login_tv_reg, "field 'loginTvReg'", TextView.class);
    loginTvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd' and method 'onViewClicked'");
    target.loginTvForgetpwd = Utils.castView(view, R.id.login_tv_forgetpwd, "field 'loginTvForgetpwd'", TextView.class);
    loginTvForgetpwdView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginEtPwd = null;
    target.loginBtnSumit = null;
    target.loginTvReg = null;
    target.loginTvForgetpwd = null;

    // Each anonymous listener holds the activity as target, so detaching them stops the views from
    // keeping the activity reachable.
    loginBtnSumitView.setOnClickListener(null);
    loginBtnSumitView = null;
    loginTvRegView.setOnClickListener(null);
    loginTvRegView = null;
    loginTvForgetpwdView.setOnClickListener(null);
    loginTvForgetpwdView = null;
  }
}
