// Stand-in for ByteRTC NetworkQualityStats (not served): send/receive quality of one user, higher is worse.
package com.ss.bytertc.engine.type;

public class NetworkQualityStats {
    public int txQuality;
    public int rxQuality;
}
