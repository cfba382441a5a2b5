/*
 * Holds promotion and guild earnings: summary figures plus two history lists, guild_profit_list
 * and popularize_list, whose element fields mirror the sample in the doc comment.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import java.util.List;

public class PopularizeBean {

    /**
     * popularize_profit : 10.00
     * card_user_number : 12
     * invite_count : 4
     * guild_profit_list : [{"relation_uid":"70","create_time":"2018-08-16 15:50:23","money":"3.00","total_money":"3.00"},{"relation_uid":"68","create_time":"2018-08-16 11:17:42","money":"3.00","total_money":"6.00"},{"relation_uid":"65","create_time":"2018-08-16 12:34:34","money":"3.00","total_money":"9.00"},{"relation_uid":"268","create_time":"2018-08-16 13:05:16","money":"1.00","total_money":"10.00"}]
     * guild_card_number : 0
     * popularize_list : [{"transfer_id":"236","number":"6","create_time":"2018-08-18 12:12:34"},{"transfer_id":"67","number":"1","create_time":"2018-08-16 12:40:27"},{"transfer_id":"64","number":"1","create_time":"2018-08-16 10:47:50"},{"transfer_id":"66","number":"4","create_time":"2018-08-16 11:13:18"}]
     * total_guild_profit : 0.00
     * guild_user_number : 0
     * guild_card_user_number : 0
     */

    public String popularize_profit;
    /**
     * Every summary figure, counts included, is a string, e.g. invite_count "4", so parse before
     * comparing or adding.
     */
    public String card_user_number;
    public String invite_count;
    public String guild_card_number;
    public String total_guild_profit;
    public String guild_user_number;
    public String guild_card_user_number;
    public List<GuildProfitListBean> guild_profit_list;
    public List<PopularizeListBean> popularize_list;

    /**
     * One profit entry; in the sample total_money is a running sum of money down the list: 3.00,
     * 6.00, 9.00, then 10.00 after a 1.00 entry.
     */
    public static class GuildProfitListBean {
        /**
         * relation_uid : 70
         * create_time : 2018-08-16 15:50:23
         * money : 3.00
         * total_money : 3.00
         */

        public String relation_uid;
        public String create_time;
        public String money;
        public String total_money;
    }

    /**
     * One transfer entry; number is a string count, e.g. "6", paired with its transfer_id.
     */
    public static class PopularizeListBean {
        /**
         * transfer_id : 236
         * number : 6
         * create_time : 2018-08-18 12:12:34
         */

        public String transfer_id;
        public String number;
        public String create_time;
    }
}
