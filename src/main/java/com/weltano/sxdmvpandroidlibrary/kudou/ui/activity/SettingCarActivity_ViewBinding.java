/*
 * Looks up every view that SettingCarActivity declares, casts each one to its field's type and
 * stores it on the activity. The back area and the submit button are also kept here, because
 * unbind needs them to remove their listeners. All lookups happen at once in the constructor, and
 * a missing or wrongly typed view throws before the screen is usable. unbind undoes the fields and
 * the listeners, and it works only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

/**
 * Binds SettingCarActivity's views. Clicks on toolbar back and submit go to onViewClicked, which
 * dispatches on the view id.
 */
public class SettingCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check on this field is what makes a second unbind throw instead of
   * running again.
   */
  private SettingCarActivity target;

  /**
   * These are the raw views that got click listeners. They are held only so unbind can still reach
   * them after the activity's own fields have been nulled.
   */
  private View toolbarBackView;
  private View settingcarBtnSubmitView;

  @UiThread
  public SettingCarActivity_ViewBinding(SettingCarActivity target) {
    // Searches the window's decor view, so it finds the views only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCarActivity_ViewBinding(final SettingCarActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method. ButterKnife puts it into the exception
    // message when this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView checks the type: a view at toolbar_back that is not a RelativeLayout throws here
    // rather than failing later in the activity.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables clicks on
    // the main thread, so a fast double tap calls onViewClicked once. The listener uses the
    // constructor's final target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step and keeps no extra reference here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.settingcarEtName = Utils.findRequiredViewAsType(source, R.id.settingcar_et_name, "field 'settingcarEtName'", EditText.class);
    target.settingcarSpBank = Utils.findRequiredViewAsType(source, R.id.settingcar_sp_bank, "field 'settingcarSpBank'", Spinner.class);
    target.settingcarEtBranch = Utils.findRequiredViewAsType(source, R.id.settingcar_et_branch, "field 'settingcarEtBranch'", EditText.class);
    target.settingcarEtProvince = Utils.findRequiredViewAsType(source, R.id.settingcar_et_province, "field 'settingcarEtProvince'", EditText.class);
    target.settingcarEtCity = Utils.findRequiredViewAsType(source, R.id.settingcar_et_city, "field 'settingcarEtCity'", EditText.class);
    target.settingcarEtDistrict = Utils.findRequiredViewAsType(source, R.id.settingcar_et_district, "field 'settingcarEtDistrict'", EditText.class);
    target.settingcarEtNumber = Utils.findRequiredViewAsType(source, R.id.settingcar_et_number, "field 'settingcarEtNumber'", EditText.class);
    target.settingcarEtRenumber = Utils.findRequiredViewAsType(source, R.id.settingcar_et_renumber, "field 'settingcarEtRenumber'", EditText.class);
    target.settingcarEtFundpwd = Utils.findRequiredViewAsType(source, R.id.settingcar_et_fundpwd, "field 'settingcarEtFundpwd'", EditText.class);
    // The submit button follows the same steps as the back area, so both clicks reach the one
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.settingcar_btn_submit, "field 'settingcarBtnSubmit' and method 'onViewClicked'");
    target.settingcarBtnSubmit = Utils.castView(view, R.id.settingcar_btn_submit, "field 'settingcarBtnSubmit'", Button.class);
    settingcarBtnSubmitView = view;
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
    SettingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity throws NullPointerException, so unbind
    // must come after the activity's last use of its views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.settingcarEtName = null;
    target.settingcarSpBank = null;
    target.settingcarEtBranch = null;
    target.settingcarEtProvince = null;
    target.settingcarEtCity = null;
    target.settingcarEtDistrict = null;
    target.settingcarEtNumber = null;
    target.settingcarEtRenumber = null;
    target.settingcarEtFundpwd = null;
    target.settingcarBtnSubmit = null;

    // Removing the listeners drops the last link from these views to the activity, which the
    // anonymous listeners held through the captured target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    settingcarBtnSubmitView.setOnClickListener(null);
    settingcarBtnSubmitView = null;
  }
}
