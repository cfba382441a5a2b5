package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.NoticeService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.NoticeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Notice model. getList forwards page to NoticeService and returns the list wrapped in
 * BaseResponse, and nothing is cached here.
 */
public class NoticeRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public NoticeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseResponse<List<NoticeBean>>> getList(String page) {
        return mManager.createRetrofitService(NoticeService.class)
                .getList(page);
    }

    @Override
    public void onDestroy() {

    }
}
