/*
 * Holds one testing category: server id, label and icon URLs for the selected and deselected
 * states. Local drawable ids, set by the second constructor, take priority in TestingTabView when
 * both are non-zero.
 */
package com.valneno.smileback.module.testing.model;

public class TestingCategory {
    public String id;
    public String label;
    public String selected_url;
    public String deselected_url;

    // 静态资源-图片
    public int imageSelectedResId;
    public int imageUnSelectedResId;

    public TestingCategory() {
    }

    public TestingCategory(String label, int imageSelectedResId,
                           int imageUnSelectedResId) {
        this.label = label;
        this.imageSelectedResId = imageSelectedResId;
        this.imageUnSelectedResId = imageUnSelectedResId;
    }
}
