/*
 * Plain data for one product entry: images, text, current and original price, a people count,
 * purchase state, and its own id and link.
 */
package com.valneno.smileback.main.testing.model;

public class TestingProduct {
    public String cover_img;
    public String cover_img_s;
    public String description;
    public long people;
    public int price;
    public int origin_price;
    public boolean purchased;
    public String testing_id;
    public String testing_link;
    public String title;
}
