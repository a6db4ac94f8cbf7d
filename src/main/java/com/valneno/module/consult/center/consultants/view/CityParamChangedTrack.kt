/*
 * Adds the chosen province, city and district names to a tracking event when it is run as a
 * callback.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.smileback.common.track.JDTrack
import kotlin.jvm.internal.Ref

internal class CityParamChangedTrack(
    private val trackProvinceName: Ref.ObjectRef<String>,
    private val trackCityName: String,
    private val trackRegionName: String
) : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        // The province is read through the Ref when the callback runs, so a name set after
        // construction is what gets recorded.
        track.put("province_name", trackProvinceName.element)
        track.put("city_name", trackCityName)
        track.put("district_name", trackRegionName)
    }
}
