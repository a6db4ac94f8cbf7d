// Stand-in for ByteRTC IRTCVideoEventHandler (not served): engine events (the stand-in raises none).
package com.ss.bytertc.engine.handler;

public abstract class IRTCVideoEventHandler {
}
