/*
 * Connects SettingPwdActivity's fields to the views of its layout and sends clicks on the back
 * button, the submit button and the get-code view to the activity's onViewClicked, which tells
 * them apart by view id. The constructor fills every field before returning and throws if an id is
 * missing or a view has the wrong widget type. unbind reverses this once: it nulls the fields,
 * then detaches the three listeners so the views stop referring to the activity.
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

public class SettingPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private SettingPwdActivity target;

  /**
   * References to the three clickable views, kept so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View toolbarBackView;
  private View setttingpwdBtnSubmitView;
  private View setttingpwdEtGetcodeView;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // Uses the decor view as the search root, so this constructor needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // The anonymous listener holds the final target. The debouncing base ignores a click that
    // follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setttingpwd_btn_submit, "field 'setttingpwdBtnSubmit' and method 'onViewClicked'");
    target.setttingpwdBtnSubmit = Utils.castView(view, R.id.setttingpwd_btn_submit, "field 'setttingpwdBtnSubmit'", Button.class);
    setttingpwdBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setttingpwdEtPhone = Utils.findRequiredViewAsType(source, R.id.setttingpwd_et_phone, "field 'setttingpwdEtPhone'", EditText.class);
    target.setttingpwdEtCode = Utils.findRequiredViewAsType(source, R.id.setttingpwd_et_code, "field 'setttingpwdEtCode'", EditText.class);
    // The get-code view is clickable even though it is typed as a TextView; the cast accepts a
    // TextView or any subclass, such as a Button.
    view = Utils.findRequiredView(source, R.id.setttingpwd_et_getcode, "field 'setttingpwdEtGetcode' and method 'onViewClicked'");
    target.setttingpwdEtGetcode = Utils.castView(view, R.id.setttingpwd_et_getcode, "field 'setttingpwdEtGetcode'", TextView.class);
    setttingpwdEtGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setttingpwdEtPwd = Utils.findRequiredViewAsType(source, R.id.setttingpwd_et_pwd, "field 'setttingpwdEtPwd'", EditText.class);
    target.setttingpwdEtRepwd = Utils.findRequiredViewAsType(source, R.id.setttingpwd_et_repwd, "field 'setttingpwdEtRepwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.setttingpwdBtnSubmit = null;
    target.setttingpwdEtPhone = null;
    target.setttingpwdEtCode = null;
    target.setttingpwdEtGetcode = null;
    target.setttingpwdEtPwd = null;
    target.setttingpwdEtRepwd = null;

    // Clearing the listeners after the fields lets the activity be collected even if a view
    // outlives it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    setttingpwdBtnSubmitView.setOnClickListener(null);
    setttingpwdBtnSubmitView = null;
    setttingpwdEtGetcodeView.setOnClickListener(null);
    setttingpwdEtGetcodeView = null;
  }
}
