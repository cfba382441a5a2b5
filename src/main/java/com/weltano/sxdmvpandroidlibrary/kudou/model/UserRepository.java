/*
 * User account model for the fund password, bank details, cash withdrawal, mobile change,
 * transfers, promotion, sharing and feedback. Each method gets UserService from the repository
 * manager on every call and returns its Observable unchanged. No argument is checked and no reply
 * is stored here, so validation, threading and error handling all rest with the caller.
 */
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

public class UserRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public UserRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }



    /**
     * The code, fundPassword and repeatFundPassword are all sent, and no comparison between the
     * two passwords happens here.
     */
    public Observable<BaseResponse<Object>> setFundPassword(String userId, String mobile, String code, String fundPassword, String repeatFundPassword) {
        return mManager.createRetrofitService(UserService.class)
                .setFundPassword(userId, mobile, code, fundPassword, repeatFundPassword);
    }


    /**
     * Thirteen String parameters go to the service in this exact order. Province, city and
     * district each travel as both a name and an id.
     */
    public Observable<BaseResponse<Object>> setUserBank(String userId, String reservedName, String bankName, String fundPassword,
                                                        String province, String city, String district, String bankNumber, String repeatBankNumber, String userName,
                                                        String provinceId, String cityId,String districtId) {
        // All arguments are Strings, so any reordering still compiles. Keep this list matching the
        // parameter list above and the service signature.
        return mManager.createRetrofitService(UserService.class)
                .setUserBank(userId, reservedName, bankName, fundPassword, province, city, district, bankNumber, repeatBankNumber, userName, provinceId, cityId,districtId);
    }


    /**
     * Reads the stored bank details as a BankInfoBean.
     */
    public Observable<BaseResponse<BankInfoBean>> getBankInfo(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getBankInfo(userId);
    }

    /**
     * Loads the data for the cash page. Unlike cash, it takes only the userId.
     */
    public Observable<BaseResponse<CashPageDataBean>> getCashPageData(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getCashPageData(userId);
    }

    /**
     * money is sent as a String, and no parsing or range check is done here.
     */
    public Observable<BaseResponse<Object>> cash(String userId, String money, String cashType) {
        return mManager.createRetrofitService(UserService.class)
                .cash(userId, money, cashType);
    }


    /**
     * The code, the new mobile and the password go out together, and none of them is checked here.
     */
    public Observable<BaseResponse<Object>> changeMobile( String userId, String code, String mobile, String password) {
        return mManager.createRetrofitService(UserService.class)
                .changeMobile( userId, code, mobile, password);
    }

    /**
     * Takes userId and mobile, unlike LoginRepository's code calls, which are keyed by mobile with
     * a code.
     */
    public Observable<BaseResponse<Object>> sendCommonMessage( String userId, String mobile) {
        return mManager.createRetrofitService(UserService.class)
                .sendCommonMessage( userId, mobile);
    }

    /**
     * Returns the user centre data as a CenterBean.
     */
    public Observable<BaseResponse<CenterBean>> center(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .center(userId);
    }


    /**
     * userId and transferUserId are passed in this order, and nothing here tells them apart.
     */
    public Observable<BaseResponse<Object>> transfer( String userId, String transferUserId, String money) {
        return mManager.createRetrofitService(UserService.class)
                .transfer( userId, transferUserId, money);
    }


    /**
     * popularize and getShareData both take only the userId and return typed beans.
     */
    public Observable<BaseResponse<PopularizeBean>> popularize( String userId) {
        return mManager.createRetrofitService(UserService.class)
                .popularize( userId);
    }
    public Observable<BaseResponse<ShareBean>> getShareData(String userId) {
        return mManager.createRetrofitService(UserService.class)
                .getShareData(userId);
    }
    /**
     * content is sent as given, with no length or empty check.
     */
    public Observable<BaseResponse<Object>> addFeedback(String userId, String content) {
        return mManager.createRetrofitService(UserService.class)
                .addFeedback(userId, content);
    }

    /**
     * Nothing to release, since the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
