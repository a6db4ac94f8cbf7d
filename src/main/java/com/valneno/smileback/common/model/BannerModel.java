package com.valneno.smileback.common.model;

/**
 * A banner of the Ruby API: the image and the link it opens.
 */
public class BannerModel {

    public String link;
    public String image;

}
