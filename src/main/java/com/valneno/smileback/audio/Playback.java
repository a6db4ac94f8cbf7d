/*
 * Player engine contract: transport calls, position queries, int state codes, and a Callback
 * reporting completion, state changes and errors as strings.
 */
package com.valneno.smileback.audio;

public interface Playback {
    interface Callback {
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }

    void start();

    void stop(boolean notifyListeners);

    void setState(int state);

    int getState();

    boolean isConnected();

    boolean isPlaying();

    long getCurrentStreamPosition();

    void updateLastKnownStreamPosition();

    void play();

    void pause();

    void seekTo(long position);

    void setCallback(Callback callback);
}
