/*
 * Exposes only a position, which is always -2 because nothing in the class changes it.
 */
package com.valneno.smileback.event.appointment;

public class CloseCouponEvent {
    private int position = -2;

    public int getPosition() {
        return position;
    }
}
