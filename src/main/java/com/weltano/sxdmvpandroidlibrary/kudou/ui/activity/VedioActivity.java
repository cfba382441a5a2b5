/*
 * Full-screen vertical pager of hot-list items, passed in as JSON under the "xbanner" intent
 * extra. initData obtains the app component first, because initViews parses that JSON with the
 * component's Gson instance and hands the list to the pager adapter. A page-change listener
 * enables the refresh layout's load-more only while the last page is selected. Load-more then
 * appends the list to itself after a delay. Pull-to-refresh does nothing.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseEmptyActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.VerticalViewPager;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.VerticalViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.ArtUtils;

public class VedioActivity extends MyBaseEmptyActivity<BasePresenter> {
    @BindView(R.id.vvp_back_play)
    VerticalViewPager vvpBackPlay;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;


    /**
     * Holds the items shown by the pager. initViews replaces this empty list with the parsed one.
     */
    private List<IndexBean.HotListBean> urlList = new ArrayList<>();
    private AppComponent mAppComponent;
    private VerticalViewPagerAdapter pagerAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.statuInScreen(this);
        // Must run before initViews, which reads gson from this component.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
        initViews();
        addListener();
    }

    private void addListener() {
        //禁止加载更多
        srlPage.setEnableAutoLoadMore(false);
        // Load-more stays off until the page listener sees the last page selected.
        srlPage.setEnableLoadMore(false);
        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 2000 ms delay the list is appended to itself, so 3 items become 6 and
                // every page appears twice. The adapter is then told the data changed, and the
                // load-more footer is closed.
                srlPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        urlList.addAll(urlList);
                        pagerAdapter.setUrlList(urlList);
                        pagerAdapter.notifyDataSetChanged();
                        srlPage.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    private void initViews() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HotListBean objects.
        List<IndexBean.HotListBean> list = mAppComponent.gson().fromJson(getIntent().getStringExtra("xbanner"), new TypeToken<List<IndexBean.HotListBean>>() {
        }.getType());
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        vvpBackPlay.setVertical(true);
        // Keeps up to 10 pages on each side of the current one alive.
        vvpBackPlay.setOffscreenPageLimit(10);
        // urlList is what onPageSelected and load-more read, so it holds the parsed list.
        urlList = list;
        pagerAdapter.setUrlList(urlList);
        vvpBackPlay.setAdapter(pagerAdapter);
        vvpBackPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 items, only position 4 turns load-more on, and moving back to positions 0
                // through 3 turns it off again. The size is read on each call, so after the list
                // grows the last index moves with it.
                if (position == urlList.size() - 1) {
                    srlPage.setEnableAutoLoadMore(true);
                    srlPage.setEnableLoadMore(true);
                } else {
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vedio;
    }
}
