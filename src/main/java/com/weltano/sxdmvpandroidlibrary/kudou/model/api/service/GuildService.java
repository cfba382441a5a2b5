package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CreateGuildBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GuildService {
    /**
     * 创建公会
     * @param uid
     * @param name
     * @return
     */
    @GET("mobile/guild/create")
    Observable<BaseResponse<CreateGuildBean>> create(@Query("uid") String uid,@Query("name") String name);

    /**
     * 加入公会
     * @param uid
     * @param guild_id 公会ID，可以获取到也可以让用户输入
     * @return
     */
    @GET("mobile/guild/change")
    Observable<BaseResponse<Object>> change(@Query("uid") String uid,@Query("guild_id") String guild_id);
    /**
     * 修改公会名称
     * @param uid
     * @param name 公会名称
     * @return
     */
    @GET("mobile/guild/changeName")
    Observable<BaseResponse<Object>> changeName(@Query("uid") String uid,@Query("name") String name);
}
