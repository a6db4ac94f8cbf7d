// Stand-in for ByteRTC MediaStreamType (not served): kind of a published stream (no stream is published).
package com.ss.bytertc.engine.type;

public enum MediaStreamType {
}
