/*
 * Signal object carrying a single string flag, fixed at construction and read via getFlag().
 */
package com.valneno.smileback.event;

public class QuitEvent {
    private String mFlag;

    public QuitEvent(String flag) {
        mFlag = flag;
    }

    public String getFlag() {
        return mFlag;
    }
}
