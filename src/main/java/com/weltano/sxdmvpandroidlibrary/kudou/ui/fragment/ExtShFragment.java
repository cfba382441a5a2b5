/*
 * Shows a single-column list of guild profit entries, which arrive from outside through setData,
 * because obtainPresenter returns no presenter. It reuses the fragment_ext layout and view ids of
 * the promotion list. lazyLoad only sets the layout manager. A Message with what 0 and a list of
 * GuildProfitListBean as obj makes setData build a new ExtShAdapter and attach it; every other
 * message and callback is ignored.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.ExtShAdapter;

import java.util.List;

import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ExtShFragment extends MyBaseFragment<BasePresenter> {
    @BindView(R.id.ext_sr_demociname)
    SmartRefreshLayout extSrDemociname;
    @BindView(R.id.ext_rv_demociname)
    RecyclerView extRvDemociname;
    private ExtShAdapter mAdapter;
    /**
     * Written only in setData and passed to the ExtShAdapter built there.
     */
    List<PopularizeBean.GuildProfitListBean> guildProfitListBeanList;

    public static ExtShFragment newInstance() {
        return new ExtShFragment();
    }

    @Override
    protected void lazyLoad() {
        initRecyclerView();

    }

    /**
     * A span count of 1 makes the grid behave as a vertical list.
     */
    private void initRecyclerView() {
        //RecyclerView 设置管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        //设置管理器
        ArtUtils.configRecyclerView(extRvDemociname, gridLayoutManager);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_ext;
    }

    @Override
    public void setData(@Nullable Object data) {
        //收到收益列表数据后刷新列表
        if (data != null && data instanceof Message) {
            Message message = (Message) data;
            // Messages with any other what are dropped; obj is cast unchecked and must hold
            // GuildProfitListBean items.
            if (message.what == 0) {
                guildProfitListBeanList = (List<PopularizeBean.GuildProfitListBean>) message.obj;
                // A fresh adapter replaces the previous one on every call, which needs
                // extRvDemociname already bound by the view binding.
                mAdapter = new ExtShAdapter(guildProfitListBeanList);
                extRvDemociname.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }

        }

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Nullable
    @Override
    public BasePresenter obtainPresenter() {
        return null;
    }
}
