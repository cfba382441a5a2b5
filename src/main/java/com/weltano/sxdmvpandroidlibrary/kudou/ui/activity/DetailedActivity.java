/*
 * Shows a pull-to-refresh list of profit details for the user ID cached under "USERID".
 * obtainPresenter creates one DetailedAdapter and hands it to the ProfitPresenter, and initData
 * attaches that same instance to the RecyclerView, so the presenter and the list share one
 * adapter. The first load and every pull-down call profit with identical arguments. The presenter
 * answers through handleMessage codes that stop the refresh or load-more animation and switch the
 * LoadingLayout between content, empty and error views.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.loadinglayout.LoadingLayout;
import com.lc.library.tool.util.CacheDiskUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.ProfitPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.DetailedAdapter;

import java.util.ArrayList;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * description:明细
 */
public class DetailedActivity extends MyBaseActivity<ProfitPresenter>
        implements OnRefreshListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.demo_list_rv_name)
    RecyclerView demoListRvName;
    @BindView(R.id.detailed_sr_demociname)
    SmartRefreshLayout detailedSrDemociname;
    @BindView(R.id.detailed_ll_name)
    LoadingLayout detailedLlName;



    /**
     * Created in obtainPresenter, not initData, because the presenter constructor needs it;
     * initData only attaches it, so it relies on obtainPresenter having run first.
     */
    DetailedAdapter mAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detailed;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("明细");
        // Starts in the content state; showLoading, hideLoading and handleMessage switch the state
        // afterwards.
        detailedLlName.showContent();
        initRecyclerView();
        demoListRvName.setAdapter(mAdapter);
        // The cached ID falls back to "0" when nothing is stored, so a request is sent even
        // without a saved user. The message carries a one-element object array holding true, the
        // same on every load and refresh.
        mPresenter.profit(Message.obtain(this, new Object[]{true}), CacheDiskUtils.getInstance().getString("USERID", "0") +"");
    }

    private void initRecyclerView() {
        detailedSrDemociname.setOnRefreshListener(this);
        demoListRvName.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A one-column GridLayoutManager lays rows out as a plain vertical list, with the divider
        // added above drawn between rows.
        ArtUtils.configRecyclerView(demoListRvName, new GridLayoutManager(this, 1));
    }

    @Override
    @Nullable
    public ProfitPresenter obtainPresenter() {
        mAdapter = new DetailedAdapter(new ArrayList<>());
        return new ProfitPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()),mAdapter);
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Unlisted codes are ignored. Code 0 ends load-more. Code 1 ends the refresh and leaves
        // the LoadingLayout as it is. Code 2 ends it on the empty view and code 9 on the error
        // view.
        switch (message.what){
            case 0:
                detailedSrDemociname.finishLoadMore();
                break;
            case 1:
                detailedSrDemociname.finishRefresh();
                break;
            case 2:
                detailedSrDemociname.finishRefresh();
                detailedLlName.showEmpty();
                break;
            case 9:
                detailedSrDemociname.finishRefresh();
                detailedLlName.showError();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.profit(Message.obtain(this, new Object[]{true}), CacheDiskUtils.getInstance().getString("USERID", "0") +"");
    }

    @Override
    public void showLoading() {
        detailedLlName.showLoading();
    }

    @Override
    public void hideLoading() {
        detailedLlName.showContent();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the RecyclerView field is still set.
        DefaultAdapter.releaseAllHolder(demoListRvName);
        super.onDestroy();
    }
}
