// Stand-in for Lighter (me.samlss.lighter, not served): view geometry helper.
package me.samlss.lighter.util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {
    private ViewUtils() {
    }

    /** The view's bounds in screen coordinates; empty while it is not laid out. */
    public static Rect getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
