/*
 * Signal object carrying a single string flag, fixed at construction and read via getmFlag().
 */
package com.valneno.smileback.event;

public class UpdateEvent {
    private String mFlag;

    public UpdateEvent(String flag) {
        mFlag = flag;
    }

    public String getmFlag() {
        return mFlag;
    }
}
