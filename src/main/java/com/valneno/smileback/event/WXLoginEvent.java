/*
 * Event carrying one code string that is fixed at construction.
 */
package com.valneno.smileback.event;

public class WXLoginEvent {

    private String mCode;

    public WXLoginEvent(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

}
