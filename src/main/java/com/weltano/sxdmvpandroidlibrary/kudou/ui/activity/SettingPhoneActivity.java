package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Screen for changing the phone number. It sends a verification code to the new phone, then
 * submits the code, the phone and the login password to UserPresenter.
 */
public class SettingPhoneActivity extends MyBaseActivity<UserPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.setting_et_phone)
    EditText settingEtPhone;
    @BindView(R.id.setting_et_code)
    EditText settingEtCode;
    @BindView(R.id.setting_et_getcode)
    TextView settingEtGetcode;
    @BindView(R.id.setting_et_pwd)
    EditText settingEtPwd;
    @BindView(R.id.settingphone_btn_sumit)
    Button settingphoneBtnSumit;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    private Disposable mdDisposable;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("修改手机号");
        // The binding wires the code field, not the get-code label, so the label is wired here.
        settingEtGetcode.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_phone;
    }

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }

    @OnClick({R.id.setting_et_code, R.id.settingphone_btn_sumit, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.settingphone_btn_sumit:
                // Wire order of changeMobile is uid, code, mobile, password; the presenter's
                // parameter names do not match it.
                mPresenter.changeMobile(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"),
                        settingEtCode.getText().toString(), settingEtPhone.getText().toString(),
                        settingEtPwd.getText().toString());
                break;
            case R.id.setting_et_getcode:
                if (TextUtils.isEmpty(settingEtPhone.getText().toString())) {
                    ArtUtils.makeText(getApplicationContext(), "手机号不能为空");
                } else {
                    mPresenter.sendCommonMessage(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"), settingEtPhone.getText().toString());
                    codeNum();
                }
                break;
            // setting_et_code: a tap only edits the field.
        }
    }

    /**
     * 获取验证码: 60 s countdown on the get-code label, which stays disabled until it ends.
     */
    private void codeNum() {
        settingEtGetcode.setEnabled(false);
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsed -> settingEtGetcode.setText("重新获取(" + (60 - elapsed) + ")"))
                .doOnComplete(() -> {
                    settingEtGetcode.setEnabled(true);
                    settingEtGetcode.setText("获取验证码");
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null)
            mdDisposable.dispose();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0: phone changed (changeMobile); what 1: code sent (sendCommonMessage).
        ArtUtils.makeText(getApplicationContext(), message.str);
        if (message.what == 0) {
            finish();
        }
    }

}
