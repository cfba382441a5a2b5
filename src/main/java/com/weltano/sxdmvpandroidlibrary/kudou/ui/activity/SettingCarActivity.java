/*
 * initData asks the presenter for the card info of the cached USERID ("0" when none is cached);
 * the answer comes back in handleMessage with what 1, and fills the form and the bank spinner. The
 * submit button sends the whole form through setUserBank, and the answer with what 0 shows the
 * server text and closes the screen. userBank links the two requests: the load stores it, the save
 * reads its region ids. Until the bank list arrives the spinner has no items, so an early save
 * sends an empty bank name.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BankInfoBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 银行卡: loads the saved bank card and the bank names, and saves the form with the fund
 * password.
 */
public class SettingCarActivity extends MyBaseActivity<UserPresenter> {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.settingcar_et_name)
    EditText settingcarEtName;
    @BindView(R.id.settingcar_sp_bank)
    Spinner settingcarSpBank;
    @BindView(R.id.settingcar_et_branch)
    EditText settingcarEtBranch;
    @BindView(R.id.settingcar_et_province)
    EditText settingcarEtProvince;
    @BindView(R.id.settingcar_et_city)
    EditText settingcarEtCity;
    @BindView(R.id.settingcar_et_district)
    EditText settingcarEtDistrict;
    @BindView(R.id.settingcar_et_number)
    EditText settingcarEtNumber;
    /**
     * The retyped card number, sent as rep_bank_number; a load also fills it with the saved
     * number.
     */
    @BindView(R.id.settingcar_et_renumber)
    EditText settingcarEtRenumber;
    /**
     * Never filled on load, so the fund password must be typed for each save.
     */
    @BindView(R.id.settingcar_et_fundpwd)
    EditText settingcarEtFundpwd;
    @BindView(R.id.settingcar_btn_submit)
    Button settingcarBtnSubmit;
    /**
     * The saved card, null until loaded or when there is none. Its region ids are sent back on
     * save, since no endpoint serves regions.
     */
    private BankInfoBean.UserBankBean userBank;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("银行卡");
        // mPresenter is set here because obtainPresenter always returns a presenter for this
        // screen.
        mPresenter.getBankInfo(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_car;
    }

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        // Uses the AppComponent MyApplication built, so requests get its base URL and network
        // error listener.
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }

    @OnClick({R.id.toolbar_back, R.id.settingcar_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.settingcar_btn_submit:
                // Null before the bank list has loaded; then an empty bank name is sent. With no
                // saved card, the three region ids go as "0".
                Object bank = settingcarSpBank.getSelectedItem();
                // Wire order: uid, reserved_name, bank_name, fund_password, province, city,
                // district, bank_number, rep_bank_number, user_name, province_id, city_id,
                // district_id.
                mPresenter.setUserBank(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"),
                        settingcarEtBranch.getText().toString(),
                        bank == null ? "" : bank.toString(),
                        settingcarEtFundpwd.getText().toString(),
                        settingcarEtProvince.getText().toString(),
                        settingcarEtCity.getText().toString(),
                        settingcarEtDistrict.getText().toString(),
                        settingcarEtNumber.getText().toString(),
                        settingcarEtRenumber.getText().toString(),
                        settingcarEtName.getText().toString(),
                        userBank == null ? "0" : "" + userBank.province_id,
                        userBank == null ? "0" : "" + userBank.city_id,
                        userBank == null ? "0" : "" + userBank.district_id);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Texts the presenter sends, shown as a toast.
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The answer to setUserBank; message.str holds the text to show.
        if (message.what == 0) {
            // Saved.
            ArtUtils.makeText(getApplicationContext(), message.str);
            // The screen closes only on this answer, so the form stays open until the save is
            // confirmed.
            finish();
        } else if (message.what == 1) {
            // The answer to getBankInfo; obj must be a BankInfoBean or the cast fails.
            BankInfoBean info = (BankInfoBean) message.obj;
            // Stored even when null, so a later save sends "0" as each region id.
            userBank = info.user_bank;
            if (userBank != null) {
                settingcarEtName.setText(userBank.user_name);
                settingcarEtBranch.setText(userBank.reserved_name);
                settingcarEtProvince.setText(userBank.province);
                settingcarEtCity.setText(userBank.city);
                settingcarEtDistrict.setText(userBank.district);
                settingcarEtNumber.setText(userBank.bank_number);
                // Both number fields get the saved number, so they agree when the user saves
                // without retyping.
                settingcarEtRenumber.setText(userBank.bank_number);
            }
            // With no list the spinner stays empty, and a save sends an empty bank name.
            if (info.bank_list != null) {
                // The spinner shows each entry's toString, and a save sends the selected entry's
                // toString as bank_name.
                settingcarSpBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, info.bank_list));
                // Selects the saved bank; otherwise the first one stays selected.
                int saved = userBank == null ? -1 : info.bank_list.indexOf(userBank.bank_name);
                // Example: with list [A, B, C] and saved bank_name B, indexOf gives 1 and B is
                // selected; a name not in the list gives -1 and A stays selected.
                if (saved >= 0) {
                    settingcarSpBank.setSelection(saved);
                }
            }
        }
    }

}
