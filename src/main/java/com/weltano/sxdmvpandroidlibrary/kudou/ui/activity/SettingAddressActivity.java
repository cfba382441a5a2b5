/*
 * Form for a delivery address that works in either add or edit mode. initData checks the
 * "AddressBean" intent extra. If the extra is present, it is parsed from JSON with the app's Gson,
 * its name, mobile and address fill the three inputs, and its id is kept for the update. On submit
 * the form sends update with that id or add without one, in both cases with the cached user id.
 * Text passed to showMessage or handleMessage is only shown as a toast.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.AddressPresenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SettingAddressActivity extends MyBaseActivity<AddressPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.setttingaddress_et_name)
    EditText setttingaddressEtName;
    @BindView(R.id.setttingaddress_et_phone)
    EditText setttingaddressEtPhone;
    @BindView(R.id.setttingaddress_et_address)
    EditText setttingaddressEtAddress;
    /**
     * Set in initData and used for its Gson instance.
     */
    private AppComponent mAppComponent;
    @BindView(R.id.setttingaddress_btn_submit)
    Button setttingaddressBtnSubmit;
    /**
     * editMode and id change only in initData. In add mode id stays 0 and is never sent.
     */
    private boolean editMode = false;
    private int id = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("收货地址设置");
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
        // The list screen puts this extra when an address is picked for editing; a plain start
        // without it leaves the form empty and in add mode.
        if (getIntent().getStringExtra("AddressBean") != null) {
            // Gson fills only the fields found in the JSON; name, mobile, address and id are then
            // copied into the inputs and into this activity's state.
            AddressBean bean = mAppComponent.gson().fromJson(getIntent().getStringExtra("AddressBean"), AddressBean.class);
            setttingaddressEtName.setText(bean.name);
            setttingaddressEtPhone.setText(bean.mobile);
            setttingaddressEtAddress.setText(bean.address);
            id = bean.id;
            editMode = true;
            // Relabels the button for edit mode.
            setttingaddressBtnSubmit.setText("修改地址");
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_address;

    }

    @Override
    @Nullable
    public AddressPresenter obtainPresenter() {
        return new AddressPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        ArtUtils.makeText(getApplicationContext(), message.str);
    }


    @OnClick({R.id.toolbar_back, R.id.setttingaddress_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.setttingaddress_btn_submit:
                if (editMode) {
                    // The id is sent as text, so id 12 becomes "12". After the leading id, the
                    // argument order is user id, name, address, then phone, the same order add
                    // uses below.
                    mPresenter.update(Message.obtain(this), "" + id,
                            "" + CacheDiskUtils.getInstance().getString("USERID", "0"),
                            setttingaddressEtName.getText().toString(),
                            setttingaddressEtAddress.getText().toString(),
                            setttingaddressEtPhone.getText().toString()
                    );
                } else {
                    mPresenter.add(Message.obtain(this),
                            "" + CacheDiskUtils.getInstance().getString("USERID", "0"),
                            setttingaddressEtName.getText().toString(),
                            setttingaddressEtAddress.getText().toString(),
                            setttingaddressEtPhone.getText().toString()
                    );
                }

                break;
        }
    }

}
