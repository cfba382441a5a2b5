/*
 * Runs a splash screen. initData goes full-screen, asks for external-storage permission and,
 * whatever the answer, asks the presenter for the splash video. The presenter replies through
 * handleMessage with a VideoUrl. That shows the cover image, attaches the player and skip
 * listeners, and then sets the video path. When the video is prepared, the cover is hidden,
 * playback starts and codeNum runs a ten-second countdown. The screen closes on whichever comes
 * first: the video ending, the countdown finishing, or a tap on the skip text. The lifecycle
 * methods pause, resume and stop the player, and onDestroy stops the countdown.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.VideoUrl;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.CommonPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.PermissionUtil;

public class WelcomActivity extends MyBaseActivity<CommonPresenter> {


    @BindView(R.id.welcome_iv_bg)
    ImageView welcomeIvBg;
    @BindView(R.id.welcome_tv_code)
    TextView welcomeTvCode;
    @BindView(R.id.welcome_tx_video)
    CustomVideoView welcomeTxVideo;

    /**
     * The running countdown subscription; codeNum replaces it and onDestroy disposes it.
     */
    private Disposable mdDisposable;
    private AppComponent mAppComponent;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //全屏显示
        ArtUtils.statuInScreen(this);
        // Bound to this activity and handed to PermissionUtil together with the app's RxJava error
        // handler.
        RxPermissions permissions=new RxPermissions(this);
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The video is streamed, so it is requested on a refusal too, and the screen
                // goes on after its countdown either way.
                mPresenter.getScreenVideoUrl(Message.obtain(WelcomActivity.this));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mPresenter.getScreenVideoUrl(Message.obtain(WelcomActivity.this));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mPresenter.getScreenVideoUrl(Message.obtain(WelcomActivity.this));
            }
        },permissions,ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    @Nullable
    @Override
    public CommonPresenter obtainPresenter() {

        return new CommonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(),message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Expects message.obj to hold a VideoUrl; a different type would throw ClassCastException
        // on this cast.
        VideoUrl videoUrl=(VideoUrl)message.obj;
        //给图片赋值
        Glide.with(getApplicationContext())
                .load(videoUrl.image_url)
                .into(welcomeIvBg);
        //设置视频播放完成的监听
        welcomeTxVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //跳转到登录页面
                ArtUtils.startActivity(LoginActivity.class);
                finish();
            }
        });
        //准备完成，隐藏图片并开始播放
        welcomeTxVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                welcomeIvBg.setVisibility(View.GONE);
                welcomeTxVideo.start();
                // The countdown begins only once playback starts, so the skip text holds no count
                // until then.
                codeNum();
            }
        });
        welcomeTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the cached "IFLOGIN" string with a default of "0"; only "1" opens
                // MainActivity, while a missing key or any other value opens LoginActivity.
                if(CacheDiskUtils.getInstance().getString("IFLOGIN","0").equals("1")){
                    ArtUtils.startActivity(MainActivity.class);
                }else{
                    ArtUtils.startActivity(LoginActivity.class);
                }
                finish();
            }
        });
        welcomeTxVideo.setVideoPath(videoUrl.video_url);
    }
    /**
     * 进行10秒的倒计时
     */
    private void codeNum() {
        // The video is prepared again after each return to this screen; the new countdown
        // replaces the running one, so only one of them opens the next screen.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        // Emits 0 through 10, the first at once and then one a second, so 11 ticks span 10 seconds
        // before completion.
        mdDisposable= Flowable.intervalRange(0,11,0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsed) throws Exception {
                        // For example, elapsed 0 shows "10s跳过", elapsed 3 shows "7s跳过" and the
                        // last tick, 10, shows "0s跳过".
                        welcomeTvCode.setText((10-elapsed)+"s跳过");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        //跳转到主页面
                        if(CacheDiskUtils.getInstance().getString("IFLOGIN","0").equals("1")){
                            ArtUtils.startActivity(MainActivity.class);
                        }else{
                            ArtUtils.startActivity(LoginActivity.class);
                        }
                        finish();
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending completion from starting another screen and calling finish
        // after the activity is gone.
        if(mdDisposable!=null){
            mdDisposable.dispose();
        }
        welcomeTxVideo=null;
    }
    /**
     * 同时停止和释放所占的内存
     */
    private void stopPlaybackVideo(){
        // Any exception from stopping playback is printed and then ignored.
        try {
            this.welcomeTxVideo.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping releases the player, so coming back prepares the video again and onPrepared
        // restarts playback and the countdown.
        stopPlaybackVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        welcomeTxVideo.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        welcomeTxVideo.resume();
    }
}
