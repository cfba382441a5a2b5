/*
 * Lets the user set a new password. The submit button checks that both fields are filled, then
 * asks the LoginPresenter to reset the password for the uid given in the starting intent. Any
 * reply from the presenter counts as done: it opens the login screen and closes this one.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.LoginPresenter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class RePwdActivity extends MyBaseActivity<LoginPresenter> {

    @BindView(R.id.repwd_tv_name)
    TextView repwdTvName;
    @BindView(R.id.repwd_et_pwd)
    EditText repwdEtPwd;
    @BindView(R.id.repwd_btn_sumit)
    Button repwdBtnSumit;
    @BindView(R.id.repwd_et_repwd)
    EditText repwdEtRepwd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_repwd;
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


    @OnClick(R.id.repwd_btn_sumit)
    public void onViewClicked() {
        // The confirmation field is checked first, so when both fields are empty only its message
        // appears; this method does not check whether the two entries match.
        if (TextUtils.isEmpty(repwdEtRepwd.getText().toString())) {
            ArtUtils.makeText(getApplicationContext(), "确认密码不能为空");
        } else if (TextUtils.isEmpty(repwdEtPwd.getText().toString())) {
            ArtUtils.makeText(getApplicationContext(), "密码不能为空");
        } else {
            // uid falls back to 0 when the intent carries none. Trimming happens only after the
            // empty check, so an entry of spaces passes the check and is sent as an empty string.
            mPresenter.resetPassword(Message.obtain(this), getIntent().getIntExtra("uid", 0) + "",
                    repwdEtPwd.getText().toString().trim(), repwdEtRepwd.getText().toString().trim()
            );
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    /**
     * Reacts the same way to every message, ignoring both what and obj.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        // password reset: back to the login screen
        ArtUtils.startActivity(LoginActivity.class);
        finish();
    }
}
