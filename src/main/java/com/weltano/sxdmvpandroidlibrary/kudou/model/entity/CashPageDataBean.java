/*
 * Holds balance, card count, rate and charge values as strings, e.g. cash_rate "0.05"; parse
 * before computing.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class CashPageDataBean {

    /**
     * balance : 0.00
     * card_number : 3
     * cash_rate : 0.05
     * cash_charge_number : 3
     */

    public String balance;
    public String card_number;
    public String cash_rate;
    public String cash_charge_number;
}
