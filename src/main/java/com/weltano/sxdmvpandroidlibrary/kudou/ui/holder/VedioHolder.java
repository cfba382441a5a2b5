/*
 * Shows one video tile: the constructor caches the AppComponent and three views, and setData wires
 * a click that opens VedioSimpleActivity with the item as JSON, toggles a pinned marker and loads
 * a rounded 300 by 300 cover with Glide. Anything setData changes is set again on every call
 * because the holder is reused for other items.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.VedioSimpleActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.utils.ArtUtils;

/**
 * 类描述：视频的holder
 */
public class VedioHolder extends BaseHolder<IndexBean.VideoListBean> {

    //请使用 ArtUtils#obtainAppComponentFromContext(Context)来获取 AppComponent 拿到的便是 Application 里缓存
    // 的 AppComponent 此  AppComponent 持有的所有实例皆为单例
    //如果您需要使用某个实例为单例实例，则使用 Dagger 提供的 @Singleton 关键字，添加到Repository中提供实例的
    // 方法后即可完成单例的配置
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;//用于加载图片的管理类,默认使用Glide,使用策略模式,可替换框架


    ImageView home_iv_img;
    ImageView home_iv_top;
    TextView home_tv_num;


    public VedioHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Application 的地方, 拿到 AppComponent, 从而得到用 Dagger 管理的单例对象
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();

        home_iv_img=itemView.findViewById(R.id.home_iv_img);
        home_iv_top=itemView.findViewById(R.id.home_iv_top);
        home_tv_num=itemView.findViewById(R.id.home_tv_num);

    }

    @Override
    public void setData(IndexBean.VideoListBean data, int position) {
        // Each bind replaces the previous listener, so a click always carries the item currently
        // shown.
        home_iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(itemView.getContext(), VedioSimpleActivity.class);
                // The item is passed as JSON text made by the component's Gson, under the key
                // "xbanner".
                intent.putExtra("xbanner",mAppComponent.gson().toJson(data));
                ArtUtils.startActivity(intent);
            }
        });


        // Both branches set visibility, so a reused row that was pinned before is hidden again;
        // only is_top equal to 1 shows the marker.
        if(data.is_top==1){
            home_iv_top.setVisibility(View.VISIBLE);
        }else{
            home_iv_top.setVisibility(View.GONE);
        }

        home_tv_num.setText(data.up);

        // RoundedCorners(6) rounds by 6 pixels, and override(300, 300) loads the image at 300 by
        // 300 pixels whatever the view's size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                .override(300, 300);
        Glide.with(itemView.getContext())
                .load(data.image_url)
                .apply(options)
                .into(home_iv_img);
    }


    @Override
    protected void onRelease() {
        this.home_iv_img = null;
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

}
