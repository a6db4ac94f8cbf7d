/*
 * A short text tip paired with a link.
 */
package com.valneno.smileback.home.model;

public class HomeTipData {

    public String text;
    public String link;
}
