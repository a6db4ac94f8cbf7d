/*
 * Holds constants shared by the auth screens: the password pattern, web page paths, and server
 * result codes compared against ApiException codes.
 */
package com.valneno.smileback.module.auth.helper;

public class AuthConstants {
    private AuthConstants() {

    }

    /**
     * Accepts 6 to 20 ASCII letters or digits and nothing else.
     */
    public static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,20}$";
    public static final String URL_SERVICE_AGREEMENT = "/landings/service_agreement";
    public static final String URL_APPLE_PRIVACY = "/landings/apple_privacy";
    public static final String URL_VERIFICATION_CODE = "/landings/verification_code";
    /**
     * ThirdLoginFragment matches this code to send a third-party user to phone binding.
     */
    public static final int API_CODE_BIND = 20009;
    public static final int API_CODE_BIND_PHONE_EXIST = 20010;
    public static final int API_CODE_CODE_ERROR = 20002;
}
