/*
 * Gson target for the media.insert payload: the items to store plus their options. The nested
 * JSMediaStatus carries the type and status read by media.showPlayer.
 */
package com.valneno.smileback.main.web.model;

import com.valneno.smileback.main.media.model.MediaItem;

import java.util.List;

public class JSMediaData {
    public List<MediaItem> list;
    public JSMediaOptions options;

    public class JSMediaStatus {
        public String type;
        public int status;
    }
}
