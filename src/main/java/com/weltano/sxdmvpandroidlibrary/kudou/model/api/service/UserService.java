package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BankInfoBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CashPageDataBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CenterBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ShareBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserService {
    /**
     * 用户中心
     * @param uid
     * @return
     */
    @GET("mobile/user/center")
    Observable<BaseResponse<CenterBean>> center(@Query("uid") String uid);

    /**
     * 推广
     * @param uid
     * @return
     */
    @GET("mobile/user/popularize")
    Observable<BaseResponse<PopularizeBean>> popularize(@Query("uid") String uid);

    /**
     * 提交反馈
     * @param uid
     * @param content
     * @return
     */
    @GET("mobile/user/addFeedback")
    Observable<BaseResponse<Object>> addFeedback(@Query("uid") String uid, @Query("content") String content);


    /**
     * 调整设备
     * @param uid
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    @GET("mobile/user/changeMobile")
    Observable<BaseResponse<Object>> changeMobile(@Query("uid") String uid, @Query("code") String code, @Query("mobile") String mobile,@Query("password") String password);

    /**
     * 设置资金密码
     * @param uid
     * @param mobile
     * @param code
     * @param fund_password
     * @param rep_fund_password
     * @return
     */
    @GET("mobile/user/setFundPassword")
    Observable<BaseResponse<Object>> setFundPassword(@Query("uid") String uid, @Query("mobile") String mobile, @Query("code") String code ,@Query("fund_password") String fund_password,@Query("rep_fund_password") String rep_fund_password);


    /**
     * 获取登陆用户的银行卡信息
     * @param uid
     * @return
     */
    @GET("mobile/bank/getBankInfo")
    Observable<BaseResponse<BankInfoBean>> getBankInfo(@Query("uid") String uid);


    /**
     * 设置资金账户
     * @param uid
     * @param reserved_name 真实名字
     * @param bank_name 银行
     * @param fund_password 资金密码
     * @param province 省
     * @param city 市
     * @param district 县
     * @param bank_number 卡号
     * @param rep_bank_number 重复卡号
     * @param user_name 户主
     * @param province_id 省ID
     * @param city_id 市ID
     * @param district_id 县ID
     * @return
     */
    @GET("mobile/bank/setUserBank")
    Observable<BaseResponse<Object>> setUserBank(@Query("uid") String uid, @Query("reserved_name") String reserved_name, @Query("bank_name") String bank_name,
                                                 @Query("fund_password") String fund_password, @Query("province") String province, @Query("city") String city, @Query("district") String district,
                                                 @Query("bank_number") String bank_number, @Query("rep_bank_number") String rep_bank_number, @Query("user_name") String user_name,
                                                 @Query("province_id" ) String province_id, @Query("city_id" ) String city_id, @Query("district_id" ) String district_id);
    /**
     * 获取当前登陆用户提现的信息
     * @param uid
     * @return
     */
    @GET("mobile/cash/getCashPageData")
    Observable<BaseResponse<CashPageDataBean>> getCashPageData(@Query("uid") String uid);

    /**
     * 提现
     * @param uid
     * @param money 金额
     * @param cash_type 微信wx,支付宝alipay,银行bank
     * @return
     */
    @GET("mobile/cash/cash")
    Observable<BaseResponse<Object>> cash(@Query("uid") String uid, @Query("money") String money, @Query("cash_type" ) String cash_type);

    /**
     * 用户中心推广获取群名
     * @param uid
     * @return
     */
    @GET("mobile/user/getShareData")
    Observable<BaseResponse<ShareBean>> getShareData(@Query("uid") String uid);

    /**
     * 心跳接口
     * @param uid
     * @param mobile
     * @return
     */
    @GET("mobile/user/sendCommonMessage")
    Observable<BaseResponse<Object>> sendCommonMessage(@Query("uid") String uid, @Query("mobile")  String mobile);

    /**
     * 转账
     * @param uid 当前登录用户
     * @param transfer_uid 要转账的用户
     * @param money 金额
     * @return
     */
    @GET("mobile/user/transfer")
    Observable<BaseResponse<Object>> transfer(@Query("uid") String uid, @Query("transfer_uid") String transfer_uid, @Query("money")  String money);

}
