/*
 * Event object carrying an optional fragment name, which defaults to null.
 */
package com.valneno.smileback.live.live.IMRoom.event

class JDLiveFragmentCreatedEvent(val fragmentName: String? = null)
