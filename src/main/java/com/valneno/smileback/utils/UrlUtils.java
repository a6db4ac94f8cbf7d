/*
 * Holds the site pages the app opens, each ending in the same set of tracking query parameters.
 */
package com.valneno.smileback.Utils;

public class UrlUtils {
    public static final String MAIN = "https://www.app-site.example/?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback";
    public static final String ME = "https://www.app-site.example/users/home?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback";
    public static final String ZIXUN = "https://www.app-site.example/matching_mode?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback";
    public static final String TUANTI = "https://www.app-site.example/morphy_index?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback";
    /**
     * This URL already has a part query parameter, so the tracking parameters follow an ampersand
     * instead of a question mark.
     */
    public static final String ZHISHI = "https://www.app-site.example/readings?part=video&utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback";
}
