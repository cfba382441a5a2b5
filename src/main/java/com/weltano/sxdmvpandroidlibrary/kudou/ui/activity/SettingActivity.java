/*
 * Settings hub screen with a toolbar back button and five text rows, and every click goes through
 * the single onViewClicked switch. The phone, password and address rows open their screens
 * directly. The car row first checks a cached flag, and the last row opens a feedback dialog whose
 * submit button passes the typed text and the cached user id to the presenter. Text passed to
 * showMessage or handleMessage is only shown as a toast.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.dialog.AppDialog;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 设置首页
 */
public class SettingActivity extends MyBaseActivity<UserPresenter> {
    @BindView(R.id.setting_tv_phone)
    TextView settingTvPhone;
    @BindView(R.id.setting_tv_pwd)
    TextView settingTvPwd;
    @BindView(R.id.setting_tv_car)
    TextView settingTvCar;
    @BindView(R.id.setting_tv_address)
    TextView settingTvAddress;
    /**
     * Row that opens the feedback dialog instead of another screen.
     */
    @BindView(R.id.setting_tv_gd)
    TextView setting_tv_gd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("设置");

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;

    }

    @Override
    @Nullable
    public UserPresenter obtainPresenter() {
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only the message's str text is shown; what and obj are not read here.
        ArtUtils.makeText(getApplicationContext(), message.str);

    }

    /**
     * The ids listed here must match the switch cases below; the binding class attaches this one
     * method to each of these six views.
     */
    @OnClick({R.id.toolbar_back, R.id.setting_tv_phone, R.id.setting_tv_pwd, R.id.setting_tv_car, R.id.setting_tv_address, R.id.setting_tv_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.setting_tv_phone:
                ArtUtils.startActivity(SettingPhoneActivity.class);
                break;
            case R.id.setting_tv_pwd:
                ArtUtils.startActivity(SettingPwdActivity.class);
                break;
            case R.id.setting_tv_car:
                // The flag is read as a string with default "0", so both a missing entry and a
                // stored "0" show the toast and keep the car screen closed; any other value, for
                // example "1", opens it.
                if (CacheDiskUtils.getInstance().getString("is_set_fund_password","0").equals("0")) {
                    ArtUtils.makeText(getApplicationContext(), "未设置资金密码");
                }else{
                    ArtUtils.startActivity(SettingCarActivity.class);
                }
                break;
            case R.id.setting_tv_address:
                ArtUtils.startActivity(SettingAddressListActivity.class);
                break;
            case R.id.setting_tv_gd:
                showFeedbackDialog();
                break;

        }
    }

    // Shows the feedback dialog
    private void showFeedbackDialog() {
        // Inflated without a parent and attached only when AppDialog shows it; this shared layout
        // is given the feedback title, prompt and hint below.
        View view = LayoutInflater.from(SettingActivity.this).inflate(R.layout.item_setting_transfer, null);
        TextView tran_tv_shname = view.findViewById(R.id.tran_tv_shname);
        TextView tran_tv_shncot = view.findViewById(R.id.tran_tv_shncot);
        EditText tran_et_shnname = view.findViewById(R.id.tran_et_shnname);
        Button tran_btn_sumit = view.findViewById(R.id.tran_btn_sumit);
        ImageView cover_iv_back = view.findViewById(R.id.cover_iv_back);
        tran_tv_shname.setText("工单提交");
        tran_tv_shncot.setText("输入您遇到得问题或想提出的意见");
        tran_et_shnname.setHint("输入意见建议");
        tran_btn_sumit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends first, then closes; the dialog closes whether or not any text was typed.
                add(tran_et_shnname);
                AppDialog.getInstance().dismissDialog();

            }
        });
        cover_iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the dialog without sending anything.
                AppDialog.getInstance().dismissDialog();
            }
        });
        // Showing and both dismiss calls go through the same AppDialog instance.
        AppDialog.getInstance().showDialog(SettingActivity.this, view);
    }

    private void add(EditText feedbackInput) {
        // The user id comes from the disk cache and falls back to "0" when absent; the feedback
        // text is sent exactly as typed, possibly empty.
        mPresenter.addFeedback(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"),
                feedbackInput.getText().toString()
        );
    }

    public void incancle() {

    }
}
