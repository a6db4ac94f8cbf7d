package com.open.qskit.tracker.base

/**
 * The page tracker the project uses: as QSScreenAutoTrackerDefault, with the Sensors page browser
 * event sent automatically on resume. A page that sends it itself returns false here and calls
 * openSensorsAutoPageBrowser.
 */
interface QSScreenAutoTrackerDefault2 : QSScreenAutoTrackerDefault {

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return true
    }
}
