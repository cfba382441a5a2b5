/*
 * Lists NoticeBean entries through DefaultAdapter; each row uses the item_sysdetailed layout and
 * is filled by a SysDetailedHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.NoticeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.SysDetailedHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SysDetailedAdapter extends DefaultAdapter<NoticeBean> {
    public SysDetailedAdapter(List<NoticeBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<NoticeBean> getHolder(View v, int viewType) {
        return new SysDetailedHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every notice row uses this single layout.
        return R.layout.item_sysdetailed;
    }
}
