/*
 * Describes one audio entry and its collection, and copies these fields into the player's
 * MediaItem.
 */
package com.valneno.smileback.module.audio.model;

import com.valneno.smileback.main.media.model.MediaItem;

public class AudioItem {
    public String collectionId;
    public String collectionName;
    public String fmId;
    public String fmName;
    public String src;
    public String videoSrc;
    public String type;
    public long date;
    public String avatar;
    public int duration;

    /**
     * The MediaItem takes videoSrc, not src, as its source. It multiplies duration by 1000, so 90
     * becomes 90000, and it always has fm set to true.
     */
    public MediaItem getMediaItem(){
        MediaItem item = new MediaItem(fmId);
        item.lid = this.collectionId;
        item.aid = this.fmId;
        item.title = fmName;
        item.src = videoSrc;
        item.type = type;
        item.status = 1;
        item.background = avatar;
        item.duration = duration * 1000;
        item.fm = true;
        return item;
    }
}
