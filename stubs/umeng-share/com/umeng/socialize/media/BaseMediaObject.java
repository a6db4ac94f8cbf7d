// Stand-in for Umeng Share media base (not served): title, description, thumbnail and link of shared media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    String url;
    String title;
    String description;
    UMImage thumb;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The link to the shared page, video, music or image; null for a local image. */
    public String toUrl() {
        return url;
    }
}
