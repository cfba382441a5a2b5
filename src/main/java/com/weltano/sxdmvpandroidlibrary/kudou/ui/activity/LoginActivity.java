/*
 * Login screen in an MVP setup: the base activity inflates the layout from initView and gets its
 * presenter from obtainPresenter, and clicks arrive through onViewClicked. Submit checks that the
 * trimmed phone and password are non-empty, showing a toast and stopping otherwise. It then hands
 * both to LoginPresenter.loginSubmit with a Message addressed to this view, and the presenter's
 * reply comes back through handleMessage. The other two taps open the registration and
 * password-reset screens.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.LoginPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LoginActivity extends MyBaseActivity<LoginPresenter> implements IView {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_btn_sumit)
    Button loginBtnSumit;
    @BindView(R.id.login_tv_reg)
    TextView loginTvReg;
    @BindView(R.id.login_tv_forgetpwd)
    TextView loginTvForgetpwd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.statuInScreen(this);

    }

    @Override
    @Nullable
    public LoginPresenter obtainPresenter() {
        // The presenter is given the app-wide component obtained from this activity's context.
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(),message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every message that arrives is treated as a completed login, and its what and fields are
        // never read: MainActivity opens and finish removes this screen from the back stack.
        ArtUtils.startActivity(MainActivity.class);
        finish();
    }

    @OnClick({R.id.login_btn_sumit, R.id.login_tv_reg, R.id.login_tv_forgetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_sumit:
                // Whitespace-only input counts as empty because the text is trimmed first, and the
                // same trimmed values are what get submitted.
                if(TextUtils.isEmpty(loginEtPhone.getText().toString().trim())){
                    ArtUtils.makeText(getApplicationContext(),"手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(loginEtPwd.getText().toString().trim())){
                    ArtUtils.makeText(getApplicationContext(),"密码不能为空");
                    return;
                }
                mPresenter.loginSubmit(Message.obtain(this),loginEtPhone.getText().toString().trim(),loginEtPwd.getText().toString().trim());
                break;
            case R.id.login_tv_reg:
                ArtUtils.startActivity(RegActivity.class);
                break;
            case R.id.login_tv_forgetpwd:
                ArtUtils.startActivity(ForgetpwdActivity.class);
                break;
        }
    }
}
