/*
 * Earnings calls. One reads a user's profit records as a list, and two record a profit event for a
 * video, either by share or by watch.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ProfitBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfitService {
    /**
     * 收益记录
     * @param uid
     * @return
     */
    @GET("mobile/user/profit")
    Observable<BaseResponse<List<ProfitBean>>> profit(@Query("uid") String uid);
    /**
     * VideoService declares the same share-profit path with the same parameters, so both
     * interfaces reach one endpoint.
     */
    @GET("mobile/share/addShareProfit")
    Observable<BaseResponse<Object>> addShareProfit(@Query("uid") String uid, @Query("video_id") String video_id);
    @GET("mobile/video/addWatchProfit")
    Observable<BaseResponse<Object>> addWatchProfit(@Query("uid") String uid, @Query("video_id") String video_id);
}
