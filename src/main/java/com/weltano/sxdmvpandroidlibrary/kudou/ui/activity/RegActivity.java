/*
 * Registration screen: the user enters a phone number, solves a locally drawn picture code,
 * requests an SMS code, and then submits to LoginPresenter. Every click on a bound view arrives in
 * onViewClicked, which redraws the picture, requests an SMS code and starts a 60-second countdown
 * on the code button, or validates the inputs before calling register. The presenter answers
 * through handleMessage, where what 0 opens SetPwdActivity with the phone number and any other
 * value shows its str text. The countdown's Disposable is released in onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.loadinglayout.LoadingLayout;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.CodeUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.LoginPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * <p>注册页面activity</p>
 */

public class RegActivity extends MyBaseActivity<LoginPresenter> {
    @BindView(R.id.reg_et_phone)
    EditText regEtPhone;
    @BindView(R.id.reg_et_imgcode)
    EditText regEtImgcode;
    @BindView(R.id.reg_iv_code)
    ImageView regIvCode;
    @BindView(R.id.reg_et_code)
    EditText regEtCode;
    @BindView(R.id.reg_tv_code)
    TextView regTvCode;
    @BindView(R.id.reg_btn_sumit)
    Button regBtnSumit;
    @BindView(R.id.reg_tv_reg)
    TextView regTvReg;
    @BindView(R.id.reg_tv_forgetpwd)
    TextView regTvForgetpwd;
    @BindView(R.id.loading_ll_demociname)
    LoadingLayout loadingLlDemociname;
    /**
     * Holds the running countdown subscription so onDestroy can stop it, and stays null until the
     * code button is first pressed.
     */
    private Disposable mdDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The CodeUtils singleton draws the picture code, and the submit check compares against
        // that same singleton's getCode(), so the expected answer always belongs to the bitmap
        // created last.
        regIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
        ArtUtils.statuInScreen(this);
    }

    @Nullable
    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Each listed view is routed here and told apart by its view id.
     */
    @OnClick({R.id.reg_iv_code, R.id.reg_tv_code, R.id.reg_btn_sumit, R.id.reg_tv_forgetpwd, R.id.reg_tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_iv_code://图片验证码
                // Redrawing also replaces the expected answer, so text already typed into the
                // picture field must now match the new image.
                regIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.reg_tv_code://验证码
                // Sends an empty string as the first argument along with the untrimmed phone text,
                // and the countdown starts at once without waiting for the presenter's reply.
                mPresenter.sendCode(Message.obtain(this), "", regEtPhone.getText().toString());//获取验证码
                codeNum();
                break;
            case R.id.reg_tv_forgetpwd://忘记密码
                ArtUtils.startActivity(ForgetpwdActivity.class);
                break;
            case R.id.reg_btn_sumit://提交注册信息
                // The checks run in order and stop at the first failure, with one toast each:
                // empty phone, then empty picture code, then a picture code that differs from the
                // generated one.
                if (TextUtils.isEmpty(regEtPhone.getText().toString())) {
                    ArtUtils.makeText(getApplicationContext(), "手机号不能为空");
                } else if (TextUtils.isEmpty(regEtImgcode.getText().toString())) {
                    ArtUtils.makeText(getApplicationContext(), "图片验证不能为空");
                } else if (!regEtImgcode.getText().toString().equals(CodeUtils.getInstance().getCode())) {
                    ArtUtils.makeText(getApplicationContext(), "图片验证码错误");
                } else {
                    // Both values are trimmed before sending, with the SMS code first and the
                    // phone second.
                    mPresenter.register(Message.obtain(this), regEtCode.getText().toString().trim(), regEtPhone.getText().toString().trim());//注册
                }
                break;
        }
    }

    private void codeNum() {
        // Disabling the button blocks further clicks, so only one countdown runs at a time and
        // mdDisposable is not overwritten while one is active.
        regTvCode.setEnabled(false);
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsed -> {
                    // intervalRange emits 0..60, the first at once and then one per second.
                    // Example: elapsed 0 shows "(60)" and elapsed 60 shows "(0)", then doOnComplete
                    // restores the button.
                    regTvCode.setText("重新获取(" + (60 - elapsed) + ")");
                })
                .doOnComplete(() -> {
                    // The button is re-enabled only when the countdown completes, and disposing it
                    // in onDestroy skips this block.
                    regTvCode.setEnabled(true);
                    regTvCode.setText("获取验证码");
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no code was ever requested on this screen.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0 is taken as success, and the phone text is passed untrimmed under the key mobile,
        // which SetPwdActivity reads back from its Intent.
        if (message.what == 0) {
            Intent intent = new Intent(this, SetPwdActivity.class);
            intent.putExtra("mobile", regEtPhone.getText().toString());
            ArtUtils.startActivity(intent);
            // Finishing here means pressing back on the password screen does not return to this
            // one.
            finish();
        } else {
            ArtUtils.makeText(getApplicationContext(), message.str);
        }
    }
}
