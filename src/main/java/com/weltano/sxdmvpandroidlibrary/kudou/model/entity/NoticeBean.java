package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

/**
 * status, message and time in the sample belong to BaseResponse, not to this type.
 */
public class NoticeBean {

    /**
     * status : 1
     * message : ok
     * time : 1535079520
     * title : 公告标题
     * id : 1
     * image :
     * content : 公告内容
     * create_time : 2018-08-24 03:47:39
     */

    public String title;
    public int id;
    public String image;
    public String content;
    public String create_time;
}
