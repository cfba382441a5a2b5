/*
 * Card list screen backed by CarPresenter. obtainPresenter builds an empty OpencarAdapter and
 * shares it with the presenter, and initData attaches that adapter to the RecyclerView and
 * requests the list. Pull-to-refresh and load-more both call getUserCardList for the cached user
 * id, refresh passing true in the Message and load-more passing false. Results return through
 * handleMessage, which stops the matching spinner and updates the button text, and the open-card
 * button opens MyCarActivity.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.tool.util.CacheDiskUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.CarPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.OpencarAdapter;

import java.util.ArrayList;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class OpenCarActivity extends MyBaseActivity<CarPresenter> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in obtainPresenter, not in initData, so obtainPresenter must run before initData or
     * the RecyclerView is given a null adapter.
     */
    OpencarAdapter mAdapter;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.opencar_btn_opencar)
    Button opencarBtnOpencar;
    @BindView(R.id.opencar_rv_demociname)
    RecyclerView opencarRvDemociname;
    @BindView(R.id.opencar_sr_demociname)
    SmartRefreshLayout opencarSrDemociname;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_opencar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A GridLayoutManager with a span count of 1 lays the items out in a single vertical
        // column.
        ArtUtils.configRecyclerView(opencarRvDemociname, new GridLayoutManager(getApplicationContext(), 1));
        opencarSrDemociname.setOnRefreshListener(this);
        opencarSrDemociname.setOnLoadMoreListener(this);
        opencarRvDemociname.setAdapter(mAdapter);
        // The user id is read from the disk cache under "USERID", with "0" used when nothing is
        // cached.
        mPresenter.getUserCardList(Message.obtain(this,new Object[]{true}), CacheDiskUtils.getInstance().getString("USERID","0"));
    }

    @Override
    @Nullable
    public CarPresenter obtainPresenter() {
        mAdapter=new OpencarAdapter(new ArrayList<>());
        return new CarPresenter(ArtUtils.obtainAppComponentFromContext(this),mAdapter);
    }
    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(),message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            // A what of 0 ends the load-more spinner; 1, 2 and 9 all end the refresh spinner, and
            // any other value ends neither.
            case 0:
                opencarSrDemociname.finishLoadMore();
                break;
            case 1:
                opencarSrDemociname.finishRefresh();
                break;
            case 2:
                opencarSrDemociname.finishRefresh();
                break;
            case 9:
                opencarSrDemociname.finishRefresh();
                break;
        }
        // Runs for every message, whatever its what value, and shows arg1 as the number of cards
        // that can still be opened.
        opencarBtnOpencar.setText("开新卡，还可以开"+message.arg1+"张");
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getUserCardList(Message.obtain(this,new Object[]{true}), CacheDiskUtils.getInstance().getString("USERID","0"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getUserCardList(Message.obtain(this,new Object[]{false}), CacheDiskUtils.getInstance().getString("USERID","0"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.toolbar_back, R.id.opencar_btn_opencar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.opencar_btn_opencar:
                ArtUtils.startActivity(MyCarActivity.class);
                break;
        }
    }
}
