/*
 * Binds one saved address row and turns its three actions into event-bus messages instead of
 * handling them here. setData shows the name, phone and address, and marks the default address by
 * checking the radio button and colouring its label. It also sets click listeners that post a
 * FloatAction: code 4 with the id to set the default, code 3 with the whole AddressBean from the
 * update view, and code 2 with the id to delete. A subscriber elsewhere reads these codes, so they
 * must stay in step with it.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;

/**
 * 地址列表
 *
 */
public class AddressHolder extends BaseHolder<AddressBean> {

    /**
     * Supplies the application resources for the default label colour.
     */
    private AppComponent mAppComponent;

    TextView add_tv_name;

    TextView add_tv_phone;

    TextView add_tv_address;


    TextView add_tv_def;


    TextView add_tv_upd;


    TextView add_tv_del;

    RadioButton add_cb_def;

    public AddressHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        add_tv_name = itemView.findViewById(R.id.add_tv_name);
        add_tv_phone = itemView.findViewById(R.id.add_tv_phone);
        add_tv_address = itemView.findViewById(R.id.add_tv_address);
        add_tv_def = itemView.findViewById(R.id.add_tv_def);
        add_tv_upd = itemView.findViewById(R.id.add_tv_upd);
        add_tv_del = itemView.findViewById(R.id.add_tv_del);
        add_cb_def = itemView.findViewById(R.id.add_cb_def);
    }

    @Override
    public void setData(AddressBean data, int position) {
        // The "" prefix turns any value into text; a null field would appear as the word null.
        add_tv_name.setText("" + data.name);
        add_tv_phone.setText("" + data.mobile);
        add_tv_address.setText("" + data.address);
        // Only 0 counts as not default; any other value checks the button. Both branches set the
        // check and the colour because a recycled row keeps its previous state.
        if (data.is_default == 0) {//不是默认地址
            add_cb_def.setChecked(false);
            add_tv_def.setTextColor(mAppComponent.application().getResources().getColor(R.color.item_def, null));
        } else {
            add_cb_def.setChecked(true);
            add_tv_def.setTextColor(mAppComponent.application().getResources().getColor(R.color.colorPrimary, null));
        }
        // The listeners are replaced on every bind, so each one captures the current data rather
        // than the data of a row shown before.
        add_cb_def.setOnClickListener(new View.OnClickListener() {//设置默认
            @Override
            public void onClick(View v) {
                // The id goes as a string payload, e.g. id 15 posts "15".
                EventBusManager.getInstance().post(new FloatAction<String>(4,""+data.id));
            }
        });

        add_tv_upd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.getInstance().post(new FloatAction<AddressBean>(3,data));
            }
        });
        add_tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debugInfo("add_tv_del","删除");
                EventBusManager.getInstance().post(new FloatAction<String>(2,""+data.id));
            }
        });
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }
}
