/*
 * Video actions for a user. Liking decodes a LikeBean, publishing sends url, synopsis and uid, and
 * two calls update share bookkeeping for a video.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.LikeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {
    /**
     * 点赞
     * @param uid
     * @param video_id
     * @return
     */
    @GET("mobile/video/like")
    Observable<BaseResponse<LikeBean>> like(@Query("uid") String uid, @Query("video_id") String video_id);

    /**
     * 发布视频
     * @param url
     * @param synopsis
     * @param uid
     * @return
     */
    @GET("mobile/video/publish")
    Observable<BaseResponse<Object>> publish(@Query("url") String url, @Query("synopsis") String synopsis, @Query("uid") String uid);
    /**
     * Takes only the video id, unlike addShareProfit, which also needs the user id.
     */
    @GET("mobile/video/updateShareCount")
    Observable<BaseResponse<Object>> updateShareCount (@Query("video_id") String video_id);
    /**
     * Same path and parameters as ProfitService.addShareProfit.
     */
    @GET("mobile/share/addShareProfit")
    Observable<BaseResponse<Object>> addShareProfit (@Query("uid") String uid, @Query("video_id") String video_id);
}
