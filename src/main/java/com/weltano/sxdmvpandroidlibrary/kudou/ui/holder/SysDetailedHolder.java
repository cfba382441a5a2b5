/*
 * Binds a notice to a row: the constructor caches the AppComponent and three views, and setData
 * fills in the time and content text and loads the notice image into the ImageView with Glide.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.NoticeBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * 类描述：系统明细的holder
 */
public class SysDetailedHolder extends BaseHolder<NoticeBean> {

    private AppComponent mAppComponent;

    TextView sys_tv_time;
    TextView sys_tv_content;
    ImageView sys_tv_img;

    public SysDetailedHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Application 的地方, 拿到 AppComponent, 从而得到用 Dagger 管理的单例对象
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());

        sys_tv_time=itemView.findViewById(R.id.sys_tv_time);
        sys_tv_content=itemView.findViewById(R.id.sys_tv_content);
        sys_tv_img=itemView.findViewById(R.id.sys_tv_img);


    }

    @Override
    public void setData(NoticeBean data, int position) {
        sys_tv_time.setText(data.create_time);
        sys_tv_content.setText(data.content);
        // Glide is given the Application from mAppComponent, so the load is not tied to an
        // activity's lifecycle; setData needs mAppComponent set and must not run after onRelease
        // clears it.
        Glide.with(mAppComponent.application()).load(data.image).into(sys_tv_img);
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }

}
