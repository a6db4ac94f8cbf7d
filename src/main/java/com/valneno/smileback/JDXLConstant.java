package com.valneno.smileback;

/**
 * Keys the oldest screens and receivers share.
 */
public class JDXLConstant {
    /**
     * Intent extra with the payload handed to a screen or receiver (a URL, a text to show).
     */
    public static final String DATA_KEY = "data_key";
}
