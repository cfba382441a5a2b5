/*
 * Lists HomeImg entries through DefaultAdapter; each row uses the item_rebatelist layout and is
 * filled by a HomeHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.HomeImg;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.HomeHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RebateAdapter extends DefaultAdapter<HomeImg> {
    public RebateAdapter(List<HomeImg> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<HomeImg> getHolder(View v, int viewType) {
        return new HomeHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_rebatelist;
    }
}
