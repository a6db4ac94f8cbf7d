/*
 * Holds one left-side filter label, made up of its text content and an isRound flag, both stored
 * and returned unchanged.
 */
package com.valneno.smileback.bean;

public class FilterLeftBean {
    String content;
    boolean isRound;

    public boolean isRound() {
        return isRound;
    }

    public void setRound(boolean round) {
        isRound = round;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
