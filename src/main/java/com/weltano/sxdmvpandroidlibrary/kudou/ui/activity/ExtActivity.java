/*
 * Shows promotion income as a header of totals above a two-page pager of ExtFragment and
 * ExtShFragment, with tab titles taken from mTitles. initData builds the pages, attaches them to
 * the tab strip and asks UserPresenter.popularize for data for the cached user ID. handleMessage
 * takes the PopularizeBean reply, writes its counts and profits into the header, and forwards its
 * two lists to the fragments. The fragment fields must therefore exist, from initData, before any
 * reply arrives.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ExtFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ExtShFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 推广中心
 */
public class ExtActivity extends MyBaseActivity<UserPresenter>
        implements OnTabSelectListener {

    private MyPagerAdapter mAdapter;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp2)
    ViewPager vp2;
    ViewPager vp;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.ext_tv_extprice)
    TextView extTvExtprice;
    @BindView(R.id.ext_tv_extpopnumname)
    TextView extTvExtpopnumname;
    @BindView(R.id.ext_tv_extpopnum)
    TextView extTvExtpopnum;
    @BindView(R.id.ext_tv_extpopname)
    TextView extTvExtpopname;
    @BindView(R.id.ext_tv_extpop)
    TextView extTvExtpop;
    @BindView(R.id.ext_tv_extopencarpop)
    TextView extTvExtopencarpop;
    @BindView(R.id.ext_tv_shextopencar)
    TextView extTvShextopencar;
    @BindView(R.id.ext_tv_shextopencarpop)
    TextView extTvShextopencarpop;
    @BindView(R.id.ext_tv_myshprice)
    TextView extTvMyshprice;
    @BindView(R.id.ext_tv_price)
    TextView extTvPrice;
    ExtFragment extFragment;// 推广
    ExtShFragment extShFragment;// 商会

    /**
     * getPageTitle indexes this by page position, so it needs one entry per fragment in
     * mFragments, in the same order.
     */
    private final String[] mTitles = {
            "推广收益记录",
            "我的商会收益记录"
    };
    /**
     * List order is page order: index 0 is the ExtFragment page and index 1 the ExtShFragment
     * page.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ext;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        extFragment = ExtFragment.newInstance();
        extShFragment = ExtShFragment.newInstance();
        mFragments.add(extFragment);
        mFragments.add(extShFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments);
        // The tab strip builds its tabs from the pager's adapter and page titles, so the adapter
        // is set before setViewPager.
        vp2.setAdapter(mAdapter);
        tl2.setViewPager(vp2);

        // USERID falls back to "0" when not cached. Message.obtain(this) adds no extra objects,
        // and the reply comes back through handleMessage.
        mPresenter.popularize(Message.obtain(this),CacheDiskUtils.getInstance().getString("USERID", "0") +"");
    }

    @Override
    @Nullable
    public UserPresenter obtainPresenter() {
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }





    @Override
    public void onTabSelect(int position) {
        vp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every message is cast to PopularizeBean without checking what; popularize is the only
        // request this screen sends.
        PopularizeBean popularizeBean = (PopularizeBean) message.obj;
        // Profit gets a "￥" prefix. The other values become text by string concatenation, so a
        // count of 12 shows as "12".
        extTvExtprice.setText("￥"+popularizeBean.popularize_profit);
        extTvExtpopnum.setText(popularizeBean.invite_count +"");
        extTvExtpop.setText(popularizeBean.guild_user_number +"");
        extTvExtopencarpop.setText(popularizeBean.card_user_number +"");
        extTvShextopencar.setText(popularizeBean.guild_card_number+"");
        extTvShextopencarpop.setText(popularizeBean.guild_card_user_number+"");
        extTvPrice.setText(popularizeBean.total_guild_profit+"");


        // Each fragment gets a fresh Message with what 0 and its own list in obj. popularize_list
        // goes to the promotion page and guild_profit_list to the guild page.
        Message extMessage = new Message();
        extMessage.what =0;
        extMessage.obj  = popularizeBean.popularize_list;
        extFragment.setData(extMessage);

        Message extShMessage = new Message();
        extShMessage.what =0;
        extShMessage.obj  = popularizeBean.guild_profit_list;
        extShFragment.setData(extShMessage);

    }


    /**
     * Pager over a fixed fragment list. getCount follows the list size, and getItem and
     * getPageTitle read the list and mTitles at the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

}
