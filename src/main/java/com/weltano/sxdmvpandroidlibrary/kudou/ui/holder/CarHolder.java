/*
 * Shows one booked time slot on the car page as a start and an end time joined by a dash. The
 * constructor finds the time view and fetches the app component and its image loader. onRelease
 * clears both references.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.utils.ArtUtils;

/**
 * 开车页面自己约车的时间
 *
 */
public class CarHolder extends BaseHolder<CarBean.ListBean> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;



    TextView opencar_tv_time;

    public CarHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        opencar_tv_time = itemView.findViewById(R.id.opencar_tv_time);
    }

    @Override
    public void setData(CarBean.ListBean data, int position) {
        // e.g. a start of 09:00 and an end of 10:00 give "09:00 - 10:00"; a null value would print
        // as null.
        opencar_tv_time.setText(data.start_time+" - "+data.end_time);
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
        this.mImageLoader = null;
    }
}
