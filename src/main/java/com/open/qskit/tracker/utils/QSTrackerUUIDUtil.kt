/*
 * Returns a random UUID as 32 hex characters without hyphens.
 */
package com.open.qskit.tracker.utils

import java.util.UUID

object QSTrackerUUIDUtil {

    fun randomUUID() : String {
        return UUID.randomUUID().toString().replace("-", "")
    }

}
