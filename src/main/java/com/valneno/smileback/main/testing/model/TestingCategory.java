/*
 * Holds one tab's label and its selected and deselected images, either as remote URLs for light
 * and dark skins or as local resource ids, which the tab view prefers when both are non-zero.
 */
package com.valneno.smileback.main.testing.model;

public class TestingCategory {
    public String label;
    public String id;

    public String selected_url;
    public String deselected_url;

    public String dark_selected_url;
    public String dark_deselected_url;

    public int imageSelectedResId;
    public int imageUnSelectedResId;

    public TestingCategory() {
    }

    public TestingCategory(String label, int imageSelectedResId, int imageUnSelectedResId) {
        this.label = label;
        this.imageSelectedResId = imageSelectedResId;
        this.imageUnSelectedResId = imageUnSelectedResId;
    }
}
