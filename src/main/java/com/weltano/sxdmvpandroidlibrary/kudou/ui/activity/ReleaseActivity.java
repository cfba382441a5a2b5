/*
 * Screen for publishing a link with some text through VideoPresenter. initData throttles the
 * submit button by hand: a press counts only if more than TIME_INTERVAL milliseconds have passed
 * since the last accepted press, and publish then sends both fields with the cached user id.
 * Whatever message the presenter returns, handleMessage shows a dialog that either of its two
 * images dismisses. Leaving the screen, through the toolbar or by destruction, posts
 * FloatAction(1) on the event bus.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.library.dialog.AppDialog;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.VideoPresenter;

import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ReleaseActivity extends MyBaseActivity<VideoPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.release_et_link)
    EditText releaseEtLink;
    @BindView(R.id.release_et_cont)
    EditText releaseEtCont;
    @BindView(R.id.car_btn_submit)
    Button carBtnSubmit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_release;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        carBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // mLastClickTime starts at 0, so the first press always passes. For example, after
                // a press accepted at t=10000 ms, a press at 10400 is refused with a toast and one
                // at 10501 is accepted. The timestamp moves only on accepted presses.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    publish();
                    mLastClickTime = currentTime;
                } else {
                    Toast.makeText(ReleaseActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //发布
    private void publish() {
        // The user id comes from the disk cache under USERID, with "0" when it is absent, and both
        // text fields are sent untrimmed.
        mPresenter.publish(Message.obtain(this), releaseEtLink.getText().toString(), releaseEtCont.getText().toString(), CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Nullable
    @Override
    public VideoPresenter obtainPresenter() {
        return new VideoPresenter(ArtUtils.obtainAppComponentFromContext(getApplicationContext()));
    }

    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 500L;

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // The event is posted before finish, and onDestroy posts the same event again when
                // the activity is torn down.
                EventBusManager.getInstance().post(new FloatAction(1));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destruction, including after the toolbar path has already posted the
        // event, so listeners may receive FloatAction(1) twice.
        EventBusManager.getInstance().post(new FloatAction(1));
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // message is never read, so any reply from the presenter brings up this dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_release_bg, null);
        ImageView itemReleaseIvBg = dialogView.findViewById(R.id.item_release_iv_bg);
        ImageView itemReleaseIvX = dialogView.findViewById(R.id.item_release_iv_x);
        itemReleaseIvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both images close the dialog through the AppDialog singleton, the same instance
                // that shows it below.
                AppDialog.getInstance().dismissDialog();
            }
        });
        itemReleaseIvX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        AppDialog.getInstance().showDialog(this, dialogView);
    }
}
