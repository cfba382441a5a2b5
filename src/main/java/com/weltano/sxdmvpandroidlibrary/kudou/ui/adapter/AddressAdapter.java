/*
 * Lists AddressBean entries through DefaultAdapter; each row uses the item_addresslist layout and
 * is filled by an AddressHolder.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.view.View;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.holder.AddressHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class AddressAdapter extends DefaultAdapter<AddressBean> {

    public AddressAdapter(List<AddressBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AddressBean> getHolder(View v, int viewType) {
        return new AddressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_addresslist;
    }
}
