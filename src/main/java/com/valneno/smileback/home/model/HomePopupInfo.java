/*
 * The two optional adverts for the home screen: a pop-up and a floating one.
 */
package com.valneno.smileback.home.model;

public class HomePopupInfo {

    public HomeLink popup;
    public HomeLink floatInfo;
}
