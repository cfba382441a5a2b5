/*
 * Feeds IndexBean.VideoListBean entries to DefaultAdapter; each row uses the item_home layout and
 * is filled by a VedioHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.VedioHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * <pre>
 *     des   :首页视频列表
 * </pre>
 */
public class HomeAdapter extends DefaultAdapter<IndexBean.VideoListBean> {
    public HomeAdapter(List<IndexBean.VideoListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<IndexBean.VideoListBean> getHolder(View v, int viewType) {
        return new VedioHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every video row uses this single layout.
        return R.layout.item_home;
    }
}
