/*
 * Describes one call record with its parties, time span, end reason, and the feedback and flag
 * items attached to it.
 */
package com.valneno.smileback.user.listen.model;

import java.util.List;

public class ListenRecord {
    public String recordId;
    public String userId;
    public String listenerId;
    public String userName;
    public String listenerName;
    public String avatar;
    public String type;
    public String status;
    public long startAt;
    public long endAt;
    public long duration;

    public int listenNumber;
    public int callNumber;
    public String endReason;

    public List<Feedback> feedback;
    public List<Feedback> flag;

    public String getStatusName() {
        // Returns the interrupted label for "interrupt" and the completed label for every other
        // status, including null.
        return "interrupt".equals(status) ? "通话结束" : "已完成";
    }

    public boolean isExam() {
        return "exam".equals(type);
    }

    public boolean isOver() {
        return "over".equals(status);
    }

    public boolean isInterrupt() {
        return "interrupt".equals(status);
    }

    /**
     * A null list and an empty list both count as absent, here and in hasFeedback.
     */
    public boolean hasFlag(){
        return flag != null && flag.size() != 0;
    }

    public boolean hasFeedback(){
        return feedback != null && feedback.size() != 0;
    }
}
