/*
 * A BannerModel that adds one field, image_mobile, and no behaviour.
 */
package com.valneno.smileback.consult.model;

import com.valneno.smileback.common.model.BannerModel;

public class ConsultGuide  extends BannerModel {
    public String image_mobile;
}
