/*
 * Holds one collection's id, title, subtitle and image, plus a page of AudioItem entries and
 * paging counts.
 */
package com.valneno.smileback.module.audio.model;

import java.util.List;

public class AudioAlbum {
    public String collectionId;
    public String title;
    public String subtitle;
    public String img;
    public int page;
    public int size;
    public int count;
    public List<AudioItem> list;
}
