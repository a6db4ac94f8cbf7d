// Stand-in for LiteAV TXLivePlayConfig (not served): live player options (none are read by the stand-in).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
