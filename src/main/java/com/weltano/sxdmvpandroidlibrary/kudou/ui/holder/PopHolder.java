/*
 * Binds one promotion record to a row that shows its transfer id, creation time and number. The
 * constructor finds the views and hides the price field and its label. setData never touches those
 * two, so they stay hidden through every rebind. onRelease drops the app component.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * 明细列表
 *
 */
public class PopHolder extends BaseHolder<PopularizeBean.PopularizeListBean> {

    private AppComponent mAppComponent;

    TextView ext_tv_id;

    TextView ext_tv_time;

    TextView ext_tv_price;

    TextView ext_tv_pricename;

    TextView ext_tv_syprice;

    public PopHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        ext_tv_id = itemView.findViewById(R.id.ext_tv_id);
        ext_tv_time = itemView.findViewById(R.id.ext_tv_time);
        ext_tv_price = itemView.findViewById(R.id.ext_tv_price);
        ext_tv_pricename = itemView.findViewById(R.id.ext_tv_pricename);
        // INVISIBLE rather than GONE keeps the space the price would take, so the other fields
        // stay where the layout puts them.
        ext_tv_price.setVisibility(View.INVISIBLE);
        ext_tv_pricename.setVisibility(View.INVISIBLE);
        ext_tv_syprice = itemView.findViewById(R.id.ext_tv_syprice);
    }

    @Override
    public void setData(PopularizeBean.PopularizeListBean data, int position) {
        // The "" prefix turns transfer_id, create_time and number into text whatever their type; a
        // null would show as the word null.
        ext_tv_id.setText("" + data.transfer_id);
        ext_tv_time.setText(""+data.create_time);
        ext_tv_syprice.setText("" + data.number);
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }
}
