/*
 * Connects a VedioSimpleActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the matching activity field. Six of those views also get a click
 * listener that forwards to onViewClicked. unbind reverses this by nulling every field and
 * removing each listener, so it can run only once per binding.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;

public class VedioSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private VedioSimpleActivity target;

  /**
   * Each of these fields keeps a clickable view, so unbind can detach its listener after the
   * activity field has been cleared.
   */
  private View view2131231422;

  private View view2131231436;

  private View view2131231437;

  private View view2131231438;

  private View view2131231424;

  private View view2131231427;

  @UiThread
  public VedioSimpleActivity_ViewBinding(VedioSimpleActivity target) {
    // Without a source view, lookups search the window's decor view, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VedioSimpleActivity_ViewBinding(final VedioSimpleActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with an exception whose message names the field given
    // here.
    target.fm_tx_video = Utils.findRequiredViewAsType(source, R.id.fm_tx_video, "field 'fm_tx_video'", CustomVideoView.class);
    target.ivPlayThun = Utils.findRequiredViewAsType(source, R.id.iv_play_thun, "field 'ivPlayThun'", ImageView.class);
    target.video_iv_stop = Utils.findRequiredViewAsType(source, R.id.video_iv_stop, "field 'video_iv_stop'", ImageView.class);
    // Clickable views are found first as a plain View and then cast, so the same reference fills
    // the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.video_iv_back, "field 'video_iv_back' and method 'onViewClicked'");
    target.video_iv_back = Utils.castView(view, R.id.video_iv_back, "field 'video_iv_back'", ImageView.class);
    view2131231422 = view;
    // The debouncing listener lets only one of several rapid clicks through, then calls
    // onViewClicked with the clicked view, and that view's id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vodie_btn_home, "field 'vodie_btn_home' and method 'onViewClicked'");
    target.vodie_btn_home = Utils.castView(view, R.id.vodie_btn_home, "field 'vodie_btn_home'", Button.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vodie_btn_opencar, "field 'vodie_btn_opencar' and method 'onViewClicked'");
    target.vodie_btn_opencar = Utils.castView(view, R.id.vodie_btn_opencar, "field 'vodie_btn_opencar'", Button.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vodie_btn_ourse, "field 'vodie_btn_ourse' and method 'onViewClicked'");
    target.vodie_btn_ourse = Utils.castView(view, R.id.vodie_btn_ourse, "field 'vodie_btn_ourse'", Button.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoIvHead = Utils.findRequiredViewAsType(source, R.id.video_iv_head, "field 'videoIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_iv_heart, "field 'videoIvHeart' and method 'onViewClicked'");
    target.videoIvHeart = Utils.castView(view, R.id.video_iv_heart, "field 'videoIvHeart'", ImageView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoTvHeartnum = Utils.findRequiredViewAsType(source, R.id.video_tv_heartnum, "field 'videoTvHeartnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_iv_share, "field 'videoIvShare' and method 'onViewClicked'");
    target.videoIvShare = Utils.castView(view, R.id.video_iv_share, "field 'videoIvShare'", ImageView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoIvSharenum = Utils.findRequiredViewAsType(source, R.id.video_iv_sharenum, "field 'videoIvSharenum'", TextView.class);
    target.videoIvPopname = Utils.findRequiredViewAsType(source, R.id.video_iv_popname, "field 'videoIvPopname'", TextView.class);
    target.videoIvPopcont = Utils.findRequiredViewAsType(source, R.id.video_iv_popcont, "field 'videoIvPopcont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VedioSimpleActivity target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references to its views.
    target.fm_tx_video = null;
    target.ivPlayThun = null;
    target.video_iv_stop = null;
    target.video_iv_back = null;
    target.vodie_btn_home = null;
    target.vodie_btn_opencar = null;
    target.vodie_btn_ourse = null;
    target.videoIvHead = null;
    target.videoIvHeart = null;
    target.videoTvHeartnum = null;
    target.videoIvShare = null;
    target.videoIvSharenum = null;
    target.videoIvPopname = null;
    target.videoIvPopcont = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
  }
}
