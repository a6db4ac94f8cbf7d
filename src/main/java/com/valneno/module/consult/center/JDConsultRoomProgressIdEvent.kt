/*
 * Immutable data-class holder for a nullable progress id, compared by value.
 */
package com.valneno.module.consult.center

data class JDConsultRoomProgressIdEvent(val progressId: String?)
