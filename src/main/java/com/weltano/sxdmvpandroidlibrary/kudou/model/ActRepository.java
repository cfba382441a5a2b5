/*
 * Act model that gets ActService from the repository manager on each call and returns its
 * Observable unchanged. Nothing is cached, mapped or subscribed here, so threading and error
 * handling stay with the caller.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.ActService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Act;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ActRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public ActRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseResponse<Act>> index() {
        // The service is fetched on every call and is not kept in a field.
        return mManager.createRetrofitService(ActService.class)
                .index();
    }

    /**
     * activityId is passed through as given, with no null or empty check here.
     */
    public Observable<BaseResponse<Rank>> ranking(String activityId) {
        return mManager.createRetrofitService(ActService.class)
                .ranking(activityId);
    }

    /**
     * Empty, since the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
