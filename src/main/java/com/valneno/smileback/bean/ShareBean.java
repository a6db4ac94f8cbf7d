/*
 * Holds what a share action needs: a link, a title, body text and an image. All four are set once
 * by the constructor, and there are no setters.
 */
package com.valneno.smileback.bean;

import android.graphics.Bitmap;

public class ShareBean {
    private String mLink;
    private String mTitle;
    private String mContent;
    private Bitmap mBitmap;

    /**
     * No argument is checked, so any of the four getters can return null.
     */
    public ShareBean(String link, String title, String content, Bitmap bitmap) {
        mLink = link;
        mTitle = title;
        mContent = content;
        mBitmap = bitmap;
    }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
