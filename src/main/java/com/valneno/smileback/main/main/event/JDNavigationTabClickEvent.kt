/*
 * Immutable value holding a clicked tab's index, whether it was re-clicked, and the main activity.
 */
package com.valneno.smileback.main.main.event

import com.valneno.smileback.main.main.JDMainActivity

data class JDNavigationTabClickEvent(
    val index: Int,

    val reClick: Boolean,

    val activity: JDMainActivity
)
