/*
 * One recommended item in the home feed, either an article or a video, read from JSON; the video
 * field is the file used for inline playback.
 */
package com.valneno.smileback.home.model;

public class HomeRecommend {

    /**
     * Values of the type field that tell whether this item is an article or a video.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;

    public String title;

    public String userName;
    public String userImage;

    public String image;

    public String subtitle;
    public String bottomText;

    public int position; // 顺序
    public int type;
    public String link;
    public boolean isShow;
    public String contentId;
    public String contentType;
    public String video;
}
