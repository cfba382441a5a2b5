/*
 * Holds one profit record with action, time, number and status as strings.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class ProfitBean {
    public String action;
    public String create_time;
    public String number;


    public String status;
}
