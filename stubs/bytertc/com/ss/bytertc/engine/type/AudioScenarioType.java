// Stand-in for ByteRTC AudioScenarioType (not served): the audio scenario.
package com.ss.bytertc.engine.type;

public enum AudioScenarioType {
    AUDIO_SCENARIO_COMMUNICATION
}
