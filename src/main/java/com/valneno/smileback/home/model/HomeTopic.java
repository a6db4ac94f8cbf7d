/*
 * Topic block with a heading and its list of image entries.
 */
package com.valneno.smileback.home.model;

import java.util.List;

public class HomeTopic {

    public String title;
    public List<HomeTopicItem> lists;

}
