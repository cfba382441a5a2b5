package com.weltano.sxdmvpandroidlibrary.kudou.model;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.service.LoginService;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Login model over LoginService. Arguments are forwarded unchanged and unchecked.
 */
public class LoginRepository implements IModel {

    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public LoginRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseResponse<UserBean>> loginSubmit(String mobile, String password) {
        return mManager.createRetrofitService(LoginService.class)
                .loginSubmit(mobile, password);
    }


    public Observable<BaseResponse<Object>> register(String mobile, String code) {
        return mManager.createRetrofitService(LoginService.class)
                .register(mobile, code);
    }

    public Observable<BaseResponse<Object>> sendCode(String mobile,String phoneCode) {
        return mManager.createRetrofitService(LoginService.class)
                .sendCode(mobile,phoneCode);
    }


    public Observable<BaseResponse<Object>> forget(String mobile, String code) {
        return mManager.createRetrofitService(LoginService.class)
                .forget(mobile, code);
    }

    /**
     * Unlike forget, this returns a UserBean payload.
     */
    public Observable<BaseResponse<UserBean>> sendForgetCode(String mobile) {
        return mManager.createRetrofitService(LoginService.class)
                .sendForgetCode(mobile);
    }


    /**
     * The argument order is mobile, repeatPwd, code. All are Strings, so a swapped call still
     * compiles.
     */
    public Observable<BaseResponse<Object>> resetPassword(String mobile, String repeatPwd, String code) {
        return mManager.createRetrofitService(LoginService.class)
                .resetPassword(mobile, repeatPwd, code);
    }

    /**
     * newPwd and newPwd2 are both sent, and no comparison between them happens here.
     */
    public Observable<BaseResponse<Object>> setPassword(String userId, String phone, String newPwd, String newPwd2, String code) {
        return mManager.createRetrofitService(LoginService.class)
                .setPassword(userId, phone, newPwd, newPwd2, code);
    }


    @Override
    public void onDestroy() {

    }
}
