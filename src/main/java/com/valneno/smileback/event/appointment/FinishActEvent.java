/*
 * Holds a single path string, which is null until setPath stores a value.
 */
package com.valneno.smileback.event.appointment;

public class FinishActEvent {
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
