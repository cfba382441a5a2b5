/*
 * Fetches advertising content by device serial number in two variants, which differ only in path.
 * Both send the token, serial and source as query parameters.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Adv;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdvService {
    /**
     * The token is sent as a query parameter named Authorization rather than as an HTTP header, so
     * it becomes part of the request URL.
     */
    @GET("store/tvadv/queryAdvBySerialNo")
    Observable<BaseResponse<Adv>> getAdv(@Query("Authorization")String token, @Query("serialNo")String serialNo, @Query("source") String advSource);
    @GET("store/tvadv/queryAdvBySerialNoInTime")
    Observable<BaseResponse<Adv>> getAdvNoInTime(@Query("Authorization")String token, @Query("serialNo")String serialNo, @Query("source") String advSource);
}
