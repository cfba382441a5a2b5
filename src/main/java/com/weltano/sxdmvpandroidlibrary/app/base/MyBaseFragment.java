/*
 * Lazy loading hangs on the mLoaded flag and two triggers: onActivityCreated and
 * setUserVisibleHint both call loadWhenShown, and whichever of them runs once the view exists and
 * the page is visible calls lazyLoad. The presenter and the event bus registration last from
 * onCreate to onDestroy, longer than the view, which onDestroyView drops and a pager may rebuild.
 * The loading calls of the view interface go to the host screen's single dialog, so the fragment
 * owns no dialog.
 */
package com.weltano.sxdmvpandroidlibrary.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;

/**
 * Base of the tab pages. The presenter is taken in onCreate; the view comes from setContentView
 * and is bound; lazyLoad runs once the view exists and the page is first shown, and again after
 * the view is rebuilt.
 */
public abstract class MyBaseFragment<P extends BasePresenter> extends Fragment implements IView {
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * True once lazyLoad has run for the current view; onDestroyView clears it so a rebuilt view
     * loads again.
     */
    private boolean mLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = obtainPresenter();
        EventBusManager.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Catches a page that was made visible before its view existed, when the hint call found
        // getView() null.
        loadWhenShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may set this hint before onCreateView; getView() is then null and loading
        // waits for onActivityCreated.
        loadWhenShown();
    }

    private void loadWhenShown() {
        // Example: page 0 gets hint true before its view, so nothing loads; onActivityCreated then
        // finds a view and loads. Page 1, built off-screen, has hint false and loads only when
        // swiped to and its hint turns true.
        if (!mLoaded && getUserVisibleHint() && getView() != null) {
            mLoaded = true;
            lazyLoad();
        }
    }

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    public abstract void setData(@Nullable Object data);

    @Nullable
    public abstract P obtainPresenter();

    @Override
    public void showLoading() {
        // With a host screen of another type the call is skipped, so no loading dialog appears.
        if (getActivity() instanceof MyBaseEmptyActivity) {
            ((MyBaseEmptyActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof MyBaseEmptyActivity) {
            ((MyBaseEmptyActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Lets the next view of this same fragment run lazyLoad again.
        mLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events can arrive between onDestroyView and here, when unbind has already cleared the
        // bound fields.
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
