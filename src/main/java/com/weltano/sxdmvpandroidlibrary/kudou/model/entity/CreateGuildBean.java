package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

/**
 * Every field is a String, including uid and id, which are numbers in the sample.
 */
public class CreateGuildBean {

    /**
     * uid : 3
     * number : KBJRS
     * name : 名称7
     * mobile : 手机7
     * id : 2
     */

    public String uid;
    public String number;
    public String name;
    public String mobile;
    public String id;
}
