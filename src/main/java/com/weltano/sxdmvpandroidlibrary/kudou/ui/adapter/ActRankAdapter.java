/*
 * Shows Rank.ListBean entries through DefaultAdapter; each row uses the item_act_rank layout and
 * is filled by an ActRankHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.ActRankHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ActRankAdapter extends DefaultAdapter<Rank.ListBean> {

    public ActRankAdapter(List<Rank.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Rank.ListBean> getHolder(View v, int viewType) {
        return new ActRankHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_act_rank;
    }
}
