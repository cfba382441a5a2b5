/*
 * Holds a ranking list and its end_date; ActPresenter.ranking delivers it.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import java.util.List;

public class Rank {

    /**
     * list : [{"uid":3,"number":1,"count":30},{"uid":12,"number":2,"count":12},{"uid":5,"number":3,"count":5},{"uid":6,"number":3,"count":4},{"uid":7,"number":3,"count":3}]
     * end_date : 2018-09-01 00:00:00
     */

    public String end_date;
    public List<ListBean> list;

    /**
     * One row: uid, number and count; in the sample several rows share number 3, so number is not
     * unique.
     */
    public static class ListBean {
        /**
         * uid : 3
         * number : 1
         * count : 30
         */

        public int uid;
        public int number;
        public int count;
    }
}
