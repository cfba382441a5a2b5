/*
 * Plays one video passed in as JSON, shows its like and share counts, and lets the user like it,
 * share it to a social platform, or go to other screens. initData parses the intent extra into
 * hotListBean, and every later handler reads that bean, so initData must run before any click or
 * share callback. Each presenter call carries a Message bound to this activity, and its result
 * comes back through handleMessage. Sharing goes from the popup listener to shareUrl, and a
 * successful share then reports share profit and a count update.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.assembly.SelectSharePopupWindow;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.LikeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.ProfitPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.VideoPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class VedioSimpleActivity extends MyBaseActivity<VideoPresenter> {

    @BindView(R.id.fm_tx_video)
    CustomVideoView fm_tx_video;          //播放代表
    @BindView(R.id.iv_play_thun)
    ImageView ivPlayThun;           //预览图
    @BindView(R.id.video_iv_stop)
    ImageView video_iv_stop;
    @BindView(R.id.video_iv_back)
    ImageView video_iv_back;
    @BindView(R.id.vodie_btn_home)
    Button vodie_btn_home;
    @BindView(R.id.vodie_btn_opencar)
    Button vodie_btn_opencar;
    @BindView(R.id.vodie_btn_ourse)
    Button vodie_btn_ourse;
    @BindView(R.id.video_iv_head)
    ImageView videoIvHead;
    @BindView(R.id.video_iv_heart)
    ImageView videoIvHeart;
    @BindView(R.id.video_tv_heartnum)
    TextView videoTvHeartnum;
    @BindView(R.id.video_iv_share)
    ImageView videoIvShare;
    @BindView(R.id.video_iv_sharenum)
    TextView videoIvSharenum;
    @BindView(R.id.video_iv_popname)
    TextView videoIvPopname;
    @BindView(R.id.video_iv_popcont)
    TextView videoIvPopcont;
    /**
     * Set once in initData from the "xbanner" extra and read by the click, completion and share
     * handlers.
     */
    IndexBean.HotListBean hotListBean;
    /*
       喜欢状态
    */
    public int type = 0;

    /**
     * A new window is created on each share tap, and itemsOnClick dismisses the one created most
     * recently.
     */
    SelectSharePopupWindow menuWindow;
    /**
     * 视频列表
     */
    private List<IndexBean.HotListBean> urlList = new ArrayList<>();
    private AppComponent mAppComponent;
    ProfitPresenter profitPresenter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fm_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
       // Every field read below comes from this parsed bean, so the "xbanner" extra must hold a
       // HotListBean as JSON.
       hotListBean = mAppComponent.gson().fromJson(getIntent().getStringExtra("xbanner"), IndexBean.HotListBean.class);
        // The thumbnail request uses the application context, so Glide ties it to the app rather
        // than to this activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(hotListBean.image_url)
                .into(ivPlayThun);


        // Playback does not begin here; the prepared listener below calls start once the media is
        // ready.
        fm_tx_video.setVideoPath(hotListBean.oss_url);

        // Any is_like value other than 1 counts as not liked and shows the empty heart.
        if (hotListBean.is_like == 1) {
            type = 1;
            videoIvHeart.setImageDrawable(ArtUtils.getResources(getApplicationContext()).getDrawable(R.mipmap.home_heart_selected, null));
        } else {
            type = 0;
            videoIvHeart.setImageDrawable(ArtUtils.getResources(getApplicationContext()).getDrawable(R.mipmap.home_heart_unselect, null));
        }
        videoTvHeartnum.setText(hotListBean.up);

        // Appending "" yields a String, so setText shows the value as text rather than treating a
        // number as a resource id.
        videoIvSharenum.setText(hotListBean.share_count+"");
        videoIvPopname.setText(hotListBean.synopsis);

        //监听视频加载完毕
        fm_tx_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                fm_tx_video.start();
            }
        });
        // Each finished play reports a watch for this video id and then starts playback again, so
        // the video loops and a watch is reported on every loop.
        fm_tx_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //视频播放完成回调
                addWatch(hotListBean.id);
                mp.start();
            }
        });
        video_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share listener shows this dialog when a share starts and closes it on result, error
        // or cancel.
        dialog = new ProgressDialog(this);
    }

    private void addWatch(int id) {
        // The user id comes from the disk cache under "USERID" and falls back to "0" when none is
        // stored; the result returns as a Message to handleMessage.
        mPresenter.addWatchProfit(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"), id + "");
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }

    @Override
    @Nullable
    public VideoPresenter obtainPresenter() {
        // Each call builds a new VideoPresenter from this activity's app component.
        return new VideoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fm_tx_video != null) {
            fm_tx_video.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fm_tx_video != null) {
            fm_tx_video.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this field is null, the checks in onResume and onPause skip the video view.
        fm_tx_video = null;
    }

    @OnClick({R.id.video_iv_back, R.id.video_iv_heart, R.id.video_iv_share, R.id.vodie_btn_home, R.id.vodie_btn_opencar, R.id.vodie_btn_ourse})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the annotation; any other id does nothing.
        switch (view.getId()) {
            case R.id.video_iv_back:
                finish();
                break;
            case R.id.video_iv_heart:
                // Sends the like request with the cached user id; the new count and like state
                // come back as a Message with what 0.
                mPresenter.like(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"), hotListBean.id + "");
                break;
            case R.id.video_iv_share:
                // The popup is rebuilt on every tap, with itemsOnClick handling its platform
                // buttons, and it is anchored to the ll_main view.
                menuWindow = new SelectSharePopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.vodie_btn_home:
                // Posts a FloatAction with 1 on the event bus before finishing, so a subscriber
                // elsewhere can react to the home request.
                EventBusManager.getInstance().post(new FloatAction(1));
                finish();
                break;
            case R.id.vodie_btn_opencar:
                ArtUtils.startActivity(OpenCarActivity.class);
                break;
            case R.id.vodie_btn_ourse:
                ArtUtils.startActivity(CourseActivity.class);
                break;
        }
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Each platform button closes the popup first, then shares the video URL with the synopsis
        // as its description; other ids are ignored.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ext_iv_qq:
                    menuWindow.dismiss();
                    shareUrl(SHARE_MEDIA.QZONE, hotListBean.oss_url, hotListBean.synopsis);
                    break;
                case R.id.ext_iv_wx:
                    menuWindow.dismiss();
                    shareUrl(SHARE_MEDIA.WEIXIN, hotListBean.oss_url, hotListBean.synopsis);
                    break;
                case R.id.ext_iv_wxpyq:
                    menuWindow.dismiss();
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, hotListBean.oss_url, hotListBean.synopsis);
                    break;
                case R.id.ext_iv_sina:
                    menuWindow.dismiss();
                    shareUrl(SHARE_MEDIA.SINA, hotListBean.oss_url, hotListBean.synopsis);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void handleMessage(@NonNull Message msg) {
        // what 0 carries a LikeBean; what 1 and what 2 carry text that is shown as a toast.
        if (msg.what == 0) {
            LikeBean likeBean = (LikeBean) msg.obj;
            videoTvHeartnum.setText(likeBean.up);
            // A type of 1 from the response shows the filled heart; any other value shows the
            // empty one.
            if (likeBean.type == 1) {
                videoIvHeart.setImageDrawable(ArtUtils.getResources(getApplicationContext()).getDrawable(R.mipmap.home_heart_selected, null));
            } else {
                videoIvHeart.setImageDrawable(ArtUtils.getResources(getApplicationContext()).getDrawable(R.mipmap.home_heart_unselect, null));
            }
        } else if (msg.what == 1) {
            ArtUtils.makeText(getApplicationContext(), msg.str);
        } else if (msg.what == 2) {
            ArtUtils.makeText(getApplicationContext(), msg.str);
        }
    }


    //友盟分享
    private ProgressDialog dialog;

    /**
     * The share goes out as a web link: the address is the video file, the title is fixed, the
     * thumbnail is the app logo and the content becomes the description.
     */
    public void shareUrl(final SHARE_MEDIA share_media, final String url, final String content) {
        //创建一个UMWeb对象
        UMWeb web = new UMWeb(url);
        web.setTitle("kudou视频分享"); //标题
        web.setThumb(new UMImage(this, R.mipmap.ic_logo));
        web.setDescription(content);
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        // The platform's outcome comes back through shareListener.
        shareAction.setPlatform(share_media).setCallback(shareListener).share();
    }

    /**
     * Every outcome closes the progress dialog shown in onStart, but only onResult reports share
     * profit and updates the share count.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Both requests use hotListBean.id, so the reported video is the one that was shared.
            addShareWatch();
            updateShareCount();
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);

            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);

            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };


    private void addShareWatch() {
        // Reports the share with the cached user id, or "0" when none is stored.
        mPresenter.addShareProfit(Message.obtain(this), CacheDiskUtils.getInstance().getString("USERID", "0"), hotListBean.id + "");

    }

    private void updateShareCount() {
        // Unlike the profit calls, this sends only the video id and no user id.
        mPresenter.updateShareCount(Message.obtain(this), hotListBean.id + "");

    }


}
