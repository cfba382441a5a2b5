/*
 * Final registration step: collects a password, its repeat and two more text fields, then sends
 * them with the phone number received from RegActivity. onViewClicked first requires the agreement
 * check box, then a non-empty password and repeat, and only then calls setPassword on
 * LoginPresenter. handleMessage, reached for any reply, opens LoginActivity and closes this
 * screen.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.LoginPresenter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SetPwdActivity extends MyBaseActivity<LoginPresenter> {

    @BindView(R.id.setpwd_et_yqm)
    EditText setpwdEtYq;
    @BindView(R.id.setpwd_et_repwd)
    EditText setpwdEtRepwd;
    @BindView(R.id.setpwd_et_pwd)
    EditText setpwdEtPwd;
    @BindView(R.id.setpwd_et_gh)
    EditText setpwdEtGh;
    @BindView(R.id.setpwd_cb_greement)
    CheckBox setpwdCbGreement;
    @BindView(R.id.setpwd_tv_greementname)
    TextView setpwdTvGreementname;
    @BindView(R.id.setpwd_btn_sumit)
    Button setpwdBtnSumit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setpwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.statuInScreen(this);
    }

    @Nullable
    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.setpwd_tv_greementname, R.id.setpwd_btn_sumit, R.id.setpwd_cb_greement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setpwd_tv_greementname:
                break;
            case R.id.setpwd_btn_sumit:
                // Agreement is checked first, then password, then repeat, and the first failure
                // shows one toast and sends nothing.
                if (setpwdCbGreement.isChecked()) {
                    if (TextUtils.isEmpty(setpwdEtPwd.getText().toString())) {
                        ArtUtils.makeText(getApplicationContext(), "密码不能为空");
                    } else if (TextUtils.isEmpty(setpwdEtRepwd.getText().toString())) {
                        ArtUtils.makeText(getApplicationContext(), "确认密码不能为空");
                    } else {
                        // The mobile extra comes from the Intent that RegActivity built. If this
                        // screen is started without it, getStringExtra returns null and that null
                        // is passed on. The two remaining fields are sent as typed, even when
                        // empty.
                        mPresenter.setPassword(Message.obtain(this), getIntent().getStringExtra("mobile"), setpwdEtPwd.getText().toString(), setpwdEtRepwd.getText().toString(), setpwdEtGh.getText().toString(), setpwdEtYq.getText().toString());
                    }
                } else {
                    ArtUtils.makeText(getApplicationContext(), "还未勾选用户协议");
                }
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The message is not inspected, so every reply leads to the login screen.
        ArtUtils.startActivity(LoginActivity.class);
        finish();
    }
}
