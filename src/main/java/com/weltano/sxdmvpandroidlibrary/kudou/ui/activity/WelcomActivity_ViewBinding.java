/*
 * Binds WelcomActivity's cover image, video view and countdown text with Butter Knife. The
 * constructor looks each one up by id under the source view and stores it in the activity's field.
 * unbind nulls all three and may run only once.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;

public class WelcomActivity_ViewBinding implements Unbinder {
  private WelcomActivity target;

  @UiThread
  public WelcomActivity_ViewBinding(WelcomActivity target) {
    // Uses the window's decor view as the source, so the content view must be set first; a missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomActivity_ViewBinding(WelcomActivity target, View source) {
    this.target = target;

    target.welcomeIvBg = Utils.findRequiredViewAsType(source, R.id.welcome_iv_bg, "field 'welcomeIvBg'", ImageView.class);
    target.welcomeTxVideo = Utils.findRequiredViewAsType(source, R.id.welcome_tx_video, "field 'welcomeTxVideo'", CustomVideoView.class);
    target.welcomeTvCode = Utils.findRequiredViewAsType(source, R.id.welcome_tv_code, "field 'welcomeTvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomActivity target = this.target;
    // A second unbind throws here, leaving the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeIvBg = null;
    target.welcomeTxVideo = null;
    target.welcomeTvCode = null;
  }
}
