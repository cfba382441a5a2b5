/*
 * Login model covering login, registration, verification codes and password changes. Each method
 * gets LoginService from the repository manager and returns its Observable unchanged, so no input
 * is checked and no reply is stored here.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.LoginService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public LoginRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Login returns a UserBean. The mobile and password go out as given, with no trimming or
     * checks.
     */
    public Observable<BaseResponse<UserBean>> loginSubmit(String mobile, String password) {
        return mManager.createRetrofitService(LoginService.class)
                .loginSubmit(mobile, password);
    }


    /**
     * register, sendCode and forget all take the code before the mobile. Both are Strings, so a
     * swap still compiles.
     */
    public Observable<BaseResponse<Object>> register(String code, String mobile) {
        return mManager.createRetrofitService(LoginService.class)
                .register(code, mobile);
    }

    public Observable<BaseResponse<Object>> sendCode(String code,String mobile) {
        return mManager.createRetrofitService(LoginService.class)
                .sendCode(code,mobile);
    }


    public Observable<BaseResponse<Object>> forget(String code, String mobile) {
        return mManager.createRetrofitService(LoginService.class)
                .forget(code, mobile);
    }

    /**
     * Takes only the mobile and returns a UserBean, unlike sendCode, which takes a code as well
     * and returns Object.
     */
    public Observable<BaseResponse<UserBean>> sendForgetCode(String mobile) {
        return mManager.createRetrofitService(LoginService.class)
                .sendForgetCode(mobile);
    }


    /**
     * The argument order is userId, password, repeatPassword. All are Strings, so a swapped call
     * still compiles.
     */
    public Observable<BaseResponse<Object>> resetPassword(String userId, String password, String repeatPassword) {
        return mManager.createRetrofitService(LoginService.class)
                .resetPassword(userId, password, repeatPassword);
    }

    /**
     * password and repeatPassword are both sent, and no comparison between them happens here.
     */
    public Observable<BaseResponse<Object>> setPassword(String mobile, String password, String repeatPassword, String guildId, String inviteId) {
        // Identifies the user by mobile rather than userId, unlike resetPassword. guildId and
        // inviteId are forwarded as given.
        return mManager.createRetrofitService(LoginService.class)
                .setPassword(mobile, password, repeatPassword, guildId, inviteId);
    }


    @Override
    public void onDestroy() {

    }
}
