// Stand-in for ByteRTC MessageConfig (not served): how a message is delivered.
package com.ss.bytertc.engine.type;

public enum MessageConfig {
    RELIABLE_ORDERED
}
