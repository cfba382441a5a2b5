/*
 * Shows a tab strip over a ViewPager whose pages are RebateFragment instances. initData fills the
 * fragment list with one fragment per title, sets the adapter, and then links the tab strip to the
 * pager. The adapter reads count, titles and pages from the activity's lists by index, so both
 * lists must stay the same length. The back button closes the screen.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseEmptyActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.ViewFindUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.RebateFragment;

import java.util.ArrayList;

import me.jessyan.art.mvp.BasePresenter;

public class RebateListActivity extends MyBaseEmptyActivity<BasePresenter> implements OnTabSelectListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    /**
     * Found through ViewFindUtils rather than bound, so it is null until initData runs.
     */
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    private final String[] mTitles = {
            "全部", "已返利", "我的订单"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rebatelist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One fragment per title, so getCount equals mTitles.length (3) and getPageTitle never
        // reads past the array.
        for (String title : mTitles) {
            mFragments.add(RebateFragment.newInstance());
        }
        View decorView = getWindow().getDecorView();
        vp = ViewFindUtils.find(decorView, R.id.vp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        SlidingTabLayout tabLayout = ViewFindUtils.find(decorView, R.id.tl_1);
        // Linked only after the adapter is set, so the strip can read page count and titles from
        // it.
        tabLayout.setViewPager(vp);
    }

    @Override
    public void onTabSelect(int position) {
        // Moves the pager to the selected tab's index, which matches the fragment index.
        vp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves pages straight from mFragments. FragmentPagerAdapter keeps created fragments in the
     * FragmentManager, so each list entry is the page for its index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
