/*
 * Generic envelope for a server reply: a status code, a message, a time string, a typed data
 * payload and optional paging info; presenters check isSuccess before reading data.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;

import java.io.Serializable;

/**
 * @Description 收发消息时服务器返回的封装数据类型
 */
public class BaseResponse<T> implements Serializable {
    /**
     * status : 0
     * message : 验证码错误
     * data : false
     * page : null
     * time : 1534499939
     */

    public int status;
    public String message;
    public String time;

    /**
     * Success means status equals Api.RequestSuccess exactly; on any other code presenters show
     * message instead of reading data.
     */
    public boolean isSuccess() {
        return status == Api.RequestSuccess;
    }

    public T data;
    /**
     * page : {"page":0,"total":7,"lastPage":1}
     */

    public PageBean page;

    public static class PageBean {
        /**
         * page : 0
         * total : 7
         * lastPage : 1
         */

        public int page;
        public int total;
        public int lastPage;
    }
}
