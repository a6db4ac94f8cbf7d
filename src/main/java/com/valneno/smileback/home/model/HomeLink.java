/*
 * An image link used for banners and adverts; bannerId identifies the advert when it is closed.
 */
package com.valneno.smileback.home.model;

public class HomeLink {

    public String img;
    public String title;
    public String linkUrl;
    public String contentId;
    public String contentType;

    public boolean needLogin;
    public int bannerId;
}
