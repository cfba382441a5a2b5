/*
 * Looks up ExtActivity's back button, ten TextViews, the ViewPager and the SlidingTabLayout by ID,
 * casting each to its field's type. The back button gets a debounced listener that calls the
 * no-argument onViewClicked. unbind clears every bound field and that listener, and throws if
 * called a second time.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class ExtActivity_ViewBinding implements Unbinder {
  private ExtActivity target;

  private View view2131231358;

  @UiThread
  public ExtActivity_ViewBinding(ExtActivity target) {
    // Starts lookups from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtActivity_ViewBinding(final ExtActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this ID, findRequiredView throws with the quoted description, naming
    // both the field and the click handler that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    // Debounced, so a second tap arriving before the listener re-enables is dropped instead of
    // calling finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if a view is missing or not a TextView, so breaking any of
    // these IDs in the layout shows up as soon as the screen binds.
    target.extTvExtprice = Utils.findRequiredViewAsType(source, R.id.ext_tv_extprice, "field 'extTvExtprice'", TextView.class);
    target.extTvExtpopnumname = Utils.findRequiredViewAsType(source, R.id.ext_tv_extpopnumname, "field 'extTvExtpopnumname'", TextView.class);
    target.extTvExtpopnum = Utils.findRequiredViewAsType(source, R.id.ext_tv_extpopnum, "field 'extTvExtpopnum'", TextView.class);
    target.extTvExtpopname = Utils.findRequiredViewAsType(source, R.id.ext_tv_extpopname, "field 'extTvExtpopname'", TextView.class);
    target.extTvExtpop = Utils.findRequiredViewAsType(source, R.id.ext_tv_extpop, "field 'extTvExtpop'", TextView.class);
    target.extTvExtopencarpop = Utils.findRequiredViewAsType(source, R.id.ext_tv_extopencarpop, "field 'extTvExtopencarpop'", TextView.class);
    target.extTvShextopencar = Utils.findRequiredViewAsType(source, R.id.ext_tv_shextopencar, "field 'extTvShextopencar'", TextView.class);
    target.extTvShextopencarpop = Utils.findRequiredViewAsType(source, R.id.ext_tv_shextopencarpop, "field 'extTvShextopencarpop'", TextView.class);
    target.extTvMyshprice = Utils.findRequiredViewAsType(source, R.id.ext_tv_myshprice, "field 'extTvMyshprice'", TextView.class);
    target.extTvPrice = Utils.findRequiredViewAsType(source, R.id.ext_tv_price, "field 'extTvPrice'", TextView.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager.class);
    // The pager and tab strip are bound last, so if any TextView lookup above fails, these fields
    // are never bound.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call throw at the check above rather than clear fields
    // twice.
    this.target = null;

    target.toolbarBack = null;
    target.extTvExtprice = null;
    target.extTvExtpopnumname = null;
    target.extTvExtpopnum = null;
    target.extTvExtpopname = null;
    target.extTvExtpop = null;
    target.extTvExtopencarpop = null;
    target.extTvShextopencar = null;
    target.extTvShextopencarpop = null;
    target.extTvMyshprice = null;
    target.extTvPrice = null;
    target.vp2 = null;
    target.tl2 = null;

    // Removing the listener releases the anonymous class holding target, so the button no longer
    // keeps the activity reachable.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
