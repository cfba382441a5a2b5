/*
 * Holds a user's saved bank account together with a list of bank names, both mirroring the keys of
 * the sample reply in the doc comment.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import java.util.List;

public class BankInfoBean {
    /**
     * user_bank : {"id":13,"uid":5,"user_name":"","bank_number":"","bank_name":"中国农业银行","reserved_name":"开户行1","province":"河北省","province_id":1,"city":"保定","city_id":25,"district":"唐县","district_id":195,"create_time":1535350195,"update_time":0}
     * bank_list : ["中国工商银行","中国农业银行","中国银行","中国建设银行","中国交通银行","中国邮政储蓄银行","招商银行","平安银行","上海浦东发展银行","中国光大银行","中国民生银行","中信银行","中国华夏银行","广发银行"]
     */

    public UserBankBean user_bank;
    public List<String> bank_list;

    /**
     * Nested record for the user_bank object; its snake_case field names match that object's keys
     * one for one.
     */
    public static class UserBankBean {
        /**
         * id : 13
         * uid : 5
         * user_name :
         * bank_number :
         * bank_name : 中国农业银行
         * reserved_name : 开户行1
         * province : 河北省
         * province_id : 1
         * city : 保定
         * city_id : 25
         * district : 唐县
         * district_id : 195
         * create_time : 1535350195
         * update_time : 0
         */

        public int id;
        /**
         * uid is a separate number from id, the record's own key; in the sample they differ (5 and
         * 13).
         */
        public int uid;
        public String user_name;
        public String bank_number;
        public String bank_name;
        public String reserved_name;
        /**
         * Each place comes as a name plus a numeric id, e.g. province paired with province_id.
         */
        public String province;
        public int province_id;
        public String city;
        public int city_id;
        public String district;
        public int district_id;
        /**
         * create_time is an int holding the sample's ten-digit number; update_time is 0 in the
         * sample.
         */
        public int create_time;
        public int update_time;
    }
}
