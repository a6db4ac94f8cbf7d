/*
 * Event carrying one location string, fixed at construction and read through getLocation.
 */
package com.valneno.smileback.event;

public class WebFinishEvent {

    private String location;

    public WebFinishEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

}
