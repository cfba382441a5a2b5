/*
 * Lists CarBean.ListBean entries through DefaultAdapter; each row uses the item_opencar layout and
 * is filled by a CarHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.CarHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OpencarAdapter extends DefaultAdapter<CarBean.ListBean> {

    public OpencarAdapter(List<CarBean.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CarBean.ListBean> getHolder(View v, int viewType) {
        return new CarHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_opencar;
    }
}
