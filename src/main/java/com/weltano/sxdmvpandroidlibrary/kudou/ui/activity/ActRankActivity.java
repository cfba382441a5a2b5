/*
 * Shows a ranking list for the item whose id arrives in the "actId" extra. initData first sets up
 * a one-column grid layout and then asks the presenter for the ranking. The reply reaches
 * handleMessage, which builds a fresh adapter from the list and attaches it. The back view closes
 * the screen.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.ActPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.ActRankAdapter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ActRankActivity extends MyBaseActivity<ActPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.act_rantk_tv_time)
    TextView actRantkTvTime;
    @BindView(R.id.actrank_rv_demociname)
    RecyclerView actrankRvDemociname;
    @BindView(R.id.actrank_sr_demociname)
    SmartRefreshLayout actrankSrDemociname;
    /**
     * Stays null until the first reply arrives.
     */
    private ActRankAdapter mAdapter;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_act_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The id is read with a default of 0 and turned into text. A missing extra therefore
        // requests "0", and an id of 7 passes "7".
        mPresenter.ranking(Message.obtain(this),""+getIntent().getIntExtra("actId",0));
    }

    private void initRecyclerView() {
        // A span count of 1 makes the grid lay out one item per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The layout manager is set before any data arrives, so handleMessage only has to attach
        // an adapter.
        ArtUtils.configRecyclerView(actrankRvDemociname, gridLayoutManager);
    }

    @Nullable
    @Override
    public ActPresenter obtainPresenter() {
        return new ActPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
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
        Rank rank= (Rank) message.obj;
        // Each reply replaces the adapter instead of updating the old one, so the earlier rows are
        // discarded.
        mAdapter = new ActRankAdapter(rank.list);
        actrankRvDemociname.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }
}
