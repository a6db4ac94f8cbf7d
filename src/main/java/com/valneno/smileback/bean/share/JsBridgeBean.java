/*
 * Data holder for a bridge message made of an action string, a ShareBean payload and a
 * CallbacksBean, all set and read through plain accessors.
 */
package com.valneno.smileback.bean.share;

public class JsBridgeBean {

    private String action;
    private ShareBean data;
    private CallbacksBean callbacks;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ShareBean getData() {
        return data;
    }

    public void setData(ShareBean data) {
        this.data = data;
    }

    public CallbacksBean getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(CallbacksBean callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Declares no members, so it carries no data of its own.
     */
    public static class CallbacksBean {

    }



}
