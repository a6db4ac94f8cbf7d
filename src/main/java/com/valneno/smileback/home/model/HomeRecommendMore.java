/*
 * Built in code as a "more" link row placed under the recommendations.
 */
package com.valneno.smileback.home.model;

public class HomeRecommendMore {

    public HomeRecommendMore(String text, String url) {
        linkText = text;
        linkUrl = url;
    }

    public String linkText;
    public String linkUrl;
}
