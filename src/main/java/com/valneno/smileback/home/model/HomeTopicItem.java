/*
 * One topic entry: an image reference and its link.
 */
package com.valneno.smileback.home.model;

public class HomeTopicItem {

    public String image;
    public String link;

}
