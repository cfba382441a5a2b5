/*
 * Holds a count named can_card_number and a list of card records, each with a name, start and end
 * time strings and a discount_scale.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import java.util.List;

public class CarBean {

    /**
     * list : [{"id":1,"uid":3,"name":"名称11","start_time":"2018-08-01 00:00:00","end_time":"2019-08-01 00:00:00","discount_scale":"8"},{"id":2,"uid":12,"name":"名称2","start_time":"2018-08-03 00:00:00","end_time":"2018-08-03 00:00:00","discount_scale":"7"}]
     * can_card_number : 3
     */

    public int can_card_number;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 1
         * uid : 3
         * name : 名称11
         * start_time : 2018-08-01 00:00:00
         * end_time : 2019-08-01 00:00:00
         * discount_scale : 8
         */

        public int id;
        public int uid;
        public String name;
        public String start_time;
        public String end_time;
        /**
         * discount_scale is kept as a string, as in the sample ("8"), so callers must parse it
         * before doing arithmetic.
         */
        public String discount_scale;
    }
}
