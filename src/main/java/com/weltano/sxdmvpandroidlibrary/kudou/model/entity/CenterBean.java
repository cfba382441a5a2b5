/*
 * Holds the personal-center reply as two nested records, user and guild, whose fields mirror the
 * keys of the sample in the doc comment.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class CenterBean {

    /**
     * user : {"id":2,"mobile":"","invite_code":"RFG9H","balance":"1.00","change_guild":"0","update_guild_brokerage":"0.00","transfer_charge":"0.00","invite_user_card_count":1,"is_set_fund_password":""}
     * guild : {"id":8880,"guild_code":"RGVJE","is_can_create_guild":0,"name":"交易所","lower_card_count":6}
     */

    public UserBean user;
    public GuildBean guild;

    /**
     * Money-like values such as balance and transfer_charge are strings ("1.00"), so formatting is
     * kept as sent; only id and invite_user_card_count are ints.
     */
    public static class UserBean {
        /**
         * id : 2
         * mobile :
         * invite_code : RFG9H
         * balance : 1.00
         * change_guild : 0
         * update_guild_brokerage : 0.00
         * transfer_charge : 0.00
         * invite_user_card_count : 1
         * is_set_fund_password :
         */

        public int id;
        public String mobile;
        public String invite_code;
        public String balance;
        public String change_guild;
        public String update_guild_brokerage;
        public String transfer_charge;
        public int invite_user_card_count;
        public String is_set_fund_password;
    }

    /**
     * Guild record; is_can_create_guild is an int flag, 0 in the sample, while guild_code is a
     * text code.
     */
    public static class GuildBean {
        /**
         * id : 8880
         * guild_code : RGVJE
         * is_can_create_guild : 0
         * name : 交易所
         * lower_card_count : 6
         */

        public int id;
        public String guild_code;
        public int is_can_create_guild;
        public String name;
        public int lower_card_count;
    }
}
