/*
 * Holds switch flags, a QR code string, card number and price, all as strings except
 * can_card_number, an int.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class CarDataBean {

    /**
     * bank_switch : 1
     * alipay_switch : 1
     * alipay_qr_code :
     * card_number :
     * card_price : 1000
     * can_card_number : 10
     */

    public String bank_switch;
    public String alipay_switch;
    public String alipay_qr_code;
    public String card_number;
    public String card_price;
    public int can_card_number;
}
