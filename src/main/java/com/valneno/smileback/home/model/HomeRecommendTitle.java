/*
 * Built in code as a heading row in the recommendation list.
 */
package com.valneno.smileback.home.model;

public class HomeRecommendTitle {

    public HomeRecommendTitle(String t) {
        title = t;
    }

    public String title;
}
