// Stand-in for ByteRTC ChannelProfile (not served): the room profile.
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_CHAT
}
