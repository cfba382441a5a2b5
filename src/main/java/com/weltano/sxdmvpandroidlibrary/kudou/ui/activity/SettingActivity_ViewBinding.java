/*
 * Connects SettingActivity's annotated fields to views in its window, sends clicks on six of them
 * to onViewClicked, and undoes both in unbind. The constructor finds each view under a source view
 * and casts it to the field's type. For each clickable view it also keeps a private reference so
 * unbind can detach the listener later. unbind may run only once: it clears the target first,
 * nulls every bound field, then removes the listeners, and a second call throws.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the already-cleared marker.
     */
    private SettingActivity target;

    /**
     * Each of these numbered fields keeps one clickable view so its listener can be removed in
     * unbind; for example, this one holds the setting_tv_phone row.
     */
    private View view2131231274;
    private View view2131231275;
    private View view2131231272;
    private View view2131231271;
    private View view2131231273;
    private View view2131231358;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The title only gets a field and no click handler. A missing or wrongly typed view makes
        // this throw, with the quoted field name in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Found first as a plain View so the same object can be cast into the field, kept for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.setting_tv_phone, "field 'settingTvPhone' and method 'onViewClicked'");
        target.settingTvPhone = Utils.castView(view, R.id.setting_tv_phone, "field 'settingTvPhone'", TextView.class);
        view2131231274 = view;
        // The debouncing listener ignores further taps until a re-enable step posted to the main
        // thread has run, so a quick double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes on the clicked view, whose id picks the branch in onViewClicked.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv_pwd, "field 'settingTvPwd' and method 'onViewClicked'");
        target.settingTvPwd = Utils.castView(view, R.id.setting_tv_pwd, "field 'settingTvPwd'", TextView.class);
        view2131231275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv_car, "field 'settingTvCar' and method 'onViewClicked'");
        target.settingTvCar = Utils.castView(view, R.id.setting_tv_car, "field 'settingTvCar'", TextView.class);
        view2131231272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv_address, "field 'settingTvAddress' and method 'onViewClicked'");
        target.settingTvAddress = Utils.castView(view, R.id.setting_tv_address, "field 'settingTvAddress'", TextView.class);
        view2131231271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv_gd, "field 'setting_tv_gd' and method 'onViewClicked'");
        target.setting_tv_gd = Utils.castView(view, R.id.setting_tv_gd, "field 'setting_tv_gd'", TextView.class);
        view2131231273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        view2131231358 = view;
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
        SettingActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.toolbarTitle = null;
        target.settingTvPhone = null;
        target.settingTvPwd = null;
        target.settingTvCar = null;
        target.settingTvAddress = null;
        target.setting_tv_gd = null;
        target.toolbarBack = null;

        // Removing the listeners keeps later clicks from reaching an activity whose view fields
        // are now null.
        view2131231274.setOnClickListener(null);
        view2131231274 = null;
        view2131231275.setOnClickListener(null);
        view2131231275 = null;
        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131231271.setOnClickListener(null);
        view2131231271 = null;
        view2131231273.setOnClickListener(null);
        view2131231273 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
    }
}
