// Stand-in for Umeng Share UMusic (not served): shared link with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
        super(url);
    }
}
