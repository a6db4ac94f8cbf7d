/*
 * One test product; price and origin_price are in cents, and cover_img_s is the image the list
 * loads.
 */
package com.valneno.smileback.module.testing.model;

public class TestingProduct {
    public int testing_id;

    public String title;
    public String description;

    public int price;
    public int origin_price;

    public long people;

    public String cover_img;
    public String cover_img_s;
    public String testing_link;

    public boolean purchased;
}
