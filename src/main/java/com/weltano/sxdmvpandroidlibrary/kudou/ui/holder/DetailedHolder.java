/*
 * Binds one entry of a detail list: its action name, amount, time and status. Withdrawal (提现) rows
 * get differently worded time and status labels. The constructor finds the six text views once,
 * setData picks the labels and fills the values on each bind, and onRelease drops the app
 * component.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ProfitBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * 明细列表
 *
 */
public class DetailedHolder extends BaseHolder<ProfitBean> {

    private AppComponent mAppComponent;

    TextView detailed_tv_name;


    TextView detailed_tv_price;


    TextView detailed_tv_time;


    TextView detailed_tv_dtime;


    TextView ext_tv_timename;


    TextView ext_tv_dtimename;

    public DetailedHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        detailed_tv_name = itemView.findViewById(R.id.detailed_tv_name);
        detailed_tv_price = itemView.findViewById(R.id.detailed_tv_price);
        detailed_tv_time = itemView.findViewById(R.id.detailed_tv_time);
        detailed_tv_dtime = itemView.findViewById(R.id.detailed_tv_dtime);
        ext_tv_timename= itemView.findViewById(R.id.ext_tv_timename);
        ext_tv_dtimename= itemView.findViewById(R.id.ext_tv_dtimename);
    }

    @Override
    public void setData(ProfitBean data, int position) {
        // data.action must be non-null. 提现 rows relabel the time and status columns; other rows
        // get the layout's labels back, as a recycled holder may have shown a 提现 row.
        if(data.action.equals("提现")){
            ext_tv_timename.setText("提现时间：");
            ext_tv_dtimename.setText("提现状态：");
        }else{
            ext_tv_timename.setText("时间：");
            ext_tv_dtimename.setText("状态：");
        }
        // action and number are turned into text with the "" prefix, while create_time and status
        // are passed to setText as they are.
        detailed_tv_name.setText(""+data.action);
        detailed_tv_price.setText(""+data.number);
        detailed_tv_time.setText(data.create_time);
        detailed_tv_dtime.setText(data.status);

    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }
}
