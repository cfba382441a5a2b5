/*
 * Describes one payment option: a type code, a display name and a nested bank_info carrying a url.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class PayBean {

    /**
     * bank_info : {"url":""}
     * bank_type : 1
     * bank_name : 银行转账
     */

    public BankInfoBean bank_info;
    public int bank_type;
    public String bank_name;

    public static class BankInfoBean {
        /**
         * url :
         */

        public String url;
    }
}
