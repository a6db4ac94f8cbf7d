// Stand-in for LiteAV TXSubtitleRenderModel (not served): subtitle drawing style.
package com.tencent.liteav.txcplayer.model;

public class TXSubtitleRenderModel {
    public int canvasWidth;
    public int canvasHeight;
    public float fontSize;
    public int fontColor;
    public int outlineColor;
    public float verticalMargin;
}
