/*
 * Lists PopularizeBean.PopularizeListBean entries through DefaultAdapter; each row uses the
 * item_ext layout and is filled by a PopHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.PopHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ExtAdapter extends DefaultAdapter<PopularizeBean.PopularizeListBean> {
    public ExtAdapter(List<PopularizeBean.PopularizeListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<PopularizeBean.PopularizeListBean> getHolder(View v, int viewType) {
        return new PopHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // ExtShAdapter uses this same layout, so a change to item_ext affects both adapters.
        return R.layout.item_ext;
    }
}
