package com.valneno.smileback.module.user.model;

/**
 * The signed-in user's details as japi/v1/user/info answers them.
 */
public class User2 {
    public String id;
    public String old_id;
    public String avatar;
    public String nick_name;
    public String phone;
    public String nation_code;
}
