/*
 * Screen inflated from activity_mycar with a toolbar back area, a title and two buttons; it has no
 * presenter logic and initData does nothing. Back closes the screen, and the mycar_btn_pt button
 * opens PbuyCarActivity.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseEmptyActivity;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.ArtUtils;

public class MyCarActivity extends MyBaseEmptyActivity<BasePresenter> {

    private AppComponent mAppComponent;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mycar_btn_sj)
    Button mycarBtnSj;
    @BindView(R.id.mycar_btn_pt)
    Button mycarBtnPt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mycar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbar_back, R.id.mycar_btn_pt, R.id.mycar_btn_sj})
    public void onViewClicked(View view) {
        // All three ids must appear in the OnClick list above for their clicks to reach this
        // switch, since the binding class attaches listeners only to those views.
        switch (view.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.mycar_btn_pt:
                ArtUtils.startActivity(PbuyCarActivity.class);
                break;
            case R.id.mycar_btn_sj:
                break;
            default:
                break;
        }
    }
}
