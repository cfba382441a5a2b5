/*
 * Main screen with five pages. init builds one fragment per page, a matching bottom tab bar and a
 * ViewPager whose adapter gets the tab count and the fragment list, then links the tab bar to the
 * pager so that each follows the other. Selecting the middle round tab also starts
 * ReleaseActivity, and the page-change callbacks only log. An event-bus subscriber jumps back to
 * the first page when it receives a FloatAction of type 1, using the viewPager field that init
 * fills.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.assembly.MyViewPagerAdapter;
import com.weltano.sxdmvpandroidlibrary.app.assembly.SpecialTab;
import com.weltano.sxdmvpandroidlibrary.app.assembly.SpecialTabRound;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseEmptyActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ExtensionFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.HomeFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.MineFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ReleaseFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ShopFragment;

import java.util.ArrayList;

import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.simple.eventbus.Subscriber;

public class MainActivity extends MyBaseEmptyActivity<BasePresenter> {

    /**
     * Position i in this list is the page shown under the i-th tab added in init, so the two must
     * keep the same order and length.
     */
    private ArrayList<Fragment> fragmentsList=new ArrayList<Fragment>();
    ViewPager viewPager;
    PageNavigationView tab;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }

    public void init(){
        fragmentsList.add(HomeFragment.newInstance());
        fragmentsList.add(ShopFragment.newInstance());
        fragmentsList.add(ReleaseFragment.newInstance());
        fragmentsList.add(ExtensionFragment.newInstance());
        fragmentsList.add(MineFragment.newInstance());
        // Plain findViewById rather than a bound field; the tab and viewPager fields stay null
        // until init has run.
        tab= this.findViewById(R.id.tab);

        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.drawable.main_unselected, R.drawable.main_selected,"首页"))
                .addItem(newItem(R.drawable.shop_unselected,R.drawable.shop_selected,"酷豆商城"))
                .addItem(newRoundItem(R.drawable.opencar, R.drawable.opencar, ""))
                .addItem(newItem(R.drawable.extension_unselected,R.drawable.extension_selected,"推广"))
                .addItem(newItem(R.drawable.mine_unselected,R.drawable.mine_seleced,"个人中心"))
                .build();
        viewPager = findViewById(R.id.viewPager);
        // The page count passed to the adapter is the number of tab items, not
        // fragmentsList.size(); here both are five.
        viewPager.setAdapter(new MyViewPagerAdapter(this.getSupportFragmentManager(),navigationController.getItemCount(),fragmentsList));
        navigationController.setupWithViewPager(viewPager);
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 2 is the round tab, added third. Through the pager link the tap also
                // selects page 2 (ReleaseFragment), and ReleaseActivity opens on top of it.
                if(index==2)
                    ArtUtils.startActivity(ReleaseActivity.class);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.debugInfo("onPageScrolled",position+"--"+positionOffset+"--"+positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.debugInfo("onPageSelected",position+"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.debugInfo("onPageScrollStateChanged",state+"");
            }
        });

    }

    /**
     * Regular tab with unselected and selected icons plus a label, with white text in both states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.WHITE);
        mainTab.setTextCheckedColor(Color.WHITE);
        return mainTab;
    }

    /**
     * Round tab used for the middle slot: grey label normally and the ARGB colour 0XFF009688 once
     * checked, though the label passed in init is empty.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0XFF009688);
        return mainTab;
    }
    @Subscriber
    public void Change(FloatAction floatAction){
        LogUtils.debugInfo("Change:",floatAction.getType()+"++++++++++++++++++");
        // Only type 1 is handled, and any other type is just logged. Switching to item 0 moves the
        // pager and, through the link set in init, the selected tab.
        if(floatAction.getType()==1){
            viewPager.setCurrentItem(0);
        }
    }
}
