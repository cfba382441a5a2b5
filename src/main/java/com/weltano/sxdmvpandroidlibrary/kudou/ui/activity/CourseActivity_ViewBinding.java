/*
 * Binds a CourseActivity's views by resource ID. The back button and the course_btn_opencar button
 * get debounced click listeners that both forward to onViewClicked, and the title TextView is
 * assigned directly. The two clickable views are kept so unbind can clear the target's fields and
 * detach their listeners.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltano.sxdmvpandroidlibrary.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View view2131231358;

  private View view2131230880;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from source, so a layout missing this view fails
    // at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view2131231358 = view;
    // Both listeners pass the clicked view through, so onViewClicked has to tell the two buttons
    // apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_btn_opencar, "field 'courseBtnOpencar' and method 'onViewClicked'");
    target.courseBtnOpencar = Utils.castView(view, R.id.course_btn_opencar, "field 'courseBtnOpencar'", Button.class);
    view2131230880 = view;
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
    CourseActivity target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.courseBtnOpencar = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer reference the activity.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
