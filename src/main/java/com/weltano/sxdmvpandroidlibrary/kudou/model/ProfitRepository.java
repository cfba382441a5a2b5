/*
 * Profit model that records share and watch profit for a video and fetches a user's profit list
 * through ProfitService. The service comes from the repository manager on each call, and each
 * Observable is returned unchanged.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.ProfitService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ProfitBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProfitRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public ProfitRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * addShareProfit and addWatchProfit both take userId before videoId. VideoRepository makes the
     * same two ProfitService calls.
     */
    public Observable<BaseResponse<Object>> addShareProfit(String userId, String videoId) {
        return mManager.createRetrofitService(ProfitService.class)
                .addShareProfit(userId, videoId);
    }

    public Observable<BaseResponse<Object>> addWatchProfit(String userId, String videoId) {
        return mManager.createRetrofitService(ProfitService.class)
                .addWatchProfit(userId, videoId);
    }

    /**
     * Returns a list of ProfitBean wrapped in BaseResponse, with no paging argument here.
     */
    public Observable<BaseResponse<List<ProfitBean>>> profit( String userId) {
        return mManager.createRetrofitService(ProfitService.class)
                .profit( userId);
    }

    @Override
    public void onDestroy() {

    }
}
