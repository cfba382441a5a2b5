/*
 * Address-book calls keyed by a user id. Listing decodes a list of AddressBean entries, while the
 * changing calls leave their payload typed as Object.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddressService {
    @GET("mobile/address/getList")
    Observable<BaseResponse<List<AddressBean>>> getListe(@Query("uid") String uid);
    /**
     * setDefault and delete both pick the address by id and its owner by uid.
     */
    @GET("mobile/address/setDefault")
    Observable<BaseResponse<Object>> setDefault(@Query("id") String id,@Query("uid") String uid);
    @GET("mobile/address/delete")
    Observable<BaseResponse<Object>> delete(@Query("id") String id,@Query("uid") String uid);
    @GET("mobile/address/add")
    Observable<BaseResponse<Object>> add(@Query("uid") String uid,@Query("name") String name,@Query("address") String address,@Query("mobile") String mobile);
    /**
     * Takes the same fields as add, plus the id that selects which stored address is changed.
     */
    @GET("mobile/address/update")
    Observable<BaseResponse<Object>> update(@Query("id") String id,@Query("uid") String uid,@Query("name") String name,@Query("address") String address,@Query("mobile") String mobile);
}
