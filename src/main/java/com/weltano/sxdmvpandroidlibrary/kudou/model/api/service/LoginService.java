/*
 * Account calls for sign-in, registration and password recovery. Each method maps to one GET under
 * mobile/common, and phone numbers, codes and passwords are sent as query parameters. loginSubmit
 * and sendForgetCode decode a UserBean payload, while the rest leave the payload typed as Object.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.UserBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * setPassword and resetPassword both send the new password twice, as password and rep_password.
 * resetPassword names the user by uid, while setPassword uses the mobile number and also passes
 * guild_id and invite_id.
 */
public interface LoginService {
    /**
     * 登录
     */
    @GET("mobile/common/login")
    Observable<BaseResponse<UserBean>> loginSubmit(@Query("mobile") String mobile, @Query("password") String password);

    /**
     * 发送验证码
     */
    @GET("mobile/common/sendCode")
    Observable<BaseResponse<Object>> sendCode(@Query("code") String code, @Query("mobile") String mobile);

    /**
     * 注册
     */
    @GET("mobile/common/register")
    Observable<BaseResponse<Object>> register(@Query("code") String code,@Query("mobile") String mobile);

    /**
     * 设置密码
     */
    @GET("mobile/common/setPassword")
    Observable<BaseResponse<Object>> setPassword(@Query("mobile") String mobile,@Query("password") String password,@Query("rep_password") String rep_password,@Query("guild_id") String guild_id,@Query("invite_id") String invite_id);

    /**
     * 发送找回密码验证码
     */
    @GET("mobile/common/sendForgetCode")
    Observable<BaseResponse<UserBean>> sendForgetCode(@Query("mobile") String mobile);

    /**
     * 忘记密码
     */
    @GET("mobile/common/forget")
    Observable<BaseResponse<Object>> forget(@Query("code") String code, @Query("mobile") String mobile);

    /**
     * 重置密码
     */
    @GET("mobile/common/resetPassword")
    Observable<BaseResponse<Object>> resetPassword(@Query("uid") String uid,@Query("password") String password, @Query("rep_password") String rep_password);

}
