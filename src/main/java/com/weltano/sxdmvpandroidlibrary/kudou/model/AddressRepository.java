/*
 * Address model in which add, update, setDefault, getListe and delete each get AddressService from
 * the repository manager and return its Observable as is. No check or caching happens here, so
 * subscription, threading and errors belong to the caller.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.AddressService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddressRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public AddressRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseResponse<Object>> add(String userId, String name, String address, String mobile) {
        return mManager.createRetrofitService(AddressService.class)
                .add(userId, name, address, mobile);
    }

    /**
     * Takes the addressId first, then the same four fields as add in the same order.
     */
    public Observable<BaseResponse<Object>> update(String addressId, String userId, String name, String address, String mobile) {
        return mManager.createRetrofitService(AddressService.class)
                .update(addressId, userId, name, address, mobile);
    }


    /**
     * setDefault and delete both take addressId before userId, while getListe takes only the
     * userId.
     */
    public Observable<BaseResponse<Object>> setDefault(String addressId, String userId) {
        return mManager.createRetrofitService(AddressService.class)
                .setDefault(addressId, userId);
    }

    /**
     * The list comes back wrapped in BaseResponse with no filtering or sorting here.
     */
    public Observable<BaseResponse<List<AddressBean>>> getListe( String userId) {
        return mManager.createRetrofitService(AddressService.class)
                .getListe(userId);
    }

    public Observable<BaseResponse<Object>> delete( String addressId, String userId) {
        return mManager.createRetrofitService(AddressService.class)
                .delete( addressId, userId);
    }

    /**
     * Nothing to release, because no state is held beyond the manager.
     */
    @Override
    public void onDestroy() {

    }
}
