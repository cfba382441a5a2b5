/*
 * Screen for setting a fund password: the user enters a phone number, requests a verification
 * code, then submits the code with the password typed twice. Clicks go through onViewClicked to
 * UserPresenter, and each request carries a Message bound to this activity plus the user id read
 * from the disk cache. Replies come back through handleMessage, which shows their text. Requesting
 * a code also starts a 60-second countdown on the request view, held in mdDisposable so onDestroy
 * can stop it.
 */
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SettingPwdActivity extends MyBaseActivity<UserPresenter> {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.setttingpwd_btn_submit)
    Button setttingpwdBtnSubmit;
    @BindView(R.id.setttingpwd_et_phone)
    EditText setttingpwdEtPhone;
    @BindView(R.id.setttingpwd_et_code)
    EditText setttingpwdEtCode;
    @BindView(R.id.setttingpwd_et_getcode)
    TextView setttingpwdEtGetcode;
    @BindView(R.id.setttingpwd_et_pwd)
    EditText setttingpwdEtPwd;
    @BindView(R.id.setttingpwd_et_repwd)
    EditText setttingpwdEtRepwd;
    /**
     * Subscription of the running countdown; null until the first code request.
     */
    private Disposable mdDisposable;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("设置资金密码");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_pwd;
    }

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        // The presenter is built from the application's component. Its type matches
        // MyBaseActivity's generic parameter.
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }

    @OnClick({R.id.toolbar_back, R.id.setttingpwd_btn_submit, R.id.setttingpwd_et_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.setttingpwd_btn_submit:

                // Sends all four fields as typed, together with the cached user id, which falls
                // back to "0" when no id is stored. Unlike the code request, this branch checks no
                // field for emptiness.
                mPresenter.setFundPassword(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"), setttingpwdEtPhone.getText().toString(), setttingpwdEtCode.getText().toString(),
                        setttingpwdEtPwd.getText().toString(), setttingpwdEtRepwd.getText().toString());
                break;
            case R.id.setttingpwd_et_getcode:
                // An empty phone number stops here with a toast, and no countdown starts.
                if (TextUtils.isEmpty(setttingpwdEtPhone.getText().toString())) {
                    ArtUtils.makeText(getApplicationContext(), "手机号不能为空");
                } else {
                    mPresenter.sendCommonMessage(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0") + "", setttingpwdEtPhone.getText().toString());
                    // The countdown starts right after the request is sent, whether or not the
                    // request later succeeds.
                    codeNum();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void codeNum() {
        // A disabled view does not deliver clicks to onViewClicked, so a second countdown cannot
        // start over the running one.
        setttingpwdEtGetcode.setEnabled(false);
        // Emits 0 through 60, the first value at once and then one per second, so the label counts
        // 60 down to 0; for example, elapsed 15 shows 45. The interval ticks on a background
        // scheduler, so updates are moved to the main thread before touching the view.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsed) throws Exception {
                        setttingpwdEtGetcode.setText("重新获取(" + (60-elapsed) + ")");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the value 60 is emitted, about 60 seconds after the click,
                        // restoring the view and its original label.
                        setttingpwdEtGetcode.setEnabled(true);
                        setttingpwdEtGetcode.setText("获取验证码");
                    }
                }).subscribe();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops ticks that would otherwise write to the views of a destroyed activity.
        if (mdDisposable != null)
            mdDisposable.dispose();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only the set-password reply (what 0) marks the fund password as set in the cache; what 1
        // is "code sent".
        if (message.what == 0) {
            CacheDiskUtils.getInstance().put("is_set_fund_password", "1");
        }
        // Every reply's text is shown, whatever its what code.
        ArtUtils.makeText(getApplicationContext(), message.str);
    }

}
