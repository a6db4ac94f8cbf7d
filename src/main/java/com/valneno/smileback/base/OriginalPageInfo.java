package com.valneno.smileback.base;

/**
 * A page that knows the page it was opened from, reported with its page-browse event.
 */
public interface OriginalPageInfo {

    String getOriginalPageTitle();

    String getOriginalPageUrl();
}
