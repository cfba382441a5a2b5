package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class UserBean {


    /**
     * id : 6
     * group_id : 2
     * username :
     * nickname :
     * mobile :
     * avatar :
     * level : 0
     * gender : 0
     * birthday : 0000-00-00
     * score : 0
     * invite_count : 0
     * status : 1
     * email :
     * balance : 0.00
     * invite_user_card_count : 0
     */

    public int id;
    public int group_id;
    public String username;
    public String nickname;
    public String mobile;
    public String avatar;
    public int level;
    public int gender;
    /**
     * The sample value 0000-00-00 is not a valid calendar date, so strict date parsing fails on
     * it.
     */
    public String birthday;
    public int score;
    public int invite_count;
    public int status;
    public String email;
    /**
     * A decimal string ("0.00"), not a number.
     */
    public String balance;
    public int invite_user_card_count;
}
