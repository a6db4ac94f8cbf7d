/*
 * One home service shortcut: an icon image, title text and a target link.
 */
package com.valneno.smileback.home.model;

public class HomeService {

    public String image;
    public String title;
    public String link;

}
