/*
 * Holds two string fields, an access token and a survey value, both null until assigned.
 */
package com.valneno.smileback.user.login_register;

public class LoginRegisterData {
    public String access_token = null;
    public String survey = null;
}
