/*
 * Plays one video item passed in as JSON under VEDIOBEAN, and shows its thumbnail, like state,
 * counts and synopsis. initView decodes the item with the app's Gson, fills the views, starts
 * playback once the player is prepared and restarts it on completion. setUserVisibleHint, onResume
 * and onPause resume or pause the same fm_tx_video, and each skips the call while the field is
 * null: before binding and after onDestroy. Taps reach onViewClicked through the listeners set by
 * VideoFragment_ViewBinding.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;
import com.weltano.sxdmvpandroidlibrary.app.utils.FloatAction;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.CourseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.OpenCarActivity;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.EventBusManager;
import me.jessyan.art.utils.ArtUtils;

/**
 * 视频页面
 *
 */
public class VideoFragment extends BaseFragment {


    private AppComponent mAppComponent;
    /**
     * Argument key whose value must be a JSON string of an IndexBean.HotListBean. initView
     * dereferences both the arguments and the decoded item, so a fragment created without this key
     * fails there.
     */
    public static final String VEDIOBEAN = "VEDIOBEAN";

    @BindView(R.id.fm_tx_video)
    CustomVideoView fm_tx_video;

    @BindView(R.id.iv_play_thun)
    ImageView ivPlayThun;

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

    @Override
    protected void initView() {

        // Obtained from the context so its Gson instance can decode the argument string.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(context);

        IndexBean.HotListBean hotListBean = mAppComponent.gson().fromJson(getArguments().getString(VEDIOBEAN), IndexBean.HotListBean.class);

        // Playback does not start here; the prepared listener below calls start once the source is
        // ready.
        Glide.with(context).load(hotListBean.image_url).into(ivPlayThun);
        fm_tx_video.setVideoPath(hotListBean.oss_url);

        // Only is_like equal to 1 shows the selected heart; 0 or any other value shows the
        // unselected one.
        if (hotListBean.is_like == 1) {
            videoIvHeart.setImageDrawable(ArtUtils.getResources(context).getDrawable(R.mipmap.home_heart_selected, null));
        } else {
            videoIvHeart.setImageDrawable(ArtUtils.getResources(context).getDrawable(R.mipmap.home_heart_unselect, null));
        }
        videoTvHeartnum.setText(hotListBean.up);
        // The share count gets a literal "w" suffix, e.g. 12 is shown as "12w".
        videoIvSharenum.setText(hotListBean.share_count+"w");
        videoIvPopname.setText(hotListBean.synopsis);

        // Calling start from onPrepared keeps it from running before the player has loaded the
        // path set above.
        fm_tx_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                fm_tx_video.start();
            }
        });

        fm_tx_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 循环播放
                mp.start();
            }
        });


        // Finishes the host activity, which is the same effect as the video_iv_back case in
        // onViewClicked.
        video_iv_back.setOnClickListener(new View.OnClickListener() {//返回上一页面
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_video;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Can be called before the views are bound, while fm_tx_video is still null, so the check
     * returns early instead of failing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fm_tx_video == null) {
            return;
        }
        if (isVisibleToUser) {
            fm_tx_video.resume();
        } else {
            fm_tx_video.pause();
        }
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

    /**
     * Dropping the reference makes the null checks in setUserVisibleHint, onResume and onPause
     * skip the player from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fm_tx_video != null) {
            fm_tx_video = null;
        }
    }

    /**
     * Tells taps apart by view id. Home posts FloatAction(1) on the event bus for subscribers
     * elsewhere before finishing. The car and course buttons open their activities and leave this
     * one open.
     */
    @OnClick({R.id.video_iv_heart, R.id.video_iv_share, R.id.vodie_btn_home, R.id.video_iv_back, R.id.vodie_btn_opencar, R.id.vodie_btn_ourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_iv_heart:
                break;
            case R.id.video_iv_back:
                getActivity().finish();
                break;
            case R.id.vodie_btn_home:
                //返回首页
                EventBusManager.getInstance().post(new FloatAction(1));
                getActivity().finish();
                break;
            case R.id.vodie_btn_opencar:
                ArtUtils.startActivity(OpenCarActivity.class);
                break;
            case R.id.vodie_btn_ourse:
                ArtUtils.startActivity(CourseActivity.class);
                break;
        }
    }
}
