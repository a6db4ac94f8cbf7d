/*
 * Declares the app's custom permission name for receiving Mi Push messages.
 */
package com.valneno.smileback;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE =
                "com.valneno.smileback.permission.MIPUSH_RECEIVE";
    }

}
