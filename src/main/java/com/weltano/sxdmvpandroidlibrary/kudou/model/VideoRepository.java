/*
 * Video model that uses two services. Likes, publishing and share counts go through VideoService,
 * while watch and share profit go through ProfitService. Both services come from the repository
 * manager on each call, and each Observable is returned unchanged.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.ProfitService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.VideoService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.LikeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VideoRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public VideoRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Returns a LikeBean. userId comes before videoId here.
     */
    public Observable<BaseResponse<LikeBean>> like( String userId, String videoId) {
        return mManager.createRetrofitService(VideoService.class)
                .like( userId, videoId);
    }

    /**
     * 发布视频
     */
    public Observable<BaseResponse<Object>> publish(String url, String synopsis, String userId) {
        // userId comes last here, unlike the other methods, and all three values are Strings.
        return mManager.createRetrofitService(VideoService.class)
                .publish(url, synopsis, userId);
    }

    /**
     * 分享
     */
    public Observable<BaseResponse<Object>> updateShareCount(String videoId) {
        // Takes a single videoId, not the userId and videoId pair used by the profit calls.
        return mManager.createRetrofitService(VideoService.class)
                .updateShareCount(videoId);
    }


    /**
     * Same ProfitService call and argument order as ProfitRepository.addWatchProfit.
     */
    public Observable<BaseResponse<Object>> addWatchProfit(String userId, String videoId) {
        return mManager.createRetrofitService(ProfitService.class)
                .addWatchProfit(userId, videoId);
    }

    /**
     * Same ProfitService call as ProfitRepository.addShareProfit. It is a separate request from
     * updateShareCount above.
     */
    public Observable<BaseResponse<Object>> addShareProfit(String userId, String videoId) {
        return mManager.createRetrofitService(ProfitService.class)
                .addShareProfit(userId, videoId);
    }

    @Override
    public void onDestroy() {

    }
}
