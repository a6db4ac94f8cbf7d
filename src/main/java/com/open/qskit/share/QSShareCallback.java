package com.open.qskit.share;

/**
 * The outcome of a share, per platform. Every method does nothing unless overridden; a Java
 * interface, so implementers may declare the platform nullable or not.
 */
public interface QSShareCallback {

    default void onStart(QSSharePlatform platform) {
    }

    default void onResult(QSSharePlatform platform) {
    }

    default void onError(QSSharePlatform platform, Throwable throwable) {
    }

    default void onCancel(QSSharePlatform platform) {
    }

    /**
     * The share board was closed with its cancel button.
     */
    default void onDialogCancel(boolean cancel) {
    }

    /**
     * The url to share on platform (null: copied as a link); the url itself unless overridden.
     */
    default String convertShareUrl(QSSharePlatform platform, String url) {
        return url;
    }
}
