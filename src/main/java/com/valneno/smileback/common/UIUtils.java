/*
 * Holds shared UI helpers: Glide request options and a placeholder drawable built once at class
 * load, toast wrappers, small mutable geometry types, and screen and banner sizes computed on
 * first request and cached for the life of the process. Frame pairs an origin Point with a Size
 * and converts to and from Rect, and the custom views reuse one Frame per draw to lay out their
 * paths. getBannerSize derives its height from getScreenSize, and both guard their lazy set-up
 * with the same Size.class lock.
 */
package com.valneno.smileback.common;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valneno.module.common.R;
import com.open.qskit.utils.QSToastUtil;

public class UIUtils {
    /**
     * Resolved at class load through Utils.getApp(), so the application must be registered with
     * that utility before UIUtils is first referenced.
     */
    public static Drawable PLACEHOLDER = new ColorDrawable(Utils.getApp().getResources().getColor(R.color.jd_common_background));

    /**
     * Rounds loaded images by 4dp, converted to pixels once when the class loads.
     */
    public static RequestOptions imageOptionsCorners = new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4f)));
    /**
     * Crops to a circle and shows the same logo drawable while loading and on failure.
     */
    public static RequestOptions imageOptionsCircle = new RequestOptions().circleCrop().error(R.drawable.jd_common_icon_logo_bg).placeholder(R.drawable.jd_common_icon_logo_bg);

    /**
     * Both overloads ignore the context and show a short toast through QSToastUtil.
     */
    @Deprecated
    public static void makeToast(Context context, String msg) {
        QSToastUtil.INSTANCE.show(msg, Toast.LENGTH_SHORT);
    }

    @Deprecated
    public static void makeToast(Context context, int resId) {
        QSToastUtil.INSTANCE.show(resId, Toast.LENGTH_SHORT);
    }

    public static class IndexPath {
        public final int section;
        public final int row;

        public IndexPath(int section, int row) {
            this.section = section;
            this.row = row;
        }
    }

    /**
     * Mutable width/height pair; the cached screen and banner sizes are shared instances, so
     * writing to their fields changes what every later caller gets.
     */
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void set(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Both references are final but their fields are not, which lets a view reuse one Frame and
     * rewrite it on each draw.
     */
    public static class Frame {
        public final Point origin;
        public final Size size;

        public Frame() {
            origin = new Point(0, 0);
            size = new Size(0, 0);
        }

        public Frame(int left, int top, int width, int height) {
            this();
            origin.x = left;
            origin.y = top;
            size.width = width;
            size.height = height;
        }

        /**
         * Converts edge coordinates into origin and extent, e.g. Rect(10, 20, 110, 70) gives
         * origin (10, 20) and size 100×50; frameToRect turns that back into the same Rect.
         */
        public static Frame rectToFrame(Rect r) {
            return new Frame(r.left, r.top, r.right - r.left, r.bottom - r.top);
        }

        public static Rect frameToRect(Frame frame) {
            Point origin = frame.origin;
            Size size = frame.size;
            return new Rect(origin.x, origin.y, origin.x + size.width, origin.y + size.height);
        }

        public int getLeft() {
            return origin.x;
        }

        public int getTop() {
            return origin.y;
        }

        /**
         * Right and bottom are derived from origin plus size, so they follow any change to either.
         */
        public int getRight() {
            return origin.x + size.width;
        }

        public int getBottom() {
            return origin.y + size.height;
        }
    }

    private static Size bannerSize;
    private static Size screenSize;

    /**
     * Double-checked lazy init: the first caller reads the default display's metrics, and every
     * later call returns the same cached Size whatever context it passes.
     */
    public static Size getScreenSize(Context context) {
        if (screenSize == null) {
            synchronized (Size.class) {
                if (screenSize == null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metric = new DisplayMetrics();
                    // With no window manager the metrics keep their zero defaults, and a 0×0 size
                    // is cached.
                    if (windowManager != null) {
                        windowManager.getDefaultDisplay().getMetrics(metric);
                    }
                    screenSize = new Size(metric.widthPixels, metric.heightPixels);
                }
            }
        }
        return screenSize;
    }

    public static Size getBannerSize(Context context) {
        if (bannerSize == null) {
            synchronized (Size.class) {
                if (bannerSize == null) {
                    // Holding Size.class here while getScreenSize takes the same lock works
                    // because Java monitors are reentrant.
                    int space = context.getResources().getDimensionPixelOffset(R.dimen.jd_common_padding_huge);
                    int bw = getScreenSize(context).width;
                    // Height is two fifths of the screen width minus the padding on both sides,
                    // while the width stays the full screen width; e.g. width 1080 and space 48
                    // give (1080 - 96) * 2 / 5 = 393 after integer division.
                    int bh = ((bw - space * 2) * 2 / 5);
                    bannerSize = new Size(bw, bh);
                }
            }
        }
        return bannerSize;
    }

}
