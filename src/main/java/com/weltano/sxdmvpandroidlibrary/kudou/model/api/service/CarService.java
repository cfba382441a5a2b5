package com.weltano.sxdmvpandroidlibrary.kudou.model.api.service;

import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarService {
    /**
     * 月卡购买首页
     */
    @GET("mobile/order/buyCardPage")
    Observable<BaseResponse<CarDataBean>> buyCardPage(@Query("uid")String uid);

    /**
     * 创建订单
     * @param number 月卡数量
     * @param uid
     * @param real_name 姓名
     * @return
     */
    @GET("mobile/order/create")
    Observable<BaseResponse<Object>> create(@Query("number")String number,@Query("uid")String uid,@Query("real_name")String real_name);

    /**
     * 支付订单
     * @param uid
     * @param order_id
     * @param pay_type alipay支付宝 wx微信
     * @return
     */
    @GET("mobile/order/pay")
    Observable<BaseResponse<Object>> pay(@Query("uid")String uid,@Query("order_id")String order_id,@Query("pay_type")String pay_type);

    /**
     * 获取会员卡列表
     * @param uid
     * @param page
     * @return
     */
    @GET("mobile/user/getUserCardList")
    Observable<BaseResponse<CarBean>> getUserCardList(@Query("uid")String uid,@Query("page")String page);
}
