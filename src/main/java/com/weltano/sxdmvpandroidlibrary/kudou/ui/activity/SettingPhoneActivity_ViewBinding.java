/*
 * Wires the views of the phone-setting screen into SettingPhoneActivity's fields and routes clicks
 * on three of them to its single onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it to the field's widget type and stores it on the activity. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener later. unbind
 * may run once; after it, the activity's view fields are null and the three views no longer call
 * back into it.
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

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SettingPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the matching activity field is nulled
   * first.
   */
  private View settingEtCodeView;
  private View settingphoneBtnSumitView;
  private View toolbarBackView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * layout. Call it after the content view is set, or the required lookups throw.
   */
  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.settingEtPhone = Utils.findRequiredViewAsType(source, R.id.setting_et_phone, "field 'settingEtPhone'", EditText.class);
    // findRequiredView throws when the id is absent under source, naming this field and method in
    // the message. castView then throws if the view is not an EditText or a subclass of it.
    view = Utils.findRequiredView(source, R.id.setting_et_code, "field 'settingEtCode' and method 'onViewClicked'");
    target.settingEtCode = Utils.castView(view, R.id.setting_et_code, "field 'settingEtCode'", EditText.class);
    settingEtCodeView = view;
    // The listener captures target, so the activity stays reachable from the view until unbind
    // clears it. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingEtGetcode = Utils.findRequiredViewAsType(source, R.id.setting_et_getcode, "field 'settingEtGetcode'", TextView.class);
    target.settingEtPwd = Utils.findRequiredViewAsType(source, R.id.setting_et_pwd, "field 'settingEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.settingphone_btn_sumit, "field 'settingphoneBtnSumit' and method 'onViewClicked'");
    target.settingphoneBtnSumit = Utils.castView(view, R.id.settingphone_btn_sumit, "field 'settingphoneBtnSumit'", Button.class);
    settingphoneBtnSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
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
    SettingPhoneActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.settingEtPhone = null;
    target.settingEtCode = null;
    target.settingEtGetcode = null;
    target.settingEtPwd = null;
    target.settingphoneBtnSumit = null;
    target.toolbarBack = null;

    // Detaching the listeners removes each view's remaining reference to the activity through its
    // anonymous listener.
    settingEtCodeView.setOnClickListener(null);
    settingEtCodeView = null;
    settingphoneBtnSumitView.setOnClickListener(null);
    settingphoneBtnSumitView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
