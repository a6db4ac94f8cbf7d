package com.valneno.smileback.main.update;

/**
 * Holds only the device token.
 */
public class Version {

    public String device_token;
}
