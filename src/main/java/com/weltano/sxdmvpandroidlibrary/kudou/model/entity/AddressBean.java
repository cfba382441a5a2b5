/*
 * Holds one saved address; AddressPresenter.getListe delivers a list of these to the view.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class AddressBean {

    /**
     * id : 3
     * name :
     * mobile :
     * address :
     * is_default : 0
     */

    public int id;
    public String name;
    public String mobile;
    public String address;
    public int is_default;
}
