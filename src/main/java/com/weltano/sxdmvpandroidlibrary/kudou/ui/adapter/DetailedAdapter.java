/*
 * Lists ProfitBean entries through DefaultAdapter; each row uses the item_detailed layout and is
 * filled by a DetailedHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ProfitBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.DetailedHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class DetailedAdapter extends DefaultAdapter<ProfitBean> {
    public DetailedAdapter(List<ProfitBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ProfitBean> getHolder(View v, int viewType) {
        return new DetailedHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_detailed;
    }
}
