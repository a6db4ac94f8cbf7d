/*
 * Wraps one boolean visibility value, fixed at construction because the class offers no setter.
 */
package com.valneno.smileback.event.consulting;

public class ControlFabEvent {

    private boolean visibility;

    public ControlFabEvent(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean getVisibility() {
        return visibility;
    }

}
