// Stand-in for ByteRTC RTCRoomStats (not served): room statistics.
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
    public int rtt;
    public int users;
}
