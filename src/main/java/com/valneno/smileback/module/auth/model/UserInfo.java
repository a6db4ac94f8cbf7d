/*
 * Holds a user's uid and o_uid as plain public strings.
 */
package com.valneno.smileback.module.auth.model;

/**
 * 说明：简易用户信息
 */
public class UserInfo {
    public String uid;
    public String o_uid;
}
