// Stand-in for Umeng Share UMVideo (not served): shared link with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
