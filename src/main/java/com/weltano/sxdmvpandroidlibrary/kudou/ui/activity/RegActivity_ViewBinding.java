/*
 * Connects RegActivity's annotated fields to the views in its layout and forwards clicks to
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type. For
 * each of the five clickable views, it also installs a debouncing listener and keeps the view in a
 * field of its own. unbind reverses this by clearing the activity's fields and then removing each
 * stored listener, and a binding can be unbound only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.library.loadinglayout.LoadingLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and unbind, and unbind uses null here to detect a second
   * call.
   */
  private RegActivity target;

  /**
   * These views are kept so unbind can still detach their listeners after it has already nulled
   * the activity's fields.
   */
  private View regIvCodeView;
  private View regTvCodeView;
  private View regBtnSumitView;
  private View regTvRegView;
  private View regTvForgetpwdView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error.
    target.regEtPhone = Utils.findRequiredViewAsType(source, R.id.reg_et_phone, "field 'regEtPhone'", EditText.class);
    target.regEtImgcode = Utils.findRequiredViewAsType(source, R.id.reg_et_imgcode, "field 'regEtImgcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_iv_code, "field 'regIvCode' and method 'onViewClicked'");
    target.regIvCode = Utils.castView(view, R.id.reg_iv_code, "field 'regIvCode'", ImageView.class);
    regIvCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one entry point, and the activity tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.regEtCode = Utils.findRequiredViewAsType(source, R.id.reg_et_code, "field 'regEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_tv_code, "field 'regTvCode' and method 'onViewClicked'");
    target.regTvCode = Utils.castView(view, R.id.reg_tv_code, "field 'regTvCode'", TextView.class);
    regTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn_sumit, "field 'regBtnSumit' and method 'onViewClicked'");
    target.regBtnSumit = Utils.castView(view, R.id.reg_btn_sumit, "field 'regBtnSumit'", Button.class);
    regBtnSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv_reg, "field 'regTvReg' and method 'onViewClicked'");
    target.regTvReg = Utils.castView(view, R.id.reg_tv_reg, "field 'regTvReg'", TextView.class);
    regTvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv_forgetpwd, "field 'regTvForgetpwd' and method 'onViewClicked'");
    target.regTvForgetpwd = Utils.castView(view, R.id.reg_tv_forgetpwd, "field 'regTvForgetpwd'", TextView.class);
    regTvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLlDemociname = Utils.findRequiredViewAsType(source, R.id.loading_ll_demociname, "field 'loadingLlDemociname'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second call fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the check above catches any later call.
    this.target = null;

    target.regEtPhone = null;
    target.regEtImgcode = null;
    target.regIvCode = null;
    target.regEtCode = null;
    target.regTvCode = null;
    target.regBtnSumit = null;
    target.regTvReg = null;
    target.regTvForgetpwd = null;
    target.loadingLlDemociname = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    regIvCodeView.setOnClickListener(null);
    regIvCodeView = null;
    regTvCodeView.setOnClickListener(null);
    regTvCodeView = null;
    regBtnSumitView.setOnClickListener(null);
    regBtnSumitView = null;
    regTvRegView.setOnClickListener(null);
    regTvRegView = null;
    regTvForgetpwdView.setOnClickListener(null);
    regTvForgetpwdView = null;
  }
}
