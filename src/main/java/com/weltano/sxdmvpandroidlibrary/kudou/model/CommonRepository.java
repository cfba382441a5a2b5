/*
 * Common model that gets CommonService from the repository manager for the screen video URL, the
 * index data and the user's mobile, and returns each Observable unchanged with no caching.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.CommonService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.VideoUrl;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CommonRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public CommonRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    /**
     * Takes no arguments, so every call sends the same request.
     */
    public Observable<BaseResponse<VideoUrl>> getScreenVideoUrl() {
        return mManager.createRetrofitService(CommonService.class)
                .getScreenVideoUrl();
    }

    /**
     * userId, limit and page are forwarded in this order. All three are Strings, so a swap still
     * compiles; keep the order matching the service signature.
     */
    public Observable<BaseResponse<IndexBean>> index(String userId, String limit, String page) {
        return mManager.createRetrofitService(CommonService.class)
                .index(userId,limit,page);
    }
    /**
     * The result is typed Object, so callers must look inside it themselves.
     */
    public Observable<BaseResponse<Object>> getUserMobile(String userId) {
        return mManager.createRetrofitService(CommonService.class)
                .getUserMobile(userId);
    }

    /**
     * Empty, since the class holds nothing beyond the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
