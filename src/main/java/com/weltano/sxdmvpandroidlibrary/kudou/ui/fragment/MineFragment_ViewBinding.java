/*
 * Looks up all 22 views that MineFragment declares in the given source view and casts each to its
 * field's type. It attaches a debounced click listener to each clickable one and keeps those raw
 * views in its own fields. Construction throws IllegalStateException on the first missing or
 * wrongly typed view. unbind first nulls the fragment's fields, then detaches and drops the
 * listeners through its own copies, and a second unbind throws.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

/**
 * Binds MineFragment's views. The 19 clickable views all go to onViewClicked(View), which
 * dispatches on the view id; they are kept in fields so unbind can detach their listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. The check on it is what rejects a second
   * unbind.
   */
  private MineFragment target;

  /**
   * One field per click view. They exist because unbind nulls the fragment's fields before it
   * detaches the listeners.
   */
  private View toolbarSettingView;
  private View mineTvMyshView;
  private View mineTvShmView;
  private View mineTvIdView;
  private View mineTvYqmView;
  private View mineTvYeView;
  private View mineTvDetView;
  private View mineTvBackmoneyView;
  private View mineTvMemView;
  private View mineTvTransferView;
  private View mineTvBusdetView;
  private View mineTvMycarView;
  private View mineTvExnView;
  /**
   * Names mirror the fragment's field names, so the snake_case fields there give snake_case names
   * here.
   */
  private View mine_tv_systemView;
  private View mine_iv_whView;
  private View mine_btn_outsumitView;
  private View mineTvWithdrawView;
  private View mineTvCoverView;
  private View mineTvUpdnameView;

  /**
   * Only the source-view constructor exists, so the caller must pass a view that already contains
   * every id used below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each click view goes through the same four steps: a required lookup, a type-checked cast
    // into the fragment's field, a copy kept here, and a debounced listener.
    view = Utils.findRequiredView(source, R.id.toolbar_setting, "field 'toolbarSetting' and method 'onViewClicked'");
    target.toolbarSetting = Utils.castView(view, R.id.toolbar_setting, "field 'toolbarSetting'", TextView.class);
    toolbarSettingView = view;
    // The debounce flag in DebouncingOnClickListener is shared by all its instances. A tap on
    // another view of this screen right after this one, before the main thread re-enables clicks,
    // is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack and toolbarTitle are bound without listeners, so in this fragment the back area
    // has no click handling from this class, unlike SettingCarActivity's binding.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_tv_mysh, "field 'mineTvMysh' and method 'onViewClicked'");
    target.mineTvMysh = Utils.castView(view, R.id.mine_tv_mysh, "field 'mineTvMysh'", TextView.class);
    mineTvMyshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_shm, "field 'mineTvShm' and method 'onViewClicked'");
    target.mineTvShm = Utils.castView(view, R.id.mine_tv_shm, "field 'mineTvShm'", TextView.class);
    mineTvShmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every click lambda calls the same onViewClicked with the tapped view. Which action runs
    // depends only on that view's id.
    view = Utils.findRequiredView(source, R.id.mine_tv_id, "field 'mineTvId' and method 'onViewClicked'");
    target.mineTvId = Utils.castView(view, R.id.mine_tv_id, "field 'mineTvId'", TextView.class);
    mineTvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_yqm, "field 'mineTvYqm' and method 'onViewClicked'");
    target.mineTvYqm = Utils.castView(view, R.id.mine_tv_yqm, "field 'mineTvYqm'", TextView.class);
    mineTvYqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TextView casts accept subclasses. A Button at mine_tv_ye would still pass because Button
    // extends TextView, but an ImageView would throw here.
    view = Utils.findRequiredView(source, R.id.mine_tv_ye, "field 'mineTvYe' and method 'onViewClicked'");
    target.mineTvYe = Utils.castView(view, R.id.mine_tv_ye, "field 'mineTvYe'", TextView.class);
    mineTvYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_det, "field 'mineTvDet' and method 'onViewClicked'");
    target.mineTvDet = Utils.castView(view, R.id.mine_tv_det, "field 'mineTvDet'", TextView.class);
    mineTvDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_backmoney, "field 'mineTvBackmoney' and method 'onViewClicked'");
    target.mineTvBackmoney = Utils.castView(view, R.id.mine_tv_backmoney, "field 'mineTvBackmoney'", TextView.class);
    mineTvBackmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_mem, "field 'mineTvMem' and method 'onViewClicked'");
    target.mineTvMem = Utils.castView(view, R.id.mine_tv_mem, "field 'mineTvMem'", TextView.class);
    mineTvMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_transfer, "field 'mineTvTransfer' and method 'onViewClicked'");
    target.mineTvTransfer = Utils.castView(view, R.id.mine_tv_transfer, "field 'mineTvTransfer'", TextView.class);
    mineTvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_busdet, "field 'mineTvBusdet' and method 'onViewClicked'");
    target.mineTvBusdet = Utils.castView(view, R.id.mine_tv_busdet, "field 'mineTvBusdet'", TextView.class);
    mineTvBusdetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field string only feeds error messages. Renaming the fragment's field without changing
    // this call compiles only if the assignment target is renamed too.
    view = Utils.findRequiredView(source, R.id.mine_tv_mycar, "field 'mineTvMycar' and method 'onViewClicked'");
    target.mineTvMycar = Utils.castView(view, R.id.mine_tv_mycar, "field 'mineTvMycar'", TextView.class);
    mineTvMycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_exn, "field 'mineTvExn' and method 'onViewClicked'");
    target.mineTvExn = Utils.castView(view, R.id.mine_tv_exn, "field 'mineTvExn'", TextView.class);
    mineTvExnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description keeps the snake_case name, so a failure message for this id names
    // 'mine_tv_system'.
    view = Utils.findRequiredView(source, R.id.mine_tv_system, "field 'mine_tv_system' and method 'onViewClicked'");
    target.mine_tv_system = Utils.castView(view, R.id.mine_tv_system, "field 'mine_tv_system'", TextView.class);
    mine_tv_systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is the support v7 Toolbar. A platform android.widget.Toolbar at this id would fail
    // the cast, because the two classes are unrelated.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // mine_iv_wh is the only ImageView among the 19 click views.
    view = Utils.findRequiredView(source, R.id.mine_iv_wh, "field 'mine_iv_wh' and method 'onViewClicked'");
    target.mine_iv_wh = Utils.castView(view, R.id.mine_iv_wh, "field 'mine_iv_wh'", ImageView.class);
    mine_iv_whView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // AccountTest taps this Button to log out and then expects IFLOGIN "0" and LoginActivity.
    view = Utils.findRequiredView(source, R.id.mine_btn_outsumit, "field 'mine_btn_outsumit' and method 'onViewClicked'");
    target.mine_btn_outsumit = Utils.castView(view, R.id.mine_btn_outsumit, "field 'mine_btn_outsumit'", Button.class);
    mine_btn_outsumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_withdraw, "field 'mineTvWithdraw' and method 'onViewClicked'");
    target.mineTvWithdraw = Utils.castView(view, R.id.mine_tv_withdraw, "field 'mineTvWithdraw'", TextView.class);
    mineTvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_cover, "field 'mineTvCover' and method 'onViewClicked'");
    target.mineTvCover = Utils.castView(view, R.id.mine_tv_cover, "field 'mineTvCover'", TextView.class);
    mineTvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A new clickable view needs a field above, a block like this one and a matching detach in
    // unbind. Without the detach, its listener keeps holding the fragment.
    view = Utils.findRequiredView(source, R.id.mine_tv_updname, "field 'mineTvUpdname' and method 'onViewClicked'");
    target.mineTvUpdname = Utils.castView(view, R.id.mine_tv_updname, "field 'mineTvUpdname'", TextView.class);
    mineTvUpdnameView = view;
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
    MineFragment target = this.target;
    // A second call throws here, before it could reach the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls 22 fragment fields: the 19 click views plus toolbarBack, toolbarTitle and toolbar.
    target.toolbarSetting = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mineTvMysh = null;
    target.mineTvShm = null;
    target.mineTvId = null;
    target.mineTvYqm = null;
    target.mineTvYe = null;
    target.mineTvDet = null;
    target.mineTvBackmoney = null;
    target.mineTvMem = null;
    target.mineTvTransfer = null;
    target.mineTvBusdet = null;
    target.mineTvMycar = null;
    target.mineTvExn = null;
    target.mine_tv_system = null;
    target.toolbar = null;
    target.mine_iv_wh = null;
    target.mine_btn_outsumit = null;
    target.mineTvWithdraw = null;
    target.mineTvCover = null;
    target.mineTvUpdname = null;

    // Detaching goes through this class's own copies, since the fragment's fields are already null
    // by this point.
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    mineTvMyshView.setOnClickListener(null);
    mineTvMyshView = null;
    mineTvShmView.setOnClickListener(null);
    mineTvShmView = null;
    mineTvIdView.setOnClickListener(null);
    mineTvIdView = null;
    mineTvYqmView.setOnClickListener(null);
    mineTvYqmView = null;
    mineTvYeView.setOnClickListener(null);
    mineTvYeView = null;
    mineTvDetView.setOnClickListener(null);
    mineTvDetView = null;
    mineTvBackmoneyView.setOnClickListener(null);
    mineTvBackmoneyView = null;
    mineTvMemView.setOnClickListener(null);
    mineTvMemView = null;
    mineTvTransferView.setOnClickListener(null);
    mineTvTransferView = null;
    mineTvBusdetView.setOnClickListener(null);
    mineTvBusdetView = null;
    mineTvMycarView.setOnClickListener(null);
    mineTvMycarView = null;
    mineTvExnView.setOnClickListener(null);
    mineTvExnView = null;
    mine_tv_systemView.setOnClickListener(null);
    mine_tv_systemView = null;
    mine_iv_whView.setOnClickListener(null);
    mine_iv_whView = null;
    mine_btn_outsumitView.setOnClickListener(null);
    mine_btn_outsumitView = null;
    mineTvWithdrawView.setOnClickListener(null);
    mineTvWithdrawView = null;
    mineTvCoverView.setOnClickListener(null);
    mineTvCoverView = null;
    mineTvUpdnameView.setOnClickListener(null);
    mineTvUpdnameView = null;
  }
}
