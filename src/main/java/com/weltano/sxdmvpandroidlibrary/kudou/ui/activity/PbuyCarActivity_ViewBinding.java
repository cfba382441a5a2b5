/*
 * Attaches PbuyCarActivity's view fields to the views with matching ids in a source view, and
 * sends clicks on the back button and the submit button to its onViewClicked(View). All lookups
 * happen in the constructor, which throws if a required view is missing or has the wrong class.
 * unbind undoes this by nulling all ten fields and removing both listeners. The two stored views
 * exist so unbind can clear the listeners, and unbind is allowed only once.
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

public class PbuyCarActivity_ViewBinding implements Unbinder {
  private PbuyCarActivity target;

  private View view2131231358;

  private View view2131231071;

  @UiThread
  public PbuyCarActivity_ViewBinding(PbuyCarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbuyCarActivity_ViewBinding(final PbuyCarActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so that one reference serves both the cast field and the listener
    // cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_sumit, "field 'loginBtnSumit' and method 'onViewClicked'");
    target.loginBtnSumit = Utils.castView(view, R.id.login_btn_sumit, "field 'loginBtnSumit'", Button.class);
    view2131231071 = view;
    // Both listeners forward the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click handling, so each is found and cast in one step.
    target.pbuyEtNum = Utils.findRequiredViewAsType(source, R.id.pbuy_et_num, "field 'pbuyEtNum'", EditText.class);
    target.pbuyEtName = Utils.findRequiredViewAsType(source, R.id.pbuy_et_name, "field 'pbuyEtName'", EditText.class);
    target.pbuycarTvPrice = Utils.findRequiredViewAsType(source, R.id.pbuycar_tv_price, "field 'pbuycarTvPrice'", TextView.class);
    target.pbuycarTvPricename = Utils.findRequiredViewAsType(source, R.id.pbuycar_tv_pricename, "field 'pbuycarTvPricename'", TextView.class);
    target.pbTvCanCardNumber = Utils.findRequiredViewAsType(source, R.id.pb_tv_can_card_number, "field 'pbTvCanCardNumber'", TextView.class);
    target.pb_tv_card_number = Utils.findRequiredViewAsType(source, R.id.pb_tv_card_number, "field 'pb_tv_card_number'", TextView.class);
    target.pbTvCardPrice = Utils.findRequiredViewAsType(source, R.id.pb_tv_card_price, "field 'pbTvCardPrice'", TextView.class);
    target.pbTvCardAllprice = Utils.findRequiredViewAsType(source, R.id.pb_tv_card_allprice, "field 'pbTvCardAllprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PbuyCarActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.loginBtnSumit = null;
    target.pbuyEtNum = null;
    target.pbuyEtName = null;
    target.pbuycarTvPrice = null;
    target.pbuycarTvPricename = null;
    target.pbTvCanCardNumber = null;
    target.pb_tv_card_number = null;
    target.pbTvCardPrice = null;
    target.pbTvCardAllprice = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to target.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
