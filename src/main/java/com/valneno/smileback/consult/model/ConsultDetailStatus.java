/*
 * Holds one expert's booking state: flags, price text, a conversation link, the supported
 * counseling type codes, and the open times in ConsultDetailTime.
 */
package com.valneno.smileback.consult.model;

public class ConsultDetailStatus {

    public boolean open_time;
    public String counseling_price;
    public boolean allow_message;
    public int coordination;
    public boolean first_time;
    public String conversation_url;
    public boolean reserved_time;
    public CounselingTypeBean counseling_type;
    public ConsultDetailTime time;
    public boolean receive_new_visitor;
    public boolean favourited;


    /**
     * True only when coordination is exactly 0; any other value, negatives included, gives false.
     */
    public boolean isCoordination(){
        return coordination == 0;
    }

    /**
     * All three flags must be true at once, so any single false flag makes this false.
     */
    public boolean needShowTime(){
        return first_time && receive_new_visitor && open_time;
    }

    public static class CounselingTypeBean{
        public Object user;
        public int[] expert;

        public boolean hasDirect() {
            return contains(1);
        }

        public boolean hasVideo() {
            return contains(2);
        }

        /**
         * Scans expert linearly and returns false for a null array; hasDirect looks for code 1 and
         * hasVideo for code 2.
         */
        private boolean contains(int type) {
            if (expert != null) {
                int length = expert.length;
                for (int i = 0; i < length; ++i) {
                    if (expert[i] == type) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
