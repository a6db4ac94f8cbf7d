// Stand-in for Weibo SDK 4.x WeiboMultiMessage (not served): what one share posts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
