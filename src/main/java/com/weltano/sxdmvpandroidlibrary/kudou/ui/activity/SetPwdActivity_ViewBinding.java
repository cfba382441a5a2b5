/*
 * Binds SetPwdActivity's seven view fields and sends clicks on the check box, the agreement text
 * and the submit button to onViewClicked. Each clickable view is looked up, cast, stored in its
 * own field and then given a debouncing listener, in that order. unbind clears the activity fields
 * first and then detaches the three listeners, and it can run only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as cleared.
   */
  private SetPwdActivity target;

  /**
   * Separate references are needed because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View setpwdCbGreementView;
  private View setpwdTvGreementnameView;
  private View setpwdBtnSumitView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Field names can differ from ids, as setpwdEtYq does from setpwd_et_yqm, and the quoted name
    // is what a missing-view error reports.
    target.setpwdEtYq = Utils.findRequiredViewAsType(source, R.id.setpwd_et_yqm, "field 'setpwdEtYq'", EditText.class);
    target.setpwdEtRepwd = Utils.findRequiredViewAsType(source, R.id.setpwd_et_repwd, "field 'setpwdEtRepwd'", EditText.class);
    target.setpwdEtPwd = Utils.findRequiredViewAsType(source, R.id.setpwd_et_pwd, "field 'setpwdEtPwd'", EditText.class);
    target.setpwdEtGh = Utils.findRequiredViewAsType(source, R.id.setpwd_et_gh, "field 'setpwdEtGh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setpwd_cb_greement, "field 'setpwdCbGreement' and method 'onViewClicked'");
    target.setpwdCbGreement = Utils.castView(view, R.id.setpwd_cb_greement, "field 'setpwdCbGreement'", CheckBox.class);
    setpwdCbGreementView = view;
    // The check box still toggles by itself; this listener only forwards the click, and
    // onViewClicked has no case for that id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd_tv_greementname, "field 'setpwdTvGreementname' and method 'onViewClicked'");
    target.setpwdTvGreementname = Utils.castView(view, R.id.setpwd_tv_greementname, "field 'setpwdTvGreementname'", TextView.class);
    setpwdTvGreementnameView = view;
    // Clicks on the agreement text reach onViewClicked, where their case does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd_btn_sumit, "field 'setpwdBtnSumit' and method 'onViewClicked'");
    target.setpwdBtnSumit = Utils.castView(view, R.id.setpwd_btn_sumit, "field 'setpwdBtnSumit'", Button.class);
    setpwdBtnSumitView = view;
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
    SetPwdActivity target = this.target;
    // Throws on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpwdEtYq = null;
    target.setpwdEtRepwd = null;
    target.setpwdEtPwd = null;
    target.setpwdEtGh = null;
    target.setpwdCbGreement = null;
    target.setpwdTvGreementname = null;
    target.setpwdBtnSumit = null;

    // Each listener holds target, so removing it lets the activity be garbage collected.
    setpwdCbGreementView.setOnClickListener(null);
    setpwdCbGreementView = null;
    setpwdTvGreementnameView.setOnClickListener(null);
    setpwdTvGreementnameView = null;
    setpwdBtnSumitView.setOnClickListener(null);
    setpwdBtnSumitView = null;
  }
}
