/*
 * Guild model that creates a guild, renames one and changes the user's guild through GuildService,
 * which it gets from the repository manager on each call. It returns each Observable unchanged.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.GuildService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CreateGuildBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GuildRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public GuildRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Only create returns a typed body (CreateGuildBean); the other two return
     * BaseResponse<Object>.
     */
    public Observable<BaseResponse<CreateGuildBean>> create(String userId, String name) {
        return mManager.createRetrofitService(GuildService.class)
                .create(userId, name);
    }


    /**
     * changeName takes (userId, name) and change takes (userId, guildId); they reach different
     * service methods, so keep them distinct.
     */
    public Observable<BaseResponse<Object>> changeName(String userId, String name) {
        return mManager.createRetrofitService(GuildService.class)
                .changeName(userId, name);
    }


    public Observable<BaseResponse<Object>> change(String userId, String guildId) {
        return mManager.createRetrofitService(GuildService.class)
                .change(userId, guildId);
    }

    /**
     * Nothing to release, since no state is held beyond the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
