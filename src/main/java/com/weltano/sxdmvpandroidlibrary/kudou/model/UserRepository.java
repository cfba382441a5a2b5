package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.UserService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BankInfoBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CashPageDataBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CenterBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ShareBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * User model over UserService. Every method fetches the service from mManager on each call and
 * forwards its arguments in order without checks.
 */
public class UserRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public UserRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }



    public Observable<BaseResponse<Object>> setFundPassword(String userId, String password, String password2, String phone, String code) {
        return mManager.createRetrofitService(UserService.class)
                .setFundPassword(userId, password, password2, phone, code);
    }


    /**
     * Thirteen String arguments are forwarded by position. A swap between any two still compiles,
     * so edit this list and the service signature together.
     */
    public Observable<BaseResponse<Object>> setUserBank(String userId, String type, String name, String bank,
                                                        String account, String prov, String city, String area, String address, String bankphone,
                                                        String smscode, String smssid,String remark) {
        return mManager.createRetrofitService(UserService.class)
                .setUserBank(userId, type, name, bank, account, prov, city, area, address, bankphone, smscode, smssid,remark);
    }


    public Observable<BaseResponse<BankInfoBean>> getBankInfo(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getBankInfo(userId);
    }

    public Observable<BaseResponse<CashPageDataBean>> getCashPageData(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getCashPageData(userId);
    }

    /**
     * num is sent as a String, and no parsing or range check is done here.
     */
    public Observable<BaseResponse<Object>> cash(String userId, String num, String password) {
        return mManager.createRetrofitService(UserService.class)
                .cash(userId, num, password);
    }


    /**
     * Unlike most methods in this class, phoneCode comes first here and userId last.
     */
    public Observable<BaseResponse<Object>> changeMobile( String phoneCode, String phone, String code, String userId) {
        return mManager.createRetrofitService(UserService.class)
                .changeMobile( phoneCode, phone, code, userId);
    }

    public Observable<BaseResponse<Object>> sendCommonMessage( String phoneCode, String phone) {
        return mManager.createRetrofitService(UserService.class)
                .sendCommonMessage( phoneCode, phone);
    }

    public Observable<BaseResponse<CenterBean>> center(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .center(userId);
    }


    /**
     * money comes before the two user ids. userId and userId2 are passed in this order, and
     * nothing here tells them apart.
     */
    public Observable<BaseResponse<Object>> transfer( String money, String userId, String userId2) {
        return mManager.createRetrofitService(UserService.class)
                .transfer( money, userId, userId2);
    }


    public Observable<BaseResponse<PopularizeBean>> popularize( String userId) {
        return mManager.createRetrofitService(UserService.class)
                .popularize( userId);
    }
    public Observable<BaseResponse<ShareBean>> getShareData(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getShareData(userId);
    }
    /**
     * content comes before userId.
     */
    public Observable<BaseResponse<Object>> addFeedback(String content, String userId) {
        return mManager.createRetrofitService(UserService.class)
                .addFeedback(content, userId);
    }

    @Override
    public void onDestroy() {

    }
}
