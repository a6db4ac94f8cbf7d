/*
 * Event holding one package-visible boolean, read by isMsg and written by setMsg.
 */
package com.valneno.smileback.event;

public class UserAlertsEvent {

    boolean isMsg;

    public boolean isMsg() {
        return isMsg;
    }

    public void setMsg(boolean msg) {
        isMsg = msg;
    }

}
