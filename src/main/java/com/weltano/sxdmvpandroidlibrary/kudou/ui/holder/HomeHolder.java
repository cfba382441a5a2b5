/*
 * Creates a HomeImg row holder that takes the app component and its image loader from the item
 * view's context when built. onRelease clears both, so the released holder keeps no reference to
 * them.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.HomeImg;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.utils.ArtUtils;

/**
 * 首页，热门推荐，个人首页排行榜列表
 *
 */
public class HomeHolder extends BaseHolder<HomeImg> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;



    public HomeHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(HomeImg data, int position) {

    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
        this.mImageLoader = null;
    }
}
