/*
 * Holds one recommendation text with its listener and creation time.
 */
package com.valneno.smileback.user.listen.model;

public class Recommend {

    public String listener;
    public String content;
    public long createAt;
}
