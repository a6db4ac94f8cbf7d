/*
 * Holds a result made of a data block, which carries a notify link and notify status, plus an
 * errors field of type SingleError.
 */
package com.valneno.smileback.bean;

public class SwitchBean {

    private DataBean data;
    /**
     * A public field with no accessors, unlike data, so it is read and written directly.
     */
    public SingleError errors;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String notify_link;
        /**
         * Starts at -1 rather than 0, so a status that was never set reads -1, which stays
         * distinct from a status set to 0.
         */
        private int notify_status = -1;

        public void setNotify_link(String notify_link) {
            this.notify_link = notify_link;
        }

        public void setNotify_status(int notify_status) {
            this.notify_status = notify_status;
        }

        public int getNotify_status() {
            return notify_status;
        }

        public String getNotify_link() {
            return notify_link;
        }
    }
}
