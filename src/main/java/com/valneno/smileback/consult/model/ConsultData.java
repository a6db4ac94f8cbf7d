/*
 * Holds the consult home payload; the JSON key "float" is a Java keyword, so @SerializedName binds
 * it to match, alongside the guide and banner lists.
 */
package com.valneno.smileback.consult.model;

import com.google.gson.annotations.SerializedName;
import com.valneno.smileback.common.model.BannerModel;

import java.util.List;

public class ConsultData {

    @SerializedName("float")
    public ConsultFloat match;
    public List<ConsultGuide> guides;
    public List<BannerModel> banners;

}
