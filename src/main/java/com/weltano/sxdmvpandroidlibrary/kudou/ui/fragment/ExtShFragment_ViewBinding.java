/*
 * Looks up ExtShFragment's RecyclerView and refresh layout in the inflated view, failing if either
 * is missing or of the wrong type, and nulls them again on unbind.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;

public class ExtShFragment_ViewBinding implements Unbinder {
  private ExtShFragment target;

  @UiThread
  public ExtShFragment_ViewBinding(ExtShFragment target, View source) {
    this.target = target;

    target.extRvDemociname = Utils.findRequiredViewAsType(source, R.id.ext_rv_demociname, "field 'extRvDemociname'", RecyclerView.class);
    target.extSrDemociname = Utils.findRequiredViewAsType(source, R.id.ext_sr_demociname, "field 'extSrDemociname'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtShFragment target = this.target;
    // After the first unbind target is null, so calling unbind again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extRvDemociname = null;
    target.extSrDemociname = null;
  }
}
