// Stand-in for Lighter (me.samlss.lighter, not served): callbacks of a guide overlay.
package me.samlss.lighter.interfaces;

public interface OnLighterListener {
    /** A step became visible; index counts the steps added with addHighlight, from 0. */
    void onShow(int index);

    /** The overlay was removed, whichever way it was closed. */
    void onDismiss();
}
