/*
 * Shows the detail screen for one item. initData asks the presenter for the data, and the reply
 * arrives in handleMessage, which fills the title, stores the item id and loads the background
 * image with Glide. The open button then passes that stored id to ActRankActivity, and the back
 * view closes this screen.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Act;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.ActPresenter;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ActActivity extends MyBaseActivity<ActPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.act_btn_opencar)
    Button act_btn_opencar;
    @BindView(R.id.act_iv_bg)
    ImageView actIvBg;
    /**
     * Id of the loaded item, set only in handleMessage. It stays 0 until the presenter replies, so
     * a click on the open button before then sends 0 to the ranking screen.
     */
    private int actId =0;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Message.obtain(this) names this activity as the reply target, so the result comes back
        // through handleMessage.
        mPresenter.index(Message.obtain(this));
    }

    @Nullable
    @Override
    public ActPresenter obtainPresenter() {
        return new ActPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }

    @OnClick({R.id.toolbar_back, R.id.act_btn_opencar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_btn_opencar:
                Intent intent = new Intent(this, ActRankActivity.class);
                // The key "actId" must match the key ActRankActivity reads with getIntExtra.
                intent.putExtra("actId", actId);
                ArtUtils.startActivity(intent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The cast assumes the presenter put an Act in obj. Any other type throws
        // ClassCastException.
        Act act = (Act) message.obj;
        toolbarTitle.setText(act.name);
        actId=act.id;
        Glide.with(this).load(act.image).into(actIvBg);
    }
}
