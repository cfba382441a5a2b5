/*
 * Screen for buying cards, driven by the CarPresenter through handleMessage, the single entry
 * point for its results. On start it requests the purchase page for the cached user id; the reply
 * (what 0) fills the count and price labels and stores the unit price that the quantity watcher
 * multiplies into a total. The submit button opens a bottom popup whose two choices each record a
 * payment type and ask the presenter to create an order. The order id (what 1) is passed to pay,
 * and the pay result (what 2) either shows a QR-code dialog (type 0) or opens a web page (type 2),
 * so type must be set before create is called.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.library.dialog.AppDialog;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.assembly.SelectPicPopupWindow;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarDataBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.CarPresenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class PbuyCarActivity extends MyBaseActivity<CarPresenter> {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.pbuy_et_num)
    EditText pbuyEtNum;
    @BindView(R.id.pbuy_et_name)
    EditText pbuyEtName;
    @BindView(R.id.pbuycar_tv_price)
    TextView pbuycarTvPrice;
    @BindView(R.id.pbuycar_tv_pricename)
    TextView pbuycarTvPricename;
    @BindView(R.id.pb_tv_can_card_number)
    TextView pbTvCanCardNumber;
    @BindView(R.id.pb_tv_card_number)
    TextView pb_tv_card_number;
    @BindView(R.id.pb_tv_card_price)
    TextView pbTvCardPrice;
    @BindView(R.id.pb_tv_card_allprice)
    TextView pbTvCardAllprice;
    /**
     * Unit price parsed from the page data; it stays 0 until the what-0 message arrives, so a
     * quantity typed earlier shows a total of 0.
     */
    public int pbTvCardAllpricenum = 0;

    @BindView(R.id.login_btn_sumit)
    Button loginBtnSumit;

    private AppComponent mAppComponent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pbuycar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
        // The user id is read from the disk cache under "USERID", falling back to "0"; the page
        // data comes back later as the what-0 message.
        mPresenter.buyCardPage(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"));

        pbuyEtNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input, for example after every digit is deleted, resets the total to zero
                // instead of parsing.
                if (s.toString().equals("")) {
                    pbuycarTvPrice.setText("￥ 0");
                } else {
                    // Example: typing 3 with a unit price of 50 gives 3 × 50 = 150, shown as "￥
                    // 150"; the product is computed in long.
                    long quantity = Long.valueOf("" + s);
                    long total = quantity * pbTvCardAllpricenum;
                    pbuycarTvPrice.setText("￥ " + total);
                }
            }
        });
    }

    @Nullable
    @Override
    public CarPresenter obtainPresenter() {
        return new CarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @OnClick({R.id.toolbar_back, R.id.login_btn_sumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.login_btn_sumit:
                //显示窗口
                menuWindow = new SelectPicPopupWindow(PbuyCarActivity.this, itemsOnClick, alipay_switch, bank_switch);
                View contentView = findViewById(R.id.ll_main);
                // Anchored at the bottom, horizontally centred, relative to the view with id
                // ll_main.
                menuWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * A new popup is created on every submit click; itemsOnClick dismisses whichever instance is
     * current.
     */
    SelectPicPopupWindow menuWindow;

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    /**
     * QR image address taken from the page data and loaded into the dialog by cover().
     */
    private String alipay_qr_code;
    private String alipay_switch = "1";
    private String bank_switch = "1";
    /**
     * Payment type picked in the popup: 0 for btn_take_photo and 2 for btn_pick_photo. It is sent
     * to pay as a string and checked again when the pay result arrives.
     */
    int type = 0;

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0 carries page data, what 1 a new order id and what 2 the pay result; any other
        // value is ignored.
        if (message.what == 0) {
            CarDataBean obj = (CarDataBean) message.obj;
            pbTvCanCardNumber.setText("当前可购" + obj.can_card_number + "张");
            pbTvCardPrice.setText("面值：" + obj.card_price);
            pbTvCardAllprice.setText("售价：" + obj.card_price);
            pb_tv_card_number.setText("当前我有" + obj.card_number + "张酷豆卡");
            // The same card_price fills both the face-value and sale-price labels and becomes the
            // multiplier for the typed quantity.
            pbTvCardAllpricenum = Integer.parseInt(obj.card_price);
            alipay_qr_code = obj.alipay_qr_code;
            // A switch becomes "1" whenever the server field is present, whatever its value, and
            // "0" only when it is null.
            bank_switch = obj.bank_switch == null ? "0" : "1";
            alipay_switch = obj.alipay_switch == null ? "0" : "1";
        } else if (message.what == 1) {
            String orderid = (String) message.obj;
            // The order id returned by create is paid with the type chosen when the order was
            // made.
            mPresenter.pay(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"), orderid, "" + type);
        } else if (message.what == 2) {
            // Type 0 ignores message.obj and shows the stored QR code; type 2 opens the returned
            // string as the "url" extra with type 2; any other type does nothing.
            if (type == 0) {
                cover();
            } else if (type == 2) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", (String) message.obj);
                intent.putExtra("type", 2);
                ArtUtils.startActivity(intent);
            }
        }


    }

    private void cover() {
        // Inflated without a parent and handed to AppDialog for display; tapping either the image
        // or the close icon dismisses the shared dialog.
        View viewContent = LayoutInflater.from(this).inflate(R.layout.item_buy_car, null);
        ImageView ivCar = viewContent.findViewById(R.id.item_iv_car);
        ImageView ivDiss = viewContent.findViewById(R.id.item_iv_diss);
        Glide.with(this).load(alipay_qr_code).into(ivCar);
        ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        ivDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        AppDialog.getInstance().showDialog(this, viewContent);
    }


    /**
     * Both popup choices act the same except for the type they assign, which has to happen before
     * create so that the later what-1 and what-2 messages use it.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    menuWindow.dismiss();
                    type = 0;
                    // Sends the typed quantity, the cached user id and the typed name as raw text;
                    // nothing is checked here.
                    mPresenter.create(Message.obtain(PbuyCarActivity.this), pbuyEtNum.getText().toString(),
                            "" + CacheDiskUtils.getInstance().getString("USERID", "0"),
                            pbuyEtName.getText().toString()
                    );
                    break;
                case R.id.btn_pick_photo:
                    menuWindow.dismiss();
                    type = 2;
                    mPresenter.create(Message.obtain(PbuyCarActivity.this), pbuyEtNum.getText().toString(),
                            "" + CacheDiskUtils.getInstance().getString("USERID", "0"),
                            pbuyEtName.getText().toString()
                    );
                    break;
                default:
                    break;
            }
        }
    };
}
