package com.valneno.smileback.main.media.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Header row of a chapter list: a chapter (type 0, MediaPlay.TYPE_CHAPTER) or a section (type 1,
 * MediaPlay.TYPE_SECTION) showing its name above the plays it holds.
 */
@Deprecated
public class MediaSection implements MultiItemEntity {

    public String name;
    private int type;

    public MediaSection(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
