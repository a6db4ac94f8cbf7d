/*
 * One expert card in the home feed, read from JSON, with its image and link.
 */
package com.valneno.smileback.home.model;

public class HomeExpert {

    public String contentId;
    public String contentType;

    public String expertName;
    public String img;
    public String linkUrl;

    public String expertId;
}
