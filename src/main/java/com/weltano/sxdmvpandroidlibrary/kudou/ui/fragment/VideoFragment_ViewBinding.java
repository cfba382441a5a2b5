/*
 * Binds VideoFragment's view fields to views found by id in a root view, and routes clicks on six
 * of them to VideoFragment.onViewClicked. The constructor looks up each required view, casts it to
 * the field's type and keeps the clickable ones in its own fields so unbind can detach their
 * listeners. unbind nulls every target field and listener. A second call throws
 * IllegalStateException because target is already null by then.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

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

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being non-null is the sign that the bindings are still live.
   */
  private VideoFragment target;

  /**
   * These six fields each keep one clickable view, so unbind can remove its listener even after
   * the target's fields are cleared.
   */
  private View view2131231422;

  private View view2131231436;

  private View view2131231437;

  private View view2131231438;

  private View view2131231424;

  private View view2131231427;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so it can get a listener, then
    // cast into the target field.
    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout change fails here instead of later.
    target.fm_tx_video = Utils.findRequiredViewAsType(source, R.id.fm_tx_video, "field 'fm_tx_video'", CustomVideoView.class);
    target.ivPlayThun = Utils.findRequiredViewAsType(source, R.id.iv_play_thun, "field 'ivPlayThun'", ImageView.class);
    target.video_iv_stop = Utils.findRequiredViewAsType(source, R.id.video_iv_stop, "field 'video_iv_stop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_iv_back, "field 'video_iv_back' and method 'onViewClicked'");
    target.video_iv_back = Utils.castView(view, R.id.video_iv_back, "field 'video_iv_back'", ImageView.class);
    view2131231422 = view;
    // DebouncingOnClickListener hands the clicked view to doClick, and onViewClicked tells the
    // buttons apart by that view's id.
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
    // Views without a click method are only looked up, cast and assigned.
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
    VideoFragment target = this.target;
    // Stops a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call reaches the guard above.
    this.target = null;

    // Nulling fm_tx_video also makes VideoFragment's lifecycle methods skip the player.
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

    // Listeners are removed through the stored views rather than through the target's fields,
    // which are already null at this point.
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
