/*
 * Keeps one message count in a static public field, so every caller in the process reads and
 * writes the same shared value, with or without the accessors.
 */
package com.valneno.smileback.bean;

public class MessageNumBean {
    public static int msgCount;

    public static int getMsgCount() {
        return msgCount;
    }

    public static void setMsgCount(int msgCount) {
        MessageNumBean.msgCount = msgCount;
    }
}
