/*
 * Home screen fragment that shows a banner of hot items over a blurred backdrop and a paged
 * three-column grid of videos. lazyLoad sets up the toolbar, grid, scroll-driven status bar fade
 * and banner, then calls upd for page 1. The presenter answers through handleMessage, which passes
 * the IndexBean lists to initImage and initRecyclerView. The shared page counter links the
 * load-more button, the request and the grid: page 1 replaces the list, while later pages append
 * to it.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lc.library.tool.util.CacheDiskUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseFragment;
import com.weltano.sxdmvpandroidlibrary.app.utils.GlideBlurTransformation;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.CommonPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ActActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.VedioSimpleActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;

public class HomeFragment extends MyBaseFragment<CommonPresenter> {


    @BindView(R.id.home_xb_banner)
    XBanner homeXbBanner;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_setting)
    TextView toolbarSetting;
    @BindView(R.id.home_tv_bg)
    ImageView home_tv_bg;
    @BindView(R.id.addlist_rv_demociname)
    RecyclerView demoListRvDemociname;
    @BindView(R.id.addlist_sr_demociname)
    SmartRefreshLayout demoListSrDemociname;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.footer_btn_more)
    Button footer_btn_more;
    @BindView(R.id.home_ns_view)
    NestedScrollView home_ns_view;
    @BindView(R.id.home_tv_act)
    ImageView homeTvAct;
    /**
     * Rebuilt on every response, always over the same videoListBeanLists instance.
     */
    private HomeAdapter mAdapter;
    /**
     * Set in lazyLoad and used in the banner click handler for its Gson, so lazyLoad must run
     * before any banner is clicked.
     */
    private AppComponent mAppComponent;
    /**
     * Page number sent with each index request; it starts at 1, is reset to 1 in lazyLoad and is
     * raised only by the load-more button.
     */
    private int page = 1;

    /**
     * Accumulated grid rows across pages; initRecyclerView clears it only when page is 1.
     */
    List<IndexBean.VideoListBean> videoListBeanLists = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        ImmersionBar.with(getActivity()).titleBar(toolbar).addViewSupportTransformColor(toolbar).statusBarAlpha(0).init();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        toolbarTitle.setText("首 页");
        toolbarBack.setVisibility(View.GONE);
        toolbarSetting.setVisibility(View.GONE);

        demoListRvDemociname.setHasFixedSize(true);
        //recyclerView 增加增加删除动画
        demoListRvDemociname.setItemAnimator(new DefaultItemAnimator());
        // Vertical scrolling is turned off here so that the enclosing NestedScrollView scrolls the
        // whole page while the grid lays out all its rows.
        demoListRvDemociname.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        footer_btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is raised before the request, so the next response counts as a later
                // page and is appended.
                page++;
                upd();
            }
        });
        home_ns_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.debugInfo("onScrollChange", "i=" + scrollX + "  il=" + scrollY + "  i2=" + oldScrollX + " i3 =" + oldScrollY);
                int toolbarHeightPx = toolbar.getHeight();
                // The alpha grows linearly until the scroll reaches the toolbar height and then
                // stays at 1. With a 100px toolbar, scrollY 50 gives 0.5 and scrollY 150 gives 1.
                // The scrollY == 0 branch gives 0 when the toolbar height is still 0 and nothing
                // has scrolled, and it avoids dividing 0 by 0.
                float alpha = scrollY < toolbarHeightPx ? scrollY / (float) toolbarHeightPx : scrollY == 0 ? 0 : 1;
                ImmersionBar.with(getActivity()).addViewSupportTransformColor(toolbar).statusBarAlpha(alpha).init();
            }
        });

        homeXbBanner.setIsClipChildrenMode(true);
        homeXbBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is a HotListBean because initImage passes hot_list as the
                // banner data.
                IndexBean.HotListBean data = (IndexBean.HotListBean) model;
                ((SimpleDraweeView) view).setImageURI(Uri.parse(data.image_url));
            }
        });
        homeXbBanner.setAutoPlayAble(true);
        homeXbBanner.setHandLoop(true);
        homeXbBanner.startAutoPlay();

        // Resetting page to 1 before the first request makes the response replace any list already
        // held.
        page = 1;
        upd();
    }

    public void upd(){
        // The user id comes from the disk cache under "USERID" and falls back to "0" when it is
        // missing. It is sent with the fixed "30" and the current page, all as strings.
        mPresenter.index(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0") + "", "30", page + "");
    }

    private void initRecyclerView(List<IndexBean.VideoListBean> list) {
        // Page 1 starts a fresh list; any other page keeps earlier rows and adds the new ones
        // after them.
        if (page == 1){
            videoListBeanLists.clear();
        }
        videoListBeanLists.addAll(list);
        mAdapter = new HomeAdapter(videoListBeanLists);
        demoListRvDemociname.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The caller guarantees hotList is non-empty, which get(0) below relies on.
     */
    private void initImage(List<IndexBean.HotListBean> hotList) {
        homeXbBanner.setBannerData(R.layout.layout_fresco_imageview, hotList);
        homeXbBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getActivity(), VedioSimpleActivity.class);
                // The banner position indexes hotList, so the clicked item is passed on as
                // JSON.
                intent.putExtra("xbanner", mAppComponent.gson().toJson(hotList.get(position)));
                ArtUtils.startActivity(intent);
            }
        });

        Glide.with(getContext()).load(hotList.get(0).image_url).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext()))).into(home_tv_bg);
        homeXbBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected banner page reloads the blurred backdrop from the hot item
                // at that position, so the background follows the banner.
                Glide.with(getContext()).load(hotList.get(position).image_url).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext()))).into(home_tv_bg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @Nullable
    public CommonPresenter obtainPresenter() {
        // The presenter is built from the application's component, which is the same source
        // lazyLoad uses for mAppComponent.
        return new CommonPresenter(ArtUtils.obtainAppComponentFromContext(getContext()));
    }

    @Override
    public void setData(@Nullable Object data) {
        LogUtils.debugInfo("setData", data.toString());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The presenter's response is expected as an IndexBean in message.obj.
        IndexBean indexBean = (IndexBean) message.obj;
        // The banner and backdrop are refreshed only when hot_list has items, which satisfies the
        // non-empty rule of initImage.
        if (indexBean.hot_list != null && indexBean.hot_list.size() != 0) {
            initImage(indexBean.hot_list);
        }
        // When video_list is null or empty, a toast is shown and the grid keeps its current rows.
        // If this happens after a load-more, page stays at its raised value.
        if (indexBean.video_list != null && indexBean.video_list.size() != 0) {
            initRecyclerView(indexBean.video_list);
        } else {
            ArtUtils.makeText(getContext(), "暂无数据");
        }
    }

    @OnClick(R.id.home_tv_act)
    public void onViewClicked() {
        ArtUtils.startActivity(ActActivity.class);
    }
}
