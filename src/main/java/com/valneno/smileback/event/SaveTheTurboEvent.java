/*
 * Event carrying one location string, set at construction and read through getLocation.
 */
package com.valneno.smileback.event;

public class SaveTheTurboEvent {

    private String mLocation;

    public SaveTheTurboEvent(String location) {
        this.mLocation = location;
    }

    public String getLocation() {
        return mLocation;
    }
}
