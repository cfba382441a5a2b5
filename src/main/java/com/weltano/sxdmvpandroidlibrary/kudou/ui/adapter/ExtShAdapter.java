/*
 * Lists PopularizeBean.GuildProfitListBean entries through DefaultAdapter; each row is filled by a
 * ShHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.ShHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ExtShAdapter extends DefaultAdapter<PopularizeBean.GuildProfitListBean> {
    public ExtShAdapter(List<PopularizeBean.GuildProfitListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<PopularizeBean.GuildProfitListBean> getHolder(View v, int viewType) {
        return new ShHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Shares item_ext with ExtAdapter, so ShHolder must find the same view ids that PopHolder
        // uses.
        return R.layout.item_ext;
    }
}
