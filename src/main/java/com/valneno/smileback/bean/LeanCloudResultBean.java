/*
 * Models a result with three top-level fields: _lcattrs, _lctext and _lctype. The _lcattrs field
 * nests a type string and a data block of unread counters. The field comments show the shape with
 * a sample: type "unread_notification", a count of 1, and separate counts for feedbacks, insites,
 * messages and notices. Data flows result to LcattrsBean to DataBean, each a static class with
 * plain accessors and no logic.
 */
package com.valneno.smileback.bean;

public class LeanCloudResultBean {


    /**
     * _lcattrs : {"data":{"count":1,"feedbacks_count":1,"insites_count":1,"messages_count":0,"notices_count":0},"type":"unread_notification"}
     * _lctext :
     * _lctype : -1
     */

    private LcattrsBean _lcattrs;
    /**
     * Text part of the result; it is empty in the sample above.
     */
    private String _lctext;
    /**
     * The sample carries -1 here, while the int field itself reads 0 until set.
     */
    private int _lctype;

    public LcattrsBean get_lcattrs() {
        return _lcattrs;
    }

    public void set_lcattrs(LcattrsBean _lcattrs) {
        this._lcattrs = _lcattrs;
    }

    public String get_lctext() {
        return _lctext;
    }

    public void set_lctext(String _lctext) {
        this._lctext = _lctext;
    }

    public int get_lctype() {
        return _lctype;
    }

    public void set_lctype(int _lctype) {
        this._lctype = _lctype;
    }

    /**
     * Static nested class, so instances exist independently of an outer result object and are
     * attached only through set_lcattrs.
     */
    public static class LcattrsBean {

        /**
         * data : {"count":1,"feedbacks_count":1,"insites_count":1,"messages_count":0,"notices_count":0}
         * type : unread_notification
         */

        private DataBean data;
        private String type;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Counters are ints that read 0 until set, and nothing checks them against each other. In
         * the sample the per-kind counts add to 1 + 1 + 0 + 0 = 2 while count is 1, so count is
         * not simply their sum.
         */
        public static class DataBean {
            /**
             * count : 1
             * feedbacks_count : 1
             * insites_count : 1
             * messages_count : 0
             * notices_count : 0
             */

            private int count;
            /**
             * Each per-kind counter has its own getter and setter and can be read regardless of
             * the type string above.
             */
            private int feedbacks_count;
            private int insites_count;
            private int messages_count;
            private int notices_count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getFeedbacks_count() {
                return feedbacks_count;
            }

            public void setFeedbacks_count(int feedbacks_count) {
                this.feedbacks_count = feedbacks_count;
            }

            public int getInsites_count() {
                return insites_count;
            }

            public void setInsites_count(int insites_count) {
                this.insites_count = insites_count;
            }

            public int getMessages_count() {
                return messages_count;
            }

            public void setMessages_count(int messages_count) {
                this.messages_count = messages_count;
            }

            public int getNotices_count() {
                return notices_count;
            }

            public void setNotices_count(int notices_count) {
                this.notices_count = notices_count;
            }
        }
    }
}
