/*
 * Holds the Mi Push app credentials and the intent extra key for pushed URLs.
 */
package com.valneno.smileback.MIPush;

public class MIPushConfig {
 
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String KEY_PUSH_URL = "key_push_url";
}
