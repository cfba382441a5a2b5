/*
 * Lists the user's delivery addresses and reacts to FloatAction events from the event bus.
 * initData and onRestart both ask the presenter for the list by cached user id. handleMessage
 * treats a message with what 0 as the loaded list and shows it in a new adapter; any other what
 * value starts another fetch. FloatAction types 2, 3 and 4 delete an address, open it in
 * SettingAddressActivity for editing, or make it the default. The add button opens the same form
 * empty.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.tool.util.CacheDiskUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.AddressPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter.AddressAdapter;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;

import org.simple.eventbus.Subscriber;

public class SettingAddressListActivity extends MyBaseActivity<AddressPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.settingaddresslist_rv_demociname)
    RecyclerView settingaddresslistRvDemociname;
    @BindView(R.id.setttingaddresslist_btn_submit)
    Button setttingaddresslistBtnSubmit;
    @BindView(R.id.settingaddresslist_sr_demociname)
    SmartRefreshLayout settingaddresslistSrDemociname;
    /**
     * Set in initData and used for the Gson that passes an address to the edit form.
     */
    private AppComponent mAppComponent;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("收货地址设置");
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
        // A single-column grid, so the rows stack like a vertical list.
        ArtUtils.configRecyclerView(settingaddresslistRvDemociname, new GridLayoutManager(getApplicationContext(), 1));
        mPresenter.getListe(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_addresslist;
    }

    /**
     * Back from the address form, the list is loaded again so an added or edited address shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getListe(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Override
    @Nullable
    public AddressPresenter obtainPresenter() {
        return new AddressPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));

    }

    private void initRecyclerView(List<AddressBean> data) {
        // A new adapter is built on every load instead of updating the old adapter's data.
        AddressAdapter adapter = new AddressAdapter(data);
        settingaddresslistRvDemociname.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            // The obj is cast without a check; whatever sends a message with what 0 must put a
            // List of AddressBean in it.
            initRecyclerView((List<AddressBean>) message.obj);
        } else {
            // Any non-zero what starts another fetch, so a message of that kind is followed by a
            // fresh list.
            mPresenter.getListe(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
        }


    }

    @OnClick({R.id.toolbar_back, R.id.setttingaddresslist_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.setttingaddresslist_btn_submit:
                // Started without the AddressBean extra, so the form opens in add mode.
                ArtUtils.startActivity(SettingAddressActivity.class);
                break;
        }
    }

    @Subscriber
    public void Change(FloatAction floatAction) {
        LogUtils.debugInfo("add_tv_delChange", floatAction.getType() + "--" + floatAction.getName());
        if (floatAction.getType() == 2) {
            mPresenter.delete(Message.obtain(this), floatAction.getName(),
                    "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
        } else if (floatAction.getType() == 3) {
            Intent intent = new Intent(this, SettingAddressActivity.class);
            // Serialized to JSON because SettingAddressActivity reads the bean back from this
            // string extra and switches itself to edit mode.
            intent.putExtra("AddressBean", mAppComponent.gson().toJson((AddressBean) floatAction.getObject()));
            ArtUtils.startActivity(intent);
        } else if (floatAction.getType() == 4) {
            mPresenter.setDefault(Message.obtain(this), floatAction.getName(),
                    "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
        }
    }
}
