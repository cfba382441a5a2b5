package com.weltano.sxdmvpandroidlibrary.app.base;

import android.support.annotation.Nullable;

import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;

/**
 * Base of the screens that have a presenter and receive its messages.
 */
public abstract class MyBaseActivity<P extends BasePresenter> extends MyBaseEmptyActivity<P> implements IView {

    @Nullable
    @Override
    public abstract P obtainPresenter();
}
