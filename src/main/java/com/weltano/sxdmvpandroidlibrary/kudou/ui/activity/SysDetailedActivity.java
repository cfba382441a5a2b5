/*
 * Notice list screen: a pull-to-refresh list whose rows are filled by NoticePresenter through the
 * shared SysDetailedAdapter. The first load and each pull-down request the list with a true flag,
 * and a pull-up requests it with false. The presenter reports back through handleMessage codes
 * that end the refresh or load-more animation and switch the LoadingLayout between content, empty
 * and error states. showLoading and hideLoading let the presenter toggle the loading state.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.NoticePresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.SysDetailedAdapter;

import java.util.ArrayList;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SysDetailedActivity extends MyBaseActivity<NoticePresenter>
        implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.demo_list_rv_name)
    RecyclerView demoListRvName;
    @BindView(R.id.detailed_sr_demociname)
    SmartRefreshLayout detailedSrDemociname;
    @BindView(R.id.detailed_ll_name)
    LoadingLayout detailedLlName;
    /**
     * Created in obtainPresenter and shared with the presenter. initData puts the same instance on
     * the RecyclerView, so it must already be set by then.
     */
    SysDetailedAdapter mAdapter;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("公告");
        // Starts in the content state; the first request's reply may then switch it to empty or
        // error.
        detailedLlName.showContent();
        initRecyclerView();
        demoListRvName.setAdapter(mAdapter);
        //第一次加载下拉刷新
        mPresenter.getList(Message.obtain(this, new Object[]{true}));
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        detailedSrDemociname.setOnRefreshListener(this);
        detailedSrDemociname.setOnLoadMoreListener(this);
        // A grid with one column behaves as a single vertical list.
        ArtUtils.configRecyclerView(demoListRvName,new GridLayoutManager(this, 1));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sysdetailed;
    }

    @Nullable
    @Override
    public NoticePresenter obtainPresenter() {
        // Starts empty, so rows arrive only through the presenter that receives this adapter.
        mAdapter = new SysDetailedAdapter(new ArrayList<>());
        return new NoticePresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()),mAdapter);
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
        // Codes 2 and 9 stop only the refresh animation and replace the list with the empty or
        // error view. Any code not listed here is ignored.
        switch (message.what) {
            case 1://下拉刷新完成
                detailedSrDemociname.finishRefresh();
                break;
            case 0://上拉加载完成
                detailedSrDemociname.finishLoadMore();
                break;
            case 2://网络请求成功，没有数据
                detailedSrDemociname.finishRefresh();
                detailedLlName.showEmpty();
                break;
            //加载失败
            case 9:
                detailedSrDemociname.finishRefresh();
                detailedLlName.showError();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Passes false, unlike the true flag that initData and onRefresh send.
        mPresenter.getList(Message.obtain(this, new Object[]{false}));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Sends the same true flag as the first load in initData.
        mPresenter.getList(Message.obtain(this, new Object[]{true}));
    }

    @Override
    public void showLoading() {
        detailedLlName.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state always shows content, even if the layout was in the empty or
        // error state before.
        detailedLlName.showContent();
    }

    @Override
    protected void onDestroy() {
        DefaultAdapter.releaseAllHolder(demoListRvName);//super.onDestroy()之前调用该方法
        super.onDestroy();
    }
}
