// Stand-in for Tencent IM V2TIMImageElem (not served): local path and, once sent, the image entries.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    static final int TYPE_ORIGIN = 0;
    static final int TYPE_LARGE = 2;

    final String path;
    /** Filled when the message is sent: original, thumb and large entries (all the local file here). */
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final int width;
        private final int height;
        private final String url;

        V2TIMImage(int type, int width, int height, String url) {
            this.type = type;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
