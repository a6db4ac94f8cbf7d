/*
 * Holds one location string set by the constructor; it may be null and never changes afterward.
 */
package com.valneno.smileback.event.filter;

public class SaveLocationEvent {

    private String location = null;

    public SaveLocationEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
