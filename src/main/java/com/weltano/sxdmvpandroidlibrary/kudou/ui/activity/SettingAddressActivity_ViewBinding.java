/*
 * Binds SettingAddressActivity's toolbar, submit button and three input fields, and sends clicks
 * on the back area and the submit button to onViewClicked. Only these two clickable views are kept
 * in private fields, because unbind needs them to detach the listeners. unbind first nulls every
 * bound field on the activity. Calling it a second time throws.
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

public class SettingAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any second unbind throw.
     */
    private SettingAddressActivity target;

    private View view2131231358;
    private View view2131231279;

    @UiThread
    public SettingAddressActivity_ViewBinding(SettingAddressActivity target) {
        // Searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAddressActivity_ViewBinding(final SettingAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        view2131231358 = view;
        // Both clickable views share onViewClicked, which tells them apart by id; the debouncing
        // listener filters out rapid repeat taps before it is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener because the title is never clicked.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setttingaddress_btn_submit, "field 'setttingaddressBtnSubmit' and method 'onViewClicked'");
        target.setttingaddressBtnSubmit = Utils.castView(view, R.id.setttingaddress_btn_submit, "field 'setttingaddressBtnSubmit'", Button.class);
        view2131231279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input fields are bound without listeners; their text is read only when submit is
        // clicked.
        target.setttingaddressEtName = Utils.findRequiredViewAsType(source, R.id.setttingaddress_et_name, "field 'setttingaddressEtName'", EditText.class);
        target.setttingaddressEtPhone = Utils.findRequiredViewAsType(source, R.id.setttingaddress_et_phone, "field 'setttingaddressEtPhone'", EditText.class);
        target.setttingaddressEtAddress = Utils.findRequiredViewAsType(source, R.id.setttingaddress_et_address, "field 'setttingaddressEtAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above rejects any later call.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.setttingaddressBtnSubmit = null;
        target.setttingaddressEtName = null;
        target.setttingaddressEtPhone = null;
        target.setttingaddressEtAddress = null;

        // Detaching the listeners keeps later clicks from calling into the activity after its
        // fields have been cleared.
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131231279.setOnClickListener(null);
        view2131231279 = null;
    }
}
