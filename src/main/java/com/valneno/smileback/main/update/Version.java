package com.valneno.smileback.main.update;

/**
 * The reply of api/v1/version: the device's id and token, and whether a newer version is out and
 * must or may be offered.
 */
public class Version {

    public String device_id;

    public String device_token;

    public boolean new_version;

    public boolean version_forceupdate;

    public boolean pop_ups;
}
