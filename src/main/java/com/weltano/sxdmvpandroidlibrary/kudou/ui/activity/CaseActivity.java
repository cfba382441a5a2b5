/*
 * Runs a withdrawal screen. initData requests page data for the cached user id and attaches a
 * watcher that recomputes the cost label as the amount is typed. handleMessage with what 0 shows
 * the balance, card count and fee percent and stores that percent for the watcher; with what 1 it
 * shows a toast. Three views set the destination code in cash_type, and the submit button sends
 * the user id, the amount and that code to the presenter.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CashPageDataBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class CaseActivity extends MyBaseActivity<UserPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.pbuy_et_num)
    EditText pbuyEtNum;
    @BindView(R.id.case_tv_case)
    TextView caseTvCase;
    @BindView(R.id.case_tv_wx)
    TextView caseTvWx;
    @BindView(R.id.case_tv_zfb)
    TextView caseTvZfb;
    @BindView(R.id.case_tv_yhk)
    TextView caseTvYhk;
    @BindView(R.id.case_tv_cotname)
    TextView caseTvCotname;
    @BindView(R.id.case_tv_cot)
    TextView caseTvCot;
    @BindView(R.id.login_btn_sumit)
    Button loginBtnSumit;
    @BindView(R.id.case_tv_card_number)
    TextView caseTvCardNumber;
    @BindView(R.id.case_tv_balance)
    TextView caseTvBalance;
    @BindView(R.id.case_tv_cash_rate)
    TextView caseTvCashRate;
    @BindView(R.id.case_tv_cash_charge_number)
    TextView caseTvCashChargeNumber;
    /**
     * Destination code sent on submit. It is 1, 0 or 2 depending on which of the three views was
     * clicked last, and it starts at 2, the code of the third view.
     */
    private int cash_type=2;
    private AppComponent mAppComponent;
    /**
     * Fee percent as text, taken from the page data. It is null until handleMessage runs with what
     * 0.
     */
    private String cash_charge_number;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_case;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The user id comes from the disk cache under "USERID", with "0" when the key is absent.
        mPresenter.getCashPageData(Message.obtain(this),""+ CacheDiskUtils.getInstance().getString("USERID","0"));

        pbuyEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the fixed value 100 rather than a computed one.
                if(s.toString().equals("")){
                    caseTvCashRate.setText("消耗："+100);
                }else{
                    Double dcharge_number=0.0;
                    try {
                        dcharge_number= Double.parseDouble(cash_charge_number);
                        // parseInt accepts only whole numbers, so input such as "12.5", or a value
                        // beyond int range, lands in the catch.
                        int int_num =Integer.parseInt(""+s);
                        // Amount plus its fee. With a percent of "5" and an input of 200,
                        // 5*200/100.0+200 gives 210.0.
                        dcharge_number=dcharge_number*int_num/100.0+int_num;
                    }catch(Exception e){
                        // Any failure, including a null percent before the page data arrives,
                        // shows 0.0.
                        dcharge_number=0.0;
                    }
                    caseTvCashRate.setText("消耗："+dcharge_number);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));    }

    @OnClick({R.id.toolbar_back,R.id.login_btn_sumit, R.id.case_tv_wx, R.id.case_tv_zfb, R.id.case_tv_yhk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.login_btn_sumit:
                // The amount is sent exactly as typed, and cash_type is sent as text, for example
                // "2" while the third view is selected.
                mPresenter.cash(Message.obtain(this),""+ CacheDiskUtils.getInstance().getString("USERID","0"),pbuyEtNum.getText().toString(),""+cash_type);
                break;
            case R.id.case_tv_wx:
                cash_type=1;
                ArtUtils.makeText(getApplicationContext(),"当前提现到微信");
                break;
            case R.id.case_tv_zfb:
                cash_type=0;
                ArtUtils.makeText(getApplicationContext(),"当前提现到支付宝");
                break;
            case R.id.case_tv_yhk:
                ArtUtils.makeText(getApplicationContext(),"当前提现到银行卡");
                cash_type=2;
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what tells the reply kinds apart: 0 is page data and 1 is a text result shown as a
        // toast. Any other value is ignored.
        if(message.what==0) {
            CashPageDataBean cashPageDataBean = (CashPageDataBean) message.obj;
            caseTvBalance.setText("当前余额："+cashPageDataBean.balance);
            caseTvCardNumber.setText("当前我有"+cashPageDataBean.card_number+"张酷豆卡");
            caseTvCashChargeNumber.setText("手续费："+cashPageDataBean.cash_charge_number+"%");
            // Stored so the text watcher can compute the cost.
            cash_charge_number=cashPageDataBean.cash_charge_number;
        }else if(message.what==1){
            ArtUtils.makeText(getApplicationContext(),message.str);
        }

    }

}
