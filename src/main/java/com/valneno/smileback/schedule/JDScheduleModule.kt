/*
 * Holds only the module name "schedule" as a compile-time constant.
 */
package com.valneno.smileback.schedule

class JDScheduleModule {

    companion object {

        const val NAME = "schedule"
    }
}
