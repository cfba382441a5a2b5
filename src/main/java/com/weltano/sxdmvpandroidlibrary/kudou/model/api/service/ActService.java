/*
 * Declares two Retrofit GET calls for activities. Retrofit builds each request from these
 * annotations, and each call returns an RxJava Observable that emits the body wrapped in
 * BaseResponse once subscribed.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Act;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActService {
    @GET("mobile/activity/index")
    Observable<BaseResponse<Act>> index();
    @GET("mobile/activity/ranking")
    Observable<BaseResponse<Rank>> ranking(@Query("activity_id") String activity_id);
}
