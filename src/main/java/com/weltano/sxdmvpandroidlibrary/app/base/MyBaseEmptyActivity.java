package com.weltano.sxdmvpandroidlibrary.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.weltano.sxdmvpandroidlibrary.app.utils.loading.LoadingDialogUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.mvp.BasePresenter;

/**
 * Base of every screen. onCreate sets the layout from initView, binds the views, takes the
 * presenter from obtainPresenter and registers with the event bus, all before initData runs.
 * Screens without a presenter keep the null that obtainPresenter returns here.
 */
public abstract class MyBaseEmptyActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        mPresenter = obtainPresenter();
        EventBusManager.getInstance().register(this);
        initData(savedInstanceState);
    }

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public P obtainPresenter() {
        return null;
    }

    /**
     * Shows the loading dialog, one per screen; the fragments of this screen use it too.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtil.show(this, null);
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        mUnbinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
