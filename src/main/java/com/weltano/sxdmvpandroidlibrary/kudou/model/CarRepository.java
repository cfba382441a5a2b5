/*
 * Card model that forwards the card list, the purchase page, order creation and payment to
 * CarService through the repository manager and returns each Observable unchanged.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.CarService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarDataBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public CarRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * page goes to the service as a String, so callers format the page number themselves.
     */
    public Observable<BaseResponse<CarBean>> getUserCardList(String userId, String page) {
        return mManager.createRetrofitService(CarService.class)
                .getUserCardList(userId, page);
    }

    public Observable<BaseResponse<CarDataBean>> buyCardPage(String userId) {
        return mManager.createRetrofitService(CarService.class)
                .buyCardPage(userId);
    }

    /**
     * count is a String too. This class does not read the reply, so the orderNo that pay needs
     * must come from the caller.
     */
    public Observable<BaseResponse<Object>> create( String userId,String cardId,String count) {
        return mManager.createRetrofitService(CarService.class)
                .create( userId,cardId,count);
    }
    /**
     * payType is passed through unchanged, and no check on it happens here.
     */
    public Observable<BaseResponse<Object>> pay( String userId, String orderNo, String payType) {
        return mManager.createRetrofitService(CarService.class)
                .pay(userId, orderNo, payType);
    }

    @Override
    public void onDestroy() {

    }
}
