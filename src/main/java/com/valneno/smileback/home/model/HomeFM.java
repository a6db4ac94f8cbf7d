/*
 * Home radio item that adds content ids, text and a link to the fields of an audio item.
 */
package com.valneno.smileback.home.model;

import com.valneno.smileback.module.audio.model.AudioItem;

public class HomeFM extends AudioItem {

    public String contentId;
    public String contentType;
    public String text;
    public String linkUrl;
}
