package com.open.qskit.skin.view;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.skin.IQMUISkinHandlerView;

/**
 * A view with skin-aware background, border, corners and shadow (QSSkinLayoutHelper): the light
 * and dark values follow the app's skin.
 * <p>
 * Java, so that Kotlin code may use radius and borderWidth both as properties and through their
 * setters.
 */
public interface ISkinLayout extends IQMUISkinHandlerView {

    void setShadowAlpha(float alpha);

    void setShadowColor(int color);

    void setBorderWidth(int width);

    int getBorderWidth();

    void setBorderDashPath(int dashWidth, int dashGap);

    void setBorderColor(int color);

    void setSkinBorderColor(int lightColor, int darkColor);

    default void setSkinBorderColor(long lightColor, long darkColor) {
        setSkinBorderColor((int) lightColor, (int) darkColor);
    }

    void setRadius(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius);

    default void setRadius(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        setRadius((float) topLeftRadius, (float) topRightRadius, (float) bottomRightRadius, (float) bottomLeftRadius);
    }

    default void setRadius(int radius) {
        setRadius(radius, radius, radius, radius);
    }

    /**
     * The top-left radius.
     */
    int getRadius();

    void setSkinBackgroundRes(int lightRes, int darkRes);

    void setBackgroundColor(int color);

    default void setBackgroundColor(long color) {
        setBackgroundColor((int) color);
    }

    void setSkinBackgroundColor(int lightColor, int darkColor);

    default void setSkinBackgroundColor(long lightColor, long darkColor) {
        setSkinBackgroundColor((int) lightColor, (int) darkColor);
    }

    /**
     * @param color colours joined by "_", e.g. "#FF0000_#0000FF"
     */
    void setBackgroundGradient(String color, @Nullable GradientDrawable.Orientation orientation);

    default void setBackgroundGradient(String color) {
        setBackgroundGradient(color, null);
    }

    void setSkinBackgroundGradient(String lightColor, String darkColor, @Nullable GradientDrawable.Orientation orientation);

    default void setSkinBackgroundGradient(String lightColor, String darkColor) {
        setSkinBackgroundGradient(lightColor, darkColor, null);
    }
}
