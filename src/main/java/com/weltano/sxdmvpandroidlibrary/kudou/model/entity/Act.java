/*
 * Holds one activity entry that ActPresenter.index hands to its view.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class Act {
    public int id;
    public String name;
    public String image;
    public int number;
}
