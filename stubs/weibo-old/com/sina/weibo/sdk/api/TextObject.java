// Stand-in for Weibo SDK 4.x TextObject (not served): the text of a post.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
