/*
 * Pages through notices: getList sends the page number as a string query parameter and emits a
 * BaseResponse wrapping a list of NoticeBean.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.NoticeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeService {
    @GET("mobile/Notice/getList")
    Observable<BaseResponse<List<NoticeBean>>> getList(@Query("page")String page);
}
