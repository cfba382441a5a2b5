/*
 * The second constructor finds each view by id in source, casts it to its field's type and stores
 * it in the activity, and puts debounced click listeners on the back and submit views. A missing
 * id or a wrong view type fails with the description string, naming the field and method. unbind
 * undoes this: it clears the fields, removes the listeners and throws if called twice. The two
 * clickable views are kept in their own fields so their listeners can be removed after the
 * activity's fields are cleared.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;

/**
 * Binds SettingAddressListActivity's views. Clicks on toolbar back and the add button go to
 * onViewClicked, which dispatches on the view id.
 */
public class SettingAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is caught.
   */
  private SettingAddressListActivity target;

  private View toolbarBackView;
  private View setttingaddresslistBtnSubmitView;

  @UiThread
  public SettingAddressListActivity_ViewBinding(SettingAddressListActivity target) {
    // Searches the whole window, so the content view must already be set;
    // MyBaseEmptyActivity.onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddressListActivity_ViewBinding(final SettingAddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, when toolbar_back is not in the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // A further click is ignored until the main thread runs the posted re-enable, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked picks its action by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.settingaddresslistRvDemociname = Utils.findRequiredViewAsType(source, R.id.settingaddresslist_rv_demociname, "field 'settingaddresslistRvDemociname'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setttingaddresslist_btn_submit, "field 'setttingaddresslistBtnSubmit' and method 'onViewClicked'");
    target.setttingaddresslistBtnSubmit = Utils.castView(view, R.id.setttingaddresslist_btn_submit, "field 'setttingaddresslistBtnSubmit'", Button.class);
    setttingaddresslistBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list are bound as fields only; neither gets a listener here.
    target.settingaddresslistSrDemociname = Utils.findRequiredViewAsType(source, R.id.settingaddresslist_sr_demociname, "field 'settingaddresslistSrDemociname'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAddressListActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.settingaddresslistRvDemociname = null;
    target.setttingaddresslistBtnSubmit = null;
    target.settingaddresslistSrDemociname = null;

    // The listeners hold the activity, so they are removed before the views are released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    setttingaddresslistBtnSubmitView.setOnClickListener(null);
    setttingaddresslistBtnSubmitView = null;
  }
}
