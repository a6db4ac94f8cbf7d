/*
 * One test entry in the home feed, read from JSON; num is an integer count shown with it.
 */
package com.valneno.smileback.home.model;

public class HomeTesting {

    public String id;

    public String img;
    public String title;
    public String subtitle;
    public String freeText;
    public String linkUrl;
    public String contentId;
    public String contentType;
    public int num;
}
