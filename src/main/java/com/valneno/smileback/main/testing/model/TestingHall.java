/*
 * Groups the categories, products and banners shown together, plus a count and a jump link, as
 * plain public fields.
 */
package com.valneno.smileback.main.testing.model;

import com.valneno.smileback.common.model.BannerModel;

import java.util.List;

public class TestingHall {
    public int count;
    public List<TestingCategory> categoryList;
    public List<TestingProduct> productList;
    public List<BannerModel> banner;
    public String jump_link;
}
