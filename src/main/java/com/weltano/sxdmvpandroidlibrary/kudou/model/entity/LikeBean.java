/*
 * Holds an int type and the up value as a string.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class LikeBean {

    /**
     * up : 31
     */

    public int type;
    public String up;
}
