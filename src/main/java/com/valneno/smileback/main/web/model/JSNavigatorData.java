/*
 * Payload for navigator calls: the page to open, how many pages to close, and the finish flag
 * passed to showWeb.
 */
package com.valneno.smileback.main.web.model;

public class JSNavigatorData {
    public String url;
    public int count;
    public boolean finish;
}
