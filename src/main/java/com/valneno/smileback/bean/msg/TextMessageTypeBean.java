/*
 * Immutable holder for one typed span of a message: a type string, a URL, and two int bounds named
 * start and end.
 */
package com.valneno.smileback.bean.msg;

public class TextMessageTypeBean {

    private String textType;
    private int start;
    private int end;
    private String url;

    /**
     * The url argument comes second, before the bounds, which differs from the field order.
     */
    public TextMessageTypeBean(String textType,String url, int start, int end) {
        this.textType = textType;
        this.start = start;
        this.end = end;
        this.url = url;
    }

    public String getTextType() {
        return textType;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getUrl() {
        return url;
    }

}
