/*
 * Pairs a string id with an int timPosition; they start as null and 0 until their setters run.
 */
package com.valneno.smileback.event.appointment;

public class CouponSelectEvent {
    private int timPosition;
    private String id;

    public int getTimPosition() {
        return timPosition;
    }

    public void setTimPosition(int timPosition) {
        this.timPosition = timPosition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
