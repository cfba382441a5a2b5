/*
 * Binds thirteen fields of CaseActivity to views under a root view. It attaches click listeners to
 * five of them: the back view, the three destination views and the submit button. Each listener
 * forwards to onViewClicked, which chooses the action by view id. Every clickable view is kept in
 * its own viewSource field so unbind can detach it; unbind clears all fields and listeners, and it
 * can run only once.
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

public class CaseActivity_ViewBinding implements Unbinder {
  private CaseActivity target;

  /**
   * In order, viewSource through viewSource4 hold the back view, the three destination views (by
   * case_tv_wx, case_tv_zfb and case_tv_yhk) and the submit button.
   */
  private View viewSource;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;

  @UiThread
  public CaseActivity_ViewBinding(CaseActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, quoting the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    viewSource = view;
    // The debouncing listener suppresses a rapid repeated click before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; it is used for views
    // that have no click handler.
    target.pbuyEtNum = Utils.findRequiredViewAsType(source, R.id.pbuy_et_num, "field 'pbuyEtNum'", EditText.class);
    target.caseTvCase = Utils.findRequiredViewAsType(source, R.id.case_tv_case, "field 'caseTvCase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.case_tv_wx, "field 'caseTvWx' and method 'onViewClicked'");
    target.caseTvWx = Utils.castView(view, R.id.case_tv_wx, "field 'caseTvWx'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_tv_zfb, "field 'caseTvZfb' and method 'onViewClicked'");
    target.caseTvZfb = Utils.castView(view, R.id.case_tv_zfb, "field 'caseTvZfb'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_tv_yhk, "field 'caseTvYhk' and method 'onViewClicked'");
    target.caseTvYhk = Utils.castView(view, R.id.case_tv_yhk, "field 'caseTvYhk'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseTvCotname = Utils.findRequiredViewAsType(source, R.id.case_tv_cotname, "field 'caseTvCotname'", TextView.class);
    target.caseTvCot = Utils.findRequiredViewAsType(source, R.id.case_tv_cot, "field 'caseTvCot'", TextView.class);
    // The submit button is bound like the others. Its debouncing limits rapid repeated taps, each
    // of which would otherwise reach the cash request in onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_btn_sumit, "field 'loginBtnSumit' and method 'onViewClicked'");
    target.loginBtnSumit = Utils.castView(view, R.id.login_btn_sumit, "field 'loginBtnSumit'", Button.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseTvCardNumber = Utils.findRequiredViewAsType(source, R.id.case_tv_card_number, "field 'caseTvCardNumber'", TextView.class);
    target.caseTvBalance = Utils.findRequiredViewAsType(source, R.id.case_tv_balance, "field 'caseTvBalance'", TextView.class);
    target.caseTvCashRate = Utils.findRequiredViewAsType(source, R.id.case_tv_cash_rate, "field 'caseTvCashRate'", TextView.class);
    target.caseTvCashChargeNumber = Utils.findRequiredViewAsType(source, R.id.case_tv_cash_charge_number, "field 'caseTvCashChargeNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.pbuyEtNum = null;
    target.caseTvCase = null;
    target.caseTvWx = null;
    target.caseTvZfb = null;
    target.caseTvYhk = null;
    target.caseTvCotname = null;
    target.caseTvCot = null;
    target.loginBtnSumit = null;
    target.caseTvCardNumber = null;
    target.caseTvBalance = null;
    target.caseTvCashRate = null;
    target.caseTvCashChargeNumber = null;

    // Each listener is removed before its view reference is cleared, in the same order the
    // listeners were attached.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
