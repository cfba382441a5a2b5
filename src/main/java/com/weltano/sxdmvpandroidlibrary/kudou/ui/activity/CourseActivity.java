/*
 * Static screen with no presenter work. initData does nothing, the back view closes the screen,
 * and the open button starts OpenCarActivity.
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

import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.ArtUtils;

/**
 * Built on the empty base activity with BasePresenter, and no presenter call is made anywhere
 * here.
 */
public class CourseActivity extends MyBaseEmptyActivity<BasePresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.course_btn_opencar)
    Button courseBtnOpencar;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbar_back, R.id.course_btn_opencar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.course_btn_opencar:
                // Starts the next screen by class with no extras. finish is not called, so this
                // screen stays underneath.
                ArtUtils.startActivity(OpenCarActivity.class);
                break;
        }
    }
}
