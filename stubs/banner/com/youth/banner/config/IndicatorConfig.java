// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.config;

/** Size, spacing, colours and margins of the page indicator (px and ARGB). */
public class IndicatorConfig {

    /** Distance of the indicator from the banner's sides; bottom and centre aligned. */
    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int margin) {
            leftMargin = topMargin = rightMargin = bottomMargin = margin;
        }
    }

    private int indicatorSize;
    private int currentPosition;
    private int indicatorSpace;
    private int normalWidth;
    private int selectedWidth;
    private int height;
    private int radius;
    private int normalColor;
    private int selectedColor;
    private Margins margins;

    /**
     * The library's IndicatorConfig is built without a density and also carries a gravity setting.
     * Here the defaults are scaled from the density given, and the banner always places the
     * indicator at the bottom centre.
     */
    public IndicatorConfig(float density) {
        indicatorSpace = (int) (4 * density);
        normalWidth = (int) (8 * density);
        selectedWidth = (int) (16 * density);
        height = (int) (3 * density);
        radius = height / 2;
        normalColor = 0x88FFFFFF;
        selectedColor = 0xFFFFFFFF;
        margins = new Margins((int) (5 * density));
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public void setIndicatorSpace(int indicatorSpace) {
        this.indicatorSpace = indicatorSpace;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public void setNormalWidth(int normalWidth) {
        this.normalWidth = normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public void setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public Margins getMargins() {
        return margins;
    }

    public void setMargins(Margins margins) {
        this.margins = margins;
    }
}
