/*
 * Lobby data; TestingVM fills the three lists after zipping separate requests.
 */
package com.valneno.smileback.module.testing.model;

import com.valneno.smileback.common.model.BannerModel;

import java.util.List;

public class TestingHall {
    public List<BannerModel> banner;
    public List<TestingCategory> categoryList;
    public List<TestingProduct> productList;

    public int count;
    public String jump_link;
}
