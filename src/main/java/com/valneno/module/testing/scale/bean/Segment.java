/*
 * Holds one range of values with its colours. All fields are fixed at construction except the top
 * description text, which a chainable setter can change later. Every shorter constructor goes
 * through the five-argument one: a missing text becomes null and a missing description colour
 * becomes 0. The class does not check that minValue is below maxValue.
 */
package com.valneno.module.testing.scale.bean;

/**
 * One range of a SegmentedBarView, from minValue to maxValue. color fills the range (0 leaves the
 * bar's path colour); descriptionTextColor draws its top description text (0 uses the default).
 */
public class Segment {

    private final float minValue;
    private final float maxValue;
    private final int color;
    private final int descriptionTextColor;
    /**
     * This field is not final, unlike the others, so the text can be given after the range is
     * built.
     */
    private String topDescriptionText;

    public Segment(float minValue, float maxValue, int color) {
        this(minValue, maxValue, null, color, 0);
    }

    /**
     * This gives a coloured description with no top text, as if the five-argument form got null
     * for the text.
     */
    public Segment(float minValue, float maxValue, int color, int descriptionTextColor) {
        this(minValue, maxValue, null, color, descriptionTextColor);
    }

    public Segment(float minValue, float maxValue, String topDescriptionText, int color) {
        this(minValue, maxValue, topDescriptionText, color, 0);
    }

    public Segment(float minValue, float maxValue, String topDescriptionText, int color, int descriptionTextColor) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.topDescriptionText = topDescriptionText;
        this.color = color;
        this.descriptionTextColor = descriptionTextColor;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getColor() {
        return color;
    }

    public int getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public String getTopDescriptionText() {
        return topDescriptionText;
    }

    /**
     * Returning this lets the text be set in the same expression that builds the segment, as in
     * new Segment(0f, 10f, color).setTopDescriptionText(text).
     */
    public Segment setTopDescriptionText(String topDescriptionText) {
        this.topDescriptionText = topDescriptionText;
        return this;
    }
}
