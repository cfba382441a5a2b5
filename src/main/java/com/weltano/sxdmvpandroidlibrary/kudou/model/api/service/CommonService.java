/*
 * Home-page, startup-video and user-linking calls, each a GET whose result is a
 * BaseResponse-wrapped Observable.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.VideoUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging for index is passed as string limit and page values. getUserMobile sends only the uid
 * query parameter.
 */
public interface CommonService {
    /**
     * 首页
     * @param uid
     * @param limit
     * @param page
     */
    @GET("mobile/index/index")
    Observable<BaseResponse<IndexBean>> index(@Query("uid") String uid,@Query("limit") String limit,@Query("page") String page);

    /**
     * 开机视频
     */
    @GET("mobile/common/getScreenVideoUrl")
    Observable<BaseResponse<VideoUrl>> getScreenVideoUrl();


    /**
     * 设备号和用户id关联
     * @param mobile
     * @return
     */
    @GET("mobile/user/getUserMobile")
    Observable<BaseResponse<Object>> getUserMobile(@Query("uid")String uid);
}
