/*
 * Holds one image URL string supplied at construction, with no way to change it later.
 */
package com.valneno.smileback.event.msg;

public class ShowDialogEvent {
    private String imageUrl;

    public ShowDialogEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
