/*
 * Resets a forgotten password in two steps. Tapping the code text sends a verification code to the
 * entered phone and starts a 60-second countdown that disables the text. Tapping submit sends the
 * entered code and phone to LoginPresenter.forget. handleMessage saves the user id from a what-0
 * reply, and on what 1 opens RePwdActivity with that id as "uid" and finishes. The id therefore
 * reaches RePwdActivity only if a code reply carrying a UserBean came first.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.content.Intent;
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
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.UserBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.LoginPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * description:忘记密码
 */
public class ForgetpwdActivity extends MyBaseActivity<LoginPresenter> {


    @BindView(R.id.forgetpwd_et_phone)
    EditText forgetpwdEtPhone;
    @BindView(R.id.forgetpwd_et_pwd)
    EditText forgetpwdEtPwd;
    @BindView(R.id.forgetpwd_tv_code)
    TextView forgetpwdTvCode;
    @BindView(R.id.forgetpwd_btn_sumit)
    Button forgetpwdBtnSumit;
    /**
     * Countdown subscription, disposed in onDestroy so the timer stops updating the code text once
     * the activity is gone.
     */
    private Disposable mdDisposable;
    /**
     * Stays 0 until a what-0 reply with a non-null UserBean sets it; this is the value passed on
     * to RePwdActivity.
     */
    private int uid = 0;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.statuInScreen(this);
    }


    @Override
    @Nullable
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(ForgetpwdActivity.this));
    }


    @OnClick({R.id.forgetpwd_tv_code, R.id.forgetpwd_btn_sumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetpwd_tv_code:

                if (!TextUtils.isEmpty(forgetpwdEtPhone.getText().toString())) {
                    // The countdown starts before the request, so the code text stays disabled for
                    // the full countdown whatever the request's outcome.
                    codeNum();
                    mPresenter.sendForgetCode(Message.obtain(this), forgetpwdEtPhone.getText().toString().trim());
                } else {
                    ArtUtils.makeText(this.getApplicationContext(), "手机号不能为空");
                }
                break;
            case R.id.forgetpwd_btn_sumit:

                // The phone is checked before forgetpwdEtPwd, which is validated with the
                // verification-code message, so with both empty only the phone message shows.
                if (TextUtils.isEmpty(forgetpwdEtPhone.getText().toString())) {
                    ArtUtils.makeText(this.getApplicationContext(), "手机号不能为空");
                } else if (TextUtils.isEmpty(forgetpwdEtPwd.getText().toString())) {
                    ArtUtils.makeText(this.getApplicationContext(), "验证码不能为空");
                } else {

                    // forgetpwdEtPwd goes as the first argument and the phone second. Unlike the
                    // code request, neither value is trimmed.
                    mPresenter.forget(Message.obtain(this), forgetpwdEtPwd.getText().toString(), forgetpwdEtPhone.getText().toString());
                }


                break;
        }
    }


    /**
     * 获取验证码  倒计时方法
     */
    private void codeNum() {
        forgetpwdTvCode.setEnabled(false);
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60 one second apart, starting at
        // once. Elapsed 0 shows 重新获取(60) and elapsed 60 shows 重新获取(0); completion then re-enables
        // the text and restores 获取验证码. observeOn moves each update onto the main thread because
        // the interval ticks on a background scheduler.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsed) throws Exception {
                        forgetpwdTvCode.setText("重新获取(" + (60 - elapsed) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        forgetpwdTvCode.setEnabled(true);
                        forgetpwdTvCode.setText("获取验证码");
                    }
                })
                .subscribe();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a screen closed without ever requesting a code, when no countdown was
        // started.
        if (mdDisposable != null) mdDisposable.dispose();
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Code 0 toasts the message's str text whether or not a UserBean came with it.
        if (message.what == 0) {
            UserBean userBean = (UserBean) message.obj;
            if (userBean!=null)
            uid = userBean.id;
            ArtUtils.makeText(getApplicationContext(), message.str);

        }else  if (message.what == 1) {
            Intent intent = new Intent(ForgetpwdActivity.this,RePwdActivity.class);
            intent.putExtra("uid",uid);
            ArtUtils.startActivity(intent);
            finish();

        }
    }

}
