/*
 * Extends the shared banner model with one extra image_mobile field.
 */
package com.valneno.smileback.home.model;

import com.valneno.smileback.common.model.BannerModel;

public class HomeBanner extends BannerModel {

    public String image_mobile;

}
